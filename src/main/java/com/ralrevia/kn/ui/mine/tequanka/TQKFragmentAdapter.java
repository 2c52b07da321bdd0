package com.ralrevia.kn.ui.mine.tequanka;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager of the privilege card tabs (未使用 / 已使用 / 已过期).
 * One page per title; each page is made by TQKFragmentFactory.
 */
public class TQKFragmentAdapter extends FragmentPagerAdapter {

    private String[] title;
    private TQKFragmentFactory factory = new TQKFragmentFactory();

    public TQKFragmentAdapter(String[] title, FragmentManager fm) {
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
