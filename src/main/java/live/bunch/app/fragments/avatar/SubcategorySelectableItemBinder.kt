/*
 * A binder lambda that forwards each selectable item and its row binding to the fragment's
 * bindSelectableItem, swapping the argument order to match that method's signature.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSelectableItemBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal class SubcategorySelectableItemBinder(
        private val fragment: AvatarEditorFragment
) : (AvatarEditorViewModel.SelectableItemViewModel, AdapterItemAvatarEditorSelectableItemBinding) -> Unit {

    override fun invoke(item: AvatarEditorViewModel.SelectableItemViewModel,
                        binding: AdapterItemAvatarEditorSelectableItemBinding) =
            fragment.bindSelectableItem(binding, item)
}
