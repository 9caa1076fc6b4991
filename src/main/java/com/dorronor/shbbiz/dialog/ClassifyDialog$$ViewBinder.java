/*
 * Connects a ClassifyDialog to its layout: a cancel view and a confirm view whose clicks both go
 * to onViewClicked, and the list view kept in rvList. The unbinder keeps the two clickable views
 * so their listeners can be removed on unbind. Each lookup throws if the id is missing from the
 * layout or the view has the wrong type.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.dorronor.shbbiz.R;

public class ClassifyDialog$$ViewBinder<T extends com.dorronor.shbbiz.dialog.ClassifyDialog> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    ClassifyDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
    unbinder.cancleView = view;
    // The debouncing listener ignores a click that follows too closely on one already handled, so
    // a double tap does not confirm or cancel twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list only gets a field, not a listener, so the unbinder keeps no reference to it.
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.dialog.ClassifyDialog> implements Unbinder {
    private T target;

    View cancleView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, and target is cleared so this unbinder no longer holds the dialog.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing both listeners stops clicks from calling into the dialog after its fields are set
     * to null.
     */
    protected void unbind(T target) {
      cancleView.setOnClickListener(null);
      target.tvCancle = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.rvList = null;
    }
  }
}
