/*
 * Looks up the fragment's recycler, empty text and progress bar by id in the inflated layout, and
 * sets them to null on unbind. This object is the Unbinder that ButterKnife.bind returns in
 * onCreateView, so it is unbound exactly once per view, in onDestroyView.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class EscalacaoMatchFieldFragment_ViewBinding implements Unbinder {
  private EscalacaoMatchFieldFragment target;

  public EscalacaoMatchFieldFragment_ViewBinding(EscalacaoMatchFieldFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    target.emptyProgressBar = Utils.findRequiredViewAsType(source, R.id.emptyProgressBar, "field 'emptyProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EscalacaoMatchFieldFragment target = this.target;
    // Calling unbind twice throws here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyTextView = null;
    target.emptyProgressBar = null;
  }
}
