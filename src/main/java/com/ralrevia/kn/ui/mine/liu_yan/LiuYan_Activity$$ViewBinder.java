/*
 * Connects LiuYan_Activity to its layout. bind finds the back button, the title, the message list
 * and the refresh layout by id and casts each into its field. It also gives the back button a
 * debouncing click listener that calls onViewClicked. A missing view makes the finder fail during
 * bind. unbind nulls all four fields so the activity no longer holds the views.
 */
package com.ralrevia.kn.ui.mine.liu_yan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralrevia.kn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiuYan_Activity$$ViewBinder<T extends LiuYan_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Taps on the back button that come in quick succession are dropped by the debouncing
    // listener, so finish runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.RV_XiaoXi, "field 'RVXiaoXi'");
    target.RVXiaoXi = finder.castView(view, R.id.RV_XiaoXi, "field 'RVXiaoXi'");
    view = finder.findRequiredView(source, R.id.refresh_xiaoXi, "field 'refreshXiaoXi'");
    target.refreshXiaoXi = finder.castView(view, R.id.refresh_xiaoXi, "field 'refreshXiaoXi'");
  }

  /**
   * After this call, every bound field is null, and code that touches these views afterwards sees
   * null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.titleName = null;
    target.RVXiaoXi = null;
    target.refreshXiaoXi = null;
  }
}
