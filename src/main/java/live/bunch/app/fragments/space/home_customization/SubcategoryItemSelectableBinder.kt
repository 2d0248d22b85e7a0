/*
 * Adapts the fragment's bindSelectableItem to the (item, binding) function shape, passing binding
 * first; each call goes to the fragment instance given at construction.
 */
package live.bunch.app.fragments.space.home_customization

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSelectableItemBinding
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

class SubcategoryItemSelectableBinder(private val fragment: HomeCustomizationFragment) : (HomeCustomizationViewModel.SelectableItemViewModel, AdapterItemSpaceEditorSelectableItemBinding) -> Unit {
    override fun invoke(item: HomeCustomizationViewModel.SelectableItemViewModel, binding: AdapterItemSpaceEditorSelectableItemBinding) = this.fragment.bindSelectableItem(binding, item)
}
