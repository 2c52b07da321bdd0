package com.ralrevia.kn.adapter.qinghuo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager of the clearance tabs (微商清货 / 实体店清货).
 * One page per title; each page is made by FragmentFactory.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private String[] title;
    private FragmentFactory factory = new FragmentFactory();

    public FragmentAdapter(String[] title, FragmentManager fm) {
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
