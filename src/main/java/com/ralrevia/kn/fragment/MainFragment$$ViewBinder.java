package com.ralrevia.kn.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.ralrevia.kn.R;
import com.youth.banner.Banner;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.sousou, "field 'sousou' and method 'onViewClicked'");
        target.sousou = (ImageView) finder.castView(view, R.id.sousou, "field 'sousou'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.serchContent, "field 'serchContent'");
        target.serchContent = (EditText) finder.castView(view, R.id.serchContent, "field 'serchContent'");

        view = (View) finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onViewClicked'");
        target.xiaoxi = (TextView) finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fenLeiRecycler, "field 'fenLeiRecycler'");
        target.fenLeiRecycler = (RecyclerView) finder.castView(view, R.id.fenLeiRecycler, "field 'fenLeiRecycler'");

        view = (View) finder.findRequiredView(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'");
        target.simpleMarqueeView = (SimpleMarqueeView) finder.castView(view, R.id.simpleMarqueeView, "field 'simpleMarqueeView'");

        view = (View) finder.findRequiredView(source, R.id.moreNews, "field 'moreNews' and method 'onViewClicked'");
        target.moreNews = (TextView) finder.castView(view, R.id.moreNews, "field 'moreNews'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.reMaiRecycler, "field 'reMaiRecycler'");
        target.reMaiRecycler = (RecyclerView) finder.castView(view, R.id.reMaiRecycler, "field 'reMaiRecycler'");

        view = (View) finder.findRequiredView(source, R.id.jingXuanRecycler, "field 'jingXuanRecycler'");
        target.jingXuanRecycler = (RecyclerView) finder.castView(view, R.id.jingXuanRecycler, "field 'jingXuanRecycler'");

        view = (View) finder.findRequiredView(source, R.id.mContentBanner, "field 'mContentBanner'");
        target.mContentBanner = (Banner) finder.castView(view, R.id.mContentBanner, "field 'mContentBanner'");
    }

    @Override
    public void unbind(T target) {
        target.sousou = null;
        target.serchContent = null;
        target.xiaoxi = null;
        target.fenLeiRecycler = null;
        target.simpleMarqueeView = null;
        target.moreNews = null;
        target.reMaiRecycler = null;
        target.jingXuanRecycler = null;
        target.mContentBanner = null;
    }
}
