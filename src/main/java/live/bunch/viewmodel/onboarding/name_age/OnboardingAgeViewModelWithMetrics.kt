/*
 * Wraps an OnboardingAgeViewModel so that each user action is first reported to the
 * UserActionTracker and then passed on unchanged to the wrapped model. A dotted path is built once
 * from parentPath. That path names every tracked action and also produces the screen metadata. If
 * the wrapped model is ScreenMetadataAware, it receives that metadata during construction.
 * isContinueEnabled is wrapped in a ContinueEnabledFlow.
 */
package live.bunch.viewmodel.onboarding.name_age

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingAgeViewModelWithMetrics(
    private val original: OnboardingAgeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingAgeViewModel, ScreenMetadataProvider {
    /**
     * An empty parentPath gives "OnboardingAge", and a parentPath of "Root" gives
     * "Root.OnboardingAge".
     */
    private val path: String = if (parentPath.isEmpty()) {
        "OnboardingAge"
    } else {
        "$parentPath.OnboardingAge"
    }

    /**
     * The metadata getter reads path, so path must be declared above this block to be set by the
     * time it runs.
     */
    init {
        (original as? ScreenMetadataAware)?.run {
            metadata = this@OnboardingAgeViewModelWithMetrics.metadata
        }
    }

    /**
     * Built again on every read from the last and first path segments. For "Root.OnboardingAge"
     * these are "OnboardingAge" and "Root", and with no parent both are "OnboardingAge".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )


    /**
     * The action is tracked before the call is forwarded, so it is recorded even if the wrapped
     * model throws.
     */
    override fun onAgeChanged(value: String?) {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Age",
            UserActionVerb.CHANGED
        )
        this.original.onAgeChanged(value)
    }

    /**
     * Being lazy, every read gets the same wrapper.
     */
    override val isContinueEnabled: Flow<Boolean> by lazy {
        ContinueEnabledFlow(this.original.isContinueEnabled)
    }

    override fun onContinueTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Continue",
            UserActionVerb.TAPPED
        )
        this.original.onContinueTapped()
    }

    /**
     * The first value read from the wrapped model is cached.
     */
    override val maximumAgeCharacterCount: Int by lazy {
        this.original.maximumAgeCharacterCount
    }

    override fun onBackTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Back",
            UserActionVerb.TAPPED
        )
        this.original.onBackTapped()
    }
}
