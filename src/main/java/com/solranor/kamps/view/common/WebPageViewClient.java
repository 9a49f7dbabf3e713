/*
 * Reports page events from MyWebView's WebView back to the activity. A finished page stops the
 * swipe spinner, and a failed main-frame load shows an error toast and also stops it. The client
 * reaches the activity's swipe_container field directly, so that field must be bound before any
 * page event arrives.
 */
package com.solranor.kamps.view.common;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.solranor.kamps.R;

class WebPageViewClient extends WebViewClient {

    final MyWebView activity;

    WebPageViewClient(MyWebView activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // This also runs after a pull-to-refresh reload, which ends that swipe's spinner.
        activity.swipe_container.setRefreshing(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // This callback also fires for failed subresources, so only a failing main frame shows the
        // toast and stops the spinner.
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            Toast.makeText(activity.getBaseContext(), activity.getString(R.string.errorLoadWebPage), Toast.LENGTH_LONG).show();
            activity.swipe_container.setRefreshing(false);
        }
    }
}
