/*
 * Binds the swipe container and WebView of a MyWebView from its content view. unbind nulls both
 * fields and the target, so a second unbind throws.
 */
package com.solranor.kamps.view.common;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class MyWebView_ViewBinding implements Unbinder {
  private MyWebView target;

  public MyWebView_ViewBinding(MyWebView target, View source) {
    this.target = target;

    // The field swipe_container is looked up by the id swipeContainer.
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipe_container'", SwipeRefreshLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MyWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_container = null;
    target.webview = null;
  }
}
