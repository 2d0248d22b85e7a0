/*
 * Adapts the fragment's bindSelectableColorItem to the (item, binding) function shape, passing
 * binding first, so every bind runs against the fragment given at construction.
 */
package live.bunch.app.fragments.space.home_customization

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSelectableItemBinding
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

class SubcategoryColorItemBinder(private val fragment: HomeCustomizationFragment) : (HomeCustomizationViewModel.SelectableColorItemViewModel, AdapterItemSpaceEditorSelectableItemBinding) -> Unit {
    override fun invoke(item: HomeCustomizationViewModel.SelectableColorItemViewModel, binding: AdapterItemSpaceEditorSelectableItemBinding) = this.fragment.bindSelectableColorItem(binding, item)
}
