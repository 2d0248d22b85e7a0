/*
 * Decorates a party-full dialog view model so that each okay tap is reported to the user-action
 * tracker before it is forwarded. Screen metadata comes from a dotted path ending in
 * PartyFullError. It is given to the wrapped model at construction if that model accepts metadata.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class PartyFullErrorViewModelWithMetrics(
    private val original: PartyFullErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : PartyFullErrorViewModel, ScreenMetadataProvider {

    /**
     * With parent "A.B" the path is "A.B.PartyFullError"; an empty parent gives just
     * "PartyFullError".
     */
    private val path = if (parentPath.isEmpty()) "PartyFullError" else "$parentPath.PartyFullError"

    /**
     * Rebuilt on each read, with the last path segment as the name and the first as the root;
     * "A.B.PartyFullError" yields PartyFullError and A.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
}
