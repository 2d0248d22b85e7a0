/*
 * Answers the PIN code timeout error dialog's Resend tap by producing true on the injected Boolean
 * navigation result producer.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class OnboardingPinCodeTimeoutErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : OnboardingPinCodeTimeoutErrorViewModel {

    override fun onResendTapped() {
        resultProducer.produce(true)
    }
}
