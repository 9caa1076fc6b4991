/*
 * Binds ReminderFragment's list, refresh layout and no-data layout from source, and sends clicks
 * on bt_refresh to the fragment's onClick with the clicked view. The button is held only by the
 * returned unbinder, which clears its listener and nulls the three fields when unbind is called. A
 * second unbind throws, because target is nulled after the first.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class ReminderFragment$$ViewBinder<T extends ReminderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // No fragment field takes this view, so the description names only the handler; a missing id
    // still fails here.
    view = finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    unbinder.view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ReminderFragment> implements Unbinder {
    private T target;

    /**
     * Needed because the refresh button is reachable only through this field once bind returns.
     */
    View view2131296373;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target being null means unbind already ran, so the check turns a repeat into an
      // IllegalStateException.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Fields are nulled before the listener is removed; both steps run on every first unbind.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;
      view2131296373.setOnClickListener(null);
    }
  }
}
