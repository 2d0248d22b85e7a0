/*
 * Decorates a PermissionsModalViewModel. Each of its flows is exposed through a wrapper flow, and
 * each button handler records a TAPPED user action before forwarding to the wrapped model. A
 * dotted path built from parentPath gives both the action names and the ScreenMetadata. At
 * construction, that metadata is also passed to the wrapped model when the model is
 * ScreenMetadataAware.
 */
package live.bunch.viewmodel.permissions

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.PermissionState

class PermissionsModalViewModelWithMetrics(
    private val original: PermissionsModalViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PermissionsModalViewModel, ScreenMetadataProvider {

    /**
     * Appends the screen name to parentPath with a dot, or uses the name alone when parentPath is
     * empty: "Home" gives "Home.PermissionsModal", and "" gives "PermissionsModal".
     */
    private val path: String =
        if (parentPath.isEmpty()) {
            "PermissionsModal"
        } else {
            "$parentPath.PermissionsModal"
        }

    /**
     * This block must stay below path because the metadata getter reads path; moved above it, the
     * getter would read path before path is set.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * The getter builds a new object on every read. The screen name is the last dot segment and
     * the first segment is the root, so "A.B.PermissionsModal" yields "PermissionsModal" and "A".
     * With an empty parentPath, both are "PermissionsModal".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),

        )

    /**
     * Each wrapper is built once, on first access, from the wrapped model's property as it is at
     * that moment; later reads return the same instance.
     */
    override val isMicAndCamVisible: Flow<Boolean> by lazy {
        MicAndCamVisibleFlow(
            flow = original.isMicAndCamVisible
        )
    }

    override val isMicVisible: Flow<Boolean> by lazy {
        MicVisibleFlow(
            flow = original.isMicVisible
        )
    }

    override val isNotificationVisible: Flow<Boolean> by lazy {
        NotificationVisibleFlow(
            flow = original.isNotificationVisible
        )
    }

    override val isContactsVisible: Flow<Boolean> by lazy {
        ContactsVisibleFlow(
            flow = original.isContactsVisible
        )
    }

    override val continueEnabled: Flow<Boolean> by lazy {
        ContinueEnabledFlow(
            flow = original.continueEnabled
        )
    }

    override val micAndCamState: Flow<PermissionState> by lazy {
        MicAndCamStateFlow(
            flow = original.micAndCamState
        )
    }

    override val micState: Flow<PermissionState> by lazy {
        MicStateFlow(
            flow = original.micState
        )
    }

    override val notificationState: Flow<PermissionState> by lazy {
        NotificationStateFlow(
            flow = original.notificationState
        )
    }

    override val contactsState: Flow<PermissionState> by lazy {
        ContactsStateFlow(
            flow = original.contactsState
        )
    }

    override val bluetoothState: Flow<PermissionState> by lazy {
        BluetoothStateFlow(
            flow = original.bluetoothState
        )
    }

    /**
     * The action is recorded before delegating, so if the tracker throws, the wrapped handler is
     * not called. The action name is path plus ".MicButton".
     */
    override fun onMicButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.MicButton",
            UserActionVerb.TAPPED
        )
        original.onMicButtonTapped()
    }

    override fun onMicAndCamButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.MicAndCamButton",
            UserActionVerb.TAPPED
        )
        original.onMicAndCamButtonTapped()
    }

    override fun onNotificationButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.NotificationButton",
            UserActionVerb.TAPPED
        )
        original.onNotificationButtonTapped()
    }

    override fun onContactsButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContactsButton",
            UserActionVerb.TAPPED
        )
        original.onContactsButtonTapped()
    }

    override fun onBluetoothButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.BluetoothButton",
            UserActionVerb.TAPPED
        )
        original.onBluetoothButtonTapped()
    }

    override fun onContinueButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.ContinueButton",
            UserActionVerb.TAPPED
        )
        original.onContinueButtonTapped()
    }
}
