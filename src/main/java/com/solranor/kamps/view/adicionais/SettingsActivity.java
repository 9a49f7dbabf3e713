package com.solranor.kamps.view.adicionais;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsTracker;

import butterknife.ButterKnife;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

import com.solranor.kamps.MyApp;
import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.ClearEvent;
import com.solranor.kamps.ui.events.EmptyStateEvent;
import com.solranor.kamps.database2.ShareHelper;
import com.solranor.kamps.database2.ViewUtils;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.shortcuts.KampSyncManager;
import com.solranor.kamps.database.DatabaseCleaner;
import com.solranor.kamps.storage.preferences.AppPreferences;
import com.solranor.kamps.sync.SyncScheduler;
import com.solranor.kamps.view.common.BaseActivity;
import com.solranor.kamps.view.kamp.ManageKampsActivity;
import com.solranor.kamps.view.team.ChooseCurrentTeamActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Settings screen. Dialogs save preferences only on OK, and the news switch is disabled while its
 * value loads or saves.
 */
public class SettingsActivity extends BaseActivity {

	KampSyncManager cacheManager;
	SyncScheduler syncScheduler;
	ConfigRepository newsRepository;
	AppPreferences preferences;
	DatabaseCleaner storage;
	AnalyticsTracker analyticsTracker;
	
	TextView updateTextView;
	TextView chooseThemeSubtitleTextView;
	Switch receiveNewsNotifications;
	
	/**
	 * Holds the dialog's current selection between the item listener and the OK button. It is
	 * reloaded from preferences each time a dialog opens.
	 */
	private int updateChoice;
	private int themeChoice;
	/**
	 * Collects subscriptions so onStop can dispose them before views go away.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
		((MyApp) getApplication()).getApplicationComponent().inject(this);
        ViewUtils.setupToolbar(this);
		ButterKnife.bind(this);
		// Reads the injected preferences and writes the bound views, so it must stay after the
		// component injection and ButterKnife.
		refreshSettings();
	}
	
	private void refreshSettings() {
		//Background
		int value = preferences.getUpdateBackgroundConfig();
		// The stored code is the dialog index from updateConfig: 0 Wi-Fi, 1 Wi-Fi and 3G, 2 never.
		// Any other value displays as Wi-Fi.
		if(value == 2) updateTextView.setText(getString(R.string.updateInBackgroundNever));
		else if(value == 1) updateTextView.setText(getString(R.string.updateInBackgroundWifi3G));
		else updateTextView.setText(getString(R.string.updateInBackgroundWifi));
		//Notifications
		receiveNewsNotifications.setEnabled(false); //While is not loaded yet, prohibits the user from changing the state.
		// The switch stays disabled until a value arrives on the UI thread.
		Disposable disposable = newsRepository.getShowNewsInNotification()
			.subscribeOn(Schedulers.io()) //call in other thread
			.observeOn(AndroidSchedulers.mainThread()) //callback in UI thread
			.subscribe(result -> {
				// Checked while still disabled, so onReceiveNewsNotificationsChecked does not
				// write the loaded value back.
				receiveNewsNotifications.setChecked(result);
				receiveNewsNotifications.setEnabled(true); //Enable the switch again
			}, e -> {
				Timber.e(e);
				Toast.makeText(getBaseContext(), getString(R.string.sync_error), Toast.LENGTH_LONG).show();
			});
		//Adds the new disposable (this will be used to dispose it later in onStop).
		disposables.add(disposable);
		//Theme
		refreshThemeSummary();
	}

	private void refreshThemeSummary() {
		//Theme
		int theme = preferences.getThemeConfig();
		// The codes are the chooseTheme dialog indexes: 0 light, 1 dark. Unknown values fall back
		// to light.
		if(theme == 0) chooseThemeSubtitleTextView.setText(getString(R.string.themeLight));
		else if(theme == 1) chooseThemeSubtitleTextView.setText(getString(R.string.themeDark));
		else chooseThemeSubtitleTextView.setText(getString(R.string.themeLight)); //Se não encontrar nenhum, vamos usar light
	}
	
	public void chooseCurrentTeam() {
		startActivity(ChooseCurrentTeamActivity.newIntent(this));
	}
	
	public void updateConfig() {
		// The array order defines the stored codes, since the selected index is saved as is. For
		// example, picking the third entry stores 2, which shows as never.
		CharSequence[] updateOptions = new CharSequence[] {
			getString(R.string.updateInBackgroundWifi),
			getString(R.string.updateInBackgroundWifi3G),
			getString(R.string.updateInBackgroundNever)
		};
		//Selection
		updateChoice = preferences.getUpdateBackgroundConfig();
		//Dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
			R.style.MyDialogTheme
		);
		builder.setTitle(getString(R.string.updateInBackground));
		// Selecting an item only updates the field. Cancel leaves the saved preference untouched.
		builder.setSingleChoiceItems(updateOptions, updateChoice, (dialog, which) -> updateChoice = which);
		//"OK" button
		builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
			// Saved first, because refreshSettings rereads the preference to update the summary.
			preferences.setUpdateBackgroundConfig(updateChoice);
			syncScheduler.schedule();
			refreshSettings();
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}
	
	public void chooseTheme() {
		CharSequence[] themeOptions = new CharSequence[] {
			getString(R.string.themeLight),
			getString(R.string.themeDark)
		};
		//Selection
		themeChoice = preferences.getThemeConfig();
		//Dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
			R.style.MyDialogTheme
		);
		builder.setTitle(getString(R.string.chooseTheme));
		// The index is stored directly, so reordering themeOptions changes what 0 and 1 mean.
		builder.setSingleChoiceItems(themeOptions, themeChoice, (dialog, which) -> themeChoice = which);
		//"OK" button
		builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
			preferences.setThemeConfig(themeChoice);
			refreshThemeSummary();
			// Posted only after the new theme is saved.
			EventBus.getDefault().post(new ClearEvent());
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}
	
	public void rateUs() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        	// Reached only if startActivity did not throw, so the rating flag is set just when the
        	// store actually opened.
        	preferences.setUserPerformedRating(true);
        	analyticsTracker.logRateUs(true);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.not_found_app_in_market), Toast.LENGTH_SHORT).show();
        	analyticsTracker.logRateUs(false);
        }
	}

	public void privacy() {
		ShareHelper.openUrl(this, "https://privacy.example/privacypolicy.html");
	}

	public void likeUs() {
		Intent intent = ShareHelper.buildFacebookIntent(getPackageManager(), "https://www.facebook.com/example.apps");
		try {
			startActivity(intent);
			analyticsTracker.logLikeFacebook(true);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getBaseContext(), getString(R.string.error_start_activity), Toast.LENGTH_LONG).show();
			analyticsTracker.logLikeFacebook(false);
		}
	}

	public void share() {
		Intent intent = ViewUtils.createShareIntent(this);
		String text = "\n\n" + getString(R.string.recommend) + "\n";
		intent.putExtra(Intent.EXTRA_TEXT, text + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n");
		try {
			startActivity(intent);
			analyticsTracker.logShare(true);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, getString(R.string.error_start_activity), Toast.LENGTH_SHORT).show();
			analyticsTracker.logShare(false);
		}
	}

	public void seeOtherApps() {
		Uri uri = Uri.parse("market://search?q=pub:Example Studio");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
			analyticsTracker.logSeeOtherApps(true);
		} catch(ActivityNotFoundException ex) {
			//Se não tem instalado o play store.
			Toast.makeText(this, getString(R.string.not_found_app_in_market), Toast.LENGTH_SHORT).show();
			analyticsTracker.logSeeOtherApps(false);
		}
	}

	public void contactUs() {
		Intent sendEmail = new Intent(Intent.ACTION_SEND);
		// This MIME type limits the chooser to mail-capable apps.
		sendEmail.setType("message/rfc822");
		sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[] {"contact@apps.example"});
		sendEmail.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name) + " - v. 5.9.0");
		sendEmail.putExtra(Intent.EXTRA_TEXT, getString(R.string.contactUsSubtitle));
		try {
		    // The chooser always asks the user to pick an app rather than opening a default
		    // directly.
		    startActivity(Intent.createChooser(sendEmail, getString(R.string.sendEmail)));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, getString(R.string.error_start_activity), Toast.LENGTH_SHORT).show();
		}
	}

	public boolean aboutLongClick() {
		return false;
	}

	public void about() {
		LibsBuilder page = new LibsBuilder();
		page.withActivityStyle(
			Libs.ActivityStyle.LIGHT_DARK_TOOLBAR
		);
		page.withAboutIconShown(true);
		page.withAboutVersionShown(true);
		page.withAboutAppName(getString(R.string.app_name));
		page.withAboutDescription(getString(R.string.about));
		page.start(this);
	}

	public void clearData() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
            R.style.MyDialogTheme
        );
        builder.setTitle(getString(R.string.clearData));
        builder.setMessage(getString(R.string.areYouSureYouWantToClearData));
		builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
			// Persistent data is cleared before the memory refresh and EmptyStateEvent, so both
			// run after the data is gone.
			storage.clear();
			//Limpar os dados da memória
			cacheManager.refresh();
			Toast.makeText(getBaseContext(), getString(R.string.clearDataDone), Toast.LENGTH_LONG).show();
			//Recarrega a tela (exibe a mensagem de que não existe dados na nova equipe)
			EventBus.getDefault().post(new EmptyStateEvent());
		});
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

	public void resetSettings() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,
			R.style.MyDialogTheme
		);
		builder.setTitle(getString(R.string.pref_reset_settings));
		builder.setMessage(getString(R.string.areYouSureYouWantToResetSettings));
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
			// Preferences are cleared, then the summaries on screen are reread.
			preferences.clear();
			refreshSettings();
			Toast.makeText(getBaseContext(), getString(R.string.resetSettingsDone), Toast.LENGTH_LONG).show();
		});
		builder.setNegativeButton(android.R.string.cancel, null);
		builder.show();
	}

	public void manageKamps() {
		startActivity(ManageKampsActivity.createIntent(this, false));
	}

	public void simulations() {
		startActivity(ManageKampsActivity.createIntent(this, true));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) { // Respond to the action bar's Up/Home button
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void onReceiveNewsNotificationsChecked(boolean newValue) {
		// A change made while the switch is disabled comes from a load, not from the user.
		if (!receiveNewsNotifications.isEnabled()) return;
		// Re-enabled in the callbacks; on failure the previous state is restored first.
		receiveNewsNotifications.setEnabled(false); //This is done to prevent the user from changing its state while it is loaded.
		Disposable disposable = newsRepository.setShowNewsInNotification(newValue)
			.subscribeOn(Schedulers.io()) // Call in background (other thread)
			.observeOn(AndroidSchedulers.mainThread()) // Callback in UI thread
			.subscribe(
				() -> {
					receiveNewsNotifications.setEnabled(true);
				}, e -> {
					Timber.e(e);
					receiveNewsNotifications.setChecked(!newValue);
					receiveNewsNotifications.setEnabled(true);
					//Show a message to the user so he knows it failed.
					Toast.makeText(getBaseContext(), getString(R.string.sync_error), Toast.LENGTH_LONG).show();
				});
		//Adds the new disposable (this will be used to dispose the Completable later in onStop).
		this.disposables.add(disposable);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Rereads preferences whenever the screen returns to the foreground, so the summaries
		// reflect changes made elsewhere.
		refreshSettings();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Disposes pending loads and saves so their callbacks never touch views after the activity
		// stops. clear() keeps the container usable for the loads that onStart adds again.
		this.disposables.clear();
	}
}
