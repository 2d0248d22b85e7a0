package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModelWithMetrics
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.FeatureRequestViewModelWithMetrics
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModelWithMetrics
import live.bunch.viewmodel.feedback.ReportBugViewModel
import live.bunch.viewmodel.feedback.ReportBugViewModelWithMetrics
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModelWithMetrics
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel
import live.bunch.viewmodel.friends.ShareFBMessengerViewModelWithMetrics
import live.bunch.viewmodel.friends.ShareFacebookViewModel
import live.bunch.viewmodel.friends.ShareFacebookViewModelWithMetrics
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.friends.ShareSMSViewModelWithMetrics
import live.bunch.viewmodel.friends.ShareSnapchatViewModel
import live.bunch.viewmodel.friends.ShareSnapchatViewModelWithMetrics
import live.bunch.viewmodel.friends.ShareWhatsappViewModel
import live.bunch.viewmodel.friends.ShareWhatsappViewModelWithMetrics
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelWithMetrics

// Hands out screen instance ids to wrappers created without an explicit id
private var nextScreenInstanceId = 0

/**
 * Unlike the other top-level screens, this overload has no defaults. The caller must supply
 * screenInstanceId and path, and the shared counter is not consulted. Adding defaults here would
 * start pulling ids from the counter.
 */
fun wrapViewModel(viewModel: SpaceVersionTooLowErrorViewModel,
             userActionTracker: UserActionTracker,
             screenInstanceId : Int,
             path : String
): SpaceVersionTooLowErrorViewModel {
    // The declared return type is the plain view model type. Callers keep using the same
    // interface, and the metrics wrapper is chosen purely by which overload the static argument
    // type selects.
    return SpaceVersionTooLowErrorViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

/**
 * The default for screenInstanceId is evaluated on each call, and only when the caller leaves it
 * out, so every such call advances the one file-wide counter. The first omitted call gets 0, the
 * next 1, and so on, whichever overload makes it. A call that passes its own id never moves the
 * counter.
 */
fun wrapViewModel(viewModel: UpgradeToJoinSpaceErrorViewModel,
             userActionTracker: UserActionTracker,
             screenInstanceId : Int = nextScreenInstanceId++,
             path : String = ""
): UpgradeToJoinSpaceErrorViewModel {
    // Named arguments tie each value to its constructor parameter, so reordering the wrapper's
    // parameters will not swap the id and the path.
    return UpgradeToJoinSpaceErrorViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

/**
 * The counter is a plain Int incremented with ++. After Int.MAX_VALUE defaulted calls it wraps to
 * Int.MIN_VALUE, and ids from that point can repeat earlier ones.
 */
fun wrapViewModel(viewModel: UsernameUnsafeErrorViewModel,
             userActionTracker: UserActionTracker,
             screenInstanceId : Int = nextScreenInstanceId++,
             path : String = ""
): UsernameUnsafeErrorViewModel {
    return UsernameUnsafeErrorViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * The empty-string default for path is passed through unchanged, so a defaulted call records an
 * empty path.
 */
fun wrapViewModel(viewModel: FeatureRequestViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): FeatureRequestViewModel {
    return FeatureRequestViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * The feedback screen follows the top-level pattern. Its id comes from the counter unless one is
 * given.
 */
fun wrapViewModel(viewModel: GiveFeedbackViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): GiveFeedbackViewModel {
    return GiveFeedbackViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * Item overloads like this one require the id and path explicitly. They never take a fresh id from
 * the counter, so an item is tagged with whatever screen id and path the caller passes in.
 */
fun wrapViewModel(viewModel: GiveFeedbackViewModel.ChoiceItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.ChoiceItemViewModel {
    // Nested items wrap through the matching nested class of the screen's metrics wrapper, so the
    // nesting of the types must mirror the nesting of the view models.
    return GiveFeedbackViewModelWithMetrics.ChoiceItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: GiveFeedbackViewModel.ShareFeedbackItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.ShareFeedbackItemViewModel {
    return GiveFeedbackViewModelWithMetrics.ShareFeedbackItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: GiveFeedbackViewModel.ReportBugItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.ReportBugItemViewModel {
    return GiveFeedbackViewModelWithMetrics.ReportBugItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: GiveFeedbackViewModel.FeatureRequestItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): GiveFeedbackViewModel.FeatureRequestItemViewModel {
    return GiveFeedbackViewModelWithMetrics.FeatureRequestItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * The same defaulting rule applies here as for the other top-level screens.
 */
fun wrapViewModel(viewModel: ReportBugViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): ReportBugViewModel {
    return ReportBugViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * The same defaulting rule applies here as for the other top-level screens.
 */
fun wrapViewModel(viewModel: ShareFeedbackViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): ShareFeedbackViewModel {
    return ShareFeedbackViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * The share targets require an explicit id and path and never touch the counter.
 */
fun wrapViewModel(viewModel: ShareFBMessengerViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareFBMessengerViewModel {
    return ShareFBMessengerViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: ShareFacebookViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareFacebookViewModel {
    return ShareFacebookViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: ShareSMSViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareSMSViewModel {
    return ShareSMSViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: ShareSnapchatViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareSnapchatViewModel {
    return ShareSnapchatViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: ShareWhatsappViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareWhatsappViewModel {
    return ShareWhatsappViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * This overload draws from the same counter as the other top-level screens. Wrapping an error
 * dialog and then this modal, both without ids, gives them 0 and 1. The trailing comma after path
 * is legal Kotlin and changes nothing.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = "",
                  ): AddFriendsModalViewModel {
    return AddFriendsModalViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * Section, item and share-option overloads under the add-friends modal also demand an explicit id
 * and path. Those values go straight into the metrics wrapper.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.AddFriendSectionViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.AddFriendSectionViewModel {
    return AddFriendsModalViewModelWithMetrics.AddFriendSectionViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: AddFriendsModalViewModel.AddFriendItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.AddFriendItemViewModel {
    return AddFriendsModalViewModelWithMetrics.AddFriendItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: AddFriendsModalViewModel.AddFriendViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.AddFriendViewModel {
    return AddFriendsModalViewModelWithMetrics.AddFriendViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * Overload resolution picks the most specific static type. A value typed only as a parent
 * interface will not reach a deeper overload such as this one.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

/**
 * Each share option kind has its own overload. Passing a value whose static type is
 * ShareProfileItemViewModel selects the overload above, not this one.
 */
fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareOptionItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareToShareSheetItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareCopyLinkItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareToFacebookItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}

fun wrapViewModel(viewModel: AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String,
): AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel {
    return AddFriendsModalViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics.ShareToMessengerItemViewModelWithMetrics(viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path)
}
