/*
 * Wraps the club view models in metrics decorators that get a UserActionTracker, a screen instance
 * id and a path. That covers the change-club-icon, club-details, invite-club-members and
 * invited-to-club screens and their nested item and section view models. The four screen-level
 * overloads default the id by reading nextScreenInstanceId and raising it by one, and default the
 * path to an empty string; the nested ones have no defaults. Each overload returns the interface
 * it received, so a decorator stands wherever the original did.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel
import live.bunch.viewmodel.clubs.ChangeClubIconViewModelWithMetrics
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModelWithMetrics
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.clubs.InviteClubMembersViewModelWithMetrics
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModelWithMetrics

/**
 * Each call that omits the id reads the counter and raises it by one. With the counter at 10, two
 * such calls get 10 and 11 and leave it at 12.
 */
fun wrapViewModel(
    viewModel: ChangeClubIconViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ChangeClubIconViewModel {
    return ChangeClubIconViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Color items take their id and path from the caller; nothing here ties them to the icon screen's
 * id.
 */
fun wrapViewModel(
    viewModel: ChangeClubIconViewModel.ColorItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeClubIconViewModel.ColorItemViewModel {
    return ChangeClubIconViewModelWithMetrics.ColorItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The club details screen draws from the same counter as the icon screen, so defaulted ids follow
 * one sequence across these screens.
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
 * ItemViewModel, SectionViewModel and the more specific item and section overloads below are told
 * apart only by the argument's declared type, not its runtime class.
 */
fun wrapViewModel(
    viewModel: ClubDetailsViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.ItemViewModel {
    return ClubDetailsViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(
    viewModel: ClubDetailsViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ClubDetailsViewModel.SectionViewModel {
    return ClubDetailsViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The user, club-chat and invite-new-members items each build their own decorator nested in
 * ClubDetailsViewModelWithMetrics.
 */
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

/**
 * The club-chat, here-now and not-here sections likewise get separate nested decorators, with the
 * tracker, id and path passed through unchanged.
 */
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
 * This one has an expression body, but it behaves like the block-bodied screen wrappers above: a
 * defaulted counter id and an empty default path.
 */
fun wrapViewModel(
    viewModel: InviteClubMembersViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InviteClubMembersViewModel =
    InviteClubMembersViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The invite-members overloads from here on have no defaults and build decorators nested in
 * InviteClubMembersViewModelWithMetrics.
 */
fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.ItemViewModel =
    InviteClubMembersViewModelWithMetrics.ItemViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.SectionViewModel =
    InviteClubMembersViewModelWithMetrics.SectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * The invite-user view model gets its own nested decorator rather than the generic item one when
 * declared as this type.
 */
fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.InviteUserViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.InviteUserViewModel =
    InviteClubMembersViewModelWithMetrics.InviteUserViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * Loading and no-results items get decorators of their own as well, built the same way from the
 * given tracker, id and path.
 */
fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.LoadingItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.LoadingItemViewModel =
    InviteClubMembersViewModelWithMetrics.LoadingItemViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.NoResultsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.NoResultsItemViewModel =
    InviteClubMembersViewModelWithMetrics.NoResultsItemViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * The friends, users-on-bunch and no-results sections each map to a distinct nested section
 * decorator.
 */
fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.FriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.FriendsSectionViewModel =
    InviteClubMembersViewModelWithMetrics.FriendsSectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.UsersOnBunchSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.UsersOnBunchSectionViewModel =
    InviteClubMembersViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.NoResultsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.NoResultsSectionViewModel =
    InviteClubMembersViewModelWithMetrics.NoResultsSectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * The invited-to-club screen defaults its id and path like the other club screens. Passing the id
 * explicitly leaves nextScreenInstanceId unchanged.
 */
fun wrapViewModel(
    viewModel: InvitedToClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InvitedToClubViewModel =
    InvitedToClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
