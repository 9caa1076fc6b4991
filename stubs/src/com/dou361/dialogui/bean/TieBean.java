// Stand-in for com.dou361.dialogui.bean.TieBean of the DialogUI library (com.dou361:dialogui), which
// no registry serves: one row of a sheet, as the app uses it.
package com.dou361.dialogui.bean;

/** One sheet row: its title. */
public class TieBean {
    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
