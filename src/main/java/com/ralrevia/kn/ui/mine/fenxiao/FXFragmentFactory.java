/*
 * Creates the list fragments by position and records each one in a map keyed by position.
 */
package com.ralrevia.kn.ui.mine.fenxiao;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class FXFragmentFactory {

    private HashMap<Integer, Fragment> mBaseFragments = new HashMap<>();

    /**
     * Positions 0 and 1 each get a new FXFragment with that position as its status. Any other
     * position returns the map entry for that position, which only this method writes, so the
     * result is null.
     */
    public Fragment createFragment(int pos) {
        Fragment baseFragment = mBaseFragments.get(pos);
        switch (pos) {
            case 0:
                baseFragment = new FXFragment(pos);
                break;
            case 1:
                baseFragment = new FXFragment(pos);
                break;
            default:
                break;
        }
        mBaseFragments.put(pos, baseFragment);
        return baseFragment;
    }
}
