/*
 * Completes the under-age error dialog by producing a Unit result on the injected producer when
 * Okay is tapped.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class OnboardingUnderAgeErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Unit>
) : OnboardingUnderAgeErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
