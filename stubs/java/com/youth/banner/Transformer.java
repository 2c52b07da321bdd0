/*
 * Stand-in for Banner 1.x's Transformer: names the page-change effects. The stand-in Banner
 * changes pages plainly, so Default is the only effect, and it does nothing.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
