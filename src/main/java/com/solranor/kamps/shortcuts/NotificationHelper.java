/*
 * Builds and posts the app's system notifications: a plain message, a digest of recent news, and
 * an alert for one match. The constructor registers four channels on Android O and later. Each
 * posting method picks one channel by id and repeats equivalent priority, lights, vibration and
 * sound on the builder for older releases, where channels do not exist. News posting reads and
 * advances a last-shown date through the config repository and reads items from the news
 * repository. Match posting asks the team filter which unfollow label to show. Every notification
 * opens the app through a TaskStackBuilder back stack, and its notification id doubles as the
 * PendingIntent request code.
 */
package com.solranor.kamps.shortcuts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.solranor.core.data.Match;
import com.solranor.core.data.News;
import com.solranor.kamps.R;
import com.solranor.kamps.database.realm.NewsRepository;
import com.solranor.kamps.database2.ShareHelper;
import com.solranor.kamps.notification.NewsNotificationCancelledReceiver;
import com.solranor.kamps.notification.NewsNotificationDismissedReceiver;
import com.solranor.kamps.persistence.room.config.ConfigRepository;
import com.solranor.kamps.view.main.MainActivity;
import com.solranor.kamps.view.matchDetail.MatchDetailActivity;
import com.solranor.kamps.view.matchDetail.NotificationCancelledReceiver;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationHelper {

    /**
     * Used only to register channels; the posting methods use the context passed to them instead.
     */
    private Context context;
    /**
     * Supplies the news items for the digest.
     */
    private NewsRepository matchRepository;
	/**
	 * Provides the news opt-in flag and the last-shown date, both read with blocking calls.
	 */
	private ConfigRepository syncState;

	/**
	 * Consulted only to choose the unfollow label on match alerts.
	 */
	private TeamMatchFilter roundRepository;

	/**
	 * The system stores these ids with each channel, so changing one creates a new channel instead
	 * of altering the old one.
	 */
	protected static final String LOW_PRIORITY_CHANNEL_ID = "LOW_PRIORITY_CHANNEL_ID";
	protected static final String STANDARD_CHANNEL_ID = "STANDARD_CHANNEL_ID";
	protected static final String NEWS_CHANNEL_ID = "NEWS_CHANNEL_ID";
	protected static final String MATCH_CHANNEL_ID = "MATCH_CHANNEL_ID";

	/**
	 * Channels are registered here so they exist before anything is posted; registering an id that
	 * already exists does not fail.
	 */
	public NotificationHelper(Context context, NewsRepository matchRepository, ConfigRepository syncState, TeamMatchFilter roundRepository) {
		this.context = context;
		this.matchRepository = matchRepository;
		this.syncState = syncState;
		this.roundRepository = roundRepository;

		createNotificationChannels();
	}

	private void createNotificationChannels() {
		// Channels only exist from API 26; older releases rely on the builder settings in each
		// posting method.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

		List<NotificationChannel> channels = new ArrayList<>();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Without the manager nothing is registered, and the failure is only logged.
		if (manager == null) {
			Timber.e("Notification Manager is null");
			return;
		}

		// Common properties
		AudioAttributes audioAttrs = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build();

		// create channels
		NotificationChannel lowCh = new NotificationChannel(LOW_PRIORITY_CHANNEL_ID, context.getString(R.string.matchChannelName), NotificationManager.IMPORTANCE_LOW);
		lowCh.setDescription(context.getString(R.string.matchChannelDescription));
		lowCh.setShowBadge(false);
		lowCh.setLockscreenVisibility(1);
		channels.add(lowCh);

		NotificationChannel stdCh = new NotificationChannel(STANDARD_CHANNEL_ID, context.getString(R.string.standardChannelName), NotificationManager.IMPORTANCE_DEFAULT);
		stdCh.setDescription(context.getString(R.string.standardChannelDescription));
		stdCh.enableLights(true);
		stdCh.setLightColor(Color.YELLOW);
		stdCh.enableVibration(false);
		stdCh.setShowBadge(true);
		stdCh.setLockscreenVisibility(1);
		channels.add(stdCh);

		NotificationChannel newsCh = new NotificationChannel(NEWS_CHANNEL_ID, context.getString(R.string.newsChannelName), NotificationManager.IMPORTANCE_DEFAULT);
		newsCh.setDescription(context.getString(R.string.newsChannelDescription));
		newsCh.enableLights(true);
		newsCh.setLightColor(Color.BLUE);
		newsCh.enableVibration(true);
		newsCh.setVibrationPattern(newsVibrationPattern());
		newsCh.setShowBadge(true);
		newsCh.setLockscreenVisibility(1);
		newsCh.setSound(defaultSoundUri(), audioAttrs);
		channels.add(newsCh);

		NotificationChannel matchCh = new NotificationChannel(MATCH_CHANNEL_ID, context.getString(R.string.matchChannelName), NotificationManager.IMPORTANCE_HIGH);
		matchCh.setDescription(context.getString(R.string.matchChannelDescription));
		matchCh.enableLights(true);
		matchCh.setLightColor(Color.GREEN);
		matchCh.enableVibration(true);
		matchCh.setVibrationPattern(matchVibrationPattern());
		matchCh.setShowBadge(false);
		matchCh.setLockscreenVisibility(1);
		matchCh.setSound(defaultSoundUri(), audioAttrs);
		channels.add(matchCh);

		// Once a channel with a given id exists, the system keeps its importance, light, vibration
		// and sound settings and only refreshes name and description, so edits to those properties
		// above do not reach existing installs.
		manager.createNotificationChannels(channels);
	}

	/**
	 * Android reads this as alternating off and on durations in milliseconds: wait 100, vibrate
	 * 200, pause 200, vibrate 200.
	 */
	private long[] newsVibrationPattern() {
		return new long[] {100, 200, 200, 200};
	}

	/**
	 * Four 50 ms pulses, each preceded by a 50 ms pause.
	 */
	private long[] matchVibrationPattern() {
		return new long[] {50, 50, 50, 50, 50, 50, 50, 50};
	}

	private Uri defaultSoundUri() {
		return RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
	}

    /**
     * Posts to the news channel under an id equal to the body's hash, so posting the same body
     * again replaces the earlier notification; a null body throws before anything is built.
     */
    public void showNotification(Context context, String title, String body, String url) {
        int notificationId = body.hashCode();

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NEWS_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_soccer);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory("msg");
        }

        // Configures light and priority below Oreo
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			builder.setPriority(NotificationCompat.PRIORITY_HIGH);
			builder.setLights(Color.BLUE, 1000, 5000);
			builder.setColor(Color.YELLOW);
		}

        // Creates an Intent for the Activity
        Intent notifyIntent = null;
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // With a URL, the stack holds only the ShareHelper launch intent; without one,
        // MainActivity is preceded by its declared parent activities.
        if (url != null) {
            notifyIntent = ShareHelper.getLaunchIntent(context, url);
            stackBuilder.addNextIntent(notifyIntent);
        } else {
			notifyIntent = MainActivity.createIntent(context);
            // Open our app in a self-sufficient backstack
			stackBuilder.addParentStack(MainActivity.class);
			stackBuilder.addNextIntent(notifyIntent);
        }

        // Gets a PendingIntent containing the entire back stack
        PendingIntent notifyPendingIntent =
                stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
        // The request code matches the notification id, so FLAG_UPDATE_CURRENT refreshes the
        // pending intent of an earlier notification with the same body instead of creating a
        // second one.
        builder.setContentIntent(notifyPendingIntent);

        // Gets an instance of the NotificationManager service
		NotificationManager mNotifyMgr =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Builds the notification and posts it
		if (mNotifyMgr != null) {
			mNotifyMgr.notify(notificationId, builder.build());
		} else {
			Timber.e("Notification Manager is null");
		}
    }

	/**
	 * Posts one digest of the news since the last shown date. Nothing is posted when the user
	 * opted out, when no news is found, or when every title is blank after HTML stripping. Blocks
	 * the calling thread on several repository calls.
	 */
	public void postNewsNotification(Context context) {
		if (!((Boolean) syncState.getShowNewsInNotification().blockingGet())) {
			Timber.d("User disabled post of news notifications");
			return;
		}

		List<News> currentNews = matchRepository.getNewsByDate((Date) syncState.getLastNewsShowInNotification().blockingGet());
		// The last-shown date is advanced right after the query and before anything is posted, so
		// items read here are not offered again even if the method returns early below; a failure
		// to advance is only logged.
		Throwable error = syncState.updateLastNewsShowDate().blockingGet();
		if (error != null) {
			Timber.e(error);
		}

        Timber.d("There are " + currentNews.size() + " current news");
        if (currentNews.size() <= 0) return;

		// java.util.List derives its hash from the element hashes in order, so an equal list of
		// news gets the same id and replaces the earlier digest.
		int notificationId = currentNews.hashCode();

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NEWS_CHANNEL_ID);
		builder.setSmallIcon(R.drawable.ic_soccer);
		builder.setContentTitle(context.getString(R.string.news));

		// Dismiss intent
		builder.setDeleteIntent(buildNewsDismissIntent(context, notificationId));

		// Stop receiving button
		builder.addAction(android.R.drawable.ic_menu_close_clear_cancel,
				context.getString(R.string.stopReceiving), NewsNotificationCancelledReceiver.createCancelIntent(context, notificationId));

		builder.setAutoCancel(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder.setCategory("event");
		}

		// Configures light, vibration and sound below Oreo
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			builder.setPriority(NotificationCompat.PRIORITY_HIGH);
			builder.setLights(Color.BLUE, 1000, 5000);
			builder.setColor(Color.BLUE);
			builder.setVibrate(newsVibrationPattern());
			builder.setSound(defaultSoundUri());
		}

		// Convert from HTML
		List<String> text = new ArrayList<>();
		String formatted;
		// Titles may contain HTML; the compact mode is used on N and later, and the
		// single-argument form before that.
		for (News news : currentNews) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				formatted = Html.fromHtml(news.getTitle(), Html.FROM_HTML_MODE_COMPACT).toString();
			} else {
				formatted = Html.fromHtml(news.getTitle()).toString();
			}
			if (!TextUtils.isEmpty(formatted)) {
				text.add(formatted);
			}
		}

		// Returning here still leaves the last-shown date advanced.
		if (text.isEmpty()) return;
		else if (text.size() == 1) {
			builder.setContentText(text.get(0));
		} else {
			// First title as text, all titles as inbox lines
			builder.setContentText(text.get(0));
			// Example: titles A, B and C give content text A and an expanded view listing A, B and
			// C.
			NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

			for (String str : text) {
				style.addLine(str);
			}
			builder.setStyle(style);
		}

		// Creates an Intent for the Activity
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		Intent notifyIntent = MainActivity.createIntentForTab(context, 2);
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent(notifyIntent);
		PendingIntent notifyPendingIntent =
				stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(notifyPendingIntent);

		// Gets an instance of the NotificationManager service
		NotificationManager mNotifyMgr =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Builds the notification and posts it
		if (mNotifyMgr != null) {
			mNotifyMgr.notify(notificationId, builder.build());
		} else {
			Timber.e("Notification Manager is null");
		}
	}

	/**
	 * Fires NewsNotificationDismissedReceiver when the digest is swiped away; using the
	 * notification id as the request code gives each digest its own broadcast.
	 */
	private PendingIntent buildNewsDismissIntent(Context context, int notificationId) {
		Intent dismissIntent = new Intent(context, NewsNotificationDismissedReceiver.class);
		return PendingIntent.getBroadcast(context.getApplicationContext(),
				notificationId, dismissIntent, 0);
	}

	/**
	 * The match's hash serves as the notification id and as the request code of both pending
	 * intents, so a repeated post for an equal match replaces the previous alert and its actions.
	 */
	void postMatchNotification(Context context, Match match, String body, String title) {
		Timber.d("Posting match notification for: %s", match);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MATCH_CHANNEL_ID);
		builder.setSmallIcon(R.drawable.ic_soccer);
		builder.setContentTitle(body);
		builder.setContentText(title);
		builder.setAutoCancel(true);

		// Unfollow button
		builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, context.getString(roundRepository.involvesTeam(match)?
						R.string.unfollowCurrentTeamGame : R.string.unfollowGame),
				buildMatchCancelIntent(context, match));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			builder.setCategory("event");
		}

		// Configures light, vibration and sound below Oreo
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			builder.setPriority(NotificationCompat.PRIORITY_HIGH);
			builder.setLights(Color.GREEN, 1000, 5000);
			builder.setColor(Color.GREEN);
			builder.setVibrate(matchVibrationPattern());
			builder.setSound(defaultSoundUri());
			// On O and later, lock-screen visibility comes from the channel instead.
			builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		}

		// Creates an Intent for the Activity
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		// The stack is MainActivity's parent chain, then MainActivity, then MatchDetailActivity on
		// top, so Back from the detail screen returns to the main screen.
		Intent notifyIntent = MainActivity.createIntent(context);
		stackBuilder.addParentStack(MainActivity.class);
		stackBuilder.addNextIntent(notifyIntent);

		notifyIntent = MatchDetailActivity.createIntent(context, match);
		stackBuilder.addNextIntent(notifyIntent);

		PendingIntent notifyPendingIntent =
				stackBuilder.getPendingIntent(match.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(notifyPendingIntent);

		// Gets an instance of the NotificationManager service
		NotificationManager mNotifyMgr =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Builds the notification and posts it
		if (mNotifyMgr != null) {
			mNotifyMgr.notify(match.hashCode(), builder.build());
		} else {
			Timber.e("Notification Manager is null");
		}
	}

	/**
	 * The broadcast identifies the match only by the home and away team names and its date. Both
	 * team values must be non-null, or building the intent throws.
	 */
	private PendingIntent buildMatchCancelIntent(Context context, Match match) {
		Intent dismissIntent = new Intent(context, NotificationCancelledReceiver.class);
		dismissIntent.putExtra("homeTeam.name", match.getHomeTeamValue().getName());
		dismissIntent.putExtra("awayTeam.name", match.getAwayTeamValue().getName());
		dismissIntent.putExtra("date", match.getDateValue());
		return PendingIntent.getBroadcast(context,
				match.hashCode(), dismissIntent, 0);
	}

}
