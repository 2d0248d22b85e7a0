package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModelImpl
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModelImpl
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelImpl
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountBanViewModelImpl
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModelImpl
import live.bunch.viewmodel.wrapViewModel
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Builds view models from the Koin scope.
internal class ViewModelProvider internal constructor(
	private val koinScope: Scope,
) {


	/**
	 * The ban details are passed in per call rather than resolved from Koin, so each screen shows
	 * the restriction it was opened with.
	 */
	fun accountBanViewModel(
		scope: CoroutineScope,
		accountTempBanDetails: AccountRestrictionDetails.AccountTempBanDetails,
	): AccountBanViewModel = wrapViewModel(
		AccountBanViewModelImpl(
			osContext = koinScope.get(),
			accountRepository = koinScope.get(),
			appInfo = koinScope.get(),
			deviceProvider = koinScope.get(),
			accountTempBanDetails = accountTempBanDetails,
			banAppealNavigator = koinScope.get(),
			communityGuidelinesNavigator = koinScope.get(),
			emailComposerNavigator = koinScope.get(),
			unityNavigationCoordinator = koinScope.get(),
			asyncExecutorProvider = koinScope.get(),
			coroutineScope = scope,
		),
		koinScope.get()
	)

	fun accountTerminationViewModel(): AccountTerminationViewModel = wrapViewModel(
		AccountTerminationViewModelImpl(
			emailComposerNavigator = koinScope.get(),
			unityNavigationCoordinator = koinScope.get(),
			asyncExecutorProvider = koinScope.get(),
		),
		koinScope.get()
	)

	fun addFriendsModalViewModel(scope: CoroutineScope): AddFriendsModalViewModel {
		val koinModule = module {
			addFriendsModalViewModelModule(scope)
		}
		// The module must be loaded before the scope is created and before the view model is
		// built, so that scoped definitions from addFriendsModalViewModelModule resolve. Every
		// call loads a fresh module instance.
		koinScope.getKoin().loadModules(listOf(koinModule))
		// Each call creates a new scope, so two open modals get separate scoped instances rather
		// than sharing state.
		val viewModelScope = koinScope.getKoin().createScope<AddFriendsModalViewModel>()
		// Tearing the child scope down is left to a coroutine in the caller's scope, so the loaded
		// module and scope live only as long as that coroutine runs; if the caller's scope is
		// already cancelled, the binding never runs.
		scope.launch {
			bindAddFriendsModalScope(
				scope = viewModelScope,
				viewModelProvider = this@ViewModelProvider,
				koinModule = koinModule,
			)
		}
		// Dependencies still come from the parent koinScope; only the scope argument exposes the
		// per-modal definitions.
		return wrapViewModel(
			AddFriendsModalViewModelImpl(
				contactsRepository = koinScope.get(),
				permissionsManager = koinScope.get(),
				userProfileRepository = koinScope.get(),
				partyRepository = koinScope.get(),
				gamesRepository = koinScope.get(),
				searchRepository = koinScope.get(),
				friendsRepository = koinScope.get(),
				spaceRepository = koinScope.get(),
				chatRepository = koinScope.get(),
				timestampProvider = koinScope.get(),
				hapticFeedbackProducer = koinScope.get(),
				addFriendsNavigator = koinScope.get(),
				userProfileNavigator = koinScope.get(),
				contactsPermissionRequiredNavigator = koinScope.get(),
				accountRepository = koinScope.get(),
				thirdPartyAppsRepository = koinScope.get(),
				deepLinkRepository = koinScope.get(),
				blockRepository = koinScope.get(),
				profileViewModelHelper = koinScope.get(),
				shareSheetAddFriendNavigator = koinScope.get(),
				shareFacebookNavigator = koinScope.get(),
				shareFBMessengerNavigator = koinScope.get(),
				shareSnapchatNavigator = koinScope.get(),
				shareSMSNavigator = koinScope.get(),
				shareWhatsappNavigator = koinScope.get(),
				directChatNavigator = koinScope.get(),
				clipboardRepository = koinScope.get(),
				asyncExecutorProvider = koinScope.get(),
				spaceInstanceInviter = koinScope.get(),
				spaceInstanceJoiner = koinScope.get(),
				userPresenceHelper = koinScope.get(),
				osContext = koinScope.get(),
				featureFlags = koinScope.get(),
				coroutineScope = scope,
				scope = viewModelScope,
				waveViewModelHelper = koinScope.get(),
			),
			koinScope.get()
		)
	}

	fun addGroupMembersViewModel(
		preselectedUserIds: List<AccountId>,
		excludedUserIds: List<AccountId>,
		resultProducer: NavigationResultProducer<List<AccountId>>,
		scope: CoroutineScope,
	): AddGroupMembersModalViewModel {
		// The module captures the caller's coroutine scope and result producer, so scoped
		// definitions can report a result back to the navigation that opened the modal.
		val koinModule = module {
			addGroupMembersViewModelModule(scope, resultProducer)
		}
		koinScope.getKoin().loadModules(listOf(koinModule))
		val viewModelScope = koinScope.getKoin().createScope<AddGroupMembersModalViewModel>()
		scope.launch {
			// The same binding helper as the add-friends modal is reused here, with the same
			// lifetime tie to the caller's scope.
			bindAddFriendsModalScope(viewModelScope, this@ViewModelProvider, koinModule)
		}
		// The view model receives only its id lists and the child scope; it resolves everything
		// else through that scope.
		return wrapViewModel(
			SelectFriendsModalViewModelImpl(
				preselectedUserIds = preselectedUserIds,
				excludedUserIds = excludedUserIds,
				scope = viewModelScope,
			),
			koinScope.get()
		)
	}

	/**
	 * The coroutine scope here is taken from Koin, not from the caller, so the work it launches is
	 * not cancelled with the screen.
	 */
	fun authenticatingSdkViewModel(
		gameSessionId: GameSessionId,
		gameKey: GameKey,
		resultProducer: NavigationResultProducer<Unit>,
	): AuthenticatingSdkViewModel = wrapViewModel(
		AuthenticatingSdkViewModelImpl(
			gameSessionId = gameSessionId,
			gameKey = gameKey,
			resultProducer = resultProducer,
			asyncExecutorProvider = koinScope.get(),
			gamesRepository = koinScope.get(),
			partyRepository = koinScope.get(),
			gameNavigator = koinScope.get(),
			genericErrorNavigator = koinScope.get(),
			scope = koinScope.get(),
			metricsTracker = koinScope.get(),
		),
		koinScope.get()
	)

	/**
	 * The result producer delivers the user's choice back to the caller; the view model needs
	 * nothing from Koin apart from the wrapper's dependency.
	 */
	fun avatarEditorConfirmBackViewModel(resultProducer: NavigationResultProducer<Boolean>): AvatarEditorConfirmBackViewModel = wrapViewModel(
		AvatarEditorConfirmBackViewModelImpl(resultProducer),
		koinScope.get()
	)

	fun avatarEditorSaveErrorViewModel(
		resultProducer: NavigationResultProducer<AvatarEditorSaveErrorViewModel.Result>,
	): AvatarEditorSaveErrorViewModel = wrapViewModel(
		AvatarEditorSaveErrorViewModelImpl(resultProducer),
		koinScope.get()
	)
}
