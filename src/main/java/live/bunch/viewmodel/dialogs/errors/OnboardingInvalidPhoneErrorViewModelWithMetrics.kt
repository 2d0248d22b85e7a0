/*
 * Decorates an invalid-phone error view model so each Okay tap is reported to the user action
 * tracker and then forwarded. All other members are delegated to the wrapped instance. The path is
 * built once, and metadata derived from it is handed to the wrapped object at construction if that
 * object accepts it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingInvalidPhoneErrorViewModelWithMetrics(
    private val original: OnboardingInvalidPhoneErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingInvalidPhoneErrorViewModel by original, ScreenMetadataProvider {

    /**
     * An empty parent gives the bare name with no leading dot; parent "A.B" gives
     * "A.B.OnboardingInvalidPhoneError".
     */
    private val path = if (parentPath.isEmpty()) {
        "OnboardingInvalidPhoneError"
    } else {
        "$parentPath.${"OnboardingInvalidPhoneError"}"
    }

    /**
     * This must stay below path, because initializers run in declaration order and metadata reads
     * path.
     */
    init {
        (original as? ScreenMetadataAware)?.let { original ->
            original.setMetadata(metadata)
        }
    }

    /**
     * Rebuilt on every read. For "A.B.OnboardingInvalidPhoneError" it passes instanceId, then
     * "OnboardingInvalidPhoneError", then "A".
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
     * The tap is recorded before forwarding, so it is logged even if the wrapped handler throws.
     */
    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Okay",
            verb = UserActionVerb.TAPPED)

        original.onOkayTapped()
    }
}
