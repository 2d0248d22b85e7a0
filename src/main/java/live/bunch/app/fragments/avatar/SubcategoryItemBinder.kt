/*
 * Binds one subcategory page by handing its view binding, the owning category and the subcategory
 * to the fragment's bindSubcategoryItem. Because the binder holds a single category, a separate
 * instance is needed for each category's pager.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSubcategoryBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal class SubcategoryItemBinder(
    private val fragment: AvatarEditorFragment,
    private val category: AvatarEditorViewModel.CategoryViewModel
) :
    (AvatarEditorViewModel.SubCategoryViewModel, AdapterItemAvatarEditorSubcategoryBinding) -> Unit {
    override fun invoke(
        subcategory: AvatarEditorViewModel.SubCategoryViewModel,
        binding: AdapterItemAvatarEditorSubcategoryBinding
    ) {
        fragment.bindSubcategoryItem(
            binding,
            category,
            subcategory
        )
    }
}
