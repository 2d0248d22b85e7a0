/*
 * Builds the Koin module that registers the app's repositories, coordinators and
 * middleware-wrapped network APIs, and adapts three metrics and crash-logging types to the
 * identity-listener interface. One application-wide coroutine scope is registered both under a
 * name and unqualified, so both lookups return the same scope. Each network API is wrapped with
 * one shared middleware instance and registered under REPOSITORY_WRAPPED_API, which keeps it apart
 * from the unwrapped API of the same type. Most entries are lazy singletons built by definition
 * values; a few are factories that give a new object per lookup, several bind extra interfaces to
 * one instance, and ShopRepository is built at container start.
 */
package live.bunch.core.di

import live.bunch.viewmodel.clubs.ClubsAccessUserFlow
import live.bunch.viewmodel.clubs.ClubsAccessUserFlowImpl
import live.bunch.repository.notifications.NotificationMetadataRepository
import live.bunch.repository.notifications.NotificationMetadataRepositoryImpl
import live.bunch.viewmodel.util.AvatarHelper
import live.bunch.viewmodel.util.AvatarHelperImpl
import live.bunch.viewmodel.onboarding.OnboardingFlowHelper
import live.bunch.viewmodel.onboarding.OnboardingFlowHelperImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.managers.contacts_matching.ContactMatchingCoordinator
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.metrics.AutomatedTracker
import live.bunch.metrics.CrashContextLogger
import live.bunch.metrics.MetricsTracker
import live.bunch.middleware.ApiMiddleware
import live.bunch.model.AccountId
import live.bunch.network.MaintenanceDetectionSink
import live.bunch.network.NetworkStatusCoordinator
import live.bunch.network.account.AccountApi
import live.bunch.network.asset.AssetCatalogApi
import live.bunch.network.asset.withMiddleware
import live.bunch.network.avatar.AvatarApi
import live.bunch.network.avatar.withMiddleware
import live.bunch.network.block.BlockApi
import live.bunch.network.block.withMiddleware
import live.bunch.network.clubs.ClubApi
import live.bunch.network.clubs.withMiddleware
import live.bunch.network.dash.DashAssistantApi
import live.bunch.network.dash.withMiddleware
import live.bunch.network.friend.FriendApi
import live.bunch.network.friend.withMiddleware
import live.bunch.network.game.GamesApi
import live.bunch.network.game.withMiddleware
import live.bunch.network.group.GroupApi
import live.bunch.network.group.withMiddleware
import live.bunch.network.party.PartyApi
import live.bunch.network.profile.UserProfileApi
import live.bunch.network.profile.withMiddleware
import live.bunch.network.rewards.RewardsApi
import live.bunch.network.rewards.withMiddleware
import live.bunch.network.safety.SafetyApi
import live.bunch.network.safety.withMiddleware
import live.bunch.network.search.SearchApi
import live.bunch.network.search.withMiddleware
import live.bunch.network.session.SessionApi
import live.bunch.network.shop.ShopApi
import live.bunch.network.shop.withMiddleware
import live.bunch.network.space.SpaceApi
import live.bunch.network.space.SpaceInstanceApi
import live.bunch.network.util.AccessTokenRenewer
import live.bunch.push.PushNotificationsCoordinator
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.asset.AssetCatalogRepository
import live.bunch.repository.asset.AssetCatalogRepositoryImpl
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
import live.bunch.repository.dash.DashAssistantRepository
import live.bunch.repository.dash.DashAssistantRepositoryImpl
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
import org.koin.core.module.Module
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
fun repositoryModule(): Module = module {

    // Application-lifetime scope; SupervisorJob keeps one failing child from cancelling the rest.
    // Launches from this scope start on the main thread unless a coroutine switches dispatcher
    // itself.
    single<CoroutineScope>(named("application-wide-coroutine-scope")) { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    // Unqualified alias of the named scope: get<CoroutineScope>() with or without the name returns
    // the same object, so cancelling it through either lookup stops coroutines launched through
    // both.
    single<CoroutineScope> { get<CoroutineScope>(named("application-wide-coroutine-scope")) }

    // Identity listeners are handed out as one list; AccountRepositoryImpl tells them, in order,
    // when the signed-in account changes.
    single<List<IdentityListener>>(definition = IdentityListenersFactory)

    // This delegate and the AsyncExecutorProvider factory further down share the
    // NON_TRACKING_ASYNC_OPERATIONS qualifier, but Koin keys definitions by type and qualifier
    // together, so they stay separate. An unqualified lookup of either type does not reach them.
    single<AsyncOperationTrackingDelegate>(qualifier = NON_TRACKING_ASYNC_OPERATIONS, definition = AsyncOperationTrackingDelegateDefinition)

    // One middleware singleton under the name network-api-middleware. Every inline API wrapper
    // below fetches this same instance, so all wrapped APIs share one middleware object. The name
    // string has to match exactly in each get, or Koin finds no definition and throws when the
    // wrapper is first built.
    single<ApiMiddleware>(qualifier = named("network-api-middleware"), definition = ApiMiddlewareDefinition)

    // Every API below is registered under REPOSITORY_WRAPPED_API, so an unqualified lookup of the
    // same API type cannot resolve to these instances. Each wraps the plain API of the platform
    // network module with the shared middleware chain.
    single<AccountApi>(qualifier = REPOSITORY_WRAPPED_API, definition = AccountApiDefinition)

    // Like AccountApi above, SessionApi, PartyApi and the two space APIs come from named
    // definition values rather than inline lambdas, and no withMiddleware is imported for them
    // here, so how they are built is decided entirely inside those values.
    single<SessionApi>(qualifier = REPOSITORY_WRAPPED_API, definition = SessionApiDefinition)

    single<PartyApi>(qualifier = REPOSITORY_WRAPPED_API, definition = PartyApiDefinition)

    single<SpaceApi>(qualifier = REPOSITORY_WRAPPED_API, definition = SpaceApiDefinition)
    single<SpaceInstanceApi>(qualifier = REPOSITORY_WRAPPED_API, definition = SpaceInstanceApiDefinition)

    // Inside this qualified definition the unqualified get<ShopApi>() names a different definition
    // key, so it does not resolve back to this one and cannot recurse. It yields the plain
    // ShopApi, and Koin throws on first lookup if no unqualified ShopApi is registered in the
    // container.
    single<ShopApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<ShopApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    // Each withMiddleware call is a different extension function, chosen by receiver type from the
    // import of its own API package. A block whose receiver type has no matching import does not
    // compile.
    single<FriendApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<FriendApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<SearchApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<SearchApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<SafetyApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<SafetyApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<BlockApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<BlockApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<GamesApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<GamesApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    // The wrapper is a singleton, so the plain UserProfileApi it wraps is fetched once, when this
    // definition is first resolved, and is kept for the life of the container.
    single<UserProfileApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<UserProfileApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<AvatarApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<AvatarApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<GroupApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<GroupApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<ClubApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<ClubApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<RewardsApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<RewardsApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    single<AssetCatalogApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<AssetCatalogApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    // Adding another wrapped API means copying this shape: import withMiddleware from that API's
    // package, register under REPOSITORY_WRAPPED_API, and fetch the middleware by the same name.
    single<DashAssistantApi>(qualifier = REPOSITORY_WRAPPED_API) {
        get<DashAssistantApi>().withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
    }

    // factory, not single: each lookup runs AsyncExecutorProviderFactory again and returns a new
    // provider, while the tracking delegate above under the same qualifier is created once and
    // shared.
    factory<AsyncExecutorProvider>(qualifier = NON_TRACKING_ASYNC_OPERATIONS, definition = AsyncExecutorProviderFactory)

    // Every plain single below is created lazily on its first lookup, and the same instance is
    // returned for the rest of the container's life. The order of entries in this block does not
    // decide construction order; dependencies are resolved when the definition asks for them.
    single<UserProfileRepository>(definition = UserProfileRepositoryFactory)

    // The singleton is declared as the concrete AbTestingRepositoryImpl and also bound to
    // AbTestingRepository and OnboardingFeatureFlags. A get of any of these three types returns
    // the same instance, so flag values seen through OnboardingFeatureFlags come from the same
    // object as the A/B testing repository.
    single<AbTestingRepositoryImpl>(definition = AbTestingRepositoryFactory) binds arrayOf(
        AbTestingRepository::class,
        OnboardingFeatureFlags::class
    )

    single<AccountRepository>(definition = AccountRepositoryFactory)

    // The flag is fixed at true here, so every AssetCatalogRepository this container hands out is
    // built with the asset catalog enabled; changing it means editing this line.
    single<AssetCatalogRepository> { AssetCatalogRepositoryImpl(isAssetCatalogEnabled = true) }

    single<DashAssistantRepository> { DashAssistantRepositoryImpl() }

    single<NotificationMetadataRepository> { NotificationMetadataRepositoryImpl() }

    // The lambda's receiver is the Koin Scope, and passing this gives ClubsAccessUserFlowImpl that
    // scope, so it can resolve its own dependencies from the container instead of taking them as
    // constructor arguments.
    single<ClubsAccessUserFlow> { ClubsAccessUserFlowImpl(this) }

    single<PartyRepository>(definition = PartyRepositoryFactory)

    single<FriendsRepository>(definition = FriendsRepositoryFactory)

    single<AccessTokenRenewer>(definition = AccessTokenRenewerDefinition)

    single<CountryRepository>(definition = CountryRepositoryDefinition)

    single<ThirdPartyAppsRepository>(definition = ThirdPartyAppsRepositoryDefinition)

    single<SettingsRepository>(definition = SettingsRepositoryDefinition)

    single<SessionRepository>(definition = SessionRepositoryDefinition)

    single<RewardsRepository>(definition = RewardsRepositoryDefinition)

    single<VideoSpacePartyJoiningCoordinator>(definition = VideoSpacePartyJoiningCoordinatorDefinition)

    single<MediaSettingsCoordinator>(definition = MediaSettingsCoordinatorDefinition)

    single<VideoVolumeCoordinator>(definition = VideoVolumeCoordinatorDefinition)

    single<LocalVideoStreamStateCoordinator>(definition = LocalVideoStreamStateCoordinatorDefinition)

    single<BreakoutPartyStateHandler>(definition = BreakoutPartyStateHandlerDefinition)

    single<SpaceBreakoutPartyListener>(definition = SpaceBreakoutPartyListenerDefinition)

    single<RestoredSpaceSettingsListener>(definition = RestoredSpaceSettingsListenerDefinition)

    single<SpacePartyCoordinator>(definition = SpacePartyCoordinatorDefinition)

    single<SpaceUnityJoiningCoordinator>(definition = SpaceUnityJoiningCoordinatorDefinition)

    single<ParticipantCoordinator>(definition = ParticipantCoordinatorDefinition)

    single<VideoResourceReleaseCoordinator>(definition = VideoResourceReleaseCoordinatorDefinition)

    single<GamesRepository>(definition = GamesRepositoryDefinition)

    // InAppNotificationHandler is bound to the same singleton, so code that handles in-app
    // notifications through the handler type and code that reads the repository share one object.
    single<InAppNotificationRepository>(definition = InAppNotificationRepositoryDefinition) binds arrayOf(
        InAppNotificationRepository::class,
        InAppNotificationHandler::class
    )

    single<PushNotificationRepository>(definition = PushNotificationRepositoryDefinition)

    single<ContactMatchingCoordinator>(definition = ContactMatchingCoordinatorDefinition)

    single<SearchRepository>(definition = SearchRepositoryDefinition)

    single<ContactsRepository>(definition = ContactsRepositoryDefinition)

    single<BlockRepository>(definition = BlockRepositoryFactory)

    single<ChangelogRepository>(definition = ChangelogRepositoryFactory)

    single<DeepLinkRepository>(definition = DeepLinkRepositoryFactory)

    // Built eagerly when the Koin container starts rather than on first lookup, so any failure in
    // ShopRepositoryFactory surfaces at startup and anything it begins in its constructor runs
    // before any screen asks for it.
    single<ShopRepository>(createdAtStart = true, definition = ShopRepositoryFactory)

    // A singleton like the rest, so it is built only when something first asks for it; unlike
    // ShopRepository above, nothing in this block forces it to exist at startup.
    single<PushNotificationsCoordinator>(definition = PushNotificationsCoordinatorFactory)

    single<ClipboardRepository>(definition = ClipboardRepositoryFactory)

    single<AvatarRepository>(definition = AvatarRepositoryFactory)

    single<SpaceRepository>(definition = SpaceRepositoryFactory)

    single<UnityNavigationCoordinator>(definition = UnityNavigationCoordinatorFactory)

    // The onboarding helpers the landing and avatar-completed screens share.
    single<AvatarHelper> { AvatarHelperImpl(this) }
    // Both helpers receive the Koin Scope, as ClubsAccessUserFlowImpl does. Each is a singleton,
    // so both screens that use them share the same helper instances.
    single<OnboardingFlowHelper> { OnboardingFlowHelperImpl(this) }

    single<TickProvider>(definition = TickProviderDefinition)

    single<SpatialAudioCoordinator>(definition = SpatialAudioCoordinatorDefinition)

    single<SpaceUnityUpdatesCoordinator>(definition = SpaceUnityUpdatesCoordinatorDefinition)

    single<UnityDeSyncCoordinator>(definition = UnityDeSyncCoordinatorDefinition)

    single<UnitySettingsCoordinator>(definition = UnitySettingsCoordinatorDefinition)

    single<NetworkStatusCoordinator>(definition = NetworkStatusCoordinatorDefinition)

    single<BenchmarkRepository>(definition = BenchmarkRepositoryDefinition)

    // factory: every lookup of Benchmark runs BenchmarkDefinition again and returns a new object,
    // while BenchmarkRepository just above is created once and shared.
    factory<Benchmark>(definition = BenchmarkDefinition)

    // Also a factory, so two lookups give two separate collectors; holding on to one instance is
    // the caller's job.
    factory<BenchmarkInsightsCollector>(definition = BenchmarkInsightsCollectorDefinition)

    single<SafetyRepository>(definition = SafetyRepositoryDefinition)

    single<OnboardingRepository>(definition = OnboardingRepositoryDefinition)

    single<ParentalControlsRepository>(definition = ParentalControlsRepositoryDefinition)

    single<MuteRepository>(definition = MuteRepositoryDefinition)

    // MaintenanceDetectionSink is bound to the same singleton as MaintenanceRepository. Whatever
    // is passed in through the sink type is received by the very object that is resolved as the
    // repository, because there is only one instance.
    single<MaintenanceRepository>(definition = MaintenanceRepositoryDefinition) binds arrayOf(
        MaintenanceRepository::class,
        MaintenanceDetectionSink::class
    )

    single<ChatRepositoryHelper>(definition = ChatRepositoryHelperDefinition)

    single<ChatRepository>(definition = ChatRepositoryDefinition)

    single<MediaSettingsRepository>(definition = MediaSettingsRepositoryDefinition)

    single<ChatProfileCoordinator>(definition = ChatProfileCoordinatorDefinition)

    single<EquipmentRepository>(definition = EquipmentRepositoryDefinition)

    single<RtcMessageRepository>(definition = RtcMessageRepositoryDefinition)

    single<ActivityStateTracker>(definition = ActivityStateTrackerDefinition)

    single<FeatureDiscoveryRepository>(definition = FeatureDiscoveryRepositoryDefinition)

    single<ClubsRepository>(definition = ClubsRepositoryDefinition)

    single<UnityPermissionsCoordinator>(definition = UnityPermissionsCoordinatorDefinition)

    // Last entry of the module; a new repository or coordinator can go anywhere in the block,
    // since position does not affect when Koin builds it.
    single<UnityExperimentCoordinator>(definition = UnityExperimentCoordinatorDefinition)
}

/**
 * Adapts a MetricsTracker to IdentityListener. The returned object captures the tracker through
 * this@asIdentityListener, so every identity change is forwarded to that one tracker.
 */
internal fun MetricsTracker.asIdentityListener(): IdentityListener = object : IdentityListener {
    // Sends the raw account id, or null when signed out, plus an isLoggedIn property derived from
    // the same null check. For example, sign-out with a null accountId calls identify(null,
    // {isLoggedIn=false}), and sign-in with an account id calls identify with that id's rawValue
    // and {isLoggedIn=true}.
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        this@asIdentityListener.identify(
            accountId?.rawValue,
            mapOf("isLoggedIn" to (accountId != null))
        )
    }
}

/**
 * Adapts an AutomatedTracker: the listener passes on only the fact that the identity changed,
 * calling the tracker's no-argument onIdentityChanged, so neither the account id nor fromLocalAuth
 * reaches it.
 */
internal fun AutomatedTracker.asIdentityListener(): IdentityListener = object : IdentityListener {
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        this@asIdentityListener.onIdentityChanged()
    }
}

/**
 * Adapts a CrashContextLogger so crash context follows the signed-in account.
 */
internal fun CrashContextLogger.asIdentityListener(): IdentityListener = object : IdentityListener {
    // Passes only the raw account id, or null after sign-out, with no extra properties, unlike the
    // MetricsTracker adapter above.
    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        this@asIdentityListener.identify(accountId?.rawValue)
    }
}

