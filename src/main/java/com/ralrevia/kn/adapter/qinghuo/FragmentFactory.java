/*
 * Returns the fragment for a page position. Positions 0 and 1 each get a new WeiShang_Fragment,
 * built with 1 or 2, which is stored in the map under that position and then returned.
 */
package com.ralrevia.kn.adapter.qinghuo;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class FragmentFactory {

    private HashMap<Integer, Fragment> mBaseFragments = new HashMap<>();

    public Fragment createFragment(int pos) {
        Fragment baseFragment = mBaseFragments.get(pos);
        switch (pos) {
            case 0:
                baseFragment = new WeiShang_Fragment(1);
                break;
            case 1:
                baseFragment = new WeiShang_Fragment(2);
                break;
            // Any other position returns the map's entry for it, which is null, since only 0 and 1
            // are ever stored with a fragment.
            default:
                break;
        }

        mBaseFragments.put(pos, baseFragment);
        return baseFragment;
    }
}
