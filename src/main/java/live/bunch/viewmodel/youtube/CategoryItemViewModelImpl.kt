/*
 * Base for category items that share one selected-category flow: a tap emits the item's own type,
 * and every item on that flow re-derives its selected state from it.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import live.bunch.model.youtube.YouTubeCategoryType
import live.bunch.viewmodel.lists.DiffableKey

internal abstract class CategoryItemViewModelImpl constructor(
    final override val categoryType: YouTubeCategoryType,
    private val selectedCategoryType: MutableSharedFlow<YouTubeCategoryType>,
) : YouTubeVideoSearchViewModel.CategoryItemViewModel {
    /**
     * Keyed by the enum name, so each category is unique within a diffed list.
     */
    override val diffableKey: DiffableKey = DiffableKey(categoryType.name)

    override fun isSelected(): Flow<Boolean> =
        selectedCategoryType.map { it == categoryType }

    override fun onItemTapped() {
        selectedCategoryType.tryEmit(categoryType)
    }
}
