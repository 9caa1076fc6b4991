package com.dorronor.shbbiz.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorronor.shbbiz.R;

/** Shows the web page whose address comes in the "url" extra, titled by the page's own title. */
public class IdentifyWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        TextView title = findViewById(R.id.title_name);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String text) {
                title.setText(text);
            }
        });
        String url = getIntent().getStringExtra(urlExtra());
        if (url != null) {
            webView.loadUrl(url.trim());
        }
    }

    /** The name of the extra holding the address. */
    protected String urlExtra() {
        return "url";
    }
}
