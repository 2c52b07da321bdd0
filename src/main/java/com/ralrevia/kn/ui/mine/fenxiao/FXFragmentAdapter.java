package com.ralrevia.kn.ui.mine.fenxiao;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager of the distributor tabs (一级分销员 / 二级分销员).
 * One page per title; each page is made by FXFragmentFactory.
 */
public class FXFragmentAdapter extends FragmentPagerAdapter {

    private String[] title;
    private FXFragmentFactory factory = new FXFragmentFactory();

    public FXFragmentAdapter(String[] title, FragmentManager fm) {
        super(fm);
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return factory.createFragment(position);
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
