/*
 * Starts the application: creates Core with fixed development build settings, then starts Koin
 * with one new instance of each platform module. It then records boot timing, registers lifecycle
 * callbacks, creates the notification channel and reports that initialisation finished. Core is
 * initialised right after super.onCreate because the later core() calls depend on it.
 */
package live.bunch.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Process
import android.os.SystemClock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import live.bunch.app.metrics.AdjustLifecycleCallbacks
import live.bunch.app.metrics.CompositeCrashContextLogger
import live.bunch.app.metrics.FirebaseCrashContextLogger
import live.bunch.app.navigation.PlatformNavigationModuleImpl
import live.bunch.core.BuildType
import live.bunch.core.PlatformBunchverseModule
import live.bunch.core.PlatformChatModule
import live.bunch.core.PlatformCryptoModule
import live.bunch.core.PlatformEnvironmentModule
import live.bunch.core.PlatformMetricsModule
import live.bunch.core.PlatformNetworkModule
import live.bunch.core.PlatformStorageModule
import live.bunch.core.PlatformVideoModule
import live.bunch.core.PlatformYouTubeModule
import live.bunch.core.core
import live.bunch.core.initializeCore
import live.bunch.group.video.chat.party.games.R
import live.bunch.metrics.AppBootTimeProvider
import live.bunch.metrics.StartupPerformanceTracker
import org.koin.core.component.get

/**
 * Creates Core and starts Koin with the platform modules before any activity or restored fragment
 * asks for core().
 */
class MainApplication : Application() {
    override fun onCreate() {
        // Marked before super.onCreate, so the recorded app initialisation time covers the whole
        // method.
        val initializationStarted = TimeSource.Monotonic.markNow()
        super.onCreate()
        // The version name falls back to an empty string when the package info has none; both
        // bunchverse version fields receive the same constant.
        initializeCore(
            buildType = BuildType.DEV,
            appVersionName = packageManager.getPackageInfo(packageName, 0).versionName ?: "",
            bunchverseVersion = BUNCHVERSE_VERSION,
            bunchverseArtifactVersion = BUNCHVERSE_VERSION,
            quantumIds = mapOf(BuildType.DEV to "local")
        )
        // A composite holding only the Firebase logger, handed to the environment module.
        val crashContextLogger = CompositeCrashContextLogger(listOf(FirebaseCrashContextLogger()))
        // Requires initializeCore to have run; every core().get call below resolves from the Koin
        // graph started here.
        core().startKoin(
            platformStorageModule = PlatformStorageModule(),
            platformNetworkModule = PlatformNetworkModule(),
            platformMetricsModule = PlatformMetricsModule(),
            platformEnvironmentModule = PlatformEnvironmentModule(this, crashContextLogger),
            platformNavigationModule = PlatformNavigationModuleImpl(),
            platformVideoModule = PlatformVideoModule(),
            platformBunchverseModule = PlatformBunchverseModule(),
            platformChatModule = PlatformChatModule(),
            platformCryptoModule = PlatformCryptoModule(),
            platformYouTubeModule = PlatformYouTubeModule(),
            measureKoinPerf = false
        )
        // Process startup duration is elapsed realtime now minus the process's start time. For
        // example, 1500 ms now with a 1200 ms start gives 300 ms.
        core().get<AppBootTimeProvider>().setAppInitializationTime(
            processStartupDuration = (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()).milliseconds,
            appInitializationTime = initializationStarted
        )
        // AdjustLifecycleCallbacks is registered before any activity is created, so it sees every
        // activity's lifecycle.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        createNotificationChannels()
        // Reported last, after every start-up step above has run.
        core().get<StartupPerformanceTracker>().onAppInitialized()
    }

    // MicrophoneUsageNotificationService posts to this channel.
    private fun createNotificationChannels() {
        // Notification channels exist only from API 26; earlier versions return without creating
        // one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Runs on every start; creating a channel whose id already exists does not make a second
        // one.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(
                getString(R.string.notification_channel_party_updates_id),
                getString(R.string.notification_channel_party_updates_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    private companion object {
        const val BUNCHVERSE_VERSION = "1.0.0"
    }
}
