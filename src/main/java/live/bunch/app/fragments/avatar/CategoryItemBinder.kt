/*
 * Binds a category view model to its item binding by handing both to the fragment's
 * bindCategoryItem, with the arguments swapped to binding first.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorCategoryBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

private class CategoryItemBinder(
    private val fragment: AvatarEditorFragment,
) : (AvatarEditorViewModel.CategoryViewModel, AdapterItemAvatarEditorCategoryBinding) -> Unit {

    override fun invoke(category: AvatarEditorViewModel.CategoryViewModel, binding: AdapterItemAvatarEditorCategoryBinding) =
        fragment.bindCategoryItem(binding, category)

}
