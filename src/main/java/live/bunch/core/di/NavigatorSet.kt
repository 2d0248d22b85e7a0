/*
 * Gathers navigators belonging to many view model types into one holder, so code that needs
 * several of them can take a single object instead of a long list of separate arguments. The
 * holder has no behaviour of its own: it only keeps the references passed to its constructor and
 * exposes each as a read-only property. Nothing here calls a navigator or links one to another.
 * What each navigator does is set by its view model's own Navigator type, and whoever reads a
 * property decides when to use it.
 */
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

/**
 * Every parameter is a non-null val with no default, so a caller must supply each navigator when
 * building the set, and the stored references cannot be reassigned afterwards. Adding a parameter
 * without a default breaks every existing construction site until it passes the new argument.
 * Calls that pass arguments by position also depend on declaration order, so inserting a parameter
 * mid-list misaligns them, while named arguments avoid this. Nothing checks that distinct objects
 * are passed, so one instance may back several properties. As a plain class, not a data class, it
 * gets no generated copy, equals or component functions.
 */
class NavigatorSet(
    val userProfileNavigator: UserProfileViewModel.Navigator,
    val userProfileSettingsNavigator: UserProfileSettingsViewModel.Navigator,
    val partyModalNavigator: PartyModalViewModel.Navigator,
    val myAccount: MyAccountViewModel.Navigator,
    val confirmLeave: ConfirmLeaveViewModel.Navigator,
    val confirmLeaveSpaceExperience: ConfirmLeaveSpaceExperienceViewModel.Navigator,
    val confirmEnd: ConfirmEndViewModel.Navigator,
    val genericError: GenericErrorViewModel.Navigator,
    val onboardingAuthError: OnboardingAuthErrorViewModel.Navigator,
    val onboardingMigrationError: OnboardingMigrationErrorViewModel.Navigator,
    val onboardingInvalidPhoneError: OnboardingInvalidPhoneErrorViewModel.Navigator,
    val onboardingInvalidPinCodeError: OnboardingInvalidPinCodeErrorViewModel.Navigator,
    val onboardingPinCodeTimeoutError: OnboardingPinCodeTimeoutErrorViewModel.Navigator,
    val onboardingCameraPermissionRequired: OnboardingCameraPermissionRequiredViewModel.Navigator,
    val cameraPermissionRequired: CameraPermissionRequiredViewModel.Navigator,
    val microphonePermissionRequired: MicrophonePermissionRequiredViewModel.Navigator,
    val micAndCameraPermissionRequired: MicAndCameraPermissionRequiredViewModel.Navigator,
    val contactsPermissionRequired: ContactsPermissionRequiredViewModel.Navigator,
    val notificationPermissionRequired: NotificationPermissionRequiredViewModel.Navigator,
    val bluetoothPermissionRequired: BluetoothPermissionRequiredViewModel.Navigator,
    val onboardingUnderAgeError: OnboardingUnderAgeErrorViewModel.Navigator,
    val appleLogin: AppleLoginViewModel.Navigator,
    val facebookLogin: FacebookLoginViewModel.Navigator,
    val onboardingStart: OnboardingStartViewModel.Navigator,
    val onboardingStartShuffler: OnboardingStartShufflerViewModel.Navigator,
    val onboardingModal: OnboardingModalViewModel.Navigator,
    val onboardingAuth: OnboardingAuthModalViewModel.Navigator,
    val onboardingNameAge: OnboardingNameAgeViewModel.Navigator,
    val snapchatLogin: SnapchatLoginViewModel.Navigator,
    val onboardingPhoneNumber: OnboardingPhoneNumberViewModel.Navigator,
    val countryPicker: CountryPickerViewModel.Navigator,
    val onboardingConfirmCode: OnboardingConfirmCodeViewModel.Navigator,
    val onboardingJoinFriend: OnboardingJoinFriendViewModel.Navigator,
    val onboardingBuzzFriend: OnboardingBuzzFriendViewModel.Navigator,
    val onboardingWelcome: OnboardingWelcomeViewModel.Navigator,
    val onboardingTutorial: OnboardingTutorialViewModel.Navigator,
    val partyRoom: PartyRoomViewModel.Navigator,
    val permissionsModal: PermissionsModalViewModel.Navigator,
    val profileSettings: ProfileSettingsViewModel.Navigator,
    val settings: SettingsViewModel.Navigator,
    val parentalControls: ParentalControlsViewModel.Navigator,
    val parentalControlsConfirmDisable: ParentalControlsConfirmDisableViewModel.Navigator,
    val parentalControlsEnterCurrentPasscode: ParentalControlsEnterCurrentPasscodeViewModel.Navigator,
    val parentalControlsEnterNewPasscode: ParentalControlsEnterNewPasscodeViewModel.Navigator,
    val parentalControlsEnterPasscode: ParentalControlsEnterPasscodeViewModel.Navigator,
    val parentalControlsIncorrectPasscode: ParentalControlsIncorrectPasscodeViewModel.Navigator,
    val parentalControlsMaximumAttemptsReached: ParentalControlsMaximumAttemptsReachedViewModel.Navigator,
    val parentalControlsUnableToSetPasscode: ParentalControlsUnableToSetPasscodeViewModel.Navigator,
    val parentalControlsVerificationFailed: ParentalControlsVerificationFailedViewModel.Navigator,
    val parentalControlsVerifyPasscode: ParentalControlsVerifyPasscodeViewModel.Navigator,
    val changelog: ChangelogViewModel.Navigator,
    val appSettings: AppSettingsViewModel.Navigator,
    val gameNavigator: GameViewModel.Navigator,
    val shareSheetAddFriend: ShareSheetAddFriendViewModel.Navigator,
    val shareSheetSpaceLink: ShareSheetSpaceLinkViewModel.Navigator,
    val changeOrEndGame: ChangeOrEndGameViewModel.Navigator,
    val appStoreNavigator: AppStoreViewModel.Navigator,
    val internalOptionsNavigator: InternalOptionsViewModel.Navigator,
    val confirmDisableDeveloperNavigator: ConfirmDisableDeveloperModeViewModel.Navigator,
    val authenticatingSdk: AuthenticatingSdkViewModel.Navigator,
    val postPartyFriendingNavigator: PostPartyFriendingViewModel.Navigator,
    val addFriendsModal: AddFriendsModalViewModel.Navigator,
    val inviteFriendsModal: InviteFriendsModalViewModel.Navigator,
    val confirmUnfriend: ConfirmUnfriendViewModel.Navigator,
    val confirmBlock: ConfirmBlockViewModel.Navigator,
    val blockedUsers: BlockedUsersViewModel.Navigator,
    val shareToFacebook: ShareFacebookViewModel.Navigator,
    val shareToFBMessenger: ShareFBMessengerViewModel.Navigator,
    val shareToSMS: ShareSMSViewModel.Navigator,
    val shareToSnapchat: ShareSnapchatViewModel.Navigator,
    val shareToWhatsapp: ShareWhatsappViewModel.Navigator,
    val confirmDeleteAccount: ConfirmDeleteAccountViewModel.Navigator,
    val secondConfirmDeleteAccount: SecondConfirmDeleteAccountViewModel.Navigator,
    val partyHasBlockedUsers: PartyHasBlockedUsersViewModel.Navigator,
    val editProfile: EditProfileViewModel.Navigator,
    val invitationExpiredError: InvitationExpiredErrorViewModel.Navigator,
    val partyFullError: PartyFullErrorViewModel.Navigator,
    val missedPartyDialog: MissedPartyDialogViewModel.Navigator,
    val myParty: MyPartyModuleViewModel.Navigator,
    val notifications: NotificationsModuleViewModel.Navigator,
    val profileModule: ProfileModuleViewModel.Navigator,
    val profileModuleV2: ProfileModuleV2ViewModel.Navigator,
    val expandedOverlay: ExpandedOverlayViewModel.Navigator,
    val exploreModule: ExploreModuleViewModel.Navigator,
    val avatarEditor: AvatarEditorViewModel.Navigator,
    val avatarEditorConfirmBack: AvatarEditorConfirmBackViewModel.Navigator,
    val avatarEditorSaveError: AvatarEditorSaveErrorViewModel.Navigator,
    val contextualHome: ContextualHomeViewModel.Navigator,
    val avatarShuffler: AvatarShufflerViewModel.Navigator,
    val spaceFullError: SpaceFullErrorViewModel.Navigator,
    val clubFullError: ClubFullErrorViewModel.Navigator,
    val clubSpaceFullError: ClubSpaceFullErrorViewModel.Navigator,
    val clubMembershipRequiredError: ClubMembershipRequiredErrorViewModel.Navigator,
    val spaceNotFoundError: SpaceNotFoundErrorViewModel.Navigator,
    val spacePermissionDeniedError: SpacePermissionDeniedErrorViewModel.Navigator,
    val spaceVersionTooLowError: SpaceVersionTooLowErrorViewModel.Navigator,
    val upgradeToJoinSpaceError: UpgradeToJoinSpaceErrorViewModel.Navigator,
    val retryError: RetryErrorViewModel.Navigator,
    val homeThemeSaveFailedRetryError: HomeThemeSaveFailedRetryErrorViewModel.Navigator,
    val spaceUnityJoiningError: SpaceUnityJoiningErrorViewModel.Navigator,
    val spaceUnityJoiningRetryError: SpaceUnityJoiningRetryErrorViewModel.Navigator,
    val unityDeSyncError: SpaceUnityDeSyncErrorViewModel.Navigator,
    val userOptions: BunchUserOptionsViewModel.Navigator,
    val clubOptions: ClubOptionsViewModel.Navigator,
    val reportReasonPicker: ReportReasonPickerViewModel.Navigator,
    val reportReasonTextEntry: ReportReasonTextEntryViewModel.Navigator,
    val postReportBlock: PostReportBlockViewModel.Navigator,
    val confirmReport: ConfirmReportViewModel.Navigator,
    val confirmKickEveryoneFromHome: ConfirmKickEveryoneFromHomeViewModel.Navigator,
    val confirmKickIndividualFromHome: ConfirmKickIndividualFromHomeViewModel.Navigator,
    val maintenance: MaintenanceViewModel.Navigator,
    val forceUpgrade: ForceUpgradeViewModel.Navigator,
    val expandedOverlayUserSettings: ExpandedOverlayUserSettingsViewModel.Navigator,
    val accountBan: AccountBanViewModel.Navigator,
    val accountTermination: AccountTerminationViewModel.Navigator,
    val tosWarning: TosWarningViewModel.Navigator,
    val communityGuidelinesNavigator: CommunityGuidelinesViewModel.Navigator,
    val banAppealNavigator: BanAppealViewModel.Navigator,
    val emailComposerNavigator: EmailComposerViewModel.Navigator,
    val changeHomeSpaceNavigator: ChangeHomeSpaceViewModel.Navigator,
    val directChat: DirectChatViewModel.Navigator,
    val groupChat: GroupChatViewModel.Navigator,
    val clubChat: ClubChatViewModel.Navigator,
    val unableToChatError: UnableToChatErrorViewModel.Navigator,
    val usernameUnsafeError: UsernameUnsafeErrorViewModel.Navigator,
    val displayNameUnsafeError: DisplayNameUnsafeErrorViewModel.Navigator,
    val chatUserSettings: ChatUserSettingsViewModel.Navigator,
    val groupChatDetails: GroupChatDetailsViewModel.Navigator,
    val groupChatSettings: GroupChatSettingsViewModel.Navigator,
    val groupChatMemberSettings: GroupChatMemberSettingsViewModel.Navigator,
    val confirmRemoveGroupMember: ConfirmRemoveGroupMemberViewModel.Navigator,
    val removeGroupMemberRetryError: RemoveGroupMemberRetryErrorViewModel.Navigator,
    val confirmClearChatHistory: ConfirmClearChatHistoryViewModel.Navigator,
    val confirmLeaveChat: ConfirmLeaveChatViewModel.Navigator,
    val chatList: ChatListViewModel.Navigator,
    val giveFeedback: GiveFeedbackViewModel.Navigator,
    val shop: ShopViewModel.Navigator,
    val shopEditorComponentPreview: ShopEditorComponentPreviewViewModel.Navigator,
    val shopSpaceThemePreview: ShopSpaceThemePreviewViewModel.Navigator,
    val purchaseError: PurchaseErrorViewModel.Navigator,
    val purchasePendingApproval: PurchasePendingApprovalViewModel.Navigator,
    val shareFeedback: ShareFeedbackViewModel.Navigator,
    val reportBug: ReportBugViewModel.Navigator,
    val featureRequest: FeatureRequestViewModel.Navigator,
    val faq: FaqViewModel.Navigator,
    val termsOfService: TermsOfServiceViewModel.Navigator,
    val privacyPolicy: PrivacyPolicyViewModel.Navigator,
    val shareSheetProfileDeepLink: ShareSheetProfileDeepLinkViewModel.Navigator,
    val shareSheetProfilePicture: ShareSheetProfilePictureViewModel.Navigator,
    val confirmReturnToHome: ConfirmReturnToHomeViewModel.Navigator,
    val tiktokLoginNavigator: TiktokLoginViewModel.Navigator,
    val homeCustomization: HomeCustomizationViewModel.Navigator,
    val youTubeVideoSearch: YouTubeVideoSearchViewModel.Navigator,
    val youTubeInfo: YouTubeInfoViewModel.Navigator,
    val youTubeTermsOfService: YouTubeTermsOfServiceViewModel.Navigator,
    val youTubePrivacyPolicy: YouTubePrivacyPolicyViewModel.Navigator,
    val confirmStopWatchingYouTube: ConfirmStopWatchingYouTubeViewModel.Navigator,
    val selectActivity: SelectActivityViewModel.Navigator,
    val googleLoginNavigator: GoogleLoginViewModel.Navigator,
    val confirmResetSpaceCustomizations: ConfirmResetSpaceCustomizationsViewModel.Navigator,
    val instantExperiences: WebExperienceViewModel.Navigator,
    val promptEnablePermissionDialog: EnableNotificationPermissionViewModel.Navigator,
    val confirmDiscardCustomizations: ConfirmDiscardCustomizationsViewModel.Navigator,
    val startChat: StartChatModalViewModel.Navigator,
    val addMembers: AddGroupMembersModalViewModel.Navigator,
    val tokenShop: TokenShopViewModel.Navigator,
    val homeExitOptions: HomeExitOptionsViewModel.Navigator,
    val groupChatFeatureDiscovery: GroupChatFeatureDiscoveryViewModel.Navigator,
    val clubDetails: ClubDetailsViewModel.Navigator,
    val createClub: CreateClubViewModel.Navigator,
    val editClub: EditClubViewModel.Navigator,
    val createClubRetryError: CreateClubRetryErrorViewModel.Navigator,
    val clubInviteExpired: ClubInviteExpiredViewModel.Navigator,
    val clubNotFound: ClubNotFoundErrorViewModel.Navigator,
    val editClubRetryError: EditClubRetryErrorViewModel.Navigator,
    val changeClubIcon: ChangeClubIconViewModel.Navigator,
    val maxClubsCreatedError: MaxClubsCreatedErrorViewModel.Navigator,
    val invalidClubInfoError: InvalidClubInfoErrorViewModel.Navigator,
    val invalidClubIconError: InvalidClubIconErrorViewModel.Navigator,
    val confirmLeaveClub: ConfirmLeaveClubViewModel.Navigator,
    val confirmRemoveClubMember: ConfirmRemoveClubMemberViewModel.Navigator,
    val createGroupFailedRetryError: CreateGroupChatFailedRetryErrorViewModel.Navigator,
    val addGroupMembersFailedRetryError: AddGroupMembersFailedRetryErrorViewModel.Navigator,
    val confirmPhotoWritePermissionSettings: OpenSettingsPhotoWritePermissionViewModel.Navigator,
    val editGroupName: EditGroupNameViewModel.Navigator,
    val shareImageNavigator: ShareSheetPhotoboothPhotoViewModel.Navigator,
    val inviteToClubNavigator: InviteClubMembersViewModel.Navigator,
    val inviteToClubShareSheet: ShareSheetClubLinkViewModel.Navigator,
    val photoboothViewModel: PhotoboothViewModel.Navigator,
    val invitedToClub: InvitedToClubViewModel.Navigator,
    val bunchInstagramNavigator: BunchInstagramViewModel.Navigator,
    val bunchDiscordNavigator: BunchDiscordViewModel.Navigator,
    val bunchTikTokNavigator: BunchTikTokViewModel.Navigator,
    val bunchTwitterNavigator: BunchTwitterViewModel.Navigator,
    val confirmLogoutNavigator: ConfirmLogoutViewModel.Navigator,
    val groupNameModerationFailedNavigator: GroupNameModerationFailedErrorViewModel.Navigator,
    val enableContactsMatchingNavigator: EnableContactsMatchingViewModel.Navigator,
    val clubChatSettings: ClubChatSettingsViewModel.Navigator,
    val contactsMatchingPhoneNumberNavigator: ContactsMatchingPhoneNumberViewModel.Navigator,
    val contactsMatchingConfirmCodeNavigator: ContactsMatchingConfirmCodeViewModel.Navigator,
    val matchedFriendsNavigator: MatchedFriendsViewModel.Navigator,
    val phoneNumberTakenErrorNavigator: PhoneNumberTakenErrorViewModel.Navigator,
    val invalidPhoneVerificationCodeErrorNavigator: InvalidPhoneVerificationCodeErrorViewModel.Navigator,
    val claimableReward: ClaimableRewardViewModel.Navigator,
    val claimedReward: ClaimedRewardViewModel.Navigator,
)
