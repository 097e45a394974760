/*
 * A foreground service runs one download coroutine per package name and shows a notification whose
 * id is the package name's hash. It broadcasts progress, completion and cancellation intents. Each
 * start request calls DirectDownloader.download, then passes the APK to installApk, which streams
 * it into a PackageInstaller session and falls back to an ACTION_VIEW intent if that throws. Jobs
 * live in a shared map, so a cancel request can find its job, and the service stops once the map
 * is empty.
 */
package com.selsavel.store

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DownloadService : Service() {
    /**
     * The SupervisorJob keeps one failing download from cancelling the others in this scope, and
     * onDestroy cancels them all.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)
    private var notificationManager: NotificationManager? = null

    companion object {
        // Keep track of active download jobs by packageName
        private val activeDownloads = ConcurrentHashMap<String, Job>()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "download_channel",
            "T\u1ea3i xu\u1ed1ng \u1ee9ng d\u1ee5ng",
            NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(channel)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The cancel branch also sends a completion broadcast, but with "cancelled" set to true,
        // so receivers can tell the two apart.
        if (intent?.action == "ACTION_CANCEL_DOWNLOAD") {
            val packageName = intent.getStringExtra("packageName") ?: return START_NOT_STICKY
            val job = activeDownloads[packageName]
            job?.cancel()
            activeDownloads.remove(packageName)
            // This is the same id used by startForeground and notify, so it removes this
            // download's notification.
            notificationManager?.cancel(packageName.hashCode())

            val cancelIntent = Intent("com.selsavel.store.DOWNLOAD_COMPLETE")
            cancelIntent.putExtra("packageName", packageName)
            cancelIntent.putExtra("cancelled", true)
            sendBroadcast(cancelIntent)

            if (activeDownloads.isEmpty()) {
                stopForeground(true)
                stopSelf()
            }
            return START_NOT_STICKY
        }

        if (intent == null) return START_NOT_STICKY

        val url = intent.getStringExtra("url") ?: return START_NOT_STICKY
        val packageName = intent.getStringExtra("packageName") ?: return START_NOT_STICKY
        // A missing versionCode defaults to 0, which gives a file named packageName_0.apk.
        val versionCode = intent.getIntExtra("versionCode", 0)
        val appName = intent.getStringExtra("appName") ?: "\u1ee8ng d\u1ee5ng"

        createNotificationChannel()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notificationTitle = "Đang tải $appName"
        val notificationBuilder = NotificationCompat.Builder(this, "download_channel")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .setContentTitle(notificationTitle)
            .setContentText("0%")
            .setProgress(100, 0, true)

        val notification = notificationBuilder.build()
        // The service enters the foreground before the download job starts.
        startForeground(packageName.hashCode(), notification)

        // The job starts lazily, so it is stored in activeDownloads before it runs and its own
        // removal at the end cannot come before that insertion.
        val job = serviceScope.launch(start = CoroutineStart.LAZY) {
            var lastUpdateTime = System.currentTimeMillis()

            val apkFile = DirectDownloader.download(applicationContext, url, packageName, versionCode) { progress ->
                val currentTime = System.currentTimeMillis()
                // If the last update was at 0 ms, a call at 300 ms is skipped and a call at 600 ms
                // updates and resets the timer. A progress of 1f always passes, so 100% is shown.
                if (currentTime - lastUpdateTime > 500 || progress >= 1f) { // Throttle updates to every 500ms
                    lastUpdateTime = currentTime

                    if (progress >= 0f) {
                        val percent = (progress * 100).toInt()
                        notificationBuilder.setProgress(100, percent, false)
                        notificationBuilder.setContentText("$percent%")
                    } else {
                        notificationBuilder.setProgress(100, 0, true)
                        notificationBuilder.setContentText("Đang tải...")
                    }
                    notificationManager?.notify(packageName.hashCode(), notificationBuilder.build())

                    val progressIntent = Intent("com.selsavel.store.DOWNLOAD_PROGRESS").apply {
                        putExtra("packageName", packageName)
                        putExtra("progress", progress)
                    }
                    sendBroadcast(progressIntent)
                }
            }

            // After a cancellation there is no install and no second broadcast. A failed download
            // (null file) still sends a completion without "cancelled".
            if (isActive) {
                if (apkFile != null && apkFile.exists()) {
                    installApk(apkFile, packageName)
                }

                val completeIntent = Intent("com.selsavel.store.DOWNLOAD_COMPLETE")
                completeIntent.putExtra("packageName", packageName)
                sendBroadcast(completeIntent)
            }

            activeDownloads.remove(packageName)
            if (activeDownloads.isEmpty()) {
                stopForeground(true)
                // stopSelfResult stops the service only if startId is the most recent start
                // request, so a newer request keeps it alive.
                stopSelfResult(startId)
            }
        }
        activeDownloads[packageName] = job
        job.start()

        return START_NOT_STICKY
    }

    private fun installApk(file: File, packageName: String) {
        try {
            val packageInstaller = packageManager.packageInstaller
            // The file is copied into a session entry named "package", synced, then committed. The
            // install result arrives as a broadcast to InstallReceiver.
            val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // This is called only on Android 12 (API 31) and later.
                Api31Helper.setUserActionNotRequired(params)
            }
            val sessionId = packageInstaller.createSession(params)
            val session = packageInstaller.openSession(sessionId)

            try {
                session.openWrite("package", 0, -1).use { outputStream ->
                    FileInputStream(file).use { inputStream ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        session.fsync(outputStream)
                    }
                }
            } catch (e: IOException) {
                // The session is abandoned on a write failure, and the rethrow sends control to
                // the outer catch and its fallback.
                session.abandon()
                throw e
            }

            // The installer adds status extras to this intent, which requires a mutable
            // PendingIntent.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE

            val intent = Intent(this, InstallReceiver::class.java).apply {
                action = "com.selsavel.store.INSTALL_COMPLETE"
            }
            // Using sessionId as the request code keeps each session's PendingIntent distinct.
            val pendingIntent = PendingIntent.getBroadcast(this, sessionId, intent, flags)
            val statusReceiver = pendingIntent.intentSender

            session.commit(statusReceiver)
            session.close()

        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback to standard intent
            try {
                // The fallback exposes the APK through the app's provider authority and grants the
                // installer read access to it.
                val uri = FileProvider.getUriForFile(this, "${this.packageName}.provider", file)
                val installIntent = Intent(Intent.ACTION_VIEW)
                installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
                installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(installIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes each download loop's isActive check fail, which ends the copies and
        // skips the installs.
        serviceJob.cancel()
    }
}
