/*
 * Accessories category offering glasses, hat, earrings and gloves, never built as a shop category.
 */
package live.bunch.viewmodel.avatar_editor.categories

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.SubCategoryType
import org.koin.core.scope.Scope

internal class AccessoriesCategoryViewModelImpl(scope: Scope) :
  AbstractCategoryViewModelImpl(CategoryType.ACCESSORIES, scope, false) {

  override val subcategoryTypes: List<SubCategoryType> = listOf(
    SubCategoryType.GLASSES,
    SubCategoryType.HAT,
    SubCategoryType.EARRINGS,
    SubCategoryType.GLOVES
  )

    /**
     * Runs after subcategoryTypes is assigned, since initializers run in declaration order.
     */
    init {
        determineInitialIndex()
    }
}
