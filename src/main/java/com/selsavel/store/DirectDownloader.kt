/*
 * Downloads an APK over HTTP GET into the app's external downloads directory and names it
 * packageName_versionCode.apk, after first deleting any earlier file for the same package. It runs
 * on the IO dispatcher and streams the body in 8 KB chunks, reporting progress through a callback.
 * It returns the file, or null on a missing directory, a non-200 response, an I/O error or
 * cooperative cancellation.
 */
package com.selsavel.store

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object DirectDownloader {
    /**
     * The progress callback gets a fraction from 0 to 1 when the length is known, -1 when it is
     * not, and a final 1 on success. For example, 4096 of 8192 bytes reports 0.5.
     */
    suspend fun download(context: Context, url: String, packageName: String, versionCode: Int, onProgress: (Float) -> Unit): File? = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: return@withContext null
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs()
            }

            // Delete older downloads of the same package
            downloadsDir.listFiles()?.forEach { file ->
                if (file.name.matches(Regex(Regex.escape(packageName) + "_-?\\d+\\.apk"))) {
                    file.delete()
                }
            }

            val outputFile = File(downloadsDir, "${packageName}_${versionCode}.apk")

            val urlObj = URL(url)
            connection = urlObj.openConnection() as HttpURLConnection
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            connection.requestMethod = "GET"

            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                connection.disconnect()
                return@withContext null
            }

            // This is -1 when the server sends no length, and that case drives the indeterminate
            // branch below.
            val lengthOfFile = connection.contentLength.toLong()

            connection.inputStream.use { input ->
                FileOutputStream(outputFile).use { output ->
                    val data = ByteArray(8192)
                    var total: Long = 0
                    var count = 0
                    // Checking isActive before each read lets cancellation stop the copy between
                    // chunks instead of only at the end.
                    while (isActive && input.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        output.write(data, 0, count)
                        if (lengthOfFile > 0) {
                            onProgress(total.toFloat() / lengthOfFile.toFloat())
                        } else {
                            onProgress(-1f) // Indeterminate
                        }
                    }
                    output.flush()
                }
            }

            // A loop ended by cancellation leaves a partial file, which is deleted here so it is
            // never returned.
            if (!isActive) {
                if(outputFile.exists()) outputFile.delete()
                connection.disconnect()
                return@withContext null
            }

            onProgress(1f)
            connection.disconnect()
            return@withContext outputFile
        } catch (e: CancellationException) {
            connection?.disconnect()
            throw e // rethrow so the coroutine is cancelled
        } catch (e: Exception) {
            e.printStackTrace()
            connection?.disconnect()
            return@withContext null
        } catch (e: Throwable) {
            connection?.disconnect()
            throw e
        }
    }
}
