/*
 * Forwards each page selection in the subcategory pager to the category view model as its new
 * active subcategory index.
 */
package live.bunch.app.fragments.avatar

import androidx.viewpager2.widget.ViewPager2

import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

class CategoryPageChangeCallback internal constructor(
    private val category: AvatarEditorViewModel.CategoryViewModel
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        category.onActiveSubcategoryChanged(position)
    }
}
