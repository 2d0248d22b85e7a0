/*
 * Answers the invalid PIN code error dialog's Try Again tap by producing a Unit result on the
 * injected navigation result producer.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class OnboardingInvalidPinCodeErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>
) : OnboardingInvalidPinCodeErrorViewModel {

    override fun onTryAgainTapped() {
        resultProducer.produce(Unit)
    }
}
