/*
 * Wires the forgot-password screen's views into ForgotPasswordActivity's fields and sends three
 * kinds of tap to its onClick. ButterKnife's Finder looks up each id in the source and casts the
 * view to the field's type. bind must run before the activity reads any of these fields. unbind
 * clears the five view fields so the activity stops holding the views.
 */
package com.lordano.woleyi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForgotPasswordActivity$$ViewBinder<T extends com.lordano.woleyi.ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.forgot_password_phone_number, "field 'vPhoneNumber'");
    target.vPhoneNumber = finder.castView(view, R.id.forgot_password_phone_number, "field 'vPhoneNumber'");
    view = finder.findRequiredView(source, R.id.forgot_password_time, "field 'vTimeTips' and method 'onClick'");
    target.vTimeTips = finder.castView(view, R.id.forgot_password_time, "field 'vTimeTips'");
    // The countdown label is both a field and a tap target. The debouncing listener drops a tap
    // that comes before the previous one has been handled, so a double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forgot_password_code, "field 'vCode'");
    target.vCode = finder.castView(view, R.id.forgot_password_code, "field 'vCode'");
    view = finder.findRequiredView(source, R.id.forgot_password_new, "field 'vNewPassword'");
    target.vNewPassword = finder.castView(view, R.id.forgot_password_new, "field 'vNewPassword'");
    view = finder.findRequiredView(source, R.id.forgot_password_new_verify, "field 'vNewPasswordVerify'");
    target.vNewPasswordVerify = finder.castView(view, R.id.forgot_password_new_verify, "field 'vNewPasswordVerify'");
    // The back and submit buttons are bound only for taps and are never stored in a field, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.forgot_password_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forgot_password_submit, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.vPhoneNumber = null;
    target.vTimeTips = null;
    target.vCode = null;
    target.vNewPassword = null;
    target.vNewPasswordVerify = null;
  }
}
