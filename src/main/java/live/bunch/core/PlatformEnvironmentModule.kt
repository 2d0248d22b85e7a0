package live.bunch.core

import android.app.Application
import android.content.Context
import android.media.AudioManager

import live.bunch.managers.permissions.PermissionsManager
import live.bunch.metrics.CrashContextLogger
import live.bunch.overlay.SdkOverlayVisibilityProvider
import live.bunch.platform.AudioFocusProxy
import live.bunch.platform.AudioVolumeHelper
import live.bunch.platform.BatteryStateProvider
import live.bunch.platform.BatteryStateProviderImpl
import live.bunch.platform.ClipboardHelper
import live.bunch.platform.ContactsReader
import live.bunch.platform.ContactsReaderImpl
import live.bunch.platform.DarkModeHelper
import live.bunch.platform.DeviceActiveStateProvider
import live.bunch.platform.FileSystemProvider
import live.bunch.platform.FrameCountProvider
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.IAPHelper
import live.bunch.platform.ImageGallery
import live.bunch.platform.MemoryStateProvider
import live.bunch.platform.NetworkStatusHelper
import live.bunch.platform.ScreenLockHelper
import live.bunch.platform.ThermalStateProvider
import live.bunch.platform.TimestampProvider
import live.bunch.utils.BunchLogWriter

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module for the "platform environment" cluster:
 * the SDK `Application` singleton, the [ActivityProvider], the host process-state
 * trackers ([OsContext], [DeviceActiveStateProvider], [AppActiveStateProvider]),
 * [TimestampProvider], the permission grid ([PermissionsManager]),
 * overlay/audio/haptic/battery/memory/network helpers, logging ([BunchLogger] +
 * [BunchLogWriter] + [CrashContextLogger]), [FileSystemProvider], [IAPHelper],
 * [FrameCountProvider], [ImageGallery], and a few small utility helpers.
 *
 * Singletons are created lazily on first request, except [AppActiveStateProvider]
 * and [PermissionsManager], which are registered with `createdAtStart = true`.
 */
class PlatformEnvironmentModule(
    private val application: Application,
    private val crashContextLogger: CrashContextLogger,
) {
    fun module(): Module = module {
        // ===== SDK Application singleton =====
        // Bind the constructor's `application` so any downstream
        // `get<Application>()` resolves to the same instance.
        single<Application> { application }

        // ===== ActivityProvider =====
        // No-dep class (constructor is empty).
        single { ActivityProvider() }

        // ===== Host process-state trackers =====
        single {
            // Runs on first resolution, not at startup, so the "clientVersion" and "logLevel"
            // named values must be registered before anything requests OsContext. The versionCode
            // property is read from the package's own PackageInfo with flags 0.
            OsContext(
                bundleVersion = get(named("clientVersion")),
                sdkVersion = BuildConfig.VERSION_NAME,
                osName = "Android",
                osVersion = android.os.Build.VERSION.RELEASE,
                logLevel = get(named("logLevel")),
                androidApplicationId = application.packageName,
                androidVersionCode = application.packageManager
                    .getPackageInfo(application.packageName, 0).versionCode,
            )
        }
        single { DeviceActiveStateProvider(application, get(), get()) }
        single { TimestampProvider() }

        // Built eagerly when Koin starts, so every binding it requests, including the lifecycle
        // and dispatcher ones from other modules, must already be registered by then or startup
        // fails.
        single(createdAtStart = true) {
            AppActiveStateProvider(
                deviceState = get(),
                appLifecycleState = get(),
                dispatcherProvider = get(),
            )
        }

        // ===== PermissionsManager =====
        single(createdAtStart = true) {
            // Also created at start, which pulls in ActivityProvider and FileSystemProvider from
            // this module, plus a dispatcher provider registered elsewhere, during Koin startup.
            PermissionsManager(
                application = application,
                activityProvider = get(),
                fileSystemProvider = get(),
                dispatcherProvider = get(),
            )
        }

        // ===== Overlay / audio / haptic / battery / memory / network =====
        single {
            // Depends on AppActiveStateProvider and PermissionsManager, both already created at
            // start, so resolving this provider does not construct them.
            SdkOverlayVisibilityProvider(
                appActiveStateProvider = get(),
                permissionsManager = get(),
                dispatcherProvider = get(),
                endMainProvider = get(),
            )
        }
        // AudioManager is an Android system service, not our class; resolve it
        // from the DI-managed Application.
        single<AudioManager> {
            // The cast assumes AUDIO_SERVICE always yields an AudioManager; resolving through
            // get<Application>() ties it to the same instance bound at the top of this module.
            get<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        single {
            // Takes the overlay visibility provider so audio focus can react to overlay state as
            // well as to the app lifecycle.
            AudioFocusProxy(
                application = get(),
                audioManager = get(),
                appLifecycleState = get(),
                dispatcherProvider = get(),
                sdkOverlayVisibilityProvider = get(),
            )
        }
        single<ContactsReader> { ContactsReaderImpl(get(), get()) }
        single { DarkModeHelper(get()) }
        single { ClipboardHelper(get()) }
        single {
            AudioVolumeHelper(
                application = get(),
                audioManager = get(),
            )
        }
        single { HapticFeedbackProducer(get()) }
        single { BatteryStateProviderImpl(sdkContext = get<Application>()) }
        // This is a separate singleton from the concrete binding above, so requesting
        // BatteryStateProviderImpl and requesting BatteryStateProvider give two different
        // instances, each built from the same Application.
        single<BatteryStateProvider> { BatteryStateProviderImpl(sdkContext = get<Application>()) }
        single { ThermalStateProvider(get()) }
        single { MemoryStateProvider(get()) }
        single { NetworkStatusHelper(get()) }
        single { ScreenLockHelper(get()) }

        // ===== Logging =====
        // `BunchLogger` is the SDK singleton; bind it so consumers get the same
        // instance via `koin.get<BunchLogger>()`.
        single {
            // The Koin singleton wraps BunchLogger.getInstance rather than a constructor, so it
            // takes whatever instance that call returns.
            BunchLogger.getInstance(
                androidApplicationId = get<Application>().packageName,
                minLogLevel = get(named("logLevel")),
                dispatcherProvider = get(),
            )
        }
        // The log file may be null if the file system isn't ready yet.
        single {
            // The log file path is read from BunchLogger once, when this writer is first resolved;
            // a path that becomes available later is not picked up by this singleton.
            BunchLogWriter(
                androidApplicationId = get<Application>().packageName,
                logFile = get<BunchLogger>().logFilePath,
            )
        }
        single { FileSystemProvider(get()) }
        // Returns the logger passed into this class, so Koin shares that same object rather than
        // creating a new one.
        single { crashContextLogger }

        // ===== IAPHelper / FrameCountProvider / ImageGallery =====
        single { IAPHelper(get(), get(), get()) }
        single { FrameCountProvider(get()) }
        single { ImageGallery(get()) }
    }
}
