/*
 * Wires the settings screen's views to SettingsActivity: the constructor looks up each required
 * view under the given root, writes three of them into the activity's fields, keeps every view in
 * a private field, and attaches listeners that forward events to activity methods. unbind()
 * reverses this by clearing those activity fields and every listener, and it succeeds only once
 * per binding. The root must already hold the inflated layout, or the first missing id throws.
 */
package com.solranor.kamps.view.adicionais;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solranor.kamps.R;

/**
 * Implements Unbinder so the holder can drop every view reference and listener with a single
 * unbind() call.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads null here as proof it already ran.
   */
  private SettingsActivity target;

  /**
   * Each private View field keeps a looked-up view so unbind() can detach its listener; all are
   * set in the constructor and cleared in unbind().
   */
  private View receiveNewsNotificationsView;

  private View updateView;

  private View chooseThemeSubtitleView;

  private View likeUsView;

  private View resetSettingsView;

  private View privacyView;

  private View clearDataView;

  private View updateSubtitleView;

  private View contactUsView;

  private View contactUsSubtitleView;

  private View rateUsView;

  private View shareView;

  private View otherAppsView;

  private View manageKampsView;

  private View simulationsView;

  private View chooseCurrentTeamView;

  private View aboutView;

  private View chooseThemeView;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, so a layout without this id fails here rather than later with a null.
    View view = Utils.findRequiredView(source, R.id.receiveNewsNotifications, "field 'receiveNewsNotifications' and method 'onReceiveNewsNotificationsChecked'");
    // castView checks the view is a Switch; any other widget under this id throws, naming the
    // field in the message.
    target.receiveNewsNotifications = Utils.castView(view, R.id.receiveNewsNotifications, "field 'receiveNewsNotifications'", Switch.class);
    this.receiveNewsNotificationsView = view;
    ((CompoundButton)view).setOnCheckedChangeListener(new ReceiveNewsNotificationsListener(this, target));
    // This view serves both as the activity's updateTextView field and as the updateConfig() click
    // target; the TextView cast happens before the listener is attached.
    view = Utils.findRequiredView(source, R.id.updateTextView, "field 'updateTextView' and method 'updateConfig'");
    target.updateTextView = Utils.castView(view, R.id.updateTextView, "field 'updateTextView'", TextView.class);
    this.updateView = view;
    view.setOnClickListener(new UpdateConfigListener(this, target));
    // The theme subtitle here and the theme title bound last both reach chooseTheme(), each
    // through its own listener instance.
    view = Utils.findRequiredView(source, R.id.chooseThemeSubtitleTextView, "field 'chooseThemeSubtitleTextView' and method 'chooseTheme'");
    target.chooseThemeSubtitleTextView = Utils.castView(view, R.id.chooseThemeSubtitleTextView, "field 'chooseThemeSubtitleTextView'", TextView.class);
    this.chooseThemeSubtitleView = view;
    view.setOnClickListener(new ChooseThemeSubtitleListener(this, target));
    // From here on, views bind only methods, so they stay plain View with no cast and nothing is
    // written to the activity.
    view = Utils.findRequiredView(source, R.id.likeUsTextView, "method 'likeUs'");
    this.likeUsView = view;
    view.setOnClickListener(new LikeUsListener(this, target));
    view = Utils.findRequiredView(source, R.id.resetSettingsTextView, "method 'resetSettings'");
    this.resetSettingsView = view;
    view.setOnClickListener(new ResetSettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.privacyTextView, "method 'privacy'");
    this.privacyView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clearDataTextView, "method 'clearData'");
    this.clearDataView = view;
    view.setOnClickListener(new ClearDataClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.updateSubtitleTextView, "method 'updateConfig'");
    this.updateSubtitleView = view;
    view.setOnClickListener(new UpdateConfigClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.contactUsTextView, "method 'contactUs'");
    this.contactUsView = view;
    view.setOnClickListener(new ContactUsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.contactUsSubtitleTextView, "method 'contactUs'");
    this.contactUsSubtitleView = view;
    view.setOnClickListener(new ContactUsListener(this, target));
    view = Utils.findRequiredView(source, R.id.rateUsTextView, "method 'rateUs'");
    this.rateUsView = view;
    view.setOnClickListener(new RateUsListener(this, target));
    view = Utils.findRequiredView(source, R.id.shareTextView, "method 'share'");
    this.shareView = view;
    view.setOnClickListener(new ShareListener(this, target));
    view = Utils.findRequiredView(source, R.id.otherAppsTextView, "method 'seeOtherApps'");
    this.otherAppsView = view;
    view.setOnClickListener(new SeeOtherAppsListener(this, target));
    view = Utils.findRequiredView(source, R.id.manageKampsTextView, "method 'manageKamps'");
    this.manageKampsView = view;
    view.setOnClickListener(new ManageKampsListener(this, target));
    view = Utils.findRequiredView(source, R.id.simulationsTextView, "method 'simulations'");
    this.simulationsView = view;
    view.setOnClickListener(new SimulationsListener(this, target));
    view = Utils.findRequiredView(source, R.id.chooseCurrentTeamTextView, "method 'chooseCurrentTeam'");
    this.chooseCurrentTeamView = view;
    view.setOnClickListener(new ChooseCurrentTeamListener(this, target));
    // The about view gets two listeners; the long-click result decides whether Android still
    // delivers a click after the press.
    view = Utils.findRequiredView(source, R.id.aboutTextView, "method 'about' and method 'aboutLongClick'");
    this.aboutView = view;
    view.setOnClickListener(new AboutListener(this, target));
    view.setOnLongClickListener(new AboutLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chooseThemeTextView, "method 'chooseTheme'");
    this.chooseThemeView = view;
    view.setOnClickListener(new ChooseThemeListener(this, target));
  }

  /**
   * Releases what the constructor set up; the first call succeeds and any later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    SettingsActivity settingsActivity = this.target;
    // target doubles as the bound flag: non-null means the constructor ran and unbind() has not.
    if (settingsActivity != null) {
      // Cleared first so a repeated call falls through to the exception below.
      this.target = null;
      // Nulling the activity's three view fields stops it holding views after unbinding; code
      // reading them afterwards sees null.
      settingsActivity.receiveNewsNotifications = null;
      settingsActivity.updateTextView = null;
      settingsActivity.chooseThemeSubtitleTextView = null;
      ((CompoundButton)this.receiveNewsNotificationsView).setOnCheckedChangeListener(null);
      // Each listener is removed before its view reference is dropped, because the view would
      // otherwise keep the listener, which holds both this binding and the activity.
      this.receiveNewsNotificationsView = null;
      this.updateView.setOnClickListener(null);
      this.updateView = null;
      this.chooseThemeSubtitleView.setOnClickListener(null);
      this.chooseThemeSubtitleView = null;
      this.likeUsView.setOnClickListener(null);
      this.likeUsView = null;
      this.resetSettingsView.setOnClickListener(null);
      this.resetSettingsView = null;
      this.privacyView.setOnClickListener(null);
      this.privacyView = null;
      this.clearDataView.setOnClickListener(null);
      this.clearDataView = null;
      this.updateSubtitleView.setOnClickListener(null);
      this.updateSubtitleView = null;
      this.contactUsView.setOnClickListener(null);
      this.contactUsView = null;
      this.contactUsSubtitleView.setOnClickListener(null);
      this.contactUsSubtitleView = null;
      this.rateUsView.setOnClickListener(null);
      this.rateUsView = null;
      this.shareView.setOnClickListener(null);
      this.shareView = null;
      this.otherAppsView.setOnClickListener(null);
      this.otherAppsView = null;
      this.manageKampsView.setOnClickListener(null);
      this.manageKampsView = null;
      this.simulationsView.setOnClickListener(null);
      this.simulationsView = null;
      this.chooseCurrentTeamView.setOnClickListener(null);
      this.chooseCurrentTeamView = null;
      // Both the click and long-click listeners are cleared here, since this view is the only one
      // bound to two events.
      this.aboutView.setOnClickListener(null);
      this.aboutView.setOnLongClickListener(null);
      this.aboutView = null;
      this.chooseThemeView.setOnClickListener(null);
      this.chooseThemeView = null;
      return;
    }
    // Reached only when target is already null, meaning unbind() ran before.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
