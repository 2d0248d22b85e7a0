package live.bunch.app.navigation

import live.bunch.core.di.NavigatorSet
import live.bunch.viewmodel.navigation.GlobalNavigationHelper
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import org.koin.dsl.module

/**
 * The explicit type arguments on each single are what make the binding go to the interface rather
 * than the App class, so the inspection that would drop them is silenced here.
 */
@Suppress("FunctionName", "RemoveExplicitTypeArguments")
internal object PlatformNavigationModuleImpl {

  /**
   * Koin builds each single lazily on its first lookup and keeps that one instance for the life of
   * the container. Because of this, a definition may refer to one declared further down. For
   * example, StoreNavigator asks for ShareSheetClubLinkNavigator, which is registered later in
   * this module.
   */
  val module = module {
      // Each get() resolves by the declared type of the constructor parameter, with the default
      // qualifier, and ignores the parameter name. Every parameter type used below therefore needs
      // exactly one matching binding in the loaded modules. If one is missing, the lookup fails
      // only when this definition is first resolved.
      single<FacebookLoginNavigator>(
          qualifier = null,
          definition = {
              AppFacebookLoginNavigator(
                  navigator = get(),
                  spaceFeatureComponent = get(),
                  spaceQueries = get(),
                  spaceRefQueries = get(),
                  spaceSessionNavigator = get(),
                  spaceFeatureNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      // Unlike the Facebook and Google login navigators, this one takes no spaceFeatureComponent.
      // Keep the argument lists in line with each constructor rather than with its siblings.
      single<SnapchatLoginNavigator>(
          qualifier = null,
          definition = {
              AppSnapchatLoginNavigator(
                  navigator = get(),
                  spaceQueries = get(),
                  spaceRefQueries = get(),
                  spaceSessionNavigator = get(),
                  spaceFeatureNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<TiktokLoginNavigator>(
          qualifier = null,
          definition = {
              AppTiktokLoginNavigator(
                  navigator = get(),
                  spaceQueries = get(),
                  spaceRefQueries = get(),
                  spaceSessionNavigator = get(),
                  spaceFeatureNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<GoogleLoginNavigator>(
          qualifier = null,
          definition = {
              AppGoogleLoginNavigator(
                  navigator = get(),
                  spaceFeatureComponent = get(),
                  spaceQueries = get(),
                  spaceRefQueries = get(),
                  spaceSessionNavigator = get(),
                  spaceFeatureNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<GameNavigator>(
          qualifier = null,
          definition = {
              AppGameNavigator(
                  navigator = get(),
                  featureFlags = get(),
                  spaceFeatureComponent = get(),
                  gameFeatureComponent = get(),
                  gameQueries = get(),
                  gameSocketQueries = get(),
                  spaceQueries = get(),
                  gameFeatureLifecycle = get(),
                  gameDeepLinkHandler = get(),
                  deviceIdProvider = get(),
              )
            }
          )

      single<AppSettingsNavigator>(
          qualifier = null,
          definition = {
              AppAppSettingsNavigator(
                  featureFlags = get(),
                  navigator = get(),
                  spaceFeatureComponent = get(),
                  spaceQueries = get(),
                  authenticationManager = get(),
                  spaceRefQueries = get(),
                  spaceSessionNavigator = get(),
                  spaceFeatureNavigator = get(),
                  overlayNavigator = get(),
                  supportChatNavigator = get(),
                  socialNavigator = get(),
                  spaceSharingNavigator = get(),
                  dialogManager = get(),
                  snackbarManager = get(),
              )
            }
          )

      // This depends on AppSettingsNavigator, and StoreNavigator depends on two share-sheet
      // navigators. All of these are resolved inside constructors, so a dependency loop between
      // navigators in this module would recurse without end on first lookup. Keep the graph
      // acyclic.
      single<ShareSheetAddFriendNavigator>(
          qualifier = null,
          definition = {
              AppShareSheetAddFriendNavigator(
                  appSettingsNavigator = get(),
                  spaceSharingNavigator = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<ShareSheetSpaceLinkNavigator>(
          qualifier = null,
          definition = {
              AppShareSheetSpaceLinkNavigator(
                  spaceSharingNavigator = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<ShareSheetProfileDeepLinkNavigator>(
          qualifier = null,
          definition = {
              AppShareSheetProfileDeepLinkNavigator(
                  navigator = get(),
                  appSettingsNavigator = get(),
                  dynamicLinkCreator = get(),
                  shareSharingNavigator = get(),
                  shareMessageProvider = get(),
                  clipboardManager = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<ShareSheetProfilePictureNavigator>(
          qualifier = null,
          definition = {
              AppShareSheetProfilePictureNavigator(
                  navigator = get(),
                  spaceSharingNavigator = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  overlayNavigator = get(),
              )
            }
          )

      // Only StoreNavigator is registered here, so a consumer must ask for the interface; a lookup
      // of AppStoreNavigator itself finds no definition.
      single<StoreNavigator>(
          qualifier = null,
          definition = {
              AppStoreNavigator(
                  navigator = get(),
                  appSettingsNavigator = get(),
                  inStoreNavigator = get(),
                  shareSheetProfileDeepLinkNavigator = get(),
                  shareSheetClubLinkNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      // The five ShareTo navigators take the same dependency list, except that the SMS one takes
      // shareToSmsSharingNavigator. Keep them in step when a shared dependency changes.
      single<ShareToFacebookNavigator>(
          qualifier = null,
          definition = {
              AppShareToFacebookNavigator(
                  navigator = get(),
                  dialogManager = get(),
                  snackbarManager = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  shareSheetStoreNavigator = get(),
                  circularProgressBarNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<ShareToFBMessengerNavigator>(
          qualifier = null,
          definition = {
              AppShareToFBMessengerNavigator(
                  navigator = get(),
                  dialogManager = get(),
                  snackbarManager = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  shareSheetStoreNavigator = get(),
                  circularProgressBarNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      // This resolves the type of shareToSmsSharingNavigator, not the one the other ShareTo
      // navigators use, so that type needs its own binding.
      single<ShareToSmsNavigator>(
          qualifier = null,
          definition = {
              AppShareToSmsNavigator(
                  navigator = get(),
                  dialogManager = get(),
                  snackbarManager = get(),
                  shareToSmsSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  shareSheetStoreNavigator = get(),
                  circularProgressBarNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<ShareToSnapchatNavigator>(
          qualifier = null,
          definition = {
              AppShareToSnapchatNavigator(
                  navigator = get(),
                  dialogManager = get(),
                  snackbarManager = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  shareSheetStoreNavigator = get(),
                  circularProgressBarNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<ShareToWhatsappNavigator>(
          qualifier = null,
          definition = {
              AppShareToWhatsappNavigator(
                  navigator = get(),
                  dialogManager = get(),
                  snackbarManager = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  shareSheetStoreNavigator = get(),
                  circularProgressBarNavigator = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<CommunityGuidelinesNavigator>(
          qualifier = null,
          definition = {
              AppCommunityGuidelinesNavigator(
                  navigator = get(),
              )
            }
          )

      single<BanAppealNavigator>(
          qualifier = null,
          definition = {
              AppBanAppealNavigator(
                  navigator = get(),
              )
            }
          )

      single<EmailComposerNavigator>(
          qualifier = null,
          definition = {
              AppEmailComposerNavigator(
                  navigator = get(),
              )
            }
          )

      single<InAppChromeNavigator>(
          qualifier = null,
          definition = {
              AppInAppChromeNavigator(
                  navigator = get(),
              )
            }
          )

      single<ShareSheetPhotoboothPhotoNavigator>(
          qualifier = null,
          definition = {
              AppShareSheetPhotoboothPhotoNavigator(
                  navigator = get(),
                  spaceSharingNavigator = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  platformEventManager = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<ShareSheetClubLinkNavigator>(
          qualifier = null,
          definition = {
              AppShareSheetClubLinkNavigator(
                  spaceSharingNavigator = get(),
                  shareSharingNavigator = get(),
                  dynamicLinkCreator = get(),
                  inviteFriendDynamicLinkQueries = get(),
                  overlayNavigator = get(),
              )
            }
          )

      single<BunchInstagramNavigator>(
          qualifier = null,
          definition = {
              AppBunchInstagramNavigator(
                  navigator = get(),
              )
            }
          )

      single<BunchDiscordNavigator>(
          qualifier = null,
          definition = {
              AppBunchDiscordNavigator(
                  navigator = get(),
              )
            }
          )

      single<BunchTikTokNavigator>(
          qualifier = null,
          definition = {
              AppBunchTikTokNavigator(
                  navigator = get(),
              )
            }
          )

      single<BunchTwitterNavigator>(
          qualifier = null,
          definition = {
              AppBunchTwitterNavigator(
                  navigator = get(),
              )
            }
          )

      // This is bound under the interface from the viewmodel package, so view models can depend on
      // it without seeing the App implementation. AndroidComponentNavigator below also resolves
      // it.
      single<NavigationLocationProvider>(
          qualifier = null,
          definition = {
              AppNavigationLocationProvider(
                  navigator = get(),
                  navigationLocationModifiers = get(),
              )
            }
          )

      single<GlobalNavigationHelper>(
          qualifier = null,
          definition = {
              AppGlobalNavigationHelper(
                  navigator = get(),
              )
            }
          )

      // createdAtStart makes Koin build this instance while the container starts instead of on
      // first lookup. Its whole dependency chain, including NavigationLocationProvider and the
      // deep-link caches, is therefore resolved at startup. A missing or failing binding anywhere
      // in that chain fails startup rather than a later screen.
      single<AndroidComponentNavigator>(
          qualifier = null,
          createdAtStart = true,
          definition = {
              AppAndroidComponentNavigator(
                  appContext = get(),
                  frameLessCallbackProvider = get(),
                  navigationLocationProvider = get(),
                  navigationDeepLinkHandlerImpl = get(),
                  overlayDeepLinkRequestCache = get(),
                  overlayNavigatorSet = get(),
                  pendingClearedDeepLinkRequestCache = get(),
                  playDynamicLinkInterceptor = get(),
                  activityManager = get(),
              )
            }
          )

      // This gathers navigators, queries and auth services into one NavigatorSet. Every one of its
      // 25 dependencies is resolved the first time the set is requested, so that first lookup
      // pulls in all of them together.
      single<NavigatorSet>(
          qualifier = null,
          definition = {
              AppNavigatorSet(
                  buildUtils = get(),
                  artworkNavigator = get(),
                  clubNavigator = get(),
                  createClubNavigator = get(),
                  inviteFriendNavigator = get(),
                  navigator = get(),
                  bottomSheetNavigator = get(),
                  spaceNavigator = get(),
                  spaceHubNavigator = get(),
                  spaceSettingsNavigator = get(),
                  spaceMemberSearchNavigator = get(),
                  musicButlerBottomSheetNavigator = get(),
                  inviteUrlParser = get(),
                  spaceRefQueries = get(),
                  searchNavigator = get(),
                  signedOutNavigator = get(),
                  loginNavigator = get(),
                  loginSystemNavigatorSet = get(),
                  preferencesProvider = get(),
                  authenticationManager = get(),
                  authenticationNavigator = get(),
                  bunchEventRef = get(),
                  tvPairingNavigator = get(),
                  spaceCreatorNavigator = get(),
                  userNavigator = get(),
              )
            }
          )
  }
}
