/*
 * Answers permission requests and permission-state queries coming from Unity by forwarding them to
 * PermissionsManager. When the app first becomes active, two listeners are registered on the
 * bridge from the injected scope. Each incoming call is handed to one shared executor, and its
 * outcome goes back to Unity through the respond callback. Permission requests map each Permission
 * value to a manager request, and state queries read the first value of the matching state flow.
 */
package live.bunch.unity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.Permission
import live.bunch.model.PermissionState
import live.bunch.network.ApiResult
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.viewmodel.photobooth.OpenSettingsPhotoWritePermissionViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UnityPermissionsCoordinatorImpl : KoinComponent, UnityPermissionsCoordinator,
    AppActiveDependency {

    private val unityBridge: UnityBridge by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val askPhotoWritePermissionSettingsNavigator: OpenSettingsPhotoWritePermissionViewModel.Navigator by inject()
    private val scope: CoroutineScope by inject()

    /**
     * One executor serves both listeners; its error handler comes from sendInAppEvent on the
     * in-app notification handler.
     */
    private val unityPermissionsCoordinatorExecutor = asyncExecutorProvider.newExecutor(
        label = "UnityPermissions",
        errorHandler = inAppNotificationHandler.sendInAppEvent()
    )

    fun startPermissionRequests() {
        scope.launch {
            // The listener itself does not wait: it queues the request on the executor, and
            // respond is invoked only after the suspending requestPermission call returns.
            unityBridge.setPermissionRequestListener { permission, respond ->
                unityPermissionsCoordinatorExecutor.executeAsync {
                    respond.invoke(
                        permission.requestPermission()
                    )
                }
            }
        }
    }

    fun startPermissionStateRequests() {
        scope.launch {
            unityBridge.setPermissionStateRequestListener { permission, respond ->
                unityPermissionsCoordinatorExecutor.executeAsync {
                    // State queries always answer with Success wrapping the first emitted state,
                    // so even Permission.UNKNOWN yields Success(UNKNOWN) rather than a failure.
                    respond.invoke(
                        ApiResult.Success(
                            permission.permissionState.first()
                        )
                    )
                }
            }
        }
    }

    /**
     * The when covers every Permission value, so adding a value to the enum forces a new branch
     * here and in permissionState.
     */
    private suspend fun Permission.requestPermission(): ApiResult<Unit> {
        return when (this) {
            Permission.CAMERA -> permissionsManager.requestCameraPermission()
            Permission.MICROPHONE -> permissionsManager.requestRecordAudioPermission()
            Permission.CONTACTS -> permissionsManager.requestContactsPermission()
            Permission.NOTIFICATIONS -> permissionsManager.requestNotificationPermission()
            Permission.BLUETOOTH -> permissionsManager.requestBluetoothConnectPermission()
            Permission.READ_PHOTO_STORAGE -> permissionsManager.requestPhotosReadStoragePermission()
            Permission.WRITE_PHOTO_STORAGE -> {
                val apiResult = permissionsManager.requestPhotosWriteStoragePermission()
                // When write access is refused, send the user to the settings screen.
                if (apiResult is ApiResult.Failure)
                    askPhotoWritePermissionSettingsNavigator.navigateToSettingsPhotoWritePermission()
                // The Failure is still returned to Unity after navigating, so the caller learns
                // that write access was refused.
                apiResult
            }

            // Picture-in-picture is not requested here; its current state is read once, and
            // GRANTED gives Success(Unit) while any other state gives Failure with
            // PermissionDeniedException.
            Permission.PIP -> permissionsManager.pictureInPicturePermissionState
                .map {
                    if (it == PermissionState.GRANTED) ApiResult.Success(Unit)
                    else ApiResult.Failure(PermissionsManager.PermissionDeniedException())
                }
                .first()

            // An unrecognised permission fails immediately, without calling the manager.
            Permission.UNKNOWN -> ApiResult.Failure(IllegalStateException())
        }
    }

    /**
     * Maps each Permission to the manager's state flow; UNKNOWN uses a one-value flow so first()
     * returns at once.
     */
    private val Permission.permissionState: Flow<PermissionState>
        get() = when (this) {
            Permission.CAMERA -> permissionsManager.cameraPermissionState
            Permission.MICROPHONE -> permissionsManager.micPermissionState
            Permission.CONTACTS -> permissionsManager.contactsPermissionState
            Permission.NOTIFICATIONS -> permissionsManager.notificationPermissionState
            Permission.BLUETOOTH -> permissionsManager.bluetoothConnectPermissionState
            Permission.READ_PHOTO_STORAGE -> permissionsManager.readPhotosStoragePermissionState
            Permission.WRITE_PHOTO_STORAGE -> permissionsManager.writePhotosStoragePermissionState
            Permission.PIP -> permissionsManager.pictureInPicturePermissionState
            Permission.UNKNOWN -> flowOf(PermissionState.UNKNOWN)
        }

    override fun onAppFirstBecameActive() {
        // Both listeners are registered together, once, on the first activation of the app.
        startPermissionRequests()
        startPermissionStateRequests()
    }
}
