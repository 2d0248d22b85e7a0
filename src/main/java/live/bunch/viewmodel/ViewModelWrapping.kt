/*
 * Wraps each view model in a matching WithMetrics object and returns it typed as the original
 * type, so callers can use the wrapper wherever the unwrapped object was accepted. Each wrapper is
 * built from four values: the view model, a UserActionTracker, a screen instance id and a path
 * string. Most types have their own wrapViewModel overload, chosen at compile time from the
 * argument's static type. wrapAnyViewModel instead picks a branch from the runtime type, and the
 * receiver forms route through it. Screen-level overloads mostly default the id to
 * nextScreenInstanceId++ and the path to "", while nested section and item overloads require both.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModelWithMetrics
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.changelog.ChangelogViewModelWithMetrics
import live.bunch.viewmodel.chat.ChatUserSettingsViewModel
import live.bunch.viewmodel.chat.ChatUserSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.EditGroupNameViewModel
import live.bunch.viewmodel.chat.EditGroupNameViewModelWithMetrics
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModelWithMetrics
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModel
import live.bunch.viewmodel.chat.GroupNameModerationFailedErrorViewModelWithMetrics
import live.bunch.viewmodel.chat.UnableToChatErrorViewModel
import live.bunch.viewmodel.chat.UnableToChatErrorViewModelWithMetrics
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModelWithMetrics
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModelWithMetrics
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModelWithMetrics
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModel
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModelWithMetrics
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModelWithMetrics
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
import live.bunch.viewmodel.clubs.EditClubViewModel
import live.bunch.viewmodel.clubs.EditClubViewModelWithMetrics
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModelWithMetrics
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModel
import live.bunch.viewmodel.clubs.InvalidClubInfoErrorViewModelWithMetrics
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
import live.bunch.viewmodel.country.CountryPickerViewModel
import live.bunch.viewmodel.country.CountryPickerViewModelWithMetrics
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModel
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModelWithMetrics
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModel
import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModelWithMetrics
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.FeatureRequestViewModelWithMetrics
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
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModelWithMetrics
import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.game.AppStoreViewModelWithMetrics
import live.bunch.viewmodel.game.GameViewModel
import live.bunch.viewmodel.game.GameViewModelWithMetrics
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
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend.OnboardingBuzzFriendViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend.OnboardingBuzzFriendViewModelWithMetrics
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend.OnboardingJoinFriendViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend.OnboardingJoinFriendViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModelWithMetrics
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModelWithMetrics
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModelWithMetrics
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModelWithMetrics
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModelWithMetrics
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModelWithMetrics
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyBottomCardViewModel
import live.bunch.viewmodel.party.PartyModalViewModelWithMetrics
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.PartyRoomViewModelWithMetrics
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModelWithMetrics
import live.bunch.viewmodel.party.BubbleViewModel
import live.bunch.viewmodel.party.BubbleViewModelWithMetrics
import live.bunch.viewmodel.party.GameBottomCardViewModel
import live.bunch.viewmodel.party.GameBottomCardViewModelWithMetrics
import live.bunch.viewmodel.party.MediaControlsViewModel
import live.bunch.viewmodel.party.MediaControlsViewModelWithMetrics
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModelWithMetrics
import live.bunch.viewmodel.party.TopBarViewModel
import live.bunch.viewmodel.party.tab_bar.TabBarViewModel
import live.bunch.viewmodel.party.TopBarViewModelWithMetrics
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.party.WebExperienceViewModelWithMetrics
import live.bunch.viewmodel.party.YouTubeBottomCardViewModel
import live.bunch.viewmodel.party.YouTubeBottomCardViewModelWithMetrics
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
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import live.bunch.viewmodel.photobooth.PhotoboothViewModelWithMetrics
import live.bunch.viewmodel.photobooth.ShareSheetPhotoboothPhotoViewModel
import live.bunch.viewmodel.photobooth.ShareSheetPhotoboothPhotoViewModelWithMetrics
import live.bunch.viewmodel.pip.PictureInPictureViewModel
import live.bunch.viewmodel.pip.PictureInPictureViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchDiscordViewModel
import live.bunch.viewmodel.profile.BunchDiscordViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchInstagramViewModel
import live.bunch.viewmodel.profile.BunchInstagramViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchTikTokViewModel
import live.bunch.viewmodel.profile.BunchTikTokViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchTwitterViewModel
import live.bunch.viewmodel.profile.BunchTwitterViewModelWithMetrics
import live.bunch.viewmodel.profile.EditProfileViewModel
import live.bunch.viewmodel.profile.EditProfileViewModelWithMetrics
import live.bunch.viewmodel.profile.FaqViewModel
import live.bunch.viewmodel.profile.FaqViewModelWithMetrics
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModelWithMetrics
import live.bunch.viewmodel.profile.ShareSheetProfileDeepLinkViewModel
import live.bunch.viewmodel.profile.ShareSheetProfileDeepLinkViewModelWithMetrics
import live.bunch.viewmodel.profile.ShareSheetProfilePictureViewModel
import live.bunch.viewmodel.profile.ShareSheetProfilePictureViewModelWithMetrics
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModelWithMetrics
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModelWithMetrics
import live.bunch.viewmodel.rewards.ClaimableRewardViewModel
import live.bunch.viewmodel.rewards.ClaimableRewardViewModelWithMetrics
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel
import live.bunch.viewmodel.rewards.ClaimedRewardViewModelWithMetrics
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModelWithMetrics
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountBanViewModelWithMetrics
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModelWithMetrics
import live.bunch.viewmodel.safety.CommunityGuidelinesViewModel
import live.bunch.viewmodel.safety.CommunityGuidelinesViewModelWithMetrics
import live.bunch.viewmodel.safety.EmailComposerViewModel
import live.bunch.viewmodel.safety.EmailComposerViewModelWithMetrics
import live.bunch.viewmodel.safety.TosWarningViewModel
import live.bunch.viewmodel.safety.TosWarningViewModelWithMetrics
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModelWithMetrics
import live.bunch.viewmodel.settings.ConfirmLogoutViewModel
import live.bunch.viewmodel.settings.ConfirmLogoutViewModelWithMetrics
import live.bunch.viewmodel.settings.MyAccountViewModel
import live.bunch.viewmodel.settings.MyAccountViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsViewModel
import live.bunch.viewmodel.settings.ParentalControlsViewModelWithMetrics
import live.bunch.viewmodel.settings.ProfileSettingsViewModel
import live.bunch.viewmodel.settings.ProfileSettingsViewModelWithMetrics
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModelWithMetrics
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.settings.SettingsViewModelWithMetrics
import live.bunch.viewmodel.shop.PurchaseErrorViewModel
import live.bunch.viewmodel.shop.PurchaseErrorViewModelWithMetrics
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModelWithMetrics
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModelWithMetrics
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModelWithMetrics
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModelWithMetrics
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModel
import live.bunch.viewmodel.unavailability.ForceUpgradeViewModelWithMetrics
import live.bunch.viewmodel.unavailability.MaintenanceViewModel
import live.bunch.viewmodel.unavailability.MaintenanceViewModelWithMetrics
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModelWithMetrics
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModelWithMetrics
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModelWithMetrics
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModelWithMetrics
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModelWithMetrics
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.safety.BanAppealViewModel
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel
import live.bunch.viewmodel.chat.chat_list.ChatListViewModel
import live.bunch.viewmodel.chat.ChatViewModel
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.rewards.ClaimRewardViewModel
import live.bunch.viewmodel.rewards.RewardsViewModel
import live.bunch.viewmodel.space.map_mode.MapModeViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
/**
 * Counter, shared by the ViewModelWrapping*.kt files, that hands out screen instance ids to screen-level wrappers
 * created without an explicit id. It is a plain var with no synchronization, so concurrent callers
 * relying on the default could read the same value before either increments it. It is never reset,
 * so ids keep rising for the life of the process and an Int would wrap past Int.MAX_VALUE to
 * negative values.
 */
internal var nextScreenInstanceId = 0


/**
 * Builds the SelectFriendsModalViewModelWithMetrics for the modal itself. Unlike most screen-level
 * overloads, it has no default values. A caller must choose the screen instance id and path, so
 * this overload never draws a value from nextScreenInstanceId. The dispatcher's branch for
 * SelectFriendsModalViewModel resolves to this overload and forwards its own four arguments
 * unchanged.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel {
    return SelectFriendsModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a user row of the select-friends modal in the UserItemViewModelWithMetrics class nested
 * inside SelectFriendsModalViewModelWithMetrics. All four arguments pass straight through. The row
 * is therefore tagged with whatever screen id and path the caller hands it, rather than with a
 * fresh counter value.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.UserItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.UserItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.UserItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the friends section of the modal. The wrapper class is nested inside the modal's wrapper,
 * mirroring how FriendsSectionViewModel is nested inside SelectFriendsModalViewModel. The
 * dispatcher tests this type near the very top of its branch list, well before the branch for the
 * modal type itself.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.FriendsSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.FriendsSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a friend row that sits two levels down, inside FriendsSectionViewModel. Its wrapper is
 * likewise nested two levels inside SelectFriendsModalViewModelWithMetrics. The id and path are
 * required, so the row carries the id supplied by its caller, not a new one.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics.FriendItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the no-results section of the select-friends modal. As with the other section overloads,
 * neither trailing parameter has a default. Leaving out the id or path is therefore a compile
 * error, not a silent new counter value.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.NoResultsSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.NoResultsSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the row nested in the no-results section, using the wrapper nested under
 * NoResultsSectionViewModelWithMetrics. The body is a straight pass-through of the four arguments,
 * with no checks on the id or path.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics.NoResultsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the zero-items section. This is the section type the dispatcher checks right after the
 * no-results section and its row.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.ZeroItemsSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.ZeroItemsSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.ZeroItemsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the zero-state row nested in ZeroItemsSectionViewModel. It is returned typed as that row
 * type, so code that holds rows of this type can store the wrapper in place of the original
 * without a cast.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.ZeroItemsSectionViewModelWithMetrics.ZeroStateItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the user section of the modal. Its dispatcher branch comes much later than the other
 * select-friends branches, so a value reaches it only after all of those have failed to match.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.UserSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.UserSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.UserSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a selected-friend item. The overload both takes and returns SelectedFriendItemViewModel,
 * so the wrapper class has to be a subtype of that type for this line to compile.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.SelectedFriendItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.SelectedFriendItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.SelectedFriendItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps BubbleViewModel. Although BubbleViewModel is not nested in another view model, this
 * overload has no default values. Callers must pass an id and a path, just as they do for nested
 * items.
 */
fun wrapViewModel(viewModel: BubbleViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BubbleViewModel {
    return BubbleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the game bottom card, with the id and path both required. The dispatcher tests
 * GameBottomCardViewModel right after BreakoutPartyBottomCardViewModel, in the group of
 * bottom-card branches near the top of its list.
 */
fun wrapViewModel(viewModel: GameBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): GameBottomCardViewModel {
    return GameBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps MediaControlsViewModel by handing all four arguments to MediaControlsViewModelWithMetrics.
 * There is no default, so no call to this overload advances the shared counter.
 */
fun wrapViewModel(viewModel: MediaControlsViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): MediaControlsViewModel {
    return MediaControlsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps TopBarViewModel. Because the id and path are required, the top bar gets exactly the screen
 * id its caller passes, which can be the same id as the screen that shows it.
 */
fun wrapViewModel(viewModel: TopBarViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TopBarViewModel {
    return TopBarViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the user-profile bottom card and returns it typed as UserProfileBottomCardViewModel. The
 * dispatcher reaches this overload from its group of bottom-card branches near the start of the
 * list.
 */
fun wrapViewModel(viewModel: UserProfileBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): UserProfileBottomCardViewModel {
    return UserProfileBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the activity picker. Unlike its nested types below, it defaults the id to
 * nextScreenInstanceId++ and the path to "". The default is evaluated only when the id is omitted.
 * For example, with the counter at 3, a call without an id gets 3 and leaves the counter at 4,
 * while a call passing 9 gets 9 and leaves the counter at 3.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): SelectActivityViewModel {
    return SelectActivityViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a general activity item. Its dispatcher branch sits after the more specific SelectActivity
 * item branches, so a value that is one of those specific types is caught by its own branch first.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel.ItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.ItemViewModel {
    return SelectActivityViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the experience carousel. Like every nested SelectActivity overload, it needs an explicit
 * id and path and passes them unchanged to the nested wrapper class.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel.ExperienceCarouselViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.ExperienceCarouselViewModel {
    return SelectActivityViewModelWithMetrics.ExperienceCarouselViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps one item of the experience carousel. Its dispatcher branch is placed after the branch for
 * SelectActivityViewModel itself, so it is reached only for values that failed that earlier test.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel.ExperienceCarouselItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.ExperienceCarouselItemViewModel {
    return SelectActivityViewModelWithMetrics.ExperienceCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the instant-game carousel. The wrapper class is nested inside
 * SelectActivityViewModelWithMetrics, in the same place InstantGameCarouselViewModel occupies
 * inside SelectActivityViewModel.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel.InstantGameCarouselViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.InstantGameCarouselViewModel {
    return SelectActivityViewModelWithMetrics.InstantGameCarouselViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps an instant-game carousel item. Like the experience carousel item, the dispatcher tests
 * this type only after the SelectActivityViewModel branch.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel.InstantGameCarouselItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.InstantGameCarouselItemViewModel {
    return SelectActivityViewModelWithMetrics.InstantGameCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the YouTube activity item. Four arguments go in and one nested wrapper comes out, typed as
 * YouTubeActivityItemViewModel.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel.YouTubeActivityItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.YouTubeActivityItemViewModel {
    return SelectActivityViewModelWithMetrics.YouTubeActivityItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Expression-bodied form of the same pattern: the wrapper is the whole return value. Nothing runs
 * between building the wrapper and returning it, and the id and path are both required.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameCarouselViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameCarouselViewModel = SelectActivityViewModelWithMetrics.GameCarouselViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps a game carousel item. The trailing commas in the parameter and argument lists do not
 * change the call. Kotlin allows them so entries can be added or reordered without editing
 * neighbouring lines.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameCarouselItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameCarouselItemViewModel = SelectActivityViewModelWithMetrics.GameCarouselItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the game-launched view model. Its dispatcher branch comes after the
 * SelectActivityViewModel branch, in the same run as the carousel item types.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameLaunchedViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameLaunchedViewModel = SelectActivityViewModelWithMetrics.GameLaunchedViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps a profile belonging to a launched game. The id and path pass through, so the profile can
 * share the id of whatever screen created it.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameLaunchedProfileViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameLaunchedProfileViewModel = SelectActivityViewModelWithMetrics.GameLaunchedProfileViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the additional-profile variant. It has its own overload and its own dispatcher branch,
 * both separate from those for GameLaunchedProfileViewModel, so the two types get different
 * wrapper classes.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel = SelectActivityViewModelWithMetrics.AdditionalGameLaunchedProfileViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps a game item. The body sits on one line but builds the same kind of nested wrapper from the
 * same four arguments as its neighbours.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GameItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GameItemViewModel = SelectActivityViewModelWithMetrics.GameItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the no-results item of the activity picker. It is distinct from the select-friends modal's
 * NoResultsItemViewModel above, because overloads are told apart by the full nested type and never
 * by the simple name.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.NoResultsItemViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.NoResultsItemViewModel = SelectActivityViewModelWithMetrics.NoResultsItemViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the general section type. The dispatcher tests the specific section types first and this
 * one later. A value that is both a specific section and this type therefore gets the specific
 * wrapper.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.SectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.SectionViewModel = SelectActivityViewModelWithMetrics.SectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the experiences section and returns it typed as ExperiencesSectionViewModel. A list that
 * holds sections of that type can keep the wrapper without a cast.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.ExperiencesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.ExperiencesSectionViewModel = SelectActivityViewModelWithMetrics.ExperiencesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the instant-games section. As for all sections, the id and path are mandatory, which lets
 * every section of one picker carry the picker's own id.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.InstantGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.InstantGamesSectionViewModel = SelectActivityViewModelWithMetrics.InstantGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the other-activities section through its nested wrapper. This is a direct pass-through,
 * with no defaults and no checks.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.OtherActivitiesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.OtherActivitiesSectionViewModel = SelectActivityViewModelWithMetrics.OtherActivitiesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the continue-playing section. Nothing here validates the arguments, so a negative id or an
 * empty path reaches the wrapper exactly as given.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.ContinuePlayingSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.ContinuePlayingSectionViewModel = SelectActivityViewModelWithMetrics.ContinuePlayingSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the games-to-discover section in the matching nested wrapper class of
 * SelectActivityViewModelWithMetrics.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.GamesToDiscoverSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.GamesToDiscoverSectionViewModel = SelectActivityViewModelWithMetrics.GamesToDiscoverSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the trending-games section. Its dispatcher branch is one of the run of section branches
 * that come before the general SectionViewModel branch.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.TrendingGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.TrendingGamesSectionViewModel = SelectActivityViewModelWithMetrics.TrendingGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the your-games section, passing on the four arguments the caller supplies.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.YourGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.YourGamesSectionViewModel = SelectActivityViewModelWithMetrics.YourGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the more-games section. In this file's order it is the last of the game-list sections
 * before the no-results section.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.MoreGamesSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.MoreGamesSectionViewModel = SelectActivityViewModelWithMetrics.MoreGamesSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the activity picker's no-results section. Like the rest of this group, wrapAnyViewModel
 * reaches it through a branch placed ahead of the general SectionViewModel branch.
 */
fun wrapViewModel(
  viewModel: SelectActivityViewModel.NoResultsSectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int,
  path: String,
): SelectActivityViewModel.NoResultsSectionViewModel = SelectActivityViewModelWithMetrics.NoResultsSectionViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
)

/**
 * Wraps the avatar-editor save-error dialog. Both trailing parameters have defaults, so a call
 * with only the view model and tracker takes the next counter value as its id and "" as its path.
 */
fun wrapViewModel(
  viewModel: AvatarEditorSaveErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): AvatarEditorSaveErrorViewModel = AvatarEditorSaveErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the changelog screen using the counter default. Two such calls in a row get consecutive
 * ids, for example 12 and then 13.
 */
fun wrapViewModel(
  viewModel: ChangelogViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ChangelogViewModel = ChangelogViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the web experience view model. Called without an id, it consumes a counter value. Calls
 * through wrapAnyViewModel pass the caller's id instead and leave the counter unchanged.
 */
fun wrapViewModel(
    viewModel: WebExperienceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): WebExperienceViewModel = WebExperienceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the change-or-end-game dialog. If the path is omitted it becomes "", and if the id is
 * omitted it is drawn from the counter.
 */
fun wrapViewModel(
    viewModel: ChangeOrEndGameViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ChangeOrEndGameViewModel = ChangeOrEndGameViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the confirm-return-home dialog, taking a fresh screen id from the counter whenever none is
 * supplied.
 */
fun wrapViewModel(
    viewModel: ConfirmReturnToHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmReturnToHomeViewModel = ConfirmReturnToHomeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the home exit options. The default expression runs on each call, so every omitted id
 * yields a different value rather than one fixed when the function is declared.
 */
fun wrapViewModel(
    viewModel: HomeExitOptionsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): HomeExitOptionsViewModel = HomeExitOptionsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the missed-party dialog, with the same defaulted id and path as the other party dialog
 * overloads around it.
 */
fun wrapViewModel(
    viewModel: MissedPartyDialogViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MissedPartyDialogViewModel = MissedPartyDialogViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the blocked-users warning. Passing an id here bypasses the counter entirely, and the
 * counter keeps its value.
 */
fun wrapViewModel(
    viewModel: PartyHasBlockedUsersViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyHasBlockedUsersViewModel = PartyHasBlockedUsersViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the post-party friending screen, which defaults its id. The suggested-friend overload
 * below has no default, so each suggestion wrapper gets whatever id the caller passes, such as the
 * screen's own id.
 */
fun wrapViewModel(
    viewModel: PostPartyFriendingViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PostPartyFriendingViewModel = PostPartyFriendingViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps one suggested friend in the wrapper nested inside PostPartyFriendingViewModelWithMetrics.
 * The id and path are required.
 */
fun wrapViewModel(
    viewModel: PostPartyFriendingViewModel.SuggestedFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PostPartyFriendingViewModel.SuggestedFriendViewModel = PostPartyFriendingViewModelWithMetrics.SuggestedFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the club-link share sheet. This overload has no default values, so it never takes a
 * counter value on its own.
 */
fun wrapViewModel(
    viewModel: ShareSheetClubLinkViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShareSheetClubLinkViewModel = ShareSheetClubLinkViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the space-link share sheet. Like the club-link sheet, it requires an explicit id and path.
 */
fun wrapViewModel(
    viewModel: ShareSheetSpaceLinkViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShareSheetSpaceLinkViewModel = ShareSheetSpaceLinkViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the app settings view model, with the id and path required. It differs from
 * PermissionsModalViewModel just below, which does default its id.
 */
fun wrapViewModel(
    viewModel: AppSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AppSettingsViewModel = AppSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the permissions modal. The id defaults to the next counter value and the path to "".
 */
fun wrapViewModel(
    viewModel: PermissionsModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PermissionsModalViewModel = PermissionsModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the photo-write-permission prompt. The caller supplies both the id and the path, so no
 * counter value is used.
 */
fun wrapViewModel(
    viewModel: OpenSettingsPhotoWritePermissionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OpenSettingsPhotoWritePermissionViewModel = OpenSettingsPhotoWritePermissionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the shop screen with a defaulted id, while the shop item and section overloads below
 * require one. A shop wrapped with the default and items wrapped afterwards share an id only if
 * the caller passes the shop's id down to the items.
 */
fun wrapViewModel(
    viewModel: ShopViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ShopViewModel {
    return ShopViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the general shop item. Its dispatcher branch follows the branches for editor-component and
 * space-theme items, so those types are matched before this one.
 */
fun wrapViewModel(
    viewModel: ShopViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.ItemViewModel {
    return ShopViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps an editor-component shop item in the wrapper nested inside ShopViewModelWithMetrics,
 * passing all four arguments through.
 */
fun wrapViewModel(
    viewModel: ShopViewModel.EditorComponentItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.EditorComponentItemViewModel {
    return ShopViewModelWithMetrics.EditorComponentItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a space-theme shop item and returns it typed as SpaceThemeItemViewModel, so it can sit
 * wherever the unwrapped item was.
 */
fun wrapViewModel(
    viewModel: ShopViewModel.SpaceThemeItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.SpaceThemeItemViewModel {
    return ShopViewModelWithMetrics.SpaceThemeItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the general shop section. In wrapAnyViewModel, the premium section branches are tested
 * before this one.
 */
fun wrapViewModel(
    viewModel: ShopViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.SectionViewModel {
    return ShopViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the premium-items section through PremiumItemsSectionViewModelWithMetrics, which is nested
 * in the shop wrapper.
 */
fun wrapViewModel(
    viewModel: ShopViewModel.PremiumItemsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.PremiumItemsSectionViewModel {
    return ShopViewModelWithMetrics.PremiumItemsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the premium-homes section. The id and path are required, with no default.
 */
fun wrapViewModel(
    viewModel: ShopViewModel.PremiumHomesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ShopViewModel.PremiumHomesSectionViewModel {
    return ShopViewModelWithMetrics.PremiumHomesSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the change-home-space screen, with the counter default for the id and "" for the path. Its
 * nested item and section overloads appear further down and require explicit values.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ChangeHomeSpaceViewModel {
    return ChangeHomeSpaceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

// region ChatUserSettingsViewModel

fun wrapViewModel(
  viewModel: ChatUserSettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ChatUserSettingsViewModel {
  // Builds the chat user settings wrapper. If the caller omitted the id, the value arriving here
  // is the counter's value from before the increment.
  return ChatUserSettingsViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

// endregion
// region EditGroupNameViewModel

fun wrapViewModel(
  viewModel: EditGroupNameViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): EditGroupNameViewModel {
  // Builds the edit-group-name wrapper from the arguments as received. Any defaulted id has
  // already been drawn from the counter before this line runs.
  return EditGroupNameViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

// endregion
// region GroupChatFeatureDiscoveryViewModel

fun wrapViewModel(
  viewModel: GroupChatFeatureDiscoveryViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): GroupChatFeatureDiscoveryViewModel {
  // Builds the group chat feature-discovery wrapper. The caller's path, or "" by default, is
  // forwarded unchanged.
  return GroupChatFeatureDiscoveryViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

// endregion
// region GroupNameModerationFailedErrorViewModel

fun wrapViewModel(
  viewModel: GroupNameModerationFailedErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): GroupNameModerationFailedErrorViewModel {
  // Builds the moderation-failed error wrapper. Its dispatcher branch forwards the caller's id, so
  // that route never falls back to the counter default.
  return GroupNameModerationFailedErrorViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

// endregion
// region UnableToChatErrorViewModel

fun wrapViewModel(
  viewModel: UnableToChatErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): UnableToChatErrorViewModel {
  // Builds the unable-to-chat error wrapper, typed as UnableToChatErrorViewModel so callers
  // holding that type can use it directly.
  return UnableToChatErrorViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

// endregion
// region ClubChatSettingsViewModel

fun wrapViewModel(
  viewModel: ClubChatSettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ClubChatSettingsViewModel {
  // Builds the club chat settings wrapper. This overload and the chat-management overloads that
  // follow it all default the id to the shared counter.
  return ClubChatSettingsViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

// endregion
// region ConfirmClearChatHistoryViewModel

fun wrapViewModel(
  viewModel: ConfirmClearChatHistoryViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ConfirmClearChatHistoryViewModel {
  // Builds the clear-history confirmation wrapper. Each call that omits the id uses up one counter
  // value.
  return ConfirmClearChatHistoryViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

// endregion
// region ConfirmLeaveChatViewModel

fun wrapViewModel(
  viewModel: ConfirmLeaveChatViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = "",
): ConfirmLeaveChatViewModel {
  // Builds the leave-chat confirmation wrapper from the given or defaulted arguments.
  return ConfirmLeaveChatViewModelWithMetrics(
    viewModel,
    userActionTracker,
    screenInstanceId,
    path,
  )
}

/**
 * Wraps the group chat member settings screen, with the counter default for the id and "" for the
 * path.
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
 * Wraps the group chat settings screen. An explicit id is used as given, and an omitted id takes
 * the counter's current value, after which the counter goes up by one.
 */
fun wrapViewModel(
    viewModel: GroupChatSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): GroupChatSettingsViewModel {
    return GroupChatSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the dialog that confirms removing a group member. It defaults the id, unlike the
 * add-members failure dialog further down, which requires one.
 */
fun wrapViewModel(
    viewModel: ConfirmRemoveGroupMemberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmRemoveGroupMemberViewModel {
    return ConfirmRemoveGroupMemberViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the retry error shown for a failed member removal. When called without an id, it consumes
 * a counter value.
 */
fun wrapViewModel(
    viewModel: RemoveGroupMemberRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): RemoveGroupMemberRetryErrorViewModel {
    return RemoveGroupMemberRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the expired club invite dialog. This overload and every other club overload down to the
 * club error dialogs default their id.
 */
fun wrapViewModel(
    viewModel: ClubInviteExpiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClubInviteExpiredViewModel {
    return ClubInviteExpiredViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the club-not-found error. The path defaults to "", so a wrapper built with all defaults
 * carries an empty path.
 */
fun wrapViewModel(
    viewModel: ClubNotFoundErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClubNotFoundErrorViewModel {
    return ClubNotFoundErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the club options view model and returns it typed as ClubOptionsViewModel.
 */
fun wrapViewModel(
    viewModel: ClubOptionsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ClubOptionsViewModel {
    return ClubOptionsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the leave-club confirmation. The counter default applies only when the caller leaves the
 * id out.
 */
fun wrapViewModel(
    viewModel: ConfirmLeaveClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmLeaveClubViewModel {
    return ConfirmLeaveClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the confirmation for removing a club member, with a defaulted id and path.
 */
fun wrapViewModel(
    viewModel: ConfirmRemoveClubMemberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmRemoveClubMemberViewModel {
    return ConfirmRemoveClubMemberViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the retry error shown when club creation fails.
 */
fun wrapViewModel(
    viewModel: CreateClubRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): CreateClubRetryErrorViewModel {
    return CreateClubRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the create-club screen. A call that omits the id advances the counter by one, for example
 * from 20 to 21, and uses 20.
 */
fun wrapViewModel(
    viewModel: CreateClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): CreateClubViewModel {
    return CreateClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the retry error shown when editing a club fails.
 */
fun wrapViewModel(
    viewModel: EditClubRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): EditClubRetryErrorViewModel {
    return EditClubRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the edit-club screen. This is the expression-bodied form of the same construction, and the
 * wrapper is returned directly.
 */
fun wrapViewModel(
    viewModel: EditClubViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): EditClubViewModel =
    EditClubViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the invalid-club-icon error dialog, with a defaulted id and path.
 */
fun wrapViewModel(
    viewModel: InvalidClubIconErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InvalidClubIconErrorViewModel =
    InvalidClubIconErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the invalid-club-info error dialog, defaulted the same way as the icon error.
 */
fun wrapViewModel(
    viewModel: InvalidClubInfoErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): InvalidClubInfoErrorViewModel =
    InvalidClubInfoErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the error shown when the maximum number of clubs has been created. The body passes the
 * arguments through and does not inspect any count.
 */
fun wrapViewModel(
    viewModel: MaxClubsCreatedErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MaxClubsCreatedErrorViewModel =
    MaxClubsCreatedErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the contacts-matching confirm-code screen, with the id drawn from the counter when
 * omitted.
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

/**
 * Wraps the contacts-matching phone number screen. The path defaults to "".
 */
fun wrapViewModel(
    viewModel: ContactsMatchingPhoneNumberViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ContactsMatchingPhoneNumberViewModel =
    ContactsMatchingPhoneNumberViewModelWithMetrics(
        viewModel, userActionTracker, screenInstanceId, path
    )

/**
 * Wraps the screen that enables contacts matching, with the same defaults as its neighbours.
 */
fun wrapViewModel(
    viewModel: EnableContactsMatchingViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): EnableContactsMatchingViewModel =
    EnableContactsMatchingViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the invalid verification code error. The wrapper receives the four values exactly as they
 * reach this line.
 */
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
 * Wraps the matched-friends screen with a defaulted id. All of its nested section and item
 * overloads below require an explicit id.
 */
fun wrapViewModel(
    viewModel: MatchedFriendsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MatchedFriendsViewModel =
    MatchedFriendsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the general matched-friends item. Its dispatcher branch comes after the multiple-friends
 * and single-friend item branches, so those are matched first.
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

/**
 * Wraps the general matched-friends section. In the dispatcher it follows the multiple- and
 * single-friend section branches.
 */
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
 * Wraps the section used for several matched friends, using the wrapper nested in
 * MatchedFriendsViewModelWithMetrics.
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
 * Wraps an item inside the multiple-friends section. It is nested two levels deep in both the view
 * model and the wrapper hierarchies.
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

/**
 * Wraps the section used for a single matched friend. Its id and path are required.
 */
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
 * Wraps the item inside the single-friend section, passing the four arguments unchanged.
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
 * Wraps the phone-number-taken error dialog, with a defaulted id and path.
 */
fun wrapViewModel(
    viewModel: PhoneNumberTakenErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PhoneNumberTakenErrorViewModel =
    PhoneNumberTakenErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the country picker. It is declared public explicitly, which has the same effect as
 * Kotlin's default visibility, and it requires an id and path.
 */
public fun wrapViewModel(viewModel: CountryPickerViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): CountryPickerViewModel {
    return CountryPickerViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the dialog confirming that developer mode will be disabled, drawing from the counter when
 * the id is omitted.
 */
public fun wrapViewModel(viewModel: ConfirmDisableDeveloperModeViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ConfirmDisableDeveloperModeViewModel {
    return ConfirmDisableDeveloperModeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the internal options screen. The defaults match those of the developer-mode dialog above.
 */
public fun wrapViewModel(viewModel: InternalOptionsViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): InternalOptionsViewModel {
    return InternalOptionsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the confirm-end dialog. It has no defaults, so the caller must supply the id and path.
 */
public fun wrapViewModel(viewModel: ConfirmEndViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ConfirmEndViewModel {
    return ConfirmEndViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the retry error shown when adding group members fails. Unlike the remove-member retry
 * error, its id is mandatory.
 */
public fun wrapViewModel(viewModel: AddGroupMembersFailedRetryErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): AddGroupMembersFailedRetryErrorViewModel {
    return AddGroupMembersFailedRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the party-full error. This overload begins a run of error dialog overloads that all
 * default their id to the counter.
 */
fun wrapViewModel(
    viewModel: PartyFullErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyFullErrorViewModel {
    return PartyFullErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the onboarding camera permission prompt. The dispatcher tests this type before
 * CameraPermissionRequiredViewModel and forwards the caller's id here.
 */
fun wrapViewModel(
    viewModel: OnboardingCameraPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingCameraPermissionRequiredViewModel {
    return OnboardingCameraPermissionRequiredViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the microphone permission prompt with the counter default.
 */
fun wrapViewModel(
    viewModel: MicrophonePermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MicrophonePermissionRequiredViewModel {
    return MicrophonePermissionRequiredViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the combined microphone-and-camera permission prompt, passing the arguments through like
 * the single-permission prompts.
 */
fun wrapViewModel(
    viewModel: MicAndCameraPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MicAndCameraPermissionRequiredViewModel {
    return MicAndCameraPermissionRequiredViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the notification permission prompt, with a defaulted id and an empty default path.
 */
fun wrapViewModel(
    viewModel: NotificationPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): NotificationPermissionRequiredViewModel {
    return NotificationPermissionRequiredViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the generic retry error. The dispatcher's RetryErrorViewModel branch comes after the more
 * specific retry error branches.
 */
fun wrapViewModel(
    viewModel: RetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): RetryErrorViewModel {
    return RetryErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the space-full error. An omitted id is taken from the counter.
 */
fun wrapViewModel(
    viewModel: SpaceFullErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceFullErrorViewModel {
    return SpaceFullErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the space-not-found error, with the same defaults as the space-full error.
 */
fun wrapViewModel(
    viewModel: SpaceNotFoundErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceNotFoundErrorViewModel {
    return SpaceNotFoundErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the permission-denied error for spaces.
 */
fun wrapViewModel(
    viewModel: SpacePermissionDeniedErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpacePermissionDeniedErrorViewModel {
    return SpacePermissionDeniedErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the de-sync error for spaces. The wrapper receives the caller's path, or "" if none is
 * passed.
 */
fun wrapViewModel(
    viewModel: SpaceUnityDeSyncErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceUnityDeSyncErrorViewModel {
    return SpaceUnityDeSyncErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the error shown while joining a space fails. It is a separate type from the retry variant
 * below.
 */
fun wrapViewModel(
    viewModel: SpaceUnityJoiningErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceUnityJoiningErrorViewModel {
    return SpaceUnityJoiningErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the retry variant of the space joining error. Its dispatcher branch comes immediately
 * after the non-retry one.
 */
fun wrapViewModel(
    viewModel: SpaceUnityJoiningRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceUnityJoiningRetryErrorViewModel {
    return SpaceUnityJoiningRetryErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the error shown when a space requires a higher version.
 */
fun wrapViewModel(
    viewModel: SpaceVersionTooLowErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceVersionTooLowErrorViewModel {
    return SpaceVersionTooLowErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the upgrade-to-join error. Only the formatting differs from its neighbours: the parameters
 * and defaults are the same.
 */
fun wrapViewModel(viewModel: UpgradeToJoinSpaceErrorViewModel,
             userActionTracker: UserActionTracker,
             screenInstanceId : Int = nextScreenInstanceId++,
             path : String = ""
): UpgradeToJoinSpaceErrorViewModel {
    return UpgradeToJoinSpaceErrorViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the unsafe-username error, with a defaulted id and path.
 */
fun wrapViewModel(viewModel: UsernameUnsafeErrorViewModel,
             userActionTracker: UserActionTracker,
             screenInstanceId : Int = nextScreenInstanceId++,
             path : String = ""
): UsernameUnsafeErrorViewModel {
    return UsernameUnsafeErrorViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the feature request screen. This overload and the other two feedback overloads default
 * their id.
 */
fun wrapViewModel(viewModel: FeatureRequestViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): FeatureRequestViewModel {
    return FeatureRequestViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the bug report screen. An omitted id is drawn from the counter.
 */
fun wrapViewModel(viewModel: ReportBugViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): ReportBugViewModel {
    return ReportBugViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the share-feedback screen, with the same defaults as the other feedback screens.
 */
fun wrapViewModel(viewModel: ShareFeedbackViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int = nextScreenInstanceId++,
                  path : String = ""
): ShareFeedbackViewModel {
    return ShareFeedbackViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the Messenger share option. This overload and the other share-target overloads below
 * require an id and path.
 */
fun wrapViewModel(viewModel: ShareFBMessengerViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareFBMessengerViewModel {
    return ShareFBMessengerViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the Facebook share option. It requires the same arguments as the Messenger option.
 */
fun wrapViewModel(viewModel: ShareFacebookViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareFacebookViewModel {
    return ShareFacebookViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the SMS share option, passing the caller's id and path unchanged.
 */
fun wrapViewModel(viewModel: ShareSMSViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareSMSViewModel {
    return ShareSMSViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the Snapchat share option. It has no default values.
 */
fun wrapViewModel(viewModel: ShareSnapchatViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareSnapchatViewModel {
    return ShareSnapchatViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the WhatsApp share option, the last of the share-target group.
 */
fun wrapViewModel(viewModel: ShareWhatsappViewModel,
                  userActionTracker: UserActionTracker,
                  screenInstanceId : Int,
                  path : String
): ShareWhatsappViewModel {
    return ShareWhatsappViewModelWithMetrics(viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Wraps the app store view model, with the id and path required.
 */
fun wrapViewModel(viewModel: AppStoreViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): AppStoreViewModel = AppStoreViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the game view model, with the id and path required, in the same one-line form as the app
 * store overload.
 */
fun wrapViewModel(viewModel: GameViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): GameViewModel = GameViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the loading screen. The default id here is -1 rather than a counter value, so loading
 * screens wrapped without an id all share -1 and never advance the counter.
 */
fun wrapViewModel(
    viewModel: LoadingScreenViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = -1,
    path: String = ""
): LoadingScreenViewModel = LoadingScreenViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the native browser view model. Its id and path are required.
 */
fun wrapViewModel(
    viewModel: NativeBrowserViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NativeBrowserViewModel = NativeBrowserViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the Apple login view model. This overload and the other login overloads that follow have
 * no default values.
 */
fun wrapViewModel(
    viewModel: AppleLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): AppleLoginViewModel = AppleLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the Facebook login view model, requiring an id and path like the Apple one.
 */
fun wrapViewModel(
    viewModel: FacebookLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): FacebookLoginViewModel = FacebookLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the Google login view model, passing the arguments through unchanged.
 */
fun wrapViewModel(
    viewModel: GoogleLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): GoogleLoginViewModel = GoogleLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the Snapchat login view model.
 */
fun wrapViewModel(
    viewModel: SnapchatLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): SnapchatLoginViewModel = SnapchatLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the TikTok login view model, the last of the login overloads.
 */
fun wrapViewModel(
    viewModel: TiktokLoginViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): TiktokLoginViewModel = TiktokLoginViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the post-onboarding buzz-friend dialog. It requires an id and path.
 */
fun wrapViewModel(
    viewModel: OnboardingBuzzFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingBuzzFriendViewModel {
    return OnboardingBuzzFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the post-onboarding join-friend dialog, which also requires an id and path.
 */
fun wrapViewModel(
    viewModel: OnboardingJoinFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingJoinFriendViewModel {
    return OnboardingJoinFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the onboarding auth modal, with the counter default for the id.
 */
fun wrapViewModel(
    viewModel: OnboardingAuthModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingAuthModalViewModel {
    return OnboardingAuthModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the onboarding modal, with the same defaults as the auth modal.
 */
fun wrapViewModel(
    viewModel: OnboardingModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingModalViewModel {
    return OnboardingModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the privacy policy screen. An omitted id takes the next counter value.
 */
fun wrapViewModel(
    viewModel: PrivacyPolicyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PrivacyPolicyViewModel {
    return PrivacyPolicyViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the terms of service screen, defaulted like the privacy policy screen.
 */
fun wrapViewModel(
    viewModel: TermsOfServiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): TermsOfServiceViewModel {
    return TermsOfServiceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the onboarding welcome screen. Unlike the other onboarding screens around it, it requires
 * an id and path.
 */
fun wrapViewModel(
    viewModel: OnboardingWelcomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingWelcomeViewModel {
    return OnboardingWelcomeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the notifications module with a defaulted id. Its sections and items below require an
 * explicit id.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): NotificationsModuleViewModel {
    return NotificationsModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the general notifications section. Its dispatcher branch follows the zero-state, friend
 * request, club invite and what's-new branches.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.NotificationsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.NotificationsSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.NotificationsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the general notification item. In the dispatcher it is tested after the specific
 * notification row types.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.NotificationItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.NotificationItemViewModel {
    return NotificationsModuleViewModelWithMetrics.NotificationItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the zero-state section of the notifications module.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ZeroStateSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.ZeroStateSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the invite-friends row nested in the zero-state section. It is nested two levels deep in
 * both hierarchies.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel {
    return NotificationsModuleViewModelWithMetrics.ZeroStateSectionViewModelWithMetrics.InviteFriendsToStartViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the friend requests section. The space before the colon is only formatting.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.FriendRequestsSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps one incoming friend request row, using the wrapper nested under
 * FriendRequestsSectionViewModelWithMetrics.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel {
    return NotificationsModuleViewModelWithMetrics.FriendRequestsSectionViewModelWithMetrics.IncomingFriendRequestViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the club invites section, passing the arguments through unchanged.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.ClubInvitesSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.ClubInvitesSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps one incoming club invite row.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel {
    return NotificationsModuleViewModelWithMetrics.ClubInvitesSectionViewModelWithMetrics.IncomingClubInviteViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the what's-new section of the notifications module.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.WhatsNewSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.WhatsNewSectionViewModel {
    return NotificationsModuleViewModelWithMetrics.WhatsNewSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a what's-new item nested in that section.
 */
fun wrapViewModel(
    viewModel: NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
) : NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel {
    return NotificationsModuleViewModelWithMetrics.WhatsNewSectionViewModelWithMetrics.WhatsNewItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

// Top-level wrapping functions that add metrics tracking to view models.

fun wrapViewModel(
    viewModel: PhotoboothViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): PhotoboothViewModel {
    // Builds the photobooth wrapper. The photobooth overload defaults its id to the counter, while
    // the photo share sheet below requires one.
    return PhotoboothViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the photobooth photo share sheet. Its id and path are required.
 */
fun wrapViewModel(
    viewModel: ShareSheetPhotoboothPhotoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetPhotoboothPhotoViewModel {
    return ShareSheetPhotoboothPhotoViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the picture-in-picture view model. Like the loading screen, it defaults the id to -1
 * rather than drawing from the counter.
 */
fun wrapViewModel(
    viewModel: PictureInPictureViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = -1,
    path: String = "",
): PictureInPictureViewModel {
    return PictureInPictureViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the general picture-in-picture participant. Its dispatcher branch follows the self and
 * remote participant branches.
 */
fun wrapViewModel(
    viewModel: PictureInPictureViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): PictureInPictureViewModel.ParticipantViewModel {
    return PictureInPictureViewModelWithMetrics.ParticipantViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the local participant shown in picture-in-picture.
 */
fun wrapViewModel(
    viewModel: PictureInPictureViewModel.SelfParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): PictureInPictureViewModel.SelfParticipantViewModel {
    return PictureInPictureViewModelWithMetrics.SelfParticipantViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps a remote participant shown in picture-in-picture.
 */
fun wrapViewModel(
    viewModel: PictureInPictureViewModel.RemoteParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): PictureInPictureViewModel.RemoteParticipantViewModel {
    return PictureInPictureViewModelWithMetrics.RemoteParticipantViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the Discord link view model. This overload and the other social link overloads require an
 * id and path.
 */
fun wrapViewModel(
    viewModel: BunchDiscordViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchDiscordViewModel {
    return BunchDiscordViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the Instagram link view model.
 */
fun wrapViewModel(
    viewModel: BunchInstagramViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchInstagramViewModel {
    return BunchInstagramViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the TikTok link view model.
 */
fun wrapViewModel(
    viewModel: BunchTikTokViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchTikTokViewModel {
    return BunchTikTokViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the Twitter link view model, the last of the social links.
 */
fun wrapViewModel(
    viewModel: BunchTwitterViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchTwitterViewModel {
    return BunchTwitterViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the edit profile screen, with the counter default for the id.
 */
fun wrapViewModel(
    viewModel: EditProfileViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): EditProfileViewModel {
    return EditProfileViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the FAQ screen, defaulting the id and path.
 */
fun wrapViewModel(
    viewModel: FaqViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): FaqViewModel {
    return FaqViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the add-friend share sheet. The id and path are required, as for every share sheet
 * overload in this file.
 */
fun wrapViewModel(
    viewModel: ShareSheetAddFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetAddFriendViewModel {
    return ShareSheetAddFriendViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the profile deep link share sheet.
 */
fun wrapViewModel(
    viewModel: ShareSheetProfileDeepLinkViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetProfileDeepLinkViewModel {
    return ShareSheetProfileDeepLinkViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the profile picture share sheet.
 */
fun wrapViewModel(
    viewModel: ShareSheetProfilePictureViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetProfilePictureViewModel {
    return ShareSheetProfilePictureViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the report reason picker. An omitted id is drawn from the counter.
 */
fun wrapViewModel(
    viewModel: ReportReasonPickerViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ReportReasonPickerViewModel {
    return ReportReasonPickerViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the free-text report reason entry, with the same defaults as the picker.
 */
fun wrapViewModel(
    viewModel: ReportReasonTextEntryViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ReportReasonTextEntryViewModel {
    return ReportReasonTextEntryViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the claimable reward dialog, with a defaulted id.
 */
fun wrapViewModel(
    viewModel: ClaimableRewardViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ClaimableRewardViewModel {
    return ClaimableRewardViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the claimed reward dialog, defaulted like the claimable one.
 */
fun wrapViewModel(
    viewModel: ClaimedRewardViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ClaimedRewardViewModel {
    return ClaimedRewardViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the account ban screen. An omitted id takes the next counter value.
 */
fun wrapViewModel(
    viewModel: AccountBanViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): AccountBanViewModel {
    return AccountBanViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the account termination screen, with the same defaults.
 */
fun wrapViewModel(
    viewModel: AccountTerminationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): AccountTerminationViewModel {
    return AccountTerminationViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the community guidelines screen. Its id and path are required.
 */
fun wrapViewModel(
    viewModel: CommunityGuidelinesViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): CommunityGuidelinesViewModel {
    return CommunityGuidelinesViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the email composer. This overload has no default values.
 */
fun wrapViewModel(
    viewModel: EmailComposerViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): EmailComposerViewModel {
    return EmailComposerViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Wraps the terms-of-service warning, defaulting the id and path.
 */
fun wrapViewModel(
    viewModel: TosWarningViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): TosWarningViewModel {
    return TosWarningViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )
}

/**
 * Viewmodel: live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
 */
public fun wrapViewModel(
  viewModel: ConfirmDeleteAccountViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ConfirmDeleteAccountViewModel =
  ConfirmDeleteAccountViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ConfirmLogoutViewModel
 */
public fun wrapViewModel(
  viewModel: ConfirmLogoutViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ConfirmLogoutViewModel =
  ConfirmLogoutViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.MyAccountViewModel
 */
public fun wrapViewModel(
  viewModel: MyAccountViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): MyAccountViewModel =
  MyAccountViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsConfirmDisableViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsConfirmDisableViewModel =
  ParentalControlsConfirmDisableViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsEnterCurrentPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsEnterCurrentPasscodeViewModel =
  ParentalControlsEnterCurrentPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsEnterNewPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsEnterNewPasscodeViewModel =
  ParentalControlsEnterNewPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsEnterPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsEnterPasscodeViewModel =
  ParentalControlsEnterPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsIncorrectPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsIncorrectPasscodeViewModel =
  ParentalControlsIncorrectPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsMaximumAttemptsReachedViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsMaximumAttemptsReachedViewModel =
  ParentalControlsMaximumAttemptsReachedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsUnableToSetPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsUnableToSetPasscodeViewModel =
  ParentalControlsUnableToSetPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsVerificationFailedViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsVerificationFailedViewModel =
  ParentalControlsVerificationFailedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsVerifyPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsVerifyPasscodeViewModel =
  ParentalControlsVerifyPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsViewModel =
  ParentalControlsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ProfileSettingsViewModel
 */
public fun wrapViewModel(
  viewModel: ProfileSettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ProfileSettingsViewModel =
  ProfileSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
 */
public fun wrapViewModel(
  viewModel: SecondConfirmDeleteAccountViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): SecondConfirmDeleteAccountViewModel =
  SecondConfirmDeleteAccountViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.SettingsViewModel
 */
public fun wrapViewModel(
  viewModel: SettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): SettingsViewModel =
  SettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.shop.PurchaseErrorViewModel
 */
public fun wrapViewModel(
  viewModel: PurchaseErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): PurchaseErrorViewModel =
  PurchaseErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel
 */
public fun wrapViewModel(
  viewModel: PurchasePendingApprovalViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): PurchasePendingApprovalViewModel =
  PurchasePendingApprovalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the general change-home-space item. Its dispatcher branch comes after the home-space item
 * branch.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.ItemViewModel =
    ChangeHomeSpaceViewModelWithMetrics.ItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps a home space item in the change-home-space list.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.HomeSpaceItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.HomeSpaceItemViewModel =
    ChangeHomeSpaceViewModelWithMetrics.HomeSpaceItemViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps the general change-home-space section. In the dispatcher it follows the
 * default-home-spaces section branch.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.SectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.SectionViewModel =
    ChangeHomeSpaceViewModelWithMetrics.SectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps the default home spaces section, passing the arguments through unchanged.
 */
fun wrapViewModel(
    viewModel: ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel =
    ChangeHomeSpaceViewModelWithMetrics.DefaultHomeSpacesSectionViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps the confirmation for kicking everyone out of a home. The id defaults to the counter.
 */
fun wrapViewModel(
    viewModel: ConfirmKickEveryoneFromHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmKickEveryoneFromHomeViewModel =
    ConfirmKickEveryoneFromHomeViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps the confirmation for kicking one person out of a home, with the same defaults.
 */
fun wrapViewModel(
    viewModel: ConfirmKickIndividualFromHomeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmKickIndividualFromHomeViewModel =
    ConfirmKickIndividualFromHomeViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps the confirmation for resetting space customizations.
 */
fun wrapViewModel(
    viewModel: ConfirmResetSpaceCustomizationsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ConfirmResetSpaceCustomizationsViewModel =
    ConfirmResetSpaceCustomizationsViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps the forced upgrade screen. An omitted id is drawn from the counter.
 */
fun wrapViewModel(
    viewModel: ForceUpgradeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ForceUpgradeViewModel =
    ForceUpgradeViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)

/**
 * Wraps the maintenance screen, with a defaulted id and path.
 */
fun wrapViewModel(
    viewModel: MaintenanceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): MaintenanceViewModel =
    MaintenanceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the user profile screen, with the counter default for the id.
 */
fun wrapViewModel(
    viewModel: UserProfileViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): UserProfileViewModel =
    UserProfileViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the block confirmation dialog.
 */
fun wrapViewModel(
    viewModel: ConfirmBlockViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmBlockViewModel =
    ConfirmBlockViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the report confirmation dialog.
 */
fun wrapViewModel(
    viewModel: ConfirmReportViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmReportViewModel =
    ConfirmReportViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the unfriend confirmation dialog.
 */
fun wrapViewModel(
    viewModel: ConfirmUnfriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmUnfriendViewModel =
    ConfirmUnfriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the dialog shown after a report that offers blocking, with a defaulted id.
 */
fun wrapViewModel(
    viewModel: PostReportBlockViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): PostReportBlockViewModel =
    PostReportBlockViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the confirmation for stopping YouTube watching, with a defaulted id and path.
 */
fun wrapViewModel(
    viewModel: ConfirmStopWatchingYouTubeViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ConfirmStopWatchingYouTubeViewModel =
    ConfirmStopWatchingYouTubeViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Wraps the YouTube privacy policy screen.
 */
fun wrapViewModel(
    viewModel: YouTubePrivacyPolicyViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): YouTubePrivacyPolicyViewModel =
    YouTubePrivacyPolicyViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Wraps the YouTube terms of service screen, the last of the YouTube dialog overloads.
 */
fun wrapViewModel(
    viewModel: YouTubeTermsOfServiceViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): YouTubeTermsOfServiceViewModel =
    YouTubeTermsOfServiceViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path,
    )

/**
 * Receiver forms of the wrappers, as the WithMetrics classes call them: the view model is wrapped
 * by its runtime type through wrapAnyViewModel.
 */
fun <T> T.wrapViewModel(userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): T =
    wrapAnyViewModel(this, userActionTracker, screenInstanceId, path)

/**
 * On the JVM, an extension on T compiles to a static method that takes the receiver as its first
 * parameter. That would give this function the same signature as the top-level
 * wrapAnyViewModel(viewModel, tracker, id, path). The JvmName gives it a distinct binary name, so
 * both functions can exist side by side.
 */
@JvmName("wrapAnyViewModelReceiver")
fun <T> T.wrapAnyViewModel(userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): T =
    wrapAnyViewModel(this, userActionTracker, screenInstanceId, path)

/**
 * Wraps the breakout party bottom card. The dispatcher tests this type first among its bottom-card
 * branches.
 */
fun wrapViewModel(viewModel: BreakoutPartyBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BreakoutPartyBottomCardViewModel {
    return BreakoutPartyBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a participant shown on the breakout party bottom card. Its id and path are required.
 */
fun wrapViewModel(viewModel: BreakoutPartyBottomCardViewModel.ParticipantViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BreakoutPartyBottomCardViewModel.ParticipantViewModel {
    return BreakoutPartyBottomCardViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a remote participant of the party room's minimized overlay, a type nested two levels
 * inside PartyRoomViewModel.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel = PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics.RemoteParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the general tab bar item. Its dispatcher branch comes after the friends, explore,
 * notifications, shop and profile tab bar item branches.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.TabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.TabBarItemViewModel = PartyRoomViewModelWithMetrics.TabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the friends tab bar item.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.FriendsTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.FriendsTabBarItemViewModel = PartyRoomViewModelWithMetrics.FriendsTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the explore tab bar item.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.ExploreTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.ExploreTabBarItemViewModel = PartyRoomViewModelWithMetrics.ExploreTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the notifications tab bar item.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.NotificationsTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.NotificationsTabBarItemViewModel = PartyRoomViewModelWithMetrics.NotificationsTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the shop tab bar item.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.ShopTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.ShopTabBarItemViewModel = PartyRoomViewModelWithMetrics.ShopTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the profile tab bar item, the last of the specific tab bar items.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.ProfileTabBarItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.ProfileTabBarItemViewModel = PartyRoomViewModelWithMetrics.ProfileTabBarItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the add-friend view model of the party room.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.AddFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.AddFriendViewModel = PartyRoomViewModelWithMetrics.AddFriendViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the party room's bottom card view model.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.BottomCardViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.BottomCardViewModel = PartyRoomViewModelWithMetrics.BottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the profile module, with the counter default for the id. Its debug info overload below
 * requires an explicit id.
 */
fun wrapViewModel(
    viewModel: ProfileModuleViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ProfileModuleViewModel = ProfileModuleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the profile module's debug info view model.
 */
fun wrapViewModel(
    viewModel: ProfileModuleViewModel.DebugInfoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ProfileModuleViewModel.DebugInfoViewModel = ProfileModuleViewModelWithMetrics.DebugInfoViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Wraps the party modal with a defaulted id. The participant overload below does not default its
 * id.
 */
fun wrapViewModel(
    viewModel: PartyModalViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyModalViewModel {
    return PartyModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a participant of the party modal.
 */
fun wrapViewModel(
    viewModel: PartyModalViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyModalViewModel.ParticipantViewModel {
    return PartyModalViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the party room with a defaulted id. Its many nested overloads in this file all require
 * one.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyRoomViewModel {
    return PartyRoomViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the party room's minimized overlay. Its dispatcher branch comes after the party room
 * branch.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel {
    return PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the general minimized-overlay participant. In the dispatcher it is tested after the self
 * and remote participant branches.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel {
    return PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the local participant in the minimized overlay.
 */
fun wrapViewModel(
    viewModel: PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel {
    return PartyRoomViewModelWithMetrics.MinimizedOverlayViewModelWithMetrics.SelfParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

// Picks the wrapViewModel overload that matches the runtime type of a view model.
// The first matching branch wins, so more specific types come before their supertypes where needed.
@Suppress("UNCHECKED_CAST")
fun <T> wrapAnyViewModel(viewModel: T, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): T {
  // Each is test smart-casts viewModel to the tested type, so the call in that branch resolves at
  // compile time to the wrapViewModel overload for that type. Branches are checked from top to
  // bottom and the first match wins. Because every branch passes the id explicitly, the counter
  // defaults never apply on this route. The cast to T is unchecked, since T is erased. A value
  // matching no branch, including null when T is nullable, reaches else and throws an Exception
  // naming the value.
  return when(viewModel) {
      is BackpackBottomCardViewModel -> {
        // This is the first branch tested. A BackpackBottomCardViewModel is caught here before any
        // later check, so the later branches for its nested section and item types only ever see
        // values that are not BackpackBottomCardViewModel.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.FriendsSectionViewModel -> {
        // Inside this branch viewModel is known to be a FriendsSectionViewModel. The four-argument
        // call therefore binds to that overload and not to the receiver form, which needs a
        // receiver.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel -> {
        // Nested types are matched by their full type, so this branch catches only friend rows of
        // the select-friends modal, not the add-friends modal's type with the same simple name
        // further down.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.NoResultsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.ZeroItemsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BreakoutPartyBottomCardViewModel -> {
        // Bottom-card types are tested together here. The breakout card comes first, so it wins
        // over any later bottom-card branch it might also match.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GameBottomCardViewModel -> {
        // Forwards to the game bottom card overload, which requires these arguments in any case.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyBottomCardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeBottomCardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileBottomCardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.ExperienceCarouselViewModel -> {
        // This is the first of the SelectActivity branches. The carousel types are tested before
        // the section types and long before SelectActivityViewModel itself.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.InstantGameCarouselViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.YouTubeActivityItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.GameCarouselViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.GameItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.NoResultsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.ExperiencesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.InstantGamesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.OtherActivitiesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.ContinuePlayingSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.GamesToDiscoverSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.TrendingGamesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.YourGamesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.MoreGamesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.NoResultsSectionViewModel -> {
        // This is the last of the specific SelectActivity section branches. Each of them is tested
        // before the general SelectActivity SectionViewModel branch further down.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.SelectableItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.SliderItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.ColorPickerItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.PremiumItemBottomCardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.InviteFriendsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.DirectChatItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.GroupChatItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.ClubChatItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.InviteFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.ChatsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatDetailsViewModel.MembersSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatDetailsViewModel.MembersSectionViewModel.GroupMemberItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatDetailsViewModel.AddMembersSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatDetailsViewModel.AddMembersSectionViewModel.AddMembersItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.UserItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.ClubChatItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.InviteNewMembersItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.ClubChatSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.HereNowSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.NotHereSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.InviteUserViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.LoadingItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.NoResultsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.FriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.UsersOnBunchSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.NoResultsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MatchedFriendsViewModel.MultipleFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MatchedFriendsViewModel.MultipleFriendsSectionViewModel.MultipleFriendsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MatchedFriendsViewModel.SingleFriendSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MatchedFriendsViewModel.SingleFriendSectionViewModel.SingleFriendItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel.FindFriendsFromContactsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.SuggestedFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.FriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.InviteContactsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.UsersOnBunchSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.UsersOnBunchSectionViewModel.BunchUserItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.NoResultsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ContactsOnBunchSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ContactsOnBunchSectionViewModel.ContactsOnBunchItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.ZeroStateSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.ZeroStateSectionViewModel.ZeroStateItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.NoResultsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.ShareSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.ShareSectionViewModel.ShareSpaceLinkItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.SearchResultsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.SearchResultsSectionViewModel.SearchResultItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.GameSetUpViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.DeveloperOptionsEnabledViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.FriendRequestReceivedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.PartyLockedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.CopiedToClipboardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.PromptToInviteNewFriendToPartyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ParticipantJoinedPartyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.FriendJoinedSpaceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.JoinedSpaceWithFriendsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.FriendCameOnlineViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.FollowFriendNotificationViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.KnockReceivedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.KnockSentViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.InvitedToPartyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.InvitedToSpaceInstanceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.InvitationSentViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ErrorOccurredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AcknowledgeCommunityGuidelinesViewModel.NudityProhibitedItemViewModel -> {
        // No wrapViewModel overload is called here. The nested WithMetrics class is constructed
        // directly from the same four arguments, and the result is cast to T like every other
        // branch.
        AcknowledgeCommunityGuidelinesViewModelWithMetrics.NudityProhibitedItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AcknowledgeCommunityGuidelinesViewModel.HateSpeechProhibitedItemViewModel -> {
        // Constructs the wrapper directly, as the branch above does, here for the hate speech
        // guideline item.
        AcknowledgeCommunityGuidelinesViewModelWithMetrics.HateSpeechProhibitedItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AcknowledgeCommunityGuidelinesViewModel.HowToReportItemViewModel -> {
        // Constructs the wrapper directly, as the two branches above do, here for the
        // how-to-report item.
        AcknowledgeCommunityGuidelinesViewModelWithMetrics.HowToReportItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.NetworkDisconnectedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.AccountBlockedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.AccountReportedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.KickedFromSpaceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.OwnerEndedPartyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ChatMessageReceivedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.GroupChatMessageReceivedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.GroupChatCreatedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.GroupMembersAddedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.GroupMemberRemovedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.HomeThemeSavedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.PurchaseCompletedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ParentalControlsEnabledViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ParentalControlsDisabledViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ParentalControlsUnlockedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ParentalControlsLockedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.PhoneNumberVerificationCodeResentViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.WorkSavedAutomaticallyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.InviteFriendsToPartyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.InviteExternalFriendsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.YouTubeVideoChangedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.YouTubeVolumeCausingEchoViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.YouTubeCameraDisabledViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ReturnHomeToCustomizeSpaceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.UserVideoObscuredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ImageSavedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ClubChatMessageReceivedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ClubCreatedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.InvitedToClubNotificationViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.JoinedClubViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ActivityInClubViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.ClubRoleChangedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.FindingFriendsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.RemovedFromClubNotificationViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.SharePartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.AddFriendsPartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.PartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.FriendItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.InviteFriendsPartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.LoadingItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.OnlineFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.InviteFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.SuggestedFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.SearchFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.UsersOnBunchSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.NoFriendResultsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.ZeroStateSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.ZeroStateSectionViewModel.InviteFriendsToStartViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.FriendRequestsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.FriendRequestsSectionViewModel.IncomingFriendRequestViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.ClubInvitesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.WhatsNewSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.MinimizedOverlayViewModel.SelfParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PictureInPictureViewModel.SelfParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PictureInPictureViewModel.RemoteParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopViewModel.EditorComponentItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopViewModel.SpaceThemeItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopViewModel.PremiumItemsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopViewModel.PremiumHomesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TokenShopViewModel.TokenBundleItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TokenShopViewModel.TokenBundlesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.SpaceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.ClubZeroStateViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.ClubCarouselViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.JoinByCodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.HomeSpaceSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.YourClubsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.PublicExperienceSpacesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.PublicSpacesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.RecentSpacesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.SearchResultsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.JoinByCodeSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeHomeSpaceViewModel.HomeSpaceItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeHomeSpaceViewModel.DefaultHomeSpacesSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.HereNowSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.HereNowSectionViewModel.BunchUserItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.HereNowSectionViewModel.KickEveryoneViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.PartiesHappeningSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.InviteFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.InviteFriendItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.PartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel.SelectableItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel.SelectableColorItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel.LoadingItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel.NoResultsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel.YouTubeVideoItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel.TrendingVideosSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel.SearchVideosSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BackpackBottomCardViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BackpackBottomCardViewModel.BackpackItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatViewModel.UserHeaderViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatViewModel.GroupHeaderViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatViewModel.ClubHeaderViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.UserItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.UserSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.SelectedFriendItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BreakoutPartyBottomCardViewModel.ParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.GameLaunchedProfileViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.BottomCardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubChatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is DirectChatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.ChatListItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.ChatListSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatDetailsViewModel.GroupChatDetailsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatDetailsViewModel.GroupChatDetailsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubDetailsViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InvitedToClubViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MatchedFriendsViewModel.MatchedFriendsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MatchedFriendsViewModel.MatchedFriendsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingCameraPermissionRequiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is CameraPermissionRequiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MicrophonePermissionRequiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MicAndCameraPermissionRequiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationPermissionRequiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContactsPermissionRequiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BluetoothPermissionRequiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GiveFeedbackViewModel.ShareFeedbackItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GiveFeedbackViewModel.ReportBugItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GiveFeedbackViewModel.FeatureRequestItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.AddFriendSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.AddFriendItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToShareSheetItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareCopyLinkItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToMessengerItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddGroupMembersModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is StartChatModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel.NotificationItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingTutorialViewModel.HomeSlideViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingTutorialViewModel.ExperiencesSlideViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingTutorialViewModel.SpacesSlideViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExpandedOverlayViewModel.ParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.MyPartyItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel.MyPartySectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.NotificationsSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel.NotificationItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.MinimizedOverlayViewModel.ParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.FriendsTabBarItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.ExploreTabBarItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.NotificationsTabBarItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.ShopTabBarItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.ProfileTabBarItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.BottomCardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PictureInPictureViewModel.ParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BlockedUsersViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BlockedUsersViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TokenShopViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TokenShopViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.ExploreItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.DefaultClubCarouselItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.NewClubCarouselItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.ExploreSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeHomeSpaceViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeHomeSpaceViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.ContextualHomeItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.ContextualHomeSectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel.PartyItemViewModel.ParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileSettingsViewModel.BlockChoiceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileSettingsViewModel.UnblockChoiceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileSettingsViewModel.AddFriendChoiceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileSettingsViewModel.UnfriendChoiceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileSettingsViewModel.ReportChoiceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatViewModel.HeaderViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BubbleViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MediaControlsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TopBarViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TabBarViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.ExperienceCarouselItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.InstantGameCarouselItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.GameCarouselItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.GameLaunchedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.CategoryViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.SubCategoryViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.SwatchSetViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.ColorItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorConfirmBackViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorSaveErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarShufflerViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangelogViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatUserSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is EditGroupNameViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatFeatureDiscoveryViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupNameModerationFailedErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UnableToChatErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubChatSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmClearChatHistoryViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmLeaveChatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatDetailsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatMemberSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmRemoveGroupMemberViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RemoveGroupMemberRetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeClubIconViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeClubIconViewModel.ColorItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubInviteExpiredViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubNotFoundErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubOptionsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmLeaveClubViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmRemoveClubMemberViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is CreateClubRetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is CreateClubViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is EditClubRetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is EditClubViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InvalidClubIconErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InvalidClubInfoErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteClubMembersViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MaxClubsCreatedErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContactsMatchingConfirmCodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContactsMatchingPhoneNumberViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is EnableContactsMatchingViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InvalidPhoneVerificationCodeErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MatchedFriendsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PhoneNumberTakenErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is CountryPickerViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AuthenticatingSdkViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmDisableDeveloperModeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InternalOptionsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is EnableNotificationPermissionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmEndViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmLeaveViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmLeaveSpaceExperienceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddGroupMembersFailedRetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubFullErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubMembershipRequiredErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubSpaceFullErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is CreateGroupChatFailedRetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is DisplayNameUnsafeErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GenericErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeThemeSaveFailedRetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InvitationExpiredErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingAuthErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingInvalidPhoneErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingInvalidPinCodeErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingMigrationErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingPinCodeTimeoutErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingUnderAgeErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyFullErrorViewModel -> {
        // This branch begins the run of error dialog branches. Each one forwards the caller's id
        // and does not use the counter.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SpaceFullErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SpaceNotFoundErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SpacePermissionDeniedErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SpaceUnityDeSyncErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SpaceUnityJoiningErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SpaceUnityJoiningRetryErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SpaceVersionTooLowErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UpgradeToJoinSpaceErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UsernameUnsafeErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is FeatureRequestViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GiveFeedbackViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GiveFeedbackViewModel.ChoiceItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ReportBugViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareFeedbackViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareFBMessengerViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareFacebookViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSMSViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSnapchatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareWhatsappViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.AddFriendViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InviteFriendsModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AppStoreViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GameViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is InAppNotificationViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is LoadingScreenViewModel -> {
        // The loading screen overload's default of -1 is not used here, because the caller's
        // screen id is forwarded instead.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NativeBrowserViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AppleLoginViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is FacebookLoginViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GoogleLoginViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SnapchatLoginViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TiktokLoginViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingConfirmCodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingNameAgeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingPhoneNumberViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingBuzzFriendViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingJoinFriendViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingAuthModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingStartShufflerViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingStartViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PrivacyPolicyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TermsOfServiceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingTutorialViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingTutorialViewModel.SlideViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OnboardingWelcomeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExpandedOverlayViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExpandedOverlayUserSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyPartyModuleViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is NotificationsModuleViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyModalViewModel -> {
        // The party modal branch forwards the caller's id in place of the overload's counter
        // default.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyModalViewModel.ParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.MinimizedOverlayViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.TabBarItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.AddFriendViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ProfileModuleV2ViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ProfileModuleV2ViewModel.DebugInfoViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ProfileModuleViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ProfileModuleViewModel.DebugInfoViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is WebExperienceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeOrEndGameViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmReturnToHomeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeExitOptionsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MissedPartyDialogViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyHasBlockedUsersViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PostPartyFriendingViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PostPartyFriendingViewModel.SuggestedFriendViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSheetClubLinkViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSheetSpaceLinkViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AppSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PermissionsModalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is OpenSettingsPhotoWritePermissionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PhotoboothViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSheetPhotoboothPhotoViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PictureInPictureViewModel -> {
        // As with the loading screen, the -1 default of the picture-in-picture overload is
        // replaced here by the caller's id.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BunchDiscordViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BunchInstagramViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BunchTikTokViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BunchTwitterViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is EditProfileViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is FaqViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSheetAddFriendViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSheetProfileDeepLinkViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShareSheetProfilePictureViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ReportReasonPickerViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ReportReasonTextEntryViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClaimableRewardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClaimedRewardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AccountBanViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AccountTerminationViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BanAppealViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is CommunityGuidelinesViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is EmailComposerViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TosWarningViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BlockedUsersViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmDeleteAccountViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmLogoutViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MyAccountViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsConfirmDisableViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsEnterCurrentPasscodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsEnterNewPasscodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsEnterPasscodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsIncorrectPasscodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsMaximumAttemptsReachedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsUnableToSetPasscodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsVerificationFailedViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsVerifyPasscodeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ParentalControlsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ProfileSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SecondConfirmDeleteAccountViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PurchaseErrorViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PurchasePendingApprovalViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopEditorComponentPreviewViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ShopSpaceThemePreviewViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is TokenShopViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RewardsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RewardsViewModel.SectionViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RewardsViewModel.DailyRewardViewModel -> {
        // Daily and weekly rewards are reward items: their branches come before the general one.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RewardsViewModel.WeeklyRewardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RewardsViewModel.RewardItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClaimRewardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MapModeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ExploreModuleViewModel.ClubCarouselItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChangeHomeSpaceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmDiscardCustomizationsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is BunchUserOptionsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ContextualHomeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmKickEveryoneFromHomeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmKickIndividualFromHomeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel.CategoryViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel.SubCategoryViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel.SwatchSetViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is HomeCustomizationViewModel.ColorItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmResetSpaceCustomizationsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ForceUpgradeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is MaintenanceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmBlockViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmReportViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmUnfriendViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PostReportBlockViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileSettingsViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is UserProfileSettingsViewModel.ChoiceItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ConfirmStopWatchingYouTubeViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeInfoViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubePrivacyPolicyViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeTermsOfServiceViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is YouTubeVideoSearchViewModel -> {
        // This is the last branch before else. A value not matched by now reaches else and throws.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
    else -> throw Exception("Unrecognized view model type $viewModel")
  } as T
}

/**
 * Wraps the YouTube bottom card. The dispatcher reaches this overload from its bottom-card group
 * of branches, and the id and path are required.
 */
fun wrapViewModel(viewModel: YouTubeBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): YouTubeBottomCardViewModel {
    return YouTubeBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the expanded overlay with a defaulted id. Its participant overload below requires one.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExpandedOverlayViewModel {
    return ExpandedOverlayViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps a participant of the expanded overlay in the wrapper nested inside
 * ExpandedOverlayViewModelWithMetrics.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): ExpandedOverlayViewModel.ParticipantViewModel {
    return ExpandedOverlayViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Wraps the expanded overlay user settings, with the counter default for the id and "" for the
 * path.
 */
fun wrapViewModel(
    viewModel: ExpandedOverlayUserSettingsViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ExpandedOverlayUserSettingsViewModel {
    return ExpandedOverlayUserSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
