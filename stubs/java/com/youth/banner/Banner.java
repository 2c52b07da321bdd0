/*
 * Stand-in for Banner 1.x's Banner view (com.youth.banner): a pager of images that the app's
 * ImageLoader fills, with an optional "n/total" number indicator at the bottom right and timed
 * auto-play. No looping scroll and no page animations; the style numbers are Banner 1.4's
 * (0 no indicator, 2 number indicator).
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * start() rebuilds the pages from mImages through mImageLoader and restarts the timer; mAutoTask
 * then moves one page every mDelayTime ms and wraps back to the first, so with 3 pages it goes 0,
 * 1, 2, 0.
 */
public class Banner extends FrameLayout {

    private static final int NOT_INDICATOR = 0;

    private final ViewPager mPager;
    private final TextView mNumIndicator;
    private final List<View> mPages = new ArrayList<>();
    private int mBannerStyle = 1;
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;

    private final Runnable mAutoTask = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPages.size());
            }
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mNumIndicator = new TextView(context);
        mNumIndicator.setTextColor(Color.WHITE);
        mNumIndicator.setBackgroundColor(0x80000000);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        mNumIndicator.setPadding(pad * 2, pad, pad * 2, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.BOTTOM);
        lp.setMargins(pad * 2, pad * 2, pad * 2, pad * 2);
        mNumIndicator.setVisibility(GONE);
        addView(mNumIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    /**
     * Accepted for the circle indicators of the real view; the number indicator always sits at
     * the bottom right.
     */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    /**
     * This stub ignores the transformer class, whereas Banner sets it as the pager's page
     * transformer.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /**
     * Builds one page per image through the image loader, shows the first one and starts
     * auto-play when it is on.
     */
    public Banner start() {
        stopAutoPlay();
        mPages.clear();
        for (Object path : mImages) {
            ImageView imageView = mImageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(getContext(), path, imageView);
            mPages.add(imageView);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Any style except 0 shows the number text here, including the default 1, where Banner
        // draws circle indicators instead.
        mNumIndicator.setVisibility(mBannerStyle != NOT_INDICATOR && mPages.size() > 0 ? VISIBLE : GONE);
        showNumber(0);
        if (mAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(mAutoTask);
        postDelayed(mAutoTask, mDelayTime);
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoTask);
    }

    private void showNumber(int position) {
        mNumIndicator.setText((position + 1) + "/" + mPages.size());
    }
}
