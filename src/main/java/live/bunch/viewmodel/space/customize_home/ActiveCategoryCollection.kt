package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/**
 * Collects the active category indices and uses them to transform the results into
 * the types of active subcategories within those categories. Then, collects those
 * category types and produces the operations to send to Unity.
 */
internal class ActiveCategoryCollection(
    private val viewModel: HomeCustomizationViewModelImpl
) : suspend () -> Unit {
    /**
     * transformLatest cancels the previous category's subscription on each new index;
     * distinctUntilChanged stops repeating the same type when switching categories yields an equal
     * value.
     */
    override suspend fun invoke() =
        viewModel.activeCategoryIndex
            .transformLatest(ActiveSubCategoryFlatMap(viewModel))
            .distinctUntilChanged()
            .collect(TypeSelectedCollector(viewModel))
}
