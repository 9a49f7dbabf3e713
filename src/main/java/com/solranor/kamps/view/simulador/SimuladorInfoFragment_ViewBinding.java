package com.solranor.kamps.view.simulador;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.solranor.kamps.R;
import com.facebook.share.widget.ShareButton;

/**
 * Looks up shareInfoTextView and facebookShareButton by id. a() clears them.
 */
public class SimuladorInfoFragment_ViewBinding implements Unbinder {
  private SimuladorInfoFragment target;

  public SimuladorInfoFragment_ViewBinding(SimuladorInfoFragment target, View source) {
    this.target = target;

    target.shareInfoTextView = c_2.b(source, R.id.shareInfoTextView, "field 'shareInfoTextView'", TextView.class);
    target.facebookShareButton = c_2.b(source, R.id.facebookShareButton, "field 'facebookShareButton'", ShareButton.class);
  }

  @Override
  public void a() {
    SimuladorInfoFragment target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareInfoTextView = null;
    target.facebookShareButton = null;
  }
}
