/*
 * Wraps the home-customization view model and each of its nested view models in decorators that
 * log user actions to a UserActionTracker and then forward every call and property to the wrapped
 * object. Each wrapper builds a dot-separated path from its parent's path plus its own segment. It
 * passes that path to wrapAnyViewModel as the parent path for child view models, so names lengthen
 * down the tree. ScreenMetadata is rebuilt from the instance id and the path's first and last
 * segments, and handed to the inner object during construction when it is ScreenMetadataAware.
 * Flow properties are re-exposed through identity maps, and every override is lazy, so each is
 * built once per wrapper.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.CategoriesState
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.CategoryViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.ColorItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.ItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SelectableColorItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SelectableItemViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SubCategoryViewModel
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.SwatchSetViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapAnyViewModel

class HomeCustomizationViewModelWithMetrics(private val original: HomeCustomizationViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : HomeCustomizationViewModel, ScreenMetadataProvider {
  /**
   * An empty parent path yields just "HomeCustomization", while a parent of "Space" yields
   * "Space.HomeCustomization", which avoids a leading dot.
   */
  internal val path = if (parentPath.isEmpty()) "HomeCustomization" else "$parentPath.HomeCustomization"
  init {
    // offer ScreenMetadata to the inner view model
    (original as? ScreenMetadataAware)?.let {
      // This reads the metadata getter, which needs path, so path must stay declared above this
      // init block, because Kotlin runs property initializers and init blocks in source order.
      it.metadata = this.metadata
    }
  }

  /**
   * A new ScreenMetadata is made on every read; for path "Space.HomeCustomization" the screen part
   * is "HomeCustomization" and the first part is "Space", and for a path without dots both parts
   * are the same string.
   */
  override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * The identity map passes values through unchanged; lazy makes later reads return the same flow
   * object.
   */
  override val categoriesState: Flow<CategoriesState> by lazy { original.categoriesState.map { it } }

  /**
   * The list is mapped again on each emission, so every emission produces new child wrappers; each
   * child receives this wrapper's path as its parent path.
   */
  override val categories: Flow<List<CategoryViewModel>> by lazy { original.categories.map { list -> list.map { wrapAnyViewModel(it, userActionTracker, instanceId, path) } } }

  override val activeCategoryIndex: Flow<Int> by lazy { original.activeCategoryIndex.map { it } }

  override val isUndoEnabled: Flow<Boolean> by lazy { original.isUndoEnabled.map { it } }

  override val isShuffleEnabled: Flow<Boolean> by lazy { original.isShuffleEnabled.map { it } }

  override fun onActiveCategoryChanged(categoryIndex: Int) {
    // The action is logged before delegating, so it is recorded even if the inner call throws; the
    // chosen index is not part of what is logged.
    userActionTracker.userPerformedAction(metadata, "$path.ActiveCategory", UserActionVerb.CHANGED)
    original.onActiveCategoryChanged(categoryIndex)
  }

  override fun onReadyForUnity() {
    // This call is forwarded without logging any action.
    original.onReadyForUnity()
  }

  override fun onResetTapped() {
    // With an empty parent path this logs "HomeCustomization.Reset" with the TAPPED verb; Done,
    // Undo and Shuffle below follow the same pattern with their own suffix.
    userActionTracker.userPerformedAction(metadata, "$path.Reset", UserActionVerb.TAPPED)
    original.onResetTapped()
  }

  override fun onDoneTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Done", UserActionVerb.TAPPED)
    original.onDoneTapped()
  }

  override fun onUndoTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Undo", UserActionVerb.TAPPED)
    original.onUndoTapped()
  }

  override fun onShuffleTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.Shuffle", UserActionVerb.TAPPED)
    original.onShuffleTapped()
  }

  class CategoryViewModelWithMetrics(private val original: CategoryViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : CategoryViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "Category" else "$parentPath.Category"
    init {
      // offer ScreenMetadata to the inner view model
      (original as? ScreenMetadataAware)?.let {
        it.metadata = this.metadata
      }
    }

    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Read from the wrapped object on first access and cached afterwards.
     */
    override val type: EditorCategoryType by lazy { original.type }

    /**
     * Unlike the flow-based lists, this is a plain list, so the subcategory wrappers are created
     * once on first access and reused.
     */
    override val subcategories: List<SubCategoryViewModel> by lazy { original.subcategories.map { wrapAnyViewModel(it, userActionTracker, instanceId, path) } }

    override val activeSubcategoryIndex: Flow<Int> by lazy { original.activeSubcategoryIndex.map { it } }

    override fun onActiveSubcategoryChanged(subcategoryIndex: Int) {
      // Under the root wrapper with an empty parent, the logged name is
      // "HomeCustomization.Category.ActiveSubcategory".
      userActionTracker.userPerformedAction(metadata, "$path.ActiveSubcategory", UserActionVerb.CHANGED)
      original.onActiveSubcategoryChanged(subcategoryIndex)
    }
  }

  class ColorItemViewModelWithMetrics(private val original: ColorItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : ColorItemViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "ColorItem" else "$parentPath.ColorItem"
    init {
      // offer ScreenMetadata to the inner view model
      (original as? ScreenMetadataAware)?.let {
        it.metadata = this.metadata
      }
    }

    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }

    /**
     * The color is read from the wrapped object once and then cached for the life of this wrapper.
     */
    override val color: ColorRgba by lazy { original.color }

    override fun onItemTapped() {
      // Color taps are logged under the ColorItem segment, for example
      // "…SwatchSet.ColorItem.Item", which tells them apart from SelectableItem taps that share
      // the "Item" suffix.
      userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }
  }

  /**
   * Only the diffable key is forwarded here; no user action is logged for this item type.
   */
  class ItemViewModelWithMetrics(private val original: ItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : ItemViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "Item" else "$parentPath.Item"
    init {
      // offer ScreenMetadata to the inner view model
      (original as? ScreenMetadataAware)?.let {
        it.metadata = this.metadata
      }
    }

    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The key is cached on first access, so list diffing sees the key the wrapped item had at that
     * moment.
     */
    override val diffableKey: DiffableKey by lazy { original.diffableKey }
  }

  class SelectableColorItemViewModelWithMetrics(private val original: SelectableColorItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : SelectableColorItemViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "SelectableColorItem" else "$parentPath.SelectableColorItem"
    init {
      // offer ScreenMetadata to the inner view model
      (original as? ScreenMetadataAware)?.let {
        it.metadata = this.metadata
      }
    }

    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The color may be null; null values pass through the identity map unchanged.
     */
    override val colorRgba: Flow<ColorRgba?> by lazy { original.colorRgba.map { it } }

    override val assetClass: Flow<SpaceCustomizationEditorItemAssetClass> by lazy { original.assetClass.map { it } }

    override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }

    override val diffableKey: DiffableKey by lazy { original.diffableKey }

    override fun onItemTapped() {
      // The tap is logged as "…SelectableColorItem.Item" before the wrapped item handles it.
      userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }
  }

  class SelectableItemViewModelWithMetrics(private val original: SelectableItemViewModel, private val userActionTracker: UserActionTracker, private val instanceId: Int, parentPath: String) : SelectableItemViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "SelectableItem" else "$parentPath.SelectableItem"
    init {
      // offer ScreenMetadata to the inner view model
      (original as? ScreenMetadataAware)?.let {
        it.metadata = this.metadata
      }
    }

    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val iconUrl: Flow<URL?> by lazy { original.iconUrl.map { it } }

    override val assetClass: Flow<SpaceCustomizationEditorItemAssetClass> by lazy { original.assetClass.map { it } }

    override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }

    override val diffableKey: DiffableKey by lazy { original.diffableKey }

    override fun onItemTapped() {
      // The tap is logged as "…SelectableItem.Item" before the wrapped item handles it.
      userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }
  }

  class SubCategoryViewModelWithMetrics(private val original: SubCategoryViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : SubCategoryViewModel, ScreenMetadataProvider {
    /**
     * Nested under a category, this becomes for example "HomeCustomization.Category.SubCategory",
     * and that path is then handed to items and color sets as their parent.
     */
    internal val path = if (parentPath.isEmpty()) "SubCategory" else "$parentPath.SubCategory"
    init {
      // offer ScreenMetadata to the inner view model
      (original as? ScreenMetadataAware)?.let {
        it.metadata = this.metadata
      }
    }

    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    override val type: SpaceEditorCategoryType by lazy { original.type }

    override val isZeroStateVisible: Flow<Boolean> by lazy { original.isZeroStateVisible.map { it } }

    /**
     * Item wrappers are rebuilt on every emission of the inner list, with this subcategory's path
     * as their parent.
     */
    override val items: Flow<List<ItemViewModel>> by lazy { original.items.map { list -> list.map { wrapAnyViewModel(it, userActionTracker, instanceId, path) } } }

    override val isColorSetsVisible: Flow<Boolean> by lazy { original.isColorSetsVisible.map { it } }

    /**
     * Swatch sets are wrapped per emission the same way, so their colors end up under
     * "…SubCategory.SwatchSet".
     */
    override val colorSets: Flow<List<SwatchSetViewModel>> by lazy { original.colorSets.map { list -> list.map { wrapAnyViewModel(it, userActionTracker, instanceId, path) } } }

    /**
     * A null selection index is forwarded as is.
     */
    override val selectedItemIndex: Flow<Int?> by lazy { original.selectedItemIndex.map { it } }
  }

  class SwatchSetViewModelWithMetrics(private val original: SwatchSetViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : SwatchSetViewModel, ScreenMetadataProvider {
    internal val path = if (parentPath.isEmpty()) "SwatchSet" else "$parentPath.SwatchSet"
    init {
      // offer ScreenMetadata to the inner view model
      (original as? ScreenMetadataAware)?.let {
        it.metadata = this.metadata
      }
    }

    override val metadata get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * Each color in the emitted list is wrapped with the swatch set's path, so its taps log as
     * "…SwatchSet.ColorItem.Item".
     */
    override val colors: Flow<List<ColorItemViewModel>> by lazy { original.colors.map { list -> list.map { wrapAnyViewModel(it, userActionTracker, instanceId, path) } } }

    /**
     * The selected index may be null and is passed through unchanged.
     */
    override val selectedItemIndex: Flow<Int?> by lazy { original.selectedItemIndex.map { it } }
  }
}
