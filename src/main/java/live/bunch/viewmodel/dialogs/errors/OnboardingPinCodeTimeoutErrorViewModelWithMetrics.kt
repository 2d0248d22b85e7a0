/*
 * Decorates a PIN code timeout error view model so Resend taps are logged to the user action
 * tracker before being forwarded. Its path comes from the parent path, and the metadata derived
 * from it is also offered to the wrapped model at construction.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingPinCodeTimeoutErrorViewModelWithMetrics(
    private val original: OnboardingPinCodeTimeoutErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingPinCodeTimeoutErrorViewModel by original, ScreenMetadataProvider {

    /**
     * With parent "R" this becomes "R.OnboardingPinCodeTimeoutError"; with an empty parent it is
     * just the name.
     */
    private val path = if (parentPath.isEmpty()) {
        "OnboardingPinCodeTimeoutError"
    } else {
        "$parentPath.${"OnboardingPinCodeTimeoutError"}"
    }

    /**
     * Only wrapped models implementing ScreenMetadataAware receive metadata; others are left
     * untouched.
     */
    init {
        (original as? ScreenMetadataAware)?.let { original ->
            original.setMetadata(metadata)
        }
    }

    /**
     * Computed anew on each access from the last and first dot-separated segments of path.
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
     * Tracking precedes forwarding, so the control "<path>.Resend" is logged before the result is
     * produced.
     */
    override fun onResendTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.Resend",
            verb = UserActionVerb.TAPPED)

        original.onResendTapped()
    }
}
