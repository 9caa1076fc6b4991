/*
 * Screen holding only the title bar, titled by R.string.店铺相册; back closes it.
 */
package com.dorronor.shbbiz.activity;

import com.dorronor.shbbiz.R;

public class EviAlbumActivity extends TitleOnlyActivity {
    public EviAlbumActivity() {
        super(R.string.店铺相册);
    }
}
