/*
 * Clothing editor category that is not a shop category, limited to top, bottom and shoes.
 */
package live.bunch.viewmodel.avatar_editor.categories

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.SubCategoryType
import org.koin.core.scope.Scope

internal class ClothingCategoryViewModelImpl(
    scope: Scope,
) : AbstractCategoryViewModelImpl(
    CategoryType.CLOTHING,
    scope = scope,
    isShopCategory = false
) {

    /**
     * These are the same three types as in the closet list, without the hat and accessory entries.
     */
    override val subcategoryTypes: List<SubCategoryType> = listOf(
        SubCategoryType.CLOTHING_TOP,
        SubCategoryType.CLOTHING_BOTTOM,
        SubCategoryType.SHOES
    )

    init {
        // Called only after the list above is initialized.
        determineInitialIndex()
    }

}
