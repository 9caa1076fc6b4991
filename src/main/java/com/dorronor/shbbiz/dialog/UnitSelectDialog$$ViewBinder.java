/*
 * Attaches the unit picker dialog's views: a name label, two dividers, cancel and confirm text
 * views, and one option wheel. bind looks up each required view in the source, casts it where the
 * field is narrower than View, and assigns it to the target. Cancel and confirm get debouncing
 * listeners that call the dialog's onViewClicked. The returned unbinder holds those two views so
 * unbind can remove their listeners and then null all seven fields, once.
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

public class UnitSelectDialog$$ViewBinder<T extends UnitSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    // The dividers are plain View fields, so no cast is needed.
    target.divider1 = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.divider1, "field 'divider1'");
    target.divider2 = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.divider2, "field 'divider2'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm'");
    // Stored on the unbinder because unbind still needs this view after target.tvConfirm is
    // cleared.
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvOption = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_option, "field 'wvOption'"), com.dorronor.shbbiz.R.id.wv_option, "field 'wvOption'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UnitSelectDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind running on bindings that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.divider1 = null;
      target.divider2 = null;
      // Detaching the listeners stops clicks from reaching the dialog after its fields are gone.
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      target.wvOption = null;
    }
  }
}
