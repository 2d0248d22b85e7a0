/*
 * Wraps an onboarding start view model so that sign-in and shuffle-avatar taps are reported to the
 * action tracker before the wrapped model handles them. The screen path names the tap events and
 * also feeds the metadata, and every other member delegates to the wrapped model.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingStartShufflerViewModelWithMetrics(
    private val original: OnboardingStartShufflerViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingStartShufflerViewModel, ScreenMetadataProvider {
    /**
     * An empty parent is dropped, so "" gives OnboardingStartShuffler and "Onboarding" gives
     * Onboarding.OnboardingStartShuffler.
     */
    private val path: String = parentPath.let {
        listOf(it, "OnboardingStartShuffler")
            .filter(String::isNotEmpty)
            .joinToString(".")
    }

    /**
     * Rebuilt on each read; the path Onboarding.OnboardingStartShuffler yields
     * OnboardingStartShuffler as its last segment and Onboarding as its first, and a one-segment
     * path yields the same value for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Only a wrapped model that is ScreenMetadataAware receives this metadata.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    // The flows below pass the original's values through unchanged.
    override val isLoading: Flow<Boolean> by lazy { LoadingFlow(original.isLoading) }

    override fun onSignInTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.SignIn", UserActionVerb.TAPPED)
        original.onSignInTapped()
    }

    override fun onShuffleAvatarsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ShuffleAvatars", UserActionVerb.TAPPED)
        original.onShuffleAvatarsTapped()
    }

    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }

    override val isContinueMigrationVisible: Flow<Boolean> by lazy { ContinueMigrationVisibleFlow(original.isContinueMigrationVisible) }

    override val termsOfServiceUrl: Flow<String> by lazy { TermsOfServiceUrlFlow(original.termsOfServiceUrl) }

    override val privacyPolicyUrl: Flow<String> by lazy { PrivacyPolicyUrlFlow(original.privacyPolicyUrl) }
}
