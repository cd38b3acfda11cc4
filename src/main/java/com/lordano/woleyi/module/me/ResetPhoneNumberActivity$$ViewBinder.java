/*
 * Binds the three views of ResetPhoneNumberActivity's layout into the activity's fields, and sends
 * clicks on the get-code, back and submit views to the activity's single onClick. The activity
 * tells the three views apart by their ids. bind must run after the layout is set, because
 * findRequiredView expects every id to be present. unbind clears only the fields.
 */
package com.lordano.woleyi.module.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lordano.woleyi.R;

public class ResetPhoneNumberActivity$$ViewBinder<T extends com.lordano.woleyi.module.me.ResetPhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset_phone_number_new, "field 'vNewPhoneNumber'");
    target.vNewPhoneNumber = finder.castView(view, R.id.reset_phone_number_new, "field 'vNewPhoneNumber'");
    view = finder.findRequiredView(source, R.id.reset_phone_number_code, "field 'vVerifyCode'");
    target.vVerifyCode = finder.castView(view, R.id.reset_phone_number_code, "field 'vVerifyCode'");
    // This view is the only one that is both a field and a click source. The activity later swaps
    // its listener for null and then for itself during the code countdown, which replaces this
    // debouncing listener.
    view = finder.findRequiredView(source, R.id.reset_phone_number_get_code, "field 'vTimeTips' and method 'onClick'");
    target.vTimeTips = finder.castView(view, R.id.reset_phone_number_get_code, "field 'vTimeTips'");
    // DebouncingOnClickListener drops a rapid repeat click before it reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_phone_number_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_phone_number_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay on the views.
    target.vNewPhoneNumber = null;
    target.vVerifyCode = null;
    target.vTimeTips = null;
  }
}
