@file:JvmName("ViewModelWrappingKt")

package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.PartyRoomViewModelWithMetrics
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleV2ViewModelWithMetrics
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModelWithMetrics
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.party.WebExperienceViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModel
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.ShareSheetClubLinkViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetClubLinkViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModelWithMetrics
import live.bunch.viewmodel.permissions.AppSettingsViewModel
import live.bunch.viewmodel.permissions.AppSettingsViewModelWithMetrics
import live.bunch.viewmodel.permissions.PermissionsModalViewModel
import live.bunch.viewmodel.permissions.PermissionsModalViewModelWithMetrics
import live.bunch.viewmodel.photobooth.OpenSettingsPhotoWritePermissionViewModel
import live.bunch.viewmodel.photobooth.OpenSettingsPhotoWritePermissionViewModelWithMetrics

// Wrappers that add metrics to view models. The default-argument forms draw the next
// screen instance id when none is given.

private var nextScreenInstanceId = 0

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
 * The default expression runs at each call that omits the id, not once, so every such call gets
 * its own value; the counter has no synchronization, so calls from more than one thread can repeat
 * an id.
 */
fun wrapViewModel(
    viewModel: WebExperienceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): WebExperienceViewModel = WebExperienceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Each call with no id given takes the next counter value; the counter is an Int, so it wraps to a
 * negative value after Int.MAX_VALUE calls.
 */
fun wrapViewModel(
    viewModel: ChangeOrEndGameViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ChangeOrEndGameViewModel = ChangeOrEndGameViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: ConfirmReturnToHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmReturnToHomeViewModel = ConfirmReturnToHomeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: HomeExitOptionsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): HomeExitOptionsViewModel = HomeExitOptionsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: MissedPartyDialogViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MissedPartyDialogViewModel = MissedPartyDialogViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: PartyHasBlockedUsersViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyHasBlockedUsersViewModel = PartyHasBlockedUsersViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: PostPartyFriendingViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PostPartyFriendingViewModel = PostPartyFriendingViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Each suggested friend is wrapped with the id of the post-party screen that lists it, so actions
 * on different suggestions land under one screen instance.
 */
fun wrapViewModel(
    viewModel: PostPartyFriendingViewModel.SuggestedFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PostPartyFriendingViewModel.SuggestedFriendViewModel = PostPartyFriendingViewModelWithMetrics.SuggestedFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Unlike the other dialogs here, this one has no defaults: the caller must supply the id and path,
 * and no new id is drawn.
 */
fun wrapViewModel(
    viewModel: ShareSheetClubLinkViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShareSheetClubLinkViewModel = ShareSheetClubLinkViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: ShareSheetSpaceLinkViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShareSheetSpaceLinkViewModel = ShareSheetSpaceLinkViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Both values are required here as well, so this overload never advances the shared counter.
 */
fun wrapViewModel(
    viewModel: AppSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AppSettingsViewModel = AppSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Omitting the id draws the next value from the shared counter, the same way as the party dialogs
 * above.
 */
fun wrapViewModel(
    viewModel: PermissionsModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PermissionsModalViewModel = PermissionsModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The caller supplies the id and path; the counter is left untouched.
 */
fun wrapViewModel(
    viewModel: OpenSettingsPhotoWritePermissionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OpenSettingsPhotoWritePermissionViewModel = OpenSettingsPhotoWritePermissionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
