/*
 * Backs the settings screen: each user action either forwards straight to an injected navigator
 * or, when it needs suspending work, launches into the injected coroutine scope. All collaborators
 * are resolved lazily from the Koin scope passed to the constructor. Logout and account deletion
 * first await results from their confirmation prompts and only then run the account repository
 * call through a dedicated named executor. The sound-effects toggle writes to the settings
 * repository, and its state is read back from that same repository as a Flow.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.settings.SettingsRepository
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.ReportBugViewModel
import live.bunch.viewmodel.permissions.PermissionsModalUsage
import live.bunch.viewmodel.permissions.PermissionsModalViewModel
import live.bunch.viewmodel.profile.EditProfileViewModel
import live.bunch.viewmodel.profile.FaqViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Implementation of [SettingsViewModel].
 */
class SettingsViewModelImpl(override val scope: Scope) :
    SettingsViewModel,
    KoinScopeComponent {

    /**
     * Each dependency is resolved from the constructor's Koin scope on first access, so that scope
     * must provide every type injected here.
     */
    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val accountRepository: AccountRepository by inject()
    private val settingsRepository: SettingsRepository by inject()

    private val blockedUsersNavigator: BlockedUsersViewModel.Navigator by inject()
    private val editProfileNavigator: EditProfileViewModel.Navigator by inject()
    private val parentalControlsNavigator: ParentalControlsViewModel.Navigator by inject()
    private val permissionsModalNavigator: PermissionsModalViewModel.Navigator by inject()
    private val reportBugNavigator: ReportBugViewModel.Navigator by inject()
    private val featureRequestNavigator: FeatureRequestViewModel.Navigator by inject()
    private val faqNavigator: FaqViewModel.Navigator by inject()
    private val deleteAccountNavigator: ConfirmDeleteAccountViewModel.Navigator by inject()
    private val secondDeleteAccountNavigator: SecondConfirmDeleteAccountViewModel.Navigator by inject()
    private val confirmLogoutNavigator: ConfirmLogoutViewModel.Navigator by inject()

    /**
     * Built during construction, which reads asyncExecutorProvider at once; its delegate is
     * declared above, so it exists by then. Each executor has its own name and uses the default
     * fallback error handler.
     */
    private val logout = asyncExecutorProvider.newExecutor(
        "Logout",
        fallbackToDefaultErrorHandler()
    )
    private val deleteAccount = asyncExecutorProvider.newExecutor(
        "DeleteAccount",
        fallbackToDefaultErrorHandler()
    )

    /**
     * The getter calls the repository on every read rather than keeping one Flow in a field.
     */
    override val isSoundEffectsEnabled: Flow<Boolean>
        get() = settingsRepository.isSoundEffectsEnabled()

    override fun onEditNameTapped() {
        editProfileNavigator.navigateToEditProfile()
    }

    override fun onManagePermissionsTapped() {
        // Launched so the tap handler returns at once while the navigation runs in the coroutine.
        coroutineScope.launch {
            permissionsModalNavigator.navigateToPermissionsModal(PermissionsModalUsage.MANAGE_PERMISSIONS)
        }
    }

    override fun onLogoutTapped() {
        coroutineScope.launch {
            val confirmation = confirmLogoutNavigator.navigateToConfirmLogout()
            // Only an explicit true goes on; false or null ends the coroutine without logging out.
            if (confirmation.value != true) return@launch

            logout.executeAsync {
                accountRepository.logout().requireSuccess()
            }
        }
    }

    override fun onSoundEffectsToggled(enabled: Boolean) {
        // The write runs in the coroutine scope, so the toggle handler does not wait for it to
        // finish.
        coroutineScope.launch {
            settingsRepository.setIsSoundEffectsEnabled(enabled)
        }
    }

    override fun onParentalControlsTapped() {
        parentalControlsNavigator.navigateToParentalControls()
    }

    override fun onBlockedUsersTapped() {
        blockedUsersNavigator.navigateToBlockedUsers()
    }

    override fun onReportBugTapped() {
        reportBugNavigator.navigateToReportBug()
    }

    override fun onFeatureRequestTapped() {
        featureRequestNavigator.navigateToFeatureRequest()
    }

    override fun onFaqTapped() {
        faqNavigator.navigateToFaq()
    }

    override fun onDeleteAccountTapped() {
        coroutineScope.launch {
            // Deletion needs two prompts in order: the second is shown only after the first
            // returns true, and anything other than true from either one, including null, cancels.
            val confirmation = deleteAccountNavigator.navigateToDeleteAccountPrompt()
            if (confirmation.value != true) return@launch

            val secondConfirmation = secondDeleteAccountNavigator.navigateToSecondDeleteAccountPrompt()
            if (secondConfirmation.value != true) return@launch

            // Runs on its own executor, separate from the logout executor.
            deleteAccount.executeAsync {
                accountRepository.deleteAccount().requireSuccess()
            }
        }
    }
}
