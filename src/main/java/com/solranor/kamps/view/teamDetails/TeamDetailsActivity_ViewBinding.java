/*
 * Binds and clears the activity's four view fields. The constructor finds toolbar, pager,
 * tabLayout and adView by id under the given root view and stores them in the activity, and unbind
 * sets them back to null. unbind works only once: the first call clears the activity reference, so
 * a second call throws IllegalStateException.
 */
package com.solranor.kamps.view.teamDetails;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class TeamDetailsActivity_ViewBinding implements Unbinder {
  private TeamDetailsActivity activity;

  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity activity, View view) {
    this.activity = activity;

    // Fails if the layout has no view with this id or the view has another type; the quoted field
    // name is used in that error message.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.pager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'pager'", ViewPager.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    activity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    TeamDetailsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
    activity.pager = null;
    activity.tabLayout = null;
    activity.adView = null;
  }
}
