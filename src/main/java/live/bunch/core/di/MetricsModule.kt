/*
 * Builds the Koin module that wires the app's metrics and tracking objects. A single
 * AutomatedTracker singleton is handed out under four tracker interfaces, so injecting any of them
 * yields the same instance and the same state. Several coordinators and trackers are declared
 * createdAtStart and call start() inside their definitions, so they are built and begin work when
 * Koin creates its eager instances, not when first injected. Most dependencies, such as the
 * coroutine scope, MetricsTracker and the repositories, are resolved by type through get(), so the
 * modules that define them must be loaded together with this one.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.core.AppActiveStateProvider
import live.bunch.core.OsContext
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.metrics.AppBootTimeProvider
import live.bunch.metrics.AppBootTimeProviderImpl
import live.bunch.metrics.AsyncOperationTracker
import live.bunch.metrics.AutomatedTracker
import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.NavigationPerformanceTracker
import live.bunch.metrics.PictureInPictureStateTracker
import live.bunch.metrics.ScreenFrameRateHelper
import live.bunch.metrics.ScreenLifecycleTracker
import live.bunch.metrics.StartupPerformanceTracker
import live.bunch.metrics.UserActionTracker
import live.bunch.platform.DarkModeHelper
import live.bunch.platform.FrameCountProvider
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.BackpackItemTracker
import live.bunch.repository.metrics.BackpackItemTrackerImpl
import live.bunch.repository.metrics.ForegroundMetricsCoordinator
import live.bunch.repository.metrics.IdentifyingMetricsCoordinator
import live.bunch.repository.metrics.PartyParticipantsStatusTracker
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.metrics.SpaceInstanceStatusTracker
import live.bunch.repository.metrics.SpacePartyStatusTrackerImpl
import live.bunch.repository.metrics.UsersInAudioRangeProvider
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.repository.video.MuteMetricsTracker
import live.bunch.video.spatial.SpatialAudioCoordinator
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTrackerImpl
import live.bunch.viewmodel.metrics.PartyGameTracker
import live.bunch.viewmodel.metrics.PartyGameTrackerImpl
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

fun metricsModule(): Module = module {
    // Internal tracker instance - shared by the tracker interfaces below
    single { AutomatedTracker() }
    
    // Expose the automated tracker through its interface implementations
    single<UserActionTracker> { get<AutomatedTracker>() }
    single<ScreenLifecycleTracker> { get<AutomatedTracker>() }
    single<ForwardNavigationTracker> { get<AutomatedTracker>() }
    single<AsyncOperationTracker> { get<AutomatedTracker>() }

    // Both arguments are resolved by type from the constructor's parameter types, so each of those
    // types needs a definition somewhere in the loaded modules.
    single<StartupPerformanceTracker> { StartupPerformanceTracker(get(), get()) }

    // App Boot time provider
    single<AppBootTimeProvider> { AppBootTimeProviderImpl() }
    
    // Navigation performance tracker
    single<NavigationPerformanceTracker> {
        NavigationPerformanceTracker(metricsTracker = get())
    }

    // Metrics coordinators with proper dependencies from other modules
    single(createdAtStart = true) {
        // Dependencies are resolved into locals first and then passed positionally. The call below
        // uses a different order from these locals (user profile after third-party apps, frame
        // count before OS context), so the argument order must follow the constructor, not this
        // list.
        val scope: CoroutineScope = get()
        val tracker: MetricsTracker = get()
        val spaceRepository: SpaceRepository = get()
        val friendsRepository: FriendsRepository = get()
        val accountRepository: AccountRepository = get()
        val userProfileRepository: UserProfileRepository = get()
        val gamesRepository: GamesRepository = get()
        val thirdPartyAppsRepository: ThirdPartyAppsRepository = get()
        val permissionsManager: PermissionsManager = get()
        val darkModeHelper: DarkModeHelper = get()
        val settingsRepository: SettingsRepository = get()
        val parentalControlsRepository: ParentalControlsRepository = get()
        val clubsRepository: ClubsRepository = get()
        val osContext: OsContext = get()
        val frameCountProvider: FrameCountProvider = get()

        // apply returns the coordinator after start() has run, so the stored singleton is already
        // running.
        IdentifyingMetricsCoordinator(
            scope,
            tracker,
            spaceRepository,
            friendsRepository,
            accountRepository,
            gamesRepository,
            thirdPartyAppsRepository,
            userProfileRepository,
            permissionsManager,
            darkModeHelper,
            settingsRepository,
            parentalControlsRepository,
            clubsRepository,
            frameCountProvider,
            osContext
        ).apply { start() }
    }
    single<ForegroundMetricsCoordinator>(
        createdAtStart = true
    ) {
        val scope = get<CoroutineScope>()
        val metricsTracker = get<MetricsTracker>()
        val appStateProvider = get<AppActiveStateProvider>()
        val timestampProvider = get<TimestampProvider>()

        // Positional order here is app state, timestamps, tracker, scope, which is the order this
        // constructor expects.
        ForegroundMetricsCoordinator(
            appStateProvider, timestampProvider, metricsTracker, scope
        ).apply {
            start()
        }
    }

    // Not eager: it is created on the first injection of InAppNotificationLifecycleTracker.
    single<InAppNotificationLifecycleTracker> {
        InAppNotificationLifecycleTrackerImpl(metricsTracker = get())
    }

    // A lazy singleton, built the first time a PartyGameTracker is requested; every argument is
    // matched by parameter name and resolved by type.
    single<PartyGameTracker> {
        PartyGameTrackerImpl(
            accountRepository = get(),
            thirdPartyAppsRepository = get(),
            userProfileRepository = get(),
            metricsTracker = get(),
            appActiveStateProvider = get(),
            scope = get()
        )
    }

    // Not eager: it is created on first request. All six dependencies are resolved at that moment.
    single<MuteMetricsTracker> {
        MuteMetricsTracker(
            scope = get(),
            friendsRepository = get(),
            spacesRepository = get(),
            metricsTracker = get(),
            accountRepository = get(),
            partyRepository = get()
        )
    }

    // Bound under the implementation type plus the three status-tracker interfaces listed after
    // binds. All four keys return this one started instance.
    single<SpacePartyStatusTrackerImpl>(
        createdAtStart = true,
    ) {
        // The account, space, friends and audio-range dependencies are wrapped in Kotlin lazy, so
        // they are resolved on first use rather than during eager creation. The other dependencies
        // are resolved immediately. The SpatialAudioCoordinator cast also runs only on first
        // access of that lazy value.
        val trackerImpl = SpacePartyStatusTrackerImpl(
            pendingSpaceExitEventStorage = get(),
            pendingPartyExitEventStorage = get(),
            accountRepository = lazy { get() },
            spaceRepository = lazy { get() },
            friendsRepository = lazy { get() },
            clubsRepository = get(),
            usersInAudioRangeProvider = lazy { get<SpatialAudioCoordinator>() as UsersInAudioRangeProvider },
            appActiveStateProvider = get(),
            videoController = get(),
            metricsTracker = get(),
            scope = get(),
        )
        // start() runs before the instance is returned, so every interface binding receives an
        // already-started tracker.
        trackerImpl.start()
        trackerImpl
    } binds arrayOf(
        SpaceInstanceStatusTracker::class,
        PartyStatusTracker::class,
        PartyParticipantsStatusTracker::class
    )

    // Eager and started inside apply, like the coordinators above. It is keyed only by its
    // concrete type.
    single(createdAtStart = true) {
        PictureInPictureStateTracker(
            appActiveStateProvider = get(),
            metricsTracker = get(),
            scope = get()
        ).apply { start() }
    }

    // The implementation takes no dependencies. It is built once, on first request.
    single<BackpackItemTracker> {
        BackpackItemTrackerImpl()
    }

    // factory builds a new ScreenFrameRateHelper on every get(), so no state is shared between the
    // places that inject it.
    factory {
        ScreenFrameRateHelper()
    }
}
