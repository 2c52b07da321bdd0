/*
 * Connects the activity's layout to its fields for ButterKnife. bind looks up each view by
 * resource id in source, casts it to the field's declared type and stores it on target. Seven of
 * those views also get a click listener that forwards to target.onViewClicked. unbind sets all
 * fourteen fields back to null. The description strings passed to each lookup only feed the
 * library's error message when a required view is missing or has the wrong type.
 */
package com.ralrevia.kn.ui.qinghuo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;
import com.youth.banner.Banner;

/**
 * Binding works by direct field and method access on target, so the fields and onViewClicked must
 * stay visible to this class in the same package.
 */
public class QingHuoInfo_Activity$$ViewBinder<T extends QingHuoInfo_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.commodityBanner, "field 'commodityBanner'");
    target.commodityBanner = finder.castView(view, R.id.commodityBanner, "field 'commodityBanner'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick runs; the
    // listener goes on the local view, which is the same object just stored in target.back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler on the activity, which tells them apart by the id
        // of the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fenXiang, "field 'fenXiang' and method 'onViewClicked'");
    target.fenXiang = finder.castView(view, R.id.fenXiang, "field 'fenXiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodityContent, "field 'commodityContent'");
    target.commodityContent = finder.castView(view, R.id.commodityContent, "field 'commodityContent'");
    view = finder.findRequiredView(source, R.id.commodityNum, "field 'commodityNum'");
    target.commodityNum = finder.castView(view, R.id.commodityNum, "field 'commodityNum'");
    view = finder.findRequiredView(source, R.id.danJia, "field 'danJia'");
    target.danJia = finder.castView(view, R.id.danJia, "field 'danJia'");
    view = finder.findRequiredView(source, R.id.yunFei, "field 'yunFei'");
    target.yunFei = finder.castView(view, R.id.yunFei, "field 'yunFei'");
    view = finder.findRequiredView(source, R.id.guiGe, "field 'guiGe' and method 'onViewClicked'");
    target.guiGe = finder.castView(view, R.id.guiGe, "field 'guiGe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commodityWeb, "field 'commodityWeb'");
    target.commodityWeb = finder.castView(view, R.id.commodityWeb, "field 'commodityWeb'");
    view = finder.findRequiredView(source, R.id.keFu, "field 'keFu' and method 'onViewClicked'");
    target.keFu = finder.castView(view, R.id.keFu, "field 'keFu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goHome, "field 'goHome' and method 'onViewClicked'");
    target.goHome = finder.castView(view, R.id.goHome, "field 'goHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopCar, "field 'shopCar' and method 'onViewClicked'");
    target.shopCar = finder.castView(view, R.id.shopCar, "field 'shopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goBuy, "field 'goBuy' and method 'onViewClicked'");
    target.goBuy = finder.castView(view, R.id.goBuy, "field 'goBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.showPopuDivder, "field 'showPopuDivder'");
    // No cast is needed because the field is declared as a plain View.
    target.showPopuDivder = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the references to the old view tree; reading these fields after
    // unbind and before a new bind yields null.
    target.commodityBanner = null;
    target.back = null;
    target.fenXiang = null;
    target.commodityContent = null;
    target.commodityNum = null;
    target.danJia = null;
    target.yunFei = null;
    target.guiGe = null;
    target.commodityWeb = null;
    target.keFu = null;
    target.goHome = null;
    target.shopCar = null;
    target.goBuy = null;
    target.showPopuDivder = null;
  }
}
