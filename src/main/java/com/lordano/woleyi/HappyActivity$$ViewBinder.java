/*
 * Binds the home screen's three bottom-bar icons to HappyActivity's fields and sends taps on the
 * three bar containers to its onClick. The containers and the icons have separate ids: the
 * containers take the taps, and the icons only show the selected state. bind must run before
 * initViews uses the icon fields, and unbind nulls them.
 */
package com.lordano.woleyi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HappyActivity$$ViewBinder<T extends com.lordano.woleyi.HappyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.happy_nav_home_img, "field 'mNavHomeImg'");
    target.mNavHomeImg = finder.castView(view, R.id.happy_nav_home_img, "field 'mNavHomeImg'");
    view = finder.findRequiredView(source, R.id.happy_nav_bill_img, "field 'mNavBillImg'");
    target.mNavBillImg = finder.castView(view, R.id.happy_nav_bill_img, "field 'mNavBillImg'");
    view = finder.findRequiredView(source, R.id.happy_nav_me_img, "field 'mNavMeImg'");
    target.mNavMeImg = finder.castView(view, R.id.happy_nav_me_img, "field 'mNavMeImg'");
    // Each container gets its own debouncing listener, so rapid taps on one tab collapse into one.
    // All three call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.happy_nav_home, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.happy_nav_bill, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.happy_nav_me, "method 'onClick'");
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
    target.mNavHomeImg = null;
    target.mNavBillImg = null;
    target.mNavMeImg = null;
  }
}
