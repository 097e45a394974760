/*
 * Opens the system share chooser with a plain-text message that names the app and gives a download
 * link built from its package name plus an .apk suffix.
 */
package com.selsavel.store

import android.content.Context
import android.content.Intent

internal class StoreShareAction(
    private val context: Context,
    private val storeApp: StoreAppInfo
) : () -> Unit {
    override fun invoke() {
        val sendIntent = Intent()
        sendIntent.setAction(Intent.ACTION_SEND)
        val url: String = "https://apk.appstore.example/apks/" + storeApp.packageName + ".apk"
        val shareText =
            "Tải ứng dụng " + storeApp.appName + " ngay tại đây:\n" + url
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.setType("text/plain")
        // The chooser wraps the send intent, so the user picks a target app on each share.
        val shareIntent = Intent.createChooser(sendIntent, "Chia sẻ ứng dụng")
        context.startActivity(shareIntent)
    }
}
