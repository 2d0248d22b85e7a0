/*
 * Tells the Unity screen which editor category type is selected.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.network.requireSuccess

/**
 * Produce the editor category type selected update
 */
internal class TypeSelectedUpdate(
    private val viewModel: HomeCustomizationViewModelImpl,
    private val type: SpaceEditorCategoryType
): suspend () -> Unit {
    override suspend fun invoke() {
        // The call's result goes through requireSuccess rather than being discarded.
        viewModel.unityScreen.editorCategoryTypeSelected(type).requireSuccess()
    }
}
