/*
 * Cold flow turning subcategory indices into their types; every collection subscribes to the
 * source again and resolves indices against the owner's subcategories.
 */
package live.bunch.viewmodel.space.customize_home.categories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceEditorCategoryType

internal class SubcategoryTypeFlow(
    private val source: Flow<Int>,
    private val owner: AbstractSpaceCustomizationCategoryViewModelImpl
) : Flow<SpaceEditorCategoryType> {
    override suspend fun collect(collector: FlowCollector<SpaceEditorCategoryType>) =
        source.collect(SubcategoryTypeCollector(collector, owner))
}
