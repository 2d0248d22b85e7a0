/*
 * Casts each upstream value to AuthType and emits it downstream; a value of any other type throws
 * ClassCastException.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

class AuthTypeCollector(val downstream: FlowCollector<OnboardingAuthModalViewModel.AuthType>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as OnboardingAuthModalViewModel.AuthType)
    }
}
