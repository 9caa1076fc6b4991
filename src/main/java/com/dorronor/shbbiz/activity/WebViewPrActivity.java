package com.dorronor.shbbiz.activity;

/** The agreement pages of the sign-in screen: the web page whose address comes in "url_lzd". */
public class WebViewPrActivity extends IdentifyWebViewActivity {

    @Override
    protected String urlExtra() {
        return "url_lzd";
    }
}
