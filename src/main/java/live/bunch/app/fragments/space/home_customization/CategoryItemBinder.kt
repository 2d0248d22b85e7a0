/*
 * Builds the icon tab strip above the subcategory pager and keeps the two in step. Invoking the
 * binder registers one tab view type on the adapter. Each tab shows an icon chosen by subcategory
 * type, marks itself selected while the pager's selected page equals its position, and moves the
 * pager to that position on tap. The tab list is also kept scrolled so the selected page's tab
 * stays visible.
 */
package live.bunch.app.fragments.space.home_customization

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.bindings.bindSelected
import live.bunch.app.bindings.bindVisibleItem
import live.bunch.app.bindings.selectedPage
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.unicorn.databinding.AdapterItemSpaceEditorCategoryBinding
import live.bunch.unicorn.databinding.ViewEditorSubcategoryTabBinding

internal class CategoryItemBinder(
    private val binding: AdapterItemSpaceEditorCategoryBinding,
    private val fragment: HomeCustomizationFragment,
) : (StandardRecyclerViewAdapter) -> Unit {

    /**
     * Every item matches typeIf, so all tabs share this one layout and binder.
     */
    override fun invoke(recyclerView: StandardRecyclerViewAdapter) {

        // ------ Tabs

        recyclerView.addViewType(
            typeIf = { true },
            factory = { parent: ViewGroup, inflater: LayoutInflater ->
                ViewEditorSubcategoryTabBinding.inflate(inflater, parent, false)
            },
            binder = { (pos, subCategory), viewBinding ->

                with(viewBinding.root) {
                    // Any type other than SKYBOX and FX falls back to the time-of-day icon.
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            when (subCategory.type) {
                                SpaceEditorCategoryType.SKYBOX -> R.drawable.ic_customization_category_skybox_color
                                SpaceEditorCategoryType.FX -> R.drawable.ic_customization_category_weather_effects

                                else -> R.drawable.ic_customization_category_time_of_day
                            }
                        )
                    )
                }


                viewBinding.root.bindSelected(binding.subcategoryViewPager.selectedPage()
                    .map { selPage -> selPage == pos })
                viewBinding.root.setOnClickListener {
                    // A tap only moves the pager. The tab's selected look comes from the
                    // selectedPage flow bound above, not from the click itself.
                    binding.subcategoryViewPager.currentItem = pos
                }
            }
        )


        // Both the tab highlight and this scrolling follow the same selected-page flow, so they
        // stay consistent with each other.
        binding.subcategoryTabsRecyclerView
            .bindVisibleItem(binding.subcategoryViewPager.selectedPage())
    }

}
