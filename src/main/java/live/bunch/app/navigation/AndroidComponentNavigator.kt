/*
 * Turns navigator calls from the view models into AndroidX Navigation calls on the current
 * MainActivity's NavController. Calls that do not wait go through navigate, which checks the
 * dead-end flag and then hands a block to a pausable queue. When that block runs, it stamps a
 * tracker id into the arguments, merges the graph action's options with the caller's, and calls
 * NavController. Calls that wait go through awaitNavigationResult, which parks the coroutine in a
 * shared DeferredContinuations store under an int token, adds that token to the arguments and
 * leaves the coroutine suspended until produceResult or cancelResult is called with it. A
 * lifecycle observer on each activity pauses and releases the queue, and the force-upgrade screen
 * switches on a dead end that drops pending work and blocks later calls.
 */
package live.bunch.app.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.ActionOnlyNavDirections
import androidx.core.os.bundleOf
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel
import live.bunch.viewmodel.rewards.ClaimRewardViewModel
import live.bunch.viewmodel.rewards.RewardsViewModel
import live.bunch.viewmodel.space.map_mode.MapModeViewModel
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.viewmodel.clubs.AboutClubsViewModel
import live.bunch.viewmodel.dash.DashAssistantViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModel
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModel
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModel
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAvatarCompletedViewModel
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import live.bunch.app.MainActivity
import live.bunch.core.ActivityProvider
import live.bunch.core.DeferredContinuations
import live.bunch.core.FeatureFlags
import live.bunch.core.core
import live.bunch.core.utils.PausableOperationQueue
import live.bunch.group.video.chat.party.games.R
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.NavigationPerformanceTracker
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.LoginMethodType
import live.bunch.model.PartyId
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.PrefilledProfile
import live.bunch.model.ReportReason
import live.bunch.model.RtcUserId
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.GroupRole
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardPrize
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.model.shop.ShopItemId
import live.bunch.model.space.SpaceId
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.unicorn.NavigationDirections
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.chat.ChatUserSettingsViewModel
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModel
import live.bunch.viewmodel.chat.UnableToChatErrorViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModel
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModel
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel
import live.bunch.viewmodel.clubs.ClubOptionsViewModel
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModel
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModel
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.CreateClubViewModel
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.EditClubViewModel
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModel
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModel
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModel
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModel
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModel
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend.OnboardingBuzzFriendViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend.OnboardingJoinFriendViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModel
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.VisualProfileViewModel
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModel
import live.bunch.viewmodel.notifications.SystemDialogType
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModel
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModel
import live.bunch.viewmodel.permissions.PermissionsModalUsage
import live.bunch.viewmodel.permissions.PermissionsModalViewModel
import live.bunch.viewmodel.photobooth.OpenSettingsPhotoWritePermissionViewModel
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import live.bunch.viewmodel.profile.EditProfileViewModel
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.rewards.ClaimableRewardViewModel
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.safety.TosWarningViewModel
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.ConfirmLogoutViewModel
import live.bunch.viewmodel.settings.MyAccountViewModel
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsViewModel
import live.bunch.viewmodel.settings.ProfileSettingsViewModel
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.shop.PurchaseErrorViewModel
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel
import live.bunch.viewmodel.unavailability.MaintenanceViewModel
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import org.koin.core.component.get

/**
 * Implements the navigators of the view models on top of the Android navigation component.
 *
 * Navigations are queued and paused while the activity is paused. Every navigation gets a navigation ID
 * in its arguments, and navigations that wait for a result also get a result token.
 */
class AndroidComponentNavigator(
    private val activityProvider: ActivityProvider,
    private val navigationPerformanceTracker: NavigationPerformanceTracker,
    private val featureFlags: FeatureFlags
) : PartyModalViewModel.Navigator,
    GenericErrorViewModel.Navigator,
    OnboardingAuthErrorViewModel.Navigator,
    OnboardingUnderAgeErrorViewModel.Navigator,
    OnboardingCameraPermissionRequiredViewModel.Navigator,
    CameraPermissionRequiredViewModel.Navigator,
    MicrophonePermissionRequiredViewModel.Navigator,
    MicAndCameraPermissionRequiredViewModel.Navigator,
    NotificationPermissionRequiredViewModel.Navigator,
    ContactsPermissionRequiredViewModel.Navigator,
    BluetoothPermissionRequiredViewModel.Navigator,
    PermissionsModalViewModel.Navigator,
    ProfileSettingsViewModel.Navigator,
    SettingsViewModel.Navigator,
    ParentalControlsViewModel.Navigator,
    ParentalControlsConfirmDisableViewModel.Navigator,
    ParentalControlsEnterCurrentPasscodeViewModel.Navigator,
    ParentalControlsEnterNewPasscodeViewModel.Navigator,
    ParentalControlsEnterPasscodeViewModel.Navigator,
    ParentalControlsIncorrectPasscodeViewModel.Navigator,
    ParentalControlsMaximumAttemptsReachedViewModel.Navigator,
    ParentalControlsUnableToSetPasscodeViewModel.Navigator,
    ParentalControlsVerificationFailedViewModel.Navigator,
    ParentalControlsVerifyPasscodeViewModel.Navigator,
    ConfirmLogoutViewModel.Navigator,
    ChangelogViewModel.Navigator,
    PartyRoomViewModel.Navigator,
    ChangeOrEndGameViewModel.Navigator,
    ConfirmEndViewModel.Navigator,
    ConfirmLeaveViewModel.Navigator,
    AuthenticatingSdkViewModel.Navigator,
    PostPartyFriendingViewModel.Navigator,
    PartyHasBlockedUsersViewModel.Navigator,
    InvitationExpiredErrorViewModel.Navigator,
    PartyFullErrorViewModel.Navigator,
    MissedPartyDialogViewModel.Navigator,
    ConfirmReturnToHomeViewModel.Navigator,
    HomeExitOptionsViewModel.Navigator,
    ExploreModuleViewModel.Navigator,
    ChangeHomeSpaceViewModel.Navigator,
    HomeThemeSaveFailedRetryErrorViewModel.Navigator,
    ConfirmLeaveSpaceExperienceViewModel.Navigator,
    HomeCustomizationViewModel.Navigator,
    ConfirmResetSpaceCustomizationsViewModel.Navigator,
    ConfirmDiscardCustomizationsViewModel.Navigator,
    InternalOptionsViewModel.Navigator,
    ConfirmDisableDeveloperModeViewModel.Navigator,
    OnboardingStartViewModel.Navigator,
    OnboardingStartShufflerViewModel.Navigator,
    OnboardingModalViewModel.Navigator,
    OnboardingAuthModalViewModel.Navigator,
    OnboardingNameAgeViewModel.Navigator,
    OnboardingPhoneNumberViewModel.Navigator,
    OnboardingConfirmCodeViewModel.Navigator,
    OnboardingInvalidPhoneErrorViewModel.Navigator,
    OnboardingInvalidPinCodeErrorViewModel.Navigator,
    OnboardingPinCodeTimeoutErrorViewModel.Navigator,
    OnboardingJoinFriendViewModel.Navigator,
    OnboardingBuzzFriendViewModel.Navigator,
    OnboardingMigrationErrorViewModel.Navigator,
    OnboardingWelcomeViewModel.Navigator,
    OnboardingTutorialViewModel.Navigator,
    AddFriendsModalViewModel.Navigator,
    InviteFriendsModalViewModel.Navigator,
    StartChatModalViewModel.Navigator,
    AddGroupMembersModalViewModel.Navigator,
    ConfirmUnfriendViewModel.Navigator,
    BlockedUsersViewModel.Navigator,
    ConfirmBlockViewModel.Navigator,
    ConfirmDeleteAccountViewModel.Navigator,
    SecondConfirmDeleteAccountViewModel.Navigator,
    EditProfileViewModel.Navigator,
    UserProfileViewModel.Navigator,
    UserProfileSettingsViewModel.Navigator,
    BunchUserOptionsViewModel.Navigator,
    DisplayNameUnsafeErrorViewModel.Navigator,
    UsernameUnsafeErrorViewModel.Navigator,
    ForceUpgradeViewModel.Navigator,
    MaintenanceViewModel.Navigator,
    DirectChatViewModel.Navigator,
    GroupChatViewModel.Navigator,
    ClubChatViewModel.Navigator,
    ClubChatSettingsViewModel.Navigator,
    ChatUserSettingsViewModel.Navigator,
    ConfirmClearChatHistoryViewModel.Navigator,
    ChatListViewModel.Navigator,
    UnableToChatErrorViewModel.Navigator,
    EnableNotificationPermissionViewModel.Navigator,
    GroupChatDetailsViewModel.Navigator,
    GroupChatSettingsViewModel.Navigator,
    GroupChatMemberSettingsViewModel.Navigator,
    ConfirmLeaveChatViewModel.Navigator,
    GroupChatFeatureDiscoveryViewModel.Navigator,
    CreateGroupChatFailedRetryErrorViewModel.Navigator,
    EditGroupNameViewModel.Navigator,
    AddGroupMembersFailedRetryErrorViewModel.Navigator,
    ConfirmRemoveGroupMemberViewModel.Navigator,
    RemoveGroupMemberRetryErrorViewModel.Navigator,
    GroupNameModerationFailedErrorViewModel.Navigator,
    MyAccountViewModel.Navigator,
    MyPartyModuleViewModel.Navigator,
    NotificationsModuleViewModel.Navigator,
    ProfileModuleViewModel.Navigator,
    ProfileModuleV2ViewModel.Navigator,
    WebExperienceViewModel.Navigator,
    ExpandedOverlayViewModel.Navigator,
    AvatarEditorViewModel.Navigator,
    AvatarEditorConfirmBackViewModel.Navigator,
    AvatarEditorSaveErrorViewModel.Navigator,
    ContextualHomeViewModel.Navigator,
    AvatarShufflerViewModel.Navigator,
    SpaceNotFoundErrorViewModel.Navigator,
    SpacePermissionDeniedErrorViewModel.Navigator,
    SpaceFullErrorViewModel.Navigator,
    SpaceVersionTooLowErrorViewModel.Navigator,
    UpgradeToJoinSpaceErrorViewModel.Navigator,
    RetryErrorViewModel.Navigator,
    SpaceUnityJoiningErrorViewModel.Navigator,
    SpaceUnityJoiningRetryErrorViewModel.Navigator,
    SpaceUnityDeSyncErrorViewModel.Navigator,
    ClubFullErrorViewModel.Navigator,
    ClubSpaceFullErrorViewModel.Navigator,
    ClubMembershipRequiredErrorViewModel.Navigator,
    ReportReasonPickerViewModel.Navigator,
    ReportReasonTextEntryViewModel.Navigator,
    PostReportBlockViewModel.Navigator,
    ConfirmReportViewModel.Navigator,
    ConfirmKickEveryoneFromHomeViewModel.Navigator,
    ConfirmKickIndividualFromHomeViewModel.Navigator,
    ExpandedOverlayUserSettingsViewModel.Navigator,
    AccountBanViewModel.Navigator,
    AccountTerminationViewModel.Navigator,
    TosWarningViewModel.Navigator,
    GiveFeedbackViewModel.Navigator,
    SelectActivityViewModel.Navigator,
    YouTubeVideoSearchViewModel.Navigator,
    YouTubeInfoViewModel.Navigator,
    ConfirmStopWatchingYouTubeViewModel.Navigator,
    ShopViewModel.Navigator,
    ShopEditorComponentPreviewViewModel.Navigator,
    ShopSpaceThemePreviewViewModel.Navigator,
    PurchaseErrorViewModel.Navigator,
    PurchasePendingApprovalViewModel.Navigator,
    TokenShopViewModel.Navigator,
    ClubDetailsViewModel.Navigator,
    CreateClubViewModel.Navigator,
    EditClubViewModel.Navigator,
    CreateClubRetryErrorViewModel.Navigator,
    EditClubRetryErrorViewModel.Navigator,
    ChangeClubIconViewModel.Navigator,
    ClubInviteExpiredViewModel.Navigator,
    ClubNotFoundErrorViewModel.Navigator,
    MaxClubsCreatedErrorViewModel.Navigator,
    InvalidClubInfoErrorViewModel.Navigator,
    InvitedToClubViewModel.Navigator,
    InviteClubMembersViewModel.Navigator,
    InvalidClubIconErrorViewModel.Navigator,
    ConfirmLeaveClubViewModel.Navigator,
    ConfirmRemoveClubMemberViewModel.Navigator,
    ClubOptionsViewModel.Navigator,
    ClaimableRewardViewModel.Navigator,
    ClaimedRewardViewModel.Navigator,
    PhotoboothViewModel.Navigator,
    OpenSettingsPhotoWritePermissionViewModel.Navigator,
    EnableContactsMatchingViewModel.Navigator,
    ContactsMatchingPhoneNumberViewModel.Navigator,
    ContactsMatchingConfirmCodeViewModel.Navigator,
    MatchedFriendsViewModel.Navigator,
    PhoneNumberTakenErrorViewModel.Navigator,
    InvalidPhoneVerificationCodeErrorViewModel.Navigator,
    AboutClubsViewModel.Navigator,
    AcknowledgeCommunityGuidelinesViewModel.Navigator,
    DashAssistantViewModel.Navigator,
    LoginMethodsViewModel.Navigator,
    OnboardingAvatarCompletedViewModel.Navigator,
    OnboardingContactsIntroViewModel.Navigator,
    OnboardingFindFriendsLoadingViewModel.Navigator,
    OnboardingReferralViewModel.Navigator,
    OnboardingShareInviteViewModel.Navigator,
    ClaimRewardViewModel.Navigator,
    RewardsViewModel.Navigator,
    MapModeViewModel.Navigator,
    MainNavigationViewModel.Navigator,
    OnboardingLandingViewModel.Navigator,
    VisualProfileViewModel.Navigator,
    AccountNotFoundViewModel.Navigator,
    AddFriendByUsernameViewModel.Navigator,
    StandardSystemDialogViewModel.Navigator
{
    // Becomes true once the force-upgrade screen has been shown. While it is true, navigate
    // returns before queueing anything, and ON_RESUME keeps the queue paused instead of releasing
    // it, so nothing in this class can move the app off that screen.
    private var hasReachedDeadEnd = false
    // Each navigation is handed to this queue as a block instead of calling NavController
    // directly. Its isPaused flag is driven by the lifecycle observer below, and
    // cancelAllPendingOperations is used by the dead-end switch. The user-profile pop in
    // navigateToProfile also goes through it, so it keeps its place ahead of the navigation queued
    // after it.
    private val navigationQueue = PausableOperationQueue(true)

    // Keeps the queue in step with the activity: paused at ON_PAUSE, released at ON_RESUME unless
    // a dead end was reached. Other events leave the flag as it is. ON_STOP and ON_DESTROY follow
    // an ON_PAUSE, so the queue stays paused through them until a later ON_RESUME.
    private val activityLifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // Calls made while the activity is paused, for example by a view model that finishes
            // work in the background, wait here until the next ON_RESUME instead of touching
            // NavController.
            Lifecycle.Event.ON_PAUSE -> navigationQueue.isPaused = true
            // Assigns hasReachedDeadEnd rather than false, so after the force-upgrade screen the
            // queue stays paused even when the activity comes back to the foreground.
            Lifecycle.Event.ON_RESUME -> navigationQueue.isPaused = hasReachedDeadEnd
            else -> {}
        }
    }

    // Attaches the observer to each activity the provider reports, and the safe calls skip a null
    // activity. When an observer is added, LifecycleRegistry replays the events up to the current
    // state, so an activity that is already resumed sends ON_RESUME at once and releases the
    // queue.
    init {
        activityProvider.watchActivity { activity ->
            activity?.lifecycle?.addObserver(activityLifecycleObserver)
        }
    }

    // Looked up from the core() container on every access. A token that defer hands out in
    // awaitNavigationResult is only useful if produceResult and cancelResult reach the same store,
    // because they look the continuation up by that token.
    private val navigationResults: DeferredContinuations<NavigationResult<Any?>>
        get() = core().get()

    // Read again from the activity provider on each use, so it targets whichever activity is
    // current when the line runs, including when a queued block runs later. The as cast throws
    // ClassCastException if the current activity is not a MainActivity.
    private val navController
        get() = (activityProvider.requireActivity() as MainActivity).navController

    // Turning the dead end on also drops the queue's pending navigations through
    // cancelAllPendingOperations, so work queued behind the force-upgrade navigation cannot
    // replace that screen afterwards. In this class it is only called with true, from
    // navigateToForceUpgrade. Setting it to false would only clear the flag: the queue would stay
    // paused until the next ON_RESUME.
    private fun setHasReachedDeadEnd(value: Boolean) {
        hasReachedDeadEnd = value
        if(value) navigationQueue.cancelAllPendingOperations()
    }

    // Does not wait for a result: navigate only queues the work, so this returns before the screen
    // is shown, and the arguments carry no RESULT_TOKEN.
    override fun navigateToMyAccount() {
        return navigate(NavigationDirections.actionMyAccount())
    }

    // Returns without navigating when the permissions modal is already anywhere on the back stack,
    // so a second request does not stack another copy. The early result is built from two nulls,
    // the same shape cancelResult sends. The check reads the back stack at call time, before
    // anything is queued.
    override suspend fun navigateToPermissionsModal(usage: PermissionsModalUsage): NavigationResult<Unit> {
        if(navController.isFragmentInBackStack(R.id.permissions_modal_fragment))
            return NavigationResult(null, null)
        return awaitNavigationResult(NavigationDirections.actionPartyShowPermissionsModal(usage))
    }

    override fun navigateToProfileSettings() {
        return navigate(NavigationDirections.actionProfileSettings())
    }

    override fun navigateToSettings() {
        return navigate(NavigationDirections.actionSettings())
    }

    // Suspends until something calls produceResult or cancelResult with the token placed in this
    // screen's arguments. The Boolean comes from produceResult, and a cancel resumes with a result
    // built from two nulls instead of throwing.
    override suspend fun navigateToConfirmLogout(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmLogout())
    }

    override fun navigateToParentalControls() {
        return navigate(NavigationDirections.actionParentalControls())
    }

    // Like the other parental-control dialogs here, it takes no arguments besides the
    // NAVIGATION_ID and RESULT_TOKEN that navigate and awaitNavigationResult add.
    override suspend fun navigateToParentalControlsConfirmDisable(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsConfirmDisable())
    }

    // The entered passcode comes back as the String result of the awaited screen.
    override suspend fun navigateToParentalControlsEnterCurrentPasscode(): NavigationResult<String> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsEnterCurrentPasscode())
    }

    override suspend fun navigateToParentalControlsEnterNewPasscode(): NavigationResult<String> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsEnterNewPasscode())
    }

    // Same String result as the current and new passcode screens, but through its own action and
    // destination.
    override suspend fun navigateToParentalControlsEnterPasscode(): NavigationResult<String> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsEnterPasscode())
    }

    // The Boolean is whatever the incorrect-passcode dialog passes to produceResult for this
    // token.
    override suspend fun navigateToParentalControlsIncorrectPasscode(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsIncorrectPasscode())
    }

    override suspend fun navigateToParentalControlsMaximumAttemptsReached(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsMaximumAttemptsReached())
    }

    // Waits with a Unit result, so the caller only learns that the dialog was closed or cancelled.
    override suspend fun navigateToParentalControlsUnableToSetPasscode(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsUnableToSetPasscode())
    }

    override suspend fun navigateToParentalControlsVerificationFailed(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsVerificationFailed())
    }

    // compareRawPasscode is passed as a navigation argument, so it sits in the destination's
    // argument bundle next to NAVIGATION_ID and RESULT_TOKEN. The checked passcode comes back as a
    // String.
    override suspend fun navigateToParentalControlsVerifyPasscode(compareRawPasscode: String): NavigationResult<String> {
        return awaitNavigationResult(NavigationDirections.actionParentalControlsVerifyPasscode(compareRawPasscode))
    }

    override fun navigateToChangelog() {
        return navigate(NavigationDirections.actionChangelog())
    }

    // Uses the same action as navigateToGenericErrorSuspending. This one adds no RESULT_TOKEN, so
    // nothing resumes a caller when the dialog closes. debugInfo may be null and is passed as is.
    override fun navigateToGenericError(debugInfo: String?) {
        return navigate(NavigationDirections.actionGenericError(debugInfo = debugInfo))
    }

    // Reuses actionGenericError with a token added, so the caller stays suspended until the error
    // dialog answers or is cancelled.
    override suspend fun navigateToGenericErrorSuspending(debugInfo: String?): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionGenericError(debugInfo = debugInfo))
    }

    // allowCancel is forwarded as a navigation argument. The Boolean result is whatever the retry
    // screen passes to produceResult.
    override suspend fun navigateToRetryError(allowCancel: Boolean): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionRetryError(allowCancel = allowCancel))
    }

    override suspend fun navigateToSpaceUnityJoiningError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionSpaceUnityJoiningError())
    }

    // Same allowCancel argument as navigateToRetryError, but on the Unity joining retry screen.
    override suspend fun navigateToSpaceUnityJoiningRetryError(allowCancel: Boolean): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionSpaceUnityJoiningRetryError(allowCancel))
    }

    // Waits with a Unit result, so the caller resumes once the desync error is resolved through
    // its token.
    override suspend fun navigateToSpaceUnityDeSyncError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionSpaceUnityDesyncError())
    }

    // Does not wait: the caller continues at once and the dialog gets no token.
    override fun navigateToOnboardingAuthError() {
        return navigate(NavigationDirections.actionOnboardingAuthError())
    }

    // Waits with a Unit result, so the caller can hold its next step until the under-age error is
    // closed.
    override suspend fun navigateToOnboardingUnderAgeError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionOnboardingUnderAgeError())
    }

    // Camera-only version: queued without a token, unlike the microphone variant below.
    override fun navigateToCameraPermissionRequired() {
        return navigate(NavigationDirections.actionCameraPermissionRequired())
    }

    // Unlike the camera and mic-and-camera variants next to it, this one waits, so its screen
    // receives a RESULT_TOKEN to answer.
    override suspend fun navigateToMicrophonePermissionRequired(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionMicrophonePermissionRequired())
    }

    // The mic-and-camera prompt does not wait for a result.
    override fun navigateToMicAndCameraPermissionRequired() {
        return navigate(NavigationDirections.actionMicCameraPermissionRequired())
    }

    override fun navigateToNotificationPermissionRequired() {
        return navigate(NavigationDirections.actionNotificationPermissionRequired())
    }

    // Waits with a Unit result, like the microphone prompt. The notification and Bluetooth prompts
    // around it do not wait.
    override suspend fun navigateToContactsPermissionRequired(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionContactsPermissionRequired())
    }

    override fun navigateToBluetoothPermissionRequired() {
        return navigate(NavigationDirections.actionBluetoothPermissionRequired())
    }

    // Passes launchSingleTop through the caller's options, and navigate carries it into the
    // options it builds. If the onboarding start screen is already on top, it is reused instead of
    // stacked. A null finalDestination becomes a null bundle argument.
    override fun navigateToOnboardingStart(finalDestination: FinalDestination?, onboardingType: OnboardingType) {
        return navigate(
            NavigationDirections.actionOnboardingStart(
                onboardingType = onboardingType,
                serializedFinalDestination = finalDestination?.toBundle()
            ), NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

    // Same arguments as navigateToOnboardingStart but without caller options, so it is single-top
    // only if the graph action itself sets it.
    override fun navigateToOnboardingStartShuffler(finalDestination: FinalDestination?, onboardingType: OnboardingType) {
        return navigate(NavigationDirections.actionOnboardingStartShuffler(
            onboardingType = onboardingType,
            serializedFinalDestination = finalDestination?.toBundle()
        ))
    }

    // Login methods travel as their enum ordinals, so the receiving screen must map them back
    // using the same enum order. For example, the methods at declaration positions 0 and 2 become
    // the int array [0, 2]. Reordering the LoginMethodType entries would change what those numbers
    // mean. The chosen method comes back as the result.
    override suspend fun navigateToOnboardingModal(loginMethods: List<LoginMethodType>): NavigationResult<LoginMethodType> {
        return awaitNavigationResult(
            NavigationDirections.actionOnboardingMoreOptions(
                loginMethods = loginMethods.map { it.ordinal }.toIntArray()
            )
        )
    }

    // Same ordinal encoding as navigateToOnboardingModal, with source added as its own argument.
    // An empty list gives an empty int array.
    override suspend fun navigateToOnboardingAuthModal(
        source: OnboardingAuthModalViewModel.Source,
        loginMethods: List<LoginMethodType>
    ): NavigationResult<LoginMethodType> {
        return awaitNavigationResult(
            NavigationDirections.actionOnboardingAuthOptions(
                source = source,
                loginMethods = loginMethods.map { it.ordinal }.toIntArray()
            )
        )
    }

    // Only the displayName of prefilledProfile is passed on. The auth token is turned into a
    // bundle. A null profile or a null token gives null arguments.
    override fun navigateToOnboardingNameAge(
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        prefilledProfile: PrefilledProfile?,
        thirdPartyAuthToken: ThirdPartyAuthToken?
    ) {
        return navigate(NavigationDirections.actionOnboardingNameAgeFragment(
            onboardingType = onboardingType,
            serializedFinalDestination = finalDestination?.toBundle(),
            prefilledProfileDisplayName = prefilledProfile?.displayName,
            serializedThirdPartyAuthToken = thirdPartyAuthToken?.toBundle()
        ))
    }

    // No result is awaited. The optional final destination travels as a bundle next to the
    // onboarding type.
    override fun navigateToOnboardingPhoneNumber(finalDestination: FinalDestination?, onboardingType: OnboardingType) {
        return navigate(NavigationDirections.actionOnboardingPhoneNumberFragment(
            serializedFinalDestination = finalDestination?.toBundle(),
            onboardingType = onboardingType
        ))
    }

    // The verification id and the phone number are unwrapped to their raw values, so the screen
    // receives plain arguments, not the wrapper types.
    override fun navigateToOnboardingConfirmCode(
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        pinCodeVerificationId: PinCodeVerificationId,
        phoneNumber: PhoneNumber
    ) {
        return navigate(
            NavigationDirections.actionOnboardingConfirmCodeFragment(
                serializedFinalDestination = finalDestination?.toBundle(),
                onboardingType = onboardingType,
                pinCodeVerificationId = pinCodeVerificationId.rawValue,
                phoneNumber = phoneNumber.rawValue
            )
        )
    }

    // Does not wait: the invalid-phone dialog is queued and the caller goes on.
    override fun navigateToOnboardingInvalidPhoneError() {
        return navigate(NavigationDirections.actionOnboardingInvalidPhoneError())
    }

    override fun navigateToOnboardingInvalidPinCodeError() {
        return navigate(NavigationDirections.actionOnboardingInvalidPinCodeError())
    }

    // Unlike the invalid phone and invalid pin dialogs, the timeout dialog waits and returns a
    // Boolean.
    override suspend fun navigateToOnboardingPinCodeTimeoutError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionOnboardingPinCodeTimeoutError())
    }

    // Waits for a Boolean from the migration error screen.
    override suspend fun navigateToMigrationError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionOnboardingMigrationError())
    }

    override suspend fun navigateToOnboardingWelcome(): NavigationResult<Unit> {
        throw Exception("Not implemented on Android")
    }

    override suspend fun navigateToOnboardingTutorial(): NavigationResult<Unit> {
        throw Exception("Not implemented on Android")
    }

    // Does nothing when the party fragment is anywhere in the back stack, not only on top, so a
    // second call does not add another party screen. The check runs at call time, before anything
    // is queued.
    override fun navigateToPartyRoom() {
        if (navController.isFragmentInBackStack(R.id.party_fragment)) return
        return navigate(NavigationDirections.actionParty())
    }

    // The user's pick comes back as a ChangeOrEndGameViewModel.Choice.
    override suspend fun navigateToChangeOrEndGameViewModel(): NavigationResult<ChangeOrEndGameViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionChangeOrEndGame())
    }

    override suspend fun navigateToConfirmLeave(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmLeave())
    }

    // Both ids are unwrapped to raw values. No result is awaited.
    override fun navigateToAuthenticatingSdk(gameSessionId: GameSessionId, gameKey: GameKey) {
        return navigate(NavigationDirections.actionAuthenticatingSdk(
            gameSessionId = gameSessionId.rawValue,
            gameKey = gameKey.rawValue
        ))
    }

    // Each AccountId is unwrapped, and the list becomes an array in the same order. An empty list
    // gives an empty array.
    override fun navigateToPostPartyFriendingViewModel(accountIds: List<AccountId>) {
        return navigate(NavigationDirections.actionPostPartyFriending(
            accounts = accountIds.map { it.rawValue }.toTypedArray()
        ))
    }

    // The party id is unwrapped. The Unit result only tells the caller when the dialog is done.
    override suspend fun navigateToPartyHasBlockedUsers(partyId: PartyId): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionPartyHasblockedUsers(partyId.rawValue))
    }

    // The invitation type enum is passed as the action's argument.
    override suspend fun navigateToInvitationExpired(invitationType: InvitationExpiredErrorViewModel.InvitationType): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionInvitationExpired(invitationType))
    }

    override fun navigateToPartyFull() {
        return navigate(NavigationDirections.actionPartyFull())
    }

    override fun navigateToMissedPartyDialog() {
        return navigate(NavigationDirections.actionJustMissedParty())
    }

    // Opens the explore module without waiting.
    override fun navigateToExploreModule() {
        return navigate(NavigationDirections.actionModuleExplore())
    }

    // A null focusedMapId is passed as a null argument.
    override fun navigateToChangeHomeSpace(focusedMapId: AssetId?) {
        return navigate(NavigationDirections.actionChangeHomeModal(focusedMapId?.rawValue))
    }

    override suspend fun navigateToHomeThemeSaveFailedRetryError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionHomeThemeSaveFailedRetryError())
    }

    // Suspends while the customization screen is open. The space id is unwrapped to its raw value.
    override suspend fun navigateToHomeCustomization(spaceId: SpaceId): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionHomeCustomization(spaceId.rawValue))
    }

    // The Boolean from the reset confirmation comes back through the token.
    override suspend fun navigateToConfirmResetSpaceCustomizations(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmResetSpaceCustomizations())
    }

    override suspend fun navigateToConfirmDiscardCustomizations(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmDiscardCustomizations())
    }

    // Internal options screen, queued without a result.
    override fun navigateToInternalOptions() {
        return navigate(NavigationDirections.actionInternalOptions())
    }

    // Waits for the Boolean answer of the developer-mode confirmation.
    override suspend fun navigateToConfirmDisableDeveloperMode(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmDisableDeveloperMode())
    }

    override fun navigateToAddFriendsModal() {
        return navigate(NavigationDirections.actionFriendsShowAddFriendsModal())
    }

    override fun navigateToInviteFriendsModal() {
        return navigate(NavigationDirections.actionFriendsShowInviteFriendsModal())
    }

    // The account id is unwrapped, and the user's pick comes back as a
    // UserProfileSettingsViewModel.Choice.
    override suspend fun navigateToUserProfileSettings(id: AccountId): NavigationResult<UserProfileSettingsViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionUserProfileSettings(id.rawValue))
    }

    // For launch contexts other than CHAT, first queues a pop of any user_profile entry, including
    // it, then queues the new profile. Both go to the same queue with the pop first, so opening a
    // profile from a profile replaces it instead of stacking. If no user_profile entry exists,
    // popBackStack finds nothing and leaves the stack as it is. From CHAT nothing is popped.
    override fun navigateToProfile(userId: AccountId, launchContext: UserProfileLaunchContext) {
        if (launchContext != UserProfileLaunchContext.CHAT) {
            // Queued directly rather than through navigate, so this block gets no NAVIGATION_ID
            // and no option merging.
            navigationQueue.execute {
                navController.popBackStack(R.id.user_profile, true)
            }
        }
        // The launch context enum travels with the raw user id, so the profile screen can tell
        // where it was opened from.
        navigate(NavigationDirections.actionUserProfile(userId.rawValue, launchContext))
    }

    // accountId is optional and passed as null when absent. The party id is unwrapped.
    override fun navigateToPartyModal(modalType: PartyModalType, partyId: PartyId, accountId: AccountId?) {
        return navigate(
            NavigationDirections.actionPartyModal(
                modalType = modalType,
                partyId = partyId.rawValue,
                accountId = accountId?.rawValue
            )
        )
    }

    // The name is passed as a plain string argument for the dialog. The Boolean answer comes back
    // through the token.
    override suspend fun navigateToConfirmUnfriend(name: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmUnfriend(name))
    }

    override suspend fun navigateToConfirmBlock(name: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmBlock(name))
    }

    override fun navigateToBlockedUsers() {
        return navigate(NavigationDirections.actionBlockedUsers())
    }

    // The first and second delete-account prompts are separate actions, each with its own token
    // and Boolean result.
    override suspend fun navigateToDeleteAccountPrompt(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmDeleteAccount())
    }

    override suspend fun navigateToSecondDeleteAccountPrompt(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionSecondConfirmDeleteAccount())
    }

    override fun navigateToEditProfile() {
        return navigate(NavigationDirections.actionEditProfile())
    }

    override fun navigateToMyParty() {
        return navigate(NavigationDirections.actionModuleMyParty())
    }

    override fun navigateToNotifications() {
        return navigate(NavigationDirections.actionModuleNotifications())
    }

    // Overload without arguments: opens the profile module, not a user profile, and waits for
    // nothing.
    override fun navigateToProfile() {
        return navigate(NavigationDirections.actionModuleProfile())
    }

    // The V2 profile module waits and returns a ProfileModuleV2ViewModel.Choice, unlike
    // navigateToProfile above.
    override suspend fun navigateToProfileV2(): NavigationResult<ProfileModuleV2ViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionModuleProfileV2())
    }

    // Only url.path is passed on, not the whole URL object.
    override suspend fun navigateToWebGame(url: URL): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionModuleInstantExperiences(url.path))
    }

    override suspend fun navigateToExpandedOverlay(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionExpandedOverlay())
    }

    // Suspends while the avatar editor is open. finalDestination is passed as a bundle, or as null
    // when absent.
    override suspend fun navigateToAvatarEditor(
        source: AvatarEditorViewModel.Source,
        finalDestination: FinalDestination?
    ): NavigationResult<Unit> {
        return awaitNavigationResult(
            NavigationDirections.actionAvatarEditor(
                source = source,
                serializedFinalDestination = finalDestination?.toBundle()
            )
        )
    }

    override suspend fun navigateToAvatarEditorConfirmBack(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionEditorConfirmBack())
    }

    // The save-error dialog answers with its own Result type instead of a Boolean.
    override suspend fun navigateToAvatarEditorSaveError(): NavigationResult<AvatarEditorSaveErrorViewModel.Result> {
        return awaitNavigationResult(NavigationDirections.actionEditorSaveError())
    }

    override fun navigateToContextualHome() {
        return navigate(NavigationDirections.actionContextualHome())
    }

    // No result is awaited. The final destination is passed as a bundle, or as null.
    override fun navigateToAvatarShuffler(finalDestination: FinalDestination?) {
        return navigate(
            NavigationDirections.actionAvatarShuffler(
                serializedFinalDestination = finalDestination?.toBundle()
            )
        )
    }

    // Space and club error screens from here down to navigateToClubSpaceFull are queued without
    // tokens, so callers do not wait.
    override fun navigateToSpaceFull() {
        return navigate(NavigationDirections.actionSpaceFull())
    }

    override fun navigateToSpaceNotFound() {
        return navigate(NavigationDirections.actionSpaceNotFound())
    }

    override fun navigateToSpacePermissionDenied() {
        return navigate(NavigationDirections.actionSpacePermissionDenied())
    }

    override fun navigateToSpaceVersionTooLowError() {
        return navigate(NavigationDirections.actionSpaceVersionTooLow())
    }

    override fun navigateToUpgradeToJoinSpaceError() {
        return navigate(NavigationDirections.actionUpgradeToJoinSpace())
    }

    override fun navigateToClubFull() {
        return navigate(NavigationDirections.actionClubFull())
    }

    override fun navigateToClubSpaceFull() {
        return navigate(NavigationDirections.actionClubSpaceFull())
    }

    // Both ids are unwrapped, and a null clubId is passed as null. The user's pick comes back as a
    // BunchUserOptionsViewModel.Choice.
    override suspend fun navigateToBunchUserOptionsViewModel(
        accountId: AccountId,
        clubId: ClubId?
    ): NavigationResult<BunchUserOptionsViewModel.Choice> {
        return awaitNavigationResult(
            NavigationDirections.actionBunchUserSettings(
                accountId = accountId.rawValue,
                clubId = clubId?.rawValue
            )
        )
    }

    override fun navigateToClubMembershipRequired() {
        navigate(NavigationDirections.actionClubMembershipRequired())
    }

    // The reported name and the source are both arguments. The picked ReportReason is the result.
    override suspend fun navigateToReportReasonPicker(
        name: String,
        source: ReportReasonPickerViewModel.Source
    ): NavigationResult<ReportReason> {
        return awaitNavigationResult(NavigationDirections.actionReportReasonPicker(name, source))
    }

    // Same arguments as the reason picker. The typed text comes back as the String result.
    override suspend fun navigateToReportReasonTextEntry(
        name: String,
        source: ReportReasonPickerViewModel.Source
    ): NavigationResult<String> {
        return awaitNavigationResult(NavigationDirections.actionReportReasonTextEntry(name, source))
    }

    // Waits for the Boolean answer to the block prompt shown after a report.
    override suspend fun navigateToPostReportBlock(name: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionPostReportBlock(name))
    }

    override suspend fun navigateToConfirmReport(name: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmReport(name))
    }

    // Waits for a Boolean confirmation. The individual kick below also passes the person's name.
    override suspend fun navigateToConfirmKickEveryoneFromHome(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmKickAllFromHome())
    }

    override suspend fun navigateToConfirmKickIndividualFromHome(name: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmKickIndividualFromHome(name))
    }

    override fun navigateToDisplayNameUnsafeError() {
        return navigate(NavigationDirections.actionDisplayNameUnsafe())
    }

    override fun navigateToUsernameUnsafeError() {
        return navigate(NavigationDirections.actionUsernameUnsafe())
    }

    // The account id and the Agora RTC user id are both unwrapped. The user's pick comes back as a
    // Choice.
    override suspend fun navigateToExpandedOverlayUserSettings(
        id: AccountId,
        identifier: RtcUserId.Agora
    ): NavigationResult<ExpandedOverlayUserSettingsViewModel.Choice> {
        return awaitNavigationResult(
            NavigationDirections.actionExpandedOverlayUserSettings(
                accountId = id.rawValue,
                rtcUserId = identifier.rawValue
            )
        )
    }

    // Marks the dead end only inside the queued block, after NavController.navigate has shown the
    // force-upgrade screen. Until then the flag is false, so calls made before the block runs are
    // still queued, and the ones behind it are then dropped by setHasReachedDeadEnd. If navigate
    // throws, onNavigationExecuted is not reached and the flag stays false.
    override fun navigateToForceUpgrade() {
        return navigate(NavigationDirections.actionForceUpgrade(), onNavigationExecuted = {
            setHasReachedDeadEnd(true)
        })
    }

    // Unlike force upgrade, maintenance does not set the dead end, so later navigations still go
    // through.
    override fun navigateToMaintenance() {
        return navigate(NavigationDirections.actionMaintenance())
    }

    // Waits for a Boolean answer from the notification-permission prompt.
    override suspend fun navigateToEnablePermissionDialog(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionPromptNotifPermissions())
    }

    // Skips the call when the ban screen is already the current destination, so repeated ban
    // notices do not stack. Only the current destination is checked, not the whole back stack.
    override fun navigateToAccountBan(accountTempBanDetails: AccountRestrictionDetails.AccountTempBanDetails) {
        if (navController.currentDestination?.id == R.id.account_ban_fragment) return
        // The ban details are flattened into plain arguments: the duration as its ISO string, the
        // applied time as epoch milliseconds, and two flags.
        val action = NavigationDirections.actionAccountBan(
            pendingReview = accountTempBanDetails.pendingReview,
            banDuration = accountTempBanDetails.banDuration.toIsoString(),
            appliedAsOf = accountTempBanDetails.appliedAsOf.epochMs,
            isIndefinite = accountTempBanDetails.isIndefinite
        )
        return navigate(action)
    }

    // Same duplicate guard as the ban screen: the call is skipped only when the termination screen
    // is the current destination.
    override fun navigateToAccountTermination() {
        if (navController.currentDestination?.id == R.id.account_termination_fragment) return
        navigate(NavigationDirections.actionAccountTermination())
    }

    // Queued without a result. No duplicate check is made here, unlike the ban and termination
    // screens.
    override fun navigateToTosWarning() {
        return navigate(NavigationDirections.actionAccountTosWarning())
    }

    // Bridges a screen's answer back to a suspended caller. T is picked by the caller, for example
    // NavigationResult<Boolean>, and is not checked at run time. A screen that produces another
    // type fails only where the caller uses the value. The coroutine resumes on whichever thread
    // calls produceResult or cancelResult.
    private suspend fun <T> awaitNavigationResult(
        action: NavDirections,
        navOptions: NavOptions? = null
    ): T = suspendCoroutine { continuation ->
        @Suppress("UNCHECKED_CAST")
        val token = navigationResults.defer(continuation as Continuation<NavigationResult<Any?>>)
        // arguments is read once, and the same bundle is passed on, so the RESULT_TOKEN put into
        // it is what the destination receives. Reading action.arguments again could return a
        // bundle without it.
        val args = action.arguments
        args.putInt("RESULT_TOKEN", token)
        // navigate only queues the work and returns, so the suspension does not end here. It ends
        // when the token is resumed, whether through produceResult or cancelResult.
        return@suspendCoroutine navigate(action.actionId, args, navOptions = navOptions)
    }

    // Splits directions into action id and arguments. The bundle is read once here, and later gets
    // NAVIGATION_ID.
    private fun navigate(directions: NavDirections, navOptions: NavOptions? = null, onNavigationExecuted: () -> Unit = { }) {
        navigate(directions.actionId, directions.arguments, navOptions, onNavigationExecuted)
    }

    // Common path for every navigation in this class. When a dead end has been reached, it returns
    // without queueing. Otherwise the block runs when the queue releases it. It then takes a
    // tracker id, builds the options, calls NavController and finally runs onNavigationExecuted.
    private fun navigate(actionId: Int, arguments: Bundle, navOptions: NavOptions? = null, onNavigationExecuted: () -> Unit = {}) {
        // Calls made after the dead end are dropped here, before anything is queued or tracked.
        if(hasReachedDeadEnd) return
        navigationQueue.execute {
            // onNavigationTriggering is called when the block runs, not when navigate was called.
            // A navigation held in a paused queue is therefore registered with the tracker only
            // after resume.
            val triggeringId = navigationPerformanceTracker.onNavigationTriggering()
            // Written into the same bundle that reaches the destination, next to any RESULT_TOKEN,
            // so the screen can read it under NAVIGATION_ID.
            arguments.putInt("NAVIGATION_ID", triggeringId.id)
            // Looks the action up in the current graph. When actionId is a destination id with no
            // matching action, as with the ActionOnlyNavDirections calls below, getAction returns
            // null and no defaults apply.
            val destinationDefaultOptions = navController.graph.getAction(actionId)?.navOptions
            // The action's own options from the graph apply first, the caller's options are added on top
            val finalOptions = navOptions {
                // The graph action's animations, popUpTo and single-top are copied because
                // NavController.navigate uses explicitly passed options instead of the action's
                // own. Without this copy, passing finalOptions would drop them.
                destinationDefaultOptions?.let { defaults ->
                    anim {
                        // Animation ids are copied as they are, so an animation that is unset in
                        // the graph stays unset here.
                        enter = defaults.enterAnim
                        exit = defaults.exitAnim
                        popEnter = defaults.popEnterAnim
                        popExit = defaults.popExitAnim
                    }
                    // -1 is the value this check treats as no popUpTo, so nothing is popped in
                    // that case. Otherwise the target and its inclusive flag are carried over
                    // unchanged.
                    if (defaults.popUpToId != -1) {
                        popUpTo(defaults.popUpToId) { inclusive = defaults.isPopUpToInclusive() }
                    }
                    // Taken from the graph first. The caller's options below can only turn it on,
                    // not off.
                    launchSingleTop = defaults.shouldLaunchSingleTop()
                }
                // Only launchSingleTop is read from the caller's options, so a caller's animations
                // or popUpTo do not reach finalOptions. For example, the graph saying false and
                // navigateToOnboardingStart saying true gives true.
                if (navOptions?.shouldLaunchSingleTop() == true) launchSingleTop = true
            }
            // actionId may be an action id or a destination id, since NavController.navigate
            // accepts either.
            navController.navigate(actionId, arguments, finalOptions)
            // Runs only after navigate returns normally, inside the same queued block.
            onNavigationExecuted()
        }
    }

    // Resumes the caller whose awaitNavigationResult handed out this token, with the result
    // wrapped in a NavigationResult. For example, if a confirm-logout screen opened with token 7
    // calls produceResult(7, true), the awaiting navigateToConfirmLogout returns a
    // NavigationResult holding true.
    fun <T : Any> produceResult(token: Int, result: T) {
        return navigationResults.invokeContinuation(token, Result.success(NavigationResult(result)))
    }

    // Resumes the same way, with a result built from two nulls and still as Result.success. The
    // awaiting call therefore returns normally instead of throwing. Callers that read value must
    // handle the empty case, as navigateToSystemDialog does with its fallback.
    fun cancelResult(token: Int) {
        return navigationResults.invokeContinuation(token, Result.success(NavigationResult(null, null)))
    }

    // Declared as a member extension, so it can only be used inside this class or with the
    // navigator in scope. It matches an entry at any depth in the back stack, not only the top.
    fun NavController.isFragmentInBackStack(@IdRes destinationId: Int) = try {
        // Attempt to get the back stack entry for the specified destination
        getBackStackEntry(destinationId)
        // If successful, the fragment is in the back stack
        true
    } catch (e: IllegalArgumentException) {
        // If an exception is caught, the fragment is not in the back stack
        false
    }

    // Waits for the Boolean answer of the end confirmation.
    override suspend fun navigateToConfirmEnd(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmEnd())
    }

    // The chosen exit option comes back as a HomeExitOptionsViewModel.Choice.
    override suspend fun navigateToHomeExitOptions(): NavigationResult<HomeExitOptionsViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionHomeExitOptions())
    }

    // Group, direct and club chats share one action. The kind of chat is carried inside the bundle
    // that toBundle builds.
    override fun navigateToGroupChat(chatId: ChatId.Group) {
        navigate(NavigationDirections.actionChat(chatId.toBundle()))
    }

    // Same actionChat as group chats. Only the ChatId subtype in the bundle differs.
    override fun navigateToDirectChat(chatId: ChatId.Direct) {
        navigate(NavigationDirections.actionChat(chatId.toBundle()))
    }

    // Club chats also go through actionChat with their own ChatId bundle.
    override fun navigateToClubChat(chatId: ChatId.Club) {
        navigate(NavigationDirections.actionChat(chatId.toBundle()))
    }

    // The selected accounts come back as the result list.
    override suspend fun navigateToStartChatModal(): NavigationResult<List<AccountId>> {
        return awaitNavigationResult(NavigationDirections.actionCreateChat())
    }

    // A null name is sent as an empty string.
    override suspend fun navigateToConfirmRemoveGroupMember(name: String?): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmRemoveGroupMember(name.orEmpty()))
    }

    override suspend fun navigateToRemoveGroupMemberRetryError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionRemoveGroupMemberFailedRetryError())
    }

    override suspend fun navigateToChatUserSettings(): NavigationResult<ChatUserSettingsViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionChatUserSettings())
    }

    // The chat id travels as a bundle, the same form actionChat uses. The user's action comes back
    // as the result.
    override suspend fun navigateToGroupChatDetails(chatId: ChatId.Group): NavigationResult<GroupChatDetailsViewModel.UserAction> {
        return awaitNavigationResult(NavigationDirections.actionGroupChatDetails(chatId.toBundle()))
    }

    override suspend fun navigateToGroupChatSettings(): NavigationResult<GroupChatSettingsViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionGroupChatSettings())
    }

    // Both roles are passed as enum arguments along with the member's name. The pick comes back as
    // a Choice.
    override suspend fun navigateToGroupChatMemberSettings(
        currentUserRole: GroupRole,
        groupMemberRole: GroupRole,
        groupMemberName: String
    ): NavigationResult<GroupChatMemberSettingsViewModel.Choice> {
        return awaitNavigationResult(
            NavigationDirections.actionGroupChatMemberSettings(
                currentUserRole = currentUserRole,
                groupMemberRole = groupMemberRole,
                groupMemberName = groupMemberName
            )
        )
    }

    // The chat name is passed for the dialog, and the Boolean answer comes back.
    override suspend fun navigateToConfirmClearChatHistory(name: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmClearChatHistory(name))
    }

    override suspend fun navigateToConfirmLeaveChat(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmLeaveChat())
    }

    // openGroupCreation is forwarded as a flag argument. No result is awaited.
    override fun navigateToChatList(openGroupCreation: Boolean) {
        navigate(NavigationDirections.actionChatList(openGroupCreation))
    }

    // The display name is passed to the dialog, which answers with its own Result type.
    override suspend fun navigateToUnableToChatError(displayName: String): NavigationResult<UnableToChatErrorViewModel.Result> {
        return awaitNavigationResult(NavigationDirections.actionUnableToChatError(displayName))
    }

    override suspend fun navigateToCreateGroupFailedRetryError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionCreateGroupChatFailedRetryError())
    }

    override suspend fun navigateToAddGroupMembersFailedRetryError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionAddGroupMembersFailedRetryError())
    }

    // The feedback pick comes back as a GiveFeedbackViewModel.Choice.
    override suspend fun navigateToGiveFeedbackViewModel(): NavigationResult<GiveFeedbackViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionGiveFeedback())
    }

    // Opens the shop without waiting. The token shop further down is opened separately.
    override fun navigateToShop() {
        navigate(NavigationDirections.actionShop())
    }

    override suspend fun navigateToPurchaseError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionPurchaseError())
    }

    // Waits for the Boolean answer to enabling contacts matching.
    override suspend fun navigateToEnableContactsMatching(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionEnableContacts())
    }

    // The entered phone number comes back as a String result, which can be handed to
    // navigateToContactsMatchingConfirmCode.
    override suspend fun navigateToContactsMatchingPhoneNumber(): NavigationResult<String> {
        return awaitNavigationResult(NavigationDirections.actionContactsMatchingPhoneNumber())
    }

    // The phone number is passed as a plain string. The Boolean result comes from the confirm-code
    // screen.
    override suspend fun navigateToContactsMatchingConfirmCode(phoneNumber: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionContactsMatchingConfirmCode(phoneNumber))
    }

    override suspend fun navigateToMatchedFriends(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionMatchedFriends())
    }

    // The taken phone number is passed to the error dialog as a string.
    override suspend fun navigateToPhoneNumberTakenError(phoneNumber: String): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionPhoneNumberTakenError(phoneNumber))
    }

    override suspend fun navigateToInvalidPhoneVerificationCodeError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionInvalidPhoneVerificationCodeError())
    }

    // The chosen video comes back as a YouTubeVideoId.
    override suspend fun navigateToYouTubeVideoSearch(): NavigationResult<YouTubeVideoId> {
        return awaitNavigationResult(NavigationDirections.actionYoutubeVideoSearch())
    }

    override suspend fun navigateToYouTubeInfo(): NavigationResult<YouTubeInfoViewModel.Choice> {
        return awaitNavigationResult(NavigationDirections.actionYoutubeInfo())
    }

    override suspend fun navigateToConfirmStopWatchingYouTube(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmStopWatchingYoutube())
    }

    // The selected activity comes back as a SelectActivityViewModel.Result.
    override suspend fun navigateToSelectActivity(): NavigationResult<SelectActivityViewModel.Result> {
        return awaitNavigationResult(NavigationDirections.actionSelectActivity())
    }

    // The club id is unwrapped, and no result is awaited.
    override fun navigateToClubDetails(clubId: ClubId) {
        return navigate(NavigationDirections.actionClubDetails(clubId.rawValue))
    }

    // The created club's id comes back as the result.
    override suspend fun navigateToCreateClub(): NavigationResult<ClubId> {
        return awaitNavigationResult(NavigationDirections.actionCreateClub())
    }

    // The club id is unwrapped. The Unit result tells the caller when editing is over.
    override suspend fun navigateToEditClub(clubId: ClubId): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionEditClub(clubId.rawValue))
    }

    override suspend fun navigateToCreateClubRetryError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionCreateClubRetryError())
    }

    // The club name is passed to the expired-invite dialog.
    override suspend fun navigateToClubInviteExpired(clubName: String): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionClubInviteExpired(clubName))
    }

    override suspend fun navigateToClubNotFoundError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionClubNotFound())
    }

    override suspend fun navigateToEditClubRetryError(): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionEditClubRetryError())
    }

    // Only the group's raw id is passed, unlike navigateToGroupChatDetails, which sends the whole
    // chat id bundle.
    override fun navigateToEditGroupName(chatId: ChatId.Group) {
        return navigate(NavigationDirections.actionEditGroupName(chatId.groupId.rawValue))
    }

    override fun navigateToGroupNameModerationFailedError() {
        return navigate(NavigationDirections.actionGroupNameUnsafe())
    }

    // The club error dialogs here wait with Unit results, so callers resume once they are closed.
    override suspend fun navigateToMaxClubsCreatedError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionMaxClubsCreatedError())
    }

    override suspend fun navigateToInvalidClubInfoError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionInvalidClubInfoError())
    }

    override suspend fun navigateToInvalidClubIconError(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionInvalidClubIconError())
    }

    // The club name is passed, and the Boolean answer comes back.
    override suspend fun navigateToConfirmLeaveClub(clubName: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmLeaveClub(clubName))
    }

    // The member's display name is passed, and the Boolean answer comes back.
    override suspend fun navigateToConfirmRemoveClubMember(displayName: String): NavigationResult<Boolean> {
        return awaitNavigationResult(NavigationDirections.actionConfirmRemoveClubMember(displayName))
    }

    override suspend fun navigateToSettingsPhotoWritePermission(): NavigationResult<Boolean> {
        return NavigationResult(false)
    }

    // The club id is unwrapped. Queued without a result.
    override fun navigateToInviteClubMembers(clubId: ClubId) {
        navigate(NavigationDirections.actionInviteToClub(clubId.rawValue))
    }

    // Waits with a Unit result while the photobooth screen is open.
    override suspend fun navigateToPhotobooth(): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionPhotobooth())
    }

    // The club and inviter ids are unwrapped, and a null invitation token is passed as null. The
    // Boolean comes from the invited-to-club screen.
    override suspend fun navigateToInvitedToClub(
        clubId: ClubId,
        inviter: AccountId,
        token: ClubInvitationToken?
    ): NavigationResult<Boolean> {
        return awaitNavigationResult(
            NavigationDirections.actionInvitedToClub(
                clubId = clubId.rawValue,
                inviter = inviter.rawValue,
                invitationToken = token?.rawValue
            )
        )
    }

    // The pick comes back as a ClubChatSettingsViewModel.Choice.
    override suspend fun navigateToClubChatSettings(): NavigationResult<ClubChatSettingsViewModel.Choice> {
        return awaitNavigationResult(
            NavigationDirections.actionClubChatSettings()
        )
    }

    // The club id is unwrapped, and the pick comes back as a ClubOptionsViewModel.Choice.
    override suspend fun navigateToClubOptions(clubId: ClubId): NavigationResult<ClubOptionsViewModel.Choice> {
        return awaitNavigationResult(
            NavigationDirections.actionClubOptions(clubId = clubId.rawValue)
        )
    }

    // The reward id is unwrapped. The Unit result tells the caller when the screen is done.
    override suspend fun navigateToClaimableReward(rewardId: RewardId): NavigationResult<Unit> {
        return awaitNavigationResult(
            NavigationDirections.actionClaimableReward(rewardId = rewardId.rawValue)
        )
    }

    // The current icon is encoded as a JSON string with kotlinx.serialization, and the new icon
    // comes back as the result. The destination must decode with the same serializer.
    override suspend fun navigateToChangeClubIcon(icon: ClubIcon): NavigationResult<ClubIcon> {
        return awaitNavigationResult(
            NavigationDirections.actionChangeClubIcon(Json.encodeToString(icon))
        )
    }

    // The prize is passed as a JSON string, in the same way as the club icon.
    override suspend fun navigateToClaimedReward(prize: RewardPrize): NavigationResult<Unit> {
        return awaitNavigationResult(
            NavigationDirections.actionClaimedReward(rewardPrize = Json.encodeToString(prize))
        )
    }

    // Even the item id is JSON-encoded rather than unwrapped, so the argument holds its serialized
    // form.
    override fun navigateToEditorComponentPreview(id: ShopItemId) {
        return navigate(NavigationDirections.actionShopEditorComponentPreview(id = Json.encodeToString(id)))
    }

    // The item id is JSON-encoded in the same way. The Unit result tells the caller when the
    // dialog closes.
    override suspend fun navigateToPurchasePendingApproval(id: ShopItemId): NavigationResult<Unit> {
        return awaitNavigationResult(NavigationDirections.actionPurchasePendingApproval(id = Json.encodeToString(id)))
    }

    // The JSON-encoded id and the dismissOnPurchase flag are both passed to the preview.
    override suspend fun navigateToSpaceThemePreview(
        id: ShopItemId,
        dismissOnPurchase: Boolean
    ): NavigationResult<Unit> {
        return awaitNavigationResult(
            NavigationDirections.actionShopSpaceThemePreview(
                id = Json.encodeToString(id),
                dismissOnPurchase = dismissOnPurchase
            )
        )
    }

    // The feature flag is read on each call and picks the dialog action or the full token shop
    // action. Both get the same JSON-encoded source and the same Boolean result type.
    override suspend fun navigateToTokenShop(source: TokenShopViewModel.Source): NavigationResult<Boolean> {
        return if (featureFlags.isFreeToPaidEnabled) {
            awaitNavigationResult(NavigationDirections.actionTokenShopDialog(source = Json.encodeToString(source)))
        } else {
            awaitNavigationResult(NavigationDirections.actionTokenShop(source = Json.encodeToString(source)))
        }
    }

    // The excluded accounts are passed as an array of raw values in list order. The picked
    // accounts come back as a list.
    override suspend fun navigateToAddGroupChatMembersModal(excludedAccounts: List<AccountId>):
        NavigationResult<List<AccountId>> {
        return awaitNavigationResult(
            NavigationDirections.actionAddChatMembers(
                excludedAccounts.map { it.rawValue }.toTypedArray()
            )
        )
    }

    // The newer screens have no action of their own in the graph: they are opened by their
    // destination id, which NavController.navigate takes in place of an action id.
    override suspend fun navigateToAboutClubs() {
        // T is given explicitly because the result is thrown away and the function returns Unit,
        // so Kotlin cannot infer it. The call still suspends until the token is resolved.
        awaitNavigationResult<NavigationResult<Unit>>(ActionOnlyNavDirections(R.id.about_clubs_fragment))
    }

    override fun navigateToAcknowledgeCommunityGuidelines() {
        // Navigates by destination id, so navigate finds no graph action for it and the options
        // carry no animation or popUpTo.
        navigate(ActionOnlyNavDirections(R.id.ack_community_guidelines_fragment))
    }

    override suspend fun navigateToDashAssistant() {
        // Waits, like navigateToAboutClubs, with T spelled out because the result is not used.
        awaitNavigationResult<NavigationResult<Unit>>(ActionOnlyNavDirections(R.id.dash_assistant_fragment))
    }

    override suspend fun navigateToLoginMethods(): NavigationResult<LoginMethodType> {
        // The chosen login method comes back as the result, opened by destination id.
        return awaitNavigationResult(ActionOnlyNavDirections(R.id.login_methods_fragment))
    }

    // Queued by destination id without a result.
    override fun navigateToOnboardingAvatarCompleted() {
        navigate(ActionOnlyNavDirections(R.id.onboarding_avatar_completed_fragment))
    }

    // Queued by destination id without a result.
    override fun navigateToContactsIntro() {
        navigate(ActionOnlyNavDirections(R.id.onboarding_contacts_intro_fragment))
    }

    // Queued by destination id without a result.
    override fun navigateToOnboardingFindFriendsLoading() {
        navigate(ActionOnlyNavDirections(R.id.onboarding_find_friends_loading_fragment))
    }

    // Returns only the result's value, which may be null, and passes it through as it is.
    override suspend fun navigateToOnboardingReferral(): OnboardingReferralType? {
        return awaitNavigationResult<NavigationResult<OnboardingReferralType>>(
            ActionOnlyNavDirections(R.id.onboarding_referral_fragment)
        ).value
    }

    // Queued by destination id without a result.
    override fun navigateToOnboardingShareInvite() {
        navigate(ActionOnlyNavDirections(R.id.onboarding_share_invite_fragment))
    }

    override suspend fun navigateToClaimReward(rewardId: RewardId) {
        // Uses a destination id with a hand-built bundle, so the rewardId key must match the
        // argument name the destination reads.
        navigate(R.id.claim_reward_fragment, bundleOf("rewardId" to rewardId.rawValue))
    }

    // Queued by destination id without a result.
    override fun navigateToRewards() {
        navigate(ActionOnlyNavDirections(R.id.rewards_fragment))
    }

    override suspend fun navigateToMapMode(spaceId: SpaceId) {
        // The space id is unwrapped under the key space_id, which the map mode destination must
        // read by that exact name.
        navigate(R.id.map_mode_fragment, bundleOf("space_id" to spaceId.rawValue))
    }

    override fun navigateToMainNavigation(initialTab: MainNavigationViewModel.Tab) {
        // The tab is passed by its enum name, so renaming a Tab entry changes the string the
        // destination receives.
        navigate(R.id.main_navigation_fragment, bundleOf("initial_tab" to initialTab.name))
    }

    override suspend fun navigateToVisualProfile() {
        // Queued by destination id, with no arguments besides NAVIGATION_ID.
        navigate(ActionOnlyNavDirections(R.id.visual_profile_fragment))
    }

    override fun navigateToAccountNotFound() {
        // Queued by destination id without a result.
        navigate(ActionOnlyNavDirections(R.id.account_not_found_fragment))
    }

    override fun navigateToAddFriendByUsername(prefilledUsername: String?) {
        // A null prefilledUsername is stored as a null string under the key.
        navigate(R.id.add_friend_by_username_fragment, bundleOf("prefilledUsername" to prefilledUsername))
    }

    override suspend fun navigateToSystemDialog(type: SystemDialogType): Boolean {
        // Built as an object because this destination needs an argument and there are no generated
        // directions for it. arguments is a stored val, so it holds one bundle, and
        // awaitNavigationResult adds the token to that bundle.
        val directions = object : NavDirections {
            override val actionId = R.id.system_dialog_fragment
            override val arguments = bundleOf("type" to Json.encodeToString(type))
        }
        // When the result carries no value, the answer is false.
        return awaitNavigationResult<NavigationResult<Boolean>>(directions).value ?: false
    }

    override fun navigateToOnboardingLanding() {
        // Queued by destination id without a result.
        navigate(ActionOnlyNavDirections(R.id.onboarding_landing_fragment))
    }

    companion object {
        /**
         * Built from an empty block, so it carries no animations, no popUpTo and no single-top
         * setting.
         */
        val DEFAULT_TRANSITION_ANIMATION = navOptions {
        }
    }
}
