package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import live.bunch.model.chat.ChatId
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.EditGroupNameViewModelImpl
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModelImpl
import live.bunch.viewmodel.clubs.CreateClubViewModel
import live.bunch.viewmodel.clubs.CreateClubViewModelImpl
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModelImpl
import live.bunch.viewmodel.clubs.EditClubViewModel
import live.bunch.viewmodel.clubs.EditClubViewModelImpl
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.PermissionRequiredViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModelImpl
import live.bunch.viewmodel.wrapViewModel

import org.koin.core.scope.Scope
import org.koin.dsl.module

/** Creates view models, resolving their dependencies from [koinScope]. */
class ViewModelProvider(private val koinScope: Scope) {

    fun contactsMatchingPhoneNumber(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ContactsMatchingPhoneNumberViewModel {
        // Builds a module for this one call. It binds the caller's coroutine scope and result
        // producer inside a Koin scope named after the view model type, so the view model can
        // resolve them from its child scope without them being held globally.
        val module = module {
            scope<ContactsMatchingPhoneNumberViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        // The module has to be loaded before the scope is created; otherwise the child scope has
        // no definitions for the caller's values.
        koinScope.getKoin().loadModules(listOf(module))
        // Each call creates a fresh scope instance, so every view model sees only the values
        // passed in for it.
        val childScope = koinScope.getKoin().createScope<ContactsMatchingPhoneNumberViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                // Suspends this coroutine until the caller's scope is cancelled. The coroutine
                // never completes normally, so the finally block is the only exit.
                awaitCancellation()
            } finally {
                // The child scope is closed first, so its scoped instances are released while
                // their definitions are still loaded. The module is unloaded after that.
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation resolves its dependencies from the child scope. The user action
        // tracker comes from the parent scope because the wrapper is shared by every view model.
        return ContactsMatchingPhoneNumberViewModelImpl(childScope)
            .wrapViewModel(userActionTracker = koinScope.get())
    }

    /**
     * No per-call scope is needed here, because every dependency is passed directly or comes from
     * the parent scope.
     */
    fun contactsPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): ContactsPermissionRequiredViewModel = PermissionRequiredViewModelImpl(
        resultProducer = resultProducer,
        appSettingsNavigator = koinScope.get(),
    ).wrapViewModel(userActionTracker = koinScope.get())

    /**
     * The caller's coroutine scope is passed directly rather than through a child Koin scope, so
     * nothing is registered and no cleanup coroutine is launched.
     */
    fun contextualHomeViewModel(scope: CoroutineScope): ContextualHomeViewModel =
        ContextualHomeViewModelImpl(
            spaceRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            accountRepository = koinScope.get(),
            userProfileRepository = koinScope.get(),
            gamesRepository = koinScope.get(),
            friendsRepository = koinScope.get(),
            deepLinkRepository = koinScope.get(),
            clipboardRepository = koinScope.get(),
            chatRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            timestampProvider = koinScope.get(),
            hapticFeedbackProducer = koinScope.get(),
            spaceInstanceJoiner = koinScope.get(),
            shareSheetSpaceLinkNavigator = koinScope.get(),
            userProfileNavigator = koinScope.get(),
            partyModalNavigator = koinScope.get(),
            directChatNavigator = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            exploreModuleNavigator = koinScope.get(),
            bunchUserOptionsNavigator = koinScope.get(),
            confirmKickEveryoneFromHomeNavigator = koinScope.get(),
            confirmKickIndividualFromHomeNavigator = koinScope.get(),
            homeCustomizationNavigator = koinScope.get(),
            userPresenceHelper = koinScope.get(),
            joinActionTypeHelper = koinScope.get(),
            featureFlags = koinScope.get(),
            scope = scope,
            waveViewModelHelper = koinScope.get(),
        ).wrapViewModel(userActionTracker = koinScope.get())

    /**
     * Uses the same lifecycle as contactsMatchingPhoneNumber: the module and child scope live
     * exactly as long as the given coroutine scope.
     */
    fun createClub(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): CreateClubViewModel {
        // This module is bound to the CreateClubViewModel scope type, so its definitions stay
        // separate from those of the other view models.
        val module = module {
            scope<CreateClubViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val childScope = koinScope.getKoin().createScope<CreateClubViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return CreateClubViewModelImpl(childScope).wrapViewModel(userActionTracker = koinScope.get())
    }

    /**
     * The Boolean result is sent back through the producer bound in the child scope.
     */
    fun createClubRetryError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): CreateClubRetryErrorViewModel {
        val module = module {
            scope<CreateClubRetryErrorViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val childScope = koinScope.getKoin().createScope<CreateClubRetryErrorViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return CreateClubRetryErrorViewModelImpl(childScope)
            .wrapViewModel(userActionTracker = koinScope.get())
    }

    /**
     * Built directly from the result producer, with no Koin scope or coroutine scope.
     */
    fun createGroupFailedRetryErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
    ): CreateGroupChatFailedRetryErrorViewModel = CreateGroupChatFailedRetryErrorViewModelImpl(
        resultProducer = resultProducer,
    ).wrapViewModel(userActionTracker = koinScope.get())

    /**
     * Built directly from the result producer, with no Koin scope or coroutine scope.
     */
    fun displayNameUnsafeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): DisplayNameUnsafeErrorViewModel = DisplayNameUnsafeErrorViewModelImpl(
        resultProducer = resultProducer,
    ).wrapViewModel(userActionTracker = koinScope.get())

    /**
     * The clubId goes to the constructor instead of the module; only the coroutine scope and
     * result producer are resolved from the child scope.
     */
    fun editClub(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        clubId: ClubId,
    ): EditClubViewModel {
        val module = module {
            scope<EditClubViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        // This child scope is released by the cleanup coroutine below when the caller's scope is
        // cancelled.
        val childScope = koinScope.getKoin().createScope<EditClubViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return EditClubViewModelImpl(childScope, clubId)
            .wrapViewModel(userActionTracker = koinScope.get())
    }

    /**
     * Uses the same per-call module and cleanup pattern as createClubRetryError, but with its own
     * scope type.
     */
    fun editClubRetryError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): EditClubRetryErrorViewModel {
        val module = module {
            scope<EditClubRetryErrorViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val childScope = koinScope.getKoin().createScope<EditClubRetryErrorViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return EditClubRetryErrorViewModelImpl(childScope)
            .wrapViewModel(userActionTracker = koinScope.get())
    }

    /**
     * The chatId is limited to ChatId.Group, so this view model can only be built for group chats.
     * It is passed to the constructor directly, not bound in the module.
     */
    fun editGroupName(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        chatId: ChatId.Group,
    ): EditGroupNameViewModel {
        val module = module {
            scope<EditGroupNameViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val childScope = koinScope.getKoin().createScope<EditGroupNameViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                // Closed before the module is unloaded, matching the order used by the other
                // factories.
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return EditGroupNameViewModelImpl(childScope, chatId)
            .wrapViewModel(userActionTracker = koinScope.get())
    }

}
