/*
 * Connects an AddTipDialog to its layout: it looks up each required view by id, casts it into the
 * dialog's fields and routes clicks on the confirm and cancel views to onViewClicked. The returned
 * unbinder keeps those two clickable views so it can remove their listeners later. bind must run
 * after the content view is set, as AddTipDialog.onCreate does.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.dorronor.shbbiz.R;

public class AddTipDialog$$ViewBinder<T extends com.dorronor.shbbiz.dialog.AddTipDialog> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    AddTipDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, quoting the field description, when the id is missing from the
    // layout, and castView throws when the view has the wrong type.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.etMsg = finder.castView(finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'"), R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.confirmView = view;
    // The debouncing listener ignores a click that follows too closely on one already handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.heshi.waimaibiz.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, com.heshi.waimaibiz.R.id.tv_cancel, "field 'tvCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = finder.castView(finder.findRequiredView(source, com.heshi.waimaibiz.R.id.tv_price, "field 'tvPrice'"), com.heshi.waimaibiz.R.id.tv_price, "field 'tvPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.dialog.AddTipDialog> implements Unbinder {
    private T target;

    View confirmView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws; the target is dropped after clearing so this unbinder no longer
      // holds the dialog.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * After this the dialog's view fields are null and its confirm and cancel views no longer call
     * back into it.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.etMsg = null;
      confirmView.setOnClickListener(null);
      target.tvConfirm = null;
      cancelView.setOnClickListener(null);
      target.tvCancel = null;
      target.tvPrice = null;
    }
  }
}
