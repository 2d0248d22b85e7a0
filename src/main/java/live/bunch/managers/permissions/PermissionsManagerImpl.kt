/*
 * Tracks the app's runtime permission states as observable flows and runs permission requests one
 * at a time through the current activity. On construction it reads every state, registers an
 * activity-result launcher each time the activity provider reports an activity, and re-reads all
 * states whenever the app reports itself active. Each request method returns at once if the
 * permission is already granted; otherwise it marks the permission as requested and suspends under
 * a mutex until the launcher callback resumes the stored continuation, then re-emits that
 * permission's state. Notification and picture-in-picture states are only read here, not
 * requested.
 */
package live.bunch.managers.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.AppOpsManager.OPSTR_PICTURE_IN_PICTURE
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import live.bunch.core.ActivityProvider
import live.bunch.core.AppActiveStateProvider
import live.bunch.model.PermissionState
import live.bunch.network.ApiResult

internal class PermissionsManagerImpl(
    private val applicationContext: Context,
    activityProvider: ActivityProvider,
    private val appActiveStateProvider: AppActiveStateProvider,
    scope: CoroutineScope
) : PermissionsManager {

    /**
     * Permissions that have been requested at least once; used to tell DENIED from UNKNOWN.
     */
    private val requestedPermissions = mutableSetOf<String>()
    /**
     * Replaced on every activity change and set to null when the provider reports no activity, so
     * a request made with no attached activity fails on the non-null assertion.
     */
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Holds the suspended request between launching the system dialog and the result callback.
     */
    private var continuation: Continuation<ApiResult<Unit>>? = null
    private val requestMutex = Mutex()

    override val cameraPermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val micPermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val contactsPermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val notificationPermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val idfaPermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val pictureInPicturePermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val bluetoothConnectPermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val readPhotosStoragePermissionState = MutableStateFlow(PermissionState.UNKNOWN)
    override val writePhotosStoragePermissionState = MutableStateFlow(PermissionState.UNKNOWN)

    init {
        updatePermissionStates()

        activityProvider.watchActivity { ui ->
            this.requestPermissionLauncher = ui?.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                continuation?.let { cont ->
                    continuation = null
                    // A refusal is returned as a Failure carrying PermissionDeniedException, not
                    // thrown, so callers branch on the ApiResult.
                    cont.resume(if (granted) ApiResult.Success(Unit) else ApiResult.Failure(PermissionsManager.PermissionDeniedException()))
                }
            }
        }

        scope.launch {
            // Only true emissions pass the filter, so each time the app becomes active every state
            // is re-read and grants changed while the app was away are picked up.
            appActiveStateProvider.isAppActive()
                .filter { it }
                .collect {
                    updatePermissionStates()
                }
        }
    }

    @SuppressLint("InlinedApi")
    fun updatePermissionStates() {
        cameraPermissionState.tryEmit(getPermissionState(Manifest.permission.CAMERA))
        micPermissionState.tryEmit(getPermissionState(Manifest.permission.RECORD_AUDIO))
        contactsPermissionState.tryEmit(getPermissionState(Manifest.permission.READ_CONTACTS))
        pictureInPicturePermissionState.tryEmit(if (hasPictureInPicturePermission()) PermissionState.GRANTED else PermissionState.DENIED)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // BLUETOOTH_CONNECT only exists from Android 12 (S); below that the state is reported
            // as GRANTED with no check.
            bluetoothConnectPermissionState.value = getPermissionState(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            bluetoothConnectPermissionState.value = PermissionState.GRANTED
        }

        notificationPermissionState.tryEmit(notificationPermissionState())
        readPhotosStoragePermissionState.tryEmit(getPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE))
        // From Android Q no write permission is requested, so the state is GRANTED there, matching
        // requestPhotosWriteStoragePermission.
        writePhotosStoragePermissionState.tryEmit(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) PermissionState.GRANTED
            else getPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    private fun getPermissionState(permission: String): PermissionState {
        // Below Android M permissions are granted at install, so every permission reads as
        // GRANTED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return PermissionState.GRANTED
        }

        val permissionGranted = ContextCompat.checkSelfPermission(applicationContext, permission) == PackageManager.PERMISSION_GRANTED
        val requested = permission in requestedPermissions

        // Grant is checked first, so a granted permission reads GRANTED whether or not it was
        // requested; for example camera not granted and never requested reads UNKNOWN, and after a
        // refused request it reads DENIED.
        return when {
            permissionGranted -> PermissionState.GRANTED
            !requested -> PermissionState.UNKNOWN
            else -> PermissionState.DENIED
        }
    }

    private suspend fun obtainPermissionIfNotGranted(permission: String): ApiResult<Unit> {
        if (getPermissionState(permission) == PermissionState.GRANTED) {
            return ApiResult.Success(Unit)
        }

        // Recorded before the dialog so the state emitted after a refusal is DENIED rather than
        // UNKNOWN.
        requestedPermissions += permission

        // The mutex keeps a second request waiting until the first callback resumes, since only
        // one continuation field exists.
        return requestMutex.withLock {
            suspendCoroutine<ApiResult<Unit>> {
                continuation = it
                // Requests are serialized by the mutex, so only one continuation is stored at a
                // time. Throws if no activity is attached.
                requestPermissionLauncher!!.launch(permission)
            }
        }
    }

    /**
     * @return GRANTED if notifications are enabled, DENIED otherwise; GRANTED when the check throws an [IllegalStateException]
     */
    private fun notificationPermissionState(): PermissionState {
        // If the check throws IllegalStateException, notifications are treated as allowed.
        return try {
            if (NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
                PermissionState.GRANTED
            } else {
                PermissionState.DENIED
            }
        } catch (e: IllegalStateException) {
            PermissionState.GRANTED
        }
    }

    override suspend fun requestNotificationPermission(): ApiResult<Unit> =
        // Cannot be requested on Android
        ApiResult.Failure(Exception("Cannot be requested on Android"))

    /**
     * The state is re-emitted after every outcome, success or failure, so observers see the result
     * of the dialog.
     */
    override suspend fun requestCameraPermission(): ApiResult<Unit> =
        obtainPermissionIfNotGranted(Manifest.permission.CAMERA).also {
            cameraPermissionState.emit(getPermissionState(Manifest.permission.CAMERA))
        }

    override suspend fun requestRecordAudioPermission(): ApiResult<Unit> =
        obtainPermissionIfNotGranted(Manifest.permission.RECORD_AUDIO).also {
            micPermissionState.emit(getPermissionState(Manifest.permission.RECORD_AUDIO))
        }

    @SuppressLint("InlinedApi")
    override suspend fun requestBluetoothConnectPermission(): ApiResult<Unit> {
        // Throws rather than returning a Failure; below S the state flow already reports GRANTED,
        // so callers are expected to check the version first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) throw Exception("Should not be called on AN<12")

        return obtainPermissionIfNotGranted(Manifest.permission.BLUETOOTH_CONNECT).also {
            bluetoothConnectPermissionState.emit(getPermissionState(Manifest.permission.BLUETOOTH_CONNECT))
        }
    }

    override suspend fun requestPhotosReadStoragePermission(): ApiResult<Unit> =
        obtainPermissionIfNotGranted(Manifest.permission.READ_EXTERNAL_STORAGE).also {
            readPhotosStoragePermissionState.emit(getPermissionState(Manifest.permission.READ_EXTERNAL_STORAGE))
        }

    override suspend fun requestPhotosWriteStoragePermission(): ApiResult<Unit> {
        // Returns Success without updating the flow, which updatePermissionStates already sets to
        // GRANTED on these versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // No permission is requested from Android Q on
            return ApiResult.Success(Unit)
        }

        return obtainPermissionIfNotGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE).also {
            writePhotosStoragePermissionState.emit(getPermissionState(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    override suspend fun requestContactsPermission(): ApiResult<Unit> =
        obtainPermissionIfNotGranted(Manifest.permission.READ_CONTACTS).also {
            contactsPermissionState.emit(getPermissionState(Manifest.permission.READ_CONTACTS))
        }

    /**
     * Throws NotImplementedError, so idfaPermissionState stays UNKNOWN for the life of this
     * object.
     */
    override suspend fun requestIdfaPermission(): ApiResult<Unit> =
        throw NotImplementedError("iOS-specific")

    /**
     * From Android O the picture-in-picture app op is read for this app's uid and package; only
     * MODE_ALLOWED counts, and below O the result is always false, giving DENIED.
     */
    private fun hasPictureInPicturePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appOpsManager = applicationContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOpsManager.checkOpNoThrow(OPSTR_PICTURE_IN_PICTURE, Process.myUid(), applicationContext.packageName) == AppOpsManager.MODE_ALLOWED
        } else {
            false
        }
}
