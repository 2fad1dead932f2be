/*
 * Robolectric test of the clipboard path from launch to notification. Opening the splash must
 * start ClipboardListenerService, which is then created by hand so that it listens. Clipboard
 * changes are then checked against the notifications posted. A non-Instagram link and an intent
 * clip post nothing. Of two Instagram links copied in a row, one notification remains: it has id
 * 121, is on the app's channel, and opens SplashActivity with the last link as POST_URL.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import instagram.photo.video.downloader.repost.insta.services.ClipboardListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClipboardWatchTest {

    @Test
    fun launchStartsServiceThatNotifiesOnCopiedPostLinksOnly() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(ClipboardListenerService::class.java.name, shadowOf(splash).nextStartedService.component!!.className)
        // Robolectric only records started services without running them, so the service is set up
        // here so that its clipboard listener exists.
        Robolectric.setupService(ClipboardListenerService::class.java)

        val app = RuntimeEnvironment.getApplication()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // The channel exists because App.onCreate ran as the test's application.
        assertNotNull(manager.getNotificationChannel(App.CHANNEL_1_ID))
        val notifications = shadowOf(manager)

        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://example.com/p/x/"))
        clipboard.setPrimaryClip(ClipData.newIntent("", Intent()))
        assertEquals(0, notifications.size())

        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/reel/x/"))
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://instagram.com/p/y/"))
        // Both links are posted under id 121, so the second notification replaces the first and
        // the count stays 1.
        assertEquals(1, notifications.size())
        val notification = notifications.getNotification(121)
        assertEquals(App.CHANNEL_1_ID, notification.channelId)
        assertEquals("Instagram link copied", notification.extras.getString(Notification.EXTRA_TITLE))
        assertNotNull(notification.getLargeIcon())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("https://instagram.com/p/y/", opened.getStringExtra("POST_URL"))
    }
}
