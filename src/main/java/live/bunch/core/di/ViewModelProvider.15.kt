package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.AccountId
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.video.MuteRepository
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModelImpl
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.StartBreakoutPartyHelper
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.party.WebExperienceViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModelImpl
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModelImpl
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModelImpl
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModelImpl
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModelImpl

import org.koin.core.scope.Scope
import org.koin.dsl.module

// Creates view models with their dependencies taken from the Koin scope.
class ViewModelProvider(
    private val koinScope: Scope,
) {

    /**
     * Repositories are fetched from koinScope each time this is called; only the account id and
     * result producer come from the caller.
     */
    fun userProfileSettingsViewModel(
        id: AccountId,
        resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>
    ): UserProfileSettingsViewModel = UserProfileSettingsViewModelImpl(
        id = id,
        friendsRepository = koinScope.get(),
        blockRepository = koinScope.get(),
        userProfileRepository = koinScope.get(),
        abTestingRepository = koinScope.get(),
        spaceRepository = koinScope.get(),
        resultProducer = resultProducer
    ).wrapViewModel(koinScope.get())

    /**
     * All collaborators except the caller's coroutine scope, result producer, id, swipe callback
     * and launch context come from koinScope. A missing Koin definition for any of them makes
     * construction fail at call time.
     */
    fun userProfileViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        id: AccountId,
        onSwipeDown: () -> Unit,
        launchContext: UserProfileLaunchContext
    ): UserProfileViewModel =
        UserProfileViewModelImpl(
            timeProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            userProfileRepository = koinScope.get(),
            gamesRepository = koinScope.get(),
            friendsRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            spaceInstanceInviter = koinScope.get(),
            spaceInstanceJoiner = koinScope.get(),
            blockRepository = koinScope.get(),
            spaceRepository = koinScope.get(),
            chatRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            userPresenceHelper = koinScope.get(),
            userSafetyViewModelHelper = koinScope.get(),
            hapticFeedbackProducer = koinScope.get(),
            userProfileSettingsViewModelNavigator = koinScope.get(),
            confirmUnfriendViewModelNavigator = koinScope.get(),
            asynchronousExecutorProducer = koinScope.get(),
            profileModuleViewModelNavigator = koinScope.get(),
            directChatViewModelNavigator = koinScope.get(),
            featureFlags = koinScope.get(),
            coroutineScope = scope,
            resultProducer = resultProducer,
            id = id,
            launchContext = launchContext,
            joinActionTypeHelper = koinScope.get(),
            onSwipeDown = onSwipeDown,
            partyStatusTracker = koinScope.get(),
            startBreakoutPartyHelper = koinScope.get(),
            muteRepository = koinScope.get(),
            waveViewModelHelper = koinScope.get(),
            abTestingRepository = koinScope.get(),
        ).wrapViewModel(koinScope.get())

    /**
     * Needs nothing from Koin except the wrapper dependency passed to wrapViewModel.
     */
    fun usernameUnsafeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): UsernameUnsafeErrorViewModel =
        UsernameUnsafeErrorViewModelImpl(
            resultProducer = resultProducer,
        ).wrapViewModel(koinScope.get())

    fun webExperience(
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope
    ): WebExperienceViewModel {
        // Koin modules are built from the caller's coroutine scope, so each call makes a new
        // module rather than reusing one, and the module captures this scope for the view model's
        // lifetime.
        val module = module { WebExperienceProvideViewModel(scope).provideModule() }
        // The module is loaded into the shared Koin instance before the child scope is created, so
        // the scope's lookups can resolve its definitions. Loading happens on every call; repeated
        // calls load further modules into the same Koin instance.
        koinScope.getKoin().loadModules(listOf(module))

        // Each call creates a separate Koin scope typed on the view model interface, which is
        // handed to the view model as its own scope rather than the provider's koinScope.
        val viewModelScope = koinScope.getKoin().createScope<WebExperienceViewModel>()
        // provideViewModel runs inside a coroutine of the caller's scope, so its work ties to that
        // scope's lifetime and starts after this function has already returned the view model.
        // Code in the view model must not assume that step has finished at construction.
        scope.launch { provideViewModel(viewModelScope, module) }

        return WebExperienceViewModelImpl(
            scope = viewModelScope,
            resultProducer = resultProducer,
        ).wrapViewModel(koinScope.get())
    }

    fun youTubeInfo(
        resultProducer: NavigationResultProducer<YouTubeInfoViewModel.Choice>,
        scope: CoroutineScope
    ): YouTubeInfoViewModel {
        val module =
            module { YouTubeInfoProvideViewModel(scope, resultProducer).provideModule() }
        koinScope.getKoin().loadModules(listOf(module))

        // The scope here is typed on the YouTube info view model; the result producer reaches the
        // view model only through the module built above, not as a constructor argument.
        val viewModelScope = koinScope.getKoin().createScope<YouTubeInfoViewModel>()
        scope.launch { provideViewModel(viewModelScope, module) }

        return YouTubeInfoViewModelImpl(
            scope = viewModelScope,
        ).wrapViewModel(koinScope.get())
    }

    /**
     * Takes no arguments, so it reports no result back through navigation.
     */
    fun youTubePrivacyPolicy(): YouTubePrivacyPolicyViewModel {
        return YouTubePrivacyPolicyViewModelImpl().wrapViewModel(koinScope.get())
    }

    fun youTubeSearch(
        resultProducer: NavigationResultProducer<YouTubeVideoId>,
        scope: CoroutineScope
    ): YouTubeVideoSearchViewModel {
        val module =
            module { YouTubeSearchProvideViewModel(scope, resultProducer).provideModule() }
        koinScope.getKoin().loadModules(listOf(module))

        // Like the info view model, the search view model gets its result producer only through
        // the module, so it must be resolved from viewModelScope.
        val viewModelScope = koinScope.getKoin().createScope<YouTubeVideoSearchViewModel>()
        scope.launch { provideViewModel(viewModelScope, module) }

        return YouTubeVideoSearchViewModelImpl(
            scope = viewModelScope,
        ).wrapViewModel(koinScope.get())
    }

    /**
     * Takes no arguments, so it reports no result back through navigation.
     */
    fun youTubeTermsOfService(): YouTubeTermsOfServiceViewModel {
        return YouTubeTermsOfServiceViewModelImpl().wrapViewModel(koinScope.get())
    }

    fun backpackViewModel(
        scope: CoroutineScope,
        onSwipeDown: () -> Unit
    ): BackpackBottomCardViewModel {
        val module = module { BackpackProvideViewModel(scope).provideModule() }
        koinScope.getKoin().loadModules(listOf(module))

        // This scope is typed on the implementation class, unlike the other dynamically built view
        // models, which type it on their interface.
        val viewModelScope = koinScope.getKoin().createScope<BackpackBottomCardViewModelImpl>()
        scope.launch { provideViewModel(viewModelScope, module) }

        // The backpack view model is returned without wrapViewModel, unlike every other factory
        // here.
        return BackpackBottomCardViewModelImpl(viewModelScope, onSwipeDown)
    }
}
