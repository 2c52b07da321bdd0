/*
 * Connects each field of an AddressAdapter.ViewHolder to the view with the matching id in the row
 * passed as source, and clears those fields on unbind. Each id is first found with
 * findRequiredView and then cast to the field's declared type, which is a TextView, RadioButton or
 * LinearLayout. The field name string goes into the error the finder reports when a view is
 * missing or has the wrong type.
 */
package com.ralrevia.kn.adapter.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrevia.kn.R;

public class AddressAdapter$ViewHolder$$ViewBinder<T extends AddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when the ViewHolder constructor calls ButterKnife.bind, so all seven ids must be present
   * in the address row layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_tel, "field 'addressTel'");
    target.addressTel = finder.castView(view, R.id.address_tel, "field 'addressTel'");
    view = finder.findRequiredView(source, R.id.address_content, "field 'addressContent'");
    target.addressContent = finder.castView(view, R.id.address_content, "field 'addressContent'");
    view = finder.findRequiredView(source, R.id.default_address, "field 'defaultAddress'");
    target.defaultAddress = finder.castView(view, R.id.default_address, "field 'defaultAddress'");
    view = finder.findRequiredView(source, R.id.write_address, "field 'writeAddress'");
    target.writeAddress = finder.castView(view, R.id.write_address, "field 'writeAddress'");
    view = finder.findRequiredView(source, R.id.del_address, "field 'delAddress'");
    target.delAddress = finder.castView(view, R.id.del_address, "field 'delAddress'");
    view = finder.findRequiredView(source, R.id.addr, "field 'addr'");
    target.addr = finder.castView(view, R.id.addr, "field 'addr'");
  }

  /**
   * Sets all seven fields bound above back to null, so the holder no longer holds the row's views.
   */
  @Override public void unbind(T target) {
    target.addressName = null;
    target.addressTel = null;
    target.addressContent = null;
    target.defaultAddress = null;
    target.writeAddress = null;
    target.delAddress = null;
    target.addr = null;
  }
}
