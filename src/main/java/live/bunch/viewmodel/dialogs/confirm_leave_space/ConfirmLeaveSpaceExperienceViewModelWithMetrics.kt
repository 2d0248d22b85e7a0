/*
 * Wraps a ConfirmLeaveSpaceExperienceViewModel so that each tap is reported to the
 * UserActionTracker before it reaches the wrapped model. A dotted path, built from the parent's
 * path, names both the screen metadata and every control. If the wrapped model accepts metadata,
 * it receives it once, at construction.
 */
package live.bunch.viewmodel.dialogs.confirm_leave_space

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ConfirmLeaveSpaceExperienceViewModelWithMetrics(
    private val original: ConfirmLeaveSpaceExperienceViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ConfirmLeaveSpaceExperienceViewModel, ScreenMetadataProvider {

    /**
     * With parentPath "Home.Space" this is "Home.Space.ConfirmLeaveSpaceExperience"; with an empty
     * parentPath it is just "ConfirmLeaveSpaceExperience".
     */
    private val path: String =
        when {
            parentPath.isEmpty() -> "ConfirmLeaveSpaceExperience"
            else -> "$parentPath.ConfirmLeaveSpaceExperience"
        }

    /**
     * This block must stay below path, because properties initialise in declaration order and the
     * metadata getter reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt from path on every read. For "Home.Space.ConfirmLeaveSpaceExperience" it carries
     * "ConfirmLeaveSpaceExperience" and "Home"; with no parent, both are the screen name.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first(),
        )

    override fun onConfirmTapped() {
        // The action is tracked before delegating, so it is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Confirm",
            verb = UserActionVerb.TAPPED,
        )
        original.onConfirmTapped()
    }

    override fun onCancelTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Cancel",
            verb = UserActionVerb.TAPPED,
        )
        original.onCancelTapped()
    }
}
