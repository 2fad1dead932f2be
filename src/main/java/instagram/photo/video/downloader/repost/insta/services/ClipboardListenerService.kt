/*
 * Background service that watches the system clipboard and, when the copied text begins with an
 * Instagram post, story, reel or tv link, posts a notification that opens SplashActivity with that
 * link. onCreate must run first: it fetches the clipboard and notification managers and registers
 * the listener, and onDestroy unregisters it. The listener and showNotification share those
 * manager fields.
 */
package instagram.photo.video.downloader.repost.insta.services

import android.app.PendingIntent
import android.app.Service
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import instagram.photo.video.downloader.repost.insta.App
import instagram.photo.video.downloader.repost.insta.R
import instagram.photo.video.downloader.repost.insta.SplashActivity

class ClipboardListenerService : Service() {
    val TAG = "ClipboardService"

    /**
     * Rebuilt on every showNotification call; it only holds the most recent builder.
     */
    lateinit var notification: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManagerCompat
    lateinit var clipboardManager: ClipboardManager

    /**
     * Assigned at construction, so the same instance can be passed to both add and remove; removal
     * works only with the identical listener object.
     */
    private val mOnPrimaryClipChangedListener = ClipboardManager.OnPrimaryClipChangedListener {

        Log.e(TAG, "onPrimaryClipChanged")
        try {
            val clipData = clipboardManager.primaryClip
            if (clipData != null) {

                // Only the first clip item is inspected; any exception from reading it, or from
                // the rest of the block, is caught and ignored, so the listener simply does
                // nothing.
                val s = clipData.getItemAt(0).text.toString()

                if (s.startsWith("https://www.instagram.com/p/") ||
                    s.startsWith("https://www.instagram.com/stories/") ||
                    s.startsWith("https://www.instagram.com/s/") ||
                    s.startsWith("https://www.instagram.com/reel/") ||
                    s.startsWith("https://www.instagram.com/tv/") ||

                    s.startsWith("https://instagram.com/p/") ||
                    s.startsWith("https://instagram.com/stories/") ||
                    s.startsWith("https://instagram.com/s/") ||
                    s.startsWith("https://instagram.com/reel/") ||
                    s.startsWith("https://instagram.com/tv/")

                ) {
                    showNotification(s)
                }
            }


        } catch (e: Exception) {
        }
    }

    override fun onCreate() {

        super.onCreate()

        // Both managers are assigned before the listener is added, so the listener never reads an
        // uninitialized lateinit field.
        notificationManager = NotificationManagerCompat.from(this)
        clipboardManager = getSystemService(Service.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops clipboard callbacks from reaching a destroyed
        // service.
        clipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener)
        super.onDestroy()
    }


    /**
     * The copied link travels as the POST_URL extra, which SplashActivity reads when the
     * notification is tapped.
     */
    private fun showNotification(url: String) {


        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("POST_URL", url)
        // FLAG_UPDATE_CURRENT puts the newest link into the reused PendingIntent. FLAG_IMMUTABLE
        // exists only from API 23, so older versions add no other flag.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, intent, PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
        // Uses the channel id held by App, so that channel must exist on API 26 and above for the
        // notification to appear.
        notification = NotificationCompat.Builder(this, App.CHANNEL_1_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Instagram link copied")
            .setContentText("Tap to download")
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.splash))

        // The fixed id means each new link replaces the previous notification rather than adding
        // another.
        notificationManager.notify(121, notification.build())
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
