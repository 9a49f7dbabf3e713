package com.solranor.kamps.view.scorer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

/**
 * Looks up the five row views of ScorerAdapter.MyViewHolder by id and assigns them to its fields.
 * unbind() sets them back to null.
 */
public class ScorerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScorerAdapter.MyViewHolder target;

  public ScorerAdapter$MyViewHolder_ViewBinding(ScorerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.jogadorIconRow = Utils.findRequiredViewAsType(source, R.id.jogadorIconRow, "field 'jogadorIconRow'", ImageView.class);
    target.jogadorTeamImageView = Utils.findRequiredViewAsType(source, R.id.jogadorTeamImageView, "field 'jogadorTeamImageView'", ImageView.class);
    target.jogadorNome = Utils.findRequiredViewAsType(source, R.id.jogadorNome, "field 'jogadorNome'", TextView.class);
    target.jogadorPosicaoTime = Utils.findRequiredViewAsType(source, R.id.jogadorPosicaoTime, "field 'jogadorPosicaoTime'", TextView.class);
    target.jogadorTotalGols = Utils.findRequiredViewAsType(source, R.id.jogadorTotalGols, "field 'jogadorTotalGols'", TextView.class);
  }

  @Override
  public void unbind() {
    ScorerAdapter.MyViewHolder target = this.target;
    // unbind() may run only once per binding. A second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails at the check above.
    this.target = null;

    target.jogadorIconRow = null;
    target.jogadorTeamImageView = null;
    target.jogadorNome = null;
    target.jogadorPosicaoTime = null;
    target.jogadorTotalGols = null;
  }
}
