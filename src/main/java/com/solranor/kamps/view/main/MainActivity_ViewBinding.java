/*
 * Connects MainActivity's fields to views in the inflated layout and routes clicks on five views
 * to the activity. The constructor looks up each view by id and fails with the quoted description
 * if a required view is missing or of the wrong type. It also keeps each clicked view so unbind
 * can later clear its listener. unbind nulls the activity's view fields, detaches every click
 * listener and may run only once.
 */
package com.solranor.kamps.view.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private MainActivity target;

  /**
   * No activity field points to this view; it is kept here only so unbind can remove its click
   * listener.
   */
  private View currentKampLayoutView;

  private View moreKampsView;

  private View matchesByDayView;

  private View simulationsView;

  private View manageKampsView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.currentKampName = Utils.findRequiredViewAsType(source, R.id.currentKampName, "field 'currentKampName'", TextView.class);
    target.currentKampPhase = Utils.findRequiredViewAsType(source, R.id.currentKampPhase, "field 'currentKampPhase'", TextView.class);
    target.currentKampDate = Utils.findRequiredViewAsType(source, R.id.currentKampDate, "field 'currentKampDate'", TextView.class);
    target.drawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawerRecyclerView, "field 'drawerRecyclerView'", RecyclerView.class);
    // Fetched as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.manageKampsTextView, "field 'manageKampsTextView' and method 'manageKamps'");
    target.manageKampsTextView = Utils.castView(view, R.id.manageKampsTextView, "field 'manageKampsTextView'", TextView.class);
    manageKampsView = view;
    // The description pairs this view with the activity's manageKamps method, and the listener is
    // given both the binding and the activity.
    view.setOnClickListener(new ManageKampsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.more_kamps_text_view, "field 'moreKampsTextView' and method 'onMoreKampsClick'");
    target.moreKampsTextView = Utils.castView(view, R.id.more_kamps_text_view, "field 'moreKampsTextView'", TextView.class);
    moreKampsView = view;
    view.setOnClickListener(new MoreKampsClickListener(this, target));
    // currentKampLayout, simulationsTextView and matchesByDay only take clicks and are not stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.currentKampLayout, "method 'currentKampLayoutClicked'");
    currentKampLayoutView = view;
    view.setOnClickListener(new CurrentKampClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.simulationsTextView, "method 'simulations'");
    simulationsView = view;
    view.setOnClickListener(new SimulationsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matchesByDay, "method 'matchesByDay'");
    matchesByDayView = view;
    view.setOnClickListener(new MatchesByDayClickListener(this, target));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled so the activity no longer holds the views once unbound.
    target.pager = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.adView = null;
    target.mDrawerLayout = null;
    target.currentKampName = null;
    target.currentKampPhase = null;
    target.currentKampDate = null;
    target.drawerRecyclerView = null;
    target.manageKampsTextView = null;
    target.moreKampsTextView = null;

    // Listeners are removed before the references are dropped, since each listener was given the
    // activity.
    manageKampsView.setOnClickListener(null);
    manageKampsView = null;
    moreKampsView.setOnClickListener(null);
    moreKampsView = null;
    currentKampLayoutView.setOnClickListener(null);
    currentKampLayoutView = null;
    simulationsView.setOnClickListener(null);
    simulationsView = null;
    matchesByDayView.setOnClickListener(null);
    matchesByDayView = null;
  }
}
