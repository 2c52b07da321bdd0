/*
 * Shows a screen with three tabs, supplied by TQKFragmentAdapter and paged through a ViewPager
 * that is linked to a TabLayout. onCreate inflates the layout, binds the views and then builds the
 * pager through setData. The back icon closes the screen, and the rules text opens a page through
 * GetH5.
 */
package com.ralrevia.kn.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrevia.kn.R;
import com.ralrevia.kn.cons.GetH5;
import com.ralrevia.kn.ui.mine.tequanka.TQKFragmentAdapter;

public class TeQuanKa_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.click_guiZe)
    TextView clickGuiZe;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private TQKFragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_te_quan_ka);
        // This call must run after setContentView so the views exist, and before setData, which
        // uses titleName, viewpager and tabLayout.
        ButterKnife.bind(this);

        setData(0);
    }

    private void setData(int status) {
        titleName.setText("优先特权卡");



        // The titles go to the adapter in this order, and setCurrentItem's status counts in the
        // same order, so 0 selects the first tab.
        String[] title = new String[]{"未使用", "已使用", "已过期"};
        fragmentAdapter = new TQKFragmentAdapter(title, this.getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        // The adapter must already be set so that setupWithViewPager can create one tab for each
        // page title.
        tabLayout.setupWithViewPager(viewpager);

        // onCreate passes 0, which opens the first tab; ViewPager clamps an index outside 0 to 2
        // to the nearest page.
        viewpager.setCurrentItem(status);

    }

    @OnClick({R.id.back, R.id.click_guiZe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.click_guiZe:
                GetH5.getH5(this,2);
                break;
        }
    }
}
