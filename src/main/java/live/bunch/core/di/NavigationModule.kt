package live.bunch.core.di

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
import live.bunch.viewmodel.country.CountryPickerViewModel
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
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.feedback.ReportBugViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel
import live.bunch.viewmodel.friends.ShareFacebookViewModel
import live.bunch.viewmodel.friends.ShareSMSViewModel
import live.bunch.viewmodel.friends.ShareSnapchatViewModel
import live.bunch.viewmodel.friends.ShareWhatsappViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.game.GameViewModel
import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModel
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend.OnboardingBuzzFriendViewModel
import live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend.OnboardingJoinFriendViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModel
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModel
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetClubLinkViewModel
import live.bunch.viewmodel.party.dialogs.ShareSheetSpaceLinkViewModel
import live.bunch.viewmodel.permissions.AppSettingsViewModel
import live.bunch.viewmodel.permissions.PermissionsModalViewModel
import live.bunch.viewmodel.photobooth.OpenSettingsPhotoWritePermissionViewModel
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import live.bunch.viewmodel.photobooth.ShareSheetPhotoboothPhotoViewModel
import live.bunch.viewmodel.profile.BunchDiscordViewModel
import live.bunch.viewmodel.profile.BunchInstagramViewModel
import live.bunch.viewmodel.profile.BunchTikTokViewModel
import live.bunch.viewmodel.profile.BunchTwitterViewModel
import live.bunch.viewmodel.profile.EditProfileViewModel
import live.bunch.viewmodel.profile.FaqViewModel
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel
import live.bunch.viewmodel.profile.ShareSheetProfileDeepLinkViewModel
import live.bunch.viewmodel.profile.ShareSheetProfilePictureViewModel
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.rewards.ClaimableRewardViewModel
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.safety.BanAppealViewModel
import live.bunch.viewmodel.safety.CommunityGuidelinesViewModel
import live.bunch.viewmodel.safety.EmailComposerViewModel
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
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmBlockViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.dialogs.PostReportBlockViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel

import org.koin.dsl.module

/**
 * Koin module that binds each view model's Navigator interface to one shared instance. View models
 * ask for the interface type, so the type argument on each single<> line is the lookup key, not
 * the concrete class the factory call returns. Removing a line makes that view model's Navigator
 * unresolvable, and the failure shows up when the view model is created, not when this module
 * loads.
 */
val navigatorsModule = module {

    // Each single is built on first request and then reused for the life of the Koin container, so
    // any state a navigator keeps is shared by every screen that uses it. The factory call must
    // return a subtype of the declared Navigator interface or this line will not compile. The
    // bindings are resolved lazily, so their order here does not decide which one gets created
    // first.
    single<MyAccountViewModel.Navigator> { myAccountNavigator() }
    single<ConfirmLeaveViewModel.Navigator> { confirmLeaveNavigator() }
    single<ConfirmLeaveSpaceExperienceViewModel.Navigator> { confirmLeaveSpaceExperienceNavigator() }
    single<ConfirmEndViewModel.Navigator> { confirmEndNavigator() }
    // Generic and onboarding error dialogs each get their own Navigator binding. A new error
    // screen needs its own line here rather than reusing one of these, because lookup is by the
    // exact interface type.
    single<GenericErrorViewModel.Navigator> { genericErrorNavigator() }
    single<OnboardingAuthErrorViewModel.Navigator> { onboardingAuthErrorNavigator() }
    single<OnboardingMigrationErrorViewModel.Navigator> { onboardingMigrationErrorNavigator() }
    single<OnboardingInvalidPhoneErrorViewModel.Navigator> { onboardingInvalidPhoneErrorNavigator() }
    single<OnboardingInvalidPinCodeErrorViewModel.Navigator> { onboardingInvalidPinCodeErrorNavigator() }
    single<OnboardingPinCodeTimeoutErrorViewModel.Navigator> { onboardingPinCodeTimeoutErrorNavigator() }
    single<OnboardingUnderAgeErrorViewModel.Navigator> { onboardingUnderAgeErrorNavigator() }
    single<OnboardingCameraPermissionRequiredViewModel.Navigator> { onboardingCameraPermissionRequiredNavigator() }
    // Each permission prompt type has its own binding, even where the screens look alike, since
    // every view model declares its own nested Navigator type.
    single<CameraPermissionRequiredViewModel.Navigator> { cameraPermissionRequiredNavigator() }
    single<MicrophonePermissionRequiredViewModel.Navigator> { microphonePermissionRequiredNavigator() }
    single<MicAndCameraPermissionRequiredViewModel.Navigator> { micAndCameraPermissionRequiredNavigator() }
    single<NotificationPermissionRequiredViewModel.Navigator> { notificationPermissionRequiredNavigator() }
    single<ContactsPermissionRequiredViewModel.Navigator> { contactsPermissionRequiredNavigator() }
    single<BluetoothPermissionRequiredViewModel.Navigator> { bluetoothPermissionRequiredNavigator() }
    single<AppleLoginViewModel.Navigator> { appleLoginNavigator() }
    single<FacebookLoginViewModel.Navigator> { facebookLoginNavigator() }
    single<OnboardingStartViewModel.Navigator> { onboardingStartNavigator() }
    single<OnboardingStartShufflerViewModel.Navigator> { onboardingStartShufflerNavigator() }
    single<OnboardingModalViewModel.Navigator> { onboardingModalNavigator() }
    single<OnboardingAuthModalViewModel.Navigator> { onboardingAuthModalNavigator() }
    single<OnboardingNameAgeViewModel.Navigator> { onboardingNameAgeNavigator() }
    single<SnapchatLoginViewModel.Navigator> { snapchatLoginNavigator() }
    single<OnboardingPhoneNumberViewModel.Navigator> { onboardingPhoneNumberNavigator() }
    single<CountryPickerViewModel.Navigator> { countryPickerNavigator() }
    single<OnboardingConfirmCodeViewModel.Navigator> { onboardingConfirmCodeNavigator() }
    single<PartyRoomViewModel.Navigator> { partyRoomNavigator() }
    single<PermissionsModalViewModel.Navigator> { permissionsModalNavigator() }
    single<ProfileSettingsViewModel.Navigator> { profileSettingsNavigator() }
    single<SettingsViewModel.Navigator> { settingsNavigator() }
    // The parental-controls passcode flow spans several dialogs. Each one resolves its own
    // Navigator, so adding a step to that flow means adding a matching binding.
    single<ParentalControlsViewModel.Navigator> { parentalControlsNavigator() }
    single<ParentalControlsConfirmDisableViewModel.Navigator> { parentalControlsConfirmDisableNavigator() }
    single<ParentalControlsEnterCurrentPasscodeViewModel.Navigator> { parentalControlsEnterCurrentPasscodeNavigator() }
    single<ParentalControlsEnterNewPasscodeViewModel.Navigator> { parentalControlsEnterNewPasscodeNavigator() }
    single<ParentalControlsEnterPasscodeViewModel.Navigator> { parentalControlsEnterPasscodeNavigator() }
    single<ParentalControlsIncorrectPasscodeViewModel.Navigator> { parentalControlsIncorrectPasscodeNavigator() }
    single<ParentalControlsMaximumAttemptsReachedViewModel.Navigator> { parentalControlsMaximumAttemptsReachedNavigator() }
    single<ParentalControlsUnableToSetPasscodeViewModel.Navigator> { parentalControlsUnableToSetPasscodeNavigator() }
    single<ParentalControlsVerificationFailedViewModel.Navigator> { parentalControlsVerificationFailedNavigator() }
    single<ParentalControlsVerifyPasscodeViewModel.Navigator> { parentalControlsVerifyPasscodeNavigator() }
    single<ChangelogViewModel.Navigator> { changelogNavigator() }
    single<AppSettingsViewModel.Navigator> { appSettingsNavigator() }
    single<GameViewModel.Navigator> { gameNavigator() }
    single<ShareSheetAddFriendViewModel.Navigator> { shareSheetAddFriendNavigator() }
    single<ShareSheetSpaceLinkViewModel.Navigator> { shareSheetSpaceLinkNavigator() }
    single<ChangeOrEndGameViewModel.Navigator> { changeOrEndGameNavigator() }
    single<OnboardingJoinFriendViewModel.Navigator> { onboardingJoinFriendNavigator() }
    single<OnboardingBuzzFriendViewModel.Navigator> { onboardingBuzzFriendNavigator() }
    single<OnboardingWelcomeViewModel.Navigator> { onboardingWelcomeNavigator() }
    single<OnboardingTutorialViewModel.Navigator> { onboardingTutorialNavigator() }
    single<AppStoreViewModel.Navigator> { appStoreNavigator() }
    single<InternalOptionsViewModel.Navigator> { internalOptionsNavigator() }
    single<ConfirmDisableDeveloperModeViewModel.Navigator> { confirmDisableDeveloperModeNavigator() }
    single<PostPartyFriendingViewModel.Navigator> { postPartyFriendingNavigator() }
    single<AuthenticatingSdkViewModel.Navigator> { authenticatingSdkNavigator() }
    single<UserProfileViewModel.Navigator> { userProfileNavigator() }
    single<UserProfileSettingsViewModel.Navigator> { userProfileSettingsNavigator() }
    single<PartyModalViewModel.Navigator> { partyModalNavigator() }
    single<AddFriendsModalViewModel.Navigator> { addFriendsModalNavigator() }
    single<InviteFriendsModalViewModel.Navigator> { inviteFriendsModalNavigator() }
    single<ConfirmBlockViewModel.Navigator> { confirmBlockNavigator() }
    single<ConfirmUnfriendViewModel.Navigator> { confirmUnfriendNavigator() }
    single<BlockedUsersViewModel.Navigator> { blockedUsersNavigator() }
    single<ShareFacebookViewModel.Navigator> { shareFacebookNavigator() }
    single<ShareFBMessengerViewModel.Navigator> { shareFBMessengerNavigator() }
    single<ShareSMSViewModel.Navigator> { shareSMSNavigator() }
    single<ShareSnapchatViewModel.Navigator> { shareSnapchatNavigator() }
    single<ShareWhatsappViewModel.Navigator> { shareWhatsappNavigator() }
    single<ConfirmDeleteAccountViewModel.Navigator> { confirmDeleteAccountNavigator() }
    single<SecondConfirmDeleteAccountViewModel.Navigator> { secondConfirmDeleteAccountNavigator() }
    single<PartyHasBlockedUsersViewModel.Navigator> { partyHasBlockedUsersNavigator() }
    single<EditProfileViewModel.Navigator> { editProfileNavigator() }
    single<InvitationExpiredErrorViewModel.Navigator> { invitationExpiredErrorNavigator() }
    single<MissedPartyDialogViewModel.Navigator> { missedPartyDialogNavigator() }
    single<MyPartyModuleViewModel.Navigator> { myPartyModuleNavigator() }
    single<NotificationsModuleViewModel.Navigator> { notificationsModuleNavigator() }
    single<ProfileModuleViewModel.Navigator> { profileModuleNavigator() }
    single<ProfileModuleV2ViewModel.Navigator> { profileModuleV2Navigator() }
    single<ExpandedOverlayViewModel.Navigator> { expandedOverlayNavigator() }
    single<PartyFullErrorViewModel.Navigator> { partyFullErrorNavigator() }
    single<ExploreModuleViewModel.Navigator> { exploreModuleNavigator() }
    single<AvatarEditorViewModel.Navigator> { avatarEditorNavigator() }
    single<AvatarEditorConfirmBackViewModel.Navigator> { avatarEditorConfirmBackNavigator() }
    single<AvatarEditorSaveErrorViewModel.Navigator> { avatarEditorSaveErrorNavigator() }
    single<ContextualHomeViewModel.Navigator> { contextualHomeNavigator() }
    single<AvatarShufflerViewModel.Navigator> { avatarShufflerNavigator() }
    single<SpaceFullErrorViewModel.Navigator> { spaceFullErrorNavigator() }
    single<ClubFullErrorViewModel.Navigator> { clubFullErrorNavigator() }
    single<ClubSpaceFullErrorViewModel.Navigator> { clubSpaceFullErrorNavigator() }
    single<ClubMembershipRequiredErrorViewModel.Navigator> { clubMembershipRequiredErrorNavigator() }
    single<SpaceNotFoundErrorViewModel.Navigator> { spaceNotFoundErrorNavigator() }
    single<SpacePermissionDeniedErrorViewModel.Navigator> { spacePermissionDeniedErrorNavigator() }
    single<SpaceVersionTooLowErrorViewModel.Navigator> { spaceVersionTooLowErrorNavigator() }
    single<UpgradeToJoinSpaceErrorViewModel.Navigator> { upgradeToJoinSpaceErrorNavigator() }
    // Retry-style error dialogs are bound separately from the generic RetryErrorViewModel. Giving
    // one of them the generic navigator would need a binding typed to its own Navigator interface.
    single<RetryErrorViewModel.Navigator> { retryErrorNavigator() }
    single<HomeThemeSaveFailedRetryErrorViewModel.Navigator> { homeThemeSaveFailedRetryErrorNavigator() }
    single<SpaceUnityJoiningErrorViewModel.Navigator> { spaceUnityJoiningErrorNavigator() }
    single<SpaceUnityJoiningRetryErrorViewModel.Navigator> { spaceUnityJoiningRetryErrorNavigator() }
    single<SpaceUnityDeSyncErrorViewModel.Navigator> { spaceUnityDeSyncErrorNavigator() }
    single<BunchUserOptionsViewModel.Navigator> { bunchUserOptionsNavigator() }
    single<ClubOptionsViewModel.Navigator> { clubOptionsNavigator() }
    single<ReportReasonPickerViewModel.Navigator> { reportReasonPickerNavigator() }
    single<ReportReasonTextEntryViewModel.Navigator> { reportReasonTextEntryNavigator() }
    single<PostReportBlockViewModel.Navigator> { postReportBlockNavigator() }
    single<ConfirmReportViewModel.Navigator> { confirmReportNavigator() }
    single<ConfirmKickEveryoneFromHomeViewModel.Navigator> { confirmKickEveryoneFromHomeNavigator() }
    single<ConfirmKickIndividualFromHomeViewModel.Navigator> { confirmKickIndividualFromHomeNavigator() }
    single<MaintenanceViewModel.Navigator> { maintenanceNavigator() }
    single<ForceUpgradeViewModel.Navigator> { forceUpgradeNavigator() }
    single<ExpandedOverlayUserSettingsViewModel.Navigator> { expandedOverlayUserSettingsNavigator() }
    single<AccountBanViewModel.Navigator> { accountBanNavigator() }
    single<AccountTerminationViewModel.Navigator> { accountTerminationNavigator() }
    single<TosWarningViewModel.Navigator> { tosWarningNavigator() }
    single<CommunityGuidelinesViewModel.Navigator> { communityGuidelinesNavigator() }
    single<BanAppealViewModel.Navigator> { banAppealNavigator() }
    single<EmailComposerViewModel.Navigator> { emailComposerNavigator() }
    single<ChangeHomeSpaceViewModel.Navigator> { changeHomeSpaceNavigator() }
    // Chat screens and the dialogs for managing them follow the same pattern: one interface type
    // per view model, each mapped to one shared instance.
    single<GroupChatViewModel.Navigator> { groupChatNavigator() }
    single<DirectChatViewModel.Navigator> { directChatNavigator() }
    single<ClubChatViewModel.Navigator> { clubChatNavigator() }
    single<UnableToChatErrorViewModel.Navigator> { unableToChatErrorNavigator() }
    single<UsernameUnsafeErrorViewModel.Navigator> { usernameUnsafeErrorNavigator() }
    single<DisplayNameUnsafeErrorViewModel.Navigator> { displayNameUnsafeErrorNavigator() }
    single<ChatUserSettingsViewModel.Navigator> { chatUserSettingsNavigator() }
    single<GroupChatSettingsViewModel.Navigator> { groupChatSettingsNavigator() }
    single<GroupChatDetailsViewModel.Navigator> { groupChatDetailsNavigator() }
    single<GroupChatMemberSettingsViewModel.Navigator> { groupChatMemberSettingsNavigator() }
    single<ConfirmRemoveGroupMemberViewModel.Navigator> { confirmRemoveGroupMemberNavigator() }
    single<ConfirmRemoveClubMemberViewModel.Navigator> { confirmRemoveClubMemberNavigator() }
    single<RemoveGroupMemberRetryErrorViewModel.Navigator> { removeGroupMemberRetryErrorNavigator() }
    single<ConfirmClearChatHistoryViewModel.Navigator> { confirmClearChatHistoryNavigator() }
    single<ConfirmLeaveChatViewModel.Navigator> { confirmLeaveChatNavigator() }
    single<ChatListViewModel.Navigator> { chatListNavigator() }
    single<GiveFeedbackViewModel.Navigator> { giveFeedbackNavigator() }
    single<ShopViewModel.Navigator> { shopNavigator() }
    single<ShopEditorComponentPreviewViewModel.Navigator> { shopEditorComponentPreviewNavigator() }
    single<ShopSpaceThemePreviewViewModel.Navigator> { shopSpaceThemePreviewNavigator() }
    single<PurchaseErrorViewModel.Navigator> { purchaseErrorNavigator() }
    single<PurchasePendingApprovalViewModel.Navigator> { purchasePendingApprovalNavigator() }
    single<ShareFeedbackViewModel.Navigator> { shareFeedbackNavigator() }
    single<ReportBugViewModel.Navigator> { reportBugNavigator() }
    single<FaqViewModel.Navigator> { faqNavigator() }
    single<TermsOfServiceViewModel.Navigator> { termsOfServiceNavigator() }
    single<PrivacyPolicyViewModel.Navigator> { privacyPolicyNavigator() }
    single<ShareSheetProfilePictureViewModel.Navigator> { shareSheetProfilePictureNavigator() }
    single<ShareSheetProfileDeepLinkViewModel.Navigator> { shareSheetProfileDeepLinkNavigator() }
    single<ConfirmReturnToHomeViewModel.Navigator> { confirmReturnToHomeNavigator() }
    single<TiktokLoginViewModel.Navigator> { tiktokLoginNavigator() }
    single<HomeCustomizationViewModel.Navigator> { homeCustomizationNavigator() }
    single<YouTubeVideoSearchViewModel.Navigator> { youTubeVideoSearchNavigator() }
    single<YouTubeInfoViewModel.Navigator> { youTubeInfoNavigator() }
    single<YouTubeTermsOfServiceViewModel.Navigator> { youTubeTermsOfServiceNavigator() }
    single<YouTubePrivacyPolicyViewModel.Navigator> { youTubePrivacyPolicyNavigator() }
    single<ConfirmStopWatchingYouTubeViewModel.Navigator> { confirmStopWatchingYouTubeNavigator() }
    single<GoogleLoginViewModel.Navigator> { googleLoginNavigator() }
    single<SelectActivityViewModel.Navigator> { selectActivityNavigator() }
    single<ConfirmResetSpaceCustomizationsViewModel.Navigator> { confirmResetSpaceCustomizationsNavigator() }
    single<WebExperienceViewModel.Navigator> { webExperienceNavigator() }
    single<EnableNotificationPermissionViewModel.Navigator> { enableNotificationPermissionNavigator() }
    single<ConfirmDiscardCustomizationsViewModel.Navigator> { confirmDiscardCustomizationsNavigator() }
    single<StartChatModalViewModel.Navigator> { startChatModalNavigator() }
    single<AddGroupMembersModalViewModel.Navigator> { addGroupMembersModalNavigator() }
    single<TokenShopViewModel.Navigator> { tokenShopNavigator() }
    single<HomeExitOptionsViewModel.Navigator> { homeExitOptionsNavigator() }
    single<GroupChatFeatureDiscoveryViewModel.Navigator> { groupChatFeatureDiscoveryNavigator() }
    // Club creation, editing and membership dialogs, together with their error dialogs, are
    // registered in this group.
    single<ClubDetailsViewModel.Navigator> { clubDetailsNavigator() }
    single<CreateClubViewModel.Navigator> { createClubNavigator() }
    single<EditClubViewModel.Navigator> { editClubNavigator() }
    single<CreateClubRetryErrorViewModel.Navigator> { createClubRetryErrorNavigator() }
    single<ClubInviteExpiredViewModel.Navigator> { clubInviteExpiredNavigator() }
    single<ClubNotFoundErrorViewModel.Navigator> { clubNotFoundErrorNavigator() }
    single<EditClubRetryErrorViewModel.Navigator> { editClubRetryErrorNavigator() }
    single<ChangeClubIconViewModel.Navigator> { changeClubIconNavigator() }
    single<MaxClubsCreatedErrorViewModel.Navigator> { maxClubsCreatedErrorNavigator() }
    single<InvalidClubInfoErrorViewModel.Navigator> { invalidClubInfoErrorNavigator() }
    single<InvalidClubIconErrorViewModel.Navigator> { invalidClubIconErrorNavigator() }
    single<ConfirmLeaveClubViewModel.Navigator> { confirmLeaveClubNavigator() }
    single<ConfirmRemoveClubMemberViewModel.Navigator> { confirmRemoveClubMemberNavigator() }
    single<CreateGroupChatFailedRetryErrorViewModel.Navigator> { createGroupChatFailedRetryErrorNavigator() }
    single<EditGroupNameViewModel.Navigator> { editGroupNameNavigator() }
    single<AddGroupMembersFailedRetryErrorViewModel.Navigator> { addGroupMembersFailedRetryErrorNavigator() }
    single<OpenSettingsPhotoWritePermissionViewModel.Navigator> { openSettingsPhotoWritePermissionNavigator() }
    single<ShareSheetPhotoboothPhotoViewModel.Navigator> { shareSheetPhotoboothPhotoNavigator() }
    single<FeatureRequestViewModel.Navigator> { featureRequestNavigator() }
    single<InviteClubMembersViewModel.Navigator> { inviteClubMembersNavigator() }
    single<ShareSheetClubLinkViewModel.Navigator> { shareSheetClubLinkNavigator() }
    single<PhotoboothViewModel.Navigator> { photoboothNavigator() }
    single<InvitedToClubViewModel.Navigator> { invitedToClubNavigator() }
    single<BunchInstagramViewModel.Navigator> { bunchInstagramNavigator() }
    single<BunchDiscordViewModel.Navigator> { bunchDiscordNavigator() }
    single<BunchTikTokViewModel.Navigator> { bunchTikTokNavigator() }
    single<BunchTwitterViewModel.Navigator> { bunchTwitterNavigator() }
    single<ConfirmLogoutViewModel.Navigator> { confirmLogoutNavigator() }
    single<GroupNameModerationFailedErrorViewModel.Navigator> { groupNameModerationFailedErrorNavigator() }
    single<EnableContactsMatchingViewModel.Navigator> { enableContactsMatchingNavigator() }
    single<ClubChatSettingsViewModel.Navigator> { clubChatSettingsNavigator() }
    single<ContactsMatchingPhoneNumberViewModel.Navigator> { contactsMatchingPhoneNumberNavigator() }
    single<ContactsMatchingConfirmCodeViewModel.Navigator> { contactsMatchingConfirmCodeNavigator() }
    single<PhoneNumberTakenErrorViewModel.Navigator> { phoneNumberTakenErrorNavigator() }
    single<MatchedFriendsViewModel.Navigator> { matchedFriendsNavigator() }
    single<InvalidPhoneVerificationCodeErrorViewModel.Navigator> { invalidPhoneVerificationCodeErrorNavigator() }
    // Reward dialogs come last. The position of a binding in this block has no effect on how it
    // resolves.
    single<ClaimableRewardViewModel.Navigator> { claimableRewardNavigator() }
    single<ClaimedRewardViewModel.Navigator> { claimedRewardNavigator() }
}
