package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.middleware.ApiMiddleware
import live.bunch.network.MaintenanceDetectionSink
import live.bunch.network.NetworkStatusCoordinator
import live.bunch.network.account.AccountApi
import live.bunch.network.avatar.AvatarApi
import live.bunch.network.block.BlockApi
import live.bunch.network.clubs.ClubApi
import live.bunch.network.friend.FriendApi
import live.bunch.network.game.GamesApi
import live.bunch.network.group.GroupApi
import live.bunch.network.party.PartyApi
import live.bunch.network.profile.UserProfileApi
import live.bunch.network.rewards.RewardsApi
import live.bunch.network.safety.SafetyApi
import live.bunch.network.search.SearchApi
import live.bunch.network.session.SessionApi
import live.bunch.network.shop.ShopApi
import live.bunch.network.space.SpaceApi
import live.bunch.network.space.SpaceInstanceApi
import live.bunch.network.util.AccessTokenRenewer
import live.bunch.push.PushNotificationsCoordinator
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.chat.ChatProfileCoordinator
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.chat.ChatRepositoryHelper
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.contacts.ContactsRepository
import live.bunch.repository.country.CountryRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.equipment.EquipmentRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.maintenance.MaintenanceRepository
import live.bunch.repository.media_settings.MediaSettingsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.AbTestingRepositoryImpl
import live.bunch.repository.metrics.ActivityStateTracker
import live.bunch.repository.metrics.OnboardingFeatureFlags
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.repository.party.BreakoutPartyStateHandler
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.performance.Benchmark
import live.bunch.repository.performance.BenchmarkInsightsCollector
import live.bunch.repository.performance.BenchmarkRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.push.PushNotificationRepository
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.repository.safety.SafetyRepository
import live.bunch.repository.search.SearchRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.space.RestoredSpaceSettingsListener
import live.bunch.repository.space.SpaceBreakoutPartyListener
import live.bunch.repository.space.SpacePartyCoordinator
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.repository.video.MuteRepository
import live.bunch.repository.video.RtcMessageRepository
import live.bunch.unity.SpaceUnityJoiningCoordinator
import live.bunch.unity.SpaceUnityUpdatesCoordinator
import live.bunch.unity.UnityDeSyncCoordinator
import live.bunch.unity.UnityExperimentCoordinator
import live.bunch.unity.UnityPermissionsCoordinator
import live.bunch.unity.UnitySettingsCoordinator
import live.bunch.utils.TickProvider
import live.bunch.video.LocalVideoStreamStateCoordinator
import live.bunch.video.MediaSettingsCoordinator
import live.bunch.video.VideoResourceReleaseCoordinator
import live.bunch.video.VideoSpacePartyJoiningCoordinator
import live.bunch.video.VideoVolumeCoordinator
import live.bunch.video.spatial.SpatialAudioCoordinator
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Контейнер репозиториев.
 *
 * Содержит зависимости для репозиториев, сетевых API и координаторов.
 *
 * @see live.bunch.repository
 */
val repositoryModule = module {

    // The named scope and the unqualified scope below are separate singletons. A plain
    // get<CoroutineScope>() always returns the unqualified one, so code that needs the
    // application-wide scope must ask for this qualifier explicitly.
    single<CoroutineScope>(named("application-wide-coroutine-scope")) { createApplicationCoroutineScope() }

    // This is the default scope returned for any CoroutineScope lookup that carries no qualifier.
    single<CoroutineScope> { createCoroutineScope() }

    // This delegate is registered only under NON_TRACKING_ASYNC_OPERATIONS. An unqualified lookup
    // of AsyncOperationTrackingDelegate finds nothing in this module.
    single<AsyncOperationTrackingDelegate>(qualifier = NON_TRACKING_ASYNC_OPERATIONS) { createAsyncOperationTrackingDelegate() }

    // Named so it does not collide with any other ApiMiddleware definition. Lookups need the
    // "network-api-middleware" qualifier to reach it.
    single<ApiMiddleware>(qualifier = named("network-api-middleware")) { createApiMiddleware() }

    // Every API below is registered under REPOSITORY_WRAPPED_API, so an unqualified lookup of the
    // same API type cannot resolve to these instances. Each constructor argument comes from an
    // unqualified get(), resolved by the parameter type.
    single<AccountApi>(qualifier = REPOSITORY_WRAPPED_API) { AccountApi(get()) }

    single<SessionApi>(qualifier = REPOSITORY_WRAPPED_API) { SessionApi(get()) }

    single<PartyApi>(qualifier = REPOSITORY_WRAPPED_API) { PartyApi(get()) }

    single<SpaceApi>(qualifier = REPOSITORY_WRAPPED_API) { SpaceApi(get()) }
    single<SpaceInstanceApi>(qualifier = REPOSITORY_WRAPPED_API) { SpaceInstanceApi(get()) }

    single<ShopApi>(qualifier = REPOSITORY_WRAPPED_API) { ShopApi(get()) }

    single<FriendApi>(qualifier = REPOSITORY_WRAPPED_API) { FriendApi(get()) }

    single<SearchApi>(qualifier = REPOSITORY_WRAPPED_API) { SearchApi(get()) }

    single<SafetyApi>(qualifier = REPOSITORY_WRAPPED_API) { SafetyApi(get()) }

    single<BlockApi>(qualifier = REPOSITORY_WRAPPED_API) { BlockApi(get()) }

    single<GamesApi>(qualifier = REPOSITORY_WRAPPED_API) { GamesApi(get()) }

    single<UserProfileApi>(qualifier = REPOSITORY_WRAPPED_API) { UserProfileApi(get()) }

    single<AvatarApi>(qualifier = REPOSITORY_WRAPPED_API) { AvatarApi(get()) }

    single<GroupApi>(qualifier = REPOSITORY_WRAPPED_API) { GroupApi(get()) }

    single<ClubApi>(qualifier = REPOSITORY_WRAPPED_API) { ClubApi(get()) }

    single<RewardsApi>(qualifier = REPOSITORY_WRAPPED_API) { RewardsApi(get()) }

    // factory, not single: each lookup gets a new provider, so executors are not shared between
    // the classes that request them.
    factory<AsyncExecutorProvider>(qualifier = NON_TRACKING_ASYNC_OPERATIONS) { createAsyncExecutorProvider() }

    // Every plain single below is created lazily on its first lookup, and the same instance is
    // returned for the rest of the container's life. The order of entries in this block does not
    // decide construction order; dependencies are resolved when the create* function asks for
    // them.
    single<UserProfileRepository> {
        createUserProfileRepository()
    }

    // One instance serves three lookups: the implementation type plus AbTestingRepository and
    // OnboardingFeatureFlags. Both interfaces therefore see the same state, and splitting the
    // binding would give each caller its own copy.
    single<AbTestingRepositoryImpl> {
        createAbTestingRepositoryImpl()
    } binds arrayOf(
        AbTestingRepository::class,
        OnboardingFeatureFlags::class
    )

    // Koin keys definitions by class, and generic arguments are erased, so this entry answers any
    // unqualified request for a List, whatever its element type. A second unqualified List
    // definition in a loaded module would clash with it.
    single<List<AssociatedContact>> {
        emptyList()
    }

    single<AccountRepository> {
        createAccountRepository()
    }

    single<PartyRepository> {
        createPartyRepository()
    }

    single<FriendsRepository> {
        createFriendsRepository()
    }

    // As a single, one renewer is shared by every caller that resolves AccessTokenRenewer.
    single<AccessTokenRenewer> {
        createAccessTokenRenewer()
    }

    single<CountryRepository> {
        createCountryRepository()
    }

    single<ThirdPartyAppsRepository> {
        createThirdPartyAppsRepository()
    }

    single<SettingsRepository> {
        createSettingsRepository()
    }

    single<SessionRepository> {
        createSessionRepository()
    }

    single<RewardsRepository> {
        createRewardsRepository()
    }

    single<VideoSpacePartyJoiningCoordinator> {
        createVideoSpacePartyJoiningCoordinator()
    }

    single<MediaSettingsCoordinator> {
        createMediaSettingsCoordinator()
    }

    single<VideoVolumeCoordinator> {
        createVideoVolumeCoordinator()
    }

    single<LocalVideoStreamStateCoordinator> {
        createLocalVideoStreamStateCoordinator()
    }

    single<BreakoutPartyStateHandler> {
        createBreakoutPartyStateHandler()
    }

    single<SpaceBreakoutPartyListener> {
        createSpaceBreakoutPartyListener()
    }

    single<RestoredSpaceSettingsListener> {
        createRestoredSpaceSettingsListener()
    }

    single<SpacePartyCoordinator> {
        createSpacePartyCoordinator()
    }

    single<SpaceUnityJoiningCoordinator> {
        createSpaceUnityJoiningCoordinator()
    }

    single<ParticipantCoordinator> {
        createParticipantCoordinator()
    }

    single<VideoResourceReleaseCoordinator> {
        createVideoResourceReleaseCoordinator()
    }

    single<GamesRepository> {
        createGamesRepository()
    }

    // The handler type resolves to the same single instance as the repository, so notifications
    // handed in through InAppNotificationHandler are the ones the repository exposes.
    single<InAppNotificationRepository> {
        createInAppNotificationRepository()
    } binds arrayOf(
        InAppNotificationRepository::class,
        InAppNotificationHandler::class
    )

    single<PushNotificationRepository> {
        createPushNotificationRepository()
    }

    single<ContactMatchingCoordinator> {
        createContactMatchingCoordinator()
    }

    single<SearchRepository> {
        createSearchRepository()
    }

    single<ContactsRepository> {
        createContactsRepository()
    }

    single<BlockRepository> {
        createBlockRepository()
    }

    single<ChangelogRepository> {
        createChangelogRepository()
    }

    single<DeepLinkRepository> {
        createDeepLinkRepository()
    }

    // Built eagerly when the Koin container starts rather than on first lookup, so any failure in
    // createShopRepository surfaces at startup and anything it begins in its constructor runs
    // before any screen asks for it.
    single<ShopRepository>(createdAtStart = true) {
        createShopRepository()
    }

    single<PushNotificationsCoordinator> {
        createPushNotificationsCoordinator()
    }

    single<ClipboardRepository> {
        createClipboardRepository()
    }

    single<AvatarRepository> {
        createAvatarRepository()
    }

    single<SpaceRepository> {
        createSpaceRepository()
    }

    single<UnityNavigationCoordinator> {
        createUnityNavigationCoordinator()
    }

    single<TickProvider> {
        createTickProvider()
    }

    single<SpatialAudioCoordinator> {
        createSpatialAudioCoordinator()
    }

    single<SpaceUnityUpdatesCoordinator> {
        createSpaceUnityUpdatesCoordinator()
    }

    single<UnityDeSyncCoordinator> {
        createUnityDeSyncCoordinator()
    }

    single<UnitySettingsCoordinator> {
        createUnitySettingsCoordinator()
    }

    single<NetworkStatusCoordinator> {
        createNetworkStatusCoordinator()
    }

    single<BenchmarkRepository> {
        createBenchmarkRepository()
    }

    // A new Benchmark is made on every lookup, so each measurement keeps its own state while
    // BenchmarkRepository above stays shared.
    factory<Benchmark> {
        createBenchmark()
    }

    // Also a factory: each caller gets its own collector rather than one that accumulates across
    // callers.
    factory<BenchmarkInsightsCollector> {
        createBenchmarkInsightsCollector()
    }

    single<SafetyRepository> {
        createSafetyRepository()
    }

    single<OnboardingRepository> {
        createOnboardingRepository()
    }

    single<ParentalControlsRepository> {
        createParentalControlsRepository()
    }

    single<MuteRepository> {
        createMuteRepository()
    }

    // The same instance is also registered as MaintenanceDetectionSink. Whatever the network layer
    // reports through the sink lands in this repository's state.
    single<MaintenanceRepository> {
        createMaintenanceRepository()
    } binds arrayOf(
        MaintenanceRepository::class,
        MaintenanceDetectionSink::class
    )

    // ChatRepositoryHelper is its own singleton, so the chat repository and any other holder of
    // the helper share one instance.
    single<ChatRepositoryHelper> {
        createChatRepositoryHelper()
    }

    single<ChatRepository> {
        createChatRepository()
    }

    single<MediaSettingsRepository> {
        createMediaSettingsRepository()
    }

    single<ChatProfileCoordinator> {
        createChatProfileCoordinator()
    }

    single<EquipmentRepository> {
        createEquipmentRepository()
    }

    single<RtcMessageRepository> {
        createRtcMessageRepository()
    }

    single<ActivityStateTracker> {
        createActivityStateTracker()
    }

    single<FeatureDiscoveryRepository> {
        createFeatureDiscoveryRepository()
    }

    single<ClubsRepository> {
        createClubsRepository()
    }

    single<UnityPermissionsCoordinator> {
        createUnityPermissionsCoordinator()
    }

    single<UnityExperimentCoordinator> {
        createUnityExperimentCoordinator()
    }
}
