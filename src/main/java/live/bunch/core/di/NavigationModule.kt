/*
 * Builds the two Koin modules that wire the app's navigation. navigationModule registers the
 * deep-link receiver, the destination resolver, the start-up starter, the permissions-flow starter
 * and a set of shared navigation helpers. navigatorsModule registers one navigator for each view
 * model's nested Navigator interface, built in one of three ways. Most entries read a field of the
 * NavigatorSet singleton and pass it through wrapNavigator. Others run a named definition value.
 * The last group wraps AndroidComponentNavigator directly. Every entry is a single, so Koin builds
 * it on first request and then hands the same instance to every caller. navigatorsModule asks for
 * NavigatorSet and AndroidComponentNavigator but defines neither, so both modules must be loaded
 * into the same Koin application before the first request.
 */
package live.bunch.core.di

import live.bunch.viewmodel.rewards.ClaimRewardViewModel
import live.bunch.viewmodel.rewards.RewardsViewModel
import live.bunch.viewmodel.space.map_mode.MapModeViewModel
import live.bunch.viewmodel.party.VisualProfileViewModel
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModel
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModelWithMetricsNavigator
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModelWithMetricsNavigator
import live.bunch.viewmodel.profile.ShareSheetBunchieProfileViewModel
import live.bunch.app.navigation.ShareSheetBunchieProfileNavigator
import live.bunch.core.OsContext
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModel
import live.bunch.viewmodel.notifications.StandardSystemDialogViewModelWithMetricsNavigator
import live.bunch.viewmodel.party.VisualProfileViewModelWithMetricsNavigator
import live.bunch.viewmodel.main_navigation.MainNavigationViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel
import live.bunch.viewmodel.rewards.ClaimRewardViewModelWithMetricsNavigator
import live.bunch.viewmodel.rewards.RewardsViewModelWithMetricsNavigator
import live.bunch.viewmodel.space.map_mode.MapModeViewModelWithMetricsNavigator
import live.bunch.viewmodel.main_navigation.MainNavigationViewModelWithMetricsNavigator
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModelWithMetricsNavigator
import live.bunch.viewmodel.clubs.AboutClubsViewModel
import live.bunch.viewmodel.clubs.AboutClubsViewModelWithMetricsNavigator
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModelWithMetricsNavigator
import live.bunch.viewmodel.dash.DashAssistantViewModel
import live.bunch.viewmodel.dash.DashAssistantViewModelWithMetricsNavigator
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModel
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModelWithMetricsNavigator
import live.bunch.viewmodel.onboarding.start.OnboardingAvatarCompletedViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAvatarCompletedViewModelWithMetricsNavigator
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModel
import live.bunch.viewmodel.onboarding.permissions.OnboardingContactsIntroViewModelWithMetricsNavigator
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingFindFriendsLoadingViewModelWithMetricsNavigator
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModel
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModelWithMetricsNavigator
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModel
import live.bunch.viewmodel.onboarding.add_friend.OnboardingShareInviteViewModelWithMetricsNavigator
import live.bunch.app.navigation.AndroidComponentNavigator
import live.bunch.core.AppNavigationStarter
import live.bunch.core.DeferredContinuations
import live.bunch.core.InitialNavigationStatusProvider
import live.bunch.managers.deep_links.DeepLinkReceiver
import live.bunch.managers.deep_links.DeepLinkReceiverImpl
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.managers.navigation.DestinationResolverImpl
import live.bunch.managers.navigation.InitialPermissionsFlowStarter
import live.bunch.managers.navigation.InitialPermissionsFlowStarterImpl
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
import live.bunch.viewmodel.navigation.NavigationResult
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
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.YouTubeInfoViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Returns a new Module on each call. module { } only records the definitions, and none of the
 * lambdas below runs until Koin first resolves its type. A missing dependency therefore shows up
 * as a resolution failure at that first request, not when the module is built or loaded.
 */
fun navigationModule(): Module =
    module {
        // Shared across the whole app. Every class that asks Koin for DeferredContinuations gets
        // this one instance, so whatever one caller stores in it is visible to every other caller.
        // Koin keys definitions by class, so the NavigationResult<Any> type argument is not part
        // of the key.
        single {
            // Built with no arguments, so it depends on nothing else in Koin and can be resolved
            // before any other definition.
            DeferredContinuations<NavigationResult<Any>>()
        }

        // Registered under the DeepLinkReceiver interface only. Callers must ask for
        // DeepLinkReceiver, because a request for DeepLinkReceiverImpl finds no definition.
        single<DeepLinkReceiver> {
            // Each bare get() is resolved from the declared type of its constructor parameter, not
            // from the argument name. The names only pin each value to its parameter, so
            // reordering them changes nothing, while changing a parameter's type changes which
            // definition Koin supplies. All seven are resolved the first time the receiver is
            // requested.
            DeepLinkReceiverImpl(
                accountRepository = get(),
                restoreCoordinator = get(),
                destinationResolver = get(),
                onboardingStartNavigator = get(),
                metricsTracker = get(),
                deepLinkConfig = get(),
                scope = get(),
            )
        }

        // Same interface-only registration as the receiver above: DestinationResolverImpl is
        // reachable only through the DestinationResolver type.
        single<DestinationResolver> {
            // The nine dependencies are resolved once, when the resolver is first built, and are
            // then held for the app's lifetime because this is a single. A dependency meant to
            // live for a shorter time would still be kept here in the form it had at that first
            // build.
            DestinationResolverImpl(
                partyRoomNavigator = get(),
                authenticatingSdkNavigator = get(),
                userProfileNavigator = get(),
                initialPermissionsFlowStarter = get(),
                clubsRepository = get(),
                invitedToClubNavigator = get(),
                coroutineScope = get(),
                timestampProvider = get(),
                clubInviteExpiredNavigator = get(),
            )
        }

        // There is no explicit type argument, so the primary type comes from the lambda's result:
        // AppNavigationStarter. The binds call after the block also registers the same instance as
        // InitialNavigationStatusProvider. Asking for either type returns one shared object, and
        // any state it holds is seen through both.
        single {
            // All 17 arguments are resolved at first use. Because this instance is also handed out
            // as InitialNavigationStatusProvider, the first request for either type triggers this
            // whole construction, including every navigator among its arguments.
            AppNavigationStarter(
                accountRepository = get(),
                settingsStorage = get(),
                avatarRepository = get(),
                maintenanceRepository = get(),
                safetyRepository = get(),
                sessionRepository = get(),
                onboardingStartNavigator = get(),
                onboardingStartShufflerNavigator = get(),
                avatarShufflerNavigator = get(),
                partyRoomNavigator = get(),
                maintenanceNavigator = get(),
                accountTerminationNavigator = get(),
                forceUpgradeNavigator = get(),
                accountBanNavigator = get(),
                tosWarningNavigator = get(),
                scope = get(),
                featureFlags = get(),
            )
        } binds arrayOf(AppNavigationStarter::class, InitialNavigationStatusProvider::class)

        // Interface-only registration again, so callers must request it as
        // InitialPermissionsFlowStarter.
        single<InitialPermissionsFlowStarter> {
            // Nine dependencies, resolved by parameter type at first use. Because this is a
            // single, any permission state the starter keeps is shared by every caller for the
            // app's lifetime.
            InitialPermissionsFlowStarterImpl(
                permissionsModalNavigator = get(),
                videoController = get(),
                permissionsManager = get(),
                osContext = get(),
                settingsRepository = get(),
                accountRepository = get(),
                featureDiscoveryRepository = get(),
                asyncExecutorProvider = get(),
                scope = get(),
            )
        }

        // The app's navigators and helpers that view models and screens resolve from Koin, beside
        // the ones of the platform navigation module. NavigatorSet gathers the navigators the
        // navigator factories below hand out.
        single(definition = live.bunch.app.navigation.NavigatorSetFactory)
        // Each entry in this group passes a value of Koin's definition function type, so the
        // registered type is that function's declared result type and nothing else. The trailing
        // group in navigatorsModule asks for AndroidComponentNavigator by exact class, and no
        // other definition in these two modules names that type explicitly.
        single(definition = live.bunch.app.navigation.AndroidComponentNavigatorDefinition)
        // The fully qualified references avoid imports. Like the explicit lambdas above, each
        // definition body runs lazily, on the first request for its type.
        single(definition = live.bunch.app.navigation.GlobalNavigationHelperDefinition)
        single(definition = live.bunch.app.navigation.NavigationLocationProviderDefinition)
        // Some names here end in Factory and others in Definition, but Koin treats them the same
        // way: each is just the definition lambda handed to single.
        single(definition = live.bunch.app.navigation.AppSettingsNavigatorFactory)
        single(definition = live.bunch.app.navigation.GameNavigatorFactory)
        single(definition = live.bunch.app.navigation.GoogleLoginNavigatorFactory)
        single(definition = live.bunch.app.navigation.TiktokLoginNavigatorDefinition)
        // These three social-link definitions are separate from BunchDiscordNavigator,
        // BunchTikTokNavigator and BunchTwitterNavigator in navigatorsModule. Those values
        // register the view models' Navigator interfaces, while these register whatever type their
        // own definitions return.
        single(definition = live.bunch.app.navigation.BunchDiscordNavigatorDefinition)
        single(definition = live.bunch.app.navigation.BunchTikTokNavigatorDefinition)
        single(definition = live.bunch.app.navigation.BunchTwitterNavigatorDefinition)
        // The three share-sheet definitions here are distinct from the navigatorsModule entries
        // for the add-friend, profile deep-link and space-link share sheets. Those entries read
        // NavigatorSet fields instead.
        single(definition = live.bunch.app.navigation.ShareSheetAddFriendNavigatorDefinition)
        single(definition = live.bunch.app.navigation.ShareSheetProfileDeepLinkNavigatorDefinition)
        // Order inside a module does not matter to Koin. A definition may ask for a type declared
        // later, or in another module, as long as that module is loaded before the first request.
        single(definition = live.bunch.app.navigation.ShareSheetSpaceLinkNavigatorDefinition)
    }

/**
 * Every entry names its type explicitly with single<...>. The lambda's value only has to be
 * assignable to that interface, and Koin registers it under the interface, which is the type view
 * models request. Since each entry is a single, all instances of one view model share one
 * navigator, so any per-screen state kept in a navigator would be shared between those screens.
 */
fun navigatorsModule(): Module = module {

    // This is the pattern most entries use. It resolves the shared NavigatorSet, reads the field
    // for this screen, and passes that field with one more resolved dependency to wrapNavigator,
    // whose result must satisfy the declared Navigator type. The type of the second get() comes
    // from wrapNavigator's parameter list. The first entry of this kind to be resolved builds
    // NavigatorSet, and later ones reuse it.
    single<MyAccountViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().myAccount, get()) }
    // This is the named-definition style. ConfirmLeaveNavigator is a definition value whose body
    // Koin runs on first request, and it must return something assignable to
    // ConfirmLeaveViewModel.Navigator. It does not read a NavigatorSet field unless its own body
    // does.
    single<ConfirmLeaveViewModel.Navigator>(definition = ConfirmLeaveNavigator)
    single<ConfirmLeaveSpaceExperienceViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmLeaveSpaceExperience, get()) }
    single<ConfirmEndViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmEnd, get()) }
    single<GenericErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().genericError, get()) }
    single<OnboardingAuthErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingAuthError, get()) }
    // Onboarding error screens are split between the two styles. Migration, pin-code timeout and
    // under-age use definition values, while auth, invalid phone, invalid pin code and camera
    // permission read NavigatorSet fields.
    single<OnboardingMigrationErrorViewModel.Navigator>(definition = OnboardingMigrationErrorNavigatorFactory)
    single<OnboardingInvalidPhoneErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingInvalidPhoneError, get()) }
    single<OnboardingInvalidPinCodeErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingInvalidPinCodeError, get()) }
    single<OnboardingPinCodeTimeoutErrorViewModel.Navigator>(definition = OnboardingPinCodeTimeoutErrorNavigatorFactory)
    single<OnboardingUnderAgeErrorViewModel.Navigator>(definition = OnboardingUnderAgeErrorNavigatorFactory)
    single<OnboardingCameraPermissionRequiredViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingCameraPermissionRequired, get()) }
    // Permission-required screens are split too. Camera, microphone, mic-and-camera and Bluetooth
    // read NavigatorSet fields, while notification and contacts use definition values.
    single<CameraPermissionRequiredViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().cameraPermissionRequired, get()) }
    single<MicrophonePermissionRequiredViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().microphonePermissionRequired, get()) }
    single<MicAndCameraPermissionRequiredViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().micAndCameraPermissionRequired, get()) }
    single<NotificationPermissionRequiredViewModel.Navigator>(definition = NotificationPermissionRequiredNavigatorFactory)
    single<ContactsPermissionRequiredViewModel.Navigator>(definition = ContactsPermissionRequiredNavigatorDefinition)
    single<BluetoothPermissionRequiredViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().bluetoothPermissionRequired, get()) }
    // Apple and Facebook login use definition values, whereas Snapchat login, a few entries down,
    // reads the snapchatLogin field of NavigatorSet.
    single<AppleLoginViewModel.Navigator>(definition = AppleLoginNavigator)
    single<FacebookLoginViewModel.Navigator>(definition = FacebookLoginNavigator)
    // The onboarding sequence from start through name and age, phone number, country picker and
    // confirm code reads one field per screen. The whole sequence shares the NavigatorSet instance
    // built on first resolution.
    single<OnboardingStartViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingStart, get()) }
    single<OnboardingStartShufflerViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingStartShuffler, get()) }
    single<OnboardingModalViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingModal, get()) }
    // OnboardingAuthModalViewModel reads the field named onboardingAuth, not onboardingAuthModal.
    // Field names do not always mirror view model names, so trace by field name when changing
    // NavigatorSet.
    single<OnboardingAuthModalViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingAuth, get()) }
    single<OnboardingNameAgeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingNameAge, get()) }
    single<SnapchatLoginViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().snapchatLogin, get()) }
    single<OnboardingPhoneNumberViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingPhoneNumber, get()) }
    single<CountryPickerViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().countryPicker, get()) }
    single<OnboardingConfirmCodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingConfirmCode, get()) }
    // DestinationResolverImpl and AppNavigationStarter also take a party-room navigator argument.
    // That argument resolves to this same single only if the parameter is typed as
    // PartyRoomViewModel.Navigator.
    single<PartyRoomViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().partyRoom, get()) }
    single<PermissionsModalViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().permissionsModal, get()) }
    // Settings and profile settings are separate singles over separate fields, so navigation added
    // to one does not reach the other.
    single<ProfileSettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().profileSettings, get()) }
    single<SettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().settings, get()) }
    // Ten parental-controls screens each get their own field and their own single, so changing one
    // passcode screen's navigation touches only its field.
    single<ParentalControlsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControls, get()) }
    single<ParentalControlsConfirmDisableViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsConfirmDisable, get()) }
    single<ParentalControlsEnterCurrentPasscodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsEnterCurrentPasscode, get()) }
    single<ParentalControlsEnterNewPasscodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsEnterNewPasscode, get()) }
    single<ParentalControlsEnterPasscodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsEnterPasscode, get()) }
    single<ParentalControlsIncorrectPasscodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsIncorrectPasscode, get()) }
    single<ParentalControlsMaximumAttemptsReachedViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsMaximumAttemptsReached, get()) }
    single<ParentalControlsUnableToSetPasscodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsUnableToSetPasscode, get()) }
    single<ParentalControlsVerificationFailedViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsVerificationFailed, get()) }
    single<ParentalControlsVerifyPasscodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().parentalControlsVerifyPasscode, get()) }
    // Changelog and app settings read plain fields. AppSettingsNavigatorFactory in
    // navigationModule is a different registration, made under whatever type its definition
    // returns.
    single<ChangelogViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().changelog, get()) }
    single<AppSettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().appSettings, get()) }
    // The game and app-store entries read fields named gameNavigator and appStoreNavigator, with a
    // Navigator suffix that most of their neighbours lack.
    single<GameViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().gameNavigator, get()) }
    single<ShareSheetAddFriendViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shareSheetAddFriend, get()) }
    single<ShareSheetSpaceLinkViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shareSheetSpaceLink, get()) }
    single<ChangeOrEndGameViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().changeOrEndGame, get()) }
    // The join-friend, buzz-friend, welcome and tutorial screens each read their own field, so
    // each can route independently after onboarding.
    single<OnboardingJoinFriendViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingJoinFriend, get()) }
    single<OnboardingBuzzFriendViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingBuzzFriend, get()) }
    single<OnboardingWelcomeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingWelcome, get()) }
    single<OnboardingTutorialViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().onboardingTutorial, get()) }
    single<AppStoreViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().appStoreNavigator, get()) }
    // The developer-mode confirmation reads confirmDisableDeveloperNavigator, which drops the word
    // Mode from the view model's name. Search for that exact field name when tracing it.
    single<InternalOptionsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().internalOptionsNavigator, get()) }
    single<ConfirmDisableDeveloperModeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmDisableDeveloperNavigator, get()) }
    single<PostPartyFriendingViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().postPartyFriendingNavigator, get()) }
    single<AuthenticatingSdkViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().authenticatingSdk, get()) }
    single<UserProfileViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().userProfileNavigator, get()) }
    single<UserProfileSettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().userProfileSettingsNavigator, get()) }
    single<PartyModalViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().partyModalNavigator, get()) }
    // The add-friends and invite-friends modals each read their own field. The select-friends
    // modals for starting a chat and adding group members, further down, use definition values
    // instead.
    single<AddFriendsModalViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().addFriendsModal, get()) }
    single<InviteFriendsModalViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().inviteFriendsModal, get()) }
    single<ConfirmBlockViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmBlock, get()) }
    single<ConfirmUnfriendViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmUnfriend, get()) }
    // From here a run of twelve entries uses named definition values rather than NavigatorSet
    // fields.
    single<BlockedUsersViewModel.Navigator>(definition = BlockedUsersNavigatorFactory)
    single<ShareFacebookViewModel.Navigator>(definition = ShareFacebookNavigatorFactory)
    single<ShareFBMessengerViewModel.Navigator>(definition = ShareFBMessengerNavigatorFactory)
    single<ShareSMSViewModel.Navigator>(definition = ShareSMSNavigatorFactory)
    single<ShareSnapchatViewModel.Navigator>(definition = ShareSnapchatNavigatorFactory)
    single<ShareWhatsappViewModel.Navigator>(definition = ShareWhatsappNavigatorFactory)
    single<ConfirmDeleteAccountViewModel.Navigator>(definition = ConfirmDeleteAccountNavigatorFactory)
    single<SecondConfirmDeleteAccountViewModel.Navigator>(definition = SecondConfirmDeleteAccountNavigatorFactory)
    single<PartyHasBlockedUsersViewModel.Navigator>(definition = PartyHasBlockedUsersNavigatorFactory)
    single<EditProfileViewModel.Navigator>(definition = EditProfileNavigatorFactory)
    single<InvitationExpiredErrorViewModel.Navigator>(definition = InvitationExpiredErrorNavigatorFactory)
    single<MissedPartyDialogViewModel.Navigator>(definition = MissedPartyDialogNavigatorFactory)
    // The NavigatorSet-field pattern resumes here for the party, notifications, profile and
    // explore modules and the overlay.
    single<MyPartyModuleViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().myParty, get()) }
    single<NotificationsModuleViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().notifications, get()) }
    single<ProfileModuleViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().profileModule, get()) }
    single<ProfileModuleV2ViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().profileModuleV2, get()) }
    single<ExpandedOverlayViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().expandedOverlay, get()) }
    single<PartyFullErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().partyFullError, get()) }
    single<ExploreModuleViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().exploreModule, get()) }
    // The three avatar-editor screens read separate fields, so the editor, its back confirmation
    // and its save error can each be sent to different places.
    single<AvatarEditorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().avatarEditor, get()) }
    single<AvatarEditorConfirmBackViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().avatarEditorConfirmBack, get()) }
    single<AvatarEditorSaveErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().avatarEditorSaveError, get()) }
    single<ContextualHomeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().contextualHome, get()) }
    single<AvatarShufflerViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().avatarShuffler, get()) }
    single<SpaceFullErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().spaceFullError, get()) }
    // A run of 21 entries uses definition values, ending with maintenance.
    single<ClubFullErrorViewModel.Navigator>(definition = ClubFullErrorNavigatorFactory)
    single<ClubSpaceFullErrorViewModel.Navigator>(definition = ClubSpaceFullErrorNavigatorFactory)
    single<ClubMembershipRequiredErrorViewModel.Navigator>(definition = ClubMembershipRequiredErrorNavigatorFactory)
    single<SpaceNotFoundErrorViewModel.Navigator>(definition = SpaceNotFoundErrorNavigatorFactory)
    single<SpacePermissionDeniedErrorViewModel.Navigator>(definition = SpacePermissionDeniedErrorNavigatorFactory)
    single<SpaceVersionTooLowErrorViewModel.Navigator>(definition = SpaceVersionTooLowErrorNavigatorFactory)
    single<UpgradeToJoinSpaceErrorViewModel.Navigator>(definition = UpgradeToJoinSpaceErrorNavigatorFactory)
    single<RetryErrorViewModel.Navigator>(definition = RetryErrorNavigatorFactory)
    single<HomeThemeSaveFailedRetryErrorViewModel.Navigator>(definition = HomeThemeSaveFailedRetryErrorNavigatorFactory)
    single<SpaceUnityJoiningErrorViewModel.Navigator>(definition = SpaceUnityJoiningErrorNavigatorFactory)
    single<SpaceUnityJoiningRetryErrorViewModel.Navigator>(definition = SpaceUnityJoiningRetryErrorNavigatorFactory)
    single<SpaceUnityDeSyncErrorViewModel.Navigator>(definition = SpaceUnityDeSyncErrorNavigatorFactory)
    single<BunchUserOptionsViewModel.Navigator>(definition = BunchUserOptionsNavigatorFactory)
    single<ClubOptionsViewModel.Navigator>(definition = ClubOptionsNavigatorFactory)
    single<ReportReasonPickerViewModel.Navigator>(definition = ReportReasonPickerNavigatorFactory)
    single<ReportReasonTextEntryViewModel.Navigator>(definition = ReportReasonTextEntryNavigatorFactory)
    single<PostReportBlockViewModel.Navigator>(definition = PostReportBlockNavigatorFactory)
    single<ConfirmReportViewModel.Navigator>(definition = ConfirmReportNavigatorFactory)
    single<ConfirmKickEveryoneFromHomeViewModel.Navigator>(definition = ConfirmKickEveryoneFromHomeNavigatorFactory)
    single<ConfirmKickIndividualFromHomeViewModel.Navigator>(definition = ConfirmKickIndividualFromHomeNavigatorFactory)
    single<MaintenanceViewModel.Navigator>(definition = MaintenanceNavigatorFactory)
    // Force upgrade reads a NavigatorSet field, while maintenance just above uses a definition
    // value. Screens that look alike may still come from different styles.
    single<ForceUpgradeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().forceUpgrade, get()) }
    single<ExpandedOverlayUserSettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().expandedOverlayUserSettings, get()) }
    // Account ban, termination, TOS warning, community guidelines, ban appeal and email composer
    // all read NavigatorSet fields. The last three of those fields carry a Navigator suffix.
    single<AccountBanViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().accountBan, get()) }
    single<AccountTerminationViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().accountTermination, get()) }
    single<TosWarningViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().tosWarning, get()) }
    single<CommunityGuidelinesViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().communityGuidelinesNavigator, get()) }
    single<BanAppealViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().banAppealNavigator, get()) }
    single<EmailComposerViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().emailComposerNavigator, get()) }
    single<ChangeHomeSpaceViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().changeHomeSpaceNavigator, get()) }
    // Direct, group and club chat are three separate singles over three fields. A view model of
    // each kind always receives its own navigator, whatever the others do.
    single<GroupChatViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().groupChat, get()) }
    single<DirectChatViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().directChat, get()) }
    single<ClubChatViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().clubChat, get()) }
    single<UnableToChatErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().unableToChatError, get()) }
    single<UsernameUnsafeErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().usernameUnsafeError, get()) }
    single<DisplayNameUnsafeErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().displayNameUnsafeError, get()) }
    single<ChatUserSettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().chatUserSettings, get()) }
    single<GroupChatSettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().groupChatSettings, get()) }
    single<GroupChatDetailsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().groupChatDetails, get()) }
    single<GroupChatMemberSettingsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().groupChatMemberSettings, get()) }
    single<ConfirmRemoveGroupMemberViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmRemoveGroupMember, get()) }
    single<ConfirmRemoveClubMemberViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmRemoveClubMember, get()) }
    single<RemoveGroupMemberRetryErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().removeGroupMemberRetryError, get()) }
    single<ConfirmClearChatHistoryViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmClearChatHistory, get()) }
    single<ConfirmLeaveChatViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmLeaveChat, get()) }
    single<ChatListViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().chatList, get()) }
    single<GiveFeedbackViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().giveFeedback, get()) }
    // The shop, its two preview screens and both purchase dialogs read their own fields. The token
    // shop, further down, uses a definition value instead.
    single<ShopViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shop, get()) }
    single<ShopEditorComponentPreviewViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shopEditorComponentPreview, get()) }
    single<ShopSpaceThemePreviewViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shopSpaceThemePreview, get()) }
    single<PurchaseErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().purchaseError, get()) }
    single<PurchasePendingApprovalViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().purchasePendingApproval, get()) }
    single<ShareFeedbackViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shareFeedback, get()) }
    single<ReportBugViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().reportBug, get()) }
    single<FaqViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().faq, get()) }
    // These terms-of-service and privacy-policy navigators belong to the onboarding start screens.
    // The YouTube versions below are distinct view model types with definition values of their
    // own.
    single<TermsOfServiceViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().termsOfService, get()) }
    single<PrivacyPolicyViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().privacyPolicy, get()) }
    // The profile-picture and profile deep-link share sheets read fields. The Bunchie-profile
    // share sheet at the end of this module is built directly from the Android context instead.
    single<ShareSheetProfilePictureViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shareSheetProfilePicture, get()) }
    single<ShareSheetProfileDeepLinkViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shareSheetProfileDeepLink, get()) }
    single<ConfirmReturnToHomeViewModel.Navigator>(definition = ConfirmReturnToHomeNavigatorFactory)
    // Tiktok login uses a definition value, while Google login, a few entries down, reads the
    // googleLoginNavigator field. navigationModule separately registers
    // TiktokLoginNavigatorDefinition and GoogleLoginNavigatorFactory, under whatever types those
    // definitions return.
    single<TiktokLoginViewModel.Navigator>(definition = TiktokLoginNavigatorFactory)
    single<HomeCustomizationViewModel.Navigator>(definition = HomeCustomizationNavigatorFactory)
    // The five YouTube screens each use their own definition value.
    single<YouTubeVideoSearchViewModel.Navigator>(definition = YouTubeVideoSearchNavigatorFactory)
    single<YouTubeInfoViewModel.Navigator>(definition = YouTubeInfoNavigatorFactory)
    single<YouTubeTermsOfServiceViewModel.Navigator>(definition = YouTubeTermsOfServiceNavigatorFactory)
    single<YouTubePrivacyPolicyViewModel.Navigator>(definition = YouTubePrivacyPolicyNavigatorFactory)
    single<ConfirmStopWatchingYouTubeViewModel.Navigator>(definition = ConfirmStopWatchingYouTubeNavigatorFactory)
    single<GoogleLoginViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().googleLoginNavigator, get()) }
    // A run of 17 entries uses definition values, covering activity selection, customization
    // dialogs, chat modals, the token shop and most club screens.
    single<SelectActivityViewModel.Navigator>(definition = SelectActivityNavigatorFactory)
    single<ConfirmResetSpaceCustomizationsViewModel.Navigator>(definition = ConfirmResetSpaceCustomizationsNavigatorFactory)
    single<WebExperienceViewModel.Navigator>(definition = WebExperienceNavigatorFactory)
    single<EnableNotificationPermissionViewModel.Navigator>(definition = EnableNotificationPermissionNavigatorFactory)
    single<ConfirmDiscardCustomizationsViewModel.Navigator>(definition = ConfirmDiscardCustomizationsNavigatorDefinition)
    single<StartChatModalViewModel.Navigator>(definition = StartChatModalNavigatorDefinition)
    single<AddGroupMembersModalViewModel.Navigator>(definition = AddGroupMembersModalNavigatorDefinition)
    single<TokenShopViewModel.Navigator>(definition = TokenShopNavigatorDefinition)
    single<HomeExitOptionsViewModel.Navigator>(definition = HomeExitOptionsNavigatorDefinition)
    single<GroupChatFeatureDiscoveryViewModel.Navigator>(definition = GroupChatFeatureDiscoveryNavigatorDefinition)
    // Club screens are split between the styles. Details, create, edit, their two retry errors,
    // invite-expired and not-found use definition values, while icon change, max clubs, invalid
    // info, invalid icon, leave and remove member read fields.
    single<ClubDetailsViewModel.Navigator>(definition = ClubDetailsNavigatorDefinition)
    single<CreateClubViewModel.Navigator>(definition = CreateClubNavigatorDefinition)
    single<EditClubViewModel.Navigator>(definition = EditClubNavigatorDefinition)
    single<CreateClubRetryErrorViewModel.Navigator>(definition = CreateClubRetryErrorNavigatorDefinition)
    single<ClubInviteExpiredViewModel.Navigator>(definition = ClubInviteExpiredNavigatorDefinition)
    // The not-found definition is named ClubNotFoundNavigatorDefinition, without the Error that
    // appears in the view model's name.
    single<ClubNotFoundErrorViewModel.Navigator>(definition = ClubNotFoundNavigatorDefinition)
    single<EditClubRetryErrorViewModel.Navigator>(definition = EditClubRetryErrorNavigatorDefinition)
    single<ChangeClubIconViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().changeClubIcon, get()) }
    single<MaxClubsCreatedErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().maxClubsCreatedError, get()) }
    single<InvalidClubInfoErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().invalidClubInfoError, get()) }
    single<InvalidClubIconErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().invalidClubIconError, get()) }
    single<ConfirmLeaveClubViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmLeaveClub, get()) }
    single<ConfirmRemoveClubMemberViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmRemoveClubMember, get()) }
    // The field createGroupFailedRetryError leaves out Chat from the view model's name.
    single<CreateGroupChatFailedRetryErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().createGroupFailedRetryError, get()) }
    single<EditGroupNameViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().editGroupName, get()) }
    single<AddGroupMembersFailedRetryErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().addGroupMembersFailedRetryError, get()) }
    // The photo-write-permission screen reads confirmPhotoWritePermissionSettings, and the
    // photobooth share sheet reads shareImageNavigator. Neither field matches its view model's
    // name.
    single<OpenSettingsPhotoWritePermissionViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().confirmPhotoWritePermissionSettings, get()) }
    single<ShareSheetPhotoboothPhotoViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().shareImageNavigator, get()) }
    single<FeatureRequestViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().featureRequest, get()) }
    // Club invites read inviteToClubNavigator, which differs from the view model's name
    // InviteClubMembers.
    single<InviteClubMembersViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().inviteToClubNavigator, get()) }
    // These definition values end in Navigator. The suffix is only part of the value's name and
    // does not mark a different registration style from the Factory and Definition values above.
    single<ShareSheetClubLinkViewModel.Navigator>(definition = ShareSheetClubLinkNavigator)
    single<PhotoboothViewModel.Navigator>(definition = PhotoboothNavigator)
    single<InvitedToClubViewModel.Navigator>(definition = InvitedToClubNavigator)
    single<BunchInstagramViewModel.Navigator>(definition = BunchInstagramNavigator)
    single<BunchDiscordViewModel.Navigator>(definition = BunchDiscordNavigator)
    single<BunchTikTokViewModel.Navigator>(definition = BunchTikTokNavigator)
    single<BunchTwitterViewModel.Navigator>(definition = BunchTwitterNavigator)
    single<ConfirmLogoutViewModel.Navigator>(definition = ConfirmLogoutNavigator)
    single<GroupNameModerationFailedErrorViewModel.Navigator>(definition = GroupNameModerationFailedNavigator)
    single<EnableContactsMatchingViewModel.Navigator>(definition = EnableContactsMatchingNavigator)
    single<ClubChatSettingsViewModel.Navigator>(definition = ClubChatSettingsNavigator)
    // The phone number, confirm code, number-taken, matched-friends and invalid-code screens of
    // contacts matching read fields that all end in Navigator. Enabling contacts matching, just
    // above, uses a definition value.
    single<ContactsMatchingPhoneNumberViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().contactsMatchingPhoneNumberNavigator, get()) }
    single<ContactsMatchingConfirmCodeViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().contactsMatchingConfirmCodeNavigator, get()) }
    single<PhoneNumberTakenErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().phoneNumberTakenErrorNavigator, get()) }
    single<MatchedFriendsViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().matchedFriendsNavigator, get()) }
    single<InvalidPhoneVerificationCodeErrorViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().invalidPhoneVerificationCodeErrorNavigator, get()) }
    // Claimable and claimed rewards come from NavigatorSet, whereas the claim-reward and rewards
    // screens in the group below get wrappers over AndroidComponentNavigator. The two reward flows
    // therefore reach different navigator objects.
    single<ClaimableRewardViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().claimableReward, get()) }
    single<ClaimedRewardViewModel.Navigator> { wrapNavigator(get<NavigatorSet>().claimedReward, get()) }

    // The newer screens' navigators are no part of NavigatorSet: the app's navigator serves them.
    single<AboutClubsViewModel.Navigator> { AboutClubsViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    // Each wrapper here is built directly from the single AndroidComponentNavigator plus one more
    // dependency, typed by the wrapper's constructor. All of them drive the same
    // AndroidComponentNavigator instance, so changing that definition affects every screen in this
    // group at once.
    single<AcknowledgeCommunityGuidelinesViewModel.Navigator> { AcknowledgeCommunityGuidelinesViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<DashAssistantViewModel.Navigator> { DashAssistantViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<LoginMethodsViewModel.Navigator> { LoginMethodsViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    // Avatar completed, contacts intro, find-friends loading, referral, share invite and landing
    // reach the app navigator directly, unlike the earlier onboarding entries that read
    // NavigatorSet fields.
    single<OnboardingAvatarCompletedViewModel.Navigator> { OnboardingAvatarCompletedViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<OnboardingContactsIntroViewModel.Navigator> { OnboardingContactsIntroViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<OnboardingFindFriendsLoadingViewModel.Navigator> { OnboardingFindFriendsLoadingViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<OnboardingReferralViewModel.Navigator> { OnboardingReferralViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<OnboardingShareInviteViewModel.Navigator> { OnboardingShareInviteViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<ClaimRewardViewModel.Navigator> { ClaimRewardViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<RewardsViewModel.Navigator> { RewardsViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<MapModeViewModel.Navigator> { MapModeViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<MainNavigationViewModel.Navigator> { MainNavigationViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<OnboardingLandingViewModel.Navigator> { OnboardingLandingViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<VisualProfileViewModel.Navigator> { VisualProfileViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    // The second argument of each wrapper is resolved from that wrapper's constructor parameter
    // type. Wrappers that declare the same type for it all receive the same single.
    single<AccountNotFoundViewModel.Navigator> { AccountNotFoundViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    single<AddFriendByUsernameViewModel.Navigator> { AddFriendByUsernameViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
    // This is the only entry in the group that does not use AndroidComponentNavigator. It reads
    // the Android context from the OsContext single once, when this single is first built, and
    // hands the navigator that value rather than OsContext itself.
    single<ShareSheetBunchieProfileViewModel.Navigator> { ShareSheetBunchieProfileNavigator(get<OsContext>().context, get()) }
    // This follows the same wrapper pattern. Adding a new screen in this style needs only its
    // Navigator interface and a wrapper class, with no NavigatorSet field.
    single<StandardSystemDialogViewModel.Navigator> { StandardSystemDialogViewModelWithMetricsNavigator(get<AndroidComponentNavigator>(), get()) }
}
