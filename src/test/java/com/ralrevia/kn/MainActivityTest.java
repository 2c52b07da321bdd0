/*
 * Checks how MainActivity switches pages and that server replies arriving after the activity is
 * destroyed cause no failure. Pages change through bottom-bar clicks, a pageId extra on a new
 * intent, and an EventBus post. The second test destroys screens while replies are still queued
 * and passes if draining the main looper throws nothing.
 */
package com.ralrevia.kn;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.bean.EventBusBean;
import com.ralrevia.kn.other.NoTouchViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void switchesPagesByBarExtraAndEvent() {
        ActivityController<MainActivity> controller = launchMain();
        MainActivity activity = controller.get();
        NoTouchViewPager pager = (NoTouchViewPager) activity.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.tab_fenlei).performClick();
        assertEquals(1, pager.getCurrentItem());

        // A pageId extra on a new intent moves to that page and checks the matching bottom-bar
        // button, with page 3 being the cart.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("pageId", 3));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.id.tab_shopcar, ((RadioGroup) activity.findViewById(R.id.bottomBar)).getCheckedRadioButtonId());

        // An intent without pageId must leave the current page as it is.
        controller.newIntent(new Intent(activity, MainActivity.class));
        assertEquals(3, pager.getCurrentItem());

        // An EventBusBean carrying 2 switches the pager to page 2.
        EventBus.getDefault().post(new EventBusBean(2));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void repliesThatArriveAfterTheScreenIsGoneTouchNothing() throws Exception {
        loggedIn("13800000009");
        ActivityController<MainActivity> controller = launchMain();
        controller.get().findViewById(R.id.tab_shopcar).performClick();
        // The cart request's reply is held in the queue, and the activity is destroyed before the
        // main looper runs it.
        awaitRepliesQueued();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        controller = launchMain();
        settle();
        // The second round runs offline, and the category and home taps fire requests whose
        // replies also arrive after destruction.
        offline();
        controller.get().findViewById(R.id.tab_fenlei).performClick();
        controller.get().findViewById(R.id.tab_home).performClick();
        awaitRepliesQueued();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
