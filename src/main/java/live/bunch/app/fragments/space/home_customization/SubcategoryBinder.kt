/*
 * Passes a subcategory bind call on to the fragment and adds the category and zero-state
 * visibility flow given at construction. This way the adapter only needs to pass the subcategory
 * and its row binding, and all binding work happens in the fragment.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.Flow

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorSubcategoryBinding
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

internal class SubcategoryBinder(
    private val fragment: HomeCustomizationFragment,
    private val category: HomeCustomizationViewModel.CategoryViewModel,
    private val isZeroStateVisible: Flow<Boolean>
) : (
    HomeCustomizationViewModel.SubCategoryViewModel,
    AdapterItemSpaceEditorSubcategoryBinding
) -> Unit {

    override fun invoke(
        subcategory: HomeCustomizationViewModel.SubCategoryViewModel,
        binding: AdapterItemSpaceEditorSubcategoryBinding
    ) {
        fragment.bindSubcategoryItem(binding, category, subcategory, isZeroStateVisible)
    }

}
