/*
 * Wires the subcategory tab list of one category item. It registers a single tab view type on the
 * tab adapter, then ties the tab list's visible item to the subcategory pager's selected page.
 */
package live.bunch.app.fragments.avatar

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.bindings.bindVisibleItem
import live.bunch.app.bindings.selectedPage
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorCategoryBinding

internal class CategoryItemsBinder(
    private val binding: AdapterItemAvatarEditorCategoryBinding,
    private val fragment: AvatarEditorFragment
) : (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(subcategoryTabsAdapter: StandardRecyclerViewAdapter) {
        // The filter accepts any item, so every row in this adapter becomes a tab.
        subcategoryTabsAdapter.addViewType(
            BindCategoryItemFilter,
            CategoryTabFactory,
            CategoryTabBinder(fragment, binding)
        )
        binding.subcategoryTabsRecyclerView.bindVisibleItem(
            binding.subcategoryViewPager.selectedPage()
        )
    }
}
