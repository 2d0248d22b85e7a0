/*
 * Sets the root view of a selectable item binding to not selected, doing exactly what
 * SubcategoryItemDeselector does.
 */
package live.bunch.app.fragments.space.home_customization

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSelectableItemBinding

object SubcategoryItemDeselectorCopy : (AdapterItemSpaceEditorSelectableItemBinding) -> Unit {
    override fun invoke(binding: AdapterItemSpaceEditorSelectableItemBinding) {
        binding.root.isSelected = false
    }
}
