/*
 * Loads the "url" extra into a full-screen WebView with JavaScript on. The plain WebViewClient
 * keeps followed links inside this view instead of handing them to another app.
 */
package com.dorrato.stylebook;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra. Links open inside it.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(getIntent().getStringExtra("url"));
        setContentView(web);
    }
}
