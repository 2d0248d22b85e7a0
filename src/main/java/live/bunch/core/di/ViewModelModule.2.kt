package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.metrics.TabNavigationTracker
import live.bunch.metrics.TabNavigationTrackerImpl
import live.bunch.managers.review_prompt.ReviewPromptCoordinator
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.WaveViewModelHelperImpl
import live.bunch.viewmodel.clubs.ClubViewModelHelper
import live.bunch.viewmodel.clubs.ClubViewModelHelperImpl
import live.bunch.viewmodel.party.GameLauncher
import live.bunch.viewmodel.party.GameLauncherImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelperImpl
import live.bunch.viewmodel.rewards.ClaimAvailableRewardsUserFlow
import live.bunch.viewmodel.rewards.ClaimAvailableRewardsUserFlowImpl
import live.bunch.viewmodel.search.UserSearchViewModelHelper
import live.bunch.viewmodel.search.UserSearchViewModelHelperImpl
import live.bunch.viewmodel.util.DefaultErrorHandler
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.module

fun viewModelModule(): Module = module {

    // Receives the Koin scope itself so it can resolve view models lazily later instead of at
    // module load.
    single<ViewModelProvider> { ViewModelProvider(this) }

    single<ReviewPromptCoordinator> { ReviewPromptCoordinator() }

    // GameLauncher is a single yet asks Koin for asyncExecutorProvider, which this module binds
    // only as scoped; the single is created once and keeps whatever instance it first resolves.
    single<GameLauncher> {
        GameLauncherImpl(
            asyncExecutorProvider = get(),
            partyRepository = get(),
            gamesRepository = get(),
            thirdPartyAppsRepository = get(),
            spaceRepository = get(),
            helper = get(),
            partyGameTracker = get(),
            gameViewModelNavigator = get(),
            appStoreViewModelNavigator = get(),
            webExperienceViewModelNavigator = get(),
            appActiveStateProvider = get(),
            gameViewModelScope = get(),
        )
    }

    single<WaveViewModelHelper> {
        WaveViewModelHelperImpl(
            hapticFeedbackProducer = get(),
            spaceInviter = get(),
            asyncExecutorProvider = get(),
        )
    }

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

    // Receives the scope rather than its dependencies, so it resolves them itself when it needs
    // them.
    single<ClubViewModelHelper> {
        ClubViewModelHelperImpl(
            scope = this,
        )
    }

    // --------------------------
    // viewmodel screens scope
    // --------------------------

    bunchScopeComponent(SCREEN) {
        screenLocalHelpers()
    }
}

// Helpers whose instances live only as long as the enclosing screen scope
private fun ScopeDSL.screenLocalHelpers() {

    // The asyncExecutorProvider resolved here comes from the same screen scope, so searches run on
    // that screen's executor rather than one shared across screens.
    scoped<UserSearchViewModelHelper> {
        UserSearchViewModelHelperImpl(
            friendsRepository = get(),
            blockRepository = get(),
            searchRepository = get(),
            asyncExecutorProvider = get(),
            userSearchViewModelScope = get()
        )
    }

    // Each screen scope builds its own executor, so helpers in that scope share one provider that
    // ends when the scope closes; the tracking delegate is picked by the "tracking" qualifier, and
    // an unqualified binding would not match.
    scoped<AsyncExecutorProvider> {
        AsyncExecutorProviderImpl(
            errorHandler = get<DefaultErrorHandler>(),
            trackingDelegate = get<AsyncOperationTrackingDelegate>(named("tracking")),
            uiScope = get<CoroutineScope>(),
        )
    }

    scoped<TabNavigationTracker> {
        TabNavigationTrackerImpl()
    }

    // Gets the screen scope, so what it resolves lives and ends with that screen.
    scoped<ClaimAvailableRewardsUserFlow> {
        ClaimAvailableRewardsUserFlowImpl(this)
    }
}
