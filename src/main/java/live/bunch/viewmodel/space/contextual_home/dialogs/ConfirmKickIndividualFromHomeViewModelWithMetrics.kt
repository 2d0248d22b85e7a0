/*
 * Decorates a kick-individual confirmation view model so each tap is reported to the user action
 * tracker before being forwarded to the wrapped model. The dotted screen path is built once in
 * init from the parent path, and both the metadata and the action names come from it.
 */
package live.bunch.viewmodel.space.contextual_home.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmKickIndividualFromHomeViewModelWithMetrics(
    private val original: ConfirmKickIndividualFromHomeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ConfirmKickIndividualFromHomeViewModel, ScreenMetadataProvider {

    // Built from the last and first segments of the dotted path
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
    private val path: String

    init {
        // With parent "Space.Home" the path is "Space.Home.ConfirmKickIndividualFromHome", so
        // metadata gets "ConfirmKickIndividualFromHome" and "Space"; with an empty parent both
        // segments are the bare name.
        path = if (parentPath.isEmpty()) {
            "ConfirmKickIndividualFromHome"
        } else {
            "$parentPath.ConfirmKickIndividualFromHome"
        }

        // Must run after path is assigned, because the metadata getter reads path.
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override fun onConfirmTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Confirm",
            UserActionVerb.TAPPED
        )
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Cancel",
            UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }
}
