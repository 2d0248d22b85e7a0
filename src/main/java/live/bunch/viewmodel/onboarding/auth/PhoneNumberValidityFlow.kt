/*
 * Maps each PhoneNumber from upstream to whether the view model's phone number helper judges it
 * valid.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PhoneNumber

internal class PhoneNumberValidityFlow(
    private val upstream: Flow<PhoneNumber>,
    private val viewModel: OnboardingAuthenticationViewModelImpl
) : Flow<Boolean> {
    /**
     * Each collection starts the upstream anew, and validity is checked as values arrive rather
     * than in advance.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            collector = PhoneNumberValidityFlowCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
}
