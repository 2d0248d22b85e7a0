/*
 * A binder lambda that hands each slider item and its row binding to the fragment's
 * bindSliderItem, with the arguments swapped to that method's order.
 */
package live.bunch.app.fragments.avatar

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSliderItemBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal class SubcategorySliderItemBinder(
        private val fragment: AvatarEditorFragment
) : (AvatarEditorViewModel.SliderItemViewModel, AdapterItemAvatarEditorSliderItemBinding) -> Unit {

    override fun invoke(item: AvatarEditorViewModel.SliderItemViewModel,
                        binding: AdapterItemAvatarEditorSliderItemBinding) =
            fragment.bindSliderItem(binding, item)
}
