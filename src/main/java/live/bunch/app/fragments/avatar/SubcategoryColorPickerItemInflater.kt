/*
 * Inflates a color picker row binding, using the parent only for layout params and leaving the row
 * unattached, as attachToParent is false.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorColorPickerItemBinding

internal object SubcategoryColorPickerItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemAvatarEditorColorPickerItemBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemAvatarEditorColorPickerItemBinding =
            AdapterItemAvatarEditorColorPickerItemBinding.inflate(inflater, parent, false)
}
