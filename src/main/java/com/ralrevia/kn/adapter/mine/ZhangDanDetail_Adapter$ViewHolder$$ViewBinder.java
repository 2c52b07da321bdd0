/*
 * Binds the three text views of a bill-detail row into the fields of
 * ZhangDanDetail_Adapter.ViewHolder, and clears them again. bind finds each id under source and
 * casts it into its field, and unbind nulls them.
 */
package com.ralrevia.kn.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class ZhangDanDetail_Adapter$ViewHolder$$ViewBinder<T extends ZhangDanDetail_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups are required, so zhangdandetail_item must hold all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tiXianStyle, "field 'tiXianStyle'");
    target.tiXianStyle = finder.castView(view, R.id.tiXianStyle, "field 'tiXianStyle'");
    view = finder.findRequiredView(source, R.id.tiXianTime, "field 'tiXianTime'");
    target.tiXianTime = finder.castView(view, R.id.tiXianTime, "field 'tiXianTime'");
    view = finder.findRequiredView(source, R.id.tiXianJinE, "field 'tiXianJinE'");
    target.tiXianJinE = finder.castView(view, R.id.tiXianJinE, "field 'tiXianJinE'");
  }

  /**
   * Only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tiXianStyle = null;
    target.tiXianTime = null;
    target.tiXianJinE = null;
  }
}
