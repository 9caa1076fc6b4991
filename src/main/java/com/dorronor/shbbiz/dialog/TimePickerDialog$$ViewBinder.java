/*
 * Wires the time-range dialog's layout to its fields: the cancel and confirm text views, and four
 * wheels that hold the start and end hour and minute. bind finds each required view in the source,
 * casts it to the field type and assigns it. It also hooks cancel and confirm to the dialog's
 * onViewClicked through debouncing listeners. The returned unbinder keeps the two clickable views
 * so unbind can detach their listeners before nulling all six fields; it works once and then
 * throws.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.heshi.waimaibiz.R;

public class TimePickerDialog$$ViewBinder<T extends TimePickerDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so every view
    // bound here must exist in the dialog layout.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // Kept so that unbind can clear this listener after target.tvCancel is gone.
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wheels only get their fields here; the dialog sets their adapters and selection
    // listeners after binding.
    target.wvHour1 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_hour1, "field 'wvHour1'"), com.dorronor.shbbiz.R.id.wv_hour1, "field 'wvHour1'");
    target.wvMinute1 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_minute1, "field 'wvMinute1'"), com.dorronor.shbbiz.R.id.wv_minute1, "field 'wvMinute1'");
    target.wvHour2 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_hour2, "field 'wvHour2'"), com.dorronor.shbbiz.R.id.wv_hour2, "field 'wvHour2'");
    target.wvMinute2 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_minute2, "field 'wvMinute2'"), com.dorronor.shbbiz.R.id.wv_minute2, "field 'wvMinute2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimePickerDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Clearing target after the first unbind makes any later call fail fast.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.wvHour1 = null;
      target.wvMinute1 = null;
      target.wvHour2 = null;
      target.wvMinute2 = null;
    }
  }
}
