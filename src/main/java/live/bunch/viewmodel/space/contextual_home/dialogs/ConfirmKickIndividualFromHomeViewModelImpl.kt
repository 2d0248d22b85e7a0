/*
 * Answers the kick-individual dialog through the navigation result producer it is given, producing
 * true on confirm and false on cancel.
 */
package live.bunch.viewmodel.space.contextual_home.dialogs

import live.bunch.viewmodel.navigation.NavigationResultProducer

class ConfirmKickIndividualFromHomeViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : ConfirmKickIndividualFromHomeViewModel {

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
