/*
 * Binds the activity's pager, tab strip and button to views found by id in the given root, and
 * clears them again on unbind.
 */
package com.solranor.kamps.view.kamp;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;
import com.google.android.material.tabs.TabLayout;

public class ManageKampsActivity_ViewBinding implements Unbinder {
  private ManageKampsActivity activity;

  public ManageKampsActivity_ViewBinding(ManageKampsActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these views fails at bind time.
    activity.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    activity.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override public void unbind() {
    ManageKampsActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity first means a second unbind hits the check above and throws.
    this.activity = null;

    target.pager = null;
    target.tabLayout = null;
    target.button = null;
  }
}
