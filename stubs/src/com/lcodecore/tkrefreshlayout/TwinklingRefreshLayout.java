/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout), which the registry does not
 * serve: a FrameLayout around one scrolling child; pulling down while the child is at its top
 * starts a refresh and tells the listener, finishRefreshing() ends it. Only the members the app
 * calls.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private float downY;
    private final int pullDistance;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Starts a refresh as a pull would. */
    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > 0
                && (child == null || !child.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - downY >= pullDistance) {
            startRefresh();
        }
        return true;
    }
}
