/*
 * Turns each tap into the matching Result and passes it to the injected NavigationResultProducer.
 * The class keeps no other state.
 */
package live.bunch.viewmodel.avatar_editor.save_error

import live.bunch.viewmodel.navigation.NavigationResultProducer

class AvatarEditorSaveErrorViewModelImpl(
    private val resultProducer: NavigationResultProducer<AvatarEditorSaveErrorViewModel.Result>
) : AvatarEditorSaveErrorViewModel {

    override fun onTryAgainTapped() {
        resultProducer.produce(AvatarEditorSaveErrorViewModel.Result.TRY_AGAIN)
    }

    override fun onCancelTapped() {
        resultProducer.produce(AvatarEditorSaveErrorViewModel.Result.CANCEL)
    }
}
