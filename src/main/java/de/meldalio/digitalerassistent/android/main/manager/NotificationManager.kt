package de.meldalio.digitalerassistent.android.main.manager

import android.app.Activity
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.utils.L

/**
 * Handles the one live chat notification. It shares its name with the platform class, which is
 * therefore always referenced fully qualified.
 */
internal class NotificationManager(val context: Context) {

  /**
   * Create a [NotificationChannel], which is needed for above API 26
   */
  private fun createNotificationChannel() {
    // Below API 26 there are no channels, and the builder's priority is used instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      L.d("Notification: Create notification channel")
      // Create the NotificationChannel, but only on API 26+ because
      // the NotificationChannel class is new and not in the support library
      val notificationChannel = NotificationChannel(DIAS_NOTIFICATION_CHANNEL_ID, context.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_DEFAULT)
      val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
      notificationManager.createNotificationChannel(notificationChannel)
    }
  }

  /**
   * Removes the notification from the [NotificationChannel]
   */
  fun removeNotification() {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).cancel(NOTIFICATION_ID)
    L.d("Notification: Remove notification from channel")
  }

  /**
   * Sets a notification to the notification channel for
   * LiveChat when the activity is closed
   *
   * @param activity The [Activity], which initiated the call
   * of the method
   */
  fun showLiveChatInBackgroundNotification(activity: Activity) {
    // This runs on every show. Creating a channel with an existing id does not add a second
    // channel.
    createNotificationChannel()

    // Built like a launcher intent for the calling activity's class, so a tap reopens that
    // activity.
    val intent = Intent(context, activity::class.java).apply {
      action = Intent.ACTION_MAIN
      addCategory(Intent.CATEGORY_LAUNCHER)
      addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
    }

    val notificationBuilder = NotificationCompat.Builder(context, DIAS_NOTIFICATION_CHANNEL_ID).apply {
      setContentTitle(context.getString(R.string.dias_notification_left_live_chat_headline))
      setContentText(context.getString(R.string.dias_notification_left_live_chat_content))
      setSmallIcon(de.meldalio.digitalerassistent.android.R.drawable.icn_magenta)
      priority = NotificationCompat.PRIORITY_DEFAULT
      setCategory(NotificationCompat.CATEGORY_MESSAGE)
      // Users cannot swipe away an ongoing notification, so only removeNotification clears it.
      setOngoing(true)
      // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras on
      // each call.
      setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
    }

    L.d("Notification: Add notification to channel")
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).also {
      // Because NOTIFICATION_ID is fixed, a repeated call replaces the existing notification
      // instead of adding another. It also lets removeNotification cancel the notification.
      it.notify(NOTIFICATION_ID, notificationBuilder.build())
    }
  }

  companion object {

    /**
     * The channel id for the Notification for the future live chat notifications
     */
    private const val DIAS_NOTIFICATION_CHANNEL_ID = "de.meldalio.assistant.notification.channel.id"

    /**
     * The notification id to be referenced in case of updating/deleting
     */
    private const val NOTIFICATION_ID = 5101982
  }
}
