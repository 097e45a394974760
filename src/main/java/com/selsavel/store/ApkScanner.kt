/*
 * Builds the store's data by scanning APK files under the public Downloads folder and listing the
 * installed packages. Each APK found is parsed, labelled and compared with any installed copy to
 * mark it new, update or installed, then reduced to one entry per package. Installed packages are
 * split into user and system lists. The calling app's own package is left out of both sources, and
 * loadAllData runs the two scans one after the other on the IO dispatcher.
 */
package com.selsavel.store

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ApkScanner(private val context: Context) {

    /**
     * Recursive walk that appends .apk files to out, with the root at depth 0 and no folder
     * entered past depth 3. For example, Download/a/b/c/x.apk is found because c is at depth 3,
     * but Download/a/b/c/d/x.apk is not.
     */
    private fun findApkFiles(dir: File?, out: MutableList<File>, depth: Int) {
        if (depth > 3) return
        if (dir == null || !dir.exists() || !dir.isDirectory) return
        // listFiles gives null when the folder cannot be read, and that ends this branch without
        // an error.
        val children = dir.listFiles() ?: return
        for (child in children) {
            if (child.isDirectory) {
                findApkFiles(child, out, depth + 1)
            } else if (child.name.endsWith(".apk", ignoreCase = true)) {
                out.add(child)
            }
        }
    }

    /**
     * Compares an archive's version code with the installed copy of the same package. A higher
     * code gives UPDATE, an equal or lower code gives INSTALLED, and a package that is not
     * installed gives NEW. For example, archive 12 against installed 10 gives UPDATE.
     */
    private fun getApkStatus(pm: PackageManager, packageName: String, versionCode: Long): ApkStatus {
        return try {
            val installedInfo = pm.getPackageInfo(packageName, 0)
            // longVersionCode exists from API 28; older releases only expose the int versionCode.
            val installedVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                installedInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                installedInfo.versionCode.toLong()
            }
            if (versionCode > installedVersionCode) {
                ApkStatus.UPDATE
            } else {
                ApkStatus.INSTALLED
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ApkStatus.NEW
        }
    }

    /**
     * Parses every APK found and keeps one entry per package name.
     */
    private fun scanApks(): List<ApkInfo> {
        val apkFiles = mutableListOf<File>()
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        findApkFiles(downloadDir, apkFiles, 0)

        val validApks = mutableListOf<ApkInfo>()
        val pm = context.packageManager

        for (file in apkFiles) {
            // Files that cannot be parsed as APKs give null and are skipped.
            val packageInfo: PackageInfo? = pm.getPackageArchiveInfo(file.absolutePath, PackageManager.GET_META_DATA)
            if (packageInfo != null) {
                val appInfo = packageInfo.applicationInfo
                if (appInfo != null) {
                    val packageName = packageInfo.packageName
                    if (packageName != context.packageName) {
                        // Pointing the source paths at the archive lets PackageManager load the
                        // label and icon from the uninstalled file itself.
                        appInfo.sourceDir = file.absolutePath
                        appInfo.publicSourceDir = file.absolutePath

                        // Falls back to the package name when the label is missing or cannot be
                        // loaded.
                        val appName = try {
                            pm.getApplicationLabel(appInfo)?.toString() ?: packageName
                        } catch (e: Exception) {
                            packageName
                        }

                        val icon = try {
                            pm.getApplicationIcon(appInfo)
                        } catch (e: Exception) {
                            null
                        }

                        // A missing version name becomes an empty string, so ApkInfo always gets a
                        // non-null value.
                        val versionName = packageInfo.versionName ?: ""
                        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            packageInfo.longVersionCode
                        } else {
                            @Suppress("DEPRECATION")
                            packageInfo.versionCode.toLong()
                        }

                        val status = getApkStatus(pm, packageName, versionCode)

                        validApks.add(
                            ApkInfo(
                                file = file,
                                packageName = packageName,
                                appName = appName,
                                versionName = versionName,
                                versionCode = versionCode,
                                icon = icon,
                                status = status,
                                size = file.length(),
                                installTime = file.lastModified()
                            )
                        )
                    }
                }
            }
        }

        // When several files share a package, the highest version code wins and ties go to the
        // newest file. For example, of two copies of version 5, the one modified later is kept.
        // Result order follows each package's first appearance in the scan.
        return validApks
            .groupBy { it.packageName }
            .mapNotNull { (_, versions) ->
                versions.sortedWith(
                    compareByDescending<ApkInfo> { it.versionCode }
                        .thenByDescending { it.file?.lastModified() ?: 0L }
                ).firstOrNull()
            }
    }

    /**
     * Lists installed packages as INSTALLED entries with no file, split into user and system lists
     * by FLAG_SYSTEM.
     */
    private fun scanInstalledApps(): Pair<List<ApkInfo>, List<ApkInfo>> {
        val pm = context.packageManager
        val packages = pm.getInstalledPackages(0)

        val userApps = mutableListOf<ApkInfo>()
        val systemApps = mutableListOf<ApkInfo>()

        for (pkg in packages) {
            val packageName = pkg.packageName
            // Packages without applicationInfo are skipped, since the label, icon, flags and size
            // all need it.
            val appInfo = pkg.applicationInfo ?: continue

            if (packageName != context.packageName) {
                val appName = try {
                    pm.getApplicationLabel(appInfo)?.toString() ?: packageName
                } catch (e: Exception) {
                    packageName
                }

                val icon = try {
                    pm.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    null
                }

                val versionName = pkg.versionName ?: ""
                val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pkg.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    pkg.versionCode.toLong()
                }

                val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0

                // Size is the length of the APK at publicSourceDir; any failure falls back to 0.
                val size = try {
                    java.io.File(appInfo.publicSourceDir).length()
                } catch (e: Exception) {
                    0L
                }

                // Installed entries use the first install time, while scanned archives use the
                // file's modification time.
                val installTime = pkg.firstInstallTime

                val info = ApkInfo(
                    file = null,
                    packageName = packageName,
                    appName = appName,
                    versionName = versionName,
                    versionCode = versionCode,
                    icon = icon,
                    status = ApkStatus.INSTALLED,
                    size = size,
                    installTime = installTime
                )

                if (isSystem) {
                    systemApps.add(info)
                } else {
                    userApps.add(info)
                }
            }
        }

        return Pair(userApps, systemApps)
    }

    /**
     * Both scans touch storage and PackageManager, so they run on the IO dispatcher; storeApps is
     * left empty here.
     */
    suspend fun loadAllData(): StoreData = withContext(Dispatchers.IO) {
        val apks = scanApks()
        val (userApps, systemApps) = scanInstalledApps()
        StoreData(
            storeApps = emptyList(),
            apkList = apks,
            userApps = userApps,
            systemApps = systemApps
        )
    }
}
