/*
 * Binds a ShopManagerFragment to its layout. bind stores two text views, eight image tiles, a
 * SmartRefreshLayout and a constraint Group in the fragment's fields. Each tile, plus an account
 * view the fragment keeps no field for, gets a debounced listener that passes the tapped view to
 * onViewClicked, which branches on its id. The returned InnerUnbinder holds those nine clickable
 * views so unbind can detach every listener and null every field. A second unbind throws.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ShopManagerFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvTurnover = ((TextView) (finder.castView(finder.findRequiredView(source, R.id.tv_turnover, "field \'tvTurnover\'"), R.id.tv_turnover, "field \'tvTurnover\'")));
        target.tvOrderCount = ((TextView) (finder.castView(finder.findRequiredView(source, R.id.tv_order_count, "field \'tvOrderCount\'"), R.id.tv_order_count, "field \'tvOrderCount\'")));
        // One local is reused for each tile because each is both a field and a click source. It is
        // looked up once, cast for the field, kept for the unbinder, and then given a listener.
        View view;
        // The description names both the field and the method, so the error for a missing view
        // reports both uses.
        view = finder.findRequiredView(source, R.id.iv_waimai, "field \'ivWaimai\' and method \'onViewClicked\'");
        target.ivWaimai = ((ImageView) (finder.castView(view, R.id.iv_waimai, "field \'ivWaimai\'")));
        // Held apart from target.ivWaimai so the unbinder can still reach the view to detach its
        // listener.
        unbinder.waimaiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every tile shares this handler; the fragment tells the tiles apart by the id of
                // p0.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tangshi, "field \'ivTangshi\' and method \'onViewClicked\'");
        target.ivTangshi = ((ImageView) (finder.castView(view, R.id.iv_tangshi, "field \'ivTangshi\'")));
        unbinder.tangshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_time, "field \'ivTime\' and method \'onViewClicked\'");
        target.ivTime = ((ImageView) (finder.castView(view, R.id.iv_time, "field \'ivTime\'")));
        unbinder.timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_activity, "field \'ivActivity\' and method \'onViewClicked\'");
        target.ivActivity = ((ImageView) (finder.castView(view, R.id.iv_activity, "field \'ivActivity\'")));
        unbinder.activityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_evaluation, "field \'ivEvaluation\' and method \'onViewClicked\'");
        target.ivEvaluation = ((ImageView) (finder.castView(view, R.id.iv_evaluation, "field \'ivEvaluation\'")));
        unbinder.evaluationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_delivery, "field \'ivDelivery\' and method \'onViewClicked\'");
        target.ivDelivery = ((ImageView) (finder.castView(view, R.id.iv_delivery, "field \'ivDelivery\'")));
        unbinder.deliveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_duizhang, "field \'ivDuizhang\' and method \'onViewClicked\'");
        target.ivDuizhang = ((ImageView) (finder.castView(view, R.id.iv_duizhang, "field \'ivDuizhang\'")));
        unbinder.duizhangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_history, "field \'ivHistory\' and method \'onViewClicked\'");
        target.ivHistory = ((ImageView) (finder.castView(view, R.id.iv_history, "field \'ivHistory\'")));
        unbinder.historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are plain field bindings with no click handling, so nothing of theirs goes
        // into the unbinder.
        target.srlRefresh = ((SmartRefreshLayout) (finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field \'srlRefresh\'"), R.id.srl_refresh, "field \'srlRefresh\'")));
        target.groupTangShi = ((Group) (finder.castView(finder.findRequiredView(source, R.id.group_tang_shi, "field \'groupTangShi\'"), R.id.group_tang_shi, "field \'groupTangShi\'")));
        // The account view is a click source only: the fragment has no field for it, so the
        // unbinder is its only holder.
        unbinder.accountView = finder.findRequiredView(source, R.id.iv_account, "method \'onViewClicked\'");
        unbinder.accountView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to hand back an extended InnerUnbinder.
     */
    protected ShopManagerFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ShopManagerFragment$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Keeps the bound fragment until unbind, plus one view field for each of the nine listeners
     * set in bind.
     */
    protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
        private T target;
        View waimaiView;
        View tangshiView;
        View timeView;
        View activityView;
        View evaluationView;
        View deliveryView;
        View duizhangView;
        View historyView;
        View accountView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Reached on a second unbind, since the first one sets target to null below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(target);
            this.target = null;
        }

        /**
         * Pairs each listener removal with the matching field. The text views, the refresh layout
         * and the group have only their fields cleared, because they got no listener.
         */
        protected void unbind(T target) {
            target.tvTurnover = null;
            target.tvOrderCount = null;
            this.waimaiView.setOnClickListener(null);
            target.ivWaimai = null;
            this.tangshiView.setOnClickListener(null);
            target.ivTangshi = null;
            this.timeView.setOnClickListener(null);
            target.ivTime = null;
            this.activityView.setOnClickListener(null);
            target.ivActivity = null;
            this.evaluationView.setOnClickListener(null);
            target.ivEvaluation = null;
            this.deliveryView.setOnClickListener(null);
            target.ivDelivery = null;
            this.duizhangView.setOnClickListener(null);
            target.ivDuizhang = null;
            this.historyView.setOnClickListener(null);
            target.ivHistory = null;
            target.srlRefresh = null;
            target.groupTangShi = null;
            // The account view has no fragment field, so only its listener is removed.
            this.accountView.setOnClickListener(null);
        }
    }
}
