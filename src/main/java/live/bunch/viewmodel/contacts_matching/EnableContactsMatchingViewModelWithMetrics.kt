/*
 * Wraps an EnableContactsMatchingViewModel so each tap is first reported to the UserActionTracker
 * under a dotted screen path and then forwarded to the wrapped model. The same path also produces
 * the screen metadata.
 */
package live.bunch.viewmodel.contacts_matching

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class EnableContactsMatchingViewModelWithMetrics(
    private val original: EnableContactsMatchingViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : EnableContactsMatchingViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Onboarding" the path is "Onboarding.EnableContactsMatching"; an empty
     * parentPath gives no leading dot.
     */
    private val path = if (parentPath.isEmpty()) "EnableContactsMatching" else "$parentPath.EnableContactsMatching"

    /**
     * This block runs after path is initialized, which metadata needs; if path were declared below
     * it, path would still be null here.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The tap is tracked before it is forwarded, and the method returns whatever
     * userPerformedAction returns.
     */
    override fun onConnectContactsTapped() = userActionTracker.userPerformedAction(
        metadata,
        "$path.ConnectContacts",
        UserActionVerb.TAPPED
    ).also { original.onConnectContactsTapped() }

    override fun onMaybeLaterTapped() = userActionTracker.userPerformedAction(
        metadata,
        "$path.MaybeLater",
        UserActionVerb.TAPPED
    ).also { original.onMaybeLaterTapped() }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
}
