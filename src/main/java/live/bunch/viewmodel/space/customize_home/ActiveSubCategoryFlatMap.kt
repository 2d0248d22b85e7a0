/*
 * Maps one selected category index to the stream of active subcategory types for the category at
 * that index. Each type that stream emits is passed on to the collector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.categories.AbstractSpaceCustomizationCategoryViewModelImpl

/**
 * Function to set up a mapper to transform selected category indexes
 * to active subcategory types
 */
internal class ActiveSubCategoryFlatMap(
    private val viewModel: HomeCustomizationViewModelImpl
) : suspend (FlowCollector<SpaceEditorCategoryType>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<SpaceEditorCategoryType>, value: Int) {
        // emitAll suspends until the subcategory flow ends, and under transformLatest a newer
        // index cancels it. An index outside categoriesList, or an entry of another class, throws
        // here.
        collector.emitAll(
            (viewModel.categoriesList[value]
                    as AbstractSpaceCustomizationCategoryViewModelImpl)
                .activeSubCategoryType
        )
    }
}
