/*
 * Builds one stream of notification items for the app by merging the emitters of many notification
 * kinds, each created from the same Koin Scope passed to the constructor. Each item class supplies
 * its own flow through Class.emitter(scope). This class only combines those flows and adds no
 * filtering, ordering or deduplication. The result is what InAppNotificationViewModelItemsProvider
 * exposes to consumers. A notification kind whose emitter is not listed here never appears in this
 * stream, even if its class exists.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

import live.bunch.viewmodel.in_app_notification.items.AccountBlockedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.AccountReportedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ActivityInClubViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ChatMessageReceivedImpl
import live.bunch.viewmodel.in_app_notification.items.ClipboardCopiedImpl
import live.bunch.viewmodel.in_app_notification.items.ClubChatMessageReceivedImpl
import live.bunch.viewmodel.in_app_notification.items.ClubCreatedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ClubRoleChangedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.DeveloperModeNotificationImpl
import live.bunch.viewmodel.in_app_notification.items.ErrorOccurredImpl
import live.bunch.viewmodel.in_app_notification.items.FindingFriendsViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.FollowFriendNotificationViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.FriendCameOnlineImpl
import live.bunch.viewmodel.in_app_notification.items.FriendJoinedSpaceViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.FriendRequestReceivedImpl
import live.bunch.viewmodel.in_app_notification.items.GameSetUpImpl
import live.bunch.viewmodel.in_app_notification.items.GroupChatCreatedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.GroupChatMessageReceivedImpl
import live.bunch.viewmodel.in_app_notification.items.GroupMemberRemovedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.GroupMembersAddedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.HomeThemeSaveFailedActivePartyViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.HomeThemeSavedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ImageSavedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.InvitationSentImpl
import live.bunch.viewmodel.in_app_notification.items.InviteExternalFriendsViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.InviteFriendsToPartyViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.InvitedToClubNotificationViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.InvitedToPartyImpl
import live.bunch.viewmodel.in_app_notification.items.InvitedToSpaceInstanceImpl
import live.bunch.viewmodel.in_app_notification.items.JoinedClubViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.JoinedSpaceWithFriendsViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.KickedFromSpaceViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.KnockReceivedImpl
import live.bunch.viewmodel.in_app_notification.items.KnockSentImpl
import live.bunch.viewmodel.in_app_notification.items.NetworkDisconnectedImpl
import live.bunch.viewmodel.in_app_notification.items.OwnerEndedPartyViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ParentalControlsDisabledViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ParentalControlsEnabledViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ParentalControlsLockedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ParentalControlsUnlockedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ParticipantJoinedPartyViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.PartyLockedImpl
import live.bunch.viewmodel.in_app_notification.items.PerformanceBenchmarkBreakpointReachedImpl
import live.bunch.viewmodel.in_app_notification.items.PhoneNumberVerificationCodeResentViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.PromptToInviteNewFriendImpl
import live.bunch.viewmodel.in_app_notification.items.PurchaseCompletedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.RemovedFromClubNotificationViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.ReturnHomeToCustomizeSpaceViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.UserVideoObscuredViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.WorkSavedAutomaticallyViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.YouTubeCameraDisabledViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.YouTubeVideoChangedViewModelImpl
import live.bunch.viewmodel.in_app_notification.items.YouTubeVolumeCausingEchoViewModelImpl

import org.koin.core.scope.Scope

/**
 * Emits view models for in-app-notifications
 */
class InAppNotificationViewModelItemsProviderImpl(scope: Scope) :
    InAppNotificationViewModelItemsProvider {

    /**
     * merge collects all listed flows concurrently and passes each item on as soon as any source
     * emits, so list position sets no priority and items from different sources may interleave in
     * any order. The emitter calls run once, when this property is initialised in the constructor,
     * but merge is cold: no source is collected until someone collects inAppNotifications, and
     * each new collector starts its own collection of every source. The merged flow completes only
     * after all sources complete, and an exception from any one source cancels the others and is
     * rethrown to the collector.
     */
    override val inAppNotifications: Flow<InAppNotificationItemViewModelImpl> =
        merge(
            DeveloperModeNotificationImpl.emitter(scope),
            GameSetUpImpl.emitter(scope),
            FriendRequestReceivedImpl.emitter(scope),
            PartyLockedImpl.emitter(scope),
            ClipboardCopiedImpl.emitter(scope),
            KnockSentImpl.emitter(scope),
            ParticipantJoinedPartyViewModelImpl.emitter(scope),
            NetworkDisconnectedImpl.emitter(scope),
            PromptToInviteNewFriendImpl.emitter(scope),
            FriendJoinedSpaceViewModelImpl.emitter(scope),
            JoinedSpaceWithFriendsViewModelImpl.emitter(scope),
            FriendCameOnlineImpl.emitter(scope),
            InvitedToPartyImpl.emitter(scope),
            InvitedToSpaceInstanceImpl.emitter(scope),
            KnockReceivedImpl.emitter(scope),
            InvitationSentImpl.emitter(scope),
            ErrorOccurredImpl.emitter(scope),
            PerformanceBenchmarkBreakpointReachedImpl.emitter(scope),
            AccountBlockedViewModelImpl.emitter(scope),
            AccountReportedViewModelImpl.emitter(scope),
            KickedFromSpaceViewModelImpl.emitter(scope),
            OwnerEndedPartyViewModelImpl.emitter(scope),
            ChatMessageReceivedImpl.emitter(scope),
            GroupChatMessageReceivedImpl.emitter(scope),
            GroupChatCreatedViewModelImpl.emitter(scope),
            GroupMembersAddedViewModelImpl.emitter(scope),
            GroupMemberRemovedViewModelImpl.emitter(scope),
            HomeThemeSavedViewModelImpl.emitter(scope),
            HomeThemeSaveFailedActivePartyViewModelImpl.emitter(scope),
            PurchaseCompletedViewModelImpl.emitter(scope),
            ParentalControlsEnabledViewModelImpl.emitter(scope),
            ParentalControlsDisabledViewModelImpl.emitter(scope),
            ParentalControlsUnlockedViewModelImpl.emitter(scope),
            ParentalControlsLockedViewModelImpl.emitter(scope),
            PhoneNumberVerificationCodeResentViewModelImpl.emitter(scope),
            WorkSavedAutomaticallyViewModelImpl.emitter(scope),
            InviteFriendsToPartyViewModelImpl.emitter(scope),
            InviteExternalFriendsViewModelImpl.emitter(scope),
            YouTubeVideoChangedViewModelImpl.emitter(scope),
            YouTubeVolumeCausingEchoViewModelImpl.emitter(scope),
            YouTubeCameraDisabledViewModelImpl.emitter(scope),
            ReturnHomeToCustomizeSpaceViewModelImpl.emitter(scope),
            UserVideoObscuredViewModelImpl.emitter(scope),
            ImageSavedViewModelImpl.emitter(scope),
            ClubChatMessageReceivedImpl.emitter(scope),
            JoinedClubViewModelImpl.emitter(scope),
            InvitedToClubNotificationViewModelImpl.emitter(scope),
            ActivityInClubViewModelImpl.emitter(scope),
            ClubRoleChangedViewModelImpl.emitter(scope),
            ClubCreatedViewModelImpl.emitter(scope),
            FindingFriendsViewModelImpl.emitter(scope),
            RemovedFromClubNotificationViewModelImpl.emitter(scope),
            FollowFriendNotificationViewModelImpl.emitter(scope)
        )

}
