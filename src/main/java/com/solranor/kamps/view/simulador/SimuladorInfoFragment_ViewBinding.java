package com.solranor.kamps.view.simulador;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;
import com.facebook.share.widget.ShareButton;

/**
 * Looks up shareInfoTextView and facebookShareButton by id. unbind() clears them.
 */
public class SimuladorInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here is how a repeated unbind is detected.
   */
  private SimuladorInfoFragment target;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type, so binding fails
   * at once instead of leaving null fields.
   */
  public SimuladorInfoFragment_ViewBinding(SimuladorInfoFragment target, View source) {
    this.target = target;

    target.shareInfoTextView = Utils.findRequiredViewAsType(source, R.id.shareInfoTextView, "field 'shareInfoTextView'", TextView.class);
    target.facebookShareButton = Utils.findRequiredViewAsType(source, R.id.facebookShareButton, "field 'facebookShareButton'", ShareButton.class);
  }

  @Override
  public void unbind() {
    SimuladorInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above rejects any later call.
    this.target = null;

    target.shareInfoTextView = null;
    target.facebookShareButton = null;
  }
}
