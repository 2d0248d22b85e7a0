package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.core.BunchLogger
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.clubs.ClubId
import live.bunch.model.space.SpaceId
import live.bunch.platform.TimestampProvider
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModelImpl
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModelImpl
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.clubs.InviteClubMembersViewModelImpl
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModel
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModelImpl
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModelImpl
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModelImpl
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModelImpl
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.wrapViewModel

import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools

// Factory functions that build view models and wrap them with the user action tracker.
class ViewModelProvider(
    internal val koinScope: Scope,
) {

    // Runs the work bound to the view model's scope, then unloads its module.
    private suspend fun provideViewModelSuspend(
        scope: Scope,
        viewModelProvider: ViewModelProvider,
        module: Module,
    ) {
        // The lambda is resolved from the per-call scope, so each view model gets the suspend
        // block registered by its own module rather than one from another call.
        with(scope) {
            val provideViewModel: suspend () -> Unit = get()
            provideViewModel()
        }
        // The module is unloaded only after the suspend block returns; if the block throws or the
        // launching coroutine is cancelled first, this line is skipped and the module stays
        // loaded.
        viewModelProvider.koinScope.koin.unloadModules(listOf(module))
    }

    fun homeCustomization(
        resultProducer: NavigationResultProducer<Unit>,
        spaceId: SpaceId,
        scope: CoroutineScope,
    ): HomeCustomizationViewModel {
        // A fresh module is built on every call with createdAtStart = false, so nothing in it is
        // instantiated until the scope asks for it.
        val module =
            module(
                moduleDeclaration = homeCustomizationProvideViewModel(scope, resultProducer),
                createdAtStart = false,
            )
        // The module must be loaded before the scope is created and queried, because the scope
        // lookup resolves definitions from the modules loaded at that moment.
        koinScope.koin.loadModules(listOf(module))

        // Each call gets its own scope with a generated id, so two view models of the same type
        // never share scoped instances; the type qualifier selects which scoped definitions apply.
        val customScope =
            with(koinScope.koin) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(HomeCustomizationViewModel::class),
                )
            }
        // The suspend work runs in the caller's coroutine scope, so its lifetime, and when the
        // module gets unloaded, follows that scope, not the returned view model.
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // The view model is handed the custom scope and returned at once, while the launched block
        // may still be running.
        return HomeCustomizationViewModelImpl(
            spaceId = spaceId,
            scope = customScope,
        ).wrapViewModel(koinScope.get<UserActionTracker>())
    }

    fun homeExitOptionsViewModel(
        resultProducer: NavigationResultProducer<HomeExitOptionsViewModel.Choice>,
        scope: CoroutineScope,
    ): HomeExitOptionsViewModel {
        val module =
            module(
                moduleDeclaration = homeExitOptionsViewModelProvideViewModel(scope, resultProducer),
                createdAtStart = false,
            )
        koinScope.koin.loadModules(listOf(module))

        val customScope =
            with(koinScope.koin) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(HomeExitOptionsViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // Returned immediately; the scope's suspend block keeps running in the caller's coroutine
        // scope.
        return HomeExitOptionsViewModelImpl(scope = customScope)
            .wrapViewModel(koinScope.get<UserActionTracker>())
    }

    /**
     * No module or scope is created here; the result producer is passed straight to the view
     * model.
     */
    fun homeThemeSaveFailedRetryErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
    ): HomeThemeSaveFailedRetryErrorViewModel =
        HomeThemeSaveFailedRetryErrorViewModelImpl(resultProducer)
            .wrapViewModel(koinScope.get<UserActionTracker>())

    /**
     * With no caller scope, this view model's module work is tied to the application-wide scope,
     * so its module is unloaded only when that block finishes, not when a screen goes away.
     */
    fun inAppNotificationViewModel(): InAppNotificationViewModel {
        val scope =
            koinScope.get<CoroutineScope>(
                qualifier = named("application-wide-coroutine-scope"),
            )

        // No result producer is passed, so the module declaration gets null for it.
        val module =
            module(
                moduleDeclaration = inAppNotificationViewModelProvideViewModel(
                    scope,
                    resultProducer = null,
                ),
                createdAtStart = false,
            )
        koinScope.koin.loadModules(listOf(module))

        val customScope =
            with(koinScope.koin) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InAppNotificationViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }

        return InAppNotificationViewModelImpl(
            scope = customScope,
        ).wrapViewModel(koinScope.get<UserActionTracker>())
    }

    /**
     * Dependencies come straight from the root scope, including its unqualified CoroutineScope, so
     * no module is loaded or unloaded for this view model.
     */
    fun internalOptionsViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): InternalOptionsViewModel =
        InternalOptionsViewModelImpl(
            navigator = koinScope.get<ConfirmDisableDeveloperModeViewModel.Navigator>(),
            settingsRepository = koinScope.get<SettingsRepository>(),
            modalResultProducer = resultProducer,
            bunchLogger = koinScope.get<BunchLogger>(),
            scope = koinScope.get<CoroutineScope>(),
        ).wrapViewModel(koinScope.get<UserActionTracker>())

    fun invalidClubIconError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvalidClubIconErrorViewModel {
        val module =
            module(
                moduleDeclaration = invalidClubIconErrorProvideViewModel(scope, resultProducer),
                createdAtStart = false,
            )
        koinScope.koin.loadModules(listOf(module))

        val customScope =
            with(koinScope.koin) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InvalidClubIconErrorViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // Same load, scope, launch and unload sequence as the other per-call view models, keyed by
        // InvalidClubIconErrorViewModel.
        return InvalidClubIconErrorViewModelImpl(scope = customScope)
            .wrapViewModel(koinScope.get<UserActionTracker>())
    }

    fun invalidClubInfoError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvalidClubInfoErrorViewModel {
        val module =
            module(
                moduleDeclaration = invalidClubInfoErrorProvideViewModel(scope, resultProducer),
                createdAtStart = false,
            )
        koinScope.koin.loadModules(listOf(module))

        val customScope =
            with(koinScope.koin) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InvalidClubInfoErrorViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // Keyed by InvalidClubInfoErrorViewModel, so its scoped definitions differ from the
        // icon-error ones even though both receive the same kind of arguments.
        return InvalidClubInfoErrorViewModelImpl(scope = customScope)
            .wrapViewModel(koinScope.get<UserActionTracker>())
    }

    fun invalidPhoneVerificationCodeError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvalidPhoneVerificationCodeErrorViewModel {
        val module =
            module(
                moduleDeclaration = invalidPhoneVerificationCodeErrorProvideViewModel(
                    scope,
                    resultProducer,
                ),
                createdAtStart = false,
            )
        koinScope.koin.loadModules(listOf(module))

        val customScope =
            with(koinScope.koin) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InvalidPhoneVerificationCodeErrorViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // Each call creates a new module and scope, so repeated verification-code errors produce
        // separate, independent instances.
        return InvalidPhoneVerificationCodeErrorViewModelImpl(scope = customScope)
            .wrapViewModel(koinScope.get<UserActionTracker>())
    }

    /**
     * Built directly with no per-call scope; the invitation type and result producer are its only
     * inputs besides the tracker.
     */
    fun invitationExpiredErrorViewModel(
        invitationType: InvitationExpiredErrorViewModel.InvitationType,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvitationExpiredErrorViewModel =
        InvitationExpiredErrorViewModelImpl(invitationType, resultProducer)
            .wrapViewModel(koinScope.get<UserActionTracker>())

    fun inviteClubMembers(
        scope: CoroutineScope,
        clubId: ClubId,
    ): InviteClubMembersViewModel {
        // No result producer is passed to this module declaration.
        val module =
            module(
                moduleDeclaration = inviteClubMembersProvideViewModel(
                    scope,
                    resultProducer = null,
                ),
                createdAtStart = false,
            )
        koinScope.koin.loadModules(listOf(module))

        val customScope =
            with(koinScope.koin) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InviteClubMembersViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // Unlike the other scoped view models, this one receives both the caller's coroutine scope
        // and the custom scope, the latter as daoScope.
        return InviteClubMembersViewModelImpl(
            clubId = clubId,
            scope = scope,
            daoScope = customScope,
        ).wrapViewModel(koinScope.get<UserActionTracker>())
    }

    /**
     * Every dependency is fetched from the root scope on each call; chat and clubs repositories
     * rely on type inference from the constructor's parameter types.
     */
    fun inviteFriendsModalViewModel(
        scope: CoroutineScope,
    ): InviteFriendsModalViewModel =
        InviteFriendsModalViewModelImpl(
            partyRepository = koinScope.get<PartyRepository>(),
            spaceRepository = koinScope.get<SpaceRepository>(),
            gamesRepository = koinScope.get<GamesRepository>(),
            friendsRepository = koinScope.get<FriendsRepository>(),
            userProfileRepository = koinScope.get<UserProfileRepository>(),
            deepLinkRepository = koinScope.get<DeepLinkRepository>(),
            chatRepository = koinScope.get(),
            clubsRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
            navigator = koinScope.get<UserProfileViewModel.Navigator>(),
            shareSheetNavigator = koinScope.get<ShareSheetSpaceLinkViewModel.Navigator>(),
            addFriendsModalNavigator = koinScope.get<AddFriendsModalViewModel.Navigator>(),
            clipboardRepository = koinScope.get<ClipboardRepository>(),
            timestampProvider = koinScope.get<TimestampProvider>(),
            userPresenceHelper = koinScope.get<UserPresenceHelper>(),
            asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
            scope = scope,
            waveHelper = koinScope.get<WaveViewModelHelper>(),
        ).wrapViewModel(koinScope.get<UserActionTracker>())
}
