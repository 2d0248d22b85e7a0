/*
 * Wraps a name-and-age onboarding view model, logging each submit, name or age input to a user
 * action tracker before forwarding it. Flows and length limits come lazily from the wrapped model,
 * unchanged. Tracked actions use the dotted screen path plus a suffix.
 */
package live.bunch.viewmodel.onboarding.name_age

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingNameAgeViewModelWithMetrics(
    private val original: OnboardingNameAgeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingNameAgeViewModel, ScreenMetadataProvider {
    /**
     * Dotted path of this screen: a parent of "Signup.Profile" gives
     * "Signup.Profile.OnboardingNameAge", and an empty parent gives just "OnboardingNameAge".
     */
    private val path: String = if (parentPath.isEmpty())
        "OnboardingNameAge"
    else
        "$parentPath.OnboardingNameAge"

    /**
     * Runs after path is set, since metadata reads it; a wrapped model that is not
     * ScreenMetadataAware receives nothing.
     */
    init {
        (original as? ScreenMetadataAware)?.apply {
            setMetadata(this@OnboardingNameAgeViewModelWithMetrics.metadata)
        }
    }

    private val loading: Flow<Boolean> by lazy { original.isLoading().map { it } }

    override fun isLoading(): Flow<Boolean> = loading

    override val ageFieldError: Flow<OnboardingNameAgeViewModel.AgeError?> by lazy { original.ageFieldError.map { it } }

    override val name: Flow<String> by lazy { original.name.map { it } }

    override val nameFieldError: Flow<OnboardingNameAgeViewModel.NameError?> by lazy { original.nameFieldError.map { it } }

    override val continueEnabled: Flow<Boolean> by lazy { original.continueEnabled.map { it } }

    override val maximumNameLength: Int by lazy { original.maximumNameLength }

    override val maximumAgeLength: Int by lazy { original.maximumAgeLength }

    /**
     * Built anew on each read from the path's last and first segments, both "OnboardingNameAge"
     * when there is no parent.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onNameAndAgeSubmitTapped() {
        // Tracked before forwarding, so the event is recorded even if the wrapped call throws.
        userActionTracker.userPerformedAction(metadata, "$path.NameAndAgeSubmit", UserActionVerb.TAPPED)
        original.onNameAndAgeSubmitTapped()
    }

    override fun onNameChanged(name: String) {
        userActionTracker.userPerformedAction(metadata, "$path.Name", UserActionVerb.CHANGED)
        original.onNameChanged(name)
    }

    override fun onAgeChanged(age: String) {
        userActionTracker.userPerformedAction(metadata, "$path.Age", UserActionVerb.CHANGED)
        original.onAgeChanged(age)
    }
}
