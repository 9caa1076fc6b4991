/*
 * Binds a SearchCompletedFragment to its layout. bind looks up the list, the refresh layout and
 * the empty-state container by id and stores them in the fragment's fields. It then wires the
 * refresh button to the fragment's no-argument onViewClicked. The returned InnerUnbinder keeps the
 * button view, which the fragment has no field for, so that unbind can later clear the three
 * fields and drop the click listener.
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

public class SearchCompletedFragment$$ViewBinder<T extends SearchCompletedFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SearchCompletedFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is absent, and castView fails when the view is not a
        // ListView; the quoted text names the field in that error.
        target.listView = ((ListView) (finder.castView(finder.findRequiredView(source, R.id.list_view, "field \'listView\'"), R.id.list_view, "field \'listView\'")));
        target.refreshLayout = ((TwinklingRefreshLayout) (finder.castView(finder.findRequiredView(source, R.id.refresh, "field \'refreshLayout\'"), R.id.refresh, "field \'refreshLayout\'")));
        target.llNoData = ((LinearLayout) (finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field \'llNoData\'"), R.id.ll_no_data, "field \'llNoData\'")));
        // Only the unbinder holds this button, so this is the reference unbind uses to remove the
        // listener.
        unbinder.btRefresh = finder.findRequiredView(source, R.id.bt_refresh, "method \'onViewClicked\'");
        unbinder.btRefresh.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The tapped view is not forwarded, because the fragment's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected SearchCompletedFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SearchCompletedFragment$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SearchCompletedFragment> implements Unbinder {
        private T target;
        View btRefresh;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call ends here, because the first one sets target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(target);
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
