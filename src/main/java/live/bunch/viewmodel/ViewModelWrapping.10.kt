package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelWithMetrics
import live.bunch.viewmodel.loading.LoadingScreenViewModel
import live.bunch.viewmodel.loading.LoadingScreenViewModelWithMetrics
import live.bunch.viewmodel.native_browser.NativeBrowserViewModel
import live.bunch.viewmodel.native_browser.NativeBrowserViewModelWithMetrics
import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModelWithMetrics
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModelWithMetrics
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModelWithMetrics
import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModel
import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModelWithMetrics
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModelWithMetrics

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
 * Kotlin picks an overload from the static type of the argument at compile time, not from its
 * runtime class. A value declared as the broader InAppNotificationViewModel type matches none of
 * these functions and will not compile until it is cast to the specific nested type. Each nested
 * notification type therefore needs its own overload here, and removing one breaks every call site
 * for that type.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.HomeThemeSavedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.HomeThemeSavedViewModel = InAppNotificationViewModelWithMetrics.HomeThemeSavedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The declared return type is the interface, not the wrapper class. Callers keep working with the
 * same view model type they passed in and never depend on the metrics class. The wrapper must
 * implement every member of that interface for this to compile.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel = InAppNotificationViewModelWithMetrics.HomeThemeSaveFailedActivePartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The arguments go to the wrapper constructor in the same order as the parameters: view model,
 * tracker, id, path. Both the id and the path are plain values, so swapping arguments of the same
 * type would still compile and only show up in the recorded metrics. Keep this order when adding
 * an overload.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.PurchaseCompletedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.PurchaseCompletedViewModel = InAppNotificationViewModelWithMetrics.PurchaseCompletedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * A new call is made on every invocation. Wrapping the same view model twice gives two separate
 * wrappers, and a wrapper can itself be passed back in, because it has the interface type.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsEnabledViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsEnabledViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsEnabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsDisabledViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsDisabledViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsDisabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsUnlockedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsUnlockedViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsUnlockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ParentalControlsLockedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ParentalControlsLockedViewModel = InAppNotificationViewModelWithMetrics.ParentalControlsLockedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel = InAppNotificationViewModelWithMetrics.PhoneNumberVerificationCodeResentViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.WorkSavedAutomaticallyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.WorkSavedAutomaticallyViewModel = InAppNotificationViewModelWithMetrics.WorkSavedAutomaticallyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.InviteFriendsToPartyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.InviteFriendsToPartyViewModel = InAppNotificationViewModelWithMetrics.InviteFriendsToPartyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.InviteExternalFriendsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.InviteExternalFriendsViewModel = InAppNotificationViewModelWithMetrics.InviteExternalFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The wrapper class is chosen only by the nested type of the argument. Two notification types that
 * share a wrapper would still each need an overload naming that type.
 */
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.YouTubeVideoChangedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.YouTubeVideoChangedViewModel = InAppNotificationViewModelWithMetrics.YouTubeVideoChangedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel = InAppNotificationViewModelWithMetrics.YouTubeVolumeCausingEchoViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.YouTubeCameraDisabledViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.YouTubeCameraDisabledViewModel = InAppNotificationViewModelWithMetrics.YouTubeCameraDisabledViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel = InAppNotificationViewModelWithMetrics.ReturnHomeToCustomizeSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.UserVideoObscuredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.UserVideoObscuredViewModel = InAppNotificationViewModelWithMetrics.UserVideoObscuredViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ImageSavedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ImageSavedViewModel = InAppNotificationViewModelWithMetrics.ImageSavedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ClubChatMessageReceivedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ClubChatMessageReceivedViewModel = InAppNotificationViewModelWithMetrics.ClubChatMessageReceivedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ClubCreatedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ClubCreatedViewModel = InAppNotificationViewModelWithMetrics.ClubCreatedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.InvitedToClubNotificationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.InvitedToClubNotificationViewModel = InAppNotificationViewModelWithMetrics.InvitedToClubNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.JoinedClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.JoinedClubViewModel = InAppNotificationViewModelWithMetrics.JoinedClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ActivityInClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ActivityInClubViewModel = InAppNotificationViewModelWithMetrics.ActivityInClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.ClubRoleChangedViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.ClubRoleChangedViewModel = InAppNotificationViewModelWithMetrics.ClubRoleChangedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.FindingFriendsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.FindingFriendsViewModel = InAppNotificationViewModelWithMetrics.FindingFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: InAppNotificationViewModel.RemovedFromClubNotificationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): InAppNotificationViewModel.RemovedFromClubNotificationViewModel = InAppNotificationViewModelWithMetrics.RemovedFromClubNotificationViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * This is the only overload with default arguments, so a loading screen can be wrapped from the
 * tracker alone. When the caller leaves them out, -1 and the empty string are passed to the
 * wrapper unchanged, and the wrapper has to accept them as real values. Adding defaults to other
 * overloads would change which call sites compile without those arguments.
 */
fun wrapViewModel(
    viewModel: LoadingScreenViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = -1,
    path: String = ""
): LoadingScreenViewModel = LoadingScreenViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * The native browser and sign-in view models are top-level types, not nested ones. Their wrappers
 * are built directly, the same way as the notification wrappers, and take all four arguments with
 * no defaults.
 */
fun wrapViewModel(
    viewModel: NativeBrowserViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NativeBrowserViewModel = NativeBrowserViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
/**
 * Each sign-in provider has its own view model type and its own wrapper. A view model for one
 * provider cannot reach another provider's wrapper through these overloads.
 */
fun wrapViewModel(
    viewModel: AppleLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AppleLoginViewModel = AppleLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: FacebookLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): FacebookLoginViewModel = FacebookLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: GoogleLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): GoogleLoginViewModel = GoogleLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: SnapchatLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): SnapchatLoginViewModel = SnapchatLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
fun wrapViewModel(
    viewModel: TiktokLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): TiktokLoginViewModel = TiktokLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
