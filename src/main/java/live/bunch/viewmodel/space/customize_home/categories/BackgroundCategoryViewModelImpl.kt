/*
 * Background category, with illumination, skybox and FX subcategories in that order, so the
 * default active index 0 means illumination.
 */
package live.bunch.viewmodel.space.customize_home.categories

import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext

internal class BackgroundCategoryViewModelImpl(customizationContext: SpaceCustomizationContext) :
    AbstractSpaceCustomizationCategoryViewModelImpl(
        EditorCategoryType.BACKGROUND,
        customizationContext
    ) {

    override fun getSubcategoryTypes() = listOf(
        SpaceEditorCategoryType.ILLUMINATION, SpaceEditorCategoryType.SKYBOX,
        SpaceEditorCategoryType.FX
    )
}
