/*
 * Hands each selected category type to the view model's typeSelectedExecutor as a
 * TypeSelectedUpdate task, so the Unity call runs through that executor rather than here.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceEditorCategoryType

/**
 * Collector for selected types to produce Unity operations
 */
internal class TypeSelectedCollector(
    private val viewModel: HomeCustomizationViewModelImpl
) : FlowCollector<SpaceEditorCategoryType> {
    override suspend fun emit(value: SpaceEditorCategoryType) {
        viewModel.typeSelectedExecutor.executeAsync(TypeSelectedUpdate(viewModel, value))
    }
}
