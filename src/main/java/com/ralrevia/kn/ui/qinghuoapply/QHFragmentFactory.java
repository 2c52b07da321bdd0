/*
 * Makes the list fragments for tab positions, passing each position on as the fragment's status,
 * and remembers the last fragment made for each position.
 */
package com.ralrevia.kn.ui.qinghuoapply;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class QHFragmentFactory {
    private HashMap<Integer, Fragment> mBaseFragments = new HashMap<>();

    public Fragment createFragment(int pos) {
        Fragment baseFragment = mBaseFragments.get(pos);
        // Positions 0, 1 and 2 always get a new fragment that replaces the stored one. Any other
        // position returns what the map holds, or null, and stores that value back.
        switch (pos) {
            case 0:
                baseFragment = new QHApplyFragment(pos);
                break;
            case 1:
                baseFragment = new QHApplyFragment(pos);
                break;
            case 2:
                baseFragment = new QHApplyFragment(pos);
                break;
        }
        mBaseFragments.put(pos, baseFragment);
        return baseFragment;
    }
}
