package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModelWithMetrics
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModelWithMetrics
import live.bunch.viewmodel.party.PartyBottomCardViewModel
import live.bunch.viewmodel.party.PartyBottomCardViewModelWithMetrics
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyModalViewModelWithMetrics
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.PartyRoomViewModelWithMetrics
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleV2ViewModelWithMetrics
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModelWithMetrics
import live.bunch.viewmodel.party.YouTubeBottomCardViewModel
import live.bunch.viewmodel.party.YouTubeBottomCardViewModelWithMetrics
fun wrapViewModel(viewModel: BreakoutPartyBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BreakoutPartyBottomCardViewModel {
    return BreakoutPartyBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: BreakoutPartyBottomCardViewModel.ParticipantViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BreakoutPartyBottomCardViewModel.ParticipantViewModel {
    return BreakoutPartyBottomCardViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: PartyBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): PartyBottomCardViewModel {
    return PartyBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: YouTubeBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): YouTubeBottomCardViewModel {
    return YouTubeBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Nested view models like this one take no default id or path: the caller passes the parent
 * screen's values so the wrapper's metrics stay grouped under that parent screen rather than
 * drawing a new id.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel = PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics.RemoteParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The static parameter type picks the overload: a FriendsTabBarItemViewModel held in a
 * TabBarItemViewModel variable gets this generic wrapper rather than its specific one, if it is a
 * subtype.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.TabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.TabBarItemViewModel = PartyRoomViewModelWithMetrics.TabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PartyRoomViewModel.FriendsTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.FriendsTabBarItemViewModel = PartyRoomViewModelWithMetrics.FriendsTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PartyRoomViewModel.ExploreTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.ExploreTabBarItemViewModel = PartyRoomViewModelWithMetrics.ExploreTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PartyRoomViewModel.NotificationsTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.NotificationsTabBarItemViewModel = PartyRoomViewModelWithMetrics.NotificationsTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PartyRoomViewModel.ShopTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.ShopTabBarItemViewModel = PartyRoomViewModelWithMetrics.ShopTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PartyRoomViewModel.ProfileTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.ProfileTabBarItemViewModel = PartyRoomViewModelWithMetrics.ProfileTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PartyRoomViewModel.AddFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.AddFriendViewModel = PartyRoomViewModelWithMetrics.AddFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PartyRoomViewModel.BottomCardViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.BottomCardViewModel = PartyRoomViewModelWithMetrics.BottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The default screenInstanceId is drawn from one counter shared by every defaulted overload in
 * this file, so two calls in a row get consecutive ids (for example 0, then 1) no matter which
 * view model type each wraps. The counter advances only when the caller omits the id; passing one
 * explicitly leaves it untouched, so mixing explicit ids with defaulted ones can give two screens
 * the same id.
 */
fun wrapViewModel(
    viewModel: ProfileModuleV2ViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ProfileModuleV2ViewModel = ProfileModuleV2ViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Takes the parent's id and path as given; calling it draws nothing from the shared counter.
 */
fun wrapViewModel(
    viewModel: ProfileModuleV2ViewModel.DebugInfoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ProfileModuleV2ViewModel.DebugInfoViewModel = ProfileModuleV2ViewModelWithMetrics.DebugInfoViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * A top-level screen: leaving out the id draws a fresh one, and the path defaults to an empty
 * string, which makes this wrapper the root of any path its nested view models are given.
 */
fun wrapViewModel(
    viewModel: ProfileModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ProfileModuleViewModel = ProfileModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Nested under ProfileModuleViewModel, so both values are required and come from the enclosing
 * screen.
 */
fun wrapViewModel(
    viewModel: ProfileModuleViewModel.DebugInfoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ProfileModuleViewModel.DebugInfoViewModel = ProfileModuleViewModelWithMetrics.DebugInfoViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Defaults apply only to the module itself; an empty path is the default, so nested item paths are
 * built by callers, not here.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MyPartyModuleViewModel {
    return MyPartyModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Item overloads for the party module require the id and path, so list items share the module's
 * screen instance instead of each drawing a fresh counter value.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.MyPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.MyPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.MyPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.SharePartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.SharePartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.SharePartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.SuggestedFriendsPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.AddFriendsPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.AddFriendsPartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.AddFriendsPartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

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
