// Stand-in for ClassicsHeader of com.scwang.smartrefresh.layout (not served): the text header a
// SmartRefreshLayout shows above its content while it is pulled and while it refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** How far the content must be pulled to start a refresh. */
    public int triggerHeight() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void show(boolean refreshing, boolean past) {
        setText(refreshing ? "正在刷新..." : past ? "释放立即刷新" : "下拉可以刷新");
    }
}
