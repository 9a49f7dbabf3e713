/*
 * Connects TeamComparatorFragment's twenty TextView fields to the views of its inflated layout.
 * The constructor looks up each view by id in the given root and assigns it. unbind later clears
 * every field and the stored target. As a result, the binding can be released only once, and the
 * fragment keeps no views after its view is destroyed.
 */
package com.solranor.kamps.view.matchDetail.teamComparator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class TeamComparatorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private TeamComparatorFragment target;

  public TeamComparatorFragment_ViewBinding(TeamComparatorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not a TextView.
    // A missing or changed view therefore fails at bind time, with the quoted field name in the
    // message, rather than later as a null reference.
    target.homePosition = Utils.findRequiredViewAsType(source, R.id.homePosition, "field 'homePosition'", TextView.class);
    target.awayPosition = Utils.findRequiredViewAsType(source, R.id.awayPosition, "field 'awayPosition'", TextView.class);
    target.homePoints = Utils.findRequiredViewAsType(source, R.id.homePoints, "field 'homePoints'", TextView.class);
    target.awayPoints = Utils.findRequiredViewAsType(source, R.id.awayPoints, "field 'awayPoints'", TextView.class);
    target.homeWins = Utils.findRequiredViewAsType(source, R.id.homeWins, "field 'homeWins'", TextView.class);
    target.awayWins = Utils.findRequiredViewAsType(source, R.id.awayWins, "field 'awayWins'", TextView.class);
    target.homeDraws = Utils.findRequiredViewAsType(source, R.id.homeDraws, "field 'homeDraws'", TextView.class);
    target.awayDraws = Utils.findRequiredViewAsType(source, R.id.awayDraws, "field 'awayDraws'", TextView.class);
    target.homeDefeats = Utils.findRequiredViewAsType(source, R.id.homeDefeats, "field 'homeDefeats'", TextView.class);
    target.awayDefeats = Utils.findRequiredViewAsType(source, R.id.awayDefeats, "field 'awayDefeats'", TextView.class);
    target.homeGoalsPro = Utils.findRequiredViewAsType(source, R.id.homeGoalsPro, "field 'homeGoalsPro'", TextView.class);
    target.awayGoalsPro = Utils.findRequiredViewAsType(source, R.id.awayGoalsPro, "field 'awayGoalsPro'", TextView.class);
    target.homeGoalsCon = Utils.findRequiredViewAsType(source, R.id.homeGoalsCon, "field 'homeGoalsCon'", TextView.class);
    target.awayGoalsCon = Utils.findRequiredViewAsType(source, R.id.awayGoalsCon, "field 'awayGoalsCon'", TextView.class);
    target.homeSG = Utils.findRequiredViewAsType(source, R.id.homeSG, "field 'homeSG'", TextView.class);
    target.awaySG = Utils.findRequiredViewAsType(source, R.id.awaySG, "field 'awaySG'", TextView.class);
    target.homeAp = Utils.findRequiredViewAsType(source, R.id.homeAp, "field 'homeAp'", TextView.class);
    target.awayAp = Utils.findRequiredViewAsType(source, R.id.awayAp, "field 'awayAp'", TextView.class);
    target.homeVariation = Utils.findRequiredViewAsType(source, R.id.homeVariation, "field 'homeVariation'", TextView.class);
    target.awayVariation = Utils.findRequiredViewAsType(source, R.id.awayVariation, "field 'awayVariation'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamComparatorFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling every field lets the destroyed views be collected while the fragment object lives
    // on, and any use of a field after onDestroyView shows up as a null reference.
    target.homePosition = null;
    target.awayPosition = null;
    target.homePoints = null;
    target.awayPoints = null;
    target.homeWins = null;
    target.awayWins = null;
    target.homeDraws = null;
    target.awayDraws = null;
    target.homeDefeats = null;
    target.awayDefeats = null;
    target.homeGoalsPro = null;
    target.awayGoalsPro = null;
    target.homeGoalsCon = null;
    target.awayGoalsCon = null;
    target.homeSG = null;
    target.awaySG = null;
    target.homeAp = null;
    target.awayAp = null;
    target.homeVariation = null;
    target.awayVariation = null;
  }
}
