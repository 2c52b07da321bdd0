/*
 * Hands out TQKFragment instances by tab position and records the most recent one for each
 * position in a map.
 */
package com.ralrevia.kn.ui.mine.tequanka;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class TQKFragmentFactory {
    private HashMap<Integer, Fragment> mBaseFragments = new HashMap<Integer, Fragment>();

    /**
     * For positions 0, 1 and 2, a new fragment with that position as its status replaces any
     * stored one. For any other position, the stored entry is returned and put back unchanged, or
     * null if there is none.
     */
    public Fragment createFragment(int pos) {
        Fragment baseFragment = mBaseFragments.get(pos);
        switch (pos) {
            case 0:
                baseFragment = new TQKFragment(pos);
                break;
            case 1:
                baseFragment = new TQKFragment(pos);
                break;
            case 2:
                baseFragment = new TQKFragment(pos);
                break;
        }
        mBaseFragments.put(pos,baseFragment);
        return baseFragment;
    }
}
