/*
 * Wraps an info view model so each tap is first recorded with the user action tracker and then
 * forwarded to it. Screen metadata comes from the dotted path and is handed to the wrapped
 * instance once if it accepts it.
 */
package live.bunch.viewmodel.youtube

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

internal class YouTubeInfoViewModelWithMetrics(
    private val original: YouTubeInfoViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : YouTubeInfoViewModel, ScreenMetadataProvider {

    /**
     * Rebuilt on each read: for path "Home.YouTubeInfo" it uses "YouTubeInfo" and "Home", and with
     * no parent both parts are "YouTubeInfo".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    private val path = (if (parentPath.isEmpty()) "" else "$parentPath.") + "YouTubeInfo"

    /**
     * Reads metadata and therefore path, so it must stay below the path declaration or path would
     * still be null here.
     */
    init {
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    override fun onTermsOfServiceTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.TermsOfService",
            verb = UserActionVerb.TAPPED
        )
        original.onTermsOfServiceTapped()
    }

    override fun onPrivacyPolicyTapped() {
        userActionTracker.userPerformedAction(
            screenMetadata = metadata,
            controlName = "$path.PrivacyPolicy",
            verb = UserActionVerb.TAPPED
        )
        original.onPrivacyPolicyTapped()
    }
}
