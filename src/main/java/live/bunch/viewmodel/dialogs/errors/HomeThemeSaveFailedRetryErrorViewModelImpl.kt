/*
 * Maps the two buttons onto the Boolean result through the same result producer: Try Again
 * produces true and Cancel produces false.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class HomeThemeSaveFailedRetryErrorViewModelImpl(
    private val resultProducer:
    NavigationResultProducer<Boolean>
) : HomeThemeSaveFailedRetryErrorViewModel {

    override fun onTryAgainTapped() {
        resultProducer.produce(true)
    }
    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
