/*
 * Opens each activity that the package manager lists for the app's package and records every one
 * that throws or ends without a content view. Each screen is built with Robolectric's
 * buildActivity(...).setup(), which runs create, start and resume and makes it visible. Its Intent
 * carries the extras from the map when its class name is a key there. Failures are collected as
 * "name: reason" strings and checked only at the end, so one run reports every broken screen.
 */
package com.ralrevia.kn;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ralrevia.kn.bean.SerializableMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Every screen of the manifest opens with its layout, for a logged-in user, without a crash. */
public class ScreensTest extends AppTest {

    @Test
    public void everyScreenOpens() throws Exception {
        loggedIn("13800000001");
        // Keys are fully qualified class names, as ActivityInfo.name gives them; a screen without
        // an entry gets an empty Bundle.
        Map<String, Bundle> extras = new HashMap<>();
        extras.put("com.ralrevia.kn.ui.pay.PayActivity", order("order", "order_no", "1", "allprice", "10.00"));
        extras.put("com.ralrevia.kn.ui.account.OrderAccount_Activity", order("shoppingcar", "token", "0", "ids", "1"));
        // A null style is stored as a null String under "style"; this map gets three entries:
        // token=0, proid=201, pronum=1.
        extras.put("com.ralrevia.kn.ui.account.QHAccount_Activity", order(null, "token", "0", "proid", "201", "pronum", "1"));
        ActivityInfo[] activities = context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = new Intent(context(), cls).putExtras(extras.containsKey(info.name) ? extras.get(info.name) : new Bundle());
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                waitFor(() -> true);
                if (activity.findViewById(android.R.id.content) == null) {
                    failed.add(info.name + ": no content");
                }
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        // Comparing with an empty list puts every entry of failed into the assertion message at
        // once.
        assertEquals(new ArrayList<String>(), failed);
    }

    /** The extras with which the app starts its order screens: a style and a SerializableMap. */
    private static Bundle order(String style, String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException when
        // i + 1 passes the end.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putString("style", style);
        bundle.putSerializable("serializableMap", serializableMap);
        return bundle;
    }
}
