// Stand-in for SmartRefreshLayout of com.scwang.smartrefresh.layout (the old package, not served):
// a small pull-to-refresh around one content view. Pulling the content down past the header's
// height while it is scrolled to the top starts a refresh; finishRefresh() folds the header away.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartRefreshLayout extends LinearLayout {
    private final int touchSlop;
    private ClassicsHeader header;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private OnRefreshListener listener;
    private float downY;
    private int pulled;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    /** This stand-in has no footer, so loading more never starts whatever the flag. */
    public void setEnableLoadMore(boolean enable) {
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Folds the header away at once, where the library animates it closed.
     */
    public void finishRefresh() {
        refreshing = false;
        showHeader(0);
    }

    private boolean canPull() {
        // Without setRefreshHeader no pull ever starts here, unlike the library, which falls back
        // to a default header.
        return enableRefresh && !refreshing && header != null;
    }

    private void showHeader(int height) {
        if (header == null) return;
        header.getLayoutParams().height = height;
        header.show(refreshing, height >= header.triggerHeight());
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getChildAt(getChildCount() - 1);
            return event.getY() - downY > touchSlop && !content.canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPull()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pulled = Math.max(0, (int) (event.getY() - downY) / 2);
                showHeader(pulled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refreshing = pulled >= header.triggerHeight();
                showHeader(refreshing ? header.triggerHeight() : 0);
                pulled = 0;
                if (refreshing && listener != null) listener.onRefresh(this);
                return true;
        }
        return false;
    }

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }
}
