/*
 * Wraps an Android Context to report platform facts: the OS name and version, which app store the
 * build belongs to, whether the Samsung store app is installed, whether a URL can be opened, and
 * the set of installed packages. The store checks are lazy, so each is computed once on first
 * access and then cached. The package listing is a suspend call that runs on a dedicated
 * background thread.
 */
package live.bunch.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import live.bunch.model.InstallStore

class OsContext(val context: Context) {
    val os = "Android"
    val osVersion: String = Build.VERSION.RELEASE
    /**
     * Both flags start false and have private setters, so only this class can change them.
     */
    var isAppleAuthAvailable = false
        private set
    var isCanOpenUrlRestricted = false
        private set

    val installStore: InstallStore by lazy {
        val appPackageName = context.packageName
        // Decided purely by the app's own package name: a package name containing "samsung" maps
        // to SAMSUNG_STORE, and anything else maps to PLAY_STORE.
        if (appPackageName.contains("samsung")) {
            InstallStore.SAMSUNG_STORE
        } else {
            InstallStore.PLAY_STORE
        }
    }

    val isSamsungStoreAvailable: Boolean by lazy {
        try {
            val packageManager = context.packageManager
            // getApplicationInfo throws when the package is not found, so reaching the next line
            // means the store app exists. Any exception yields false, and lazy caches whichever
            // answer comes first.
            packageManager.getApplicationInfo("com.sec.android.app.samsungapps", 0)
            true
        } catch (_: Exception) {
            false
        }
    }

    fun canOpenUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        val pm = context.packageManager
        // The URL counts as openable when at least one activity can handle a VIEW intent for it.
        val activities = pm.queryIntentActivities(intent, 0)
        return activities.isNotEmpty()
    }

    /**
     * The PackageManager query runs on INSTALL_CHECK_CONTEXT, keeping the blocking call off the
     * caller's thread. Mapping to a Set removes duplicate package names.
     */
    suspend fun installedPackagesAndroid(): Set<String> = withContext(INSTALL_CHECK_CONTEXT) {
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledApplications(0)
            .map { it.packageName }
            .toSet()
        packages
    }

    private companion object {
        // Single thread on which installed packages are queried
        private val INSTALL_CHECK_CONTEXT: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor()
            .asCoroutineDispatcher()
    }
}
