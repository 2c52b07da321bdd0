/*
 * Connects MineFragment's annotated fields and its one click handler to the inflated layout.
 * ButterKnife.bind calls bind with the fragment and its root view. For each of 31 ids, bind finds
 * the view and casts it into the matching field. For 22 of those ids it also attaches a debouncing
 * listener that forwards to target.onViewClicked. ButterKnife.unbind calls unbind, which nulls the
 * same 31 fields. Both methods must match the field list and the @OnClick id list in MineFragment,
 * because the handler tells clicks apart only by view id.
 */
package com.ralrevia.kn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;
import com.wx.ovalimageview.RoundImageView;

/**
 * Generic over T so that the same binder serves MineFragment and any subclass of it. It assigns
 * the fields directly, so those fields must stay package-visible in this package.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for each inflated view. Every lookup is required, so a layout that lacks any of
   * these ids makes findRequiredView throw with the quoted description instead of leaving a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id. The listener goes on this raw View, while the field receives the cast
    // reference.
    View view;
    view = finder.findRequiredView(source, R.id.iv_liuYan, "field 'ivLiuYan' and method 'onViewClicked'");
    // castView casts to the field's declared type, here ImageView. A layout element of an
    // unrelated class fails here, and the quoted description appears in the error.
    target.ivLiuYan = finder.castView(view, R.id.iv_liuYan, "field 'ivLiuYan'");
    // DebouncingOnClickListener ignores further clicks after one is handled, until a re-enable
    // posted to the main thread runs. A fast double tap therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view shares this one handler, which switches on p0.getId(). p0 is the
        // clicked view itself, so its id is the id looked up just above.
        target.onViewClicked(p0);
      }
    });
    // The field is declared as a TextView even though its name starts with iv. castView follows
    // the declared type, not the name.
    view = finder.findRequiredView(source, R.id.iv_tuiChu, "field 'ivTuiChu' and method 'onViewClicked'");
    target.ivTuiChu = finder.castView(view, R.id.iv_tuiChu, "field 'ivTuiChu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout element must be a RoundImageView, or a subclass of it, for this cast to pass.
    view = finder.findRequiredView(source, R.id.iv_touXiang, "field 'ivTouXiang' and method 'onViewClicked'");
    target.ivTouXiang = finder.castView(view, R.id.iv_touXiang, "field 'ivTouXiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only ids use the shorter description, which has no method part, and they get no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_niCheng, "field 'tvNiCheng'");
    target.tvNiCheng = finder.castView(view, R.id.tv_niCheng, "field 'tvNiCheng'");
    view = finder.findRequiredView(source, R.id.userStyle, "field 'userStyle'");
    target.userStyle = finder.castView(view, R.id.userStyle, "field 'userStyle'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // fanHuiTotal is both a label and a button. Its text shows the total, and a tap reaches the
    // handler, which opens a screen only when that total is above zero.
    view = finder.findRequiredView(source, R.id.fanHuiTotal, "field 'fanHuiTotal' and method 'onViewClicked'");
    target.fanHuiTotal = finder.castView(view, R.id.fanHuiTotal, "field 'fanHuiTotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shengYuMoney and jinRiMoney only show amounts, so they are looked up and cast without a
    // listener.
    view = finder.findRequiredView(source, R.id.shengYuMoney, "field 'shengYuMoney'");
    target.shengYuMoney = finder.castView(view, R.id.shengYuMoney, "field 'shengYuMoney'");
    view = finder.findRequiredView(source, R.id.jinRiMoney, "field 'jinRiMoney'");
    target.jinRiMoney = finder.castView(view, R.id.jinRiMoney, "field 'jinRiMoney'");
    view = finder.findRequiredView(source, R.id.fanKuanDetails, "field 'fanKuanDetails' and method 'onViewClicked'");
    target.fanKuanDetails = finder.castView(view, R.id.fanKuanDetails, "field 'fanKuanDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // daiFuKuan, daiFaHuo, daiShouHuo and yiWangCheng each get a listener. The handler opens the
    // same order screen for each one, with a different status number.
    view = finder.findRequiredView(source, R.id.daiFuKuan, "field 'daiFuKuan' and method 'onViewClicked'");
    target.daiFuKuan = finder.castView(view, R.id.daiFuKuan, "field 'daiFuKuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daiFaHuo, "field 'daiFaHuo' and method 'onViewClicked'");
    target.daiFaHuo = finder.castView(view, R.id.daiFaHuo, "field 'daiFaHuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.daiShouHuo, "field 'daiShouHuo' and method 'onViewClicked'");
    target.daiShouHuo = finder.castView(view, R.id.daiShouHuo, "field 'daiShouHuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiWangCheng, "field 'yiWangCheng' and method 'onViewClicked'");
    target.yiWangCheng = finder.castView(view, R.id.yiWangCheng, "field 'yiWangCheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // allOrder reaches the same order screen as the four views above, with status 0.
    view = finder.findRequiredView(source, R.id.allOrder, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = finder.castView(view, R.id.allOrder, "field 'allOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each counter text, such as teQuanKaNum, is bound just before its container. Only the
    // container gets a listener.
    view = finder.findRequiredView(source, R.id.teQuanKa_Num, "field 'teQuanKaNum'");
    target.teQuanKaNum = finder.castView(view, R.id.teQuanKa_Num, "field 'teQuanKaNum'");
    view = finder.findRequiredView(source, R.id.teQuanKa, "field 'teQuanKa' and method 'onViewClicked'");
    target.teQuanKa = finder.castView(view, R.id.teQuanKa, "field 'teQuanKa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuE_Num, "field 'yuENum'");
    target.yuENum = finder.castView(view, R.id.yuE_Num, "field 'yuENum'");
    view = finder.findRequiredView(source, R.id.yuE, "field 'yuE' and method 'onViewClicked'");
    target.yuE = finder.castView(view, R.id.yuE, "field 'yuE'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yuE and myWallet both get listeners, and the handler sends both to the same wallet screen.
    view = finder.findRequiredView(source, R.id.myWallet, "field 'myWallet' and method 'onViewClicked'");
    target.myWallet = finder.castView(view, R.id.myWallet, "field 'myWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myShouCang, "field 'myShouCang' and method 'onViewClicked'");
    target.myShouCang = finder.castView(view, R.id.myShouCang, "field 'myShouCang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // AccountSet and ivTouXiang both lead to the user settings screen with the same four extras.
    view = finder.findRequiredView(source, R.id.AccountSet, "field 'AccountSet' and method 'onViewClicked'");
    target.AccountSet = finder.castView(view, R.id.AccountSet, "field 'AccountSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myAddress, "field 'myAddress' and method 'onViewClicked'");
    target.myAddress = finder.castView(view, R.id.myAddress, "field 'myAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.AccountHelp, "field 'AccountHelp' and method 'onViewClicked'");
    target.AccountHelp = finder.castView(view, R.id.AccountHelp, "field 'AccountHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qingHuoApply, "field 'qingHuoApply' and method 'onViewClicked'");
    target.qingHuoApply = finder.castView(view, R.id.qingHuoApply, "field 'qingHuoApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareCode, "field 'shareCode' and method 'onViewClicked'");
    target.shareCode = finder.castView(view, R.id.shareCode, "field 'shareCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jinNiu_Num, "field 'jinNiuNum'");
    target.jinNiuNum = finder.castView(view, R.id.jinNiu_Num, "field 'jinNiuNum'");
    view = finder.findRequiredView(source, R.id.jinNiu, "field 'jinNiu' and method 'onViewClicked'");
    target.jinNiu = finder.castView(view, R.id.jinNiu, "field 'jinNiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yinNiu_Num, "field 'yinNiuNum'");
    target.yinNiuNum = finder.castView(view, R.id.yinNiu_Num, "field 'yinNiuNum'");
    view = finder.findRequiredView(source, R.id.yinNiu, "field 'yinNiu' and method 'onViewClicked'");
    target.yinNiu = finder.castView(view, R.id.yinNiu, "field 'yinNiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fenXiao is the last of the 22 ids in the fragment's @OnClick list. A new clickable view
    // needs a field, an id in that list and a case in the handler's switch; without the case, its
    // taps leave intent null and open nothing.
    view = finder.findRequiredView(source, R.id.fenXiao, "field 'fenXiao' and method 'onViewClicked'");
    target.fenXiao = finder.castView(view, R.id.fenXiao, "field 'fenXiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, 31 in all, so the fragment holds no views after its view is
   * destroyed. It does not remove the click listeners from the views.
   */
  @Override public void unbind(T target) {
    target.ivLiuYan = null;
    target.ivTuiChu = null;
    target.ivTouXiang = null;
    target.tvNiCheng = null;
    target.userStyle = null;
    target.tvPhone = null;
    target.fanHuiTotal = null;
    target.shengYuMoney = null;
    target.jinRiMoney = null;
    target.fanKuanDetails = null;
    target.daiFuKuan = null;
    target.daiFaHuo = null;
    target.daiShouHuo = null;
    target.yiWangCheng = null;
    target.allOrder = null;
    target.teQuanKaNum = null;
    target.teQuanKa = null;
    target.yuENum = null;
    target.yuE = null;
    target.myWallet = null;
    target.myShouCang = null;
    target.AccountSet = null;
    target.myAddress = null;
    target.AccountHelp = null;
    target.qingHuoApply = null;
    target.shareCode = null;
    target.jinNiuNum = null;
    target.jinNiu = null;
    target.yinNiuNum = null;
    target.yinNiu = null;
    target.fenXiao = null;
  }
}
