/*
 * Binds the login screen's phone and password inputs to LoginActivity's fields. Taps on the login
 * button, forgot-password link and agreement link go to its onClick through debouncing listeners.
 * The lookup fails if any of these ids is missing from the layout. unbind nulls only the two input
 * fields, because the three tappable views are never stored.
 */
package com.lordano.woleyi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends com.lordano.woleyi.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone_number, "field 'vPhoneNumber'");
    target.vPhoneNumber = finder.castView(view, R.id.login_phone_number, "field 'vPhoneNumber'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'vPassword'");
    target.vPassword = finder.castView(view, R.id.login_password, "field 'vPassword'");
    view = finder.findRequiredView(source, R.id.login_login_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_forgot_password, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_agreement, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.vPhoneNumber = null;
    target.vPassword = null;
  }
}
