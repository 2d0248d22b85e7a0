package live.bunch.app.fragments.space.home_customization

import androidx.viewpager2.widget.ViewPager2

import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

// Reports the selected page to the category as its active subcategory

internal class CategoryPageCallback(
    private val category: HomeCustomizationViewModel.CategoryViewModel
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Position is the pager index, so the pager's pages must stay in the same order as the
     * category's subcategories.
     */
    override fun onPageSelected(position: Int) {
        category.onActiveSubcategoryChanged(position)
    }
}
