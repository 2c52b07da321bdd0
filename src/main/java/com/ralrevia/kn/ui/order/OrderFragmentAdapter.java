package com.ralrevia.kn.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager of the order tabs (全部 / 待付款 / 待发货 / 待收货 / 已完成 / 已取消).
 * One page per title; each page is made by OrderFragmentFactory.
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {

    private String[] title;
    private OrderFragmentFactory factory = new OrderFragmentFactory();

    public OrderFragmentAdapter(String[] title, FragmentManager fm) {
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
