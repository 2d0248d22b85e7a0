package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.EditorCategoryType
import live.bunch.viewmodel.space.customize_home.categories.AbstractSpaceCustomizationCategoryViewModelImpl

/**
 * Reacts to changes in the selected category.
 * It will set the change to the correct index in [HomeCustomizationViewModelImpl.activeCategoryIndex].
 *
 * Nothing is set if no category matches.
 */
internal class ActiveCategoryCollector(
    val viewModel: HomeCustomizationViewModelImpl
) : FlowCollector<EditorCategoryType> {

    override suspend fun emit(value: EditorCategoryType) {
        // Every entry in categoriesList must be an
        // AbstractSpaceCustomizationCategoryViewModelImpl, otherwise the cast throws. The first
        // match wins when types repeat.
        val index = viewModel.categoriesList.indexOfFirst {
            value == (it as AbstractSpaceCustomizationCategoryViewModelImpl).type
        }
        // indexOfFirst returns -1 when nothing matches, so the current index is left unchanged.
        if (index >= 0)
            viewModel.activeCategoryIndex.value = index
    }
}
