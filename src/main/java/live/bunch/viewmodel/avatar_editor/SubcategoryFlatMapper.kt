package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import live.bunch.viewmodel.avatar_editor.categories.AbstractCategoryViewModelImpl

// Emits the category paired with its active subcategory each time the active
// subcategory index changes; emits nothing when there is no category.
class SubcategoryFlatMapper {
    suspend fun collect(
        collector: FlowCollector<Pair<AbstractCategoryViewModelImpl, AvatarEditorViewModel.SubCategoryViewModel>>,
        category: AbstractCategoryViewModelImpl?,
    ) {
        val activeSubcategoryFlow = if (category == null) {
            emptyFlow<Pair<AbstractCategoryViewModelImpl, AvatarEditorViewModel.SubCategoryViewModel>>()
        } else {
            category.activeSubcategoryIndex.map { idx ->
                category to category.subcategories[idx]
            }
        }
        // Suspends for as long as the active subcategory index flow keeps emitting.
        collector.emitAll(activeSubcategoryFlow)
    }
}
