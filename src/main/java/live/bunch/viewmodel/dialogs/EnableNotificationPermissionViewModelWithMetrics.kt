/*
 * Decorates a permission dialog view model so each settings tap is logged to the action tracker
 * and then forwarded; a dotted path built from the parent path names the screen and the control.
 */
package live.bunch.viewmodel.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class EnableNotificationPermissionViewModelWithMetrics(
    private val original: EnableNotificationPermissionViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : EnableNotificationPermissionViewModel,
    ScreenMetadataProvider {

    /**
     * Parent "Home" gives "Home.EnableNotificationPermission"; an empty parent gives the bare
     * name.
     */
    private val path: String = if (parentPath.isEmpty()) {
        "EnableNotificationPermission"
    } else {
        "$parentPath.EnableNotificationPermission"
    }

    /**
     * Built anew on each read from the path's last and first dotted segments, e.g.
     * "EnableNotificationPermission" and "Home".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun goToSettingsTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.ToSettings",
            verb = UserActionVerb.TAPPED
        )
        original.goToSettingsTapped()
    }
}
