/*
 * Wraps another issue view model so that taps are logged before being forwarded, and exposes
 * screen metadata derived from a dotted path. On construction, the wrapper pushes that metadata
 * into the wrapped model if the model accepts it. Each tap records a TAPPED action under a
 * path-based name and then delegates.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingPhoneVerificationIssueViewModelWithMetrics(
    private val original: OnboardingPhoneVerificationIssueViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingPhoneVerificationIssueViewModel,
    ScreenMetadataProvider {

    override val isSkipButtonVisible: Boolean by lazy { original.isSkipButtonVisible }

    /**
     * A parentPath of "Onboarding" gives "Onboarding.OnboardingPhoneVerificationIssue", and an
     * empty parent gives just "OnboardingPhoneVerificationIssue".
     */
    private val path = if (parentPath.isEmpty()) {
        "OnboardingPhoneVerificationIssue"
    } else {
        "$parentPath.OnboardingPhoneVerificationIssue"
    }

    /**
     * This is rebuilt on every read, using the last and first path segments. With no parent, both
     * segments equal the screen name.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override fun onSkipTapped() {
        // Tracking runs before delegation, so the action is recorded even if the wrapped call
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.Skip", UserActionVerb.TAPPED)
        original.onSkipTapped()
    }

    override fun onReportIssueTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ReportIssue", UserActionVerb.TAPPED)
        original.onReportIssueTapped()
    }
}
