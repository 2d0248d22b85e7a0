/*
 * A binder lambda that hands each color picker item and its row binding to the fragment's
 * bindColorPickerItem, swapping the argument order to match that method.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorColorPickerItemBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal class SubcategoryColorPickerItemBinder(
        private val fragment: AvatarEditorFragment
) : (AvatarEditorViewModel.ColorPickerItemViewModel, AdapterItemAvatarEditorColorPickerItemBinding) -> Unit {

    override fun invoke(item: AvatarEditorViewModel.ColorPickerItemViewModel,
                        binding: AdapterItemAvatarEditorColorPickerItemBinding) =
            fragment.bindColorPickerItem(binding, item)
}
