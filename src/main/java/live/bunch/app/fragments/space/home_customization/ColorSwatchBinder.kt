/*
 * Fills a swatch view from its color item: it tints the root image with the item's color, routes
 * taps to the item and shows its selection.
 */
package live.bunch.app.fragments.space.home_customization

import android.content.res.ColorStateList

import live.bunch.app.bindings.bindSelected
import live.bunch.app.utils.intColor
import live.bunch.unicorn.databinding.ViewColorSwatchBinding
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

object ColorSwatchBinder : (HomeCustomizationViewModel.ColorItemViewModel, ViewColorSwatchBinding) -> Unit {
    override fun invoke(colorItem: HomeCustomizationViewModel.ColorItemViewModel, itemBinding: ViewColorSwatchBinding) {
        itemBinding.root.imageTintList =
                ColorStateList.valueOf(colorItem.color.intColor)
        // Setting the listener on each bind replaces the old one, so a recycled view calls back
        // only the item it now shows.
        itemBinding.root.setOnClickListener { colorItem.onItemTapped() }
        itemBinding.root.bindSelected(colorItem.isSelected)
    }
}
