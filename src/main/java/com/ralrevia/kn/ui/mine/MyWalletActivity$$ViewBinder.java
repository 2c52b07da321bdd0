/*
 * Connects MyWalletActivity's annotated fields and its onViewClicked handler to the views of its
 * layout, and is used when ButterKnife.bind(this) runs. bind walks the ids in field order. For
 * each id it finds the view, throwing with the given description if the view is absent, casts it
 * to the field's type and stores it on the target. For the eight clickable ids it also installs a
 * debouncing listener that forwards the tapped view to onViewClicked, which switches on its id.
 * unbind sets every field back to null.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

/**
 * T may be MyWalletActivity or any subclass, since only its view fields and onViewClicked are
 * touched.
 */
public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call must follow its own
    // lookup, so that the listener lands on the view just found.
    View view;
    // If the layout lacks this id, the description goes into the exception and names both the
    // field and the method that need the view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked only once. p0 is the tapped view, whose id
    // onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    // Display-only fields are found, cast and stored but get no listener.
    view = finder.findRequiredView(source, R.id.walletTotal, "field 'walletTotal'");
    target.walletTotal = finder.castView(view, R.id.walletTotal, "field 'walletTotal'");
    view = finder.findRequiredView(source, R.id.fanKuan, "field 'fanKuan'");
    target.fanKuan = finder.castView(view, R.id.fanKuan, "field 'fanKuan'");
    view = finder.findRequiredView(source, R.id.yongJin, "field 'yongJin'");
    target.yongJin = finder.castView(view, R.id.yongJin, "field 'yongJin'");
    // Same forwarding listener as back. All eight clickable ids share onViewClicked, and its
    // switch tells them apart.
    view = finder.findRequiredView(source, R.id.wenHao, "field 'wenHao' and method 'onViewClicked'");
    target.wenHao = finder.castView(view, R.id.wenHao, "field 'wenHao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tiXianJinE, "field 'tiXianJinE'");
    target.tiXianJinE = finder.castView(view, R.id.tiXianJinE, "field 'tiXianJinE'");
    view = finder.findRequiredView(source, R.id.tiXian, "field 'tiXian' and method 'onViewClicked'");
    target.tiXian = finder.castView(view, R.id.tiXian, "field 'tiXian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiFanKuan, "field 'yiFanKuan'");
    target.yiFanKuan = finder.castView(view, R.id.yiFanKuan, "field 'yiFanKuan'");
    view = finder.findRequiredView(source, R.id.FanKuanTotal, "field 'FanKuanTotal'");
    target.FanKuanTotal = finder.castView(view, R.id.FanKuanTotal, "field 'FanKuanTotal'");
    view = finder.findRequiredView(source, R.id.todayFanKuan, "field 'todayFanKuan'");
    target.todayFanKuan = finder.castView(view, R.id.todayFanKuan, "field 'todayFanKuan'");
    view = finder.findRequiredView(source, R.id.RL_fanKuan, "field 'RLFanKuan' and method 'onViewClicked'");
    target.RLFanKuan = finder.castView(view, R.id.RL_fanKuan, "field 'RLFanKuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jinNiu, "field 'jinNiu'");
    target.jinNiu = finder.castView(view, R.id.jinNiu, "field 'jinNiu'");
    view = finder.findRequiredView(source, R.id.jinNiuTotal, "field 'jinNiuTotal'");
    target.jinNiuTotal = finder.castView(view, R.id.jinNiuTotal, "field 'jinNiuTotal'");
    view = finder.findRequiredView(source, R.id.todayJinNiu, "field 'todayJinNiu'");
    target.todayJinNiu = finder.castView(view, R.id.todayJinNiu, "field 'todayJinNiu'");
    view = finder.findRequiredView(source, R.id.RL_jinNiu, "field 'RLJinNiu' and method 'onViewClicked'");
    target.RLJinNiu = finder.castView(view, R.id.RL_jinNiu, "field 'RLJinNiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yinNiu, "field 'yinNiu'");
    target.yinNiu = finder.castView(view, R.id.yinNiu, "field 'yinNiu'");
    view = finder.findRequiredView(source, R.id.yinNiuTotal, "field 'yinNiuTotal'");
    target.yinNiuTotal = finder.castView(view, R.id.yinNiuTotal, "field 'yinNiuTotal'");
    view = finder.findRequiredView(source, R.id.todayYinNiu, "field 'todayYinNiu'");
    target.todayYinNiu = finder.castView(view, R.id.todayYinNiu, "field 'todayYinNiu'");
    view = finder.findRequiredView(source, R.id.RL_yinNiu, "field 'RLYinNiu' and method 'onViewClicked'");
    target.RLYinNiu = finder.castView(view, R.id.RL_yinNiu, "field 'RLYinNiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // click_TeQuanKa is a TextView, yet it receives the same listener as the RelativeLayout rows,
    // so any bound view type can be clickable.
    view = finder.findRequiredView(source, R.id.click_TeQuanKa, "field 'clickTeQuanKa' and method 'onViewClicked'");
    target.clickTeQuanKa = finder.castView(view, R.id.click_TeQuanKa, "field 'clickTeQuanKa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_ZhangDanDetail, "field 'clickZhangDanDetail' and method 'onViewClicked'");
    target.clickZhangDanDetail = finder.castView(view, R.id.click_ZhangDanDetail, "field 'clickZhangDanDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must list every field that bind sets, so a field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    // After this line and the ones below run, any access to a view field in the activity meets
    // null until bind runs again.
    target.back = null;
    target.titleName = null;
    target.walletTotal = null;
    target.fanKuan = null;
    target.yongJin = null;
    target.wenHao = null;
    target.tiXianJinE = null;
    target.tiXian = null;
    target.yiFanKuan = null;
    target.FanKuanTotal = null;
    target.todayFanKuan = null;
    target.RLFanKuan = null;
    target.jinNiu = null;
    target.jinNiuTotal = null;
    target.todayJinNiu = null;
    target.RLJinNiu = null;
    target.yinNiu = null;
    target.yinNiuTotal = null;
    target.todayYinNiu = null;
    target.RLYinNiu = null;
    target.clickTeQuanKa = null;
    target.clickZhangDanDetail = null;
  }
}
