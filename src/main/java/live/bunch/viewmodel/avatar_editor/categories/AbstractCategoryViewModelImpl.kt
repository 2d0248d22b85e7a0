/*
 * Base view model for an avatar editor category: it builds one subcategory view model per type
 * that the subclass lists, and tracks which one is active in a state flow. Shop categories get
 * shop subcategory view models; other categories get the plain kind. Switching subcategory
 * dismisses the bottom card and notifies the newly active subcategory. The active index is also
 * mapped to the active component type. Subclasses call determineInitialIndex so that a preselected
 * subcategory from the badging coordinator can set the starting index.
 */
package live.bunch.viewmodel.avatar_editor.categories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.SubCategoryType
import live.bunch.viewmodel.avatar_editor.AvatarEditorBottomCardController
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.subcategories.ShopAvatarSubCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.subcategories.SubCategoryViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

@Suppress("UNUSED")
abstract class AbstractCategoryViewModelImpl(
  override val categoryType: CategoryType,
  override val scope: Scope,
  private val isShopCategory: Boolean
) : AvatarEditorViewModel.CategoryViewModel, KoinScopeComponent {

  /**
   * Koin resolves these lazily from the injected scope on first use.
   */
  private val badgingCoordinator by inject<AvatarEditorBadgingCoordinator>()
  private val coroutineScope by inject<CoroutineScope>()
  private val bottomCardController by inject<AvatarEditorBottomCardController>()

  protected abstract val subcategoryTypes: List<SubCategoryType>

  /**
   * Lazy because subcategoryTypes is abstract and is not yet set while this base constructor runs.
   */
  override val subcategories: List<AvatarEditorViewModel.SubCategoryViewModel> by lazy {
    if (isShopCategory) {
      subcategoryTypes.map { type ->
        ShopAvatarSubCategoryViewModelImpl(scope, type)
      }
    } else {
      subcategoryTypes.map { type ->
        SubCategoryViewModelImpl(scope, type)
      }
    }
  }

  /**
   * Starts at the first subcategory until a preselection or user change moves it.
   */
  override val activeSubcategoryIndex = MutableStateFlow(0)

  internal fun onBecameActive() {
    // Bounds check: if the index is beyond the list, no subcategory is notified.
    if (activeSubcategoryIndex.value < subcategories.size) {
      (subcategories[activeSubcategoryIndex.value] as? SubCategoryViewModelImpl)
        ?.onBecameActive()
    }
  }

  override fun onActiveSubcategoryChanged(subcategoryIndex: Int) {
    // Reselecting the current tab does nothing, so the bottom card stays open.
    if (activeSubcategoryIndex.value == subcategoryIndex) {
      return
    }

    // Callers must pass an index within subcategories, since it is used directly on the next
    // lookups.
    activeSubcategoryIndex.value = subcategoryIndex

    bottomCardController.dismissBottomCard()

    (subcategories[subcategoryIndex] as? SubCategoryViewModelImpl)
      ?.onBecameActive()
  }

  /**
   * Reads subcategories only when collected, so it sees the built list.
   */
  internal val activeComponentType: Flow<ComponentType> = activeSubcategoryIndex.map { index ->
    subcategories[index].componentType
  }

  // Selects the subcategory preselected by the badging coordinator, if it belongs to this category.
  fun determineInitialIndex() {
    coroutineScope.launch {
      // Only the first emitted value counts, and a null one selects nothing. For example,
      // preselected HAT in accessories gives index 1.
      badgingCoordinator.preselectedSubCategoryType.take(1)
        .filterNotNull()
        .collect { subCategoryType ->
          val initialIndex = subcategoryTypes.indexOfFirst { type ->
            type == subCategoryType
          }
          if (initialIndex != -1) {
            activeSubcategoryIndex.value = initialIndex
          }
        }
    }
  }
}
