/*
 * Clears the selected flag on the root view of a selectable item binding, whatever state it had
 * before.
 */
package live.bunch.app.fragments.space.home_customization

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSelectableItemBinding

object SubcategoryItemDeselector : (AdapterItemSpaceEditorSelectableItemBinding) -> Unit {
    override fun invoke(binding: AdapterItemSpaceEditorSelectableItemBinding) {
        binding.root.isSelected = false
    }
}
