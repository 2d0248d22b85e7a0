package live.bunch.core

import co.touchlab.kermit.Logger
import kotlin.time.TimeSource
import live.bunch.bunchverse.unity.UnityLogger
import live.bunch.core.di.KoinPerformanceLogger
import live.bunch.core.di.ViewModelProvider
import live.bunch.core.di.configModule
import live.bunch.core.di.metricsModule
import live.bunch.core.di.navigationModule
import live.bunch.core.di.navigatorsModule
import live.bunch.core.di.repositoryModule
import live.bunch.core.di.storageModule
import live.bunch.core.di.viewModelModule
import live.bunch.core.di.youTubeModule
import live.bunch.managers.deep_links.DeepLinkReceiver
import live.bunch.managers.launch_context.LaunchContextCoordinator
import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.metrics.ScreenLifecycleTracker
import live.bunch.metrics.StartupPerformanceTracker
import live.bunch.repository.space.SpacePartyCoordinator
import live.bunch.utils.BunchLogWriter
import org.koin.core.context.startKoin as initKoin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Entry point of the shared core; starts Koin and exposes dependencies to the platform app.
 *
 * @property buildType       Specifies the build type of the application.
 * @property appVersionName  The version name of the application.
 * @property quantumIds      Map of build type to app Id.
 */
public class Core(
    private val buildType: BuildType,
    private val appVersionName: String,
    private val bunchverseVersion: String,
    private val bunchverseArtifactVersion: String,
    private val quantumIds: Map<BuildType, String>
) : KoinComponent {

    /** Provider of the app's active state. */
    public fun appActiveStateProvider(): AppActiveStateProvider = get()

    /** Coordinator of the app's launch context. */
    public fun appLaunchContextCoordinator(): LaunchContextCoordinator = get()

    /** Receiver for incoming deep links. */
    public fun deepLinkReceiver(): DeepLinkReceiver = get()

    /** Provider of the shared view models. */
    internal val viewModels: ViewModelProvider
        get() = get()

    /** Coordinator for restoring the app state. */
    public fun restoreCoordinator(): RestoreCoordinator = get()

    /** Tracker of screen lifecycle events. */
    public fun screenLifecycleTracker(): ScreenLifecycleTracker = get()

    /** Start the app's navigation. */
    public fun startApp(wasRestored: Boolean) {
        // Resolved on each call rather than held in a field, so this only works after startKoin
        // has run; calling it earlier fails in the Koin lookup.
        get<AppNavigationStarter>().startApp(wasRestored)
    }

    /** Initialize Koin */
    public fun startKoin(
        platformStorageModule: PlatformStorageModule,
        platformNetworkModule: PlatformNetworkModule,
        platformMetricsModule: PlatformMetricsModule,
        platformEnvironmentModule: PlatformEnvironmentModule,
        platformNavigationModule: PlatformNavigationModule,
        platformVideoModule: PlatformVideoModule,
        platformBunchverseModule: PlatformBunchverseModule,
        platformChatModule: PlatformChatModule,
        platformCryptoModule: PlatformCryptoModule,
        platformYouTubeModule: PlatformYouTubeModule,
        measureKoinPerf: Boolean
    ) {
        // Measure the Koin startup time; it is forwarded to `StartupPerformanceTracker` once Koin is up.
        val koinStarted = TimeSource.Monotonic.markNow()
        // Starting Koin a second time in the same process throws, so startKoin must be called once
        // per Core.
        initKoin {
            if (measureKoinPerf) {
                // Installing this logger is the only thing measureKoinPerf switches on; the later
                // slow-dependency report checks for this logger type.
                logger(KoinPerformanceLogger())
            }

            // Shared and platform modules are loaded together, so a shared module may depend on a
            // platform binding; configModule supplies the constructor values from Core to them.
            modules(
                configModule(buildType, appVersionName, bunchverseVersion, bunchverseArtifactVersion, quantumIds),
                storageModule(),
                platformEnvironmentModule.module(),
                platformStorageModule.module(),
                platformMetricsModule.module(),
                platformNetworkModule.module(),
                platformNavigationModule.module(),
                platformVideoModule.module(),
                platformBunchverseModule.module(),
                platformChatModule.module(),
                platformCryptoModule.module(),
                platformYouTubeModule.module(),
                PlatformPhoneNumberModule().module(),
                metricsModule(),
                repositoryModule(),
                navigationModule(),
                navigatorsModule(),
                viewModelModule(),
                youTubeModule()
            )

            // Builds every eager singleton now, so construction costs fall inside the measured
            // startup time and errors surface here rather than on first use.
            createEagerInstances()
        }

        // Start the Space Party coordinator.
        get<SpacePartyCoordinator>().start()

        // Subscribe to the Unity log-bridge flow.
        get<live.bunch.bunchverse.unity.UnityLogger>().start()

        // The elapsed time is read after the coordinator and Unity log bridge start, so their
        // startup is counted as well.
        get<StartupPerformanceTracker>().onKoinInitialized(koinStarted.elapsedNow())

        // Log every dependency that was slow to create. No-op when measurement is disabled.
        (getKoin().logger as? KoinPerformanceLogger)?.logSlowDependencies()

        // Skips logging in production.
        if (buildType == BuildType.PROD) {
            // Clears every log writer, including any defaults, so no log output is written in
            // production.
            Logger.setLogWriters(emptyList())
        } else {
            // Non-production builds keep the existing writers and add BunchLogWriter alongside
            // them.
            Logger.setTag("BunchLogging")
            Logger.addLogWriter(get<BunchLogWriter>())
        }
    }
}
