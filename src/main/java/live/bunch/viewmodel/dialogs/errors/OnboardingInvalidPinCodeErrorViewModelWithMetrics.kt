/*
 * Adds tap tracking to an invalid PIN code error view model: each Try Again tap is logged with
 * this screen's metadata, then passed to the wrapped model. Any member not overridden here is
 * delegated unchanged.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingInvalidPinCodeErrorViewModelWithMetrics(
    private val original: OnboardingInvalidPinCodeErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingInvalidPinCodeErrorViewModel by original, ScreenMetadataProvider {

    /**
     * An empty parent yields "OnboardingInvalidPinCodeError"; otherwise the name is appended after
     * a dot, for example "X.OnboardingInvalidPinCodeError".
     */
    private val path = if (parentPath.isEmpty()) {
        "OnboardingInvalidPinCodeError"
    } else {
        "$parentPath.${"OnboardingInvalidPinCodeError"}"
    }

    /**
     * It runs after path is set, so the wrapped model receives metadata built from the final path.
     */
    init {
        (original as? ScreenMetadataAware)?.let { original ->
            original.setMetadata(metadata)
        }
    }

    /**
     * The first and last dot-separated segments are used; when there is no parent, both equal
     * "OnboardingInvalidPinCodeError".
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
     * The control name extends the path, for example "X.OnboardingInvalidPinCodeError.TryAgain".
     */
    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.TryAgain",
            verb = UserActionVerb.TAPPED)

        original.onTryAgainTapped()
    }
}
