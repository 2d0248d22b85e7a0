/*
 * Emits one Boolean per PhoneNumber, so downstream sees repeats when consecutive numbers have the
 * same validity.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PhoneNumber

internal class PhoneNumberValidityFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val viewModel: OnboardingAuthenticationViewModelImpl
) : FlowCollector<PhoneNumber> {
    override suspend fun emit(value: PhoneNumber) {
        // The helper is read from the view model on every emission instead of being captured once.
        collector.emit(
            viewModel.phoneNumberHelper.isPhoneNumberValid(
                value
            )
        )
    }
}
