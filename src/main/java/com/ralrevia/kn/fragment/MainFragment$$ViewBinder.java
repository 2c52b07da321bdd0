/*
 * Wires MainFragment's view fields to the views found by id in the inflated layout, and clears
 * them again. bind looks up each id through the finder, casts the view to the field's type and
 * stores it on the target. For sousou, xiaoxi and moreNews it also attaches a click listener that
 * forwards to the single onViewClicked method, which then switches on the view id. unbind sets
 * every field back to null, so any code that reads these fields after unbinding has to check for
 * that first.
 */
package com.ralrevia.kn.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the description string is
        // what its error message names. The same view object then both fills the field and
        // receives the listener.
        view = finder.findRequiredView(source, R.id.sousou, "field 'sousou' and method 'onViewClicked'");
        target.sousou = finder.castView(view, R.id.sousou, "field 'sousou'");
        // DebouncingOnClickListener filters rapid repeat taps before it calls doClick, and each of
        // the three listeners passes the clicked view on, so onViewClicked can tell them apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // serchContent, fenLeiRecycler, simpleMarqueeView and the other lists get no listener
        // here; MainFragment attaches its own handlers to them after binding.
        view = finder.findRequiredView(source, R.id.serchContent, "field 'serchContent'");
        target.serchContent = finder.castView(view, R.id.serchContent, "field 'serchContent'");

        view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onViewClicked'");
        target.xiaoxi = finder.castView(view, R.id.xiaoxi, "field 'xiaoxi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.fenLeiRecycler, "field 'fenLeiRecycler'");
        target.fenLeiRecycler = finder.castView(view, R.id.fenLeiRecycler, "field 'fenLeiRecycler'");

        view = finder.findRequiredView(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'");
        target.simpleMarqueeView = finder.castView(view, R.id.simpleMarqueeView, "field 'simpleMarqueeView'");

        view = finder.findRequiredView(source, R.id.moreNews, "field 'moreNews' and method 'onViewClicked'");
        target.moreNews = finder.castView(view, R.id.moreNews, "field 'moreNews'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.reMaiRecycler, "field 'reMaiRecycler'");
        target.reMaiRecycler = finder.castView(view, R.id.reMaiRecycler, "field 'reMaiRecycler'");

        view = finder.findRequiredView(source, R.id.jingXuanRecycler, "field 'jingXuanRecycler'");
        target.jingXuanRecycler = finder.castView(view, R.id.jingXuanRecycler, "field 'jingXuanRecycler'");

        view = finder.findRequiredView(source, R.id.mContentBanner, "field 'mContentBanner'");
        target.mContentBanner = finder.castView(view, R.id.mContentBanner, "field 'mContentBanner'");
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
