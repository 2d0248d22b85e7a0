/*
 * Drives a permissions modal by turning the permissions manager's state flows into per-row
 * visibility, state and continue-enabled flows, and by turning button taps into permission
 * requests. Each tap launches a coroutine in the shared scope and reads the current state once
 * with first(). It then does nothing, requests the permission, or opens a permission-required
 * dialog, with iOS and Android taking different branches. Continue records that the modal was
 * shown and hands Unit back through the navigation result producer.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.core.isIOS
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.PermissionState
import live.bunch.network.ApiResult
import live.bunch.repository.settings.SettingsRepository
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

/**
 * Every flow property uses a custom getter, so each read builds a fresh flow from the manager's
 * flows rather than sharing one instance.
 */
internal class PermissionsModalViewModelImpl(
    private val usage: PermissionsModalUsage,
    private val resultProducer: NavigationResultProducer<Unit>,
    private val permissionsManager: PermissionsManager,
    private val settingsRepository: SettingsRepository,
    private val cameraPermissionRequiredNavigator: CameraPermissionRequiredViewModel.Navigator,
    private val micPermissionRequiredNavigator: MicrophonePermissionRequiredViewModel.Navigator,
    private val micAndCamPermissionRequiredNavigator:
        MicAndCameraPermissionRequiredViewModel.Navigator,
    private val notificationPermissionRequiredNavigator:
        NotificationPermissionRequiredViewModel.Navigator,
    private val contactsPermissionRequiredNavigator:
        ContactsPermissionRequiredViewModel.Navigator,
    private val bluetoothPermissionRequiredNavigator:
        BluetoothPermissionRequiredViewModel.Navigator,
    private val featureFlags: FeatureFlags,
    private val osContext: OsContext,
    private val scope: CoroutineScope,
) : PermissionsModalViewModel {

    /**
     * The combined mic-and-camera row shows exactly when the mic-only row is hidden, so only one
     * of the two is offered at a time.
     */
    override val isMicAndCamVisible: Flow<Boolean> get() = isMicVisible.map(Boolean::not)

    /**
     * The mic-only row appears once the camera is granted but the mic is not; e.g. cam GRANTED
     * with mic DENIED gives true, while cam DENIED with mic DENIED gives false and leaves the
     * combined row showing.
     */
    override val isMicVisible: Flow<Boolean> get() = combine(
        permissionsManager.micPermissionState,
        permissionsManager.cameraPermissionState,
    ) { mic, cam ->
        cam == PermissionState.GRANTED && mic != PermissionState.GRANTED
    }

    /**
     * This single-value flow is evaluated when the getter is read; notifications always show on
     * iOS, and elsewhere only in MANAGE_PERMISSIONS usage.
     */
    override val isNotificationVisible: Flow<Boolean> get() =
        flowOf(osContext.isIOS || usage == PermissionsModalUsage.MANAGE_PERMISSIONS)

    /**
     * The contacts row follows the contacts-matching flag, except that MANAGE_PERMISSIONS usage
     * shows it regardless.
     */
    override val isContactsVisible: Flow<Boolean> get() = flowOf(
        featureFlags.isContactsMatchingEnabled || usage == PermissionsModalUsage.MANAGE_PERMISSIONS,
    )

    /**
     * Merges the mic and camera states into one state for the combined row, which stays UNKNOWN
     * while the mic is unasked.
     */
    override val micAndCamState: Flow<PermissionState> get() = combine(
        permissionsManager.micPermissionState,
        permissionsManager.cameraPermissionState,
    ) { mic, cam ->
        when (mic) {
            // With the mic granted, the row shows whatever the camera is; e.g. cam DENIED gives
            // DENIED.
            PermissionState.GRANTED -> cam
            // With the mic denied and the camera answered either way, the row reports DENIED; with
            // the camera still UNKNOWN it stays UNKNOWN, so it can still be requested.
            PermissionState.DENIED ->
                if (cam == PermissionState.GRANTED || cam == PermissionState.DENIED) {
                    PermissionState.DENIED
                } else {
                    PermissionState.UNKNOWN
                }
            PermissionState.UNKNOWN -> PermissionState.UNKNOWN
        }
    }

    override val micState: Flow<PermissionState> get() = permissionsManager.micPermissionState

    override val notificationState: Flow<PermissionState> get() =
        permissionsManager.notificationPermissionState

    override val contactsState: Flow<PermissionState> get() =
        permissionsManager.contactsPermissionState

    override val bluetoothState: Flow<PermissionState> get() =
        permissionsManager.bluetoothConnectPermissionState

    /**
     * Continue unlocks once each required permission has been answered, granted or denied. E.g.
     * mic GRANTED, cam DENIED and notification UNKNOWN enables it on Android but not on iOS.
     */
    override val continueEnabled: Flow<Boolean> get() = combine(
        permissionsManager.micPermissionState,
        permissionsManager.cameraPermissionState,
        notificationState,
    ) { mic, cam, notification ->
        if (osContext.isIOS) {
            mic != PermissionState.UNKNOWN &&
                cam != PermissionState.UNKNOWN &&
                notification != PermissionState.UNKNOWN
        } else {
            mic != PermissionState.UNKNOWN &&
                cam != PermissionState.UNKNOWN
        }
    }

    /**
     * This delegates to requestSinglePermission, which launches again, so the request runs in a
     * nested coroutine of the same scope.
     */
    override fun onMicButtonTapped() {
        scope.launch {
            requestSinglePermission(
                permissionsManager.micPermissionState,
                { permissionsManager.requestRecordAudioPermission() },
                { micPermissionRequiredNavigator.navigateToMicrophonePermissionRequired() },
            )
        }
    }

    override fun onMicAndCamButtonTapped() {
        scope.launch {
            // Both states are read once up front, and every later branch tests these snapshots,
            // not states updated by requests made below.
            val cameraPermissionState = permissionsManager.cameraPermissionState.first()
            val micPermissionState = permissionsManager.micPermissionState.first()
            if (cameraPermissionState == PermissionState.GRANTED && micPermissionState == PermissionState.GRANTED) {
                return@launch
            }
            // A mic never asked gets the audio request first; on Android a failure opens the
            // combined dialog and stops before the camera is asked.
            if (micPermissionState == PermissionState.UNKNOWN) {
                val micAndCamResult = permissionsManager.requestRecordAudioPermission()
                if (micAndCamResult.isFailure && osContext.isAndroid) {
                    micAndCamPermissionRequiredNavigator.navigateToMicAndCameraPermissionRequired()
                    return@launch
                }
            }
            // When the camera was already answered, whichever of the two snapshots was DENIED is
            // requested again, mic before camera.
            if (cameraPermissionState != PermissionState.UNKNOWN) {
                if (micPermissionState == PermissionState.DENIED) {
                    val result = permissionsManager.requestRecordAudioPermission()
                    if (result.isFailure) {
                        val resultProducer =
                            micPermissionRequiredNavigator.navigateToMicrophonePermissionRequired()
                        // This stops before the camera step only when the dialog's producer holds
                        // a non-null value; otherwise the camera is still checked.
                        if (resultProducer.value != null) {
                            return@launch
                        }
                    }
                }
                if (cameraPermissionState == PermissionState.DENIED) {
                    val cameraResult = permissionsManager.requestCameraPermission()
                    if (cameraResult.isFailure) {
                        cameraPermissionRequiredNavigator.navigateToCameraPermissionRequired()
                    }
                }
            } else {
                // When the camera was never asked, it is requested; on Android a failure opens the
                // combined dialog rather than the camera-only one.
                val cameraResult = permissionsManager.requestCameraPermission()
                if (cameraResult.isFailure && osContext.isAndroid) {
                    micAndCamPermissionRequiredNavigator.navigateToMicAndCameraPermissionRequired()
                }
            }
        }
    }

    /**
     * Shared by the single-permission rows, this function is not suspending: it launches its own
     * coroutine, so callers return at once and the lambdas run later. On iOS a failed request
     * shows no dialog.
     */
    private fun requestSinglePermission(
        stateFlow: Flow<PermissionState>,
        requestPermission: suspend () -> ApiResult<Unit>,
        showErrorDialog: suspend () -> Unit,
    ) {
        scope.launch {
            val state = stateFlow.first()
            if (state == PermissionState.GRANTED) return@launch

            // On iOS a denied permission goes straight to the "required" dialog.
            if (state == PermissionState.DENIED && osContext.isIOS) {
                showErrorDialog()
                return@launch
            }

            // Otherwise request it; on Android a failed request shows the dialog.
            val result = requestPermission()
            if (result.isFailure && osContext.isAndroid) {
                showErrorDialog()
            }
        }
    }

    /**
     * The notification, contacts and bluetooth rows all reuse requestSinglePermission, each with
     * its own state flow, request and dialog.
     */
    override fun onNotificationButtonTapped() {
        requestSinglePermission(
            permissionsManager.notificationPermissionState,
            { permissionsManager.requestNotificationPermission() },
            { notificationPermissionRequiredNavigator.navigateToNotificationPermissionRequired() },
        )
    }

    override fun onContactsButtonTapped() {
        requestSinglePermission(
            permissionsManager.contactsPermissionState,
            { permissionsManager.requestContactsPermission() },
            { contactsPermissionRequiredNavigator.navigateToContactsPermissionRequired() },
        )
    }

    override fun onBluetoothButtonTapped() {
        requestSinglePermission(
            permissionsManager.bluetoothConnectPermissionState,
            permissionsManager::requestBluetoothConnectPermission,
            { bluetoothPermissionRequiredNavigator.navigateToBluetoothPermissionRequired() },
        )
    }

    /**
     * Saving the shown flag runs in its own coroutine and is not awaited, so the result is
     * produced before the write completes.
     */
    override fun onContinueButtonTapped() {
        scope.launch {
            settingsRepository.setHasShownPermissionsModal(true)
        }
        resultProducer.produce(Unit)
    }
}
