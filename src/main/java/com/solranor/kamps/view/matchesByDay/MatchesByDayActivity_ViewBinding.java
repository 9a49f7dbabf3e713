/*
 * Wires MatchesByDayActivity's three date labels to the layout and routes their input to the
 * activity. The constructor finds each label and stores it both in the activity's field and in its
 * own currentView, previousView or nextView. It then attaches listeners that call current, next or
 * previous, longNext or longPrevious, and touchNext or touchPrevious. unbind reverses all of this
 * once; a second call throws.
 */
package com.solranor.kamps.view.matchesByDay;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class MatchesByDayActivity_ViewBinding implements Unbinder {
  private MatchesByDayActivity target;

  private View currentView;
  private View previousView;
  private View nextView;

  /**
   * findRequiredView throws if an id is missing from the layout, naming the field and methods in
   * the message. The previous and next labels each get three listeners, so a long press can start
   * auto-stepping and the touch listener can stop it.
   */
  @SuppressLint("ClickableViewAccessibility")
  public MatchesByDayActivity_ViewBinding(MatchesByDayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.currentTextView, "field 'currentTextView' and method 'current'");
    target.currentTextView = Utils.castView(view, R.id.currentTextView, "field 'currentTextView'", TextView.class);
    currentView = view;
    view.setOnClickListener(new CurrentDayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.previousTextView, "field 'previousTextView', method 'previous', method 'longPrevious', and method 'touchPrevious'");
    target.previousTextView = Utils.castView(view, R.id.previousTextView, "field 'previousTextView'", TextView.class);
    previousView = view;
    view.setOnClickListener(new PreviousDayClickListener(this, target));
    view.setOnLongClickListener(new PreviousLongClickListener(this, target));
    view.setOnTouchListener(new PreviousTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.nextTextView, "field 'nextTextView', method 'next', method 'longNext', and method 'touchNext'");
    target.nextTextView = Utils.castView(view, R.id.nextTextView, "field 'nextTextView'", TextView.class);
    nextView = view;
    view.setOnClickListener(new NextDayClickListener(this, target));
    view.setOnLongClickListener(new NextLongClickListener(this, target));
    view.setOnTouchListener(new NextTouchListener(this, target));
  }

  @Override
  public void unbind() {
    MatchesByDayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentTextView = null;
    target.previousTextView = null;
    target.nextTextView = null;

    // Listeners are removed through the binding's own view references, because the activity's
    // fields were already nulled above. Afterward the views no longer hold listeners that point to
    // the activity.
    currentView.setOnClickListener(null);
    currentView = null;
    previousView.setOnClickListener(null);
    previousView.setOnLongClickListener(null);
    previousView.setOnTouchListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView.setOnLongClickListener(null);
    nextView.setOnTouchListener(null);
    nextView = null;
  }
}
