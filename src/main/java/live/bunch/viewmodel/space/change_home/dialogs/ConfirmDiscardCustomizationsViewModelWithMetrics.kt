/*
 * Decorates a ConfirmDiscardCustomizationsViewModel so that each tap is logged to a
 * UserActionTracker before the wrapped model handles it. The screen path is the parent path with
 * ".ConfirmDiscardCustomizations" appended, or that name alone when the parent is empty. Screen
 * metadata and control names are derived from this path.
 */
package live.bunch.viewmodel.space.change_home.dialogs

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmDiscardCustomizationsViewModelWithMetrics(
    private val original: ConfirmDiscardCustomizationsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmDiscardCustomizationsViewModel, ScreenMetadataProvider {

    /***********************************************************************************************
     * State & Initialisation                                                                      *
     ***********************************************************************************************/
    private val path = if (parentPath.isEmpty()) "ConfirmDiscardCustomizations" else "${parentPath}.ConfirmDiscardCustomizations"
    /**
     * This block must stay below path, because initialisers run in declaration order and the
     * metadata getter reads path.
     */
    init {
        if (original is ScreenMetadataAware) {
            // Example: for a parent path "Space.ChangeHome", the metadata holds the instance id,
            // "ConfirmDiscardCustomizations" (the last segment) and "Space" (the first). With an
            // empty parent, both segments are "ConfirmDiscardCustomizations".
            original.setMetadata(metadata)
        }
    }

    /***********************************************************************************************
     * API                                                                                         *
     ***********************************************************************************************/
    override val metadata: ScreenMetadata get() = ScreenMetadata(
        instanceId,
        path.split(".").last(),
        path.split(".").first()
    )

    override fun onConfirmTapped() {
        // The control name extends the screen path, for example
        // "Space.ConfirmDiscardCustomizations.Confirm".
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "${path}.Confirm",
            verb = UserActionVerb.TAPPED
        )
        // Delegation comes after tracking, so the tap is logged even if the wrapped handler
        // throws.
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "${path}.Cancel",
            verb = UserActionVerb.TAPPED
        )
        original.onCancelTapped()
    }

}
