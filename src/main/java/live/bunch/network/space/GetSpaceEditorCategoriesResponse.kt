/*
 * Response wrapping the customization editor categories of a space.
 */
package live.bunch.network.space

import live.bunch.model.space.SpaceCustomizationEditorCategories

data class GetSpaceEditorCategoriesResponse(
    val categories: SpaceCustomizationEditorCategories,
)
