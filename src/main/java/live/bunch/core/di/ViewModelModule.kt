/*
 * Registers the app's Koin definitions for view-model helpers, coordinators and user flows, most
 * as one-per-container singles in the root scope. Each `get()` is resolved by type, plus qualifier
 * where one is given, only when its definition first runs, so the order of definitions here does
 * not matter. Async executor providers are wired three ways, differing in qualifier, lifetime and
 * which CoroutineScope they wrap. All three share one DefaultErrorHandler and the "tracking"
 * delegate. A "SCREEN" scope adds helpers that exist once per screen-scope instance and take
 * precedence over root definitions of the same type inside that scope.
 */
package live.bunch.core.di

import live.bunch.viewmodel.profile.statusprofile.ViewStatusProfileUserFlow
import kotlinx.coroutines.CoroutineScope
import live.bunch.core.AppActiveDependencyStarter
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.coroutines.executor.CompositeAsyncOperationTrackingDelegate
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinatorImpl
import live.bunch.managers.launch_context.LaunchContextCoordinator
import live.bunch.managers.launch_context.LaunchContextCoordinatorImpl
import live.bunch.managers.post_party_friending.PostPartyFriendingCoordinator
import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.managers.review_prompt.ReviewPromptCoordinator
import live.bunch.managers.space.SpaceParentalControlsCoordinator
import live.bunch.managers.space.SpacePartyParticipantsDiffingCoordinator
import live.bunch.metrics.MetricsAsyncOperationTrackingDelegate
import live.bunch.metrics.TabNavigationTracker
import live.bunch.metrics.TabNavigationTrackerImpl
import live.bunch.repository.APP_WIDE_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.space.RestoreSpaceRepository
import live.bunch.video.RemoteParticipantHighlightingHelper
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.WaveViewModelHelperImpl
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilderImpl
import live.bunch.viewmodel.chat.PromptUserToEnableNotificationPermissionHelper
import live.bunch.viewmodel.chat.PromptUserToEnableNotificationPermissionHelperImpl
import live.bunch.viewmodel.clubs.ClubViewModelHelper
import live.bunch.viewmodel.clubs.ClubViewModelHelperImpl
import live.bunch.viewmodel.clubs.CreateClubUserFlow
import live.bunch.viewmodel.clubs.UpdateClubDetailsUserFlow
import live.bunch.viewmodel.contacts_matching.ContactsMatchingUserFlow
import live.bunch.viewmodel.loading.LoadingScreenViewModelHelper
import live.bunch.viewmodel.party.GameLauncher
import live.bunch.viewmodel.party.GameLauncherImpl
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.PartyActivitySelectionHelper
import live.bunch.viewmodel.party.StartBreakoutPartyHelper
import live.bunch.viewmodel.party.user_flows.OnPartyRoomViewedUserFlow
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelperImpl
import live.bunch.viewmodel.rewards.ClaimAvailableRewardsUserFlow
import live.bunch.viewmodel.rewards.ClaimAvailableRewardsUserFlowImpl
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelperImpl
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import live.bunch.viewmodel.search.UserSearchViewModelHelperImpl
import live.bunch.viewmodel.settings.ParentalControlsHelper
import live.bunch.viewmodel.settings.ParentalControlsHelperImpl
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.util.DefaultErrorHandler
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module

fun viewModelModule(): Module = module {

    // Receives the Koin Scope itself rather than resolved dependencies, so any lookups it makes go
    // through that scope when it makes them, not here.
    single<ViewModelProvider> { ViewModelProvider(this) }

    single<ReviewPromptCoordinator> { ReviewPromptCoordinator() }

    // GameLauncher is a single, so it keeps the executor provider it first resolves from the
    // root scope.
    single<GameLauncher> {
        // Not created at start, so a missing definition for any of these constructor types
        // surfaces only when a GameLauncher is first injected.
        GameLauncherImpl(
            asyncExecutorProvider = get(),
            partyRepository = get(),
            gamesRepository = get(),
            thirdPartyAppsRepository = get(),
            spaceRepository = get(),
            profileHelper = get(),
            partyGameTracker = get(),
            gameNavigator = get(),
            appStoreNavigator = get(),
            instantExperiencesNavigator = get(),
            appActiveStateProvider = get(),
            scope = get(),
        )
    }

    // spaceInstanceInviter resolves to the single registered further down; lazy resolution makes
    // that forward reference work.
    single<WaveViewModelHelper> {
        WaveViewModelHelperImpl(
            hapticFeedbackProducer = get(),
            spaceInstanceInviter = get(),
            asyncExecutorProvider = get(),
        )
    }

    // joinActionTypeHelper and userPresenceHelper come from the singles registered further down,
    // and UserSafetyViewModelHelperImpl in turn receives this same instance.
    single<ProfileViewModelHelper> {
        ProfileViewModelHelperImpl(
            accountRepository = get(),
            userProfileRepository = get(),
            friendsRepository = get(),
            partyRepository = get(),
            spaceRepository = get(),
            gamesRepository = get(),
            joinActionTypeHelper = get(),
            userPresenceHelper = get(),
            timestampProvider = get(),
        )
    }

    // `scope` here is the Koin Scope of the definition, not a CoroutineScope resolved with get()
    // as GameLauncherImpl's `scope` is.
    single<ClubViewModelHelper> {
        ClubViewModelHelperImpl(
            scope = this,
        )
    }

    // createdAtStart builds this when Koin starts rather than on first injection, so a dependency
    // that cannot be resolved fails at startup.
    single<AppActiveDependencyStarter>(createdAtStart = true, definition = AppActiveDependencyStarterDefinition)

    // Only lookups that ask for the "tracking" qualifier get this delegate: performance traces and
    // the metrics tracker both see each operation. A plain get() of the same type will not match it.
    single<AsyncOperationTrackingDelegate>(named("tracking")) {
        // Passes this definition's Scope and its parameters (`it`) straight to
        // AsyncOperationTrackingDelegateDefinition; being a single, the composite and its two
        // delegates are built once.
        CompositeAsyncOperationTrackingDelegate(
            listOf(
                AsyncOperationTrackingDelegateDefinition(this, it),
                MetricsAsyncOperationTrackingDelegate(tracker = get(), scope = get()),
            )
        )
    }

    // One instance shared by every AsyncExecutorProviderImpl definition in this module, root and
    // screen-scoped alike.
    single<DefaultErrorHandler> { DefaultErrorHandler() }

    // This is a factory, so each injection gets a new provider. Requesters using this qualifier
    // get app-wide tracking; the unqualified factory below serves lookups outside a screen scope.
    factory<AsyncExecutorProvider>(qualifier = APP_WIDE_TRACKING_ASYNC_OPERATIONS) {
        // Differs from the other two provider definitions only in the CoroutineScope: this one
        // asks for the "application-wide-coroutine-scope" qualifier instead of the unqualified
        // CoroutineScope.
        AsyncExecutorProviderImpl(
            defaultErrorHandler = get<DefaultErrorHandler>(),
            delegate = get<AsyncOperationTrackingDelegate>(named("tracking")),
            scope = get<CoroutineScope>(named("application-wide-coroutine-scope")),
        )
    }
    // Singles that inject an unqualified provider from the root, such as WaveViewModelHelper and
    // UserSafetyViewModelHelper, each receive their own new instance from this factory.
    factory<AsyncExecutorProvider> {
        AsyncExecutorProviderImpl(
            defaultErrorHandler = get<DefaultErrorHandler>(),
            delegate = get<AsyncOperationTrackingDelegate>(named("tracking")),
            scope = get<CoroutineScope>(),
        )
    }

    // These pass a prebuilt definition value in place of a lambda; it runs with the same Scope and
    // parameters a lambda definition would get.
    single<PostPartyFriendingCoordinator>(definition = PostPartyFriendingCoordinatorFactory)
    single<RestoreSpaceRepository>(definition = RestoreSpaceRepositoryFactory)
    single<RestoreCoordinator>(definition = RestoreCoordinatorFactory)
    single<UserPresenceHelper>(definition = UserPresenceHelperDefinition)
    single<SpaceInstanceInviter>(definition = SpaceInstanceInviterDefinition)
    single<SpaceInstanceJoiner>(definition = SpaceInstanceJoinerDefinition)
    single<PartyActivitySelectionHelper>(definition = PartyActivitySelectionHelperDefinition)
    single<JoinActionTypeHelper>(definition = JoinActionTypeHelperDefinition)
    single<RemoteParticipantHighlightingHelper>(definition = RemoteParticipantHighlightingHelperDefinition)
    single<StartBreakoutPartyHelper>(definition = StartBreakoutPartyHelperDefinition)

    // profileViewModelHelper is the ProfileViewModelHelper single above, so both helpers work on
    // one shared instance.
    single<UserSafetyViewModelHelper> {
        UserSafetyViewModelHelperImpl(
            blockRepository = get(),
            safetyRepository = get(),
            profileViewModelHelper = get(),
            confirmBlockNavigator = get(),
            confirmReportNavigator = get(),
            postReportBlockNavigator = get(),
            reportReasonPickerNavigator = get(),
            reportReasonTextEntryNavigator = get(),
            asyncExecutorProvider = get(),
            coroutineScope = get(),
        )
    }
    // Receives the Koin Scope, like several definitions below, and resolves through it whatever it
    // needs.
    single<LaunchContextCoordinator> { LaunchContextCoordinatorImpl(this) }
    single<ParentalControlsHelper> { ParentalControlsHelperImpl() }
    single<AvatarEditorBadgingCoordinator> { AvatarEditorBadgingCoordinatorImpl() }
    // Declared without a type argument, so it is bound only to its concrete class and a lookup
    // must ask for exactly that class.
    single { SpaceParentalControlsCoordinator() }
    single { SpacePartyParticipantsDiffingCoordinator() }
    // Gets the root Koin Scope rather than its dependencies directly.
    single<PromptUserToEnableNotificationPermissionHelper> { PromptUserToEnableNotificationPermissionHelperImpl(this) }
    single<AvatarEditorAppearanceBuilder> { AvatarEditorAppearanceBuilderImpl() }
    // A single: one CreateClubUserFlow is shared app-wide, built from the root Scope.
    single { CreateClubUserFlow(this) }
    single { LoadingScreenViewModelHelper() }
    // Built eagerly at Koin start, so its dependencies must all be resolvable at that point.
    single(createdAtStart = true) { ContactsMatchingUserFlow(this) }
    // These user flows, like CreateClubUserFlow, are bound to their concrete classes and each
    // receives the root Scope.
    single { UpdateClubDetailsUserFlow(this) }
    single { OnPartyRoomViewedUserFlow(this) }
    single { SelectActivityUserFlow(this) }
    single { ViewStatusProfileUserFlow(this) }

    // --------------------------
    // viewmodel screens scope
    // --------------------------

    scope(named("SCREEN")) {
        // Registers the screen-local definitions into this scope block through the ScopeDSL
        // receiver.
        screenLocalHelpers()
    }
}

// Helpers whose instances live only as long as the enclosing screen scope
internal fun ScopeDSL.screenLocalHelpers() {

    // Resolved inside the screen scope, so asyncExecutorProvider is the scoped provider below;
    // this helper and other lookups in the same screen share one provider instead of getting a new
    // factory instance each time.
    scoped<UserSearchViewModelHelper> {
        UserSearchViewModelHelperImpl(
            friendsRepository = get(),
            blockRepository = get(),
            searchRepository = get(),
            asyncExecutorProvider = get(),
            scope = get()
        )
    }

    // Same wiring as the unqualified root factory, but one instance per screen-scope instance
    // instead of one per lookup.
    scoped<AsyncExecutorProvider> {
        AsyncExecutorProviderImpl(
            defaultErrorHandler = get<DefaultErrorHandler>(),
            delegate = get<AsyncOperationTrackingDelegate>(named("tracking")),
            scope = get<CoroutineScope>(),
        )
    }

    // Each screen-scope instance gets its own tracker, so two open screens never share one.
    scoped<TabNavigationTracker> {
        TabNavigationTrackerImpl()
    }

    // `this` is the screen's Scope, so lookups made through it can reach both that screen's scoped
    // instances and the root definitions.
    scoped<ClaimAvailableRewardsUserFlow> {
        ClaimAvailableRewardsUserFlowImpl(this)
    }
}
