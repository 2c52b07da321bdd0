/*
 * Hands out the order-list fragment for a tab position and stores it in a map keyed by that
 * position.
 */
package com.ralrevia.kn.ui.order;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class OrderFragmentFactory {
    /**
     * Maps tab position to its fragment; each createFragment call overwrites the entry for its
     * position.
     */
    private HashMap<Integer,Fragment> mBaseFragments = new HashMap<Integer, Fragment>();
	public Fragment createFragment(int pos) {
        
        Fragment baseFragment = mBaseFragments.get(pos);// 先从缓存中找
        
        // For positions 0 to 5 the looked-up entry is replaced by a new OrderFragment whose status
        // is pos, so every call builds a new fragment; any other position returns the stored
        // entry, or null, and stores it again.
        switch (pos) {
        case 0:
            baseFragment = new OrderFragment(pos);
            break;
        case 1:
            baseFragment = new OrderFragment(pos);
            break;
        case 2:
            baseFragment = new OrderFragment(pos);
            break;
        case 3:
            baseFragment = new OrderFragment(pos);
            break;
        case 4:
            baseFragment = new OrderFragment(pos);
            break;
        case 5:
            baseFragment = new OrderFragment(pos);
            break;
        }
        
        mBaseFragments.put(pos, baseFragment);// 加入缓存
        return baseFragment;
    }
}
