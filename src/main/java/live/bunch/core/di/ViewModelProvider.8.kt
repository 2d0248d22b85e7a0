package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModelImpl
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModel
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModelImpl
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.PermissionRequiredViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.loading.LoadingScreenViewModel
import live.bunch.viewmodel.loading.LoadingScreenViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.NotificationsModuleViewModelImpl
import live.bunch.viewmodel.permissions.AppSettingsViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.MyAccountViewModel
import live.bunch.viewmodel.settings.MyAccountViewModelImpl
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import live.bunch.viewmodel.unavailability.MaintenanceViewModel
import live.bunch.viewmodel.unavailability.MaintenanceViewModelImpl
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Builds view models on demand from one Koin scope; every factory wraps its result with the
 * UserActionTracker taken from that scope.
 */
class ViewModelProvider internal constructor(private val koinScope: Scope) {
    fun loadingScreen(scope: CoroutineScope): LoadingScreenViewModel {
        // The module captures the caller's scope, so each call registers a fresh module bound to
        // this coroutine scope rather than reusing a global definition.
        val module = module { loadingScreenProvideViewModel(scope) }
        // Loading happens before the child scope is created so the new definitions are present
        // when the child scope resolves them.
        koinScope.getKoin().loadModules(listOf(module))

        // A new child scope is created on every call; two calls yield two separate scopes keyed by
        // the same view model type.
        val childScope = koinScope.getKoin().createScope<LoadingScreenViewModel>()
        // Providing the view model runs inside the caller's scope, so this work stops if that
        // scope is cancelled, and it may not have finished when the view model below is returned.
        scope.launch {
            // Receives both this provider and the module loaded above.
            childScope.provideViewModel(this@ViewModelProvider, module)
        }
        // The implementation is handed the child scope rather than resolved dependencies, so it
        // resolves what it needs from that scope.
        return LoadingScreenViewModelImpl(childScope).wrapViewModel(
            koinScope.get<UserActionTracker>(),
        )
    }

    /**
     * Mic-and-camera, notification and microphone prompts share one implementation and differ only
     * in the returned interface type.
     */
    fun micAndCameraPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): MicAndCameraPermissionRequiredViewModel = PermissionRequiredViewModelImpl(
        resultProducer,
        koinScope.get<AppSettingsViewModel.Navigator>(),
    ).wrapViewModel(
        koinScope.get<UserActionTracker>(),
    )

    fun notificationPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): NotificationPermissionRequiredViewModel = PermissionRequiredViewModelImpl(
        resultProducer,
        koinScope.get<AppSettingsViewModel.Navigator>(),
    ).wrapViewModel(
        koinScope.get<UserActionTracker>(),
    )

    fun microphonePermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): MicrophonePermissionRequiredViewModel = PermissionRequiredViewModelImpl(
        resultProducer,
        koinScope.get<AppSettingsViewModel.Navigator>(),
    ).wrapViewModel(
        koinScope.get<UserActionTracker>(),
    )

    /**
     * No Koin module or child scope here: the dialog needs only the result producer.
     */
    fun missedPartyDialogViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): MissedPartyDialogViewModel = MissedPartyDialogViewModelImpl(resultProducer)
        .wrapViewModel(koinScope.get<UserActionTracker>())

    fun maxClubsCreatedError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): MaxClubsCreatedErrorViewModel {
        // Same pattern as the loading screen, with the result producer also captured in the module
        // so it can be resolved from the child scope.
        val module = module { maxClubsCreatedErrorProvideViewModel(scope, resultProducer) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<MaxClubsCreatedErrorViewModel>()
        // Runs in the caller's scope; cancelling that scope stops the providing step.
        scope.launch {
            childScope.provideViewModel(this@ViewModelProvider, module)
        }
        return MaxClubsCreatedErrorViewModelImpl(childScope).wrapViewModel(
            koinScope.get<UserActionTracker>(),
        )
    }

    fun onboardingAuthErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingAuthErrorViewModel = OnboardingAuthErrorViewModelImpl(resultProducer)
        .wrapViewModel(koinScope.get<UserActionTracker>())

    fun invitedToClub(
        scope: CoroutineScope,
        clubId: ClubId,
        inviter: AccountId,
        clubInvitationToken: ClubInvitationToken?,
        resultProducer: NavigationResultProducer<Boolean>,
    ): InvitedToClubViewModel {
        // Only scope and resultProducer go into the module; clubId, inviter and the token are
        // passed straight to the constructor below.
        val module = module { invitedToClubProvideViewModel(scope, resultProducer) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<InvitedToClubViewModel>()
        // The view model is returned without waiting for this launch to complete.
        scope.launch {
            childScope.provideViewModel(this@ViewModelProvider, module)
        }
        // A null clubInvitationToken is passed through unchanged; this factory does not check it.
        return InvitedToClubViewModelImpl(
            clubId,
            inviter,
            clubInvitationToken,
            childScope,
        ).wrapViewModel(
            koinScope.get<UserActionTracker>(),
        )
    }

    /**
     * Built directly from resolved dependencies, with no caller scope involved.
     */
    fun maintenanceViewModel(): MaintenanceViewModel {
        val asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>()
        val navigationCoordinator = koinScope.get<UnityNavigationCoordinator>()

        return MaintenanceViewModelImpl(
            navigationCoordinator = navigationCoordinator,
            asyncExecutorProvider = asyncExecutorProvider,
        ).wrapViewModel(
            koinScope.get<UserActionTracker>(),
        )
    }

    fun matchedFriends(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): MatchedFriendsViewModel {
        // Registers a module per call bound to the caller's scope and result producer.
        val module = module { matchedFriendsProvideViewModel(scope, resultProducer) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<MatchedFriendsViewModel>()
        // Providing runs asynchronously in the caller's scope.
        scope.launch {
            childScope.provideViewModel(this@ViewModelProvider, module)
        }
        return MatchedFriendsViewModelImpl(childScope).wrapViewModel(
            koinScope.get<UserActionTracker>(),
        )
    }

    fun myAccountViewModel(
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): MyAccountViewModel {
        // Every dependency is resolved eagerly from the provider's scope at creation time; a
        // missing definition fails here, before any view model exists.
        val accountRepository = koinScope.get<AccountRepository>()
        val asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>()
        val blockedUsersViewModelNavigator = koinScope.get<BlockedUsersViewModel.Navigator>()
        val confirmDeleteAccountViewModelNavigator = koinScope.get<ConfirmDeleteAccountViewModel.Navigator>()
        val secondConfirmDeleteAccountNavigator = koinScope.get<SecondConfirmDeleteAccountViewModel.Navigator>()

        return MyAccountViewModelImpl(
            resultProducer,
            accountRepository,
            blockedUsersViewModelNavigator,
            confirmDeleteAccountViewModelNavigator,
            secondConfirmDeleteAccountNavigator,
            scope,
            asyncExecutorProvider,
        ).wrapViewModel(
            koinScope.get<UserActionTracker>(),
        )
    }

    /**
     * Uses the per-call module and child scope pattern like the loading screen.
     */
    fun myPartyViewModel(
        scope: CoroutineScope,
    ): MyPartyModuleViewModel {
        val module = module { myPartyProvideViewModel(scope) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<MyPartyModuleViewModel>()
        // Work is tied to the caller's scope and may finish after the view model is returned.
        scope.launch {
            childScope.provideViewModel(this@ViewModelProvider, module)
        }
        return MyPartyModuleViewModelImpl(childScope).wrapViewModel(
            koinScope.get<UserActionTracker>(),
        )
    }

    /**
     * All fifteen dependencies are resolved up front from the provider's scope, so a missing
     * definition fails at creation; only the coroutine scope comes from the caller.
     */
    fun notificationsViewModel(
        scope: CoroutineScope,
    ): NotificationsModuleViewModel {
        return NotificationsModuleViewModelImpl(
            sessionRepository = koinScope.get<SessionRepository>(),
            friendsRepository = koinScope.get<FriendsRepository>(),
            userProfileRepository = koinScope.get<UserProfileRepository>(),
            changelogRepository = koinScope.get<ChangelogRepository>(),
            profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
            addFriendsModalNavigator = koinScope.get<AddFriendsModalViewModel.Navigator>(),
            userProfileModalNavigator = koinScope.get<UserProfileViewModel.Navigator>(),
            changelogNavigator = koinScope.get<ChangelogViewModel.Navigator>(),
            scope = scope,
            asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
            hapticFeedbackProducer = koinScope.get<HapticFeedbackProducer>(),
            clubsRepository = koinScope.get<ClubsRepository>(),
            invitedToClubNavigator = koinScope.get<InvitedToClubViewModel.Navigator>(),
            clubFullNavigator = koinScope.get<ClubFullErrorViewModel.Navigator>(),
            inAppNotificationHandler = koinScope.get<InAppNotificationHandler>(),
        ).wrapViewModel(koinScope.get<UserActionTracker>())
    }
}
