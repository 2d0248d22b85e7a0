/*
 * Reports the Okay tap to a UserActionTracker as "<path>.Okay" and then forwards it to the wrapped
 * view model. The path is derived from parentPath, and the metadata is derived from that path.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class MissedPartyDialogViewModelWithMetrics(
    private val original: MissedPartyDialogViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : MissedPartyDialogViewModel, ScreenMetadataProvider {
    /**
     * With an empty parentPath, the path is just "MissedPartyDialog", so both metadata segments
     * are that name.
     */
    private val path = if (parentPath.isEmpty()) "MissedPartyDialog" else "$parentPath.MissedPartyDialog"

    /**
     * This block runs after path is set, so metadata can read it; only ScreenMetadataAware models
     * receive it.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.metadata = metadata
        }
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
}
