/*
 * Shop category whose subcategory list is supplied by the caller. It is the only category here
 * built with isShopCategory set to true.
 */
package live.bunch.viewmodel.avatar_editor.categories

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.SubCategoryType
import org.koin.core.scope.Scope

internal class ShopCategoryViewModelImpl(
    scope: Scope,
    override val subcategoryTypes: List<SubCategoryType>
) : AbstractCategoryViewModelImpl(
    CategoryType.SHOP,
    scope = scope,
    isShopCategory = true
) {

    init {
        // Runs after the constructor property subcategoryTypes is assigned.
        determineInitialIndex()
    }

}
