package live.bunch.viewmodel.avatar_editor

import live.bunch.viewmodel.avatar_editor.categories.AbstractCategoryViewModelImpl

// Returns the AbstractCategoryViewModelImpl at index, or null when the index is past the
// end of the list.
internal class CategoryAtIndex {
    operator fun invoke(
        categories: List<AbstractCategoryViewModelImpl>,
        index: Int,
    ): AbstractCategoryViewModelImpl? = if (index >= categories.size) null else categories[index]
}
