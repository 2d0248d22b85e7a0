/*
 * Decorates a downstream FlowCollector so that in-app notification item view models are wrapped
 * with metrics data before they are passed on. Each value arrives through emit and is cast to
 * InAppNotificationViewModel.NotificationItemViewModel. A when expression matches it against the
 * concrete notification types and calls wrapViewModel with the userActionTracker, instanceId and
 * path read from the shared metrics object. The result then goes to the wrapped collector. A null
 * value skips the wrapping and reaches the downstream collector as null, and a type without a
 * branch fails the emission with an exception.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

/**
 * Wraps each emitted notification item view model with metrics tracking before passing it on.
 */
class InAppNotificationViewModelWithMetricsNotificationCollector<T> constructor(
    private val collector: FlowCollector<Any?>,
    private val metrics: InAppNotificationViewModelWithMetrics
) : FlowCollector<Any?> {
    /**
     * Gets its result in three steps: an unchecked-style cast, a type dispatch, then one forward
     * call. A non-null value that is not a NotificationItemViewModel fails at the cast with a
     * ClassCastException, before the when is reached. Null passes through the ?.let untouched, so
     * collector.emit(null) is called. For example, a KnockSentViewModel matches its own branch and
     * is wrapped with the three metrics values. The wrapped result is what the downstream
     * collector receives, and a String value makes the collection fail. The metrics fields are
     * read anew on every emission rather than captured once at construction.
     */
    override suspend fun emit(value: Any?) {
        // This call suspends until the downstream collector has handled the value, so upstream
        // emissions are processed one at a time in order. The argument is computed first. If the
        // when throws, this call is never made, the downstream collector sees nothing for that
        // value, and the exception propagates out of emit and ends the collection.
        collector.emit(
            (value as InAppNotificationViewModel.NotificationItemViewModel?)?.let {
                // Each branch smart-casts it to one concrete type, so Kotlin resolves
                // wrapViewModel at compile time to the function declared for that exact type. That
                // is why every type has its own branch even though the arguments are identical.
                // The branches are tested top to bottom, and the first matching is check wins. A
                // new notification subtype needs its own branch here. Without one, it reaches the
                // else branch and throws an Exception whose message lists the types this dispatch
                // accepts.
                when (it) {
                    is InAppNotificationViewModel.GameSetUpViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.DeveloperOptionsEnabledViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.FriendRequestReceivedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.PartyLockedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.CopiedToClipboardViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ParticipantJoinedPartyViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.FriendCameOnlineViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.KnockSentViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.InvitedToPartyViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.InvitedToSpaceInstanceViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.KnockReceivedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.InvitationSentViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ErrorOccurredViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.NetworkDisconnectedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.AccountBlockedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.AccountReportedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.KickedFromSpaceViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.FriendJoinedSpaceViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.OwnerEndedPartyViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ChatMessageReceivedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.GroupChatMessageReceivedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.GroupChatCreatedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.GroupMembersAddedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.GroupMemberRemovedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.HomeThemeSavedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.PurchaseCompletedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ParentalControlsEnabledViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ParentalControlsDisabledViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ParentalControlsUnlockedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ParentalControlsLockedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.WorkSavedAutomaticallyViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.InviteFriendsToPartyViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.InviteExternalFriendsViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.YouTubeVideoChangedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.YouTubeCameraDisabledViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.UserVideoObscuredViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ImageSavedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ClubChatMessageReceivedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.JoinedClubViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.InvitedToClubNotificationViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ActivityInClubViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ClubRoleChangedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.ClubCreatedViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.FindingFriendsViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.RemovedFromClubNotificationViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    is InAppNotificationViewModel.FollowFriendNotificationViewModel -> it.wrapViewModel(
                        metrics.userActionTracker,
                        metrics.instanceId,
                        metrics.path
                    )
                    else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.GameSetUpViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.DeveloperOptionsEnabledViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.FriendRequestReceivedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.PartyLockedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.CopiedToClipboardViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ParticipantJoinedPartyViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.FriendCameOnlineViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.KnockSentViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InvitedToPartyViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InvitedToSpaceInstanceViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.KnockReceivedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InvitationSentViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ErrorOccurredViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.NetworkDisconnectedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.AccountBlockedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.AccountReportedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.KickedFromSpaceViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.FriendJoinedSpaceViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.OwnerEndedPartyViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ChatMessageReceivedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.GroupChatMessageReceivedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.GroupChatCreatedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.GroupMembersAddedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.GroupMemberRemovedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.HomeThemeSavedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.PurchaseCompletedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ParentalControlsEnabledViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ParentalControlsDisabledViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ParentalControlsUnlockedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ParentalControlsLockedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.WorkSavedAutomaticallyViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InviteFriendsToPartyViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InviteExternalFriendsViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeVideoChangedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.YouTubeCameraDisabledViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.UserVideoObscuredViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ImageSavedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ClubChatMessageReceivedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.JoinedClubViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.InvitedToClubNotificationViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ActivityInClubViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ClubRoleChangedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.ClubCreatedViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.FindingFriendsViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.RemovedFromClubNotificationViewModel, live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel.FollowFriendNotificationViewModel].")
                }
            }
        )
    }

}
