// Stand-in for me.nereo:multi_image_selector's MultiImageSelector (not served): starts the picture
// picker for a result.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {
    private int count = 9;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /** Several pictures may be ticked, up to count; the picker's one mode here. */
    public MultiImageSelector multi() {
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        activity.startActivityForResult(intent, requestCode);
    }
}
