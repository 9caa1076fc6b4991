/*
 * Binds a TakeOrderFragment to its layout. bind fills listView, refreshLayout and llNoData from
 * views found by id, then makes the refresh button call onClick with itself as the argument. The
 * returned InnerUnbinder keeps the button, which the fragment has no field for, and undoes both
 * steps in unbind. Unbinding twice throws IllegalStateException.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TakeOrderFragment$$ViewBinder<T extends TakeOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        TakeOrderFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Lookup and cast are separate checks: an absent id and a view of the wrong class both
        // abort binding with an error quoting this description.
        target.listView = ((ListView) (finder.castView(finder.findRequiredView(source, R.id.list_view, "field \'listView\'"), R.id.list_view, "field \'listView\'")));
        target.refreshLayout = ((TwinklingRefreshLayout) (finder.castView(finder.findRequiredView(source, R.id.refresh, "field \'refreshLayout\'"), R.id.refresh, "field \'refreshLayout\'")));
        target.llNoData = ((LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field \'llNoData\'"), R.id.ll_no_data, "field \'llNoData\'")));
        unbinder.btRefresh = finder.findRequiredView(source, R.id.bt_refresh, "method \'onClick\'");
        // The debouncing listener ignores repeat taps until a re-enable step it posts to the view
        // has run, and only then calls doClick.
        unbinder.btRefresh.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an extended InnerUnbinder.
     */
    protected TakeOrderFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new TakeOrderFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends TakeOrderFragment> implements Unbinder {
        private T target;
        View btRefresh;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.listView = null;
            target.refreshLayout = null;
            target.llNoData = null;
            // The button reference lives only in the unbinder, so this is where its listener is
            // detached.
            this.btRefresh.setOnClickListener(null);
        }
    }
}
