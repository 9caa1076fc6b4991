/*
 * Binds a SendOrderFragment to its layout. bind fills the fragment's listView, refreshLayout and
 * llNoData fields from views found by id, then routes taps on the refresh button to the fragment's
 * onClick, passing the tapped view. The InnerUnbinder it returns keeps that button so unbind can
 * null the fields and detach the listener. unbind works once per bind.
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

public class SendOrderFragment$$ViewBinder<T extends SendOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SendOrderFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // A missing id or a view of another type stops binding with an error that quotes this
        // field description.
        target.listView = ((ListView) (finder.castView(finder.findRequiredView(source, R.id.list_view, "field \'listView\'"), R.id.list_view, "field \'listView\'")));
        target.refreshLayout = ((TwinklingRefreshLayout) (finder.castView(finder.findRequiredView(source, R.id.refresh, "field \'refreshLayout\'"), R.id.refresh, "field \'refreshLayout\'")));
        target.llNoData = ((LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field \'llNoData\'"), R.id.ll_no_data, "field \'llNoData\'")));
        // The button is stored on the unbinder rather than on the fragment, which has no field for
        // it.
        unbinder.btRefresh = finder.findRequiredView(source, R.id.bt_refresh, "method \'onClick\'");
        unbinder.btRefresh.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // DebouncingOnClickListener ignores further taps until a re-enable step it posts
                // to the view has run, and only then reaches doClick, which hands the button
                // itself to onClick.
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected SendOrderFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SendOrderFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SendOrderFragment> implements Unbinder {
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
            // Cleared after the fields are nulled, so a later unbind call throws instead of
            // touching the views again.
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
