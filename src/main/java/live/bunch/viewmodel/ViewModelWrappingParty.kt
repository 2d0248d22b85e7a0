/*
 * Pairs each party view model type, including the nested item, section and participant types of
 * MyPartyModuleViewModel, with its ...WithMetrics wrapper. The compiler chooses the overload at
 * compile time from the argument's static type. Each wrapper is built from the view model,
 * tracker, screenInstanceId and path exactly as given, then returned under the wrapped type. Only
 * the ProfileModuleV2ViewModel and MyPartyModuleViewModel overloads have defaults, which take the
 * next value of nextScreenInstanceId and an empty path; every other overload needs the caller to
 * supply both.
 */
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

/**
 * PartyBottomCardViewModel has no defaults, so a call must supply an id and path even when the
 * bottom card is wrapped on its own, and the counter is not touched.
 */
fun wrapViewModel(viewModel: PartyBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): PartyBottomCardViewModel {
    return PartyBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Called with only the view model and tracker, this draws a fresh id: with the counter at 12, the
 * wrapper gets 12 and the counter moves to 13.
 */
fun wrapViewModel(
    viewModel: ProfileModuleV2ViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ProfileModuleV2ViewModel = ProfileModuleV2ViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * DebugInfoViewModel requires an explicit id, so its wrapper carries whatever id the caller
 * already holds rather than taking a new counter value.
 */
fun wrapViewModel(
    viewModel: ProfileModuleV2ViewModel.DebugInfoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ProfileModuleV2ViewModel.DebugInfoViewModel = ProfileModuleV2ViewModelWithMetrics.DebugInfoViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The default id is passed only to this wrapper. Items wrapped later through the overloads below
 * get the same id only when the caller passes that number to them.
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
 * The item overloads below are resolved from the static type, so an item held as a general item
 * type reaches the general overload rather than the one for its run-time class.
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

/**
 * Like every item overload here, this forwards the four arguments in the fixed order viewModel,
 * tracker, screenInstanceId, path; swapping the id and path positions would not compile because
 * one is an Int and the other a String.
 */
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
 * Each call constructs a new wrapper, so wrapping the same item twice gives two distinct wrapper
 * objects around the same inner view model.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel {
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

/**
 * This overload builds the party item's wrapper; its participants have their own overload below
 * and are wrapped through separate calls.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.PartyItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.PartyItemViewModel {
    return MyPartyModuleViewModelWithMetrics.PartyItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel {
    // The participant wrapper sits two levels deep, inside PartyItemViewModelWithMetrics within
    // MyPartyModuleViewModelWithMetrics, following the nesting of the wrapped type.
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

/**
 * The loading placeholder is wrapped the same way as the content items, so it too needs the
 * caller's id and path.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.LoadingItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.LoadingItemViewModel {
    return MyPartyModuleViewModelWithMetrics.LoadingItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The section overloads start here; like the items, they take no defaults and return the wrapper
 * under the section's own type.
 */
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

/**
 * No defaults here either: every MyPartyModuleViewModel section or item wrapped in this group gets
 * exactly the id and path the caller passes, with no use of the counter.
 */
fun wrapViewModel(
    viewModel: MyPartyModuleViewModel.NoFriendResultsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MyPartyModuleViewModel.NoFriendResultsSectionViewModel {
    return MyPartyModuleViewModelWithMetrics.NoFriendResultsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
