/*
 * Shows the splash image as the whole screen and starts ClipboardListenerService on each creation;
 * that service watches the clipboard for copied post links.
 */
package instagram.photo.video.downloader.repost.insta

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import instagram.photo.video.downloader.repost.insta.services.ClipboardListenerService

class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageResource(R.drawable.splash) })
        startService(Intent(this, ClipboardListenerService::class.java))
    }
}
