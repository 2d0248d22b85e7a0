/*
 * Registers the color swatch row type on a StandardRecyclerViewAdapter, pairing ColorItemViewModel
 * items with ColorSwatchInflater to create views and ColorSwatchBinder to fill them.
 */
package live.bunch.app.fragments.space.home_customization

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

object ColorSwatchAdapterBinder : (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(adapter: StandardRecyclerViewAdapter) =
            adapter.addViewType(HomeCustomizationViewModel.ColorItemViewModel::class,
                    ColorSwatchInflater,
                    ColorSwatchBinder)
}
