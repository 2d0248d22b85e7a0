/*
 * Inflates a shop item row binding; the parent is given for layout params only, as passing false
 * leaves the row unattached to it.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorShopItemBinding

internal object SubcategoryShopItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemAvatarEditorShopItemBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemAvatarEditorShopItemBinding =
            AdapterItemAvatarEditorShopItemBinding.inflate(inflater, parent, false)
}
