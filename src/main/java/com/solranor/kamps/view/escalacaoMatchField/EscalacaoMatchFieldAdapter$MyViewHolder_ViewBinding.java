/*
 * Sets the player row's four views on the holder's fields, looked up by id in the inflated row,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's binary name with _ViewBinding appended. A required lookup fails at once if a
 * view is missing or has the wrong type.
 */
package com.solranor.kamps.view.escalacaoMatchField;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

public class EscalacaoMatchFieldAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private EscalacaoMatchFieldAdapter.MyViewHolder target;

  public EscalacaoMatchFieldAdapter$MyViewHolder_ViewBinding(EscalacaoMatchFieldAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerTeamImageView = Utils.findRequiredViewAsType(source, R.id.playerTeamImageView, "field 'playerTeamImageView'", ImageView.class);
    target.playerGoalImageView = Utils.findRequiredViewAsType(source, R.id.playerGoalImageView, "field 'playerGoalImageView'", ImageView.class);
    target.playerNameTextView = Utils.findRequiredViewAsType(source, R.id.playerNameTextView, "field 'playerNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EscalacaoMatchFieldAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImageView = null;
    target.playerTeamImageView = null;
    target.playerGoalImageView = null;
    target.playerNameTextView = null;
  }
}
