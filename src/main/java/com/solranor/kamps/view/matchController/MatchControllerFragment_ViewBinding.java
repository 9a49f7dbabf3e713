/*
 * ButterKnife binding that finds the header, title and two arrow views in the inflated layout,
 * assigns them to the fragment's fields, and attaches the listeners that forward to the fragment's
 * handlers. It keeps its own references to the three listened views, so unbind can detach every
 * listener and null both sets of references. ButterKnife.bind in onCreateView creates it, and
 * onDestroyView calls unbind once.
 */
package com.solranor.kamps.view.matchController;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class MatchControllerFragment_ViewBinding implements Unbinder {
  private MatchControllerFragment target;

  private View rodadaView;

  private View previousRodadaView;

  private View nextRodadaView;

  @SuppressLint("ClickableViewAccessibility")
  public MatchControllerFragment_ViewBinding(MatchControllerFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every listed view must exist.
    target.rodadaHeader = Utils.findRequiredView(source, R.id.rodadaHeader, "field 'rodadaHeader'");
    View view;
    // The title view is also the tap target that syncs the list to the current round.
    view = Utils.findRequiredView(source, R.id.rodada, "field 'textViewRodada' and method 'rodadaClicked'");
    target.textViewRodada = Utils.castView(view, R.id.rodada, "field 'textViewRodada'", TextView.class);
    rodadaView = view;
    view.setOnClickListener(new RodadaClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.previousRodada, "field 'previousRodada', method 'previousRodadaClicked', method 'previousRodadaLongClicked', and method 'previousRodadaTouched'");
    target.previousRodada = Utils.castView(view, R.id.previousRodada, "field 'previousRodada'", TextView.class);
    previousRodadaView = view;
    view.setOnClickListener(new PreviousRodadaClickListener(this, target));
    view.setOnLongClickListener(new PreviousRodadaLongClickListener(this, target));
    // The touch listener works alongside the long-click listener. It returns false, so long
    // presses are still detected and only the release ends the repeat.
    view.setOnTouchListener(new PreviousRodadaTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.nextRodada, "field 'nextRodada', method 'nextRodadaClicked', method 'nextRodadaLongClicked', and method 'nextRodadaTouched'");
    target.nextRodada = Utils.castView(view, R.id.nextRodada, "field 'nextRodada'", TextView.class);
    nextRodadaView = view;
    view.setOnClickListener(new NextRodadaClickListener(this, target));
    view.setOnLongClickListener(new NextRodadaLongClickListener(this, target));
    view.setOnTouchListener(new NextRodadaTouchListener(this, target));
  }

  @Override
  public void unbind() {
    MatchControllerFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rodadaHeader = null;
    target.textViewRodada = null;
    target.previousRodada = null;
    target.nextRodada = null;

    rodadaView.setOnClickListener(null);
    rodadaView = null;
    previousRodadaView.setOnClickListener(null);
    previousRodadaView.setOnLongClickListener(null);
    previousRodadaView.setOnTouchListener(null);
    previousRodadaView = null;
    nextRodadaView.setOnClickListener(null);
    nextRodadaView.setOnLongClickListener(null);
    nextRodadaView.setOnTouchListener(null);
    nextRodadaView = null;
  }
}
