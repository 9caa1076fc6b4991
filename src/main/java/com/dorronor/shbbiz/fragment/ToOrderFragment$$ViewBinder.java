/*
 * Binds a ToOrderFragment to its layout. bind looks up a ListView, a TwinklingRefreshLayout and a
 * LinearLayout by id into the fragment's fields, and sends taps on the refresh button to
 * onClick(View). Its InnerUnbinder keeps the button so unbind can clear the three fields and
 * remove the listener. After that the unbinder refuses a second call.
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

public class ToOrderFragment$$ViewBinder<T extends ToOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ToOrderFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // If the layout lacks this id or holds another view type there, binding stops with an
        // error naming the field.
        target.listView = ((ListView) (finder.castView(finder.findRequiredView(source, R.id.list_view, "field \'listView\'"), R.id.list_view, "field \'listView\'")));
        target.refreshLayout = ((TwinklingRefreshLayout) (finder.castView(finder.findRequiredView(source, R.id.refresh, "field \'refreshLayout\'"), R.id.refresh, "field \'refreshLayout\'")));
        target.llNoData = ((LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field \'llNoData\'"), R.id.ll_no_data, "field \'llNoData\'")));
        // The method, not a field, is quoted because this view is bound only for its click.
        unbinder.btRefresh = finder.findRequiredView(source, R.id.bt_refresh, "method \'onClick\'");
        unbinder.btRefresh.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected ToOrderFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ToOrderFragment$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the bound fragment until unbind, plus the one view with a listener, which the fragment
     * keeps no field for.
     */
    protected static class InnerUnbinder<T extends ToOrderFragment> implements Unbinder {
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
            // Setting target to null is what makes a repeat unbind fail at the check above.
            this.target = null;
        }

        protected void unbind(T target) {
            target.listView = null;
            target.refreshLayout = null;
            target.llNoData = null;
            this.btRefresh.setOnClickListener(null);
        }
    }
}
