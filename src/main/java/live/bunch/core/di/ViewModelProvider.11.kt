package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.metrics.UserActionTracker
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.PartyBottomCardViewModel
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyModalViewModelImpl
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.PartyRoomViewModelImpl
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModelImpl
import live.bunch.viewmodel.permissions.PermissionsModalUsage
import live.bunch.viewmodel.permissions.PermissionsModalViewModel
import live.bunch.viewmodel.permissions.PermissionsModalViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsViewModel
import live.bunch.viewmodel.settings.ParentalControlsViewModelImpl
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel

import org.koin.core.scope.Scope
import org.koin.dsl.module

// Factory functions that build parental-controls, party, and permissions view models from Koin.
class ViewModelProvider(internal val koinScope: Scope) {

    /**
     * Builds a view model whose dependencies resolve from a Koin scope of its own, so that the
     * caller's CoroutineScope can be injected there as a scoped value.
     */
    fun parentalControlsViewModel(scope: CoroutineScope): ParentalControlsViewModel {
        // Each call makes a fresh module that captures this call's `scope`, so each view model
        // instance resolves its own coroutine scope rather than one shared across calls.
        val module = module {
            scope<ParentalControlsViewModel> {
                scoped { scope }
            }
        }
        // The module must be loaded before `createScope`, because the scope type is only declared
        // by this module.
        koinScope.getKoin().loadModules(listOf(module))

        // Objects resolved from this scope belong to it and are released when it closes in the
        // cleanup below.
        val viewModelScope = koinScope.getKoin().createScope<ParentalControlsViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                // Suspends until the caller's scope is cancelled, so the `finally` block ties the
                // Koin scope's lifetime to the caller's coroutine scope.
                awaitCancellation()
            } finally {
                // The scope is closed before its module is unloaded, so scoped instances are
                // released while their definitions still exist.
                viewModelScope.close()
                // Unloads only this call's module instance; modules loaded by other calls stay
                // registered.
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        // The tracker comes from the outer `koinScope`, not the per-view-model scope, so it
        // outlives this view model.
        return ParentalControlsViewModelImpl(
            koinScope = viewModelScope,
        ).wrapViewModel(userActionTracker = koinScope.get<UserActionTracker>())
    }

    /**
     * Same lifecycle as `parentalControlsViewModel`. `resultProducer` is also scoped so the
     * implementation can resolve it from Koin instead of taking it as an argument.
     */
    fun parentalControlsVerifyPasscodeViewModel(
        compareRawPasscode: String,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsVerifyPasscodeViewModel {
        // Binds both this call's coroutine scope and its result producer inside the per-view-model
        // scope.
        val module = module {
            scope<ParentalControlsVerifyPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        // Must run before `createScope` below, which needs the scope type declared here.
        koinScope.getKoin().loadModules(listOf(module))

        // Scoped objects live until the caller's scope is cancelled.
        val viewModelScope = koinScope.getKoin().createScope<ParentalControlsVerifyPasscodeViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                // Suspends until cancellation; the cleanup then runs in `finally`.
                awaitCancellation()
            } finally {
                // Closing comes before unloading, as in the other factories.
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        // `compareRawPasscode` is passed directly; only the coroutine scope and result producer go
        // through Koin.
        return ParentalControlsVerifyPasscodeViewModelImpl(
            compareRawPasscode = compareRawPasscode,
            koinScope = viewModelScope,
        ).wrapViewModel(koinScope.get<UserActionTracker>())
    }

    /**
     * Same per-view-model Koin scope pattern, with a `Unit` result producer.
     */
    fun parentalControlsVerificationFailedViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ParentalControlsVerificationFailedViewModel {
        // Captures this call's scope and producer in a module of its own.
        val module = module {
            scope<ParentalControlsVerificationFailedViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        // Loaded before the scope is created.
        koinScope.getKoin().loadModules(listOf(module))

        // Scoped objects are released when the caller's scope ends.
        val viewModelScope = koinScope.getKoin().createScope<ParentalControlsVerificationFailedViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                // Suspends until the caller's scope is cancelled.
                awaitCancellation()
            } finally {
                // Closed before the module is unloaded.
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        // Wrapped with the tracker from the outer scope.
        return ParentalControlsVerificationFailedViewModelImpl(
            koinScope = viewModelScope,
        ).wrapViewModel(userActionTracker = koinScope.get<UserActionTracker>())
    }

    /**
     * Built directly with no per-view-model Koin scope. Every dependency resolves from the outer
     * `koinScope`, and `scope` is passed straight through.
     */
    fun permissionsModalViewModel(
        usage: PermissionsModalUsage,
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): PermissionsModalViewModel = PermissionsModalViewModelImpl(
        usage = usage,
        backNavigationResultProducer = resultProducer,
        permissionsManager = koinScope.get<PermissionsManager>(),
        settingsRepository = koinScope.get<SettingsRepository>(),
        cameraPermissionNavigator = koinScope.get<CameraPermissionRequiredViewModel.Navigator>(),
        microphonePermissionNavigator = koinScope.get<MicrophonePermissionRequiredViewModel.Navigator>(),
        micAndCameraPermissionNavigator = koinScope.get<MicAndCameraPermissionRequiredViewModel.Navigator>(),
        notificationPermissionNavigator = koinScope.get<NotificationPermissionRequiredViewModel.Navigator>(),
        contactsPermissionNavigator = koinScope.get<ContactsPermissionRequiredViewModel.Navigator>(),
        bluetoothPermissionNavigator = koinScope.get<BluetoothPermissionRequiredViewModel.Navigator>(),
        scope = scope,
        osContext = koinScope.get<OsContext>(),
        featureFlags = koinScope.get<FeatureFlags>(),
    ).wrapViewModel(userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * Uses the per-view-model Koin scope pattern. Only the coroutine scope is bound here.
     */
    fun partyRoomViewModel(
        scope: CoroutineScope,
    ): PartyRoomViewModel {
        // This module is unloaded once `scope` is cancelled.
        val module = module {
            scope<PartyRoomViewModel> {
                scoped { scope }
            }
        }
        // Loaded before the scope is created, which needs the declaration.
        koinScope.getKoin().loadModules(listOf(module))

        // Lives until the caller's scope ends.
        val viewModelScope = koinScope.getKoin().createScope<PartyRoomViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                // Suspends until cancellation, then cleans up.
                awaitCancellation()
            } finally {
                // The scope closes before its module is unloaded.
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        // Wrapped with the outer scope's tracker.
        return PartyRoomViewModelImpl(
            koinScope = viewModelScope,
        ).wrapViewModel(userActionTracker = koinScope.get<UserActionTracker>())
    }

    /**
     * The only dependency taken from Koin is the tracker used for wrapping.
     */
    fun partyFullErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): PartyFullErrorViewModel = PartyFullErrorViewModelImpl(
        backNavigationResultProducer = resultProducer,
    ).wrapViewModel(userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * All repositories resolve from the outer `koinScope`; `partyId` is fixed for this instance's
     * lifetime.
     */
    fun partyHasBlockedUsersViewModel(
        partyId: PartyId,
        resultProducer: NavigationResultProducer<Unit>,
    ): PartyHasBlockedUsersViewModel = PartyHasBlockedUsersViewModelImpl(
        partyId = partyId,
        backNavigationResultProducer = resultProducer,
        partyRepository = koinScope.get<PartyRepository>(),
        blockRepository = koinScope.get<BlockRepository>(),
        userProfileRepository = koinScope.get<UserProfileRepository>(),
    ).wrapViewModel(userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * Shares its implementation with `partyBottomCardViewModel`. It passes
     * `onProfileTappedOverride = null`, so profile taps use the default handling of
     * `PartyModalViewModelImpl`.
     */
    fun partyModalViewModel(
        modalType: PartyModalType,
        partyId: PartyId,
        accountId: AccountId?,
        scope: CoroutineScope,
        onSwipeDown: () -> Unit,
    ): PartyModalViewModel = PartyModalViewModelImpl(
        modalType = modalType,
        partyId = partyId,
        gamesRepository = koinScope.get<GamesRepository>(),
        partyRepository = koinScope.get<PartyRepository>(),
        spaceRepository = koinScope.get<SpaceRepository>(),
        accountRepository = koinScope.get<AccountRepository>(),
        hapticFeedbackProducer = koinScope.get<HapticFeedbackProducer>(),
        spaceInstanceInviter = koinScope.get<SpaceInstanceInviter>(),
        spaceInstanceJoiner = koinScope.get<SpaceInstanceJoiner>(),
        userProfileRepository = koinScope.get<UserProfileRepository>(),
        profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
        userProfileNavigator = koinScope.get<UserProfileViewModel.Navigator>(),
        asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
        joinActionTypeHelper = koinScope.get<JoinActionTypeHelper>(),
        waveViewModelHelper = koinScope.get<WaveViewModelHelper>(),
        scope = scope,
        onSwipeDown = onSwipeDown,
        onProfileTappedOverride = null,
        callerAccountId = accountId,
    ).wrapViewModel(userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * Builds the same `PartyModalViewModelImpl` as `partyModalViewModel`, returned as
     * `PartyBottomCardViewModel`. Profile taps go to `onProfileTappedOverride`, and no
     * `wrapViewModel` step is applied.
     */
    fun partyBottomCardViewModel(
        modalType: PartyModalType,
        partyId: PartyId,
        accountId: AccountId?,
        scope: CoroutineScope,
        onSwipeDown: () -> Unit,
        onProfileTappedOverride: (AccountId) -> Unit,
    ): PartyBottomCardViewModel = PartyModalViewModelImpl(
        modalType = modalType,
        partyId = partyId,
        gamesRepository = koinScope.get<GamesRepository>(),
        partyRepository = koinScope.get<PartyRepository>(),
        spaceRepository = koinScope.get<SpaceRepository>(),
        accountRepository = koinScope.get<AccountRepository>(),
        hapticFeedbackProducer = koinScope.get<HapticFeedbackProducer>(),
        spaceInstanceInviter = koinScope.get<SpaceInstanceInviter>(),
        spaceInstanceJoiner = koinScope.get<SpaceInstanceJoiner>(),
        userProfileRepository = koinScope.get<UserProfileRepository>(),
        profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
        userProfileNavigator = koinScope.get<UserProfileViewModel.Navigator>(),
        asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
        joinActionTypeHelper = koinScope.get<JoinActionTypeHelper>(),
        waveViewModelHelper = koinScope.get<WaveViewModelHelper>(),
        scope = scope,
        onSwipeDown = onSwipeDown,
        onProfileTappedOverride = onProfileTappedOverride,
        callerAccountId = accountId,
    )
}
