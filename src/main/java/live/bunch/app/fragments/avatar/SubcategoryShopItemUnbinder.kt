/*
 * On unbind, resets a shop row by clearing the selected flag on its root view.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorShopItemBinding

internal object SubcategoryShopItemUnbinder : (AdapterItemAvatarEditorShopItemBinding) -> Unit {

    override fun invoke(binding: AdapterItemAvatarEditorShopItemBinding) {
        binding.root.isSelected = false
    }
}
