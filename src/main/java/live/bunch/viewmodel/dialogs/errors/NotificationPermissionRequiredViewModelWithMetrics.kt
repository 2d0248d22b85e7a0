/*
 * Records Maybe Later and Settings taps on a notification permission dialog with the user action
 * tracker before forwarding them, naming each action by the dotted screen path.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class NotificationPermissionRequiredViewModelWithMetrics(
    original: NotificationPermissionRequiredViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : NotificationPermissionRequiredViewModel,
    ScreenMetadataProvider {

    private val original = original
    /**
     * With parent "Home" the path becomes "Home.NotificationPermissionRequired", which also
     * prefixes both action names.
     */
    private val path =
        if (parentPath.isEmpty()) "NotificationPermissionRequired" else "$parentPath.NotificationPermissionRequired"

    /**
     * Must stay below path; metadata is computed from path, and initialisers run in declaration
     * order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The first segment is the parent's root, or the class name itself when the parent path is
     * empty.
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onMaybeLaterTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.MaybeLater", UserActionVerb.TAPPED)
        original.onMaybeLaterTapped()
    }

    override fun onSettingsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Settings", UserActionVerb.TAPPED)
        original.onSettingsTapped()
    }
}
