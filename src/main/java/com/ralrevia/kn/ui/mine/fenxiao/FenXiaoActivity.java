/*
 * Hosts the two-tab distributor team screen. onCreate sets the layout, binds the views, sets the
 * title and calls initData. initData builds an FXFragmentAdapter from two tab titles and the
 * support fragment manager, sets it on the pager, and then links the tab strip to the pager. The
 * back button closes the activity.
 */
package com.ralrevia.kn.ui.mine.fenxiao;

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

public class FenXiaoActivity extends AppCompatActivity {


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    FXFragmentAdapter fragmentAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_xiao);
        ButterKnife.bind(this);
        titleName.setText("分销团队");
        initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    public void initData() {
        // Two titles, one for the level-one distributor tab and one for the level-two tab.
        String[] title = new String[]{"一级分销员", "二级分销员"};
        fragmentAdapter = new FXFragmentAdapter(title, getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        // Runs after setAdapter so that the tab strip is linked to a pager that already holds its
        // pages.
        tabLayout.setupWithViewPager(viewpager);
    }
}
