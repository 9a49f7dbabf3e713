/*
 * An activity that shows one page in a WebView, taking the address from the "URL" extra that
 * newIntent sets. onCreate injects networkChecker and tracker, binds the webview and swipe
 * container, turns on JavaScript and hands page events to WebPageViewClient, which stops the
 * spinner started here. Pull-to-refresh reloads the page only when the network is connected.
 */
package com.solranor.kamps.view.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import app.analytics.AnalyticsTracker;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.network.ConnectionManager;

public class MyWebView extends BaseActivity {

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ((MyApp) getApplication()).getApplicationComponent().inject(this);
        ViewUtils.setupToolbar(this);
        ButterKnife.bind(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebPageViewClient(this));
        String url = getIntent().getStringExtra("URL");
        if (!TextUtils.isEmpty(url)) {
            // The spinner starts before loading; WebPageViewClient stops it when the page finishes
            // or when the main frame fails.
            swipe_container.setRefreshing(true);
            webview.loadUrl(url);
        }
        else {
            Toast.makeText(getBaseContext(), getString(R.string.errorLoadWebPage), Toast.LENGTH_LONG).show();
        }
        // This runs whether or not url is present, so an empty or null url is logged too.
        tracker.logViewUrl(url);
        setupSwipeRefresh();
    }

    private void setupSwipeRefresh() {
        ViewUtils.setRefreshColors(swipe_container);
        swipe_container.setOnRefreshListener(() -> {
            if (networkChecker.isNetworkConnected()) {
                webview.reload();
            }
            else {
                Toast.makeText(getBaseContext(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                // Without this line, the spinner that the swipe started would keep turning,
                // because no reload happens.
                swipe_container.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    WebView webview;
    SwipeRefreshLayout swipe_container;

    ConnectionManager networkChecker;
    AnalyticsTracker tracker;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, MyWebView.class);
        intent.putExtra("URL", url);
        return intent;
    }
}
