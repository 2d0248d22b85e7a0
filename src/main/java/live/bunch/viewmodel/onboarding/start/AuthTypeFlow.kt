/*
 * Forwards an AuthType flow unchanged: every collect call wraps the caller's collector in a fresh
 * AuthTypeCollector and collects upstream through it.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthTypeFlow(val upstream: Flow<OnboardingAuthModalViewModel.AuthType>) :
    Flow<OnboardingAuthModalViewModel.AuthType> {
    override suspend fun collect(collector: FlowCollector<OnboardingAuthModalViewModel.AuthType>) {
        upstream.collect(AuthTypeCollector(collector))
    }
}
