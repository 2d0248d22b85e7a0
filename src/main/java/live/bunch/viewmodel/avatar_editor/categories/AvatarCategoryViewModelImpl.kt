/*
 * Avatar category whose subcategory list depends on a feature flag: only body when free-to-paid is
 * off, otherwise body plus hair and face parts.
 */
package live.bunch.viewmodel.avatar_editor.categories

import live.bunch.core.FeatureFlags
import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.SubCategoryType
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class AvatarCategoryViewModelImpl(scope: Scope) :
  AbstractCategoryViewModelImpl(CategoryType.AVATAR, scope, false) {

  private val featureFlags by inject<FeatureFlags>()
  /**
   * Computed once on first access, so later flag changes do not alter the list.
   */
  override val subcategoryTypes: List<SubCategoryType> by lazy {
    if (!featureFlags.isFreeToPaidEnabled) {
      return@lazy listOf(
        SubCategoryType.BODY
      )
    }
    listOf(
      SubCategoryType.BODY,
      SubCategoryType.HAIR,
      SubCategoryType.EYES,
      SubCategoryType.EYEBROWS,
      SubCategoryType.NOSE,
      SubCategoryType.EARS,
      SubCategoryType.MOUTH,
      SubCategoryType.BEARD
    )
  }

  /**
   * A preselected type that is not listed leaves the index at 0, for example HAIR while the flag
   * is off.
   */
  init {
    determineInitialIndex()
  }
}
