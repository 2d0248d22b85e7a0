package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModelWithMetrics
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModelWithMetrics
import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.game.AppStoreViewModelWithMetrics
import live.bunch.viewmodel.game.GameViewModel
import live.bunch.viewmodel.game.GameViewModelWithMetrics
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelWithMetrics

// Source of default screen instance ids; each default use takes the next value.
private var nextScreenInstanceId: Int = 0

/**
 * Wraps the view model so that user actions on it are reported to [userActionTracker].
 */
fun wrapViewModel(viewModel: AddGroupMembersModalViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): AddGroupMembersModalViewModel = AddGroupMembersModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Like the overload above, the default id is read from nextScreenInstanceId and then incremented,
 * so each call that omits screenInstanceId gets a new value and the shared counter advances. An
 * explicit id leaves the counter untouched. The counter is a plain top-level var with no
 * synchronization, so the ids are distinct only while calls happen one at a time.
 */
fun wrapViewModel(viewModel: StartChatModalViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): StartChatModalViewModel = StartChatModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Unlike the two chat and group modal overloads, this one has no defaults, so callers always pass
 * screenInstanceId and path, and it never advances nextScreenInstanceId.
 */
fun wrapViewModel(viewModel: AppStoreViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): AppStoreViewModel = AppStoreViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The game view model gets no default instance id or path either. Its caller decides which screen
 * instance the reported actions belong to.
 */
fun wrapViewModel(viewModel: GameViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): GameViewModel = GameViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The top-level notification view model defaults to -1 rather than taking the next counter value.
 * That keeps default-wrapped notification models from using up ids in the shared sequence, and
 * their reports carry -1 unless an id is given. The path default is empty here too.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = -1, path: String = ""): InAppNotificationViewModel = InAppNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Each nested notification item type has its own overload that returns the matching nested wrapper
 * class. Overload resolution picks by static type, so a value typed only as a broader type picks a
 * different overload, or none at all, rather than its runtime subtype's wrapper. None of the
 * nested overloads have defaults, so the id and path must always be supplied.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.NotificationItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.NotificationItemViewModel = InAppNotificationViewModelWithMetrics.NotificationItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The return type matches the argument type, so the wrapper can stand in wherever the unwrapped
 * value was used. The same holds for every overload below.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.GameSetUpViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GameSetUpViewModel = InAppNotificationViewModelWithMetrics.GameSetUpViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.DeveloperOptionsEnabledViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.DeveloperOptionsEnabledViewModel = InAppNotificationViewModelWithMetrics.DeveloperOptionsEnabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.FriendRequestReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FriendRequestReceivedViewModel = InAppNotificationViewModelWithMetrics.FriendRequestReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.PartyLockedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.PartyLockedViewModel = InAppNotificationViewModelWithMetrics.PartyLockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.CopiedToClipboardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.CopiedToClipboardViewModel = InAppNotificationViewModelWithMetrics.CopiedToClipboardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel = InAppNotificationViewModelWithMetrics.PromptToInviteNewFriendToPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.ParticipantJoinedPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.ParticipantJoinedPartyViewModel = InAppNotificationViewModelWithMetrics.ParticipantJoinedPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.FriendJoinedSpaceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FriendJoinedSpaceViewModel = InAppNotificationViewModelWithMetrics.FriendJoinedSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel = InAppNotificationViewModelWithMetrics.JoinedSpaceWithFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.FriendCameOnlineViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FriendCameOnlineViewModel = InAppNotificationViewModelWithMetrics.FriendCameOnlineViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.FollowFriendNotificationViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FollowFriendNotificationViewModel = InAppNotificationViewModelWithMetrics.FollowFriendNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.KnockReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.KnockReceivedViewModel = InAppNotificationViewModelWithMetrics.KnockReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.KnockSentViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.KnockSentViewModel = InAppNotificationViewModelWithMetrics.KnockSentViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.InvitedToPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.InvitedToPartyViewModel = InAppNotificationViewModelWithMetrics.InvitedToPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.InvitedToSpaceInstanceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.InvitedToSpaceInstanceViewModel = InAppNotificationViewModelWithMetrics.InvitedToSpaceInstanceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.InvitationSentViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.InvitationSentViewModel = InAppNotificationViewModelWithMetrics.InvitationSentViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The return type is the same nested interface as the argument, so callers can swap the wrapper in
 * without casting.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.ErrorOccurredViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.ErrorOccurredViewModel = InAppNotificationViewModelWithMetrics.ErrorOccurredViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.NetworkDisconnectedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.NetworkDisconnectedViewModel = InAppNotificationViewModelWithMetrics.NetworkDisconnectedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel = InAppNotificationViewModelWithMetrics.PerformanceBenchmarkBreakpointReachedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.AccountBlockedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.AccountBlockedViewModel = InAppNotificationViewModelWithMetrics.AccountBlockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.AccountReportedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.AccountReportedViewModel = InAppNotificationViewModelWithMetrics.AccountReportedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.KickedFromSpaceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.KickedFromSpaceViewModel = InAppNotificationViewModelWithMetrics.KickedFromSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.OwnerEndedPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.OwnerEndedPartyViewModel = InAppNotificationViewModelWithMetrics.OwnerEndedPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.ChatMessageReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.ChatMessageReceivedViewModel = InAppNotificationViewModelWithMetrics.ChatMessageReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.GroupChatMessageReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GroupChatMessageReceivedViewModel = InAppNotificationViewModelWithMetrics.GroupChatMessageReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(viewModel: InAppNotificationViewModel.GroupChatCreatedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GroupChatCreatedViewModel = InAppNotificationViewModelWithMetrics.GroupChatCreatedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * A new notification item type needs a matching overload and wrapper class like these. Without
 * one, a call with that type fails to compile if no broader overload applies, and otherwise
 * resolves to the broader overload.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.GroupMembersAddedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GroupMembersAddedViewModel = InAppNotificationViewModelWithMetrics.GroupMembersAddedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
