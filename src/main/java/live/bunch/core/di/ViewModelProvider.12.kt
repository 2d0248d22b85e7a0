package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModel
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModelImpl
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModel
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModelImpl
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import live.bunch.viewmodel.photobooth.PhotoboothViewModelImpl
import live.bunch.viewmodel.pip.PictureInPictureViewModel
import live.bunch.viewmodel.pip.PictureInPictureViewModelImpl
import live.bunch.viewmodel.profile.ProfileV2ViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModelImpl

import org.koin.core.scope.Scope
import org.koin.dsl.module

// Builds view models on demand from the Koin scope.
@SuppressWarnings("LongParameterList")
class ViewModelProvider(
    private val koinScope: Scope
) {
    fun phoneNumberTakenError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>
    ): PhoneNumberTakenErrorViewModel {
        // The view model gets its own Koin scope, kept alive as long as the parent coroutine scope
        val viewModelModule = module {
            // Only this call's coroutine scope and result producer are bound here, so the view
            // model resolves them from its own scope instead of from the shared Koin scope.
            scope<PhoneNumberTakenErrorViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        // The module must be loaded before createScope, because the scoped coroutine scope and
        // result producer for this type only exist once it is registered.
        koinScope.getKoin().loadModules(listOf(viewModelModule))
        // Each call makes a new scope instance, so two live view models of this type each get
        // their own.
        val viewModelScope = koinScope.getKoin().createScope<PhoneNumberTakenErrorViewModel>()
        // Without this watcher nothing would close the scope or unload the module, so every call
        // would leave its bindings registered in Koin.
        scope.launch {
            try {
                // Suspends until the parent scope is cancelled, which ties the Koin scope's
                // lifetime to the caller's coroutine scope.
                awaitCancellation()
            } finally {
                // The scope is closed before its module is unloaded, so the module's definitions
                // are still loaded while the scope's instances are released.
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(viewModelModule))
            }
        }
        // The wrapper takes a second dependency resolved from the shared scope, not from the
        // per-view-model scope.
        return wrapViewModel(PhoneNumberTakenErrorViewModelImpl(viewModelScope), koinScope.get())
    }

    fun photoboothViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>
    ): PhotoboothViewModel {
        // The view model gets its own Koin scope, kept alive as long as the parent coroutine scope
        val viewModelModule = module {
            // Binds the caller's coroutine scope and result producer under the PhotoboothViewModel
            // scope type.
            scope<PhotoboothViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        // Same lifecycle as phoneNumberTakenError: the module is loaded first, then the scope is
        // created, and both are undone when the parent scope is cancelled.
        koinScope.getKoin().loadModules(listOf(viewModelModule))
        val viewModelScope = koinScope.getKoin().createScope<PhotoboothViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(viewModelModule))
            }
        }
        return wrapViewModel(PhotoboothViewModelImpl(viewModelScope), koinScope.get())
    }

    /**
     * No result producer here, and the view model takes the caller's coroutine scope as its
     * default parent instead of a dedicated Koin scope.
     */
    fun pictureInPictureViewModel(
        scope: CoroutineScope
    ): PictureInPictureViewModel = wrapViewModel(
        PictureInPictureViewModelImpl(
            spaceRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            blockRepository = koinScope.get(),
            abTestingRepository = koinScope.get(),
            permissionsManager = koinScope.get(),
            videoController = koinScope.get(),
            participantCoordinator = koinScope.get(),
            videoSpacePartyJoiningCoordinator = koinScope.get(),
            remoteParticipantHighlightingHelper = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            osContext = koinScope.get(),
            gameLauncher = koinScope.get(),
            sdkOverlayVisibilityProvider = koinScope.get(),
            defaultParentScope = scope
        ),
        koinScope.get()
    )

    /**
     * The given account IDs are handed to the view model as they are; nothing here filters or
     * checks them.
     */
    fun postPartyFriendingViewModel(
        accountIds: List<AccountId>,
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope
    ): PostPartyFriendingViewModel = wrapViewModel(
        PostPartyFriendingViewModelImpl(
            asyncExecutorProvider = koinScope.get(),
            accounts = accountIds,
            friendsRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            userProfileRepository = koinScope.get(),
            resultProducer = resultProducer,
            defaultParentScope = scope
        ),
        koinScope.get()
    )

    /**
     * Needs no coroutine scope; its result is a Boolean passed back through the result producer.
     */
    fun postReportBlockViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): PostReportBlockViewModel = wrapViewModel(
        PostReportBlockViewModelImpl(
            resultProducer = resultProducer,
        ),
        koinScope.get()
    )

    fun privacyPolicyViewModel(): PrivacyPolicyViewModel = wrapViewModel(
        PrivacyPolicyViewModelImpl(
            legalConfig = koinScope.get()
        ),
        koinScope.get()
    )

    fun profileModuleV2ViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<ProfileModuleV2ViewModel.Choice>
    ): ProfileModuleV2ViewModel {
        // The view model gets its own Koin scope, kept alive as long as the parent coroutine scope
        val viewModelModule = module {
            scope<ProfileModuleV2ViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        // Same lifecycle as phoneNumberTakenError, keyed by the ProfileModuleV2ViewModel type.
        koinScope.getKoin().loadModules(listOf(viewModelModule))
        val viewModelScope = koinScope.getKoin().createScope<ProfileModuleV2ViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(viewModelModule))
            }
        }
        // Only the per-view-model scope comes from viewModelScope; the other dependencies are
        // resolved from the shared Koin scope.
        return wrapViewModel(
            ProfileV2ViewModelImpl(
                scope = viewModelScope,
                buildType = koinScope.get(),
                appInfo = koinScope.get(),
                asyncExecutorProvider = koinScope.get(),
                profileViewModelHelper = koinScope.get()
            ),
            koinScope.get()
        )
    }

    /**
     * Gets the shared Koin scope itself as well as the caller's coroutine scope as its parent.
     */
    fun profileModuleViewModel(
        scope: CoroutineScope
    ): ProfileModuleViewModel = wrapViewModel(
        ProfileViewModelImpl(
            profileViewModelHelper = koinScope.get(),
            settingsRepository = koinScope.get(),
            deepLinkRepository = koinScope.get(),
            clipboardRepository = koinScope.get(),
            permissionsModalNavigator = koinScope.get(),
            internalOptionsNavigator = koinScope.get(),
            profileSettingsNavigator = koinScope.get(),
            myAccountNavigator = koinScope.get(),
            giveFeedbackNavigator = koinScope.get(),
            appStoreNavigator = koinScope.get(),
            avatarEditorNavigator = koinScope.get(),
            editProfileNavigator = koinScope.get(),
            changeHomeSpaceNavigator = koinScope.get(),
            shareFeedbackNavigator = koinScope.get(),
            reportBugNavigator = koinScope.get(),
            featureRequestNavigator = koinScope.get(),
            faqNavigator = koinScope.get(),
            shareSheetProfilePictureNavigator = koinScope.get(),
            shareSheetProfileDeepLinkNavigator = koinScope.get(),
            buildType = koinScope.get(),
            appInfo = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            parentScope = scope,
            koinScope = koinScope
        ),
        koinScope.get()
    )
}
