/*
 * Turns each tap into a Boolean navigation result through the injected producer: true for confirm
 * and false for cancel.
 */
package live.bunch.viewmodel.avatar_editor.confirm_back

import live.bunch.viewmodel.navigation.NavigationResultProducer

class AvatarEditorConfirmBackViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>
) : AvatarEditorConfirmBackViewModel {
    override fun onConfirmTapped() = resultProducer.produce(true)
    override fun onCancelTapped() = resultProducer.produce(false)
}
