package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.metrics.UserActionTracker
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.GroupRole
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModelImpl
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModel
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModelImpl
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelImpl
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModelImpl
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModelImpl
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModel
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModelImpl
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModelImpl
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.FeatureRequestViewModelImpl
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModelImpl
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModelImpl
import live.bunch.viewmodel.profile.EditProfileViewModel
import live.bunch.viewmodel.profile.EditProfileViewModelImpl
import live.bunch.viewmodel.profile.FaqViewModel
import live.bunch.viewmodel.profile.FaqViewModelImpl
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelImpl
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModelImpl

import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Builds each screen's view model and wraps it with the UserActionTracker taken from koinScope.
 * Screens with a long-lived dependency graph get their own Koin module and child scope. Simple
 * ones are built directly from arguments and values resolved from koinScope.
 */
class ViewModelProvider(private val koinScope: Scope) {


    /**
     * Dependencies are resolved from koinScope on every call, so each call gets whatever scoping
     * those definitions declare. The caller's scope and resultProducer are passed straight in,
     * with no child Koin scope.
     */
    fun editProfileViewModel(
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): EditProfileViewModel = wrapViewModel(EditProfileViewModelImpl(
        userProfileRepository = koinScope.get(),
        accountRepository = koinScope.get(),
        asyncExecutorProvider = koinScope.get(),
        hapticFeedbackProducer = koinScope.get(),
        usernameUnsafeErrorNavigator = koinScope.get(),
        displayNameUnsafeErrorNavigator = koinScope.get(),
        metricsTracker = koinScope.get(),
        scope = scope,
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())


    fun enableContactsMatching(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): EnableContactsMatchingViewModel {
        // A fresh Koin module is built per call, so its definitions capture this call's scope and
        // resultProducer. Loading it into the shared Koin instance makes those definitions visible
        // to the child scope created next.
        val module = module(moduleDeclaration = enableContactsMatchingDefinition(scope, resultProducer))
        koinScope.koin.loadModules(listOf(module))
        // The child scope is created only after the module is loaded, so the view model's
        // dependencies resolve against this call's definitions. The view model gets this child
        // scope, not koinScope.
        val viewModelScope = koinScope.koin.createScope<EnableContactsMatchingViewModel>()
        // The release runs as a coroutine in the caller's scope, so its lifetime is tied to that
        // scope. The module and child scope are handed over here, and nothing else in this class
        // unloads or closes them.
        scope.launch {
            releaseViewModelScope(viewModelScope, provider = this@ViewModelProvider, module)
        }
        return wrapViewModel(EnableContactsMatchingViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    fun expandedOverlayUserSettingsViewModel(
        id: AccountId,
        identifier: RtcUserId,
        resultProducer: NavigationResultProducer<ExpandedOverlayUserSettingsViewModel.Choice>,
    ): ExpandedOverlayUserSettingsViewModel = wrapViewModel(ExpandedOverlayUserSettingsViewModelImpl(
        spaceRepository = koinScope.get(),
        userProfileRepository = koinScope.get(),
        accountRepository = koinScope.get(),
        overlayParticipantOfOwner = koinScope.get(),
        rtcUserId = identifier,
        accountId = id,
        resultProducer = resultProducer,
        featureFlags = koinScope.get()
    ), koinScope.get<UserActionTracker>())


    fun expandedOverlayViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ExpandedOverlayViewModel {
        // Uses the same load, create-scope and release order as enableContactsMatching. The
        // definition receives scope and resultProducer, so they reach the view model only through
        // the child scope.
        val module = module(moduleDeclaration = expandedOverlayDefinition(scope, resultProducer))
        koinScope.koin.loadModules(listOf(module))
        val viewModelScope = koinScope.koin.createScope<ExpandedOverlayViewModel>()
        scope.launch {
            releaseViewModelScope(viewModelScope, provider = this@ViewModelProvider, module)
        }
        return wrapViewModel(ExpandedOverlayViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }


    fun exploreModuleViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ExploreModuleViewModel {
        // Uses the same per-call module pattern as enableContactsMatching. The view model sees
        // only the child scope.
        val module = module(moduleDeclaration = exploreModuleDefinition(scope, resultProducer))
        koinScope.koin.loadModules(listOf(module))
        val viewModelScope = koinScope.koin.createScope<ExploreModuleViewModel>()
        scope.launch {
            releaseViewModelScope(viewModelScope, provider = this@ViewModelProvider, module)
        }
        return wrapViewModel(ExploreModuleViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    fun faqViewModel(): FaqViewModel = wrapViewModel(FaqViewModelImpl(), koinScope.get<UserActionTracker>())

    fun featureRequestViewModel(): FeatureRequestViewModel =
        wrapViewModel(FeatureRequestViewModelImpl(), koinScope.get<UserActionTracker>())

    fun forceUpgradeViewModel(scope: CoroutineScope): ForceUpgradeViewModel {
        // Only the caller's scope goes into the definition, because this screen has no
        // resultProducer.
        val module = module(moduleDeclaration = forceUpgradeDefinition(scope))
        koinScope.koin.loadModules(listOf(module))
        val viewModelScope = koinScope.koin.createScope<ForceUpgradeViewModel>()
        scope.launch {
            releaseViewModelScope(viewModelScope, provider = this@ViewModelProvider, module)
        }
        return wrapViewModel(ForceUpgradeViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * debugInfo may be null and is passed through unchanged. buildType is resolved from koinScope
     * on every call.
     */
    fun genericErrorViewModel(
        debugInfo: String?,
        resultProducer: NavigationResultProducer<Unit>,
    ): GenericErrorViewModel = wrapViewModel(GenericErrorViewModelImpl(
        debugInfo = debugInfo,
        buildType = koinScope.get(),
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())


    fun giveFeedbackViewModel(
        resultProducer: NavigationResultProducer<GiveFeedbackViewModel.Choice>,
    ): GiveFeedbackViewModel = wrapViewModel(GiveFeedbackViewModelImpl(
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())

    fun groupChatDetails(
        chatId: ChatId.Group,
        resultProducer: NavigationResultProducer<GroupChatDetailsViewModel.UserAction>,
        scope: CoroutineScope,
    ): GroupChatDetailsViewModel {
        // Only scope goes into this definition. chatId and resultProducer go to the view model's
        // constructor directly, so dependencies resolved inside the child scope cannot see them.
        val module = module(moduleDeclaration = groupChatDetailsDefinition(scope))
        koinScope.koin.loadModules(listOf(module))
        val viewModelScope = koinScope.koin.createScope<GroupChatDetailsViewModel>()
        scope.launch {
            releaseViewModelScope(viewModelScope, provider = this@ViewModelProvider, module)
        }
        return wrapViewModel(GroupChatDetailsViewModelImpl(
            viewModelChatId = chatId,
            resultProducer = resultProducer,
            scope = viewModelScope
        ), koinScope.get<UserActionTracker>())
    }

    fun groupChatFeatureDiscovery(
        resultProducer: NavigationResultProducer<GroupChatFeatureDiscoveryViewModel.Choice>,
        scope: CoroutineScope,
    ): GroupChatFeatureDiscoveryViewModel {
        // Unlike groupChatDetails, resultProducer goes into the definition, so it reaches the view
        // model through the child scope.
        val module = module(moduleDeclaration = groupChatFeatureDiscoveryDefinition(scope, resultProducer))
        koinScope.koin.loadModules(listOf(module))
        val viewModelScope = koinScope.koin.createScope<GroupChatFeatureDiscoveryViewModel>()
        scope.launch {
            releaseViewModelScope(viewModelScope, provider = this@ViewModelProvider, module)
        }
        return wrapViewModel(GroupChatFeatureDiscoveryViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * All inputs come from the caller except the tracker. No Koin scope is created, so there is
     * nothing to release.
     */
    fun groupChatMemberSettings(
        currentUserRole: GroupRole,
        groupMemberRole: GroupRole,
        groupMemberName: String,
        resultProducer: NavigationResultProducer<GroupChatMemberSettingsViewModel.Choice>,
    ): GroupChatMemberSettingsViewModel = wrapViewModel(GroupChatMemberSettingsViewModelImpl(
        currentUserRole = currentUserRole,
        groupMemberRole = groupMemberRole,
        groupMemberName = groupMemberName,
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())

    fun groupChatSettings(
        resultProducer: NavigationResultProducer<GroupChatSettingsViewModel.Choice>,
    ): GroupChatSettingsViewModel = wrapViewModel(GroupChatSettingsViewModelImpl(
        resultProducer = resultProducer,
        featureFlags = koinScope.get(),
    ), koinScope.get<UserActionTracker>())

    fun groupNameModerationFailedViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): GroupNameModerationFailedErrorViewModel = wrapViewModel(GroupNameModerationFailedErrorViewModelImpl(
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())

}
