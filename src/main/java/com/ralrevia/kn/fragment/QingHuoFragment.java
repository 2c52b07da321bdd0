/*
 * Shows a tab strip above a pager with two pages whose titles come from a fixed string array.
 * onCreateView inflates the layout and binds both views. initData then builds the FragmentAdapter
 * on the child fragment manager, sets it on the pager and links the tabs to it. onDestroyView
 * unbinds the views again.
 */
package com.ralrevia.kn.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralrevia.kn.R;
import com.ralrevia.kn.adapter.qinghuo.FragmentAdapter;
import com.ralrevia.kn.base.BaseFragment;

public class QingHuoFragment extends BaseFragment {
    @Bind(R.id.qingHuoPager)
    ViewPager qingHuoPager;
    @Bind(R.id.qingHuoTab)
    TabLayout qingHuoTab;
    private FragmentAdapter fragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qinghuo, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        String[] title = new String[]{"微商清货", "实体店清货"};
        // The child fragment manager keeps the page fragments nested under this fragment.
        fragmentAdapter = new FragmentAdapter(title, getChildFragmentManager());
        qingHuoPager.setAdapter(fragmentAdapter);
        // setupWithViewPager builds the tabs from the pager's current adapter, so the adapter has
        // to be set first.
        qingHuoTab.setupWithViewPager(qingHuoPager);
    }

    @Override
    protected void lazyData() {

    }

    @Override
    protected int getOptionMenu() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
