/*
 * Wires a five-page pager to a bottom RadioGroup in both directions: changing the page checks the
 * matching tab, and checking a tab moves the pager without animation. TABS and the pages array
 * share one order, index i in each standing for the same page, and both the pageId extra and
 * EventBusBean codes are indexes into that order. The activity is registered on the default
 * EventBus from onCreate to onDestroy.
 */
package com.ralrevia.kn.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.ralrevia.kn.R;
import com.ralrevia.kn.bean.EventBusBean;
import com.ralrevia.kn.fragment.FenLeiFragment;
import com.ralrevia.kn.fragment.MainFragment;
import com.ralrevia.kn.fragment.MineFragment;
import com.ralrevia.kn.fragment.QingHuoFragment;
import com.ralrevia.kn.fragment.ShopCarFragment;
import com.ralrevia.kn.other.NoTouchViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The start screen: the five pages (首页, 分类, 清货, 购物车, 我的) in a pager that the user switches
 * with the bottom bar. Other screens choose the page with the int extra "pageId" or by posting an
 * EventBusBean with the page's index.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Tab ids in page order; pager position i checks TABS[i], so reordering one array without the
     * other mismatches tabs and pages.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_fenlei, R.id.tab_qinghuo, R.id.tab_shopcar, R.id.tab_mine};

    private NoTouchViewPager viewPager;
    private RadioGroup bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (NoTouchViewPager) findViewById(R.id.viewPager);
        bottomBar = (RadioGroup) findViewById(R.id.bottomBar);
        final Fragment[] pages = {new MainFragment(), new FenLeiFragment(), new QingHuoFragment(), new ShopCarFragment(), new MineFragment()};
        // A limit equal to the page count keeps every page alive while switching tabs, so none is
        // rebuilt when revisited.
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab fires onCheckedChanged, which asks for the page already shown;
                // ViewPager ignores a move to the current item and RadioGroup ignores checking the
                // checked id, so the two listeners do not loop.
                bottomBar.check(TABS[position]);
            }
        });
        bottomBar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Linear search for the index of the checked id; e.g. checking tab_shopcar finds i
                // = 3 and shows the cart page.
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
        // Handles a pageId passed with the first launch; later ones arrive through onNewIntent.
        showPage(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent);
        showPage(intent);
    }

    private void showPage(Intent intent) {
        // Without the extra the current page stays; e.g. pageId 3 shows the cart page.
        if (intent.hasExtra("pageId")) {
            viewPager.setCurrentItem(intent.getIntExtra("pageId", 0), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {
        // Runs on the main thread, where the pager may be touched; the code is used directly as
        // the page index.
        viewPager.setCurrentItem(event.getCode(), false);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends the registration made in onCreate, so EventBus no longer holds
        // or calls the finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
