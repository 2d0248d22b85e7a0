/*
 * Creates a selectable item row binding from the given inflater; the parent only supplies layout
 * params, since false keeps the row from being attached.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSelectableItemBinding

internal object SubcategorySelectableItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemAvatarEditorSelectableItemBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemAvatarEditorSelectableItemBinding =
            AdapterItemAvatarEditorSelectableItemBinding.inflate(inflater, parent, false)
}
