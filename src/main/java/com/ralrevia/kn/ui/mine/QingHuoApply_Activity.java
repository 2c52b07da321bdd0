/*
 * Shows a tabbed screen titled 清货申请. After the views are bound, setData builds a QHFragmentAdapter
 * from three tab labels, attaches it to the ViewPager, links the TabLayout to the pager and
 * selects the first page. The back button finishes the activity.
 */
package com.ralrevia.kn.ui.mine;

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
import com.ralrevia.kn.ui.qinghuoapply.QHFragmentAdapter;

/**清货申请*/
public class QingHuoApply_Activity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titleName)
    TextView titleName;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private QHFragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_huo_apply);
        ButterKnife.bind(this);
        setData(0);
    }

    private void setData(int position) {
        // 设置title的name
        titleName.setText("清货申请");
        // These labels go to the adapter together with the support fragment manager, which holds
        // the page fragments.
        String[] title ={"全部","未审核","已审核"};

        fragmentAdapter=new QHFragmentAdapter(title,getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        // Must follow setAdapter, because setupWithViewPager builds its tabs from the adapter the
        // pager has at that moment.
        tabLayout.setupWithViewPager(viewpager);
        // onCreate passes 0, so the pager opens on the first page.
        viewpager.setCurrentItem(position);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
