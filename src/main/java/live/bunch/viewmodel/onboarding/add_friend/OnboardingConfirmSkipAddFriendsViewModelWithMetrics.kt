/*
 * Wraps the confirm-skip view model so that each tap is logged as a TAPPED user action under the
 * screen's dotted path before it is forwarded. At construction it passes its screen metadata to
 * the wrapped model, if that model accepts it.
 */
package live.bunch.viewmodel.onboarding.add_friend

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingConfirmSkipAddFriendsViewModelWithMetrics(
    private val original: OnboardingConfirmSkipAddFriendsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String) : OnboardingConfirmSkipAddFriendsViewModel, ScreenMetadataProvider {

    /**
     * For example, parentPath "Onboarding" gives "Onboarding.OnboardingConfirmSkipAddFriends". An
     * empty parent gives just the screen name.
     */
    private val path = if (parentPath.isEmpty()) {
        "OnboardingConfirmSkipAddFriends"
    } else {
        "$parentPath.OnboardingConfirmSkipAddFriends"
    }

    // Runs after path is set, since metadata reads it
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * The screen name is the last path segment and the class name is the first. With the example
     * above these are OnboardingConfirmSkipAddFriends and Onboarding, and with no parent both
     * equal the screen name.
     */
    override val metadata: ScreenMetadata get() =
        ScreenMetadata(instanceId,
            path.split(".").last(),
            path.split(".").first())


    override fun onContinueTapped() {
        // The action name is the path plus ".Continue". It is logged before the wrapped model
        // acts.
        userActionTracker.userPerformedAction(metadata, "$path.Continue", UserActionVerb.TAPPED)
        original.onContinueTapped()
    }

    override fun onGoBackTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.GoBack", UserActionVerb.TAPPED)
        original.onGoBackTapped()
    }
}
