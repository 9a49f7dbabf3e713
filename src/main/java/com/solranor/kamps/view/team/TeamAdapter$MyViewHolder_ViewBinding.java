package com.solranor.kamps.view.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

/**
 * Looks up the row root as a plain View, plus the typed icon and label. unbind() clears all three.
 */
public class TeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.MyViewHolder target;

  public TeamAdapter$MyViewHolder_ViewBinding(TeamAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.simpleTeamRowView = Utils.findRequiredView(source, R.id.simpleTeamRowView, "field 'simpleTeamRowView'");
    target.iconTimeInRow = Utils.findRequiredViewAsType(source, R.id.iconTimeInRow, "field 'iconTimeInRow'", ImageView.class);
    target.timeDisplayableText = Utils.findRequiredViewAsType(source, R.id.timeDisplayableText, "field 'timeDisplayableText'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamAdapter.MyViewHolder target = this.target;
    // A second unbind() call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTeamRowView = null;
    target.iconTimeInRow = null;
    target.timeDisplayableText = null;
  }
}
