/*
 * Furniture category with a single furniture subcategory, so the only valid active index is 0.
 */
package live.bunch.viewmodel.space.customize_home.categories

import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext

internal class FurnitureCategoryViewModelImpl(customizationContext: SpaceCustomizationContext) :
    AbstractSpaceCustomizationCategoryViewModelImpl(
        EditorCategoryType.FURNITURE,
        customizationContext
    ) {

    override fun getSubcategoryTypes() = listOf(SpaceEditorCategoryType.FURNITURE)
}
