/*
 * Connects a PriceDescDialog to its layout: it stores the vertical container in a field and gives
 * the close view a click listener that calls the dialog's no-argument onViewClicked. The close
 * view gets no field, so the unbinder keeps it to remove the listener later.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.dorronor.shbbiz.R;

public class PriceDescDialog$$ViewBinder<T extends com.dorronor.shbbiz.dialog.PriceDescDialog> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    PriceDescDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.llContainerVertical = finder.castView(finder.findRequiredView(source, R.id.ll_container_vertical, "field 'llContainerVertical'"), R.id.ll_container_vertical, "field 'llContainerVertical'");
    // The description mentions only the method, since this view is looked up just to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    unbinder.closeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the dialog's handler takes no argument.
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.dialog.PriceDescDialog> implements Unbinder {
    private T target;

    View closeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; target is cleared afterwards so the dialog can be released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the container field is cleared, and the close view just loses its listener, as the
     * dialog has no field for it.
     */
    protected void unbind(T target) {
      target.llContainerVertical = null;
      closeView.setOnClickListener(null);
    }
  }
}
