/*
 * Registers the three view types a subcategory list adapter needs for one category: selectable
 * items, sliders and color pickers, each with its own inflater and binder.
 */
package live.bunch.app.fragments.avatar

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.model.avatar.CategoryType
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

private class SubcategoryItemTypes(
    private val category: AvatarEditorViewModel.CategoryViewModel,
    private val fragment: AvatarEditorFragment,
) : (StandardRecyclerViewAdapter) -> Unit {

    /**
     * The category is captured at construction, so the shop or standard choice for selectable
     * items is fixed for the adapter this configures.
     */
    override fun invoke(adapter: StandardRecyclerViewAdapter) {
        // Shop categories render their selectable items with a different layout
        if (category.categoryType == CategoryType.SHOP) adapter.addViewType(
            AvatarEditorViewModel.SelectableItemViewModel::class,
            SubcategoryShopInflater,
            SubcategoryShopBinder(fragment),
            SubcategoryShopUnbinder
        ) else adapter.addViewType(
            AvatarEditorViewModel.SelectableItemViewModel::class,
            SubcategoryInflater,
            SubcategoryBinder(fragment),
            SubcategoryUnbinder
        )
        // Slider and color picker types are registered without an unbinder, unlike both selectable
        // item variants.
        adapter.addViewType(AvatarEditorViewModel.SliderItemViewModel::class, SliderInflater, SliderBinder(fragment))
        adapter.addViewType(AvatarEditorViewModel.ColorPickerItemViewModel::class, ColorPickerInflater, ColorPickerBinder(fragment))
    }

}
