/*
 * Shows the user's orders as six tabs over a pager. It opens on the tab whose index the caller
 * passed as status in the intent extras. The back button finishes the activity.
 */
package com.ralrevia.kn.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrevia.kn.R;

public class MyOrderActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.order_tabLayout)
    TabLayout orderTabLayout;
    @Bind(R.id.order_viewpager)
    ViewPager orderViewpager;
    private OrderFragmentAdapter fragmentAdapter;
    private int status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        titleName.setText("我的订单");
        setData();
    }

    /**
     * Without extras, initData is never called, so the pager gets no adapter and the tab bar stays
     * empty.
     */
    public void setData() {
        Bundle b = getIntent().getExtras();  //获得从上一个界面传来的数据
        if (b != null) {
            status = b.getInt("status");
            initData(status);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void initData(int status) {
        // The status index from the intent picks among these six titles in order. For example, 2
        // opens the awaiting-shipment tab and 5 the cancelled tab.
        String[] title = new String[]{"全部", "待付款", "待发货", "待收货", "已完成", "已取消"};// 页卡标题集合 全部 待付款 待发货 待收货 已完成  已取消

        fragmentAdapter = new OrderFragmentAdapter(title, getSupportFragmentManager());
        orderViewpager.setAdapter(fragmentAdapter);
        // The tab bar takes its tabs from the pager's adapter, so the adapter must be set before
        // this call.
        orderTabLayout.setupWithViewPager(orderViewpager);
        // Runs last, so the page chosen by status is also shown as the selected tab.
        orderViewpager.setCurrentItem(status);
    }


}
