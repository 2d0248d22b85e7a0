/*
 * Each Okay tap produces a Unit result through the injected navigation result producer, which is
 * the only dependency this view model keeps.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

/**
 * Implementation of the [OnboardingInvalidPhoneErrorViewModel].
 */
class OnboardingInvalidPhoneErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>
) : OnboardingInvalidPhoneErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
