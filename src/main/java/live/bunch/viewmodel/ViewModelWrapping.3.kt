package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelWithMetrics
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModel
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModelWithMetrics
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel
import live.bunch.viewmodel.clubs.ChangeClubIconViewModelWithMetrics
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModelWithMetrics
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModel
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModelWithMetrics
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModelWithMetrics
import live.bunch.viewmodel.clubs.ClubOptionsViewModel
import live.bunch.viewmodel.clubs.ClubOptionsViewModelWithMetrics
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModel
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModelWithMetrics
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModel
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModelWithMetrics
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.clubs.CreateClubViewModel
import live.bunch.viewmodel.clubs.CreateClubViewModelWithMetrics
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModelWithMetrics

// Each function wraps a view model in its metrics-reporting counterpart.
// Supplies a fresh screen instance id whenever a caller does not pass one.
private var nextScreenInstanceId: Int = 0

/**
 * This is a nested section view model, so it takes the parent screen's id and path explicitly,
 * like the other nested overloads, and never reads the counter.
 */
fun wrapViewModel(
    viewModel: GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel {
    // The wrapper returns the same interface type it receives, so callers can substitute it
    // wherever the unwrapped view model was used.
    return GroupChatDetailsViewModelWithMetrics.GroupChatDetailsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The default for screenInstanceId is evaluated on each call that omits it, so every such call
 * takes the current counter value and then advances the shared counter by one. For example, two
 * top-level wraps in a row without ids get 0 and 1, and a third gets 2. Passing an explicit id
 * leaves the counter untouched. Int arithmetic wraps, so after Int.MAX_VALUE the next default id
 * is Int.MIN_VALUE.
 */
fun wrapViewModel(
    viewModel: GroupChatMemberSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): GroupChatMemberSettingsViewModel {
    return GroupChatMemberSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * A top-level screen starts with an empty path when none is given. The empty string is the default
 * shared by every screen-level overload in this file.
 */
fun wrapViewModel(
    viewModel: GroupChatSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): GroupChatSettingsViewModel {
    return GroupChatSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ConfirmRemoveGroupMemberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmRemoveGroupMemberViewModel {
    return ConfirmRemoveGroupMemberViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: RemoveGroupMemberRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): RemoveGroupMemberRetryErrorViewModel {
    return RemoveGroupMemberRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ChangeClubIconViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ChangeClubIconViewModel {
    return ChangeClubIconViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Item and section view models have no defaults for screenInstanceId or path. A caller must pass
 * the enclosing screen's id and path so their metrics line up with that screen rather than drawing
 * a new id from the counter.
 */
fun wrapViewModel(
    viewModel: ChangeClubIconViewModel.ColorItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeClubIconViewModel.ColorItemViewModel {
    // A color item inside the club icon screen reuses the screen's id and path instead of taking a
    // fresh id.
    return ChangeClubIconViewModelWithMetrics.ColorItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * A ClubDetailsViewModel screen draws its id from the counter unless one is supplied. Its nested
 * sections and items are wrapped through the explicit-id overloads below.
 */
fun wrapViewModel(
    viewModel: ClubDetailsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClubDetailsViewModel {
    return ClubDetailsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Each ClubDetailsViewModel nested type has its own overload so that Kotlin resolves the most
 * specific static type. Adding a new nested type needs a matching overload here, or calls resolve
 * to another overload or fail to compile.
 */
fun wrapViewModel(
    viewModel: ClubDetailsViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.ItemViewModel {
    return ClubDetailsViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * A section wrapper is built with the same id and path the caller passes, which keeps
 * section-level events under the parent screen.
 */
fun wrapViewModel(
    viewModel: ClubDetailsViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.SectionViewModel {
    return ClubDetailsViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubDetailsViewModel.UserItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.UserItemViewModel {
    return ClubDetailsViewModelWithMetrics.UserItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubDetailsViewModel.ClubChatItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.ClubChatItemViewModel {
    return ClubDetailsViewModelWithMetrics.ClubChatItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubDetailsViewModel.InviteNewMembersItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.InviteNewMembersItemViewModel {
    return ClubDetailsViewModelWithMetrics.InviteNewMembersItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubDetailsViewModel.ClubChatSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.ClubChatSectionViewModel {
    return ClubDetailsViewModelWithMetrics.ClubChatSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubDetailsViewModel.HereNowSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.HereNowSectionViewModel {
    return ClubDetailsViewModelWithMetrics.HereNowSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubDetailsViewModel.NotHereSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.NotHereSectionViewModel {
    return ClubDetailsViewModelWithMetrics.NotHereSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Like the other screen-level overloads, each call that omits the id consumes one counter value,
 * including calls whose wrapper is later discarded.
 */
fun wrapViewModel(
    viewModel: ClubInviteExpiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClubInviteExpiredViewModel {
    return ClubInviteExpiredViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubNotFoundErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClubNotFoundErrorViewModel {
    return ClubNotFoundErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubOptionsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClubOptionsViewModel {
    return ClubOptionsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ConfirmLeaveClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmLeaveClubViewModel {
    return ConfirmLeaveClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ConfirmRemoveClubMemberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmRemoveClubMemberViewModel {
    return ConfirmRemoveClubMemberViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: CreateClubRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): CreateClubRetryErrorViewModel {
    return CreateClubRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Every screen-level overload shares one counter, so ids are unique across all screen types, not
 * per type.
 */
fun wrapViewModel(
    viewModel: CreateClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): CreateClubViewModel {
    return CreateClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: EditClubRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): EditClubRetryErrorViewModel {
    return EditClubRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
