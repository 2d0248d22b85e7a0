package live.bunch.app.fragments.space.home_customization

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorCategoryBinding
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

internal class CategoryItemBinder(
    private val fragment: HomeCustomizationFragment,
) : (
    HomeCustomizationViewModel.CategoryViewModel,
    AdapterItemSpaceEditorCategoryBinding,
) -> Unit {
    override fun invoke(
        category: HomeCustomizationViewModel.CategoryViewModel,
        binding: AdapterItemSpaceEditorCategoryBinding,
    ) {
        // All binding logic stays in the fragment; this object only swaps the argument order to
        // binding first.
        fragment.bindCategoryItem(binding, category)
    }
}
