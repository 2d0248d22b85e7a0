/*
 * Reports the user's choice as a Boolean navigation result. Confirm produces true and cancel
 * produces false, both through the injected producer.
 */
package live.bunch.viewmodel.development

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ConfirmDisableDeveloperModeViewModelImpl(
    private val navigationResultProducer: NavigationResultProducer<Boolean>
) : ConfirmDisableDeveloperModeViewModel {
    
    override fun onConfirmTapped() {
        navigationResultProducer.produce(true)
    }
    
    override fun onCancelTapped() {
        navigationResultProducer.produce(false)
    }
}
