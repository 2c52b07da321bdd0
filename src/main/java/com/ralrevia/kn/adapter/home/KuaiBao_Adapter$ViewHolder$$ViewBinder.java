/*
 * Binds a KuaiBao_Adapter holder's title text, view count text and image to its fields by id, and
 * unbind sets all three to null. findRequiredView throws when any id is missing from kuaibao_item,
 * naming the field in its message.
 */
package com.ralrevia.kn.adapter.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class KuaiBao_Adapter$ViewHolder$$ViewBinder<T extends com.ralrevia.kn.adapter.home.KuaiBao_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kuaiBaoContent, "field 'kuaiBaoContent'");
    target.kuaiBaoContent = finder.castView(view, R.id.kuaiBaoContent, "field 'kuaiBaoContent'");
    view = finder.findRequiredView(source, R.id.youLanNum, "field 'youLanNum'");
    target.youLanNum = finder.castView(view, R.id.youLanNum, "field 'youLanNum'");
    view = finder.findRequiredView(source, R.id.KuaiBaoPic, "field 'KuaiBaoPic'");
    target.KuaiBaoPic = finder.castView(view, R.id.KuaiBaoPic, "field 'KuaiBaoPic'");
  }

  @Override public void unbind(T target) {
    target.kuaiBaoContent = null;
    target.youLanNum = null;
    target.KuaiBaoPic = null;
  }
}
