/*
 * Binds the four list widgets of a MyListFragment from an inflated root view, then clears them
 * again on unbind. The constructor looks up each view by id and assigns it to the matching field.
 * unbind nulls those fields and the target, so a second unbind throws.
 */
package com.solranor.kamps.view.common;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class MyListFragment_ViewBinding implements Unbinder {
    private MyListFragment target;

    public MyListFragment_ViewBinding(MyListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names this field in the message.
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
        target.emptyProgressBar = Utils.findRequiredViewAsType(source, R.id.emptyProgressBar, "field 'emptyProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MyListFragment target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeContainer = null;
        target.recyclerView = null;
        target.emptyTextView = null;
        target.emptyProgressBar = null;
    }
}
