/*
 * Maps the migration error dialog's buttons to a Boolean on the injected producer. Try Again gives
 * true and Create New Account gives false.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class OnboardingMigrationErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : OnboardingMigrationErrorViewModel {

    override fun onTryAgainTapped() {
        // true means the user chose to retry.
        resultProducer.produce(true)
    }

    override fun onCreateNewAccountTapped() {
        // false means the user chose to create a new account instead.
        resultProducer.produce(false)
    }
}
