package com.solranor.kamps.view.scorer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.solranor.kamps.R;

/**
 * Looks up the five row views of ScorerAdapter.MyViewHolder by id and assigns them to its fields.
 * a() sets them back to null.
 */
public class ScorerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScorerAdapter.MyViewHolder target;

  public ScorerAdapter$MyViewHolder_ViewBinding(ScorerAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.jogadorIconRow = c_2.b(source, R.id.jogadorIconRow, "field 'jogadorIconRow'", ImageView.class);
    target.jogadorTeamImageView = c_2.b(source, R.id.jogadorTeamImageView, "field 'jogadorTeamImageView'", ImageView.class);
    target.jogadorNome = c_2.b(source, R.id.jogadorNome, "field 'jogadorNome'", TextView.class);
    target.jogadorPosicaoTime = c_2.b(source, R.id.jogadorPosicaoTime, "field 'jogadorPosicaoTime'", TextView.class);
    target.jogadorTotalGols = c_2.b(source, R.id.jogadorTotalGols, "field 'jogadorTotalGols'", TextView.class);
  }

  @Override
  public void a() {
    ScorerAdapter.MyViewHolder target = this.target;
    // a() may run only once per binding. A second call throws IllegalStateException.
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
