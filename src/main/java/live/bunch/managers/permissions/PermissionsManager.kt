/*
 * Contract pairing an observable Flow of PermissionState with a suspending request call for each
 * permission. Picture-in-picture is the one permission with a state flow but no request function.
 * Requests report their outcome as an ApiResult<Unit> rather than a value.
 */
package live.bunch.managers.permissions

import kotlinx.coroutines.flow.Flow
import live.bunch.model.PermissionState
import live.bunch.network.ApiResult

interface PermissionsManager {
    val micPermissionState: Flow<PermissionState>
    val cameraPermissionState: Flow<PermissionState>

    val contactsPermissionState: Flow<PermissionState>

    val notificationPermissionState: Flow<PermissionState>

    val idfaPermissionState: Flow<PermissionState>

    val pictureInPicturePermissionState: Flow<PermissionState>

    val bluetoothConnectPermissionState: Flow<PermissionState>

    val readPhotosStoragePermissionState: Flow<PermissionState>

    val writePhotosStoragePermissionState: Flow<PermissionState>

    /**
     * Named for audio recording, though its state is exposed as micPermissionState.
     */
    suspend fun requestRecordAudioPermission(): ApiResult<Unit>

    suspend fun requestCameraPermission(): ApiResult<Unit>

    suspend fun requestContactsPermission(): ApiResult<Unit>

    suspend fun requestNotificationPermission(): ApiResult<Unit>

    suspend fun requestIdfaPermission(): ApiResult<Unit>

    suspend fun requestBluetoothConnectPermission(): ApiResult<Unit>

    suspend fun requestPhotosReadStoragePermission(): ApiResult<Unit>

    suspend fun requestPhotosWriteStoragePermission(): ApiResult<Unit>

    /**
     * Takes no arguments and always carries the same message text.
     */
    class PermissionDeniedException : Exception("User declined permission")
}
