// Stand-in for com.dou361.dialogui.listener.DialogUIItemListener of the DialogUI library
// (com.dou361:dialogui), which no registry serves: the sheet's callbacks, as the app uses them.
package com.dou361.dialogui.listener;

/** Told which sheet row was tapped, or that the bottom button was. */
public interface DialogUIItemListener {
    void onItemClick(CharSequence text, int position);

    void onBottomBtnClick();
}
