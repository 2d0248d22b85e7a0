package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.chat.ChatUserSettingsViewModel
import live.bunch.viewmodel.chat.ChatViewModel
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
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.game.GameViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.loading.LoadingScreenViewModel
import live.bunch.viewmodel.native_browser.NativeBrowserViewModel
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
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.party.BubbleViewModel
import live.bunch.viewmodel.party.GameBottomCardViewModel
import live.bunch.viewmodel.party.MediaControlsViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.PartyBottomCardViewModel
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.TopBarViewModel
import live.bunch.viewmodel.party.WebExperienceViewModel
import live.bunch.viewmodel.party.YouTubeBottomCardViewModel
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
import live.bunch.viewmodel.pip.PictureInPictureViewModel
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
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel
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

// Picks the wrapViewModel overload that matches the runtime type of a view model.
// The first matching branch wins, so more specific types come before their supertypes where needed.
@Suppress("UNCHECKED_CAST")
fun <T> wrapAnyViewModel(viewModel: T, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): T {
  // The subject is of unconstrained type T, so null is possible; null matches no `is` test and
  // ends in the exception below. Whatever a branch returns is cast back to T, and since T is
  // erased that cast is unchecked here; a mismatched return type only fails later, at the caller.
  return when(viewModel) {
      is BackpackBottomCardViewModel -> {
        // Every branch makes the same call, but the `is` test smart-casts viewModel to the
        // branch's type, so each branch binds to a different wrapViewModel overload. Merging
        // branches or moving a call outside the `when` would lose that narrowing and change which
        // overload runs.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.FriendsSectionViewModel -> {
        // Nested types are matched before the outer type's own branch further down. Nesting alone
        // does not make a type a subtype, but if one of these extends a later-listed type, this
        // order is what sends it to its own overload.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel -> {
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
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GameBottomCardViewModel -> {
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
      is AddFriendsModalViewModel.InviteContactsSectionViewModel.InviteContactItemViewModel -> {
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
        // The Self and Remote participant branches come before the generic
        // MinimizedOverlayViewModel.ParticipantViewModel branch. If they subtype it, moving that
        // branch above them would route them to the generic overload.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PartyRoomViewModel.MinimizedOverlayViewModel.RemoteParticipantViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is PictureInPictureViewModel.SelfParticipantViewModel -> {
        // Same ordering as the minimized overlay participants. These must stay above
        // PictureInPictureViewModel.ParticipantViewModel if they extend it.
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
        // This nested type is tested only after the outer BackpackBottomCardViewModel at the top.
        // If it were ever made a subtype of that outer class, the first branch would capture it
        // and this branch would never be reached.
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
        // This broad ItemViewModel branch sits below the specific SelectActivity item branches.
        // Any of those that extend ItemViewModel still reach their own overload only while they
        // stay above this line.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.GameLaunchedProfileViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectActivityViewModel.SectionViewModel -> {
        // This is the SectionViewModel counterpart of the rule above. The specific SelectActivity
        // section branches must stay above it for their overloads to be chosen.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.ItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AvatarEditorViewModel.BottomCardViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ClubChatViewModel -> {
        // The concrete chat screens are listed before ChatViewModel further down. Keeping them
        // above it is what lets a subtype of ChatViewModel get its own overload instead of the
        // general one.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is DirectChatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is GroupChatViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatListViewModel.ChatListItemViewModel -> {
        // This is a broad item branch placed after the specific chat list items. The same ordering
        // rule applies to the section branch that follows.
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
        // The screen type is tested before its nested Item and Section branches. That is harmless
        // unless those nested types derive from ClubDetailsViewModel itself.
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
        // The onboarding variant is tested before the general camera-permission type. If it
        // extends that type, swapping the two would send it to the general overload.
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
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSmsItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToSnapchatItemViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToWhatsappItemViewModel -> {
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
        // This is the broad notification item branch, placed after every specific
        // InAppNotificationViewModel.* branch. Those branches must stay above it if they extend
        // this type.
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
        // This is the generic shop item branch, after EditorComponentItemViewModel and
        // SpaceThemeItemViewModel. Moving it up would shadow them if they are subtypes.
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
        // This is the general chat screen branch, after ClubChat, DirectChat and GroupChat. A new
        // chat subtype needs its branch above this one to get its own overload.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is ChatViewModel.HeaderViewModel -> {
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is SelectFriendsModalViewModel -> {
        // This comes after AddGroupMembersModalViewModel and StartChatModalViewModel. It captures
        // them if they extend SelectFriendsModalViewModel and are moved below.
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
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is RetryErrorViewModel -> {
        // This is the general retry error branch. Branches for types derived from it have to sit
        // above this line to keep their overloads; any placed after it are never reached for such
        // subtypes.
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
        // This is the outer notification type, after all of its nested notification branches. It
        // captures anything of its type not matched earlier.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
      is LoadingScreenViewModel -> {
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
        // This is the generic tab bar item branch, after the Friends, Explore, Notifications, Shop
        // and Profile tab branches. It must stay below them if they extend it.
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
        // This is the general choice branch, after the Block, Unblock, AddFriend, Unfriend and
        // Report choice branches, which must precede it if they are subtypes.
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
        // This is the last recognised type. Any other type, and null, falls to the exception,
        // whose message includes the value's string form. Adding a new wrapped type therefore
        // needs both an overload and a branch here, placed above any of its supertypes.
        wrapViewModel(viewModel, userActionTracker, screenInstanceId, path)
      }
    else -> throw Exception("Unrecognized view model type $viewModel")
  } as T
}
