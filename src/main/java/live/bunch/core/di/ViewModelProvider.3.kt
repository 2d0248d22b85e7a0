package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.model.clubs.ClubId
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardPrize
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.chat.ChatUserSettingsViewModel
import live.bunch.viewmodel.chat.ChatUserSettingsViewModelImpl
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelImpl
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModelImpl
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModelImpl
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModelImpl
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModel
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModelImpl
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModelImpl
import live.bunch.viewmodel.clubs.ClubOptionsViewModel
import live.bunch.viewmodel.clubs.ClubOptionsViewModelImpl
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModel
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.rewards.ClaimableRewardViewModel
import live.bunch.viewmodel.rewards.ClaimableRewardViewModelImpl
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel
import live.bunch.viewmodel.rewards.ClaimedRewardViewModelImpl
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModelImpl

import org.koin.core.scope.Scope

// Builds view models and wraps each one with the user action tracker.
class ViewModelProvider(
    private val koinScope: Scope,
) {

    fun confirmClearChatHistory(
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmClearChatHistoryViewModel {
        // No coroutine scope is involved here. The view model is built directly and reports its
        // Boolean choice only through the result producer.
        return wrapViewModel(
            ConfirmClearChatHistoryViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    fun confirmDisableDeveloperOptionsViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmDisableDeveloperModeViewModel {
        return wrapViewModel(
            ConfirmDisableDeveloperModeViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    /**
     * @param openGroupCreation Whether we should navigate to the group creation screen when the chat list is first created.
     */
    fun chatList(openGroupCreation: Boolean, scope: CoroutineScope): ChatListViewModel {
        // The view model gets the scope handed to the lambda by provideViewModel, not the caller's
        // scope directly. Unlike the other scoped factories, no result producer is passed here, so
        // this screen reports no navigation result.
        return wrapViewModel(
            provideViewModel<ChatListViewModel>(scope) { chatListScope ->
                ChatListViewModelImpl(
                    openGroupCreation = openGroupCreation,
                    scope = chatListScope,
                )
            },
            koinScope.get(),
        )
    }

    fun clubDetails(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        clubId: ClubId,
    ): ClubDetailsViewModel {
        // The result producer goes to provideViewModel rather than the constructor, so
        // ClubDetailsViewModelImpl never sees it. The clubId is captured by the lambda and passed
        // through unchanged.
        return wrapViewModel(
            provideViewModel<ClubDetailsViewModel>(scope, resultProducer) { clubDetailsScope ->
                ClubDetailsViewModelImpl(
                    scope = clubDetailsScope,
                    clubId = clubId,
                )
            },
            koinScope.get(),
        )
    }

    fun clubInviteExpired(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubInviteExpiredViewModel {
        // The lambda parameter, not the outer scope, becomes the view model's scope. Keep the two
        // separate when editing, since passing the outer scope would bypass whatever
        // provideViewModel sets up for it.
        return wrapViewModel(
            provideViewModel<ClubInviteExpiredViewModel>(scope, resultProducer) { clubInviteExpiredScope ->
                ClubInviteExpiredViewModelImpl(
                    scope = clubInviteExpiredScope,
                )
            },
            koinScope.get(),
        )
    }

    fun clubNotFound(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubNotFoundErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubNotFoundErrorViewModel>(scope, resultProducer) { clubNotFoundScope ->
                ClubNotFoundErrorViewModelImpl(
                    scope = clubNotFoundScope,
                )
            },
            koinScope.get(),
        )
    }

    fun clubMembershipRequiredErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubMembershipRequiredErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubMembershipRequiredErrorViewModel>(scope, resultProducer) { clubMembershipRequiredErrorScope ->
                ClubMembershipRequiredErrorViewModelImpl(
                    scope = clubMembershipRequiredErrorScope,
                )
            },
            koinScope.get(),
        )
    }

    fun confirmDeleteAccountViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmDeleteAccountViewModel {
        // The result type is Boolean here, unlike the Unit producers of the other scoped dialogs.
        // The producer still goes to provideViewModel, not to ConfirmDeleteAccountViewModelImpl.
        return wrapViewModel(
            provideViewModel<ConfirmDeleteAccountViewModel>(scope, resultProducer) { confirmDeleteAccountScope ->
                ConfirmDeleteAccountViewModelImpl(
                    scope = confirmDeleteAccountScope,
                )
            },
            koinScope.get(),
        )
    }

    fun clubFullErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubFullErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubFullErrorViewModel>(scope, resultProducer) { clubFullErrorScope ->
                ClubFullErrorViewModelImpl(
                    scope = clubFullErrorScope,
                )
            },
            koinScope.get(),
        )
    }

    fun clubSpaceFullErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubSpaceFullErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubSpaceFullErrorViewModel>(scope, resultProducer) { clubSpaceFullErrorScope ->
                ClubSpaceFullErrorViewModelImpl(
                    scope = clubSpaceFullErrorScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * This is the only factory that hands the Koin scope itself to the view model, so
     * ClubOptionsViewModelImpl can resolve its own dependencies from the same scope this provider
     * uses.
     */
    fun clubOptionsViewModel(
        clubId: ClubId,
        resultProducer: NavigationResultProducer<ClubOptionsViewModel.Choice>,
    ): ClubOptionsViewModel =
        wrapViewModel(
            ClubOptionsViewModelImpl(
                koinScope = koinScope,
                resultProducer = resultProducer,
                clubId = clubId,
            ),
            koinScope.get(),
        )

    /**
     * The Choice type comes from ClubChatSettingsViewModel itself. The producer's type parameter
     * must match that nested type, so adding a choice changes what callers receive.
     */
    fun clubChatSettings(
        resultProducer: NavigationResultProducer<ClubChatSettingsViewModel.Choice>,
    ): ClubChatSettingsViewModel {
        return wrapViewModel(
            ClubChatSettingsViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    /**
     * The producer type is tied to ChatUserSettingsViewModel.Choice, just as clubChatSettings is
     * tied to its own Choice.
     */
    fun chatUserSettings(
        resultProducer: NavigationResultProducer<ChatUserSettingsViewModel.Choice>,
    ): ChatUserSettingsViewModel {
        return wrapViewModel(
            ChatUserSettingsViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    /**
     * This has the same shape as confirmClearChatHistory: no scope, and a Boolean result through
     * the producer.
     */
    fun confirmBlockViewModel(resultProducer: NavigationResultProducer<Boolean>): ConfirmBlockViewModel =
        wrapViewModel(
            ConfirmBlockViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )

    fun claimableReward(
        rewardId: RewardId,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClaimableRewardViewModel {
        // The rewardId is captured when this factory is called, and each call builds a new view
        // model for that reward.
        return wrapViewModel(
            provideViewModel<ClaimableRewardViewModel>(scope, resultProducer) { claimableRewardScope ->
                ClaimableRewardViewModelImpl(
                    rewardId = rewardId,
                    scope = claimableRewardScope,
                )
            },
            koinScope.get(),
        )
    }

    fun claimedReward(
        rewardPrize: RewardPrize,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClaimedRewardViewModel {
        // The RewardPrize value is passed as given into the view model, so the screen shows the
        // prize the caller already holds rather than a looked-up one.
        return wrapViewModel(
            provideViewModel<ClaimedRewardViewModel>(scope, resultProducer) { claimedRewardScope ->
                ClaimedRewardViewModelImpl(
                    scope = claimedRewardScope,
                    rewardPrize = rewardPrize,
                )
            },
            koinScope.get(),
        )
    }
}
