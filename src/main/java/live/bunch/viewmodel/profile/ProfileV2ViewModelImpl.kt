/*
 * Backs the version-two profile screen. It exposes the current user's picture, display name and
 * username as flows from the profile helper. It turns taps and gestures into calls on injected
 * navigators, repositories or the navigation result producer, and it reports build details for a
 * debug panel. Collaborators marked `by inject()` are resolved lazily from the Koin scope passed
 * in, so each is looked up on first use. Coroutine work runs on the injected coroutine scope,
 * while sharing a profile link goes through a named async executor. Developer options appear only
 * when development mode is stored as enabled and the build is not PROD.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.core.AppInfo
import live.bunch.core.BuildType
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.URI
import live.bunch.network.requireSuccess
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * The scope given here is the Koin scope that every `by inject()` field below resolves from, so it
 * has to provide each of those types or the first access to that field fails.
 */
class ProfileV2ViewModelImpl(
    override val scope: Scope,
    private val buildType: BuildType,
    private val appInfo: AppInfo,

    profileHelper: ProfileViewModelHelper,
    asyncExecutorProvider: AsyncExecutorProvider,
) : ProfileModuleV2ViewModel, KoinScopeComponent {

    /**
     * Every `launch` in this class runs in this scope, so those jobs live as long as this scope
     * does.
     */
    private val coroutineScope: CoroutineScope by inject()

    private val appStoreNavigator: AppStoreViewModel.Navigator by inject()
    private val internalOptionsNavigator: InternalOptionsViewModel.Navigator by inject()
    private val shareFeedbackNavigator: ShareFeedbackViewModel.Navigator by inject()
    private val shareSheetProfilePictureNavigator: ShareSheetProfilePictureViewModel.Navigator by inject()
    private val shareSheetProfileDeepLinkNavigator: ShareSheetProfileDeepLinkViewModel.Navigator by inject()
    private val clipboardRepository: ClipboardRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val settingsRepository: SettingsRepository by inject()
    private val settingsNavigator: SettingsViewModel.Navigator by inject()
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator by inject()
    private val changeHomeSpaceNavigator: ChangeHomeSpaceViewModel.Navigator by inject()
    private val shopRepository: ShopRepository by inject()
    private val bunchDiscordNavigator: BunchDiscordViewModel.Navigator by inject()
    private val bunchInstagramViewModel: BunchInstagramViewModel.Navigator by inject()
    private val bunchTikTokViewModel: BunchTikTokViewModel.Navigator by inject()
    private val bunchTwitterViewModel: BunchTwitterViewModel.Navigator by inject()
    /**
     * Tapping the shop reports BUNCH_SHOP through this producer rather than navigating directly.
     */
    private val resultProducer: NavigationResultProducer<ProfileModuleV2ViewModel.Choice> by inject()

    override val profilePicture = profileHelper.currentUser.profilePicture
    override val displayName = profileHelper.currentUser.displayName
    override val username = profileHelper.currentUser.username

    /**
     * Kept private and read only when a share link is built.
     */
    private val accountId = profileHelper.currentUser.accountId
    /**
     * Runs the share-link work; failures thrown inside it, including from requireSuccess, are left
     * to the handler from fallbackToDefaultErrorHandler().
     */
    private val createDeepLink = asyncExecutorProvider.newExecutor(
        "CreateDeepLink",
        fallbackToDefaultErrorHandler()
    )

    /**
     * Reads the picture flow once and opens the share sheet only when a picture with a non-null
     * URL exists. If the flow ends empty, firstOrNull gives null and nothing happens. The passed
     * reference is forwarded as is and is never compared with the current picture.
     */
    override fun onProfilePictureGestured(pictureReference: URI) {
        coroutineScope.launch {
            val picture = profilePicture.firstOrNull()
            if (picture?.url != null) {
                shareSheetProfilePictureNavigator.navigateToShareSheetProfilePicture(pictureReference)
            }
        }
    }

    /**
     * Reads the account id once and stops silently if the id is missing. Otherwise it fetches the
     * user's deep link and unwraps it with requireSuccess. It then opens the share sheet with that
     * link and the first username, using an empty string when the username is null. It copies the
     * link's path to the clipboard last, so a failure before that point copies nothing.
     */
    override fun onShareProfileTapped() {
        createDeepLink.executeAsync {
            val id = accountId.firstOrNull() ?: return@executeAsync
            val url = deepLinkRepository.userDeepLink(id).requireSuccess().result
            shareSheetProfileDeepLinkNavigator.navigateToShareSheetProfileDeepLink(url, username.first()?: "")
            clipboardRepository.copyStringToClipboard(url.path)
        }
    }

    override fun onEditAvatarTapped() {
        coroutineScope.launch {
            avatarEditorNavigator.navigateToAvatarEditor(
                AvatarEditorViewModel.Source.PROFILE,
                null
            )
        }
    }

    /**
     * Recomputed on each read by combining the stored flag with the build type. For example, a
     * true flag on STAGING gives true, but a true flag on PROD gives false.
     */
    override val showInternalDeveloperOptionsButton: Flow<Boolean>
        get() = settingsRepository
            .isDevelopmentModeEnabled()
            .map { isDeveloperMode -> isDeveloperMode && buildType != BuildType.PROD }

    override fun onChangeHomeTapped() {
        changeHomeSpaceNavigator.navigateToChangeHomeSpace(null)
    }

    override fun onLeaveReviewTapped() {
        appStoreNavigator.navigateToBunchAppStorePage()
    }

    override fun onGiveFeedbackTapped() {
        shareFeedbackNavigator.navigateToShareFeedback()
    }

    /**
     * Only persists the flag; showInternalDeveloperOptionsButton picks up the change through the
     * repository flow.
     */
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

    /**
     * Emits true once and completes.
     */
    override val isTokenBalanceVisible: Flow<Boolean>
        get() = flowOf(true)

    override val tokenBalance: Flow<Int>
        get() = shopRepository.bunchTokenBalance

    override fun onBunchShopTapped() {
        resultProducer.produce(ProfileModuleV2ViewModel.Choice.BUNCH_SHOP)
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

    /**
     * Built once at construction. Visibility depends only on buildType, and every type except PROD
     * shows it. The three strings are read from appInfo a single time.
     */
    override val debugInfo = object : ProfileModuleV2ViewModel.DebugInfoViewModel {
        override val isVisible: Flow<Boolean> = flowOf(
            when (buildType) {
                BuildType.DEV -> true
                BuildType.STAGING -> true
                BuildType.BETA -> true
                BuildType.PROD -> false
            }
        )
        override val buildNumber: String = appInfo.buildNumber
        override val commitHash: String = appInfo.shortHash
        override val bunchverseVersion: String = appInfo.bunchverseVersion
    }
}
