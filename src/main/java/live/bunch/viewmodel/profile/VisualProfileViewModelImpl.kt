/*
 * Backs the user's own profile screen by turning taps into navigation, clipboard, settings and
 * sharing actions, and by exposing flows for name, token balance, highlights and debug visibility.
 * Collaborators come lazily from the Koin scope passed to the constructor. Work that can fail runs
 * on two async executors, which route errors either to a default handler or to in-app
 * notifications. The share highlight is shared state: it is set after visiting the avatar editor
 * and cleared after a share. The avatar appearance is pushed to the profile renderer at most once
 * per instance.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.AppInfo
import live.bunch.core.BuildType
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.Image
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.blob.MimeType
import live.bunch.network.requireSuccess
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.VisualProfileViewModel
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Resolves dependencies through KoinScopeComponent, so every by inject field below is looked up in
 * this scope on first access, not at construction.
 */
internal class VisualProfileViewModelImpl(
    override val scope: Scope,

    internal val buildType: BuildType,

    private val appInfo: AppInfo,

    profileHelper: ProfileViewModelHelper,
    asyncExecutorProvider: AsyncExecutorProvider
) : VisualProfileViewModel, KoinScopeComponent {

    private val coroutineScope by inject<CoroutineScope>()

    // Repositories

    private val avatarRepository by inject<AvatarRepository>()

    private val clipboardRepository by inject<ClipboardRepository>()

    private val deepLinkRepository by inject<DeepLinkRepository>()

    private val shopRepository by inject<ShopRepository>()

    private val settingsRepository by inject<SettingsRepository>()

    // Misc

    private val unityNavigationCoordinator by inject<UnityNavigationCoordinator>()

    // Navigators

    private val settingsNavigator by inject<SettingsViewModel.Navigator>()

    private val avatarEditorNavigator by inject<AvatarEditorViewModel.Navigator>()

    private val changeHomeSpaceNavigator by inject<ChangeHomeSpaceViewModel.Navigator>()

    private val bunchDiscordNavigator by inject<BunchDiscordViewModel.Navigator>()

    private val bunchInstagramViewModel by inject<BunchInstagramViewModel.Navigator>()

    private val bunchTikTokViewModel by inject<BunchTikTokViewModel.Navigator>()

    private val bunchTwitterViewModel by inject<BunchTwitterViewModel.Navigator>()

    private val resultProducer by inject<NavigationResultProducer<*>>()

    private val bunchShopNavigator by inject<ShopViewModel.Navigator>()

    private val inAppNotificationHandler by inject<InAppNotificationHandler>()

    private val internalOptionsNavigator by inject<InternalOptionsViewModel.Navigator>()

    private val shareFeedbackNavigator by inject<ShareFeedbackViewModel.Navigator>()

    private val shareNavigator by inject<ShareSheetBunchieProfileViewModel.Navigator>()

    private var didSetAppearance = false

    /**
     * Read from profileHelper once, at construction; these are flows, and callers take their
     * current value with first or firstOrNull.
     */
    override val displayName = profileHelper.currentUser.displayName

    override val username = profileHelper.currentUser.username

    private val accountId = profileHelper.currentUser.accountId

    private val showProfileScreenExecutor = asyncExecutorProvider.newExecutor(
        label = "showProfileScreen",
        errorHandler = fallbackToDefaultErrorHandler()
    )

    /**
     * Creating this executor reads inAppNotificationHandler, so that injected field is resolved
     * during construction. Share failures therefore surface as in-app notification events rather
     * than through the default handler.
     */
    private val sharingExecutor = asyncExecutorProvider.newExecutor(
        label = "ProfileShareBunchie",
        errorHandler = inAppNotificationHandler.sendInAppEvent()
    )

    override val debugInfo: VisualProfileViewModel.DebugInfoViewModel = DebugInfoViewModelImpl()

    /**
     * Built again on every get. It emits true only when development mode is on and the build is
     * not PROD. For example, on STAGING with development mode on it emits true, and on PROD it
     * always emits false.
     */
    override val showInternalDeveloperOptionsButton: Flow<Boolean>
        get() = settingsRepository.isDevelopmentModeEnabled()
            .map { it && buildType != BuildType.PROD }

    override val tokenBalance
        get() = shopRepository.bunchTokenBalance

    override fun onUsernameTapped() {
        coroutineScope.launch {
            // If the flow ends without a value, or its first value is null, nothing is copied.
            val username = username.firstOrNull() ?: return@launch
            clipboardRepository.copyStringToClipboard(username)
        }
    }

    override fun onShareBunchieTapped() {
        sharingExecutor.executeAsync {
            // Without an account id no deep link can be built, so an error event is sent and no
            // snapshot is requested.
            val visibleAccountId = accountId.firstOrNull()
            if (visibleAccountId == null) {
                inAppNotificationHandler.send(InAppNotificationEvent.UnknownErrorOccurred(""))
                return@executeAsync
            }

            // The snapshot and the deep link are each checked with requireSuccess, and any failure
            // goes to sharingExecutor's handler.
            val profileSnapshot = unityNavigationCoordinator.visualProfileScreen.getProfileSnapshot().requireSuccess().result
            val url = deepLinkRepository.userDeepLink(visibleAccountId).requireSuccess().result
            shareNavigator.navigateToShareSheetBunchieProfile(
                image = Image("", MimeType.PNG, profileSnapshot),
                username = username.first() ?: "",
                deeplink = url,
                deepLinkTextVariant = null,
            )

            // Runs only after the share sheet call returns, so a failed share leaves the highlight
            // on.
            _isShareHighlighted.value = false
        }
    }

    override fun onEditAvatarTapped() {
        coroutineScope.launch {
            avatarEditorNavigator.navigateToAvatarEditor(
                AvatarEditorViewModel.Source.PROFILE
            )

            // Turns the share highlight on once navigation to the avatar editor has been issued.
            // onShareBunchieTapped turns it off again.
            _isShareHighlighted.value = true
        }
    }

    override fun onChangeHomeTapped() {
        changeHomeSpaceNavigator.navigateToChangeHomeSpace(null)
    }

    override fun onGiveFeedbackTapped() {
        shareFeedbackNavigator.navigateToShareFeedback()
    }

    override fun onEnableDeveloperModeGestured() {
        coroutineScope.launch {
            settingsRepository.setDevelopmentModeEnabled(true)
        }
    }

    override fun onInternalOptionsTapped() {
        internalOptionsNavigator.navigateToInternalOptions()
    }

    override fun onAccountSettingsTapped() {
        settingsNavigator.navigateToSettings()
    }

    override val isTokenBalanceVisible: Flow<Boolean> = flowOf(true)

    /**
     * Declared after the methods that write it, which is fine because those methods only run after
     * construction has finished.
     */
    private val _isShareHighlighted = MutableStateFlow(false)

    override val isShareHighlighted: Flow<Boolean> get() = _isShareHighlighted

    override fun onBunchShopTapped() {
        bunchShopNavigator.navigateToShop()
    }

    override fun onInstagramTapped() {
        bunchInstagramViewModel.navigateToBunchInstagram()
    }

    override fun onTikTokTapped() {
        bunchTikTokViewModel.navigateToBunchTikTok()
    }

    override fun onDiscordTapped() {
        bunchDiscordNavigator.navigateToBunchDiscord()
    }

    override fun onTwitterTapped() {
        bunchTwitterViewModel.navigateToBunchTwitter()
    }

    override fun onBackTapped() {
        resultProducer.cancel()
    }

    override fun onReadyForUnity() {
        showProfileScreenExecutor.executeAsync {
            // The profile screen is activated before it is asked to show a profile. Any failure
            // stops the block and reaches the default error handler.
            unityNavigationCoordinator.visualProfileScreen.onActive().requireSuccess()

            // With no account id, neither the profile nor the appearance is sent.
            val accountId = accountId.first() ?: return@executeAsync
            unityNavigationCoordinator.visualProfileScreen.showProfileScreen(
                accountId,
                null,
                null,
                null,
                true,
            ).requireSuccess()

            // The avatar appearance only needs to be pushed to Unity once
            if (!didSetAppearance) {
                // Fetches the current avatar and takes its appearance through requireV1.
                val appearance = avatarRepository.getCurrentAvatar().requireSuccess().result!!.appearance.requireV1()
                unityNavigationCoordinator.editor.setAppearance(appearance)
                // Set only after setAppearance returns. If an earlier step fails, the flag stays
                // false and the next onReadyForUnity call tries again.
                didSetAppearance = true
            }
        }
    }

    /**
     * An inner class, so it can read the outer appInfo and buildType. All of its values are taken
     * once, when the outer view model is created.
     */
    private inner class DebugInfoViewModelImpl : VisualProfileViewModel.DebugInfoViewModel {
        override val buildNumber: String = appInfo.buildNumber

        override val commitHash: String = appInfo.shortHash

        override val bunchverseVersion: String = appInfo.bunchverseVersion

        /**
         * A constant single-value flow. The exhaustive when means any new BuildType must be
         * handled here: DEV, STAGING and BETA emit true, and PROD emits false.
         */
        private val visibleFlow = flowOf(
            when (buildType) {
                BuildType.DEV,
                BuildType.STAGING,
                BuildType.BETA -> true
                BuildType.PROD -> false
            }
        )

        override val isVisible: Flow<Boolean> get() = visibleFlow
    }

}
