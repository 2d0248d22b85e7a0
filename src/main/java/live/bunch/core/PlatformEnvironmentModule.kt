package live.bunch.core

import android.app.Application
import android.content.Context
import android.media.AudioManager

import live.bunch.managers.permissions.PermissionsManager
import live.bunch.managers.permissions.PermissionsManagerImpl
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
import live.bunch.platform.DeviceActiveStateProviderImpl
import live.bunch.platform.FileSystemProvider
import live.bunch.platform.FrameCountProvider
import live.bunch.platform.FrameCountProviderImpl
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.IAPHelper
import live.bunch.platform.ImageGallery
import live.bunch.platform.ImageGalleryImpl
import live.bunch.platform.MemoryStateProvider
import live.bunch.platform.NetworkStatusHelper
import live.bunch.platform.ScreenLockHelper
import live.bunch.platform.ThermalStateProvider
import live.bunch.platform.TimestampProvider
import live.bunch.platform.TimestampProviderImpl
import live.bunch.utils.BunchLogWriter

import org.koin.core.module.Module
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
    internal val application: Application,
    internal val crashContextLogger: CrashContextLogger,
) {
    fun module(): Module = module {
        // ===== SDK Application singleton =====
        // Bind the constructor's `application` so any downstream
        // `get<Application>()` resolves to the same instance.
        single<Application>(definition = ApplicationDefinition(this@PlatformEnvironmentModule))

        // ===== ActivityProvider =====
        single<ActivityProvider>(definition = ActivityProviderDefinition)

        // ===== Host process-state trackers =====
        single { OsContext(get<Application>()) }
        single<DeviceActiveStateProvider> { DeviceActiveStateProviderImpl(get<OsContext>().context) }
        single<TimestampProvider> { TimestampProviderImpl() }

        // Built eagerly when Koin starts, so it follows the activity from the first one on.
        single<AppActiveStateProvider>(createdAtStart = true) { AppActiveStateProviderImpl(get()) }

        // ===== PermissionsManager =====
        // Also created at start, which pulls in ActivityProvider and AppActiveStateProvider.
        single<PermissionsManager>(createdAtStart = true) {
            PermissionsManagerImpl(
                applicationContext = get<OsContext>().context,
                activityProvider = get(),
                appActiveStateProvider = get(),
                scope = get(),
            )
        }

        // ===== Overlay / audio / haptic / battery / memory / network =====
        single { SdkOverlayVisibilityProvider(get<OsContext>().context, get(), get()) }
        // AudioManager is an Android system service, not our class; resolve it
        // from the DI-managed Application.
        single<AudioManager> {
            get<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        single<AudioFocusProxy>(definition = AudioFocusProxyDefinition)
        single<ContactsReader>(definition = ContactsReaderDefinition)
        single<DarkModeHelper>(definition = DarkModeHelperDefinition)
        single<ClipboardHelper>(definition = ClipboardHelperDefinition)
        single<AudioVolumeHelper>(definition = AudioVolumeHelperDefinition)
        single<HapticFeedbackProducer>(definition = HapticFeedbackProducerDefinition)
        // One battery provider serves both BatteryStateProvider and ThermalStateProvider.
        single<BatteryStateProviderImpl>(definition = BatteryStateProviderImplDefinition)
        single<BatteryStateProvider>(definition = BatteryStateProviderDefinition)
        single<ThermalStateProvider>(definition = ThermalStateProviderDefinition)
        single<MemoryStateProvider>(definition = MemoryStateProviderDefinition)
        single<NetworkStatusHelper>(definition = NetworkStatusHelperDefinition)
        single<ScreenLockHelper>(definition = ScreenLockHelperDefinition)

        // ===== Logging =====
        single<BunchLogger>(definition = BunchLoggerDefinition)
        single<BunchLogWriter>(definition = BunchLogWriterDefinition)
        single<FileSystemProvider>(definition = FileSystemProviderDefinition)
        // The logger passed into this class, with logging added, so Koin shares that same object.
        single<CrashContextLogger>(definition = CrashContextLoggerDefinition(this@PlatformEnvironmentModule))

        // ===== IAPHelper / FrameCountProvider / ImageGallery =====
        single<IAPHelper>(definition = IAPHelperDefinition)
        single<FrameCountProvider> { FrameCountProviderImpl(get<OsContext>().context) }
        single<ImageGallery> { ImageGalleryImpl(get<OsContext>().context) }
    }
}
