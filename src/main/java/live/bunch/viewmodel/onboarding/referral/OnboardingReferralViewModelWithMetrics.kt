/*
 * Decorates a referral view model with analytics. Each tap is reported to the UserActionTracker
 * under a dotted path and then forwarded to the wrapped view model.
 */
package live.bunch.viewmodel.onboarding.referral

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingReferralViewModelWithMetrics(
    private val original: OnboardingReferralViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): OnboardingReferralViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "OnboardingReferral", while parent "Signup" gives
     * "Signup.OnboardingReferral". It must stay declared above init, which reads it through
     * metadata.
     */
    private val path = parentPath.let {
        if (it.isEmpty()) {
            "OnboardingReferral"
        } else {
            "$it.OnboardingReferral"
        }
    }

    /**
     * Rebuilt on every read. For "Signup.OnboardingReferral" the screen name is the last segment
     * and the flow name is the first, "Signup".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * Only a wrapped model that is ScreenMetadataAware receives the metadata, and only once, at
     * construction.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onHousePartyTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.HouseParty", UserActionVerb.TAPPED)
        original.onHousePartyTapped()
    }

    override fun onSomethingElseTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SomethingElse", UserActionVerb.TAPPED)
        original.onSomethingElseTapped()
    }

}
