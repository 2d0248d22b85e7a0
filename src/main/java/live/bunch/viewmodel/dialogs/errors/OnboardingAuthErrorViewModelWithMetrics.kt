/*
 * Wraps an onboarding auth error view model so that the single Okay tap is logged as TAPPED under
 * "path.Okay" before the wrapped model handles it.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingAuthErrorViewModelWithMetrics(
    original: OnboardingAuthErrorViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : OnboardingAuthErrorViewModel,
    ScreenMetadataProvider {

    private val original = original
    private val path =
        if (parentPath.isEmpty()) "OnboardingAuthError" else "$parentPath.OnboardingAuthError"

    /**
     * Runs after path is assigned, because metadata splits path; reversing the order would throw.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * With parent "Onboarding" the path is "Onboarding.OnboardingAuthError", giving last segment
     * "OnboardingAuthError" and first segment "Onboarding".
     */
    override val metadata: ScreenMetadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override fun onOkayTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Okay", UserActionVerb.TAPPED)
        original.onOkayTapped()
    }
}
