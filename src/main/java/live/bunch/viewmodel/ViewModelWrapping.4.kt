package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.clubs.EditClubViewModel
import live.bunch.viewmodel.clubs.EditClubViewModelWithMetrics
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModelWithMetrics
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModelWithMetrics
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.clubs.InviteClubMembersViewModelWithMetrics
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModelWithMetrics
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModel
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModelWithMetrics
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModelWithMetrics
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModelWithMetrics
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModel
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModelWithMetrics
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModel
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModelWithMetrics
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModelWithMetrics
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModel
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModelWithMetrics

// These wrapping functions add metrics wrappers to view models for clubs,
// club invitations, contacts matching and matched friends. Screen-level wrappers take an optional
// screen instance id and path, and the id falls back to a shared counter when it is not given.
private var nextScreenInstanceId: Int = 0

/**
 * Kotlin evaluates a default argument on each call that omits it, so each omitted id reads the
 * shared counter and then increments it. The first omitted call gets 0, the next 1, and so on,
 * across every screen type in this file. An id passed explicitly leaves the counter unchanged. The
 * counter is a plain Int, so after Int.MAX_VALUE it wraps to negative values.
 */
fun wrapViewModel(
    viewModel: EditClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): EditClubViewModel =
    EditClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Omitting both optional arguments takes a new counter value and an empty path.
 */
fun wrapViewModel(
    viewModel: InvalidClubIconErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InvalidClubIconErrorViewModel =
    InvalidClubIconErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: InvalidClubInfoErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InvalidClubInfoErrorViewModel =
    InvalidClubInfoErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: InviteClubMembersViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InviteClubMembersViewModel =
    InviteClubMembersViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Item and section wrappers have no defaults, so callers must supply an id and path. Passing the
 * parent screen's id and path keeps these events tied to that screen instance. Taking a fresh
 * counter value here would split one screen's events across ids.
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

/**
 * Same rule as the item wrapper: reuse the enclosing screen's id and path, because no default
 * exists to take a fresh counter value.
 */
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
 * Requires the enclosing screen's id and path. A call that omits them does not compile, because
 * this overload declares no defaults.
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
 * The loading row is wrapped like any other item, so it shares the screen's id and path.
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

/**
 * Same contract as the other item wrappers: the id and path come from the enclosing screen.
 */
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
 * This overload is picked by the static type of viewModel. A value typed only as its supertype may
 * resolve to a different overload, or fail to compile.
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

/**
 * Same contract as the other section wrappers: the id and path come from the enclosing screen.
 */
fun wrapViewModel(
    viewModel: InviteClubMembersViewModel.UsersOnBunchSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteClubMembersViewModel.UsersOnBunchSectionViewModel =
    InviteClubMembersViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * Same contract as the other section wrappers: the id and path come from the enclosing screen.
 */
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
 * Omitting both optional arguments takes a new counter value and an empty path, like the other
 * screen-level wrappers.
 */
fun wrapViewModel(
    viewModel: InvitedToClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InvitedToClubViewModel =
    InvitedToClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: MaxClubsCreatedErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MaxClubsCreatedErrorViewModel =
    MaxClubsCreatedErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Each call without an explicit id advances the shared counter. Wrapping the same screen twice
 * therefore yields two different ids.
 */
fun wrapViewModel(
    viewModel: ContactsMatchingConfirmCodeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ContactsMatchingConfirmCodeViewModel =
    ContactsMatchingConfirmCodeViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: ContactsMatchingPhoneNumberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ContactsMatchingPhoneNumberViewModel =
    ContactsMatchingPhoneNumberViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: EnableContactsMatchingViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): EnableContactsMatchingViewModel =
    EnableContactsMatchingViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: InvalidPhoneVerificationCodeErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InvalidPhoneVerificationCodeErrorViewModel =
    InvalidPhoneVerificationCodeErrorViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * The screen-level wrapper hands out the id. Its nested section and item wrappers expect that id
 * and path to be passed on.
 */
fun wrapViewModel(
    viewModel: MatchedFriendsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MatchedFriendsViewModel =
    MatchedFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Item wrappers for matched friends have no defaults. Pass the owning MatchedFriendsViewModel's id
 * and path.
 */
fun wrapViewModel(
    viewModel: MatchedFriendsViewModel.MatchedFriendsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MatchedFriendsViewModel.MatchedFriendsItemViewModel =
    MatchedFriendsViewModelWithMetrics.MatchedFriendsItemViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: MatchedFriendsViewModel.MatchedFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MatchedFriendsViewModel.MatchedFriendsSectionViewModel =
    MatchedFriendsViewModelWithMetrics.MatchedFriendsSectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * The nested item wrapper for this section lives inside this section's metrics class. Its item
 * should receive the same id and path as the section.
 */
fun wrapViewModel(
    viewModel: MatchedFriendsViewModel.MultipleFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MatchedFriendsViewModel.MultipleFriendsSectionViewModel =
    MatchedFriendsViewModelWithMetrics.MultipleFriendsSectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * Same screen id and path as the enclosing multiple-friends section and screen.
 */
fun wrapViewModel(
    viewModel: MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel =
    MatchedFriendsViewModelWithMetrics.MultipleFriendsSectionViewModelWithMetrics.MultipleFriendsItemViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

fun wrapViewModel(
    viewModel: MatchedFriendsViewModel.SingleFriendSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MatchedFriendsViewModel.SingleFriendSectionViewModel =
    MatchedFriendsViewModelWithMetrics.SingleFriendSectionViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * Same screen id and path as the enclosing single-friend section and screen.
 */
fun wrapViewModel(
    viewModel: MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel =
    MatchedFriendsViewModelWithMetrics.SingleFriendSectionViewModelWithMetrics.SingleFriendItemViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * Screen-level wrapper: it takes a new counter value when no id is given, and the path defaults to
 * empty.
 */
fun wrapViewModel(
    viewModel: PhoneNumberTakenErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PhoneNumberTakenErrorViewModel =
    PhoneNumberTakenErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
