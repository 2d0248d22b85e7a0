/*
 * Wraps a MyAccountViewModel with metrics. Each tap is reported to the tracker under a dotted path
 * before it is forwarded to the wrapped model. At construction the wrapped model receives this
 * screen's metadata if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class MyAccountViewModelWithMetrics(
    private val original: MyAccountViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : MyAccountViewModel, ScreenMetadataProvider {

    /**
     * For example, a parent path of "Settings" gives "Settings.MyAccount", and an empty parent
     * gives "MyAccount".
     */
    private val path = if (parentPath.isEmpty()) "MyAccount" else "$parentPath.MyAccount"

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override val metadata: ScreenMetadata
        get() {
            // For "Settings.MyAccount" the type is "MyAccount" and the base screen is "Settings".
            // With no parent, both are "MyAccount". A new object is built on each read.
            val metadataType = path.split(".").last()
            val baseScreen = path.split(".").first()
            return ScreenMetadata(instanceId, metadataType, baseScreen)
        }

    override fun onLogoutTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Logout", UserActionVerb.TAPPED)
        original.onLogoutTapped()
    }

    override fun onBlockedUsersTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.BlockedUsers", UserActionVerb.TAPPED)
        original.onBlockedUsersTapped()
    }

    override fun onDeleteMyAccountTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.DeleteMyAccount", UserActionVerb.TAPPED)
        original.onDeleteMyAccountTapped()
    }
}
