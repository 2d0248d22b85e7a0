/*
 * Wraps a verification-failed view model so each try-again tap is reported to the user action
 * tracker before being delegated. Screen metadata is derived from the built path and handed to the
 * wrapped model at construction if it accepts it.
 */
package live.bunch.viewmodel.settings

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

public class ParentalControlsVerificationFailedViewModelWithMetrics(
    private val original: ParentalControlsVerificationFailedViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ParentalControlsVerificationFailedViewModel, ScreenMetadataProvider {

    /**
     * Must stay declared above init, which reads metadata and therefore this path; for example,
     * parent "Settings" gives "Settings.ParentalControlsVerificationFailed".
     */
    private val path = if (parentPath.isEmpty()) "ParentalControlsVerificationFailed" else
        "$parentPath.ParentalControlsVerificationFailed"

    init {
        (original as? ScreenMetadataAware)?.let {
            it.metadata = metadata
        }
    }

    /**
     * Rebuilt on each read, passing the last dot-separated segment and then the first; with an
     * empty parent path both are "ParentalControlsVerificationFailed".
     */
    override val metadata
        get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
        )

    override fun onTryAgainTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.TryAgain", UserActionVerb.TAPPED)
        original.onTryAgainTapped()
    }
}
