/*
 * Backs the profile screen: it exposes the current user's picture, name, username and token
 * balance as flows, and turns each tap or gesture into a navigator call. Some handlers call a
 * navigator directly, others launch in the supplied coroutine scope, and sharing runs on a named
 * async executor that resolves the account's deep link, opens the share sheet and then copies the
 * link. The developer-options button and the debug info depend on the build type, and the button
 * also depends on a settings flag. The shop repository and token shop navigator come lazily from
 * the Koin scope rather than from the constructor.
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
import live.bunch.model.AccountId
import live.bunch.model.ProfilePicture
import live.bunch.model.URI
import live.bunch.network.requireSuccess
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.GiveFeedbackViewModel
import live.bunch.viewmodel.feedback.ReportBugViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.game.AppStoreViewModel
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.permissions.PermissionsModalUsage
import live.bunch.viewmodel.permissions.PermissionsModalViewModel
import live.bunch.viewmodel.settings.MyAccountViewModel
import live.bunch.viewmodel.settings.ProfileSettingsViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * scope is the Koin scope behind the by inject() delegates below, so it must be able to supply
 * ShopRepository and TokenShopViewModel.Navigator by the time those properties are first read.
 */
class ProfileViewModelImpl(
    private val settingsRepository: SettingsRepository,
    private val deepLinkRepository: DeepLinkRepository,
    private val clipboardRepository: ClipboardRepository,
    private val permissionsModalNavigator: PermissionsModalViewModel.Navigator,
    private val internalOptionsNavigator: InternalOptionsViewModel.Navigator,
    private val profileSettingsNavigator: ProfileSettingsViewModel.Navigator,
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator,
    private val appStoreNavigator: AppStoreViewModel.Navigator,
    private val myAccountNavigator: MyAccountViewModel.Navigator,
    private val editProfileNavigator: EditProfileViewModel.Navigator,
    private val changeHomeSpaceNavigator: ChangeHomeSpaceViewModel.Navigator,
    private val giveFeedbackNavigator: GiveFeedbackViewModel.Navigator,
    private val shareFeedbackNavigator: ShareFeedbackViewModel.Navigator,
    private val reportBugNavigator: ReportBugViewModel.Navigator,
    private val featureRequestNavigator: FeatureRequestViewModel.Navigator,
    private val faqNavigator: FaqViewModel.Navigator,
    private val shareSheetProfilePictureNavigator: ShareSheetProfilePictureViewModel.Navigator,
    private val shareSheetProfileDeepLinkNavigator: ShareSheetProfileDeepLinkViewModel.Navigator,
    private val coroutineScope: CoroutineScope,
    profileHelper: ProfileViewModelHelper,
    internal val buildType: BuildType,
    private val appInfo: AppInfo,
    asyncExecutorProvider: AsyncExecutorProvider,
    override val scope: Scope,
) : ProfileModuleViewModel, KoinScopeComponent {
    // These flows are read from the helper once, when the object is built, so every later read
    // returns the same flow objects.
    override val profilePicture: Flow<ProfilePicture> = profileHelper.currentUser.profilePicture
    override val displayName: Flow<String> = profileHelper.currentUser.displayName
    override val username: Flow<String> = profileHelper.currentUser.username
    // Private because it is used only to build the share deep link.
    private val accountId: Flow<AccountId> = profileHelper.currentUser.accountId
    // Koin's inject() resolves lazily, so a missing definition fails on first access, not when the
    // object is built.
    private val shopRepository: ShopRepository by inject()
    private val tokenShopNavigator: TokenShopViewModel.Navigator by inject()
    // Blocks run through this executor under the name CreateDeepLink, and their errors go to the
    // handler that fallbackToDefaultErrorHandler returns.
    private val createDeepLink = asyncExecutorProvider.newExecutor("CreateDeepLink", fallbackToDefaultErrorHandler())

    // Built once; the inner class reads buildType and appInfo when it is created.
    override val debugInfo: ProfileModuleViewModel.DebugInfoViewModel = DebugInfoViewModelImpl()
    // A getter, so each read builds a new mapped flow. Development mode enabled on STAGING gives
    // true, while enabled on PROD gives false.
    override val showInternalDeveloperOptionsButton: Flow<Boolean>
        get() = settingsRepository.isDevelopmentModeEnabled().map { isEnabled ->
            isEnabled && buildType != BuildType.PROD
        }

    // Always emits false, whatever tokenBalance holds.
    override val isTokenBalanceVisible: Flow<Boolean>
        get() = flowOf(false)
    override val tokenBalance: Flow<Int>
        get() = shopRepository.bunchTokenBalance

    override fun onProfilePictureGestured(pictureReference: URI) {
        coroutineScope.launch {
            // firstOrNull suspends until the first emission; if the flow completes empty, picture
            // is null and nothing is opened.
            val picture = profilePicture.firstOrNull()
            if (picture?.url != null) {
                shareSheetProfilePictureNavigator.navigateToShareSheetProfilePicture(pictureReference)
            }
        }
    }

    // Share profile flow
    override fun onShareProfileTapped() {
        createDeepLink.executeAsync {
            // If the account id flow completes without a value, the block returns and nothing is
            // shared or copied.
            val id = accountId.firstOrNull() ?: return@executeAsync
            // The link is resolved before any navigation; requireSuccess unwraps the response into
            // its result.
            val url = deepLinkRepository.userDeepLink(id).requireSuccess().result
            shareSheetProfileDeepLinkNavigator.navigateToShareSheetProfileDeepLink(
                url,
                username.first() ?: ""
            )
            // URL.path holds the whole link, so the clipboard gets the same link as the share sheet
            // above; it runs after the share sheet navigation returns.
            clipboardRepository.copyStringToClipboard(url.path)
        }
    }

    override fun onEditProfileTapped() {
        editProfileNavigator.navigateToEditProfile()
    }

    override fun onThreeDotsTapped() {
        myAccountNavigator.navigateToMyAccount()
    }

    override fun onEditAvatarTapped() {
        // Launched in coroutineScope, so the tap handler returns without waiting for the
        // navigation.
        coroutineScope.launch {
            avatarEditorNavigator.navigateToAvatarEditor(AvatarEditorViewModel.Source.PROFILE, null)
        }
    }

    override fun onChangeHomeTapped() {
        changeHomeSpaceNavigator.navigateToChangeHomeSpace(null)
    }

    override fun onPermissionsTapped() {
        coroutineScope.launch {
            permissionsModalNavigator.navigateToPermissionsModal(
                PermissionsModalUsage.MANAGE_PERMISSIONS,
            )
        }
    }

    override fun onLeaveReviewTapped() {
        appStoreNavigator.navigateToBunchAppStorePage()
    }

    override fun onFaqTapped() {
        faqNavigator.navigateToFaq()
    }

    override fun onGiveFeedbackTapped() {
        coroutineScope.launch {
            // Suspends until the give-feedback screen returns a choice, then opens the matching
            // screen. Any other value opens nothing.
            when (giveFeedbackNavigator.navigateToGiveFeedbackViewModel().value) {
                GiveFeedbackViewModel.Choice.SHARE_FEEDBACK ->
                    shareFeedbackNavigator.navigateToShareFeedback()
                GiveFeedbackViewModel.Choice.REPORT_BUG ->
                    reportBugNavigator.navigateToReportBug()
                GiveFeedbackViewModel.Choice.FEATURE_REQUEST ->
                    featureRequestNavigator.navigateToFeatureRequest()
                else -> Unit
            }
        }
    }

    override fun onEnableDeveloperModeGestured() {
        coroutineScope.launch {
            // Writes the same setting that showInternalDeveloperOptionsButton maps, so the button
            // can then appear on non-PROD builds.
            settingsRepository.setDevelopmentModeEnabled(true)
        }
    }

    override fun onInternalOptionsTapped() {
        internalOptionsNavigator.navigateToInternalOptions()
    }

    override fun onSettingsTapped() {
        profileSettingsNavigator.navigateToProfileSettings()
    }

    // Inner class, so it reads the outer buildType and appInfo.
    private inner class DebugInfoViewModelImpl : ProfileModuleViewModel.DebugInfoViewModel {
        override val isVisible: Flow<Boolean> =
            flowOf(when (buildType) {
                BuildType.PROD -> false
                BuildType.DEV, BuildType.STAGING, BuildType.BETA -> true
            })
        /**
         * These strings are copied from appInfo once, when debugInfo is built.
         */
        override val buildNumber: String = appInfo.buildNumber
        override val commitHash: String = appInfo.shortHash
        override val bunchverseVersion: String = appInfo.bunchverseVersion
    }
}
