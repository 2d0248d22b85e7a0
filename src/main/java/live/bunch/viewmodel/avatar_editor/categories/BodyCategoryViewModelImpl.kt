/*
 * Body editor category that is not a shop category and offers only the BODY subcategory.
 */
package live.bunch.viewmodel.avatar_editor.categories

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.SubCategoryType
import org.koin.core.scope.Scope

internal class BodyCategoryViewModelImpl(
    scope: Scope,
) : AbstractCategoryViewModelImpl(
    CategoryType.BODY,
    scope = scope,
    isShopCategory = false
) {

    override val subcategoryTypes: List<SubCategoryType> = listOf(
        SubCategoryType.BODY
    )

    init {
        // Runs in this subclass after subcategoryTypes is assigned, because during the base
        // constructor that overridden property would still be null.
        determineInitialIndex()
    }

}
