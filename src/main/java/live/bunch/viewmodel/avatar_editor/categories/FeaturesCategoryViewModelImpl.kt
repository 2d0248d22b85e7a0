/*
 * Features editor category that is not a shop category, covering hair and face parts through seven
 * subcategories.
 */
package live.bunch.viewmodel.avatar_editor.categories

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.SubCategoryType
import org.koin.core.scope.Scope

internal class FeaturesCategoryViewModelImpl(
    scope: Scope,
) : AbstractCategoryViewModelImpl(
    CategoryType.FEATURES,
    scope = scope,
    isShopCategory = false
) {

    /**
     * The trailing comma after BEARD is valid Kotlin and does not add an entry.
     */
    override val subcategoryTypes: List<SubCategoryType> = listOf(
        SubCategoryType.HAIR,
        SubCategoryType.EYES,
        SubCategoryType.EYEBROWS,
        SubCategoryType.NOSE,
        SubCategoryType.EARS,
        SubCategoryType.MOUTH,
        SubCategoryType.BEARD,
    )

    init {
        // Called in this subclass init so that the list is already set.
        determineInitialIndex()
    }

}
