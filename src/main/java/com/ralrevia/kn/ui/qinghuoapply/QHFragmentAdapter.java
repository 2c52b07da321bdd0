package com.ralrevia.kn.ui.qinghuoapply;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager of the clearance application tabs (全部 / 未审核 / 已审核).
 * One page per title; each page is made by QHFragmentFactory.
 */
public class QHFragmentAdapter extends FragmentPagerAdapter {

    private String[] title;
    private QHFragmentFactory factory = new QHFragmentFactory();

    public QHFragmentAdapter(String[] title, FragmentManager fm) {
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
