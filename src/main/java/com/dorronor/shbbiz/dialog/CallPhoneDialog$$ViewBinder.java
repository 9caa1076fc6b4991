/*
 * Connects a CallPhoneDialog to its layout. It stores three clickable views and a divider in the
 * dialog's fields and routes all three clicks to one onViewClicked, which tells them apart by the
 * view passed in. The unbinder keeps each clickable view so unbind can remove its listener before
 * clearing the fields. Each lookup throws if its id is missing from the layout.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.dorronor.shbbiz.R;

public class CallPhoneDialog$$ViewBinder<T extends com.dorronor.shbbiz.dialog.CallPhoneDialog> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    CallPhoneDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The same view is both stored in the field and given a listener, so its description names
    // both uses in any failure message.
    view = finder.findRequiredView(source, R.id.bt_rider, "field 'btRider' and method 'onViewClicked'");
    target.btRider = finder.castView(view, R.id.bt_rider, "field 'btRider'");
    unbinder.riderView = view;
    // The debouncing listener ignores a click that follows too closely on one already handled, so
    // a quick double tap triggers one call.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is kept as a plain View, so no cast is needed and it gets no listener.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = finder.findRequiredView(source, R.id.bt_call_customer, "field 'btCallCustomer' and method 'onViewClicked'");
    target.btCallCustomer = finder.castView(view, R.id.bt_call_customer, "field 'btCallCustomer'");
    unbinder.callCustomerView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
    target.btCancle = finder.castView(view, R.id.bt_cancle, "field 'btCancle'");
    unbinder.cancleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.dialog.CallPhoneDialog> implements Unbinder {
    private T target;

    View riderView;

    View callCustomerView;

    View cancleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws; clearing target afterwards lets the dialog be released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are removed first so no late click can reach the dialog once its fields are
     * null.
     */
    protected void unbind(T target) {
      riderView.setOnClickListener(null);
      target.btRider = null;
      target.vDivider = null;
      callCustomerView.setOnClickListener(null);
      target.btCallCustomer = null;
      cancleView.setOnClickListener(null);
      target.btCancle = null;
    }
  }
}
