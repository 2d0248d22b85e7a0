/*
 * Wraps a welcome view model and supplies screen metadata built from a dotted path. At
 * construction, it passes that metadata to the wrapped model when the model accepts metadata.
 */
package live.bunch.viewmodel.onboarding.tutorial

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class OnboardingWelcomeViewModelWithMetrics(
    private val original: OnboardingWelcomeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingWelcomeViewModel,
    ScreenMetadataProvider {

    /**
     * An empty parent gives "OnboardingWelcome"; the parent "Onboarding" gives
     * "Onboarding.OnboardingWelcome".
     */
    private val path =
        if (parentPath.isEmpty()) "OnboardingWelcome" else "$parentPath.OnboardingWelcome"

    /**
     * Must stay below path: initializers run in textual order, and metadata reads path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())
}
