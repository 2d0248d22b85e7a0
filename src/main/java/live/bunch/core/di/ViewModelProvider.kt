/*
 * Creates the app's screen and dialog view models, taking their collaborators from the Koin scope
 * the provider was built with. Some factory methods construct the implementation directly, with
 * every collaborator resolved from koinScope at call time. Others first load a small per-call Koin
 * module, which holds the caller's coroutine scope and, when there is one, the result producer.
 * They then open a fresh scope qualified by the view model type and hand that scope to the
 * implementation. That module and scope are tied to a coroutine launched in the caller's coroutine
 * scope. Most results go through wrapViewModel with a UserActionTracker, while the screenViewModel
 * family uses WithMetrics constructors and a running screen instance id.
 */
package live.bunch.core.di

import live.bunch.viewmodel.main_navigation.MainNavigationViewModelImpl
import live.bunch.viewmodel.main_navigation.MainNavigationViewModelWithMetrics
import live.bunch.viewmodel.clubs.AboutClubsViewModelWithMetrics
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModelWithMetrics
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModelWithMetrics
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModelWithMetrics
import live.bunch.viewmodel.rewards.ClaimRewardViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_change_activity.ConfirmChangeActivityViewModelWithMetrics
import live.bunch.viewmodel.party.dialogs.ConfirmEndInstantGameViewModelWithMetrics
import live.bunch.viewmodel.karaoke.ConfirmEndKaraokeViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeavePhotoboothViewModelWithMetrics
import live.bunch.viewmodel.profile.statusprofile.ConfirmNoStatusUpdateViewModelWithMetrics
import live.bunch.viewmodel.dash.DashAssistantViewModelWithMetrics
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationConfirmSkipViewModelWithMetrics
import live.bunch.viewmodel.development.ExperimentsViewerViewModelWithMetrics
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModelWithMetrics
import live.bunch.viewmodel.space.map_mode.MapModeViewModelWithMetrics
import live.bunch.viewmodel.onboarding.name_age.OnboardingAgeViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingAvatarCompletedViewModelWithMetrics
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModelWithMetrics
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModelWithMetrics
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModelWithMetrics
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingPhoneVerificationIssueViewModelWithMetrics
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModelWithMetrics
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModelWithMetrics
import live.bunch.viewmodel.activity.PublicOrPrivateActivityModeViewModelWithMetrics
import live.bunch.viewmodel.rewards.RewardsViewModelWithMetrics
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModelWithMetrics
import live.bunch.viewmodel.profile.statusprofile.UnableToPostStatusModeratedErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.UpdatedTermsOfUseViewModelWithMetrics
import live.bunch.viewmodel.party.VisualProfileViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModelWithMetrics
import live.bunch.viewmodel.nextScreenInstanceId
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModelImpl
import live.bunch.viewmodel.dialogs.confirm_change_activity.ConfirmChangeActivityViewModel
import live.bunch.viewmodel.dialogs.confirm_change_activity.ConfirmChangeActivityViewModelImpl
import live.bunch.viewmodel.dialogs.UpdatedTermsOfUseViewModel
import live.bunch.viewmodel.dialogs.UpdatedTermsOfUseViewModelImpl
import live.bunch.model.friend.FriendCreationToken
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.model.space.SpaceInstanceId
import live.bunch.viewmodel.activity.PublicOrPrivateActivityModeViewModel
import live.bunch.viewmodel.activity.PublicOrPrivateActivityModeViewModelImpl
import live.bunch.viewmodel.clubs.AboutClubsViewModel
import live.bunch.viewmodel.clubs.AboutClubsViewModelImpl
import live.bunch.viewmodel.dash.DashAssistantViewModel
import live.bunch.viewmodel.dash.DashAssistantViewModelImpl
import live.bunch.viewmodel.development.ExperimentsViewerViewModel
import live.bunch.viewmodel.development.ExperimentsViewerViewModelImpl
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeavePhotoboothViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeavePhotoboothViewModelImpl
import live.bunch.viewmodel.friends.FollowFriendsModalViewModel
import live.bunch.viewmodel.karaoke.ConfirmEndKaraokeViewModel
import live.bunch.viewmodel.karaoke.ConfirmEndKaraokeViewModelImpl
import live.bunch.viewmodel.main_navigation.MainNavigationCurrentTabHolder
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModel
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModelImpl
import live.bunch.viewmodel.notifications.SystemDialogType
import live.bunch.viewmodel.onboarding.add_friend.OnboardingAddFriendsViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModelImpl
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModelImpl
import live.bunch.viewmodel.onboarding.auth.OnboardingAuthenticationViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingPhoneVerificationIssueViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingPhoneVerificationIssueViewModelImpl
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationConfirmSkipViewModel
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationConfirmSkipViewModelImpl
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationReceivedViewModel
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModel
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModelImpl
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModelImpl
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModel
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModelImpl
import live.bunch.viewmodel.onboarding.name_age.OnboardingAgeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingAgeViewModelImpl
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModel
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModelImpl
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModel
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingAvatarCompletedViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAvatarCompletedViewModelImpl
import live.bunch.viewmodel.onboarding.suggested_friends.OnboardingSuggestedFriendsViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndInstantGameViewModelImpl
import live.bunch.viewmodel.party.dialogs.ConfirmEndInstantGameViewModel
import live.bunch.viewmodel.party.dialogs.ConfirmEndInstantGameViewModelImpl
import live.bunch.viewmodel.party.VisualProfileViewModel
import live.bunch.viewmodel.profile.VisualProfileViewModelImpl
import live.bunch.viewmodel.profile.statusprofile.BunchieStatusImageProvider
import live.bunch.viewmodel.profile.statusprofile.ChangeWeatherViewModel
import live.bunch.viewmodel.profile.statusprofile.ConfirmNoStatusUpdateViewModel
import live.bunch.viewmodel.profile.statusprofile.ConfirmNoStatusUpdateViewModelImpl
import live.bunch.viewmodel.profile.statusprofile.ProfileMusicInfoCardViewModel
import live.bunch.viewmodel.profile.statusprofile.StatusProfileViewModel
import live.bunch.viewmodel.profile.statusprofile.UnableToPostStatusModeratedErrorViewModel
import live.bunch.viewmodel.profile.statusprofile.UnableToPostStatusModeratedErrorViewModelImpl
import live.bunch.viewmodel.profile.statusprofile.ViewStatusProfileViewModel
import live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel
import live.bunch.viewmodel.rewards.ClaimRewardViewModel
import live.bunch.viewmodel.rewards.ClaimRewardViewModelImpl
import live.bunch.viewmodel.rewards.RewardsViewModel
import live.bunch.viewmodel.rewards.RewardsViewModelImpl
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModelImpl
import live.bunch.viewmodel.space.map_mode.MapModeViewModel
import live.bunch.viewmodel.space.map_mode.MapModeViewModelImpl
import org.koin.dsl.ScopeDSL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.BunchLogger
import live.bunch.core.FeatureFlags
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.metrics.UserActionTracker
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
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ChatTrackerImpl
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.video.MuteRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelImpl
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilderImpl
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModelImpl
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModelImpl
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModelImpl
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModelImpl
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModelImpl
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.changelog.ChangelogViewModelImpl
import live.bunch.viewmodel.chat.ChatUserSettingsViewModel
import live.bunch.viewmodel.chat.ChatUserSettingsViewModelImpl
import live.bunch.viewmodel.chat.ChatViewModel
import live.bunch.viewmodel.chat.ChatViewModelImpl
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.EditGroupNameViewModelImpl
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModelImpl
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModel
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModelImpl
import live.bunch.viewmodel.chat.UnableToChatErrorViewModel
import live.bunch.viewmodel.chat.UnableToChatErrorViewModelImpl
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModelImpl
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModelImpl
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModelImpl
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModelImpl
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModelImpl
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModelImpl
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModelImpl
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModel
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModelImpl
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModelImpl
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel
import live.bunch.viewmodel.clubs.ChangeClubIconViewModelImpl
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModelImpl
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModel
import live.bunch.viewmodel.clubs.ClubInviteExpiredViewModelImpl
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModel
import live.bunch.viewmodel.clubs.ClubNotFoundErrorViewModelImpl
import live.bunch.viewmodel.clubs.ClubOptionsViewModel
import live.bunch.viewmodel.clubs.ClubOptionsViewModelImpl
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModel
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModelImpl
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModel
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModelImpl
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.CreateClubRetryErrorViewModelImpl
import live.bunch.viewmodel.clubs.CreateClubViewModel
import live.bunch.viewmodel.clubs.CreateClubViewModelImpl
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModel
import live.bunch.viewmodel.clubs.EditClubRetryErrorViewModelImpl
import live.bunch.viewmodel.clubs.EditClubViewModel
import live.bunch.viewmodel.clubs.EditClubViewModelImpl
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModelImpl
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModelImpl
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.clubs.InviteClubMembersViewModelImpl
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModelImpl
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModel
import live.bunch.viewmodel.clubs.MaxClubsCreatedErrorViewModelImpl
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModelImpl
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingPhoneNumberViewModelImpl
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModel
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModelImpl
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModel
import live.bunch.viewmodel.contacts_matching.InvalidPhoneVerificationCodeErrorViewModelImpl
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModelImpl
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModel
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModelImpl
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModelImpl
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModel
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModelImpl
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModelImpl
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModelImpl
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModelImpl
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModel
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModelImpl
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.PermissionRequiredViewModelImpl
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModelImpl
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.FeatureRequestViewModelImpl
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModelImpl
import live.bunch.viewmodel.feedback.ReportBugViewModel
import live.bunch.viewmodel.feedback.ReportBugViewModelImpl
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModelImpl
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModelImpl
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModelImpl
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModelImpl
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelImpl
import live.bunch.viewmodel.loading.LoadingScreenViewModel
import live.bunch.viewmodel.loading.LoadingScreenViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModelImpl
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModelImpl
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModelImpl
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModelImpl
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModelImpl
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModelImpl
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModelImpl
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModelImpl
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.PartyBottomCardViewModel
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyModalViewModelImpl
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.PartyRoomViewModelImpl
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.StartBreakoutPartyHelper
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.party.WebExperienceViewModelImpl
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModelImpl
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModelImpl
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModelImpl
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModelImpl
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModelImpl
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModel
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModelImpl
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.party.modules.my_party.MyPartyModuleViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.NotificationsModuleViewModelImpl
import live.bunch.viewmodel.permissions.AppSettingsViewModel
import live.bunch.viewmodel.permissions.PermissionsModalUsage
import live.bunch.viewmodel.permissions.PermissionsModalViewModel
import live.bunch.viewmodel.permissions.PermissionsModalViewModelImpl
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import live.bunch.viewmodel.photobooth.PhotoboothViewModelImpl
import live.bunch.viewmodel.pip.PictureInPictureViewModel
import live.bunch.viewmodel.pip.PictureInPictureViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.EditProfileViewModel
import live.bunch.viewmodel.profile.EditProfileViewModelImpl
import live.bunch.viewmodel.profile.FaqViewModel
import live.bunch.viewmodel.profile.FaqViewModelImpl
import live.bunch.viewmodel.profile.ProfileV2ViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.ProfileViewModelImpl
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModelImpl
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModelImpl
import live.bunch.viewmodel.rewards.ClaimableRewardViewModel
import live.bunch.viewmodel.rewards.ClaimableRewardViewModelImpl
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel
import live.bunch.viewmodel.rewards.ClaimedRewardViewModelImpl
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountBanViewModelImpl
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModelImpl
import live.bunch.viewmodel.safety.TosWarningViewModel
import live.bunch.viewmodel.safety.TosWarningViewModelImpl
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.settings.BlockedUsersViewModelImpl
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModelImpl
import live.bunch.viewmodel.settings.ConfirmLogoutViewModel
import live.bunch.viewmodel.settings.ConfirmLogoutViewModelImpl
import live.bunch.viewmodel.settings.MyAccountViewModel
import live.bunch.viewmodel.settings.MyAccountViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsViewModel
import live.bunch.viewmodel.settings.ParentalControlsViewModelImpl
import live.bunch.viewmodel.settings.ProfileSettingsViewModel
import live.bunch.viewmodel.settings.ProfileSettingsViewModelImpl
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModelImpl
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.settings.SettingsViewModelImpl
import live.bunch.viewmodel.shop.PurchaseErrorViewModel
import live.bunch.viewmodel.shop.PurchaseErrorViewModelImpl
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModelImpl
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.ShopViewModelImpl
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModelImpl
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModelImpl
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModelImpl
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModelImpl
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModelImpl
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModelImpl
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModelImpl
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModelImpl
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModelImpl
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModelImpl
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModelImpl
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModelImpl
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModelImpl
import live.bunch.viewmodel.unavailability.MaintenanceViewModel
import live.bunch.viewmodel.unavailability.MaintenanceViewModelImpl
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModelImpl
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModelImpl
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModelImpl
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModelImpl
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModelImpl
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModelImpl
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModelImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools

// Builds view models from the Koin scope.
internal class ViewModelProvider internal constructor(
	internal val koinScope: Scope,
) {

	/**
	 * Builds the ban screen by direct construction: the ban details and the caller's coroutine
	 * scope come in as arguments, and every other collaborator is resolved from koinScope at call
	 * time. No per-call module or Koin scope is opened, so nothing is registered that would need
	 * unloading when the caller's scope ends. If any of these types has no definition visible from
	 * koinScope, get throws here, before a view model exists.
	 */
	fun accountBanViewModel(
		scope: CoroutineScope,
		accountTempBanDetails: AccountRestrictionDetails.AccountTempBanDetails,
	): AccountBanViewModel = wrapViewModel(
		AccountBanViewModelImpl(
			osContext = koinScope.get(),
			accountRepository = koinScope.get(),
			appInfo = koinScope.get(),
			deviceProvider = koinScope.get(),
			accountTempBanDetails = accountTempBanDetails,
			banAppealNavigator = koinScope.get(),
			communityGuidelinesNavigator = koinScope.get(),
			emailComposerNavigator = koinScope.get(),
			unityNavigationCoordinator = koinScope.get(),
			asyncExecutorProvider = koinScope.get(),
			scope = scope,
		),
		koinScope.get()
	)

	/**
	 * Takes no arguments and no coroutine scope. Its three collaborators are resolved from
	 * koinScope. The trailing koinScope.get() fills wrapViewModel's second parameter, so it
	 * resolves the UserActionTracker, as the named userActionTracker arguments further down show.
	 */
	fun accountTerminationViewModel(): AccountTerminationViewModel = wrapViewModel(
		AccountTerminationViewModelImpl(
			emailComposerNavigator = koinScope.get(),
			unityNavigationCoordinator = koinScope.get(),
			asyncExecutorProvider = koinScope.get(),
		),
		koinScope.get()
	)

	/**
	 * Uses both ways of supplying dependencies. A per-call module and Koin scope is passed as
	 * scope, and about thirty collaborators are resolved straight from koinScope. The caller's
	 * CoroutineScope is used three times: as coroutineScope for the modal's own work, inside the
	 * module, and as the parent of the coroutine that holds the Koin scope.
	 */
	fun addFriendsModalViewModel(scope: CoroutineScope): AddFriendsModalViewModel {
		// AddFriendsModalViewModelModule returns a Module extension lambda, and invoking it with
		// this applies its definitions to the module being built. The second argument is null
		// because this factory has no result producer to register.
		val koinModule = module {
			AddFriendsModalViewModelModule(scope, null)(this)
		}
		// The module is loaded before the scope is created, so the scoped definitions exist by the
		// time anything is resolved from viewModelScope. loadModules registers into the whole Koin
		// instance, not into koinScope alone.
		koinScope.getKoin().loadModules(listOf(koinModule))
		// createScope<T>() gives the scope a newly generated id and a type qualifier of
		// AddFriendsModalViewModel. Each call therefore gets its own Scope object, and its own
		// scoped instances, even though the qualifier is the same.
		val viewModelScope = koinScope.getKoin().createScope<AddFriendsModalViewModel>()
		// Launched in the caller's scope, so this coroutine is a child of it and is cancelled with
		// it. launch returns at once, so the view model below is built without waiting for the
		// coroutine to start.
		scope.launch {
			// Hands this call's Koin scope and module to provideViewModelJob, from inside the
			// launched coroutine, through the CoroutineScope extension declared further down.
			provideViewModel(viewModelScope, koinModule)
		}
		// Apart from the two scopes, every argument is resolved from koinScope rather than from
		// viewModelScope. These collaborators therefore come from the provider's definitions, not
		// from the per-modal module.
		return wrapViewModel(
			AddFriendsModalViewModelImpl(
				contactsRepository = koinScope.get(),
				permissionsManager = koinScope.get(),
				userProfileRepository = koinScope.get(),
				partyRepository = koinScope.get(),
				gamesRepository = koinScope.get(),
				searchRepository = koinScope.get(),
				friendsRepository = koinScope.get(),
				spaceRepository = koinScope.get(),
				chatRepository = koinScope.get(),
				timestampProvider = koinScope.get(),
				hapticFeedbackProducer = koinScope.get(),
				addFriendsModalNavigator = koinScope.get(),
				userProfileNavigator = koinScope.get(),
				contactsPermissionRequiredNavigator = koinScope.get(),
				accountRepository = koinScope.get(),
				thirdPartyAppsRepository = koinScope.get(),
				deepLinkRepository = koinScope.get(),
				blockRepository = koinScope.get(),
				profileViewModelHelper = koinScope.get(),
				shareSheetNavigator = koinScope.get(),
				shareFacebookNavigator = koinScope.get(),
				shareFBMessengerNavigator = koinScope.get(),
				shareSnapchatNavigator = koinScope.get(),
				shareSMSNavigator = koinScope.get(),
				shareWhatsappNavigator = koinScope.get(),
				chatNavigator = koinScope.get(),
				clipboardRepository = koinScope.get(),
				asyncExecutorProvider = koinScope.get(),
				spaceInstanceInviter = koinScope.get(),
				spaceInstanceJoiner = koinScope.get(),
				userPresenceHelper = koinScope.get(),
				osContext = koinScope.get(),
				featureFlags = koinScope.get(),
				coroutineScope = scope,
				scope = viewModelScope,
				waveViewModelHelper = koinScope.get(),
			),
			koinScope.get()
		)
	}

	/**
	 * Builds the friend picker in its add-to-group form, using the same implementation as
	 * startChatViewModel. The producer that receives the chosen List<AccountId> is not given to
	 * the constructor. It goes only into the per-call module, so the picker can reach it only
	 * through its Koin scope. Preselected and excluded ids are passed through as given.
	 */
	fun addGroupMembersViewModel(
		preselectedUserIds: List<AccountId>,
		excludedUserIds: List<AccountId>,
		resultProducer: NavigationResultProducer<List<AccountId>>,
		scope: CoroutineScope,
	): AddGroupMembersModalViewModel {
		// The group-members definition function receives the caller's scope and producer, while
		// the start-chat flow uses StartChatViewModelDefinition for the same implementation class.
		val koinModule = module {
			AddGroupMembersViewModelModule(scope, resultProducer)(this)
		}
		koinScope.getKoin().loadModules(listOf(koinModule))
		// The scope is qualified by AddGroupMembersModalViewModel, whereas startChatViewModel
		// qualifies its scope by StartChatModalViewModel. The two flows therefore resolve from
		// differently qualified scopes even though both build SelectFriendsModalViewModelImpl.
		val viewModelScope = koinScope.getKoin().createScope<AddGroupMembersModalViewModel>()
		scope.launch {
			// The same teardown as the add-friends modal, with the same
			// lifetime tie to the caller's scope.
			provideViewModel(viewModelScope, koinModule)
		}
		// run with an explicit type argument makes the block's result
		// AddGroupMembersModalViewModel rather than the implementation class. wrapViewModel is
		// then inferred for that interface, which is what the method must return.
		return wrapViewModel(
			run<AddGroupMembersModalViewModel> { SelectFriendsModalViewModelImpl(
				preselectedUserIds = preselectedUserIds,
				excludedUserIds = excludedUserIds,
				scope = viewModelScope,
			) },
			koinScope.get()
		)
	}

	/**
	 * Builds the SDK authentication screen for one game session and game key, with the Unit
	 * producer passed straight to the constructor. Its scope is resolved from koinScope as an
	 * unqualified CoroutineScope rather than taken from a caller. The screen's work is therefore
	 * bounded by that resolved scope, not by the lifetime of the screen that opened it.
	 */
	fun authenticatingSdkViewModel(
		gameSessionId: GameSessionId,
		gameKey: GameKey,
		resultProducer: NavigationResultProducer<Unit>,
	): AuthenticatingSdkViewModel = wrapViewModel(
		AuthenticatingSdkViewModelImpl(
			gameSessionId = gameSessionId,
			gameKey = gameKey,
			resultProducer = resultProducer,
			asyncExecutorProvider = koinScope.get(),
			gamesRepository = koinScope.get(),
			partyRepository = koinScope.get(),
			gameNavigator = koinScope.get(),
			genericErrorNavigator = koinScope.get(),
			scope = koinScope.get(),
			metricsTracker = koinScope.get(),
		),
		koinScope.get()
	)

	/**
	 * The only input is the Boolean result producer. The dialog needs no coroutine scope and no
	 * Koin collaborators beyond the tracker used for wrapping.
	 */
	fun avatarEditorConfirmBackViewModel(resultProducer: NavigationResultProducer<Boolean>): AvatarEditorConfirmBackViewModel = wrapViewModel(
		AvatarEditorConfirmBackViewModelImpl(resultProducer),
		koinScope.get()
	)

	/**
	 * The producer's type argument is the view model's own Result type, so the caller receives
	 * whichever Result value the save-error dialog produces.
	 */
	fun avatarEditorSaveErrorViewModel(
		resultProducer: NavigationResultProducer<AvatarEditorSaveErrorViewModel.Result>,
	): AvatarEditorSaveErrorViewModel = wrapViewModel(
		AvatarEditorSaveErrorViewModelImpl(resultProducer),
		koinScope.get()
	)

  /**
   * Besides its per-call Koin scope, the implementation receives only source and the nullable
   * finalDestination. None of the editor's other collaborators are passed from here.
   */
  fun avatarEditorViewModel(
      source: AvatarEditorViewModel.Source,
      finalDestination: FinalDestination?,
      scope: CoroutineScope,
      resultProducer: NavigationResultProducer<Unit>,
  ): AvatarEditorViewModel {
    // Registers the caller's coroutine scope and result producer, with the editor's screen helpers,
    // as scoped definitions, so anything resolved from the view model scope gets these per-call instances.
    val module = module { AvatarEditorViewModelModule(scope, resultProducer)(this) }
    // Loaded before createScope so the scoped coroutine scope and producer are already defined
    // when anything is first resolved from vmScope.
    koinScope.getKoin().loadModules(listOf(module))

    // A fresh scope id per call, qualified by AvatarEditorViewModel, so two open editors hold
    // separate scoped instances.
    val vmScope = koinScope.getKoin().createScope<AvatarEditorViewModel>()

    // Close the view model scope and drop its module once the caller's scope ends
    scope.launch {
      // awaitCancellation never returns normally: it suspends until the caller's scope is
      // cancelled and then throws CancellationException, which is what lets the finally block run.
      // The caller's scope must still be active when launch is called. A coroutine launched into
      // an already cancelled scope is cancelled before its body starts, and this finally would
      // then never run.
      try {
        awaitCancellation()
      } finally {
        // Closing first drops the instances vmScope holds. Unloading then removes the definitions,
        // whose lambdas capture this caller's scope and producer and would otherwise stay
        // registered in Koin.
        vmScope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    // The tracker for wrapping is resolved from koinScope, not from vmScope.
    return wrapViewModel(AvatarEditorViewModelImpl(vmScope, source, finalDestination),
      koinScope.get())
  }

  /**
   * Each positional koinScope.get() infers its type from the constructor parameter in that
   * position. Reordering that constructor's parameters therefore changes what is resolved here
   * without any edit to this call. Seven collaborators are resolved. The appearance builder is
   * created anew on every call rather than resolved, and finalDestination may be null.
   */
  fun avatarShufflerViewModel(
      finalDestination: FinalDestination?,
      scope: CoroutineScope,
  ): AvatarShufflerViewModel = wrapViewModel(AvatarShufflerViewModelImpl(
        koinScope.get(),
        koinScope.get(),
        AvatarEditorAppearanceBuilderImpl(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        scope,
        finalDestination,
      ),
      koinScope.get())

  /**
   * Five collaborators are resolved positionally from koinScope, and the caller's scope goes last.
   * No module is loaded, so nothing has to be unloaded when the caller's scope ends.
   */
  fun blockedUsersViewModel(
      scope: CoroutineScope,
  ): BlockedUsersViewModel = wrapViewModel(BlockedUsersViewModelImpl(
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        scope,
      ),
      koinScope.get())

  /**
   * Returns the bare implementation without passing it through wrapViewModel, so no
   * UserActionTracker is attached here. Nine collaborators are resolved before partyId and one
   * after the callbacks, all by parameter type. onPartyTapped receives the tapped party's id, and
   * onSwipeDown takes no argument.
   */
  fun breakoutPartyBottomCardViewModel(
      partyId: PartyId,
      scope: CoroutineScope,
      onSwipeDown: () -> Unit,
      onPartyTapped: (partyId: PartyId) -> Unit,
  ): BreakoutPartyBottomCardViewModel = BreakoutPartyBottomCardViewModelImpl(
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        partyId,
        scope,
        onSwipeDown,
        onPartyTapped,
        koinScope.get(),
      )

  /**
   * Both repositories are resolved into explicitly typed locals first. The types pin what
   * koinScope.get() resolves, whatever the constructor's parameter order. clubId is nullable and
   * passed through as given, and the Choice producer goes straight to the constructor.
   */
  fun bunchUserOptionsViewModel(
      accountId: AccountId,
      clubId: ClubId?,
      resultProducer: NavigationResultProducer<BunchUserOptionsViewModel.Choice>,
  ): BunchUserOptionsViewModel {
    // The explicit type fixes the resolved definition to UserProfileRepository.
    val userProfileRepository: UserProfileRepository = koinScope.get()
    val clubsRepository: ClubsRepository = koinScope.get()
    return wrapViewModel(BunchUserOptionsViewModelImpl(
          accountId,
          clubId,
          userProfileRepository,
          clubsRepository,
          resultProducer,
        ),
        koinScope.get())
  }

  /**
   * PermissionRequiredViewModelImpl backs several permission dialogs in this class, and the cast
   * chooses which interface it is wrapped and returned as. Its second constructor argument is
   * resolved by type. In the sibling factories that argument is the
   * AppSettingsViewModel.Navigator.
   */
  fun cameraPermissionRequiredViewModel(
      resultProducer: NavigationResultProducer<Unit>,
  ): CameraPermissionRequiredViewModel =
      wrapViewModel((PermissionRequiredViewModelImpl(resultProducer, koinScope.get()) as CameraPermissionRequiredViewModel),
          koinScope.get())

  /**
   * The icon is the only screen-specific value and goes to the constructor. The coroutine scope
   * and the result producer are reachable only through vmScope.
   */
  fun changeClubIcon(
      scope: CoroutineScope,
      resultProducer: NavigationResultProducer<Unit>,
      icon: ClubIcon,
  ): ChangeClubIconViewModel {
    // Koin keys definitions by class, so the producer is found as NavigationResultProducer
    // whatever its type argument. Each scope qualified by ChangeClubIconViewModel holds one
    // coroutine scope and one producer.
    val module = module {
      scope<ChangeClubIconViewModel> {
        scoped { scope }
        scoped { resultProducer }
      }
    }
    // Loaded into the whole Koin instance, not only into koinScope, which is why the finally block
    // below must unload it again.
    koinScope.getKoin().loadModules(listOf(module))

    // A fresh id per call with the ChangeClubIconViewModel qualifier, so the scoped definitions in
    // the module apply to it.
    val vmScope = koinScope.getKoin().createScope<ChangeClubIconViewModel>()

    // Ties the Koin scope and the module to the caller's scope. If that scope is never cancelled,
    // both stay registered for as long as the Koin instance lives.
    scope.launch {
      try {
        awaitCancellation()
      } finally {
        vmScope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    return wrapViewModel(ChangeClubIconViewModelImpl(vmScope, icon),
      koinScope.get())
  }

  /**
   * focusedMapId is nullable and is the only value passed to the constructor besides vmScope. The
   * caller's scope and producer are registered in the per-call module.
   */
  fun changeHomeSpaceViewModel(
      focusedMapId: AssetId?,
      scope: CoroutineScope,
      resultProducer: NavigationResultProducer<Unit>,
  ): ChangeHomeSpaceViewModel {
    // Same two scoped entries as the club icon screen, under the ChangeHomeSpaceViewModel
    // qualifier.
    val module = module {
      scope<ChangeHomeSpaceViewModel> {
        scoped { scope }
        scoped { resultProducer }
      }
    }
    koinScope.getKoin().loadModules(listOf(module))

    val vmScope = koinScope.getKoin().createScope<ChangeHomeSpaceViewModel>()

    // Closes vmScope and unloads this module when the caller's scope is cancelled, not when the
    // screen is dismissed by other means.
    scope.launch {
      try {
        awaitCancellation()
      } finally {
        vmScope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    return wrapViewModel(ChangeHomeSpaceViewModelImpl(vmScope, focusedMapId),
      koinScope.get())
  }

  /**
   * A result-only dialog: the producer receives the view model's own Choice value, and nothing
   * else is resolved except the tracker.
   */
  fun changeOrEndGameViewModel(
      resultProducer: NavigationResultProducer<ChangeOrEndGameViewModel.Choice>,
  ): ChangeOrEndGameViewModel = wrapViewModel(ChangeOrEndGameViewModelImpl(resultProducer),
    koinScope.get())

  /**
   * The module registers only the coroutine scope, because the changelog takes no result producer.
   * The local named scope is the Koin scope, while the parameter is coroutineScope.
   */
  fun changelogViewModel(
      coroutineScope: CoroutineScope,
  ): ChangelogViewModel {
    // A single scoped entry: only the CoroutineScope can be resolved from the changelog's scope
    // through this module.
    val module = module {
      scope<ChangelogViewModel> {
        scoped { coroutineScope }
      }
    }
    koinScope.getKoin().loadModules(listOf(module))

    val scope = koinScope.getKoin().createScope<ChangelogViewModel>()

    // Runs in the caller's coroutineScope, not in the Koin scope that shares the name scope.
    coroutineScope.launch {
      try {
        awaitCancellation()
      } finally {
        scope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    return wrapViewModel(ChangelogViewModelImpl(scope),
      koinScope.get())
  }

  /**
   * Builds one implementation for every kind of chat and returns it under the interface that
   * matches the chat id. The constructor receives koinScope itself, the chat id and nine
   * collaborators resolved positionally. It also receives a ChatTrackerImpl made for this chat,
   * the coroutine scope, the producer and one more resolved collaborator.
   */
  fun chat(
      chatId: ChatId,
      resultProducer: NavigationResultProducer<Unit>,
      coroutineScope: CoroutineScope,
  ): ChatViewModel {
    // ChatTrackerImpl is built here rather than resolved, so it carries this chat's id and runs in
    // the same coroutine scope as the view model. Six of its arguments are resolved by type from
    // koinScope.
    val impl =
        ChatViewModelImpl(
            koinScope,
            chatId,
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            ChatTrackerImpl(
                chatId,
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                coroutineScope,
            ),
            coroutineScope,
            resultProducer,
            koinScope.get(),
        )

    // There is no else branch: the when is an expression, so the compiler requires it to cover
    // every ChatId subtype, and adding a subtype fails to compile until a branch is added. Each
    // cast chooses the interface wrapViewModel wraps the same object as. For example, a
    // ChatId.Group id yields a GroupChatViewModel.
    return when (chatId) {
      is ChatId.Direct -> wrapViewModel((impl as DirectChatViewModel), koinScope.get())
      is ChatId.Group -> wrapViewModel((impl as GroupChatViewModel), koinScope.get())
      is ChatId.Club -> wrapViewModel((impl as ClubChatViewModel), koinScope.get())
    }
  }

    /**
     * Only the Boolean producer goes into the dialog. No coroutine scope or Koin scope is created
     * for it.
     */
    fun confirmClearChatHistory(
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmClearChatHistoryViewModel {
        return wrapViewModel(
            ConfirmClearChatHistoryViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    /**
     * The implementation names its parameter navigationResultProducer, so the caller's producer is
     * passed under that name. internalOptionsViewModel resolves a
     * ConfirmDisableDeveloperModeViewModel.Navigator for this dialog.
     */
    fun confirmDisableDeveloperOptionsViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmDisableDeveloperModeViewModel {
        return wrapViewModel(
            ConfirmDisableDeveloperModeViewModelImpl(
                navigationResultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    /**
     * @param openGroupCreation Whether we should navigate to the group creation screen when the chat list is first created.
     */
    fun chatList(openGroupCreation: Boolean, scope: CoroutineScope): ChatListViewModel {
        // provideViewModel opens a Koin scope qualified by ChatListViewModel, loads
        // ChatListViewModelDefinition into it with no producer, and passes that scope to the build
        // lambda as chatListScope. openGroupCreation goes straight to the constructor.
        return wrapViewModel(
            provideViewModel<ChatListViewModel>(scope, ChatListViewModelDefinition(scope, null)) { chatListScope ->
                ChatListViewModelImpl(
                    openGroupCreation = openGroupCreation,
                    scope = chatListScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * Uses the inline provideViewModel helper. The definition function receives the caller's scope
     * and producer, and the build lambda receives the resulting Koin scope together with the club
     * id captured from the arguments.
     */
    fun clubDetails(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        clubId: ClubId,
    ): ClubDetailsViewModel {
        // The type argument fixes both the scope's qualifier and the build lambda's result type,
        // so it must be the interface that the definition function declares its scope for.
        return wrapViewModel(
            provideViewModel<ClubDetailsViewModel>(scope, ClubDetailsViewModelDefinition(scope, resultProducer)) { clubDetailsScope ->
                ClubDetailsViewModelImpl(
                    scope = clubDetailsScope,
                    clubId = clubId,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * Takes no screen argument: the implementation gets only its Koin scope, so the Unit producer
     * is available to it only through that scope.
     */
    fun clubInviteExpired(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubInviteExpiredViewModel {
        return wrapViewModel(
            provideViewModel<ClubInviteExpiredViewModel>(scope, ClubInviteExpiredViewModelDefinition(scope, resultProducer)) { clubInviteExpiredScope ->
                ClubInviteExpiredViewModelImpl(
                    scope = clubInviteExpiredScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * The definition function is ClubNotFoundViewModelModule, while the scope is qualified by
     * ClubNotFoundErrorViewModel, the type argument. The module's scoped definitions have to be
     * declared under that same qualifier to be found from this scope.
     */
    fun clubNotFound(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubNotFoundErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubNotFoundErrorViewModel>(scope, ClubNotFoundViewModelModule(scope, resultProducer)) { clubNotFoundScope ->
                ClubNotFoundErrorViewModelImpl(
                    scope = clubNotFoundScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * Same route as the other club errors: the Unit producer and the caller's scope are registered
     * through the definition function, and the implementation receives only the scope opened for
     * it.
     */
    fun clubMembershipRequiredErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubMembershipRequiredErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubMembershipRequiredErrorViewModel>(scope, ClubMembershipRequiredErrorViewModelDefinition(scope, resultProducer)) { clubMembershipRequiredErrorScope ->
                ClubMembershipRequiredErrorViewModelImpl(
                    scope = clubMembershipRequiredErrorScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * First of the two delete-account confirmations. myAccountViewModel resolves navigators both
     * for this dialog and for secondConfirmDeleteAccountViewModel. The Boolean producer is placed
     * only in the Koin scope.
     */
    fun confirmDeleteAccountViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmDeleteAccountViewModel {
        return wrapViewModel(
            provideViewModel<ConfirmDeleteAccountViewModel>(scope, ConfirmDeleteAccountViewModelModule(scope, resultProducer)) { confirmDeleteAccountScope ->
                ConfirmDeleteAccountViewModelImpl(
                    scope = confirmDeleteAccountScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * notificationsViewModel resolves a ClubFullErrorViewModel.Navigator for this dialog. The
     * dialog itself takes only its Koin scope.
     */
    fun clubFullErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubFullErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubFullErrorViewModel>(scope, ClubFullErrorViewModelDefinition(scope, resultProducer)) { clubFullErrorScope ->
                ClubFullErrorViewModelImpl(
                    scope = clubFullErrorScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * The Unit producer is registered through ClubSpaceFullErrorViewModelModule. The scope's
     * lifetime follows the coroutine that createViewModelScope launches in the caller's scope.
     */
    fun clubSpaceFullErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClubSpaceFullErrorViewModel {
        return wrapViewModel(
            provideViewModel<ClubSpaceFullErrorViewModel>(scope, ClubSpaceFullErrorViewModelModule(scope, resultProducer)) { clubSpaceFullErrorScope ->
                ClubSpaceFullErrorViewModelImpl(
                    scope = clubSpaceFullErrorScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * Passes koinScope itself as the view model's scope instead of opening a per-call one. Nothing
     * is loaded, so nothing needs unloading, and the producer and club id go straight to the
     * constructor.
     */
    fun clubOptionsViewModel(
        clubId: ClubId,
        resultProducer: NavigationResultProducer<ClubOptionsViewModel.Choice>,
    ): ClubOptionsViewModel =
        wrapViewModel(
            ClubOptionsViewModelImpl(
                scope = koinScope,
                resultProducer = resultProducer,
                clubId = clubId,
            ),
            koinScope.get(),
        )

    /**
     * An option sheet with no scope of its own; the Choice it produces reaches the caller through
     * the producer.
     */
    fun clubChatSettings(
        resultProducer: NavigationResultProducer<ClubChatSettingsViewModel.Choice>,
    ): ClubChatSettingsViewModel {
        return wrapViewModel(
            ClubChatSettingsViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    /**
     * Same shape as clubChatSettings, with a ChatUserSettingsViewModel.Choice producer.
     */
    fun chatUserSettings(
        resultProducer: NavigationResultProducer<ChatUserSettingsViewModel.Choice>,
    ): ChatUserSettingsViewModel {
        return wrapViewModel(
            ChatUserSettingsViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )
    }

    /**
     * A Boolean dialog built from the producer alone.
     */
    fun confirmBlockViewModel(resultProducer: NavigationResultProducer<Boolean>): ConfirmBlockViewModel =
        wrapViewModel(
            ConfirmBlockViewModelImpl(
                resultProducer = resultProducer,
            ),
            koinScope.get(),
        )

    /**
     * rewardId is captured by the build lambda, and the Koin scope holds the caller's coroutine
     * scope and the Unit producer.
     */
    fun claimableReward(
        rewardId: RewardId,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClaimableRewardViewModel {
        return wrapViewModel(
            provideViewModel<ClaimableRewardViewModel>(scope, ClaimableRewardViewModelDefinition(scope, resultProducer)) { claimableRewardScope ->
                ClaimableRewardViewModelImpl(
                    rewardId = rewardId,
                    scope = claimableRewardScope,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * Takes the RewardPrize itself rather than an id. The prize is captured for the constructor
     * alongside the Koin scope.
     */
    fun claimedReward(
        rewardPrize: RewardPrize,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClaimedRewardViewModel {
        return wrapViewModel(
            provideViewModel<ClaimedRewardViewModel>(scope, ClaimedRewardViewModelDefinition(scope, resultProducer)) { claimedRewardScope ->
                ClaimedRewardViewModelImpl(
                    scope = claimedRewardScope,
                    rewardPrize = rewardPrize,
                )
            },
            koinScope.get(),
        )
    }

    /**
     * Trailing-lambda form of provideViewModel: it is the Koin scope created for
     * ConfirmResetSpaceCustomizationsViewModel, and it is the implementation's only argument.
     */
    fun confirmResetSpaceCustomizations(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmResetSpaceCustomizationsViewModel =
        wrapViewModel(provideViewModel<ConfirmResetSpaceCustomizationsViewModel>(scope, ConfirmResetSpaceCustomizationsModule(scope, resultProducer)) {
            ConfirmResetSpaceCustomizationsViewModelImpl(it)
        }, koinScope.get())

    /**
     * Same as the reset dialog, with ConfirmDiscardCustomizationsScopeModule supplying the scope's
     * definitions.
     */
    fun confirmDiscardCustomizations(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmDiscardCustomizationsViewModel =
        wrapViewModel(provideViewModel<ConfirmDiscardCustomizationsViewModel>(scope, ConfirmDiscardCustomizationsScopeModule(scope, resultProducer)) {
            ConfirmDiscardCustomizationsViewModelImpl(it)
        }, koinScope.get())

    /**
     * Built from the producer alone. Unlike the customisation confirmations above, it gets no Koin
     * scope and no coroutine scope.
     */
    fun confirmLeaveSpaceExperienceViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveSpaceExperienceViewModel = wrapViewModel(ConfirmLeaveSpaceExperienceViewModelImpl(resultProducer), koinScope.get())


    /**
     * A Boolean confirmation with no caller scope. contextualHomeViewModel resolves a navigator
     * for it as confirmKickEveryoneNavigator.
     */
    fun confirmKickEveryoneFromHomeViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmKickEveryoneFromHomeViewModel = wrapViewModel(ConfirmKickEveryoneFromHomeViewModelImpl(resultProducer), koinScope.get())

    /**
     * The single-user counterpart of the previous dialog, resolved by contextualHomeViewModel as
     * confirmKickIndividualNavigator.
     */
    fun confirmKickIndividualFromHomeViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmKickIndividualFromHomeViewModel = wrapViewModel(ConfirmKickIndividualFromHomeViewModelImpl(resultProducer), koinScope.get())

    /**
     * The Boolean producer is placed in the dialog's Koin scope by
     * ConfirmLogoutViewModelScopeModule, and the implementation receives only that scope.
     */
    fun confirmLogoutViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmLogoutViewModel = wrapViewModel(provideViewModel<ConfirmLogoutViewModel>(scope, ConfirmLogoutViewModelScopeModule(scope, resultProducer)) {
        ConfirmLogoutViewModelImpl(it)
    }, koinScope.get())

    /**
     * Producer-only confirmation with no Koin scope.
     */
    fun confirmLeaveViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveViewModel = wrapViewModel(ConfirmLeaveViewModelImpl(resultProducer), koinScope.get())

    /**
     * Same as confirmLogoutViewModel, with ConfirmReturnToHomeModule defining the scope's
     * contents.
     */
    fun confirmReturnToHome(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmReturnToHomeViewModel = wrapViewModel(provideViewModel<ConfirmReturnToHomeViewModel>(scope, ConfirmReturnToHomeModule(scope, resultProducer)) {
        ConfirmReturnToHomeViewModelImpl(it)
    }, koinScope.get())

    /**
     * The parameters come in the order scope then producer, but both are forwarded to the
     * definition function in its own order.
     */
    fun confirmStopWatchingYouTube(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmStopWatchingYouTubeViewModel = wrapViewModel(provideViewModel<ConfirmStopWatchingYouTubeViewModel>(scope, ConfirmStopWatchingYouTubeModule(scope, resultProducer)) {
        ConfirmStopWatchingYouTubeViewModelImpl(it)
    }, koinScope.get())

    /**
     * Producer-only confirmation; no coroutine scope is needed.
     */
    fun confirmRemoveGroupMember(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmRemoveGroupMemberViewModel = wrapViewModel(ConfirmRemoveGroupMemberViewModelImpl(resultProducer), koinScope.get())

    /**
     * Producer-only confirmation for leaving a chat.
     */
    fun confirmLeaveChat(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveChatViewModel = wrapViewModel(ConfirmLeaveChatViewModelImpl(resultProducer), koinScope.get())

    /**
     * Producer-only confirmation; the Boolean goes back to the caller.
     */
    fun confirmReportViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmReportViewModel = wrapViewModel(ConfirmReportViewModelImpl(resultProducer), koinScope.get())

    /**
     * Producer-only confirmation resolved by user profiles as confirmUnfriendNavigator.
     */
    fun confirmUnfriendViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmUnfriendViewModel = wrapViewModel(ConfirmUnfriendViewModelImpl(resultProducer), koinScope.get())

    /**
     * Scope-based confirmation, with the producer registered through
     * ConfirmRemoveClubMemberScopeModule.
     */
    fun confirmRemoveClubMember(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmRemoveClubMemberViewModel = wrapViewModel(provideViewModel<ConfirmRemoveClubMemberViewModel>(scope, ConfirmRemoveClubMemberScopeModule(scope, resultProducer)) {
        ConfirmRemoveClubMemberViewModelImpl(it)
    }, koinScope.get())

    /**
     * Scope-based confirmation, with the producer registered through ConfirmLeaveClubScopeModule.
     */
    fun confirmLeaveClub(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveClubViewModel = wrapViewModel(provideViewModel<ConfirmLeaveClubViewModel>(scope, ConfirmLeaveClubScopeModule(scope, resultProducer)) {
        ConfirmLeaveClubViewModelImpl(it)
    }, koinScope.get())

    /**
     * phoneNumber is a plain String here, captured for the constructor. The Boolean producer lives
     * only in the Koin scope.
     */
    fun contactsMatchingConfirmCode(
        phoneNumber: String,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ContactsMatchingConfirmCodeViewModel = wrapViewModel(provideViewModel<ContactsMatchingConfirmCodeViewModel>(scope, ContactsMatchingConfirmCodeModule(scope, resultProducer)) {
        ContactsMatchingConfirmCodeViewModelImpl(it, phoneNumber)
    }, koinScope.get())

    /**
     * The producer's type is String, so the value sent back to the caller is text rather than a
     * PhoneNumber.
     */
    fun contactsMatchingPhoneNumber(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ContactsMatchingPhoneNumberViewModel {
        // Written out inline rather than through a definition function, with the same two scoped
        // entries under the ContactsMatchingPhoneNumberViewModel qualifier.
        val module = module {
            scope<ContactsMatchingPhoneNumberViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        // A fresh scope per call; both of its definitions come from the module loaded just above.
        val childScope = koinScope.getKoin().createScope<ContactsMatchingPhoneNumberViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The tracker is passed by name, which pins wrapViewModel's second parameter explicitly.
        return wrapViewModel(ContactsMatchingPhoneNumberViewModelImpl(childScope),
            userActionTracker = koinScope.get())
    }

    /**
     * run with a type argument makes the shared PermissionRequiredViewModelImpl typed as
     * ContactsPermissionRequiredViewModel, the same effect the cast has in
     * cameraPermissionRequiredViewModel.
     */
    fun contactsPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): ContactsPermissionRequiredViewModel = wrapViewModel(run<ContactsPermissionRequiredViewModel> { PermissionRequiredViewModelImpl(
        resultProducer = resultProducer,
        appSettingsNavigator = koinScope.get(),
    ) }, userActionTracker = koinScope.get())

    /**
     * Builds the home screen with every collaborator resolved by name from koinScope. The
     * navigators it uses, such as those for kicking users, customising the home or opening user
     * options, come from koinScope's definitions, not from a per-call module.
     */
    fun contextualHomeViewModel(scope: CoroutineScope): ContextualHomeViewModel =
        wrapViewModel(ContextualHomeViewModelImpl(
            spaceRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            accountRepository = koinScope.get(),
            userProfileRepository = koinScope.get(),
            gamesRepository = koinScope.get(),
            friendsRepository = koinScope.get(),
            deepLinkRepository = koinScope.get(),
            clipboardRepository = koinScope.get(),
            chatRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            timestampProvider = koinScope.get(),
            hapticFeedbackProducer = koinScope.get(),
            spaceInstanceJoiner = koinScope.get(),
            shareSheetSpaceLinkNavigator = koinScope.get(),
            userProfileNavigator = koinScope.get(),
            partyModalNavigator = koinScope.get(),
            chatNavigator = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            exploreNavigator = koinScope.get(),
            bunchUserOptionsNavigator = koinScope.get(),
            confirmKickEveryoneNavigator = koinScope.get(),
            confirmKickIndividualNavigator = koinScope.get(),
            homeCustomizationNavigator = koinScope.get(),
            userPresenceHelper = koinScope.get(),
            joinActionTypeHelper = koinScope.get(),
            featureFlags = koinScope.get(),
            scope = scope,
            waveViewModelHelper = koinScope.get(),
        ), userActionTracker = koinScope.get())

    /**
     * Takes no club id: the implementation receives only its child scope.
     */
    fun createClub(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): CreateClubViewModel {
        // The producer is Unit-typed, so it can only signal that the create-club flow ended.
        val module = module {
            scope<CreateClubViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        // A fresh child scope per call, qualified by CreateClubViewModel.
        val childScope = koinScope.getKoin().createScope<CreateClubViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(CreateClubViewModelImpl(childScope), userActionTracker = koinScope.get())
    }

    /**
     * The Boolean producer is resolved through childScope; the implementation receives nothing
     * else.
     */
    fun createClubRetryError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): CreateClubRetryErrorViewModel {
        val module = module {
            scope<CreateClubRetryErrorViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        // A separate scope from the create-club screen's own scope, even when both are open at
        // once.
        val childScope = koinScope.getKoin().createScope<CreateClubRetryErrorViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(CreateClubRetryErrorViewModelImpl(childScope),
            userActionTracker = koinScope.get())
    }

    /**
     * Producer-only retry dialog; no coroutine scope is passed.
     */
    fun createGroupFailedRetryErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
    ): CreateGroupChatFailedRetryErrorViewModel = wrapViewModel(CreateGroupChatFailedRetryErrorViewModelImpl(
        resultProducer = resultProducer,
    ), userActionTracker = koinScope.get())

    /**
     * editProfileViewModel and onboardingNameAgeViewModel both resolve a navigator named
     * displayNameUnsafeNavigator for this dialog.
     */
    fun displayNameUnsafeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): DisplayNameUnsafeErrorViewModel = wrapViewModel(DisplayNameUnsafeErrorViewModelImpl(
        resultProducer = resultProducer,
    ), userActionTracker = koinScope.get())

    /**
     * clubId goes to the constructor, while the producer and coroutine scope go into childScope.
     */
    fun editClub(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        clubId: ClubId,
    ): EditClubViewModel {
        val module = module {
            scope<EditClubViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val childScope = koinScope.getKoin().createScope<EditClubViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(EditClubViewModelImpl(childScope, clubId),
            userActionTracker = koinScope.get())
    }

    /**
     * Boolean retry dialog reached through its own child scope.
     */
    fun editClubRetryError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): EditClubRetryErrorViewModel {
        val module = module {
            scope<EditClubRetryErrorViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val childScope = koinScope.getKoin().createScope<EditClubRetryErrorViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(EditClubRetryErrorViewModelImpl(childScope),
            userActionTracker = koinScope.get())
    }

    /**
     * Takes ChatId.Group rather than ChatId, so the compiler accepts only group chat ids here.
     */
    fun editGroupName(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        chatId: ChatId.Group,
    ): EditGroupNameViewModel {
        val module = module {
            scope<EditGroupNameViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val childScope = koinScope.getKoin().createScope<EditGroupNameViewModel>()
        // Release the child scope and its module once the caller's scope is cancelled.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                childScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(EditGroupNameViewModelImpl(childScope, chatId),
            userActionTracker = koinScope.get())
    }

    /**
     * Direct construction with the caller's scope and producer. The explicit
     * get<UserActionTracker>() states the type that wrapViewModel's second parameter would infer
     * anyway.
     */
    fun editProfileViewModel(
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): EditProfileViewModel = wrapViewModel(EditProfileViewModelImpl(
        userProfileRepository = koinScope.get(),
        accountRepository = koinScope.get(),
        asyncExecutorProvider = koinScope.get(),
        hapticFeedbackProducer = koinScope.get(),
        usernameUnsafeNavigator = koinScope.get(),
        displayNameUnsafeNavigator = koinScope.get(),
        metricsTracker = koinScope.get(),
        scope = scope,
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())


    /**
     * module(moduleDeclaration = ...) is the same as module {
     * EnableContactsMatchingModule(...)(this) }. The producer is registered there, and the view
     * model receives only viewModelScope.
     */
    fun enableContactsMatching(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): EnableContactsMatchingViewModel {
        val module = module(moduleDeclaration = EnableContactsMatchingModule(scope, resultProducer))
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope = koinScope.getKoin().createScope<EnableContactsMatchingViewModel>()
        // Handed to provideViewModelJob from a child of the caller's scope, the same hand-off as
        // in addFriendsModalViewModel.
        scope.launch {
            provideViewModel(viewModelScope, module)
        }
        return wrapViewModel(EnableContactsMatchingViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * Takes both the AccountId and the RtcUserId for the same user, passed as accountId and
     * identifier.
     */
    fun expandedOverlayUserSettingsViewModel(
        id: AccountId,
        identifier: RtcUserId,
        resultProducer: NavigationResultProducer<ExpandedOverlayUserSettingsViewModel.Choice>,
    ): ExpandedOverlayUserSettingsViewModel = wrapViewModel(ExpandedOverlayUserSettingsViewModelImpl(
        spaceRepository = koinScope.get(),
        userProfileRepository = koinScope.get(),
        accountRepository = koinScope.get(),
        participantCoordinator = koinScope.get(),
        identifier = identifier,
        accountId = id,
        resultProducer = resultProducer,
        featureFlags = koinScope.get()
    ), koinScope.get<UserActionTracker>())


    /**
     * The same module, scope and hand-off sequence as enableContactsMatching, under the
     * ExpandedOverlayViewModel qualifier.
     */
    fun expandedOverlayViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ExpandedOverlayViewModel {
        val module = module(moduleDeclaration = ExpandedOverlayViewModelModule(scope, resultProducer))
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope = koinScope.getKoin().createScope<ExpandedOverlayViewModel>()
        scope.launch {
            provideViewModel(viewModelScope, module)
        }
        return wrapViewModel(ExpandedOverlayViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }


    /**
     * The same sequence as above, under the ExploreModuleViewModel qualifier, with a Unit
     * producer.
     */
    fun exploreModuleViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ExploreModuleViewModel {
        val module = module(moduleDeclaration = ExploreModuleViewModelModule(scope, resultProducer))
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope = koinScope.getKoin().createScope<ExploreModuleViewModel>()
        scope.launch {
            provideViewModel(viewModelScope, module)
        }
        return wrapViewModel(ExploreModuleViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * No arguments and no collaborators beyond the tracker.
     */
    fun faqViewModel(): FaqViewModel = wrapViewModel(FaqViewModelImpl(), koinScope.get<UserActionTracker>())

    /**
     * Same as faqViewModel: nothing but the tracker is resolved.
     */
    fun featureRequestViewModel(): FeatureRequestViewModel =
        wrapViewModel(FeatureRequestViewModelImpl(), koinScope.get<UserActionTracker>())

    /**
     * The producer is null because the forced-upgrade screen returns no result to its caller.
     */
    fun forceUpgradeViewModel(scope: CoroutineScope): ForceUpgradeViewModel {
        val module = module(moduleDeclaration = ForceUpgradeViewModelModule(scope, null))
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope = koinScope.getKoin().createScope<ForceUpgradeViewModel>()
        scope.launch {
            provideViewModel(viewModelScope, module)
        }
        return wrapViewModel(ForceUpgradeViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * debugInfo is nullable and is passed along with the build type resolved from koinScope.
     */
    fun genericErrorViewModel(
        debugInfo: String?,
        resultProducer: NavigationResultProducer<Unit>,
    ): GenericErrorViewModel = wrapViewModel(GenericErrorViewModelImpl(
        debugInfo = debugInfo,
        buildType = koinScope.get(),
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())


    /**
     * Producer-only choice sheet; GiveFeedbackViewModel.Choice is what the caller receives.
     */
    fun giveFeedbackViewModel(
        resultProducer: NavigationResultProducer<GiveFeedbackViewModel.Choice>,
    ): GiveFeedbackViewModel = wrapViewModel(GiveFeedbackViewModelImpl(
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())

    /**
     * The module receives null for its producer. The UserAction producer is passed straight to the
     * constructor instead, next to the group chat id.
     */
    fun groupChatDetails(
        chatId: ChatId.Group,
        resultProducer: NavigationResultProducer<GroupChatDetailsViewModel.UserAction>,
        scope: CoroutineScope,
    ): GroupChatDetailsViewModel {
        val module = module(moduleDeclaration = GroupChatDetailsModuleDefinition(scope, null))
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope = koinScope.getKoin().createScope<GroupChatDetailsViewModel>()
        scope.launch {
            provideViewModel(viewModelScope, module)
        }
        return wrapViewModel(GroupChatDetailsViewModelImpl(
            chatId = chatId,
            resultProducer = resultProducer,
            scope = viewModelScope
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * The Choice producer is registered in the module, and the implementation gets only the scope.
     */
    fun groupChatFeatureDiscovery(
        resultProducer: NavigationResultProducer<GroupChatFeatureDiscoveryViewModel.Choice>,
        scope: CoroutineScope,
    ): GroupChatFeatureDiscoveryViewModel {
        val module = module(moduleDeclaration = GroupChatFeatureDiscoveryModuleDefinition(scope, resultProducer))
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope = koinScope.getKoin().createScope<GroupChatFeatureDiscoveryViewModel>()
        scope.launch {
            provideViewModel(viewModelScope, module)
        }
        return wrapViewModel(GroupChatFeatureDiscoveryViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * The caller's GroupRole becomes currentUserRole and the member's becomes memberRole. The
     * argument name groupMemberRole differs from the constructor's memberRole, so the named
     * arguments keep the two roles from being swapped.
     */
    fun groupChatMemberSettings(
        currentUserRole: GroupRole,
        groupMemberRole: GroupRole,
        groupMemberName: String,
        resultProducer: NavigationResultProducer<GroupChatMemberSettingsViewModel.Choice>,
    ): GroupChatMemberSettingsViewModel = wrapViewModel(GroupChatMemberSettingsViewModelImpl(
        currentUserRole = currentUserRole,
        memberRole = groupMemberRole,
        groupMemberName = groupMemberName,
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())

    /**
     * Besides the producer, only the feature flags are resolved.
     */
    fun groupChatSettings(
        resultProducer: NavigationResultProducer<GroupChatSettingsViewModel.Choice>,
    ): GroupChatSettingsViewModel = wrapViewModel(GroupChatSettingsViewModelImpl(
        resultProducer = resultProducer,
        featureFlags = koinScope.get(),
    ), koinScope.get<UserActionTracker>())

    /**
     * Producer-only error dialog.
     */
    fun groupNameModerationFailedViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): GroupNameModerationFailedErrorViewModel = wrapViewModel(GroupNameModerationFailedErrorViewModelImpl(
        resultProducer = resultProducer,
    ), koinScope.get<UserActionTracker>())

    // Runs until the caller's coroutine scope ends, then closes the view model's scope and unloads its module.
    private suspend fun provideViewModelSuspend(
        scope: Scope,
        viewModelProvider: ViewModelProvider,
        module: Module,
    ) = coroutineScope { provideViewModelJob(scope, viewModelProvider, module) }

    // Keeps a per-call module and scope until the caller's coroutine scope ends (the .13/.15 form).
    private suspend fun CoroutineScope.provideViewModel(viewModelScope: Scope, module: Module) =
        provideViewModelJob(viewModelScope, this@ViewModelProvider, module)

    // Loads the view model's module, opens its scope, and builds the view model in that scope.
    private inline fun <reified T : Any> provideViewModel(
        scope: CoroutineScope,
        noinline moduleDeclaration: Module.() -> Unit,
        build: (Scope) -> T,
    ): T = build(scope.createViewModelScope(koinScope, moduleDeclaration, T::class))

    // Loads the module, opens a scope of the view model's type, and keeps both until this
    // coroutine scope ends.
    private fun CoroutineScope.createViewModelScope(
        koinScope: Scope,
        moduleDsl: Module.() -> Unit,
        clazz: KClass<*>,
    ): Scope {
        // moduleDsl arrives through the noinline parameter of the inline provideViewModel. A
        // lambda parameter of an inline function must be noinline to be stored or passed on like
        // this.
        val module = module(moduleDeclaration = moduleDsl)
        // Loads the module into the whole Koin instance before the scope exists, so the scope's
        // definitions are present when it is opened.
        koinScope.getKoin().loadModules(listOf(module))
        // Equivalent to createScope<T>(): a newly generated id and a TypeQualifier of the class
        // passed in. clazz is the view model interface, for example
        // SpacePermissionDeniedErrorViewModel::class, not the implementation.
        val viewModelScope = koinScope.getKoin().createScope(KoinPlatformTools.generateId(), TypeQualifier(clazz))
        // launch uses the receiver, the caller's CoroutineScope, so this coroutine is its child.
        // Inside it, provideViewModel resolves to the CoroutineScope extension, with the launched
        // coroutine as receiver.
        launch { provideViewModel(viewModelScope, module) }
        // Returned straight away, possibly before the launched coroutine has started, so the
        // caller builds the view model on a scope whose hand-off is only scheduled.
        return viewModelScope
    }

    /**
     * Longhand form of the per-call scope: module with createdAtStart = false, an explicit
     * createScope call and provideViewModelSuspend. The outcome is the same kind of scope, handed
     * to HomeCustomizationViewModelImpl together with the space id.
     */
    fun homeCustomization(
        resultProducer: NavigationResultProducer<Unit>,
        spaceId: SpaceId,
        scope: CoroutineScope,
    ): HomeCustomizationViewModel {
        // createdAtStart = false keeps Koin from creating the module's single definitions eagerly
        // when it is loaded. false is also the default.
        val module =
            module(
                moduleDeclaration = HomeCustomizationModuleDefinition(scope, resultProducer),
                createdAtStart = false,
            )
        koinScope.getKoin().loadModules(listOf(module))

        val customScope =
            with(koinScope.getKoin()) {
                // Inside with(koinScope.getKoin()), createScope is called on the Koin instance.
                // The generated id and the TypeQualifier match what
                // createScope<HomeCustomizationViewModel>() would produce.
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(HomeCustomizationViewModel::class),
                )
            }
        scope.launch {
            // provideViewModelSuspend wraps provideViewModelJob in coroutineScope, which suspends
            // until everything started inside it has finished. The launched coroutine therefore
            // stays active as long as that work does.
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // The caller's coroutine scope is not passed to the implementation; it reaches it, if at
        // all, only through customScope.
        return wrapViewModel(HomeCustomizationViewModelImpl(
            spaceId = spaceId,
            scope = customScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * Same longhand form as homeCustomization. The Choice producer is registered in the module,
     * and the implementation receives only the custom scope.
     */
    fun homeExitOptionsViewModel(
        resultProducer: NavigationResultProducer<HomeExitOptionsViewModel.Choice>,
        scope: CoroutineScope,
    ): HomeExitOptionsViewModel {
        val module =
            module(
                moduleDeclaration = HomeExitOptionsViewModelModule(scope, resultProducer),
                createdAtStart = false,
            )
        koinScope.getKoin().loadModules(listOf(module))

        val customScope =
            with(koinScope.getKoin()) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(HomeExitOptionsViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        return wrapViewModel(HomeExitOptionsViewModelImpl(scope = customScope),
            koinScope.get<UserActionTracker>())
    }

    /**
     * Boolean retry dialog built from the producer alone.
     */
    fun homeThemeSaveFailedRetryErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
    ): HomeThemeSaveFailedRetryErrorViewModel =
        wrapViewModel(HomeThemeSaveFailedRetryErrorViewModelImpl(resultProducer),
            koinScope.get<UserActionTracker>())

    /**
     * Has no caller scope: it resolves the CoroutineScope registered under the name
     * application-wide-coroutine-scope and uses it both in the module and for the launched
     * coroutine. The Koin scope and module opened here are therefore tied to that scope, not to
     * any screen, and each call opens another pair.
     */
    fun inAppNotificationViewModel(): InAppNotificationViewModel {
        // The string must match the name under which the scope was registered; if no definition
        // has that name, get throws at this call.
        val scope =
            koinScope.get<CoroutineScope>(
                qualifier = named("application-wide-coroutine-scope"),
            )

        // producer = null, since the notification view model returns no result.
        val module =
            module(
                moduleDeclaration = InAppNotificationViewModelModule(
                    scope,
                    producer = null,
                ),
                createdAtStart = false,
            )
        koinScope.getKoin().loadModules(listOf(module))

        val customScope =
            with(koinScope.getKoin()) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InAppNotificationViewModel::class),
                )
            }
        // Launched into the application-wide scope, so this coroutine outlives any single screen.
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }

        return wrapViewModel(InAppNotificationViewModelImpl(
            scope = customScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * scope is the unqualified CoroutineScope resolved from koinScope, as in
     * authenticatingSdkViewModel, rather than a per-screen one. Every get here names its type
     * explicitly.
     */
    fun internalOptionsViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): InternalOptionsViewModel =
        wrapViewModel(InternalOptionsViewModelImpl(
            confirmDisableDeveloperModeNavigator = koinScope.get<ConfirmDisableDeveloperModeViewModel.Navigator>(),
            settingsRepository = koinScope.get<SettingsRepository>(),
            navigationResultProducer = resultProducer,
            bunchLogger = koinScope.get<BunchLogger>(),
            scope = koinScope.get<CoroutineScope>(),
        ), koinScope.get<UserActionTracker>())

    /**
     * Unit error dialog with a per-call scope built in the longhand form.
     */
    fun invalidClubIconError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvalidClubIconErrorViewModel {
        val module =
            module(
                moduleDeclaration = InvalidClubIconErrorViewModelModule(scope, resultProducer),
                createdAtStart = false,
            )
        koinScope.getKoin().loadModules(listOf(module))

        val customScope =
            with(koinScope.getKoin()) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InvalidClubIconErrorViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        return wrapViewModel(InvalidClubIconErrorViewModelImpl(scope = customScope),
            koinScope.get<UserActionTracker>())
    }

    /**
     * Same longhand form, under the InvalidClubInfoErrorViewModel qualifier.
     */
    fun invalidClubInfoError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvalidClubInfoErrorViewModel {
        val module =
            module(
                moduleDeclaration = InvalidClubInfoErrorViewModelModule(scope, resultProducer),
                createdAtStart = false,
            )
        koinScope.getKoin().loadModules(listOf(module))

        val customScope =
            with(koinScope.getKoin()) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InvalidClubInfoErrorViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        return wrapViewModel(InvalidClubInfoErrorViewModelImpl(scope = customScope),
            koinScope.get<UserActionTracker>())
    }

    /**
     * Same longhand form; its module function is InvalidPhoneVerificationCodeErrorViewModelModule.
     */
    fun invalidPhoneVerificationCodeError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvalidPhoneVerificationCodeErrorViewModel {
        val module =
            module(
                moduleDeclaration = InvalidPhoneVerificationCodeErrorViewModelModule(
                    scope,
                    resultProducer,
                ),
                createdAtStart = false,
            )
        koinScope.getKoin().loadModules(listOf(module))

        val customScope =
            with(koinScope.getKoin()) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InvalidPhoneVerificationCodeErrorViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        return wrapViewModel(InvalidPhoneVerificationCodeErrorViewModelImpl(scope = customScope),
            koinScope.get<UserActionTracker>())
    }

    /**
     * invitationType, the view model's own InvitationType, is the only argument besides the
     * producer.
     */
    fun invitationExpiredErrorViewModel(
        invitationType: InvitationExpiredErrorViewModel.InvitationType,
        resultProducer: NavigationResultProducer<Unit>,
    ): InvitationExpiredErrorViewModel =
        wrapViewModel(InvitationExpiredErrorViewModelImpl(invitationType, resultProducer),
            koinScope.get<UserActionTracker>())

    /**
     * producer = null, because the screen returns no result, and clubId goes to the constructor.
     */
    fun inviteClubMembers(
        scope: CoroutineScope,
        clubId: ClubId,
    ): InviteClubMembersViewModel {
        val module =
            module(
                moduleDeclaration = InviteClubMembersViewModelModule(
                    scope,
                    producer = null,
                ),
                createdAtStart = false,
            )
        koinScope.getKoin().loadModules(listOf(module))

        val customScope =
            with(koinScope.getKoin()) {
                createScope(
                    KoinPlatformTools.generateId(),
                    qualifier = TypeQualifier(InviteClubMembersViewModel::class),
                )
            }
        scope.launch {
            provideViewModelSuspend(
                scope = customScope,
                viewModelProvider = this@ViewModelProvider,
                module = module,
            )
        }
        // Unlike the other scoped view models, this one receives both the caller's coroutine scope
        // and the custom scope.
        return wrapViewModel(InviteClubMembersViewModelImpl(
            clubId = clubId,
            coroutineScope = scope,
            scope = customScope,
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * Direct construction, with explicit get types on most arguments; chatRepository and
     * clubsRepository infer theirs from the parameter. No module is loaded, so cancelling scope
     * leaves nothing registered.
     */
    fun inviteFriendsModalViewModel(
        scope: CoroutineScope,
    ): InviteFriendsModalViewModel =
        wrapViewModel(InviteFriendsModalViewModelImpl(
            partyRepository = koinScope.get<PartyRepository>(),
            spaceRepository = koinScope.get<SpaceRepository>(),
            gamesRepository = koinScope.get<GamesRepository>(),
            friendsRepository = koinScope.get<FriendsRepository>(),
            userProfileRepository = koinScope.get<UserProfileRepository>(),
            deepLinkRepository = koinScope.get<DeepLinkRepository>(),
            chatRepository = koinScope.get(),
            clubsRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
            userProfileNavigator = koinScope.get<UserProfileViewModel.Navigator>(),
            shareSheetSpaceLinkNavigator = koinScope.get<ShareSheetSpaceLinkViewModel.Navigator>(),
            addFriendsNavigator = koinScope.get<AddFriendsModalViewModel.Navigator>(),
            clipboardRepository = koinScope.get<ClipboardRepository>(),
            timestampProvider = koinScope.get<TimestampProvider>(),
            userPresenceHelper = koinScope.get<UserPresenceHelper>(),
            asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
            scope = scope,
            waveViewModelHelper = koinScope.get<WaveViewModelHelper>(),
        ), koinScope.get<UserActionTracker>())

    /**
     * Definition-function form with a null producer. The implementation receives only childScope.
     */
    fun loadingScreen(scope: CoroutineScope): LoadingScreenViewModel {
        val module = module { LoadingScreenModule(scope, null)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<LoadingScreenViewModel>()
        scope.launch {
            provideViewModel(childScope, module)
        }
        return wrapViewModel(LoadingScreenViewModelImpl(childScope), koinScope.get<UserActionTracker>(),)
    }

    /**
     * Shares PermissionRequiredViewModelImpl and its two positional arguments, the producer and
     * the app-settings navigator, with the other permission dialogs.
     */
    fun micAndCameraPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): MicAndCameraPermissionRequiredViewModel = wrapViewModel(run<MicAndCameraPermissionRequiredViewModel> { PermissionRequiredViewModelImpl(
        resultProducer,
        koinScope.get<AppSettingsViewModel.Navigator>(),
    ) }, koinScope.get<UserActionTracker>(),)

    /**
     * Same implementation, typed as NotificationPermissionRequiredViewModel by run's type
     * argument.
     */
    fun notificationPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): NotificationPermissionRequiredViewModel = wrapViewModel(run<NotificationPermissionRequiredViewModel> { PermissionRequiredViewModelImpl(
        resultProducer,
        koinScope.get<AppSettingsViewModel.Navigator>(),
    ) }, koinScope.get<UserActionTracker>(),)

    /**
     * Same implementation, typed as MicrophonePermissionRequiredViewModel.
     */
    fun microphonePermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): MicrophonePermissionRequiredViewModel = wrapViewModel(run<MicrophonePermissionRequiredViewModel> { PermissionRequiredViewModelImpl(
        resultProducer,
        koinScope.get<AppSettingsViewModel.Navigator>(),
    ) }, koinScope.get<UserActionTracker>(),)

    /**
     * Producer-only dialog with no scope.
     */
    fun missedPartyDialogViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): MissedPartyDialogViewModel = wrapViewModel(MissedPartyDialogViewModelImpl(resultProducer),
        koinScope.get<UserActionTracker>())

    /**
     * The Unit producer goes into the module, and the implementation receives childScope.
     */
    fun maxClubsCreatedError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): MaxClubsCreatedErrorViewModel {
        val module = module { MaxClubsCreatedErrorModule(scope, resultProducer)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<MaxClubsCreatedErrorViewModel>()
        scope.launch {
            provideViewModel(childScope, module)
        }
        return wrapViewModel(MaxClubsCreatedErrorViewModelImpl(childScope), koinScope.get<UserActionTracker>(),)
    }

    /**
     * onboardingStartViewModel resolves a navigator named onboardingAuthErrorNavigator for this
     * dialog.
     */
    fun onboardingAuthErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingAuthErrorViewModel = wrapViewModel(OnboardingAuthErrorViewModelImpl(resultProducer),
        koinScope.get<UserActionTracker>())

    /**
     * clubInvitationToken is nullable. The club id, inviter, token and child scope are passed
     * positionally, and the Boolean producer lives only in childScope. notificationsViewModel
     * resolves an InvitedToClubViewModel.Navigator for this screen.
     */
    fun invitedToClub(
        scope: CoroutineScope,
        clubId: ClubId,
        inviter: AccountId,
        clubInvitationToken: ClubInvitationToken?,
        resultProducer: NavigationResultProducer<Boolean>,
    ): InvitedToClubViewModel {
        val module = module { InvitedToClubViewModelModule(scope, resultProducer)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<InvitedToClubViewModel>()
        scope.launch {
            provideViewModel(childScope, module)
        }
        return wrapViewModel(InvitedToClubViewModelImpl(
            clubId,
            inviter,
            clubInvitationToken,
            childScope,
        ), koinScope.get<UserActionTracker>(),)
    }

    /**
     * Both collaborators are resolved into typed locals before construction; no coroutine scope is
     * passed.
     */
    fun maintenanceViewModel(): MaintenanceViewModel {
        val asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>()
        val navigationCoordinator = koinScope.get<UnityNavigationCoordinator>()

        return wrapViewModel(MaintenanceViewModelImpl(
            unityNavigationCoordinator = navigationCoordinator,
            asyncExecutorProvider = asyncExecutorProvider,
        ), koinScope.get<UserActionTracker>(),)
    }

    /**
     * Definition-function form with the Unit producer; the implementation receives only
     * childScope.
     */
    fun matchedFriends(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): MatchedFriendsViewModel {
        val module = module { MatchedFriendsModule(scope, resultProducer)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<MatchedFriendsViewModel>()
        scope.launch {
            provideViewModel(childScope, module)
        }
        return wrapViewModel(MatchedFriendsViewModelImpl(childScope), koinScope.get<UserActionTracker>(),)
    }

    /**
     * Resolves five collaborators into typed locals, including navigators for blocked users and
     * for both delete-account confirmations, and then passes them positionally. The caller's scope
     * is used directly, with no module.
     */
    fun myAccountViewModel(
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): MyAccountViewModel {
        val accountRepository = koinScope.get<AccountRepository>()
        val asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>()
        val blockedUsersViewModelNavigator = koinScope.get<BlockedUsersViewModel.Navigator>()
        val confirmDeleteAccountViewModelNavigator = koinScope.get<ConfirmDeleteAccountViewModel.Navigator>()
        val secondConfirmDeleteAccountNavigator = koinScope.get<SecondConfirmDeleteAccountViewModel.Navigator>()

        return wrapViewModel(MyAccountViewModelImpl(
            resultProducer,
            accountRepository,
            blockedUsersViewModelNavigator,
            confirmDeleteAccountViewModelNavigator,
            secondConfirmDeleteAccountNavigator,
            scope,
            asyncExecutorProvider,
        ), koinScope.get<UserActionTracker>(),)
    }

    /**
     * null producer; the party module reports nothing back to a caller.
     */
    fun myPartyViewModel(
        scope: CoroutineScope,
    ): MyPartyModuleViewModel {
        val module = module { MyPartyModule(scope, null)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val childScope = koinScope.getKoin().createScope<MyPartyModuleViewModel>()
        scope.launch {
            provideViewModel(childScope, module)
        }
        return wrapViewModel(MyPartyModuleViewModelImpl(childScope), koinScope.get<UserActionTracker>(),)
    }

    /**
     * Direct construction with explicit types. The navigators it resolves include those for the
     * changelog, invitations to clubs and the club-full error.
     */
    fun notificationsViewModel(
        scope: CoroutineScope,
    ): NotificationsModuleViewModel {
        return wrapViewModel(NotificationsModuleViewModelImpl(
            sessionRepository = koinScope.get<SessionRepository>(),
            friendsRepository = koinScope.get<FriendsRepository>(),
            userProfileRepository = koinScope.get<UserProfileRepository>(),
            changelogRepository = koinScope.get<ChangelogRepository>(),
            profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
            addFriendsModalNavigator = koinScope.get<AddFriendsModalViewModel.Navigator>(),
            userProfileNavigator = koinScope.get<UserProfileViewModel.Navigator>(),
            changelogNavigator = koinScope.get<ChangelogViewModel.Navigator>(),
            scope = scope,
            asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
            hapticFeedbackProducer = koinScope.get<HapticFeedbackProducer>(),
            clubsRepository = koinScope.get<ClubsRepository>(),
            invitedToClubNavigator = koinScope.get<InvitedToClubViewModel.Navigator>(),
            clubFullErrorNavigator = koinScope.get<ClubFullErrorViewModel.Navigator>(),
            inAppNotificationHandler = koinScope.get<InAppNotificationHandler>(),
        ), koinScope.get<UserActionTracker>())
    }

    /**
     * public is Kotlin's default visibility, so the modifier changes nothing. The build lambda is
     * passed by name. source and loginMethods are captured, and the LoginMethodType producer is
     * registered in the scope.
     */
    public fun onboardingAuthViewModel(
        scope: CoroutineScope,
        source: OnboardingAuthModalViewModel.Source,
        loginMethods: List<LoginMethodType>,
        resultProducer: NavigationResultProducer<LoginMethodType>
    ): OnboardingAuthModalViewModel = wrapViewModel(provideViewModel<OnboardingAuthModalViewModel>(
        scope,
        OnboardingAuthViewModelModule(scope, resultProducer),
        build = { vmScope ->
            OnboardingAuthModalViewModelImpl(
                source,
                loginMethods,
                vmScope
            )
        }
    ), koinScope.get())

    /**
     * Same shared permission implementation, typed as OnboardingCameraPermissionRequiredViewModel.
     */
    public fun onboardingCameraPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingCameraPermissionRequiredViewModel = wrapViewModel(run<OnboardingCameraPermissionRequiredViewModel> {
        PermissionRequiredViewModelImpl(
            resultProducer,
            appSettingsNavigator = koinScope.get()
        )
    }, koinScope.get())

    /**
     * finalDestination may be null. The verification id and phone number are captured for the
     * constructor, while the producer is registered in the scope.
     */
    public fun onboardingConfirmCodeViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        pinCodeVerificationId: PinCodeVerificationId,
        phoneNumber: PhoneNumber,
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingConfirmCodeViewModel = wrapViewModel(provideViewModel<OnboardingConfirmCodeViewModel>(
        scope,
        OnboardingConfirmCodeViewModelModule(scope, resultProducer),
        build = { vmScope ->
            OnboardingConfirmCodeViewModelImpl(
                scope = vmScope,
                pinCodeVerificationId = pinCodeVerificationId,
                finalDestination = finalDestination,
                onboardingType = onboardingType,
                phoneNumber = phoneNumber
            )
        }
    ), koinScope.get())

    /**
     * Producer-only error dialog; run's type argument fixes the wrapped type.
     */
    public fun onboardingInvalidPhoneErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingInvalidPhoneErrorViewModel = wrapViewModel(run<OnboardingInvalidPhoneErrorViewModel> {
        OnboardingInvalidPhoneErrorViewModelImpl(resultProducer)
    }, koinScope.get())

    /**
     * Producer-only error dialog, typed by run's type argument.
     */
    public fun onboardingInvalidPinCodeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingInvalidPinCodeErrorViewModel = wrapViewModel(run<OnboardingInvalidPinCodeErrorViewModel> {
        OnboardingInvalidPinCodeErrorViewModelImpl(resultProducer)
    }, koinScope.get())

    /**
     * The Boolean producer is the only argument.
     */
    public fun onboardingMigrationErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): OnboardingMigrationErrorViewModel = wrapViewModel(run<OnboardingMigrationErrorViewModel> {
        OnboardingMigrationErrorViewModelImpl(resultProducer)
    }, koinScope.get())

    /**
     * Direct construction; loginMethods is passed as given, and the legal config and both legal
     * navigators are resolved from koinScope.
     */
    public fun onboardingModalViewModel(
        loginMethods: List<LoginMethodType>,
        resultProducer: NavigationResultProducer<LoginMethodType>
    ): OnboardingModalViewModel = wrapViewModel(run<OnboardingModalViewModel> {
        OnboardingModalViewModelImpl(
            resultProducer = resultProducer,
            onboardingFeatureFlags = koinScope.get(),
            termsOfServiceNavigator = koinScope.get(),
            privacyPolicyNavigator = koinScope.get(),
            legalConfig = koinScope.get(),
            loginMethods = loginMethods
        )
    }, koinScope.get())

    /**
     * Direct construction with the caller's scope; prefilledProfile and thirdPartyAuthToken may
     * both be null.
     */
    public fun onboardingNameAgeViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        prefilledProfile: PrefilledProfile?,
        thirdPartyAuthToken: ThirdPartyAuthToken?
    ): OnboardingNameAgeViewModel = wrapViewModel(run<OnboardingNameAgeViewModel> {
        OnboardingNameAgeViewModelImpl(
            prefilledProfile = prefilledProfile,
            scope = scope,
            finalDestination = finalDestination,
            onboardingType = onboardingType,
            thirdPartyAuthToken = thirdPartyAuthToken,
            onboardingStartNavigator = koinScope.get(),
            onboardingUnderAgeErrorNavigator = koinScope.get(),
            avatarShufflerNavigator = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            featureDiscoveryRepository = koinScope.get(),
            videoController = koinScope.get(),
            displayNameUnsafeNavigator = koinScope.get(),
            metricsTracker = koinScope.get(),
            featureFlags = koinScope.get()
        )
    }, koinScope.get())

    /**
     * Direct construction; the caller's scope and producer go straight into the constructor with
     * no module.
     */
    public fun onboardingPhoneNumberViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingPhoneNumberViewModel = wrapViewModel(run<OnboardingPhoneNumberViewModel> {
        OnboardingPhoneNumberViewModelImpl(
            accountRepository = koinScope.get(),
            avatarRepository = koinScope.get(),
            countryRepository = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            scope = scope,
            finalDestination = finalDestination,
            onboardingType = onboardingType,
            onboardingConfirmCodeNavigator = koinScope.get(),
            onboardingNameAgeNavigator = koinScope.get(),
            countryPickerNavigator = koinScope.get(),
            onboardingInvalidPhoneErrorNavigator = koinScope.get(),
            avatarShufflerNavigator = koinScope.get(),
            accountBanNavigator = koinScope.get(),
            accountTerminationNavigator = koinScope.get(),
            destinationResolver = koinScope.get(),
            metricsTracker = koinScope.get(),
            resultProducer = resultProducer
        )
    }, koinScope.get())

    /**
     * Boolean producer only.
     */
    public fun onboardingPinCodeTimeoutErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): OnboardingPinCodeTimeoutErrorViewModel = wrapViewModel(run<OnboardingPinCodeTimeoutErrorViewModel> {
        OnboardingPinCodeTimeoutErrorViewModelImpl(resultProducer)
    }, koinScope.get())

    /**
     * Scope-based form with a null producer. A new appearance builder is created for each call, as
     * in avatarShufflerViewModel.
     */
    public fun onboardingStartShufflerViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType
    ): OnboardingStartShufflerViewModel = wrapViewModel(provideViewModel<OnboardingStartShufflerViewModel>(
        scope,
        OnboardingStartShufflerViewModelModule(scope, null),
        build = { vmScope ->
            OnboardingStartShufflerViewModelImpl(
                scope = vmScope,
                finalDestination = finalDestination,
                onboardingType = onboardingType,
                appearanceBuilder = AvatarEditorAppearanceBuilderImpl()
            )
        }
    ), koinScope.get<UserActionTracker>())

    /**
     * Direct construction with many navigators resolved from koinScope, among them one for each of
     * the five third-party login options.
     */
    fun onboardingStartViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
    ): OnboardingStartViewModel =
        wrapViewModel(OnboardingStartViewModelImpl(
            scope = scope,
            unityNavigationCoordinator = koinScope.get(),
            onboardingFeatureFlags = koinScope.get(),
            accountRepository = koinScope.get(),
            avatarRepository = koinScope.get(),
            appleLoginNavigator = koinScope.get(),
            facebookLoginNavigator = koinScope.get(),
            snapchatLoginNavigator = koinScope.get(),
            tiktokLoginNavigator = koinScope.get(),
            googleLoginNavigator = koinScope.get(),
            onboardingModalNavigator = koinScope.get(),
            onboardingNameAgeNavigator = koinScope.get(),
            onboardingPhoneNumberNavigator = koinScope.get(),
            onboardingAuthErrorNavigator = koinScope.get(),
            onboardingMigrationErrorNavigator = koinScope.get(),
            avatarShufflerNavigator = koinScope.get(),
            accountBanNavigator = koinScope.get(),
            accountTerminationNavigator = koinScope.get(),
            termsOfServiceNavigator = koinScope.get(),
            privacyPolicyNavigator = koinScope.get(),
            finalDestination = finalDestination,
            onboardingType = onboardingType,
            destinationResolver = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            legalConfig = koinScope.get(),
            thirdPartyAppsRepository = koinScope.get(),
            osContext = koinScope.get(),
            metricsTracker = koinScope.get(),
        ),
            koinScope.get())

    /**
     * Producer-only error dialog.
     */
    fun onboardingUnderAgeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingUnderAgeErrorViewModel = wrapViewModel(OnboardingUnderAgeErrorViewModelImpl(
        resultProducer = resultProducer,
    ), koinScope.get(),)

    // Each parental controls view model gets its own Koin scope and module, torn down
    // once the caller's coroutine scope is cancelled.
    fun parentalControlsConfirmDisableViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ParentalControlsConfirmDisableViewModel {
        // Registers both the coroutine scope and the Boolean producer under this dialog's
        // qualifier.
        val module = module {
            scope<ParentalControlsConfirmDisableViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsConfirmDisableViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(ParentalControlsConfirmDisableViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get(),)
    }

    /**
     * The producer's type is String, so the entered passcode text is what goes back to the caller.
     */
    fun parentalControlsEnterCurrentPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsEnterCurrentPasscodeViewModel {
        val module = module {
            scope<ParentalControlsEnterCurrentPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsEnterCurrentPasscodeViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(ParentalControlsEnterCurrentPasscodeViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get(),)
    }

    /**
     * Same String producer as the current-passcode entry, under its own qualifier.
     */
    fun parentalControlsEnterNewPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsEnterNewPasscodeViewModel {
        val module = module {
            scope<ParentalControlsEnterNewPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsEnterNewPasscodeViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(ParentalControlsEnterNewPasscodeViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get(),)
    }

    /**
     * A third String-producing passcode entry, with its own scope qualifier.
     */
    fun parentalControlsEnterPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsEnterPasscodeViewModel {
        val module = module {
            scope<ParentalControlsEnterPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsEnterPasscodeViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(ParentalControlsEnterPasscodeViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get(),)
    }

    /**
     * Boolean producer, registered only in the scope.
     */
    fun parentalControlsIncorrectPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ParentalControlsIncorrectPasscodeViewModel {
        val module = module {
            scope<ParentalControlsIncorrectPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsIncorrectPasscodeViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(ParentalControlsIncorrectPasscodeViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get(),)
    }

    /**
     * Boolean producer, registered only in the scope.
     */
    fun parentalControlsMaximumAttemptsReachedViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ParentalControlsMaximumAttemptsReachedViewModel {
        val module = module {
            scope<ParentalControlsMaximumAttemptsReachedViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsMaximumAttemptsReachedViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(ParentalControlsMaximumAttemptsReachedViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get(),)
    }

    /**
     * Unit producer: the dialog can only signal that it was closed.
     */
    fun parentalControlsUnableToSetPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ParentalControlsUnableToSetPasscodeViewModel {
        val module = module {
            scope<ParentalControlsUnableToSetPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsUnableToSetPasscodeViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        return wrapViewModel(ParentalControlsUnableToSetPasscodeViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get(),)
    }

    /**
     * Registers only the coroutine scope; the parental controls screen itself takes no producer.
     */
    fun parentalControlsViewModel(scope: CoroutineScope): ParentalControlsViewModel {
        val module = module {
            scope<ParentalControlsViewModel> {
                scoped { scope }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))

        val viewModelScope = koinScope.getKoin().createScope<ParentalControlsViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        return wrapViewModel(ParentalControlsViewModelImpl(
            scope = viewModelScope,
        ), userActionTracker = koinScope.get<UserActionTracker>())
    }

    /**
     * compareRawPasscode is passed to the implementation as given. The producer's String type
     * matches that of the passcode entry dialogs.
     */
    fun parentalControlsVerifyPasscodeViewModel(
        compareRawPasscode: String,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsVerifyPasscodeViewModel {
        val module = module {
            scope<ParentalControlsVerifyPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))

        val viewModelScope = koinScope.getKoin().createScope<ParentalControlsVerifyPasscodeViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        return wrapViewModel(ParentalControlsVerifyPasscodeViewModelImpl(
            compareRawPasscode = compareRawPasscode,
            scope = viewModelScope,
        ), koinScope.get<UserActionTracker>())
    }

    fun parentalControlsVerificationFailedViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ParentalControlsVerificationFailedViewModel {
        val module = module {
            scope<ParentalControlsVerificationFailedViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))

        val viewModelScope = koinScope.getKoin().createScope<ParentalControlsVerificationFailedViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        return wrapViewModel(ParentalControlsVerificationFailedViewModelImpl(
            scope = viewModelScope,
        ), userActionTracker = koinScope.get<UserActionTracker>())
    }

    fun permissionsModalViewModel(
        usage: PermissionsModalUsage,
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): PermissionsModalViewModel = wrapViewModel(PermissionsModalViewModelImpl(
        usage = usage,
        resultProducer = resultProducer,
        permissionsManager = koinScope.get<PermissionsManager>(),
        settingsRepository = koinScope.get<SettingsRepository>(),
        cameraPermissionRequiredNavigator = koinScope.get<CameraPermissionRequiredViewModel.Navigator>(),
        micPermissionRequiredNavigator = koinScope.get<MicrophonePermissionRequiredViewModel.Navigator>(),
        micAndCamPermissionRequiredNavigator = koinScope.get<MicAndCameraPermissionRequiredViewModel.Navigator>(),
        notificationPermissionRequiredNavigator = koinScope.get<NotificationPermissionRequiredViewModel.Navigator>(),
        contactsPermissionRequiredNavigator = koinScope.get<ContactsPermissionRequiredViewModel.Navigator>(),
        bluetoothPermissionRequiredNavigator = koinScope.get<BluetoothPermissionRequiredViewModel.Navigator>(),
        scope = scope,
        osContext = koinScope.get<OsContext>(),
        featureFlags = koinScope.get<FeatureFlags>(),
    ), userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * The producer below is created fresh on each call and is not shared with other screens.
     */
    fun partyRoomViewModel(
        scope: CoroutineScope,
    ): PartyRoomViewModel {
        // This module is unloaded once `scope` is cancelled. The party room is the root screen:
        // nothing awaits its result, so its producer drops what it is given.
        val producer = object : NavigationResultProducer<Unit> {
            override fun produce(result: Unit) = Unit
            override fun cancel() = Unit
        }
        // The no-op producer is registered where other screens register the caller's producer, so
        // the room's scope can resolve a producer like any other screen's.
        val module = module { PartyRoomViewModelDefinition(scope, producer)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val viewModelScope = koinScope.getKoin().createScope<PartyRoomViewModel>()
        // Drops the view model's Koin scope and module once the caller's scope ends.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }

        return wrapViewModel(PartyRoomViewModelImpl(
            scope = viewModelScope,
        ), userActionTracker = koinScope.get<UserActionTracker>())
    }

    /**
     * Producer-only error dialog.
     */
    fun partyFullErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): PartyFullErrorViewModel = wrapViewModel(PartyFullErrorViewModelImpl(
        resultProducer = resultProducer,
    ), userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * Besides the producer, receives the party id and three repositories resolved by explicit
     * type.
     */
    fun partyHasBlockedUsersViewModel(
        partyId: PartyId,
        resultProducer: NavigationResultProducer<Unit>,
    ): PartyHasBlockedUsersViewModel = wrapViewModel(PartyHasBlockedUsersViewModelImpl(
        partyId = partyId,
        resultProducer = resultProducer,
        partyRepository = koinScope.get<PartyRepository>(),
        blockRepository = koinScope.get<BlockRepository>(),
        userProfileRepository = koinScope.get<UserProfileRepository>(),
    ), userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * The same implementation as partyBottomCardViewModel, with onProfileTappedOverride set to
     * null and the result wrapped. accountId may be null.
     */
    fun partyModalViewModel(
        modalType: PartyModalType,
        partyId: PartyId,
        accountId: AccountId?,
        scope: CoroutineScope,
        onSwipeDown: () -> Unit,
    ): PartyModalViewModel = wrapViewModel(PartyModalViewModelImpl(
        modalType = modalType,
        partyId = partyId,
        gamesRepository = koinScope.get<GamesRepository>(),
        partyRepository = koinScope.get<PartyRepository>(),
        spaceRepository = koinScope.get<SpaceRepository>(),
        accountRepository = koinScope.get<AccountRepository>(),
        hapticFeedbackProducer = koinScope.get<HapticFeedbackProducer>(),
        spaceInstanceInviter = koinScope.get<SpaceInstanceInviter>(),
        spaceInstanceJoiner = koinScope.get<SpaceInstanceJoiner>(),
        userProfileRepository = koinScope.get<UserProfileRepository>(),
        profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
        userProfileNavigator = koinScope.get<UserProfileViewModel.Navigator>(),
        asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
        joinActionTypeHelper = koinScope.get<JoinActionTypeHelper>(),
        waveViewModelHelper = koinScope.get<WaveViewModelHelper>(),
        scope = scope,
        onSwipeDown = onSwipeDown,
        onProfileTappedOverride = null,
        accountId = accountId,
    ), userActionTracker = koinScope.get<UserActionTracker>())

    /**
     * Same constructor call as partyModalViewModel, but with the caller's onProfileTappedOverride.
     * It is returned as the bare implementation without wrapViewModel.
     */
    fun partyBottomCardViewModel(
        modalType: PartyModalType,
        partyId: PartyId,
        accountId: AccountId?,
        scope: CoroutineScope,
        onSwipeDown: () -> Unit,
        onProfileTappedOverride: (AccountId) -> Unit,
    ): PartyBottomCardViewModel = PartyModalViewModelImpl(
        modalType = modalType,
        partyId = partyId,
        gamesRepository = koinScope.get<GamesRepository>(),
        partyRepository = koinScope.get<PartyRepository>(),
        spaceRepository = koinScope.get<SpaceRepository>(),
        accountRepository = koinScope.get<AccountRepository>(),
        hapticFeedbackProducer = koinScope.get<HapticFeedbackProducer>(),
        spaceInstanceInviter = koinScope.get<SpaceInstanceInviter>(),
        spaceInstanceJoiner = koinScope.get<SpaceInstanceJoiner>(),
        userProfileRepository = koinScope.get<UserProfileRepository>(),
        profileViewModelHelper = koinScope.get<ProfileViewModelHelper>(),
        userProfileNavigator = koinScope.get<UserProfileViewModel.Navigator>(),
        asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(),
        joinActionTypeHelper = koinScope.get<JoinActionTypeHelper>(),
        waveViewModelHelper = koinScope.get<WaveViewModelHelper>(),
        scope = scope,
        onSwipeDown = onSwipeDown,
        onProfileTappedOverride = onProfileTappedOverride,
        accountId = accountId,
    )

    /**
     * The Unit producer and the caller's scope are registered inline; the implementation receives
     * only viewModelScope.
     */
    fun phoneNumberTakenError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>
    ): PhoneNumberTakenErrorViewModel {
        // The view model gets its own Koin scope, kept alive as long as the parent coroutine scope
        val viewModelModule = module {
            scope<PhoneNumberTakenErrorViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(viewModelModule))
        // A fresh scope per call, qualified by PhoneNumberTakenErrorViewModel.
        val viewModelScope = koinScope.getKoin().createScope<PhoneNumberTakenErrorViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(viewModelModule))
            }
        }
        return wrapViewModel(PhoneNumberTakenErrorViewModelImpl(viewModelScope), koinScope.get())
    }

    /**
     * Same inline module and teardown as the phone-number error, for the photobooth.
     */
    fun photoboothViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>
    ): PhotoboothViewModel {
        // The view model gets its own Koin scope, kept alive as long as the parent coroutine scope
        val viewModelModule = module {
            scope<PhotoboothViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(viewModelModule))
        val viewModelScope = koinScope.getKoin().createScope<PhotoboothViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(viewModelModule))
            }
        }
        return wrapViewModel(PhotoboothViewModelImpl(viewModelScope), koinScope.get())
    }

    /**
     * Direct construction: fourteen collaborators are resolved by name from koinScope, plus the
     * caller's scope.
     */
    fun pictureInPictureViewModel(
        scope: CoroutineScope
    ): PictureInPictureViewModel = wrapViewModel(
        PictureInPictureViewModelImpl(
            spaceRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            blockRepository = koinScope.get(),
            abTestingRepository = koinScope.get(),
            permissionsManager = koinScope.get(),
            videoController = koinScope.get(),
            participantCoordinator = koinScope.get(),
            videoSpacePartyJoiningCoordinator = koinScope.get(),
            remoteParticipantHighlightingHelper = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            osContext = koinScope.get(),
            gameLauncher = koinScope.get(),
            sdkOverlayVisibilityProvider = koinScope.get(),
            scope = scope
        ),
        koinScope.get()
    )

    /**
     * accountIds is passed as given; this factory does not check for an empty list.
     */
    fun postPartyFriendingViewModel(
        accountIds: List<AccountId>,
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope
    ): PostPartyFriendingViewModel = wrapViewModel(
        PostPartyFriendingViewModelImpl(
            asyncExecutorProvider = koinScope.get(),
            accountIds = accountIds,
            friendsRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            userProfileRepository = koinScope.get(),
            resultProducer = resultProducer,
            scope = scope
        ),
        koinScope.get()
    )

    /**
     * Producer-only dialog.
     */
    fun postReportBlockViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): PostReportBlockViewModel = wrapViewModel(
        PostReportBlockViewModelImpl(
            resultProducer = resultProducer,
        ),
        koinScope.get()
    )

    /**
     * Only the legal config is resolved.
     */
    fun privacyPolicyViewModel(): PrivacyPolicyViewModel = wrapViewModel(
        PrivacyPolicyViewModelImpl(
            legalConfig = koinScope.get()
        ),
        koinScope.get()
    )

    /**
     * ProfileV2ViewModelImpl receives the per-call scope plus four collaborators resolved from
     * koinScope. The Choice producer sits only in the scope.
     */
    fun profileModuleV2ViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<ProfileModuleV2ViewModel.Choice>
    ): ProfileModuleV2ViewModel {
        // The view model gets its own Koin scope, kept alive as long as the parent coroutine scope
        val viewModelModule = module {
            scope<ProfileModuleV2ViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(viewModelModule))
        val viewModelScope = koinScope.getKoin().createScope<ProfileModuleV2ViewModel>()
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(viewModelModule))
            }
        }
        return wrapViewModel(
            ProfileV2ViewModelImpl(
                scope = viewModelScope,
                buildType = koinScope.get(),
                appInfo = koinScope.get(),
                asyncExecutorProvider = koinScope.get(),
                profileHelper = koinScope.get()
            ),
            koinScope.get()
        )
    }

    /**
     * scope = koinScope gives the view model the provider's own Koin scope, and the caller's scope
     * is passed as coroutineScope. Nothing is loaded, so nothing has to be unloaded.
     */
    fun profileModuleViewModel(
        scope: CoroutineScope
    ): ProfileModuleViewModel = wrapViewModel(
        ProfileViewModelImpl(
            profileHelper = koinScope.get(),
            settingsRepository = koinScope.get(),
            deepLinkRepository = koinScope.get(),
            clipboardRepository = koinScope.get(),
            permissionsModalNavigator = koinScope.get(),
            internalOptionsNavigator = koinScope.get(),
            profileSettingsNavigator = koinScope.get(),
            myAccountNavigator = koinScope.get(),
            giveFeedbackNavigator = koinScope.get(),
            appStoreNavigator = koinScope.get(),
            avatarEditorNavigator = koinScope.get(),
            editProfileNavigator = koinScope.get(),
            changeHomeSpaceNavigator = koinScope.get(),
            shareFeedbackNavigator = koinScope.get(),
            reportBugNavigator = koinScope.get(),
            featureRequestNavigator = koinScope.get(),
            faqNavigator = koinScope.get(),
            shareSheetProfilePictureNavigator = koinScope.get(),
            shareSheetProfileDeepLinkNavigator = koinScope.get(),
            buildType = koinScope.get(),
            appInfo = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            coroutineScope = scope,
            scope = koinScope
        ),
        koinScope.get()
    )

    /**
     * null producer; the implementation receives only childScope.
     */
    fun profileSettingsViewModel(scope: CoroutineScope): ProfileSettingsViewModel {
        val koinModule = module {
            ProfileSettingsModule(scope, null)(this)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<ProfileSettingsViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = ProfileSettingsViewModelImpl(childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * Producer-only prompt.
     */
    fun promptEnableNotifPermissionsViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): EnableNotificationPermissionViewModel = wrapViewModel(
        viewModel = EnableNotificationPermissionViewModelImpl(resultProducer),
        userActionTracker = koinScope.get(),
    )

    /**
     * Producer-only purchase error.
     */
    fun purchaseError(resultProducer: NavigationResultProducer<Boolean>): PurchaseErrorViewModel = wrapViewModel(
        viewModel = PurchaseErrorViewModelImpl(resultProducer),
        userActionTracker = koinScope.get(),
    )

    /**
     * The second positional argument is resolved by type from koinScope, and the caller's scope
     * comes last.
     */
    fun purchasePendingApproval(
        id: ShopItemId,
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): PurchasePendingApprovalViewModel = wrapViewModel(
        viewModel = PurchasePendingApprovalViewModelImpl(id, koinScope.get(), resultProducer, scope),
        userActionTracker = koinScope.get(),
    )

    /**
     * The Boolean producer goes into the module, and the implementation receives childScope.
     */
    fun removeGroupMemberFailedRetryError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): RemoveGroupMemberRetryErrorViewModel {
        val koinModule = module { RemoveGroupMemberFailedRetryErrorModule(scope, resultProducer)(this) }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<RemoveGroupMemberRetryErrorViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = RemoveGroupMemberRetryErrorViewModelImpl(childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * Direct construction with five collaborators resolved by name.
     */
    fun reportBugViewModel(): ReportBugViewModel = wrapViewModel(
        viewModel = ReportBugViewModelImpl(
            osContext = koinScope.get(),
            deviceProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            buildType = koinScope.get(),
            appInfo = koinScope.get(),
        ),
        userActionTracker = koinScope.get(),
    )

    /**
     * The producer delivers a ReportReason to the caller.
     */
    fun reportReasonPickerViewModel(resultProducer: NavigationResultProducer<ReportReason>): ReportReasonPickerViewModel =
        wrapViewModel(
            viewModel = ReportReasonPickerViewModelImpl(resultProducer),
            userActionTracker = koinScope.get(),
        )

    /**
     * The String producer and the caller's scope are passed straight to the constructor.
     */
    fun reportReasonTextEntryViewModel(
        resultProducer: NavigationResultProducer<String>,
        scope: CoroutineScope,
    ): ReportReasonTextEntryViewModel = wrapViewModel(
        viewModel = ReportReasonTextEntryViewModelImpl(resultProducer, scope),
        userActionTracker = koinScope.get(),
    )

    /**
     * allowCancel is passed through as given, next to the Boolean producer.
     */
    fun retryErrorViewModel(
        allowCancel: Boolean,
        resultProducer: NavigationResultProducer<Boolean>,
    ): RetryErrorViewModel = wrapViewModel(
        viewModel = RetryErrorViewModelImpl(allowCancel, resultProducer),
        userActionTracker = koinScope.get(),
    )

    /**
     * Second delete-account confirmation, built in the scope-based form.
     */
    fun secondConfirmDeleteAccountViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): SecondConfirmDeleteAccountViewModel {
        val koinModule = module {
            SecondConfirmDeleteAccountViewModelModule(scope, resultProducer)(this)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<SecondConfirmDeleteAccountViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = SecondConfirmDeleteAccountViewModelImpl(childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * The producer delivers SelectActivityViewModel.Result through the child scope.
     */
    fun selectActivity(
        resultProducer: NavigationResultProducer<SelectActivityViewModel.Result>,
        scope: CoroutineScope,
    ): SelectActivityViewModel {
        val koinModule = module {
            SelectActivityViewModelModule(scope, resultProducer)(this)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<SelectActivityViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = SelectActivityViewModelImpl(childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * null producer; the settings screen receives only childScope.
     */
    fun settingsViewModel(scope: CoroutineScope): SettingsViewModel {
        val koinModule = module {
            SettingsViewModelModule(scope, null)(this)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<SettingsViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = SettingsViewModelImpl(childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * Built from the same five collaborators as reportBugViewModel.
     */
    fun shareFeedbackViewModel(): ShareFeedbackViewModel = wrapViewModel(
        viewModel = ShareFeedbackViewModelImpl(
            osContext = koinScope.get(),
            deviceProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            buildType = koinScope.get(),
            appInfo = koinScope.get(),
        ),
        userActionTracker = koinScope.get(),
    )

    /**
     * The item id is passed both to the module definition and to the constructor, so the scope's
     * definitions can use it as well.
     */
    fun shopEditorComponentPreview(id: ShopItemId, scope: CoroutineScope): ShopEditorComponentPreviewViewModel {
        val koinModule = module {
            ShopEditorComponentPreviewModule(scope, null, id)(this)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<ShopEditorComponentPreviewViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = ShopEditorComponentPreviewViewModelImpl(id, childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * The id again goes to both the module and the constructor. dismissOnPurchase goes only to the
     * constructor.
     */
    fun shopSpaceThemePreview(
        id: ShopItemId,
        dismissOnPurchase: Boolean,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ShopSpaceThemePreviewViewModel {
        val koinModule = module {
            SpaceThemePreviewModule(scope, resultProducer, id)(this)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<ShopSpaceThemePreviewViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = ShopSpaceThemePreviewViewModelImpl(id, dismissOnPurchase, childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * The Unit producer is registered in the module, and the shop receives childScope.
     */
    fun shopViewModel(resultProducer: NavigationResultProducer<Unit>, scope: CoroutineScope): ShopViewModel {
        val koinModule = module {
            ShopViewModelModule(scope, resultProducer)(this)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<ShopViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            viewModel = ShopViewModelImpl(childScope),
            userActionTracker = koinScope.get(),
        )
    }

    /**
     * Producer-only error dialog.
     */
    fun spaceFullErrorViewModel(resultProducer: NavigationResultProducer<Unit>): SpaceFullErrorViewModel =
        wrapViewModel(
            viewModel = SpaceFullErrorViewModelImpl(resultProducer),
            userActionTracker = koinScope.get(),
        )

    /**
     * Producer-only error dialog.
     */
    fun spaceNotFoundErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceNotFoundErrorViewModel = wrapViewModel(
        viewModel = SpaceNotFoundErrorViewModelImpl(resultProducer),
        userActionTracker = koinScope.get(),
    )

    /**
     * Same implementation as userProfileViewModel, with launchContext fixed to TAPPED_BUNCHIE. It
     * is returned as the bare implementation without wrapViewModel.
     */
    fun userProfileBottomCardViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        id: AccountId,
        onSwipeDown: () -> Unit,
    ): UserProfileBottomCardViewModel {
        return UserProfileViewModelImpl(
            launchContext = UserProfileLaunchContext.TAPPED_BUNCHIE,
            timestampProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            userProfileRepository = koinScope.get(),
            gamesRepository = koinScope.get(),
            friendsRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            spaceInstanceInviter = koinScope.get(),
            spaceInstanceJoiner = koinScope.get(),
            blockRepository = koinScope.get(),
            spaceRepository = koinScope.get(),
            chatRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            userPresenceHelper = koinScope.get(),
            userSafetyViewModelHelper = koinScope.get(),
            hapticFeedbackProducer = koinScope.get(),
            userProfileSettingsNavigator = koinScope.get(),
            confirmUnfriendNavigator = koinScope.get(),
            chatNavigator = koinScope.get(),
            profileModuleNavigator = koinScope.get(),
            scope = scope,
            resultProducer = resultProducer,
            id = id,
            featureFlags = koinScope.get(),
            onSwipeDown = onSwipeDown,
            asyncExecutorProvider = koinScope.get(),
            joinActionTypeHelper = koinScope.get(),
            partyStatusTracker = koinScope.get(),
            startBreakoutPartyHelper = koinScope.get(),
            muteRepository = koinScope.get(),
            waveViewModelHelper = koinScope.get(),
            abTestingRepository = koinScope.get(),
        )
    }

    /**
     * Calls createViewModelScope directly, with clazz spelled out, instead of going through the
     * inline provideViewModel; the resulting scope is the same kind.
     */
    fun spacePermissionDeniedErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): SpacePermissionDeniedErrorViewModel =
        wrapViewModel(SpacePermissionDeniedErrorViewModelImpl(
            scope = scope.createViewModelScope(
                koinScope = koinScope,
                moduleDsl = SpacePermissionDeniedErrorModule(scope, resultProducer),
                clazz = SpacePermissionDeniedErrorViewModel::class
            )
        ), koinScope.get())

    /**
     * Producer-only error dialog.
     */
    fun spaceUnityDeSyncErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceUnityDeSyncErrorViewModel = wrapViewModel(SpaceUnityDeSyncErrorViewModelImpl(
        resultProducer = resultProducer
    ), koinScope.get())

    /**
     * Producer-only error dialog.
     */
    fun spaceUnityJoiningErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceUnityJoiningErrorViewModel = wrapViewModel(SpaceUnityJoiningErrorViewModelImpl(
        resultProducer = resultProducer,
    ), koinScope.get())

    /**
     * allowCancel is passed through with the Boolean producer.
     */
    fun spaceUnityJoiningRetryErrorViewModel(
        allowCancel: Boolean,
        resultProducer: NavigationResultProducer<Boolean>,
    ): SpaceUnityJoiningRetryErrorViewModel = wrapViewModel(SpaceUnityJoiningRetryErrorViewModelImpl(
        allowCancel = allowCancel,
        resultProducer = resultProducer,
    ), koinScope.get())

    /**
     * Producer-only error dialog.
     */
    fun spaceVersionTooLowErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceVersionTooLowErrorViewModel = wrapViewModel(SpaceVersionTooLowErrorViewModelImpl(
        resultProducer = resultProducer,
    ), koinScope.get())

    /**
     * Same implementation as addGroupMembersViewModel. Its scope is qualified by
     * StartChatModalViewModel and filled by StartChatViewModelDefinition, so the producer resolved
     * inside is this call's.
     */
    fun startChatViewModel(
        preselectedUserIds: List<AccountId>,
        excludedUserIds: List<AccountId>,
        resultProducer: NavigationResultProducer<List<AccountId>>,
        scope: CoroutineScope,
    ): StartChatModalViewModel = wrapViewModel(run<StartChatModalViewModel> { SelectFriendsModalViewModelImpl(
        preselectedUserIds = preselectedUserIds,
        excludedUserIds = excludedUserIds,
        scope = scope.createViewModelScope(
            moduleDsl = StartChatViewModelDefinition(scope, resultProducer),
            koinScope = koinScope,
            clazz = StartChatModalViewModel::class
        )
    ) }, koinScope.get())

    /**
     * Only the legal config is resolved.
     */
    fun termsOfServiceViewModel(): TermsOfServiceViewModel =
        wrapViewModel(TermsOfServiceViewModelImpl(legalConfig = koinScope.get()), koinScope.get())

    /**
     * source goes to the constructor, and the Boolean producer goes into the scope built by
     * createViewModelScope.
     */
    fun tokenShop(
        resultProducer: NavigationResultProducer<Boolean>,
        source: TokenShopViewModel.Source,
        scope: CoroutineScope,
    ): TokenShopViewModel = wrapViewModel(TokenShopViewModelImpl(
        source = source,
        scope = scope.createViewModelScope(
            moduleDsl = TokenShopViewModelDefinition(scope, resultProducer),
            koinScope = koinScope,
            clazz = TokenShopViewModel::class
        )
    ), koinScope.get())

    /**
     * Direct construction with two collaborators and the producer.
     */
    fun tosWarningViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): TosWarningViewModel = wrapViewModel(TosWarningViewModelImpl(
        safetyRepository = koinScope.get(),
        asyncExecutorProvider = koinScope.get(),
        resultProducer = resultProducer,
    ), koinScope.get())

    /**
     * The producer delivers UnableToChatErrorViewModel.Result.
     */
    fun unableToChat(
        resultProducer: NavigationResultProducer<UnableToChatErrorViewModel.Result>,
    ): UnableToChatErrorViewModel = wrapViewModel(UnableToChatErrorViewModelImpl(
        resultProducer = resultProducer
    ), koinScope.get())

    /**
     * The app store navigator is the only resolved collaborator.
     */
    fun upgradeToJoinSpaceErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): UpgradeToJoinSpaceErrorViewModel = wrapViewModel(UpgradeToJoinSpaceErrorViewModelImpl(
        resultProducer = resultProducer,
        appStoreNavigator = koinScope.get(),
    ), koinScope.get())

    /**
     * The producer delivers a Choice, and the account id and five repositories go to the
     * constructor.
     */
    fun userProfileSettingsViewModel(
        id: AccountId,
        resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>
    ): UserProfileSettingsViewModel = wrapViewModel(UserProfileSettingsViewModelImpl(
        id = id,
        friendRepository = koinScope.get(),
        blockRepository = koinScope.get(),
        userProfileRepository = koinScope.get(),
        abTestingRepository = koinScope.get(),
        spaceRepository = koinScope.get(),
        resultProducer = resultProducer
    ), koinScope.get())

    /**
     * The caller chooses launchContext here and the result is wrapped; the bottom card fixes the
     * context and is returned unwrapped.
     */
    fun userProfileViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        id: AccountId,
        onSwipeDown: () -> Unit,
        launchContext: UserProfileLaunchContext
    ): UserProfileViewModel =
        wrapViewModel(UserProfileViewModelImpl(
            timestampProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            userProfileRepository = koinScope.get(),
            gamesRepository = koinScope.get(),
            friendsRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            spaceInstanceInviter = koinScope.get(),
            spaceInstanceJoiner = koinScope.get(),
            blockRepository = koinScope.get(),
            spaceRepository = koinScope.get(),
            chatRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            userPresenceHelper = koinScope.get(),
            userSafetyViewModelHelper = koinScope.get(),
            hapticFeedbackProducer = koinScope.get(),
            userProfileSettingsNavigator = koinScope.get(),
            confirmUnfriendNavigator = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            profileModuleNavigator = koinScope.get(),
            chatNavigator = koinScope.get(),
            featureFlags = koinScope.get(),
            scope = scope,
            resultProducer = resultProducer,
            id = id,
            launchContext = launchContext,
            joinActionTypeHelper = koinScope.get(),
            onSwipeDown = onSwipeDown,
            partyStatusTracker = koinScope.get(),
            startBreakoutPartyHelper = koinScope.get(),
            muteRepository = koinScope.get(),
            waveViewModelHelper = koinScope.get(),
            abTestingRepository = koinScope.get(),
        ), koinScope.get())

    /**
     * Producer-only error dialog.
     */
    fun usernameUnsafeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): UsernameUnsafeErrorViewModel =
        wrapViewModel(UsernameUnsafeErrorViewModelImpl(
            resultProducer = resultProducer,
        ), koinScope.get())

    /**
     * The module receives null for its producer, while the Unit producer goes straight to the
     * constructor.
     */
    fun webExperience(
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope
    ): WebExperienceViewModel {
        val module = module { WebExperienceViewModelDefinition(scope, null)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val viewModelScope = koinScope.getKoin().createScope<WebExperienceViewModel>()
        scope.launch { provideViewModel(viewModelScope, module) }

        return wrapViewModel(WebExperienceViewModelImpl(
            scope = viewModelScope,
            resultProducer = resultProducer,
        ), koinScope.get())
    }

    /**
     * The Choice producer is registered in the module, and the implementation receives only the
     * scope.
     */
    fun youTubeInfo(
        resultProducer: NavigationResultProducer<YouTubeInfoViewModel.Choice>,
        scope: CoroutineScope
    ): YouTubeInfoViewModel {
        val module =
            module { YouTubeInfoViewModelDefinition(scope, resultProducer)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val viewModelScope = koinScope.getKoin().createScope<YouTubeInfoViewModel>()
        scope.launch { provideViewModel(viewModelScope, module) }

        return wrapViewModel(YouTubeInfoViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get())
    }

    /**
     * No arguments; only the tracker is resolved.
     */
    fun youTubePrivacyPolicy(): YouTubePrivacyPolicyViewModel {
        return wrapViewModel(YouTubePrivacyPolicyViewModelImpl(), koinScope.get())
    }

    /**
     * Builds YouTubeVideoSearchViewModel through its own module function, while karaokeVideoSearch
     * builds the same type through screenViewModel. Both scopes carry the
     * YouTubeVideoSearchViewModel qualifier.
     */
    fun youTubeSearch(
        resultProducer: NavigationResultProducer<YouTubeVideoId>,
        scope: CoroutineScope
    ): YouTubeVideoSearchViewModel {
        val module =
            module { YouTubeSearchViewModelModule(scope, resultProducer)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        val viewModelScope = koinScope.getKoin().createScope<YouTubeVideoSearchViewModel>()
        scope.launch { provideViewModel(viewModelScope, module) }

        return wrapViewModel(YouTubeVideoSearchViewModelImpl(
            scope = viewModelScope,
        ), koinScope.get())
    }

    /**
     * No arguments; only the tracker is resolved.
     */
    fun youTubeTermsOfService(): YouTubeTermsOfServiceViewModel {
        return wrapViewModel(YouTubeTermsOfServiceViewModelImpl(), koinScope.get())
    }

    fun backpackViewModel(
        scope: CoroutineScope,
        onSwipeDown: () -> Unit
    ): BackpackBottomCardViewModel {
        val module = module { BackpackViewModelModule(scope, null)(this) }
        koinScope.getKoin().loadModules(listOf(module))

        // The scope is qualified by the implementation class, so the module's scoped definitions
        // have to be declared under BackpackBottomCardViewModelImpl to be found from it.
        val viewModelScope = koinScope.getKoin().createScope<BackpackBottomCardViewModelImpl>()
        scope.launch { provideViewModel(viewModelScope, module) }

        // Returned as the bare implementation, without wrapViewModel; onSwipeDown goes to the
        // constructor.
        return BackpackBottomCardViewModelImpl(viewModelScope, onSwipeDown)
    }

    // The screens whose view models take only their Koin scope (and the screen's own arguments):
    // their scope holds the caller's coroutine scope, the result producer and the screen helpers.
    // Each comes wrapped in its WithMetrics class, which gives the screen its metadata.
    private inline fun <reified T : Any> screenViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<*>?,
        noinline declarations: ScopeDSL.() -> Unit = {},
        wrap: (T, UserActionTracker, Int, String) -> T,
        build: (Scope) -> T,
    ): T = wrap(
        provideViewModel<T>(scope, ScreenViewModelModule(T::class, scope, resultProducer, declarations), build),
        koinScope.get(), nextScreenInstanceId++, "",
    )

    /**
     * screenViewModel takes T as AboutClubsViewModel, which qualifies the scope and types the
     * build lambda. The WithMetrics constructor then receives the implementation, the tracker and
     * the next screen instance id. That id is read and then incremented, so if
     * nextScreenInstanceId is 7 this screen gets 7 and the next screen built gets 8.
     */
    fun aboutClubs(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): AboutClubsViewModel = screenViewModel<AboutClubsViewModel>(scope, resultProducer, wrap = ::AboutClubsViewModelWithMetrics) { AboutClubsViewModelImpl(it) }

    /**
     * Unit producer; the implementation receives only its screen scope.
     */
    fun accountNotFound(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): AccountNotFoundViewModel = screenViewModel<AccountNotFoundViewModel>(scope, resultProducer, wrap = ::AccountNotFoundViewModelWithMetrics) { AccountNotFoundViewModelImpl(it) }

    /**
     * Same screenViewModel route, for the guidelines acknowledgement.
     */
    fun acknowledgeCommunityGuidelines(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): AcknowledgeCommunityGuidelinesViewModel = screenViewModel<AcknowledgeCommunityGuidelinesViewModel>(scope, resultProducer, wrap = ::AcknowledgeCommunityGuidelinesViewModelWithMetrics) { AcknowledgeCommunityGuidelinesViewModelImpl(it) }

    /**
     * The parameters arrive as producer then scope, but screenViewModel is always called with the
     * scope first.
     */
    fun changeOrEndInstantGame(
        resultProducer: NavigationResultProducer<ChangeOrEndInstantGameViewModel.Choice>,
        scope: CoroutineScope,
    ): ChangeOrEndInstantGameViewModel = screenViewModel<ChangeOrEndInstantGameViewModel>(scope, resultProducer, wrap = ::ChangeOrEndInstantGameViewModelWithMetrics) { ChangeOrEndInstantGameViewModelImpl(it) }

    /**
     * rewardId is captured for the constructor. claimableReward builds its reward screen through
     * the older provideViewModel route instead.
     */
    fun claimReward(
        rewardId: RewardId,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ClaimRewardViewModel = screenViewModel<ClaimRewardViewModel>(scope, resultProducer, wrap = ::ClaimRewardViewModelWithMetrics) { ClaimRewardViewModelImpl(it, rewardId) }

    /**
     * Boolean producer, screenViewModel route.
     */
    fun confirmEndInstantGame(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope,
    ): ConfirmEndInstantGameViewModel = screenViewModel<ConfirmEndInstantGameViewModel>(scope, resultProducer, wrap = ::ConfirmEndInstantGameViewModelWithMetrics) { ConfirmEndInstantGameViewModelImpl(it) }

    /**
     * Boolean producer, screenViewModel route.
     */
    fun confirmEndKaraoke(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmEndKaraokeViewModel = screenViewModel<ConfirmEndKaraokeViewModel>(scope, resultProducer, wrap = ::ConfirmEndKaraokeViewModelWithMetrics) { ConfirmEndKaraokeViewModelImpl(it) }

    /**
     * The only screenViewModel factory whose implementation receives the producer directly as well
     * as through its screen scope.
     */
    fun confirmLeavePhotoboothViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmLeavePhotoboothViewModel = screenViewModel<ConfirmLeavePhotoboothViewModel>(scope, resultProducer, wrap = ::ConfirmLeavePhotoboothViewModelWithMetrics) { ConfirmLeavePhotoboothViewModelImpl(resultProducer, it) }

    /**
     * Boolean producer, screenViewModel route.
     */
    fun confirmNoStatusUpdateViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmNoStatusUpdateViewModel = screenViewModel<ConfirmNoStatusUpdateViewModel>(scope, resultProducer, wrap = ::ConfirmNoStatusUpdateViewModelWithMetrics) { ConfirmNoStatusUpdateViewModelImpl(it) }

    /**
     * Unit producer; the implementation receives only its scope.
     */
    fun dashAssistantViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): DashAssistantViewModel = screenViewModel<DashAssistantViewModel>(scope, resultProducer, wrap = ::DashAssistantViewModelWithMetrics) { DashAssistantViewModelImpl(it) }

    /**
     * Boolean producer, screenViewModel route.
     */
    fun deepLinkContactInvitationConfirmSkip(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): DeepLinkContactInvitationConfirmSkipViewModel = screenViewModel<DeepLinkContactInvitationConfirmSkipViewModel>(scope, resultProducer, wrap = ::DeepLinkContactInvitationConfirmSkipViewModelWithMetrics) { DeepLinkContactInvitationConfirmSkipViewModelImpl(it) }

    /**
     * Passes null as the producer, because the experiments viewer returns nothing.
     */
    fun experimentsViewer(
        scope: CoroutineScope,
    ): ExperimentsViewerViewModel = screenViewModel<ExperimentsViewerViewModel>(scope, null, wrap = ::ExperimentsViewerViewModelWithMetrics) { ExperimentsViewerViewModelImpl(it) }

    /**
     * Same view model type as youTubeSearch, built through screenViewModel with its WithMetrics
     * wrapper.
     */
    fun karaokeVideoSearch(
        resultProducer: NavigationResultProducer<YouTubeVideoId>,
        scope: CoroutineScope,
    ): YouTubeVideoSearchViewModel = screenViewModel<YouTubeVideoSearchViewModel>(scope, resultProducer, wrap = ::YouTubeVideoSearchViewModelWithMetrics) { YouTubeVideoSearchViewModelImpl(it) }

    /**
     * The producer delivers the chosen LoginMethodType.
     */
    fun loginMethods(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<LoginMethodType>,
    ): LoginMethodsViewModel = screenViewModel<LoginMethodsViewModel>(scope, resultProducer, wrap = ::LoginMethodsViewModelWithMetrics) { LoginMethodsViewModelImpl(it) }

    /**
     * The declarations lambda adds a scoped MainNavigationCurrentTabHolder. Inside scoped, this is
     * the Koin scope being resolved, so the holder receives the screen's own scope and the initial
     * tab. It is created on first request and then reused within that scope.
     */
    fun mainNavigation(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        initialTab: MainNavigationViewModel.Tab,
    ): MainNavigationViewModel = screenViewModel<MainNavigationViewModel>(scope, resultProducer, { scoped { MainNavigationCurrentTabHolder(this, initialTab) } }, wrap = ::MainNavigationViewModelWithMetrics) { MainNavigationViewModelImpl(it) }

    /**
     * spaceId is captured for the constructor.
     */
    fun mapModeViewModel(
        spaceId: SpaceId,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): MapModeViewModel = screenViewModel<MapModeViewModel>(scope, resultProducer, wrap = ::MapModeViewModelWithMetrics) { MapModeViewModelImpl(it, spaceId) }

    /**
     * Unit producer, screenViewModel route.
     */
    fun onboardingAge(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingAgeViewModel = screenViewModel<OnboardingAgeViewModel>(scope, resultProducer, wrap = ::OnboardingAgeViewModelWithMetrics) { OnboardingAgeViewModelImpl(it) }

    /**
     * Unit producer, screenViewModel route.
     */
    fun onboardingAvatarCompletedViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingAvatarCompletedViewModel = screenViewModel<OnboardingAvatarCompletedViewModel>(scope, resultProducer, wrap = ::OnboardingAvatarCompletedViewModelWithMetrics) { OnboardingAvatarCompletedViewModelImpl(it) }

    /**
     * null producer; the contacts intro returns nothing.
     */
    fun onboardingContactsIntroViewModel(
        scope: CoroutineScope,
    ): OnboardingContactsIntroViewModel = screenViewModel<OnboardingContactsIntroViewModel>(scope, null, wrap = ::OnboardingContactsIntroViewModelWithMetrics) { OnboardingContactsIntroViewModelImpl(it) }

    /**
     * Unit producer, screenViewModel route.
     */
    fun onboardingFindFriendsLoading(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingFindFriendsLoadingViewModel = screenViewModel<OnboardingFindFriendsLoadingViewModel>(scope, resultProducer, wrap = ::OnboardingFindFriendsLoadingViewModelWithMetrics) { OnboardingFindFriendsLoadingViewModelImpl(it) }

    /**
     * null producer; the landing screen returns nothing.
     */
    fun onboardingLanding(
        scope: CoroutineScope,
    ): OnboardingLandingViewModel = screenViewModel<OnboardingLandingViewModel>(scope, null, wrap = ::OnboardingLandingViewModelWithMetrics) { OnboardingLandingViewModelImpl(it) }

    /**
     * showSkipButton is captured for the constructor, and the producer delivers a Choice.
     */
    fun onboardingPhoneVerificationIssue(
        showSkipButton: Boolean,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<OnboardingPhoneVerificationIssueViewModel.Choice>,
    ): OnboardingPhoneVerificationIssueViewModel = screenViewModel<OnboardingPhoneVerificationIssueViewModel>(scope, resultProducer, wrap = ::OnboardingPhoneVerificationIssueViewModelWithMetrics) { OnboardingPhoneVerificationIssueViewModelImpl(it, showSkipButton) }

    /**
     * The producer delivers an OnboardingReferralType.
     */
    fun onboardingReferral(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<OnboardingReferralType>,
    ): OnboardingReferralViewModel = screenViewModel<OnboardingReferralViewModel>(scope, resultProducer, wrap = ::OnboardingReferralViewModelWithMetrics) { OnboardingReferralViewModelImpl(it) }

    /**
     * Unit producer, screenViewModel route.
     */
    fun onboardingShareInvite(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingShareInviteViewModel = screenViewModel<OnboardingShareInviteViewModel>(scope, resultProducer, wrap = ::OnboardingShareInviteViewModelWithMetrics) { OnboardingShareInviteViewModelImpl(it) }

    /**
     * activity is captured, and the producer delivers the ActivityMode.
     */
    fun publicOrPrivateActivityMode(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<PublicOrPrivateActivityModeViewModel.ActivityMode>,
        activity: PublicOrPrivateActivityModeViewModel.Activity,
    ): PublicOrPrivateActivityModeViewModel = screenViewModel<PublicOrPrivateActivityModeViewModel>(scope, resultProducer, wrap = ::PublicOrPrivateActivityModeViewModelWithMetrics) { PublicOrPrivateActivityModeViewModelImpl(it, activity) }

    /**
     * null producer; the rewards modal returns nothing.
     */
    fun rewardsModal(
        scope: CoroutineScope,
    ): RewardsViewModel = screenViewModel<RewardsViewModel>(scope, null, wrap = ::RewardsViewModelWithMetrics) { RewardsViewModelImpl(it) }

    /**
     * type is captured, and the producer delivers a Boolean.
     */
    fun standardSystemDialog(
        scope: CoroutineScope,
        type: SystemDialogType,
        resultProducer: NavigationResultProducer<Boolean>,
    ): StandardSystemDialogViewModel = screenViewModel<StandardSystemDialogViewModel>(scope, resultProducer, wrap = ::StandardSystemDialogViewModelWithMetrics) { StandardSystemDialogViewModelImpl(it, type) }

    /**
     * Unit producer, screenViewModel route.
     */
    fun unableToPostStatusModeratedError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): UnableToPostStatusModeratedErrorViewModel = screenViewModel<UnableToPostStatusModeratedErrorViewModel>(scope, resultProducer, wrap = ::UnableToPostStatusModeratedErrorViewModelWithMetrics) { UnableToPostStatusModeratedErrorViewModelImpl(it) }

    /**
     * The four it.get() calls resolve from the screen's own Koin scope rather than from koinScope,
     * each typed by its constructor parameter.
     */
    fun visualProfileViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): VisualProfileViewModel = screenViewModel<VisualProfileViewModel>(scope, resultProducer, wrap = ::VisualProfileViewModelWithMetrics) { VisualProfileViewModelImpl(it, it.get(), it.get(), it.get(), it.get()) }

    /**
     * prefilledUsername is nullable and is passed first, before the scope.
     */
    fun addFriendByUsername(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        prefilledUsername: String?,
    ): AddFriendByUsernameViewModel = screenViewModel<AddFriendByUsernameViewModel>(scope, resultProducer, wrap = ::AddFriendByUsernameViewModelWithMetrics) {
        AddFriendByUsernameViewModelImpl(prefilledUsername, it)
    }

    /**
     * Boolean producer, screenViewModel route.
     */
    fun confirmChangeActivity(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ConfirmChangeActivityViewModel = screenViewModel<ConfirmChangeActivityViewModel>(scope, resultProducer, wrap = ::ConfirmChangeActivityViewModelWithMetrics) { ConfirmChangeActivityViewModelImpl(it) }

    /**
     * Unit producer, screenViewModel route.
     */
    fun updatedTermsOfUseViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): UpdatedTermsOfUseViewModel = screenViewModel<UpdatedTermsOfUseViewModel>(scope, resultProducer, wrap = ::UpdatedTermsOfUseViewModelWithMetrics) { UpdatedTermsOfUseViewModelImpl(it) }
}
