/*
 * Gives each chat view model a metrics decorator carrying a UserActionTracker, a screen instance
 * id and a path. That covers the chat view model and its headers, the club, direct and group chat
 * screens, the chat list with its items and sections, and the group chat details with its members.
 * The club, direct, group, chat-list and details overloads take a fresh id from
 * nextScreenInstanceId when none is passed; the others need one from the caller. Kotlin chooses
 * among these same-named functions by the argument's declared type, and each returns that type.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.chat.ChatViewModel
import live.bunch.viewmodel.chat.ChatViewModelWithMetrics
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.ClubChatViewModelWithMetrics
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModelWithMetrics
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModelWithMetrics
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelWithMetrics
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics

/**
 * Unlike the club, direct and group chat screens below, this overload has no defaults, so callers
 * must always pass both the id and the path.
 */
fun wrapViewModel(viewModel: ChatViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel {
    return ChatViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * A value whose declared type is HeaderViewModel gets this generic header decorator, whatever its
 * runtime class.
 */
fun wrapViewModel(viewModel: ChatViewModel.HeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.HeaderViewModel {
    return ChatViewModelWithMetrics.HeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The user, group and club header overloads differ only in which nested decorator of
 * ChatViewModelWithMetrics they build.
 */
fun wrapViewModel(viewModel: ChatViewModel.UserHeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.UserHeaderViewModel {
    return ChatViewModelWithMetrics.UserHeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: ChatViewModel.GroupHeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.GroupHeaderViewModel {
    return ChatViewModelWithMetrics.GroupHeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: ChatViewModel.ClubHeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.ClubHeaderViewModel {
    return ChatViewModelWithMetrics.ClubHeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

// endregion
// region ClubChatViewModel

fun wrapViewModel(
  viewModel: ClubChatViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ClubChatViewModel {
  // With nextScreenInstanceId at 3, omitting the id here yields 3 and leaves the counter at 4. The
  // next call to any overload with this default then gets 4.
  return ClubChatViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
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
  // Draws from the same package counter as the club chat overload, so defaulted ids across all
  // screen wrappers form one sequence.
  return DirectChatViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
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
  // The path defaults to an empty string. Pass path by name to set it while still letting the id
  // default.
  return GroupChatViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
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
  // The chat list screen also defaults its id. Its items and sections below don't, so they carry
  // whatever id the caller gives rather than a new one.
  return ChatListViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.ChatListItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ChatListItemViewModel {
  // Item decorators are nested in ChatListViewModelWithMetrics, one per item interface.
  return ChatListViewModelWithMetrics.ChatListItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.InviteFriendsItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.InviteFriendsItemViewModel {
  // The invite-friends item gets its own decorator, built from the same three values as the other
  // items.
  return ChatListViewModelWithMetrics.InviteFriendsItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.DirectChatItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.DirectChatItemViewModel {
  // The direct, group and club chat items each get a specific nested decorator, but only when the
  // argument is declared as that specific type; otherwise the generic item overload applies.
  return ChatListViewModelWithMetrics.DirectChatItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.GroupChatItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.GroupChatItemViewModel {
  return ChatListViewModelWithMetrics.GroupChatItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.ClubChatItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ClubChatItemViewModel {
  return ChatListViewModelWithMetrics.ClubChatItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.ChatListSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ChatListSectionViewModel {
  // The section overloads mirror the item ones: a generic ChatListSectionViewModel decorator plus
  // specific ones for the invite-friends and chats sections.
  return ChatListViewModelWithMetrics.ChatListSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.InviteFriendsSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.InviteFriendsSectionViewModel {
  return ChatListViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: ChatListViewModel.ChatsSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): ChatListViewModel.ChatsSectionViewModel {
  // The chats section takes the id and path as given, since nested overloads never read the
  // counter.
  return ChatListViewModelWithMetrics.ChatsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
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
  // The group chat details screen defaults its id from the counter; the view models nested inside
  // it need the id passed in.
  return GroupChatDetailsViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.GroupChatDetailsItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.GroupChatDetailsItemViewModel {
  // The result has the same type as its argument, so it could be passed to wrapViewModel again and
  // would gain a second decorator.
  return GroupChatDetailsViewModelWithMetrics.GroupChatDetailsItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.MembersSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.MembersSectionViewModel {
  // The members-section decorator is nested directly in GroupChatDetailsViewModelWithMetrics.
  return GroupChatDetailsViewModelWithMetrics.MembersSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel {
  // This decorator sits two levels deep, inside MembersSectionViewModelWithMetrics, just as
  // GroupMemberItemViewModel sits inside MembersSectionViewModel.
  return GroupChatDetailsViewModelWithMetrics.MembersSectionViewModelWithMetrics
    .GroupMemberItemViewModelWithMetrics(
      viewModel,
      userActionTracker,
      screenInstanceId,
      path,
    )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.AddMembersSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.AddMembersSectionViewModel {
  return GroupChatDetailsViewModelWithMetrics.AddMembersSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

fun wrapViewModel(
  viewModel: GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel {
  // The add-members item has the same two-level nesting, inside
  // AddMembersSectionViewModelWithMetrics.
  return GroupChatDetailsViewModelWithMetrics.AddMembersSectionViewModelWithMetrics
    .AddMembersItemViewModelWithMetrics(
      viewModel,
      userActionTracker,
      screenInstanceId,
      path,
    )
}

// endregion

fun wrapViewModel(
    viewModel: GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel {
    // Like every nested overload in this file, it has no defaults, so the generic details section
    // takes exactly the id and path given.
    return GroupChatDetailsViewModelWithMetrics.GroupChatDetailsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
