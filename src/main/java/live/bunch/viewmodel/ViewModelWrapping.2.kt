package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.chat.ChatUserSettingsViewModel
import live.bunch.viewmodel.chat.ChatUserSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.ClubChatViewModelWithMetrics
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModelWithMetrics
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.EditGroupNameViewModelWithMetrics
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModelWithMetrics
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModelWithMetrics
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModel
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModelWithMetrics
import live.bunch.viewmodel.chat.UnableToChatErrorViewModel
import live.bunch.viewmodel.chat.UnableToChatErrorViewModelWithMetrics
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelWithMetrics
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModelWithMetrics
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModelWithMetrics
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics

// Hands out a new id to each screen wrapped without an explicit screenInstanceId.
private var nextScreenInstanceId = 0

// region ChatUserSettingsViewModel

fun wrapViewModel(
  viewModel: ChatUserSettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ChatUserSettingsViewModel {
  // The default screenInstanceId is evaluated on each call that omits it, and it post-increments
  // the shared counter. The first such call gets 0, the next 1, and so on, across all screen types
  // in this file. Passing an explicit id leaves the counter untouched.
  return ChatUserSettingsViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region ClubChatViewModel

fun wrapViewModel(
  viewModel: ClubChatViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ClubChatViewModel {
  // Path defaults to an empty string for a top-level screen. The wrapper receives it unchanged
  // along with the screen id.
  return ClubChatViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region DirectChatViewModel

fun wrapViewModel(
  viewModel: DirectChatViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): DirectChatViewModel {
  return DirectChatViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region EditGroupNameViewModel

fun wrapViewModel(
  viewModel: EditGroupNameViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): EditGroupNameViewModel {
  return EditGroupNameViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region GroupChatFeatureDiscoveryViewModel

fun wrapViewModel(
  viewModel: GroupChatFeatureDiscoveryViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): GroupChatFeatureDiscoveryViewModel {
  return GroupChatFeatureDiscoveryViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region GroupChatViewModel

fun wrapViewModel(
  viewModel: GroupChatViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): GroupChatViewModel {
  return GroupChatViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region GroupNameModerationFailedErrorViewModel

fun wrapViewModel(
  viewModel: GroupNameModerationFailedErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): GroupNameModerationFailedErrorViewModel {
  return GroupNameModerationFailedErrorViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region UnableToChatErrorViewModel

fun wrapViewModel(
  viewModel: UnableToChatErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): UnableToChatErrorViewModel {
  return UnableToChatErrorViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region ChatListViewModel

fun wrapViewModel(
  viewModel: ChatListViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ChatListViewModel {
  return ChatListViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

/**
 * Item and section overloads take screenInstanceId and path with no defaults, so a nested view
 * model never draws a fresh id from nextScreenInstanceId. The caller passes the id and path of the
 * screen that holds it, which keeps its actions tied to that screen instance.
 */
fun wrapViewModel(
  viewModel: ChatListViewModel.ChatListItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ChatListItemViewModel {
  // Returns the wrapper typed as the plain item interface, so callers holding a
  // ChatListItemViewModel can swap in the metrics version without changing their types.
  return ChatListViewModelWithMetrics.ChatListItemViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.InviteFriendsItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.InviteFriendsItemViewModel {
  return ChatListViewModelWithMetrics.InviteFriendsItemViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.DirectChatItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.DirectChatItemViewModel {
  // Direct chat rows in the list use this overload, not the top-level DirectChatViewModel one,
  // because the argument type here is the nested list item type. Overload resolution picks by
  // static type.
  return ChatListViewModelWithMetrics.DirectChatItemViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.GroupChatItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.GroupChatItemViewModel {
  // As with direct chat rows, the nested GroupChatItemViewModel type selects this overload over
  // the GroupChatViewModel screen overload.
  return ChatListViewModelWithMetrics.GroupChatItemViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.ClubChatItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ClubChatItemViewModel {
  // The nested ClubChatItemViewModel type selects this overload rather than the ClubChatViewModel
  // screen overload.
  return ChatListViewModelWithMetrics.ClubChatItemViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.ChatListSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ChatListSectionViewModel {
  return ChatListViewModelWithMetrics.ChatListSectionViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.InviteFriendsSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.InviteFriendsSectionViewModel {
  return ChatListViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.ChatsSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ChatsSectionViewModel {
  return ChatListViewModelWithMetrics.ChatsSectionViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region ClubChatSettingsViewModel

fun wrapViewModel(
  viewModel: ClubChatSettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ClubChatSettingsViewModel {
  // Returns the ClubChatSettingsViewModel type rather than the wrapper type, so the tracking layer
  // stays invisible to whoever consumes the view model.
  return ClubChatSettingsViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region ConfirmClearChatHistoryViewModel

fun wrapViewModel(
  viewModel: ConfirmClearChatHistoryViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ConfirmClearChatHistoryViewModel {
  return ConfirmClearChatHistoryViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region ConfirmLeaveChatViewModel

fun wrapViewModel(
  viewModel: ConfirmLeaveChatViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ConfirmLeaveChatViewModel {
  return ConfirmLeaveChatViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

// endregion
// region GroupChatDetailsViewModel

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): GroupChatDetailsViewModel {
  return GroupChatDetailsViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

/**
 * Group chat details item overloads follow the same rule as the chat list items: the id and path
 * must be supplied, usually from the enclosing GroupChatDetailsViewModelWithMetrics.
 */
fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.GroupChatDetailsItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.GroupChatDetailsItemViewModel {
  return GroupChatDetailsViewModelWithMetrics.GroupChatDetailsItemViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.MembersSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.MembersSectionViewModel {
  return GroupChatDetailsViewModelWithMetrics.MembersSectionViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel {
  // The wrapper class is nested two levels deep, under the members section wrapper, mirroring how
  // GroupMemberItemViewModel sits inside MembersSectionViewModel. The same screenInstanceId and
  // path are forwarded unchanged.
  return GroupChatDetailsViewModelWithMetrics.MembersSectionViewModelWithMetrics
    .GroupMemberItemViewModelWithMetrics(
      viewModel = viewModel,
      userActionTracker = userActionTracker,
      screenInstanceId = screenInstanceId,
      path = path,
    )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.AddMembersSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.AddMembersSectionViewModel {
  return GroupChatDetailsViewModelWithMetrics.AddMembersSectionViewModelWithMetrics(
    viewModel = viewModel,
    userActionTracker = userActionTracker,
    screenInstanceId = screenInstanceId,
    path = path,
  )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel {
  // Like the member item, this wrapper is nested under the add-members section wrapper and
  // receives the caller's id and path as given.
  return GroupChatDetailsViewModelWithMetrics.AddMembersSectionViewModelWithMetrics
    .AddMembersItemViewModelWithMetrics(
      viewModel = viewModel,
      userActionTracker = userActionTracker,
      screenInstanceId = screenInstanceId,
      path = path,
    )
}

// endregion
