/*
 * Decides, at most once per helper instance, whether to show the enable-notifications dialog when
 * the user leaves a chat. onChatEntered stores whether unread messages existed, and onChatExited
 * later checks that flag, the permission state and the A/B variant inside a coroutine. Only the
 * "treatment" variant shows the dialog, and a true answer opens app settings. All dependencies are
 * injected from the Koin scope.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.model.PermissionState
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.permissions.AppSettingsViewModel
import live.bunch.managers.permissions.PermissionsManager
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class PromptUserToEnableNotificationPermissionHelperImpl(
    override val scope: Scope
) : PromptUserToEnableNotificationPermissionHelper, KoinScopeComponent {
    /**
     * Set when the experiment is exposed, and never cleared; after that, every later exit returns
     * at once.
     */
    private var hasDisplayed: Boolean = false
    private var hasUnreadMessages: Boolean = false

    private val coroutineScope: CoroutineScope by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val navigator: EnableNotificationPermissionViewModel.Navigator by inject()
    private val settingsNavigator: AppSettingsViewModel.Navigator by inject()

    override fun onChatEntered(hasUnreadMessages: Boolean) {
        this.hasUnreadMessages = hasUnreadMessages
    }

    override fun onChatExited() {
        if (hasDisplayed) return

        coroutineScope.launch {
            val permissionState = permissionsManager.notificationPermissionState.first()
            if (!hasUnreadMessages) return@launch
            if (permissionState == PermissionState.GRANTED) return@launch

            // Otherwise, expose A/B and show dialog
            val experimentId = ActiveExperiments.ENABLE_NOTIFICATION_PERMISSION.id
            val variant = abTestingRepository.variant(experimentId).first()
            // Checked again after the suspending reads, because another launch may have set it
            // while this one waited.
            if (hasDisplayed) return@launch
            hasDisplayed = true

            abTestingRepository.expose(experimentId)

            // For any other variant, exposure is still recorded, but no dialog is shown.
            if (variant.value != "treatment") {
                hasUnreadMessages = false
                return@launch
            }

            val result = navigator.navigateToEnablePermissionDialog()
            // Only an explicit true opens settings; false or null leaves the user where they are.
            if (result.value == true) {
                settingsNavigator.navigateToAppSettings()
            }

            hasUnreadMessages = false
        }
    }
}
