/*
 * Closet editor category that is not a shop category and groups seven wearable subcategories. Its
 * init block sets the starting index once that list exists.
 */
package live.bunch.viewmodel.avatar_editor.categories

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.SubCategoryType
import org.koin.core.scope.Scope

internal class ClosetCategoryViewModelImpl(
    scope: Scope,
) : AbstractCategoryViewModelImpl(
    CategoryType.CLOSET,
    scope = scope,
    isShopCategory = false
) {

    override val subcategoryTypes: List<SubCategoryType> = listOf(
        SubCategoryType.HAT,
        SubCategoryType.CLOTHING_TOP,
        SubCategoryType.CLOTHING_BOTTOM,
        SubCategoryType.SHOES,
        SubCategoryType.GLASSES,
        SubCategoryType.EARRINGS,
        SubCategoryType.GLOVES
    )

    init {
        // Stays in this init so that subcategoryTypes is already set when the call runs.
        determineInitialIndex()
    }

}
