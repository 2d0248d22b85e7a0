/*
 * Decorates the report-issue view model with screen metadata. It passes the wrapped model's url
 * flow through and derives screen names from a dotted path, and at construction it hands that
 * metadata to the wrapped model if the model accepts it.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class OnboardingPhoneVerificationReportIssueViewModelWithMetrics(
    private val original: OnboardingPhoneVerificationReportIssueViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
): OnboardingPhoneVerificationReportIssueViewModel, ScreenMetadataProvider {
    override val url by lazy { original.url.map { it } }

    /**
     * Recomputed on each read: parentPath "Home.Settings" gives screen
     * OnboardingPhoneVerificationReportIssue and root screen Home, and an empty parentPath makes
     * both that name.
     */
    override val metadata: ScreenMetadata get() {
        val lastPiece = path.split(".").last()
        val rootPiece = path.split(".").first()
        return ScreenMetadata(
            instanceId,
            lastPiece,
            rootPiece,
        )
    }

    private val path: String =
        if (parentPath.isEmpty()) "OnboardingPhoneVerificationReportIssue"
        else "$parentPath.OnboardingPhoneVerificationReportIssue"


    /**
     * Must stay below path, because initializers run in source order and metadata reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.metadata = metadata
    }
}
