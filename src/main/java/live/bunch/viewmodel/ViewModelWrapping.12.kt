package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModelWithMetrics
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModelWithMetrics
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyModalViewModelWithMetrics
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.PartyRoomViewModelWithMetrics

// Wraps view models in their metrics-tracking counterparts. When no screen
// instance id is given, the next one is taken from this counter.
private var nextScreenInstanceId = 0

/**
 * None of the nested wrappers have defaults, so callers must pass the screenInstanceId and path of
 * the screen that owns the item. That lets every action in one screen carry the same id. Giving
 * the nested wrappers the counter default would split a single screen across several ids.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel {
    // Each overload returns the declared base type rather than the WithMetrics type. Callers can
    // therefore put the wrapped object anywhere the plain view model was expected, without knowing
    // it is tracked.
    return MyPartyModuleViewModelWithMetrics.UsersOnBunchPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.NoFriendResultsPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.PartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.PartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.PartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Overloads are chosen from the argument's static type at compile time. A ParticipantViewModel
 * held in a variable of another declared type would bind to a different overload, or fail to
 * compile, rather than reach this one.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel {
    return MyPartyModuleViewModelWithMetrics.PartyItemViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.FriendItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.FriendItemViewModel {
    return MyPartyModuleViewModelWithMetrics.FriendItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.InviteFriendsPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.InviteFriendsPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.InviteFriendsPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.LoadingItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.LoadingItemViewModel {
    return MyPartyModuleViewModelWithMetrics.LoadingItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.MyPartySectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.MyPartySectionViewModel {
    return MyPartyModuleViewModelWithMetrics.MyPartySectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.OnlineFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.OnlineFriendsSectionViewModel {
    return MyPartyModuleViewModelWithMetrics.OnlineFriendsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.InviteFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.InviteFriendsSectionViewModel {
    return MyPartyModuleViewModelWithMetrics.InviteFriendsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.SuggestedFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.SuggestedFriendsSectionViewModel {
    return MyPartyModuleViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.SearchFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.SearchFriendsSectionViewModel {
    return MyPartyModuleViewModelWithMetrics.SearchFriendsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.UsersOnBunchSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.UsersOnBunchSectionViewModel {
    return MyPartyModuleViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.NoFriendResultsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.NoFriendResultsSectionViewModel {
    return MyPartyModuleViewModelWithMetrics.NoFriendResultsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Only the three top-level wrappers give screenInstanceId a default. Kotlin evaluates a default
 * argument on each call that omits it, so nextScreenInstanceId++ runs once per such call and never
 * when the caller passes an id. Two calls that both omit it get consecutive ids, for example 0 and
 * then 1, so each wrapped screen is counted apart from the others. The path defaults to the empty
 * string, which marks the root of the screen.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): NotificationsModuleViewModel {
    return NotificationsModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Sections inside the notifications module are wrapped with the id that the module wrapper
 * received. The path argument is passed through unchanged, so any hierarchy it encodes must be
 * built by the caller.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.NotificationsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.NotificationsSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.NotificationsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.NotificationItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.NotificationItemViewModel {
    return NotificationsModuleViewModelWithMetrics.NotificationItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ZeroStateSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.ZeroStateSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * This type is nested two levels deep, and its WithMetrics counterpart is nested the same way. A
 * new nested view model type needs a matching overload here, or it will not be wrapped.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel {
    return NotificationsModuleViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics.InviteFriendsToStartViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.FriendRequestsSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel {
    return NotificationsModuleViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics.IncomingFriendRequestViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.ClubInvitesSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.ClubInvitesSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel {
    return NotificationsModuleViewModelWithMetrics.ClubInvitesSectionViewModelWithMetrics.IncomingClubInviteViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.WhatsNewSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.WhatsNewSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.WhatsNewSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel {
    return NotificationsModuleViewModelWithMetrics.WhatsNewSectionViewModelWithMetrics.WhatsNewItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * This follows the same rule as the notifications wrapper. Omitting the id takes a fresh value
 * from the shared counter, so party modal and party room instances never share an id with each
 * other or with notifications screens that took theirs the same way. The counter is an Int and is
 * only incremented, so past Int.MAX_VALUE it wraps to negative values.
 */
fun wrapViewModel(
    viewModel: PartyModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyModalViewModel {
    return PartyModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The party modal's ParticipantViewModel is a different type from the participants in the party
 * list and in the minimized overlay. Each one has its own overload and wrapper class, even though
 * the short names are the same.
 */
fun wrapViewModel(
    viewModel: PartyModalViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyModalViewModel.ParticipantViewModel {
    return PartyModalViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * This is a root wrapper like the two above. A party room that is opened again without an explicit
 * id gets a new id, so its actions stay separate from those of the earlier instance.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyRoomViewModel {
    return PartyRoomViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel {
    return PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel {
    return PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The self participant has its own overload, separate from ParticipantViewModel. Only this
 * overload produces the SelfParticipantViewModelWithMetrics wrapper.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel {
    return PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics.SelfParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
