/*
 * Connects a QingHuoApplyInfo_Activity to its inflated layout. bind looks up each required view by
 * resource id in the source, casts it to the field's type and stores it on the target. It attaches
 * a debounced click listener to the five clickable views, and each of those listeners forwards to
 * the single target.onViewClicked dispatcher. unbind sets every bound field back to null. bind has
 * to run after the layout is set, because every lookup is required and fails when the id is
 * absent.
 */
package com.ralrevia.kn.ui.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;

/**
 * T is bounded by the activity so the binder can assign its package-private view fields directly;
 * it lives in the same package for that reason.
 */
public class QingHuoApplyInfo_Activity$$ViewBinder<T extends QingHuoApplyInfo_Activity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the variable is reassigned.
    View view;
    // The description string is used only in the error raised when the id is not found, so it
    // names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap on back or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards here with itself as the argument, and onViewClicked tells
        // the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.qingHuoPic, "field 'qingHuoPic'");
    target.qingHuoPic = finder.castView(view, R.id.qingHuoPic, "field 'qingHuoPic'");
    view = finder.findRequiredView(source, R.id.qingHuoContent, "field 'qingHuoContent'");
    target.qingHuoContent = finder.castView(view, R.id.qingHuoContent, "field 'qingHuoContent'");
    view = finder.findRequiredView(source, R.id.qingHuoContent2, "field 'qingHuoContent2'");
    target.qingHuoContent2 = finder.castView(view, R.id.qingHuoContent2, "field 'qingHuoContent2'");
    view = finder.findRequiredView(source, R.id.qingHuoNum, "field 'qingHuoNum'");
    target.qingHuoNum = finder.castView(view, R.id.qingHuoNum, "field 'qingHuoNum'");
    view = finder.findRequiredView(source, R.id.huoDanJiLu, "field 'huoDanJiLu' and method 'onViewClicked'");
    target.huoDanJiLu = finder.castView(view, R.id.huoDanJiLu, "field 'huoDanJiLu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ET_OrderNum, "field 'ETOrderNum'");
    target.ETOrderNum = finder.castView(view, R.id.ET_OrderNum, "field 'ETOrderNum'");
    view = finder.findRequiredView(source, R.id.ET_KuaiDiName, "field 'ETKuaiDiName'");
    target.ETKuaiDiName = finder.castView(view, R.id.ET_KuaiDiName, "field 'ETKuaiDiName'");
    view = finder.findRequiredView(source, R.id.faHuoNum, "field 'faHuoNum'");
    target.faHuoNum = finder.castView(view, R.id.faHuoNum, "field 'faHuoNum'");
    // Binding submit's listener here is what lets the activity send the shipping form; its
    // visibility is controlled later by the activity's data code.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shenHStatus, "field 'shenHStatus'");
    target.shenHStatus = finder.castView(view, R.id.shenHStatus, "field 'shenHStatus'");
    view = finder.findRequiredView(source, R.id.shenHeStatus, "field 'shenHeStatus'");
    target.shenHeStatus = finder.castView(view, R.id.shenHeStatus, "field 'shenHeStatus'");
    view = finder.findRequiredView(source, R.id.shenHeContent, "field 'shenHeContent'");
    target.shenHeContent = finder.castView(view, R.id.shenHeContent, "field 'shenHeContent'");
    view = finder.findRequiredView(source, R.id.teQuanKa_Num, "field 'teQuanKaNum'");
    target.teQuanKaNum = finder.castView(view, R.id.teQuanKa_Num, "field 'teQuanKaNum'");
    // RL_teQuanKa and applyTeQuanKa both route into onViewClicked, which decides between the card
    // popup, an info dialog or the card request.
    view = finder.findRequiredView(source, R.id.RL_teQuanKa, "field 'RLTeQuanKa' and method 'onViewClicked'");
    target.RLTeQuanKa = finder.castView(view, R.id.RL_teQuanKa, "field 'RLTeQuanKa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.applyTeQuanKa, "field 'applyTeQuanKa' and method 'onViewClicked'");
    target.applyTeQuanKa = finder.castView(view, R.id.applyTeQuanKa, "field 'applyTeQuanKa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shenHeTongGuo, "field 'llShenHeTongGuo'");
    target.llShenHeTongGuo = finder.castView(view, R.id.ll_shenHeTongGuo, "field 'llShenHeTongGuo'");
    view = finder.findRequiredView(source, R.id.ll_shenHeDengDai, "field 'llShenHeDengDai'");
    target.llShenHeDengDai = finder.castView(view, R.id.ll_shenHeDengDai, "field 'llShenHeDengDai'");
    view = finder.findRequiredView(source, R.id.ll_shenHeDengDai1, "field 'llShenHeDengDai1'");
    target.llShenHeDengDai1 = finder.castView(view, R.id.ll_shenHeDengDai1, "field 'llShenHeDengDai1'");
    // showPopuDivder is declared as a plain View, so it is stored without castView; the activity
    // uses it only as the popup anchor.
    view = finder.findRequiredView(source, R.id.showPopuDivder, "field 'showPopuDivder'");
    target.showPopuDivder = view;
  }

  /**
   * Clears the same fields bind assigned, in the same order; a field added to bind needs a
   * matching line here, or the activity keeps a reference to that view.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.titleName = null;
    target.qingHuoPic = null;
    target.qingHuoContent = null;
    target.qingHuoContent2 = null;
    target.qingHuoNum = null;
    target.huoDanJiLu = null;
    target.ETOrderNum = null;
    target.ETKuaiDiName = null;
    target.faHuoNum = null;
    target.submit = null;
    target.shenHStatus = null;
    target.shenHeStatus = null;
    target.shenHeContent = null;
    target.teQuanKaNum = null;
    target.RLTeQuanKa = null;
    target.applyTeQuanKa = null;
    target.llShenHeTongGuo = null;
    target.llShenHeDengDai = null;
    target.llShenHeDengDai1 = null;
    target.showPopuDivder = null;
  }
}
