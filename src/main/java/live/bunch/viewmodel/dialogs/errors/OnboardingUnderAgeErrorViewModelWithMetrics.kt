/*
 * Adds tracking to an under-age error view model: each Okay tap is recorded with this screen's
 * metadata, then forwarded, while other members are delegated to the wrapped instance.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingUnderAgeErrorViewModelWithMetrics(
    private val original: OnboardingUnderAgeErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingUnderAgeErrorViewModel by original, ScreenMetadataProvider {

    /**
     * With parent "S" this becomes "S.OnboardingUnderAgeError"; with an empty parent it is just
     * "OnboardingUnderAgeError".
     */
    private val path = if (parentPath.isEmpty()) {
        "OnboardingUnderAgeError"
    } else {
        "$parentPath.${"OnboardingUnderAgeError"}"
    }

    /**
     * This reads metadata, so it must stay after path's initializer.
     */
    init {
        (original as? ScreenMetadataAware)?.let { original ->
            original.setMetadata(metadata)
        }
    }

    /**
     * For "S.OnboardingUnderAgeError" it passes instanceId, "OnboardingUnderAgeError" and "S".
     */
    override val metadata: ScreenMetadata get() =
        path.split(".").let { splitPath ->
            ScreenMetadata(
                instanceId,
                splitPath.last(),
                splitPath.first()
            )
        }

    /**
     * The control name "<path>.Okay" is logged before the wrapped model produces its result.
     */
    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Okay",
            verb = UserActionVerb.TAPPED)

        original.onOkayTapped()
    }
}
