/*
 * Wraps an OnboardingContactsIntroViewModel. Before forwarding onScreenViewed, it records a VIEWED
 * action under "<path>.Screen". Each Boolean flow is wrapped once, lazily, in its own pass-through
 * flow class. The path is built from parentPath, and its first and last segments become the
 * metadata, which a ScreenMetadataAware wrapped model receives in init.
 */
package live.bunch.viewmodel.onboarding.permissions

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingContactsIntroViewModelWithMetrics(
    private val original: OnboardingContactsIntroViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingContactsIntroViewModel, ScreenMetadataProvider {
    private val path: String = if (parentPath.isEmpty()) {
        "OnboardingContactsIntro"
    } else {
        "$parentPath.OnboardingContactsIntro"
    }

    /**
     * The metadata getter reads path, so path must be declared above this block.
     */
    init {
        (original as? ScreenMetadataAware)?.run {
            metadata = this@OnboardingContactsIntroViewModelWithMetrics.metadata
        }
    }

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )


    override fun onScreenViewed() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Screen",
            UserActionVerb.VIEWED
        )
        this.original.onScreenViewed()
    }

    override val isHousePartyVariant: Flow<Boolean> by lazy {
        HousePartyVariantFlow(this.original.isHousePartyVariant)
    }

    override val isContactsDenied: Flow<Boolean> by lazy {
        ContactsDeniedFlow(this.original.isContactsDenied)
    }
}
