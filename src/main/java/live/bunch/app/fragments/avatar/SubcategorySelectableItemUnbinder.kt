/*
 * Clears the selected state of a selectable row's root view when the row is unbound.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSelectableItemBinding

internal object SubcategorySelectableItemUnbinder : (AdapterItemAvatarEditorSelectableItemBinding) -> Unit {

    override fun invoke(binding: AdapterItemAvatarEditorSelectableItemBinding) {
        binding.root.isSelected = false
    }
}
