/*
 * Maps the friends-related modals, and every section and item view model nested inside them, to
 * their WithMetrics counterparts, returning each wrapper as the interface it was built from. Only
 * the modal-level overloads (add friends, invite friends, add group members, start chat) default
 * screenInstanceId from the shared nextScreenInstanceId counter and the path to an empty string.
 * Every section and item overload requires both values, so nested pieces never draw from the
 * counter themselves and can be given the modal's id. The wrapper classes are nested inside the
 * modal wrappers in the same way the interfaces are nested inside the modals.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModelWithMetrics
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModelWithMetrics
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModelWithMetrics

/**
 * The top-level overload for the add friends modal: omitting screenInstanceId takes the counter's
 * current value and advances it, so a counter at 12 gives id 12 and leaves 13.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = "",
                  ): AddFriendsModalViewModel {
    // The wrapper receives the id actually used, so section wrappers built later can be given the
    // same number.
    return AddFriendsModalViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * There are no defaults here: a section wrapper uses whatever id and path the caller passes, such
 * as 12 from the modal example above, leaving the counter at 13.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.AddFriendSectionViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.AddFriendSectionViewModel {
    // The section wrapper class lives inside AddFriendsModalViewModelWithMetrics, matching
    // AddFriendSectionViewModel's place inside AddFriendsModalViewModel.
    return AddFriendsModalViewModelWithMetrics.AddFriendSectionViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * AddFriendItemViewModel and AddFriendViewModel below are separate interfaces, and each has its
 * own wrapper class.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.AddFriendItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.AddFriendItemViewModel {
    return AddFriendsModalViewModelWithMetrics.AddFriendItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * A value declared as AddFriendViewModel comes here, and one declared as AddFriendItemViewModel
 * goes to the overload above; the choice is made at compile time from the declared type.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.AddFriendViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.AddFriendViewModel {
    return AddFriendsModalViewModelWithMetrics.AddFriendViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * This overload wraps the share profile section only; its nested share items each have their own
 * overload below, called with whatever id and path the caller supplies.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * A value held as ShareProfileItemViewModel is wrapped here whatever its runtime class, so it must
 * be held as one of the more nested share types to reach that type's overload.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel {
    // The wrapper path is three classes deep, matching the three levels of nesting in the
    // interface name.
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * The share option item and the share targets that follow are all nested under
 * ShareProfileItemViewModel, and each maps to the same-named class under
 * ShareProfileItemViewModelWithMetrics.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareOptionItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Like every nested overload, this one requires screenInstanceId and path, so wrapping the share
 * sheet item never advances nextScreenInstanceId.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareToShareSheetItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Each call builds a new wrapper; wrapping the copy link item twice with the same id gives two
 * separate objects carrying that id.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareCopyLinkItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Nothing here stops a result from being wrapped again: the return type still fits this parameter,
 * so a second call would add another wrapper layer.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareToFacebookItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * The trailing commas after path in these parameter lists are allowed by Kotlin and change nothing
 * about how the overload is called.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareToMessengerItemViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

// region Friends
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel
    .ShareProfileItemViewModel.ShareToSmsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.ShareProfileSectionViewModel
    .ShareProfileItemViewModel.ShareToSmsItemViewModel = AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics
    .ShareProfileItemViewModelWithMetrics
    .ShareToSmsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * From here the share targets use expression bodies; the wrapper is built and returned just as the
 * block-bodied overloads above do it.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel
    .ShareProfileItemViewModel.ShareToSnapchatItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.ShareProfileSectionViewModel
    .ShareProfileItemViewModel.ShareToSnapchatItemViewModel = AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics
    .ShareProfileItemViewModelWithMetrics
    .ShareToSnapchatItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The return type is split over two lines only for layout; it is the same nested interface as the
 * parameter.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel
    .ShareProfileItemViewModel.ShareToWhatsappItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.ShareProfileSectionViewModel
    .ShareProfileItemViewModel.ShareToWhatsappItemViewModel = AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics
    .ShareProfileItemViewModelWithMetrics
    .ShareToWhatsappItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The find-from-contacts section and its item have separate overloads and separate wrapper
 * classes.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel = AddFriendsModalViewModelWithMetrics.FindFriendsFromContactsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * For example, with id 12 and a caller-chosen path, this builds
 * FindFriendsFromContactsItemViewModelWithMetrics with those same two values and leaves the
 * counter untouched.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel
    .FindFriendsFromContactsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel
    .FindFriendsFromContactsItemViewModel = AddFriendsModalViewModelWithMetrics.FindFriendsFromContactsSectionViewModelWithMetrics
    .FindFriendsFromContactsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * As with the other section overloads there is no default id, so leaving it out is a compile error
 * rather than a request for a new id.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.SuggestedFriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.SuggestedFriendsSectionViewModel = AddFriendsModalViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * The wrapper for one suggested friend item is nested under
 * SuggestedFriendsSectionViewModelWithMetrics.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.SuggestedFriendsSectionViewModel
    .SuggestedFriendItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.SuggestedFriendsSectionViewModel
    .SuggestedFriendItemViewModel = AddFriendsModalViewModelWithMetrics.SuggestedFriendsSectionViewModelWithMetrics
    .SuggestedFriendItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The parameter type alone decides that this overload runs; nothing here inspects the view model's
 * state.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel = AddFriendsModalViewModelWithMetrics.InviteContactsPermissionRequiredSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * The item wrapper is constructed with the four arguments in the usual order: view model, tracker,
 * id, path.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel
    .InviteContactsPermissionRequiredItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel
    .InviteContactsPermissionRequiredItemViewModel = AddFriendsModalViewModelWithMetrics.InviteContactsPermissionRequiredSectionViewModelWithMetrics
    .InviteContactsPermissionRequiredItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path
    )

/**
 * FriendsSectionViewModel and its FriendItemViewModel follow the same section-then-item pairing as
 * the other sections.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.FriendsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.FriendsSectionViewModel = AddFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel = AddFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics
    .FriendItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * This invite contacts section is a different type from the sections of
 * InviteFriendsModalViewModel further down, so the two never compete for the same overload.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.InviteContactsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.InviteContactsSectionViewModel = AddFriendsModalViewModelWithMetrics.InviteContactsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * The item type is InviteContactItemViewModel, singular, nested in InviteContactsSectionViewModel,
 * and the wrapper class keeps that spelling.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.InviteContactsSectionViewModel
    .InviteContactItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.InviteContactsSectionViewModel
    .InviteContactItemViewModel = AddFriendsModalViewModelWithMetrics.InviteContactsSectionViewModelWithMetrics
    .InviteContactItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * This section overload has the same contract: an explicit id and path, with the result returned
 * as the section interface.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.UsersOnBunchSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.UsersOnBunchSectionViewModel = AddFriendsModalViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel = AddFriendsModalViewModelWithMetrics.UsersOnBunchSectionViewModelWithMetrics
    .BunchUserItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * AddFriendsModalViewModel has its own NoResultsSectionViewModel, distinct from the one inside
 * InviteFriendsModalViewModel; the fully qualified names keep the two overloads apart.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.NoResultsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.NoResultsSectionViewModel = AddFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * This no-results item wrapper belongs to the add friends modal wrapper, not to the invite friends
 * one.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel = AddFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
    .NoResultsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.ContactsOnBunchSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.ContactsOnBunchSectionViewModel = AddFriendsModalViewModelWithMetrics.ContactsOnBunchSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * The contacts section item is wrapped the same way as the other items, with the caller's id and
 * path passed through unchanged.
 */
fun wrapViewModel(
    viewModel: AddFriendsModalViewModel.ContactsOnBunchSectionViewModel
    .ContactsOnBunchItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AddFriendsModalViewModel.ContactsOnBunchSectionViewModel
    .ContactsOnBunchItemViewModel = AddFriendsModalViewModelWithMetrics.ContactsOnBunchSectionViewModelWithMetrics
    .ContactsOnBunchItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * This is the second modal-level overload with defaults; omitting the id draws a fresh one just as
 * the add friends modal does, so a counter at 13 gives id 13 and leaves 14.
 */
fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InviteFriendsModalViewModel = InviteFriendsModalViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * SectionViewModel and ItemViewModel are general interfaces of the invite modal; values declared
 * as them come here, while values declared as a specific section type go to that section's own
 * overload below.
 */
fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.SectionViewModel = InviteFriendsModalViewModelWithMetrics.SectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * This is the general item overload; as with SectionViewModel above, the declared type picks
 * between it and the specific item overloads.
 */
fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.ItemViewModel = InviteFriendsModalViewModelWithMetrics.ItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * The zero-state section of the invite modal also needs the caller's id and path.
 */
fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.ZeroStateSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.ZeroStateSectionViewModel = InviteFriendsModalViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel = InviteFriendsModalViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics
    .ZeroStateItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.NoResultsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.NoResultsSectionViewModel = InviteFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel = InviteFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics
    .NoResultsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The share section has a single item type, the space link item, which the next overload wraps.
 */
fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.ShareSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.ShareSectionViewModel = InviteFriendsModalViewModelWithMetrics.ShareSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * This overload uses the doubly nested ShareSpaceLinkItemViewModelWithMetrics class with the same
 * four arguments.
 */
fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel = InviteFriendsModalViewModelWithMetrics.ShareSectionViewModelWithMetrics.ShareSpaceLinkItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

/**
 * The search results section and its item are the last pair of invite modal overloads.
 */
fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.SearchResultsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.SearchResultsSectionViewModel = InviteFriendsModalViewModelWithMetrics.SearchResultsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path
)

fun wrapViewModel(
    viewModel: InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel = InviteFriendsModalViewModelWithMetrics.SearchResultsSectionViewModelWithMetrics
    .SearchResultItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

// endregion

/**
 * Wraps the view model so that user actions on it are reported to [userActionTracker].
 */
fun wrapViewModel(viewModel: AddGroupMembersModalViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): AddGroupMembersModalViewModel = AddGroupMembersModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Like the AddGroupMembersModalViewModel overload just above, this one defaults both values, so it
 * advances the shared counter whenever screenInstanceId is omitted.
 */
fun wrapViewModel(viewModel: StartChatModalViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): StartChatModalViewModel = StartChatModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
