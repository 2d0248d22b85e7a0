/*
 * Streams whether the Facebook sign-in option should be shown, forwarding each value of the chosen
 * flow to the collector while the call suspends.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FacebookVisibilityEmitter(
    private val viewModel: OnboardingStartViewModelImpl,
) {

    suspend fun emitTo(collector: FlowCollector<Boolean>, isFacebookAllowed: Boolean) {
        collector.emitAll(
            if (isFacebookAllowed) {
                // Visible unless the feature flag disables Facebook auth
                viewModel.onboardingFeatureFlags.shouldDisableFacebookAuth.map { !it }
            } else {
                // When Facebook is not allowed, emits one false and never reads the feature flag.
                flowOf(false)
            }
        )
    }

}
