/*
 * Binds one color swatch to its color item. It tints the swatch image with the item's color,
 * reports taps to the item, and shows the selected state from the item's isSelected.
 */
package live.bunch.app.fragments.avatar

import android.content.res.ColorStateList

import live.bunch.app.bindings.bindSelected
import live.bunch.app.utils.intColor
import live.bunch.unicorn.databinding.ViewColorSwatchBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal object ColorSwatchBinder :
    (AvatarEditorViewModel.ColorItemViewModel, ViewColorSwatchBinding) -> Unit {
    override fun invoke(
        colorItem: AvatarEditorViewModel.ColorItemViewModel,
        itemBinding: ViewColorSwatchBinding
    ) {
        // ColorStateList.valueOf gives one tint for every view state, so the pressed and selected
        // states keep the same color.
        itemBinding.root.imageTintList = ColorStateList.valueOf(colorItem.color.intColor)
        itemBinding.root.setOnClickListener { colorItem.onColorTapped() }
        itemBinding.root.bindSelected(colorItem.isSelected)
    }
}
