/*
 * Links each bound field of ProductList_Activity to its view by id and sends clicks on back,
 * sousou and the three sort radio buttons to onViewClicked. unbind clears the same fields again.
 */
package com.ralrevia.kn.ui.product_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductList_Activity$$ViewBinder<T extends ProductList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id, so a layout that lacks one of these ids fails when the activity starts.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second click that comes before the first is handled, so a
    // quick double tap on a sort button sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sousou, "field 'sousou' and method 'onViewClicked'");
    target.sousou = finder.castView(view, R.id.sousou, "field 'sousou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // serchContent, rgList, listHeadPic, rvProductList and srlProductList only get field bindings;
    // their listeners are set by the activity itself.
    view = finder.findRequiredView(source, R.id.serchContent, "field 'serchContent'");
    target.serchContent = finder.castView(view, R.id.serchContent, "field 'serchContent'");
    view = finder.findRequiredView(source, R.id.rb_zongHe, "field 'rbZongHe' and method 'onViewClicked'");
    target.rbZongHe = finder.castView(view, R.id.rb_zongHe, "field 'rbZongHe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_xiaoLiang, "field 'rbXiaoLiang' and method 'onViewClicked'");
    target.rbXiaoLiang = finder.castView(view, R.id.rb_xiaoLiang, "field 'rbXiaoLiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_jiaGe, "field 'rbJiaGe' and method 'onViewClicked'");
    target.rbJiaGe = finder.castView(view, R.id.rb_jiaGe, "field 'rbJiaGe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_list, "field 'rgList'");
    target.rgList = finder.castView(view, R.id.rg_list, "field 'rgList'");
    view = finder.findRequiredView(source, R.id.list_headPic, "field 'listHeadPic'");
    target.listHeadPic = finder.castView(view, R.id.list_headPic, "field 'listHeadPic'");
    view = finder.findRequiredView(source, R.id.rvProductList, "field 'rvProductList'");
    target.rvProductList = finder.castView(view, R.id.rvProductList, "field 'rvProductList'");
    view = finder.findRequiredView(source, R.id.srlProductList, "field 'srlProductList'");
    target.srlProductList = finder.castView(view, R.id.srlProductList, "field 'srlProductList'");
  }

  /**
   * Clears only the field references. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.sousou = null;
    target.serchContent = null;
    target.rbZongHe = null;
    target.rbXiaoLiang = null;
    target.rbJiaGe = null;
    target.rgList = null;
    target.listHeadPic = null;
    target.rvProductList = null;
    target.srlProductList = null;
  }
}
