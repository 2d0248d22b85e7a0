/*
 * Routes each in-app notification view model to a matching wrapper class nested in
 * InAppNotificationViewModelWithMetrics, through one overloaded top-level function, wrapViewModel.
 * The compiler picks the overload from the argument's declared type. Each overload builds its
 * wrapper from the same four inputs, passed on unchanged and in the same order: the view model, a
 * UserActionTracker, a screen instance id and a path. Each overload returns the wrapper typed as
 * the type it received, so callers keep working against that type. No state is kept here, each
 * call builds a new wrapper object, and only the base-type overload gives defaults for the id and
 * path.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelWithMetrics

/**
 * Overload for the base type, and the only one with defaults: leaving off the last two arguments
 * passes -1 and an empty path to the wrapper, and nothing here checks either value. The choice is
 * made on the compile-time type, so a value declared as InAppNotificationViewModel lands here even
 * when its runtime class matches a more specific overload below.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = -1, path: String = ""): InAppNotificationViewModel = InAppNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * This overload and every later one require all four arguments. A caller that leaves out the id or
 * the path fails to compile rather than falling back to -1 or an empty path. A value declared as
 * NotificationItemViewModel resolves here, whatever its runtime class.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.NotificationItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.NotificationItemViewModel = InAppNotificationViewModelWithMetrics.NotificationItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The return type is the parameter type, not GameSetUpViewModelWithMetrics. The result can be
 * stored wherever the unwrapped value was held, but code that needs the wrapper's own members
 * would have to cast.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.GameSetUpViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GameSetUpViewModel = InAppNotificationViewModelWithMetrics.GameSetUpViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The four parameters all have distinct types, so a reordered wrapper constructor makes this call
 * stop compiling instead of silently swapping values such as the id and the path.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.DeveloperOptionsEnabledViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.DeveloperOptionsEnabledViewModel = InAppNotificationViewModelWithMetrics.DeveloperOptionsEnabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The parameter types are non-null, so Kotlin callers cannot pass null, and a Java caller passing
 * null gets an exception on entry, before any wrapper is built.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.FriendRequestReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FriendRequestReceivedViewModel = InAppNotificationViewModelWithMetrics.FriendRequestReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Nothing here tests whether viewModel is already a wrapper. Passing a result of this overload
 * back in wraps it a second time with the new id and path.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.PartyLockedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.PartyLockedViewModel = InAppNotificationViewModelWithMetrics.PartyLockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The expression body holds no logic of its own, so any behaviour of the wrapped notification
 * beyond construction lives in CopiedToClipboardViewModelWithMetrics.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.CopiedToClipboardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.CopiedToClipboardViewModel = InAppNotificationViewModelWithMetrics.CopiedToClipboardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * A new notification kind needs its own overload like this one. Without it, a call either picks an
 * overload for a supertype the kind extends, getting that overload's wrapper, or fails to compile
 * if no overload accepts it.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel = InAppNotificationViewModelWithMetrics.PromptToInviteNewFriendToPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * screenInstanceId and path are neither validated nor transformed here, so whatever the caller
 * passes, negative ids included, reaches the wrapper as is.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.ParticipantJoinedPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.ParticipantJoinedPartyViewModel = InAppNotificationViewModelWithMetrics.ParticipantJoinedPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Each call constructs a fresh wrapper, so two calls with the same view model yield two separate
 * wrapper objects rather than a cached one.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.FriendJoinedSpaceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FriendJoinedSpaceViewModel = InAppNotificationViewModelWithMetrics.FriendJoinedSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Overloads are matched by the declared type at the call site. A caller holding this notification
 * only as the base type must cast it to JoinedSpaceWithFriendsViewModel to reach this overload and
 * its wrapper.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel = InAppNotificationViewModelWithMetrics.JoinedSpaceWithFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Example: wrapViewModel(vm, tracker, 3, p), with vm declared as FriendCameOnlineViewModel,
 * returns FriendCameOnlineViewModelWithMetrics(vm, tracker, 3, p), typed as
 * FriendCameOnlineViewModel.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.FriendCameOnlineViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FriendCameOnlineViewModel = InAppNotificationViewModelWithMetrics.FriendCameOnlineViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The parameter and return types match, so this call can sit in front of any code expecting a
 * FollowFriendNotificationViewModel without changes there.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.FollowFriendNotificationViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.FollowFriendNotificationViewModel = InAppNotificationViewModelWithMetrics.FollowFriendNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The constructed class must be a subtype of the declared return type for this line to compile,
 * which ties each wrapper to the notification type it stands in for.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.KnockReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.KnockReceivedViewModel = InAppNotificationViewModelWithMetrics.KnockReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * No exception handling surrounds the constructor call, so anything the
 * KnockSentViewModelWithMetrics constructor throws propagates straight to the caller.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.KnockSentViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.KnockSentViewModel = InAppNotificationViewModelWithMetrics.KnockSentViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Named arguments work too: wrapViewModel(viewModel = vm, userActionTracker = t, path = p,
 * screenInstanceId = 7) reaches this overload, because the parameter names are the same across all
 * overloads.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.InvitedToPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.InvitedToPartyViewModel = InAppNotificationViewModelWithMetrics.InvitedToPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Overload choice is static. A sibling overload added later for a subtype of
 * InvitedToSpaceInstanceViewModel would redirect callers that declare that subtype, but not
 * callers that hold the value as InvitedToSpaceInstanceViewModel.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.InvitedToSpaceInstanceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.InvitedToSpaceInstanceViewModel = InAppNotificationViewModelWithMetrics.InvitedToSpaceInstanceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The returned wrapper is not stored anywhere in this file, so discarding it leaves only the
 * unwrapped view model in use.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.InvitationSentViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.InvitationSentViewModel = InAppNotificationViewModelWithMetrics.InvitationSentViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The path string is forwarded without trimming, joining or any check for emptiness.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.ErrorOccurredViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.ErrorOccurredViewModel = InAppNotificationViewModelWithMetrics.ErrorOccurredViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * These are top-level functions in live.bunch.viewmodel, so one import of wrapViewModel brings in
 * every overload, and the compiler sorts them out per call.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.NetworkDisconnectedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.NetworkDisconnectedViewModel = InAppNotificationViewModelWithMetrics.NetworkDisconnectedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wrapping costs one constructor call, with no lookup table or reflection, so the mapping from
 * notification type to wrapper is fixed at compile time.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel = InAppNotificationViewModelWithMetrics.PerformanceBenchmarkBreakpointReachedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * A value declared as the base type still resolves to the first overload, not here, even with an
 * explicit id and path and even when its runtime class is AccountBlockedViewModel.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.AccountBlockedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.AccountBlockedViewModel = InAppNotificationViewModelWithMetrics.AccountBlockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The overloads differ only in their types. Keep each parameter type, return type and constructed
 * class naming the same notification kind, so a caller gets back the type it gave.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.AccountReportedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.AccountReportedViewModel = InAppNotificationViewModelWithMetrics.AccountReportedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * This overload applies only when KickedFromSpaceViewModel is the most specific declared match. A
 * caller declaring a subtype that has its own overload gets that one instead.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.KickedFromSpaceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.KickedFromSpaceViewModel = InAppNotificationViewModelWithMetrics.KickedFromSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

fun wrapViewModel(viewModel: InAppNotificationViewModel.OwnerEndedPartyViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.OwnerEndedPartyViewModel = InAppNotificationViewModelWithMetrics.OwnerEndedPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * With no default here, a chat message notification cannot be wrapped without a caller-supplied
 * screen instance id and path.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.ChatMessageReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.ChatMessageReceivedViewModel = InAppNotificationViewModelWithMetrics.ChatMessageReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Group chat and one-to-one chat messages have separate parameter types and separate overloads, so
 * each gets its own wrapper class even if the two share a supertype.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.GroupChatMessageReceivedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GroupChatMessageReceivedViewModel = InAppNotificationViewModelWithMetrics.GroupChatMessageReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The result is GroupChatCreatedViewModelWithMetrics typed as GroupChatCreatedViewModel, so an `is
 * GroupChatCreatedViewModel` check on it still succeeds.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.GroupChatCreatedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GroupChatCreatedViewModel = InAppNotificationViewModelWithMetrics.GroupChatCreatedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * All four argument expressions are evaluated at the call site, left to right, before the wrapper
 * constructor runs, so their side effects happen first.
 */
fun wrapViewModel(viewModel: InAppNotificationViewModel.GroupMembersAddedViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): InAppNotificationViewModel.GroupMembersAddedViewModel = InAppNotificationViewModelWithMetrics.GroupMembersAddedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

// Top-level functions that wrap view models with metrics tracking. Each function takes a
// view model, a user action tracker, a screen instance id and a path, and returns the
// metrics-enabled wrapper for that type.
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.GroupMemberRemovedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.GroupMemberRemovedViewModel = InAppNotificationViewModelWithMetrics.GroupMemberRemovedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The multi-line layout changes nothing. This overload forwards the four arguments to
 * HomeThemeSavedViewModelWithMetrics and, like the single-line ones, has no default for id or
 * path.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.HomeThemeSavedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.HomeThemeSavedViewModel = InAppNotificationViewModelWithMetrics.HomeThemeSavedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Successful and failed theme saves have separate parameter types. A caller must hold the failure
 * as HomeThemeSaveFailedActivePartyViewModel to get this wrapper.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel = InAppNotificationViewModelWithMetrics.HomeThemeSaveFailedActivePartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Example: a value declared as PurchaseCompletedViewModel, with id 12 and path p, comes back as
 * PurchaseCompletedViewModelWithMetrics(vm, tracker, 12, p). Declared only as
 * InAppNotificationViewModel, it would get the base wrapper instead.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.PurchaseCompletedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.PurchaseCompletedViewModel = InAppNotificationViewModelWithMetrics.PurchaseCompletedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Each of the four parental-controls overloads below takes a distinct type, and which one runs
 * depends only on how the caller declares the value.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsEnabledViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsEnabledViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsEnabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The wrapper receives exactly the caller's four values. Nothing checks that the id and path match
 * those used for other notifications.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsDisabledViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsDisabledViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsDisabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wrapping does not change the type the rest of the code sees, so code handling
 * ParentalControlsUnlockedViewModel accepts the wrapped result unchanged.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsUnlockedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsUnlockedViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsUnlockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Nothing here caches wrappers. Calling this overload several times for one notification builds a
 * new object each time and never reuses an earlier one.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsLockedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsLockedViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsLockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Any exception thrown while building the wrapper reaches the caller unchanged. No fallback
 * returns the unwrapped view model.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel = InAppNotificationViewModelWithMetrics.PhoneNumberVerificationCodeResentViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The tracker parameter is a non-null UserActionTracker, so this overload offers no way to build
 * the wrapper without one.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.WorkSavedAutomaticallyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.WorkSavedAutomaticallyViewModel = InAppNotificationViewModelWithMetrics.WorkSavedAutomaticallyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * InviteFriendsToPartyViewModel and InviteExternalFriendsViewModel get separate overloads, and a
 * value must be declared as its own type to reach its wrapper.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.InviteFriendsToPartyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.InviteFriendsToPartyViewModel = InAppNotificationViewModelWithMetrics.InviteFriendsToPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The arguments go in the constructor's order exactly: view model, tracker, id, path.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.InviteExternalFriendsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.InviteExternalFriendsViewModel = InAppNotificationViewModelWithMetrics.InviteExternalFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Each of the three YouTube overloads that follow maps one parameter type to one wrapper. A
 * further kind needs its own overload, or it reaches a more general overload if it extends that
 * one's type.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.YouTubeVideoChangedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.YouTubeVideoChangedViewModel = InAppNotificationViewModelWithMetrics.YouTubeVideoChangedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The wrapper comes back as YouTubeVolumeCausingEchoViewModel, so the caller's variable type stays
 * the same after wrapping.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel = InAppNotificationViewModelWithMetrics.YouTubeVolumeCausingEchoViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Nothing in this overload reads the view model. It goes in as the first constructor argument
 * without inspection.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.YouTubeCameraDisabledViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.YouTubeCameraDisabledViewModel = InAppNotificationViewModelWithMetrics.YouTubeCameraDisabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * An empty path or a negative id is allowed here exactly as in the base overload, but must be
 * written out, since this overload has no defaults.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel = InAppNotificationViewModelWithMetrics.ReturnHomeToCustomizeSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Resolution happens at compile time, so this overload adds no runtime type check. A value
 * reaching it is already known to be a UserVideoObscuredViewModel.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.UserVideoObscuredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.UserVideoObscuredViewModel = InAppNotificationViewModelWithMetrics.UserVideoObscuredViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The result is a newly constructed object, never viewModel itself, so an identity comparison
 * (===) of the result with the input is false.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ImageSavedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ImageSavedViewModel = InAppNotificationViewModelWithMetrics.ImageSavedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Club chat messages have a parameter type separate from the group and one-to-one chat types
 * above, and so their own wrapper class.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ClubChatMessageReceivedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ClubChatMessageReceivedViewModel = InAppNotificationViewModelWithMetrics.ClubChatMessageReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Calls are independent. Nothing in this file links this wrapper to wrappers created for other
 * club notifications.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ClubCreatedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ClubCreatedViewModel = InAppNotificationViewModelWithMetrics.ClubCreatedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The constructed class is the parameter type's full name plus WithMetrics, and it must conform to
 * the return type for this to compile.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.InvitedToClubNotificationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.InvitedToClubNotificationViewModel = InAppNotificationViewModelWithMetrics.InvitedToClubNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * A value declared as JoinedClubViewModel picks this overload. Held only as
 * InAppNotificationViewModel, it would get the base wrapper, with the -1 id if the caller left it
 * out.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.JoinedClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.JoinedClubViewModel = InAppNotificationViewModelWithMetrics.JoinedClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The id and path are handed on once, at construction. Int values and immutable strings mean later
 * changes to the caller's variables do not reach the wrapper through this call.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ActivityInClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ActivityInClubViewModel = InAppNotificationViewModelWithMetrics.ActivityInClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The overload does not read or compare roles. It only forwards the view model with the other
 * three arguments.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ClubRoleChangedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ClubRoleChangedViewModel = InAppNotificationViewModelWithMetrics.ClubRoleChangedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * The FindingFriendsViewModelWithMetrics wrapper comes back under the unwrapped type, built with
 * the caller's id and path.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.FindingFriendsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.FindingFriendsViewModel = InAppNotificationViewModelWithMetrics.FindingFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Last overload. A call with a notification type that no overload accepts, and that is no subtype
 * of any parameter type, does not compile, which shows a missing wrapper at build time.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.RemovedFromClubNotificationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.RemovedFromClubNotificationViewModel = InAppNotificationViewModelWithMetrics.RemovedFromClubNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
