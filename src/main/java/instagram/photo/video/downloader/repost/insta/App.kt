/*
 * Registers the notification channel that notifications about copied links are posted on.
 * CHANNEL_1_ID is the id those notifications must name to land in it.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

class App : Application() {

    companion object {
        const val CHANNEL_1_ID = "channel1"
    }

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26 on, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_1_ID, "Copied links", NotificationManager.IMPORTANCE_HIGH)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
    }
}
