/*
 * Wires the printer settings screen's views to a BluPrintSetActivity with ButterKnife. bind looks
 * up each required view in source and stores the title and counter text views in the activity's
 * fields. It routes clicks on the back, minus and plus views to the activity's onClick through
 * debouncing listeners. Those three clicked views are kept on the InnerUnbinder that bind returns,
 * so that unbind can later null the two fields and detach the listeners.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.heshi.waimaibiz.R;

public class BluPrintSetActivity$$ViewBinder<T extends BluPrintSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.printer_num, "field 'printerNum'");
    target.printerNum = finder.castView(view, com.dorronor.shbbiz.R.id.printer_num, "field 'printerNum'");
    // title_back comes from the com.heshi.waimaibiz resource class, while printer_num, printer_sub
    // and printer_add come from com.dorronor.shbbiz. Each lookup must find its view, and the
    // quoted text describes which binding was being made.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.printer_sub, "method 'onClick'");
    unbinder.printerSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.printer_add, "method 'onClick'");
    unbinder.printerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates the unbinder used by {@link #bind(Finder, T, Object)}. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Simplifies implementing {@link Unbinder} for custom view bindings. Invoked in
   * {@link #bind(Finder, T, Object)}, the value returned by {@link #createUnbinder(T)} will be
   * used as the returned value from {@link #bind(Finder, T, Object)}.
   */
  protected static class InnerUnbinder<T extends BluPrintSetActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    View titleBackView;

    View printerSubView;

    View printerAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching views whose
      // listeners were already removed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.printerNum = null;

      // The views recorded during bind are the only handles for removing these listeners, because
      // the activity keeps no fields for the three clicked views.
      titleBackView.setOnClickListener(null);
      printerSubView.setOnClickListener(null);
      printerAddView.setOnClickListener(null);
    }
  }
}
