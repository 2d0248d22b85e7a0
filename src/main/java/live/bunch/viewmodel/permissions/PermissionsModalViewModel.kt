/*
 * Describes the permissions modal contract: per-permission state and visibility flows for the view
 * to observe, one tap handler per permission plus continue, and a suspending navigator that opens
 * the modal for a given usage and returns its navigation result.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.flow.Flow

import live.bunch.model.PermissionState
import live.bunch.viewmodel.navigation.NavigationResult

interface PermissionsModalViewModel {
    val notificationState: Flow<PermissionState>
    val micAndCamState: Flow<PermissionState>
    val micState: Flow<PermissionState>
    val contactsState: Flow<PermissionState>
    val bluetoothState: Flow<PermissionState>
    val isNotificationVisible: Flow<Boolean>
    val isMicAndCamVisible: Flow<Boolean>
    val isMicVisible: Flow<Boolean>
    val isContactsVisible: Flow<Boolean>
    val continueEnabled: Flow<Boolean>

    fun onNotificationButtonTapped()
    fun onMicAndCamButtonTapped()
    fun onMicButtonTapped()
    fun onContactsButtonTapped()
    fun onBluetoothButtonTapped()
    fun onContinueButtonTapped()

    interface Navigator {
        suspend fun navigateToPermissionsModal(usage: PermissionsModalUsage): NavigationResult<Unit>
    }
}
