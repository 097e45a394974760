/*
 * Holds the store screen's state. A refresh coroutine fetches the remote app list, scans local
 * data and stores the result as raw data next to loading and error flags. A combined flow joins
 * that raw data with the sort settings, download progress and installing set, and rebuilds one
 * sorted UI state whenever any of them changes. A broadcast receiver registered at construction
 * tracks download progress and completion, and a finished download queues its package so that
 * onPackageInstalled later launches it and deletes its APK. A separate optimize action clears
 * cache and downloaded APKs and stops background processes, reporting through its own state flow.
 */
package com.selsavel.store

import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Registers its receiver on the application in init and unregisters it in onCleared, so the
 * receiver lives exactly as long as this view model.
 */
class StoreViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays null until the first refresh stores data; while it is null and no error is set, the UI
     * state is Loading.
     */
    private val _rawData = MutableStateFlow<StoreData?>(null)
    private val _isLoading = MutableStateFlow(true)
    private val _error = MutableStateFlow<String?>(null)

    /**
     * Public and writable, and combined below, so any write to either flow re-sorts every list in
     * the UI state.
     */
    val sortCriteria = MutableStateFlow(SortCriteria.INSTALL_TIME)
    val sortOrder = MutableStateFlow(SortOrder.DESCENDING)

    private val _uiState = MutableStateFlow<StoreUiState>(StoreUiState.Loading)
    val uiState: StateFlow<StoreUiState> = _uiState.asStateFlow()

    private val _optimizationState = MutableStateFlow<OptimizationState>(OptimizationState.Idle)
    val optimizationState: StateFlow<OptimizationState> = _optimizationState.asStateFlow()

    /**
     * Maps package name to download progress; -1f marks a download that has started but has not
     * reported a value yet.
     */
    private val _downloadProgress = MutableStateFlow<Map<String, Float>>(emptyMap())
    private val _installingPackages = MutableStateFlow<Set<String>>(emptySet())

    private val downloadJobs = mutableMapOf<String, Job>()
    private val scanner = ApkScanner(application)
    /**
     * Packages whose download completed without cancellation; onPackageInstalled consumes each
     * entry once.
     */
    private val pendingInstalls = mutableSetOf<String>()
    private val receiver: BroadcastReceiver

    /**
     * The comparator is picked from the criteria and fully reversed for descending order;
     * INSTALL_TIME orders store entries by uploadTime, since remote apps have no install time.
     */
    private fun sortStoreApps(
        list: List<StoreAppInfo>,
        userApps: List<ApkInfo>,
        systemApps: List<ApkInfo>,
        downloadProgress: Map<String, Float>,
        criteria: SortCriteria,
        order: SortOrder
    ): List<StoreAppInfo> {
        val comparator = when (criteria) {
            SortCriteria.NAME -> compareBy<StoreAppInfo, String>(String.CASE_INSENSITIVE_ORDER) { it.appName }
            SortCriteria.SIZE -> compareBy<StoreAppInfo> { it.size }
            SortCriteria.INSTALL_TIME -> compareBy<StoreAppInfo> { it.uploadTime }
            SortCriteria.PACKAGE_NAME -> compareBy<StoreAppInfo> { it.packageName }
        }.let { if (order == SortOrder.ASCENDING) it else it.reversed() }
        
        return list.sortedWith(comparator)
    }

    /**
     * Unlike store apps, local APKs are first grouped by status, and only the order inside each
     * group follows the criteria and order.
     */
    private fun sortList(list: List<ApkInfo>, criteria: SortCriteria, order: SortOrder): List<ApkInfo> {
        val comparator = when (criteria) {
            SortCriteria.NAME -> compareBy<ApkInfo, String>(String.CASE_INSENSITIVE_ORDER) { it.appName }
            SortCriteria.SIZE -> compareBy<ApkInfo> { it.size }
            SortCriteria.INSTALL_TIME -> compareBy<ApkInfo> { it.installTime }
            SortCriteria.PACKAGE_NAME -> compareBy<ApkInfo> { it.packageName }
        }.let { if (order == SortOrder.ASCENDING) it else it.reversed() }

        // The status rank is always ascending, so with SIZE descending a 5 MB downloading APK
        // still comes before a 50 MB update, and installed ones come last.
        return list.sortedWith(compareBy<ApkInfo> { 
            when(it.status) {
                ApkStatus.DOWNLOADING -> 0
                ApkStatus.UPDATE -> 1
                ApkStatus.NEW, ApkStatus.NOT_DOWNLOADED -> 2
                ApkStatus.INSTALLED -> 3
            }
        }.then(comparator))
    }

    init {
        startAutoRefresh()
        
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts without a packageName are dropped for both actions.
                val pkg = intent.getStringExtra("packageName") ?: return
                if (intent.action == "com.selsavel.store.DOWNLOAD_PROGRESS") {
                    val progress = intent.getFloatExtra("progress", -1f)
                    val current = _downloadProgress.value
                    // Adds or replaces this package's entry; assigning a new map is what makes the
                    // combined flow emit.
                    _downloadProgress.value = if (current.isEmpty()) mapOf(pkg to progress) else current + (pkg to progress)
                } else if (intent.action == "com.selsavel.store.DOWNLOAD_COMPLETE") {
                    // The progress entry is removed whether the download finished or was
                    // cancelled.
                    _downloadProgress.value = _downloadProgress.value - pkg
                    val cancelled = intent.getBooleanExtra("cancelled", false)
                    if (!cancelled) {
                        // Only a completed, uncancelled download queues the package for the
                        // post-install launch and cleanup.
                        requestInstall(pkg)
                    }
                    // Rescans so the newly downloaded APK shows up in the local lists.
                    refresh(false)
                }
            }
        }
        val filter = IntentFilter().apply {
            addAction("com.selsavel.store.DOWNLOAD_PROGRESS")
            addAction("com.selsavel.store.DOWNLOAD_COMPLETE")
        }
        // From Android 13 the receiver must declare export status; not exported keeps other apps'
        // broadcasts from reaching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(receiver, filter)
        }

        viewModelScope.launch {
            // The inner combine packs three flows into a Triple because the typed combine
            // overloads take at most five flows.
            combine(
                combine(_rawData, _isLoading, _error) { data, isLoading, error ->
                    Triple(data, isLoading, error)
                },
                sortCriteria,
                sortOrder,
                _downloadProgress,
                _installingPackages
            ) { rawState, criteria, order, progress, installing ->
                val (data, isLoading, error) = rawState
                // An error wins over loading, and missing data is treated as still loading even
                // after loading ends.
                when {
                    error != null -> StoreUiState.Error(error)
                    isLoading || data == null -> StoreUiState.Loading
                    else -> StoreUiState.Success(
                        storeApps = sortStoreApps(data.storeApps, data.userApps, data.systemApps, progress, criteria, order),
                        apks = sortList(data.apkList, criteria, order),
                        userApps = sortList(data.userApps, criteria, order),
                        systemApps = sortList(data.systemApps, criteria, order),
                        downloadProgress = progress,
                        installingPackages = installing,
                        networkError = data.networkError
                    )
                }
            }.collect { state ->
                _uiState.value = state
            }
        }

        refresh(false)
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; the directory
     * itself is removed last.
     */
    private fun deleteRecursive(file: File) {
        if (file.isDirectory) file.listFiles()?.forEach { deleteRecursive(it) }
        file.delete()
    }

    /**
     * Returns null when the package is not installed or the lookup throws.
     */
    private fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            context.packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sums file lengths recursively; a missing path or an unlistable directory counts as 0, so a
     * folder holding files of 3 and 4 bytes gives 7.
     */
    private fun getFileSize(file: File): Long {
        if (!file.exists()) return 0
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { getFileSize(it) } ?: 0
    }

    /**
     * Repeats every 60 seconds until viewModelScope is cancelled; each pass starts a refresh
     * without waiting for it to finish.
     */
    private fun startAutoRefresh() {
        viewModelScope.launch {
            while (isActive) {
                refresh(false)
                delay(60000)
            }
        }
    }

    /**
     * The progress entry is removed at once so the UI stops showing the download before the
     * service acts on the cancel request.
     */
    fun cancelDownload(packageName: String) {
        val current = _downloadProgress.value.toMutableMap()
        current.remove(packageName)
        _downloadProgress.value = current
        val app = getApplication<Application>()
        val intent = Intent(app, DownloadService::class.java)
        intent.action = "ACTION_CANCEL_DOWNLOAD"
        intent.putExtra("packageName", packageName)
        app.startService(intent)
    }

    /**
     * An existing progress entry means the download is already running, so repeated taps start
     * nothing.
     */
    fun downloadApp(appInfo: StoreAppInfo) {
        val pkgName = appInfo.packageName
        if (_downloadProgress.value.containsKey(pkgName)) return
        val app = getApplication<Application>()
        val intent = Intent(app, DownloadService::class.java)
        intent.putExtra("url", appInfo.apkUrl)
        intent.putExtra("packageName", pkgName)
        intent.putExtra("versionCode", appInfo.versionCode)
        intent.putExtra("appName", appInfo.appName)
        app.startForegroundService(intent)
        // The -1f placeholder makes the guard above hold before the service reports any progress.
        _downloadProgress.value = _downloadProgress.value + (pkgName to -1f)
    }

    /**
     * Acts only for packages queued by requestInstall, removing the entry first so a second call
     * for the same package does nothing.
     */
    fun onPackageInstalled(context: Context, packageName: String) {
        if (pendingInstalls.contains(packageName)) {
            pendingInstalls.remove(packageName)
            try {
                // Launch the app
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                if (launchIntent != null) {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(launchIntent)
                }

                // Delete the APK file
                val appInfo = _rawData.value?.apkList?.find { it.packageName == packageName }
                appInfo?.file?.let { file ->
                    if (file.exists()) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The Running check stops a second tap from starting a parallel run.
     */
    fun optimizeDevice() {
        if (_optimizationState.value is OptimizationState.Running) return
        _optimizationState.value = OptimizationState.Running
        
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            // Bytes are measured before deletion, so the total is what was present, not what
            // delete actually removed.
            var cleaned = 0L
            
            // 1. Clean Cache
            val cacheDir = app.cacheDir
            if (cacheDir != null && cacheDir.exists()) {
                cleaned += getFileSize(cacheDir)
                deleteRecursive(cacheDir)
            }
            
            // 2. Clean old APKs in downloads
            val downloadDir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (downloadDir != null && downloadDir.exists()) {
                downloadDir.listFiles()?.forEach {
                    // Only top-level .apk files are removed; subfolders and other files stay.
                    if (it.name.endsWith(".apk")) {
                        cleaned += it.length()
                        it.delete()
                    }
                }
            }
            
            // 3. Kill background processes
            var killed = 0
            val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val pm = app.packageManager
            val apps = pm.getInstalledPackages(0)
            for (info in apps) {
                val isSystem = (info.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                // System packages and this app itself are skipped.
                if (!isSystem && info.packageName != app.packageName) {
                    try {
                        am.killBackgroundProcesses(info.packageName)
                        killed++
                    } catch (_: Exception) {}
                }
            }
            
            // Keeps the Running state visible for at least two seconds before the result is
            // published.
            delay(2000)
            
            _optimizationState.value = OptimizationState.Success(cleaned, killed)
        }
    }

    /**
     * Runs on the main dispatcher and moves only the blocking network call to IO.
     */
    fun refresh(showLoading: Boolean = false) {
        viewModelScope.launch {
            // The loading flag is raised only when no data exists yet, so later refreshes keep
            // showing the previous lists.
            if (_rawData.value == null) _isLoading.value = true
            _error.value = null
            
            try {
                var storeApps = emptyList<StoreAppInfo>()
                var networkError = false

                try {
                    // Blocking network call, run on the IO dispatcher
                    val response = withContext(Dispatchers.IO) {
                        StoreApi.INSTANCE.service.getAllApps().execute()
                    }

                    // A non-success response sets networkError and leaves the store list empty,
                    // whereas a thrown exception below keeps the previous list.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            storeApps = body
                        }
                    } else {
                        networkError = true
                    }
                } catch (e: Exception) {
                    Log.e("StoreViewModel", "Error fetching apps: ${e.message}", e)
                    // Fallback to cached data if available
                    storeApps = _rawData.value?.storeApps ?: storeApps
                    networkError = true
                }

                // Scan local files
                val localData = scanner.loadAllData()
                _rawData.value = StoreData(
                    storeApps = storeApps,
                    apkList = localData.apkList,
                    userApps = localData.userApps,
                    systemApps = localData.systemApps,
                    networkError = networkError
                )
            } catch (e: Exception) {
                // An error is shown only when no earlier data exists; otherwise the old data stays
                // and the failure is not shown.
                if (_rawData.value == null) {
                    _error.value = e.message ?: "Unknown error"
                }
            } finally {
                // Runs on every path, so Loading never sticks after a failed first load; the UI
                // then shows the error.
                _isLoading.value = false
            }
        }
    }

    /**
     * Matches the registerReceiver call in init.
     */
    override fun onCleared() {
        getApplication<Application>().unregisterReceiver(receiver)
    }

    fun requestInstall(packageName: String) { pendingInstalls.add(packageName) }
    fun resetOptimizationState() { _optimizationState.value = OptimizationState.Idle }
    fun setInstalling(packageName: String, installing: Boolean) {
        // Set semantics make repeated adds or removals of the same package harmless.
        if (installing) _installingPackages.value = _installingPackages.value + packageName
        else _installingPackages.value = _installingPackages.value - packageName
    }
    /**
     * The two writes are separate, so the combined flow may emit once for each.
     */
    fun setSortConfig(criteria: SortCriteria, order: SortOrder) {
        sortCriteria.value = criteria; sortOrder.value = order
    }
}
