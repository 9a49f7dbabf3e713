/*
 * Finds the activity's five views by id in the given root view and assigns them to its fields.
 * ButterKnife's findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * clears all five fields again.
 */
package com.solranor.kamps.view.matchDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  private MatchDetailActivity target;

  public MatchDetailActivity_ViewBinding(MatchDetailActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout set in onCreate. The quoted text names the field in the
    // error raised when its view is absent.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MatchDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind on the same binding throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.pager = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
