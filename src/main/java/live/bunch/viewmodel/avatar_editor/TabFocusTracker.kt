/*
 * Acts as a flow collector that turns each category and subcategory pair it receives into a single
 * tab-focus report on the view model's tracker.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.categories.AbstractCategoryViewModelImpl

// Reports the focused tab to the tab navigation tracker as
// `<CategoryName>.<SubCategoryName>`.
internal class TabFocusTracker(private val viewModel: AvatarEditorViewModelImpl) :
    FlowCollector<Pair<AbstractCategoryViewModelImpl, AvatarEditorViewModel.SubCategoryViewModel>> {
    /**
     * Each collected pair is reported; repeats are not filtered here.
     */
    override suspend fun emit(
        value: Pair<AbstractCategoryViewModelImpl, AvatarEditorViewModel.SubCategoryViewModel>,
    ) {
        val (category, sub) = value
        viewModel.tabNavigationTracker.onTabFocused("${category.categoryType.name}.${sub.subCategoryType.name}")
    }
}
