/*
 * A binder lambda that passes each shop item, a SelectableItemViewModel like selectable rows, with
 * its shop row binding to the fragment's bindShopItem, argument order swapped.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorShopItemBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal class SubcategoryShopItemBinder(
        private val fragment: AvatarEditorFragment
) : (AvatarEditorViewModel.SelectableItemViewModel, AdapterItemAvatarEditorShopItemBinding) -> Unit {

    override fun invoke(item: AvatarEditorViewModel.SelectableItemViewModel,
                        binding: AdapterItemAvatarEditorShopItemBinding) = fragment.bindShopItem(binding, item)
}
