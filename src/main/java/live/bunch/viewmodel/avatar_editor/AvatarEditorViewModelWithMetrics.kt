/*
 * Wraps each avatar editor view model in a decorator that records user actions through
 * UserActionTracker and passes everything else through to the wrapped object. Each callback first
 * calls userPerformedAction with the wrapper's ScreenMetadata, a dotted event name and a verb, and
 * only then forwards the call. State flows are re-exposed through map { it }, so values pass
 * through unchanged. Child view models, whether in lists, flows or a nullable card, are handed to
 * wrapAnyViewModel with this wrapper's path as their parent path, so every level adds one
 * dot-separated segment. At construction, each wrapper also pushes its metadata onto the wrapped
 * object when that object is ScreenMetadataAware.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.BottomCardViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.CategoriesState
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.CategoryViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.ColorItemViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.ColorPickerItemViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.ItemViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.PremiumItemBottomCardViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.SelectableItemViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.SliderItemViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.SubCategoryViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.SwatchSetViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.avatar.ColorType
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.avatar.SliderType
import live.bunch.model.avatar.SubCategoryType
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.viewmodel.wrapAnyViewModel
import live.bunch.viewmodel.lists.DiffableKey

/**
 * Top-level decorator for the editor screen; every AvatarEditorViewModel member is served from
 * original, and the tap, change, view and exit callbacks are logged first.
 */
class AvatarEditorViewModelWithMetrics(
    private val original: AvatarEditorViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int,
    parentPath: String,
) : AvatarEditorViewModel, ScreenMetadataProvider {
    /**
     * The path is the dotted chain of segments that all event names and the metadata derive from;
     * for example, parentPath "" gives "AvatarEditor" and parentPath "Home" gives
     * "Home.AvatarEditor".
     */
    internal val path = if(parentPath.isEmpty()) {
        "AvatarEditor"
    } else {
        "${parentPath}.AvatarEditor"
    }

    /**
     * This block must stay below the path declaration, because Kotlin runs initializers in source
     * order and metadata reads path; above it, path would still be null here.
     */
    init {
        // Lets the wrapped view model report under this wrapper's metadata
        (original as? ScreenMetadataAware)?.metadata = metadata
    }

    /**
     * Recomputed on every read by splitting path twice; for "Home.AvatarEditor" the second
     * argument is "AvatarEditor" and the third is "Home", and for a path with no dot both are the
     * same single segment.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The lazy delegate builds the mapped Flow once, on first read, and returns that same instance
     * afterwards; map { it } emits each upstream value unchanged, so collectors see exactly what
     * original emits.
     */
    override val categoriesState: Flow<CategoriesState>  by lazy { original.categoriesState.map { it } }

    /**
     * wrapAnyViewModel runs again for every element of every list that original emits, so wrapping
     * follows list updates rather than happening once.
     */
    override val categories: Flow<List<CategoryViewModel>> by lazy {
        original.categories.map { list -> list.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) } }
    }

    override val activeCategoryIndex: Flow<Int> by lazy { original.activeCategoryIndex.map { it } }

    override val isPreviewLabelVisible: Flow<Boolean> by lazy { original.isPreviewLabelVisible.map { it } }

    override val isUndoEnabled: Flow<Boolean> by lazy { original.isUndoEnabled.map { it } }

    override val isShuffleEnabled: Flow<Boolean> by lazy { original.isShuffleEnabled.map { it } }

    override val isDoneButtonLoading: Flow<Boolean> by lazy { original.isDoneButtonLoading.map { it } }

    override val isUndoButtonVisible: Flow<Boolean> by lazy { original.isUndoButtonVisible.map { it } }

    override val isDoneButtonVisible: Flow<Boolean> by lazy { original.isDoneButtonVisible.map { it } }

    override val isShuffleButtonVisible: Flow<Boolean> by lazy { original.isShuffleButtonVisible.map { it } }

    /**
     * The safe call keeps a null card as null and only wraps a present one, so the flow type stays
     * nullable.
     */
    override val bottomCard: Flow<BottomCardViewModel?> by lazy {
        original.bottomCard.map { it?.wrapAnyViewModel(userActionTracker, instanceId, path) }
    }

    override val tokenBalance: Flow<Int?> by lazy { original.tokenBalance.map { it } }

    override val isTokenBalanceVisible: Flow<Boolean> by lazy { original.isTokenBalanceVisible.map { it } }

    /**
     * Only the fact of a change is logged as "<path>.ActiveCategory"; the index itself is passed
     * to original but not to the tracker.
     */
    override fun onActiveCategoryChanged(categoryIndex: Int) {
userActionTracker.userPerformedAction(metadata, path + ".ActiveCategory", UserActionVerb.CHANGED)
        original.onActiveCategoryChanged(categoryIndex)
    }

    /**
     * Viewing and exiting share the event name "<path>.Screen" and differ only in the verb, VIEWED
     * or EXITED.
     */
    override fun onScreenViewed() {
userActionTracker.userPerformedAction(metadata, path + ".Screen", UserActionVerb.VIEWED)
        original.onScreenViewed()
    }

    override fun onScreenExited() {
userActionTracker.userPerformedAction(metadata, path + ".Screen", UserActionVerb.EXITED)
        original.onScreenExited()
    }

    /**
     * Forwarded with no tracking call, unlike the other callbacks in this class.
     */
    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }

    /**
     * As in the handlers below, tracking comes before forwarding, so the action is recorded even
     * if original's handler throws.
     */
    override fun onUndoTapped() {
userActionTracker.userPerformedAction(metadata, path + ".Undo", UserActionVerb.TAPPED)
        original.onUndoTapped()
    }

    override fun onShuffleTapped() {
userActionTracker.userPerformedAction(metadata, path + ".Shuffle", UserActionVerb.TAPPED)
        original.onShuffleTapped()
    }

    override fun onBackTapped() {
userActionTracker.userPerformedAction(metadata, path + ".Back", UserActionVerb.TAPPED)
        original.onBackTapped()
    }

    override fun onDoneTapped() {
userActionTracker.userPerformedAction(metadata, path + ".Done", UserActionVerb.TAPPED)
        original.onDoneTapped()
    }

    override fun onTokenBalanceTapped() {
userActionTracker.userPerformedAction(metadata, path + ".TokenBalance", UserActionVerb.TAPPED)
        original.onTokenBalanceTapped()
    }

    /**
     * Decorator for the bottom card; apart from metadata it only forwards diffableKey and logs
     * dismiss gestures.
     */
    class BottomCardViewModelWithMetrics(
        private val original: BottomCardViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : BottomCardViewModel, ScreenMetadataProvider {
        private val path = if(parentPath.isEmpty()) {
            "BottomCard"
        } else {
            "${parentPath}.BottomCard"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Read once from original and cached, so list diffing sees the same key that the unwrapped
         * object reports.
         */
        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Logged as "<path>.Dismiss" with GESTURED, the verb used for gestures rather than taps.
         */
        override fun onDismissGestured() {
userActionTracker.userPerformedAction(metadata, path + ".Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Decorator for one category; its subcategories are a plain list rather than a flow, so they
     * are wrapped a single time on first access.
     */
    class CategoryViewModelWithMetrics(
        private val original: CategoryViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : CategoryViewModel, ScreenMetadataProvider {
        private val path = if(parentPath.isEmpty()) {
            "Category"
        } else {
            "${parentPath}.Category"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val categoryType: CategoryType by lazy { original.categoryType }

        /**
         * Each subcategory gets this category's path as its parent; for example,
         * "AvatarEditor.Category" leads a subcategory to build
         * "AvatarEditor.Category.SubCategory".
         */
        override val subcategories: List<SubCategoryViewModel> by lazy {
original.subcategories.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) }
        }

        override val activeSubcategoryIndex: Flow<Int?> by lazy { original.activeSubcategoryIndex.map { it } }

        /**
         * The subcategory index goes to original only; the tracked event is just
         * "<path>.ActiveSubcategory" with CHANGED.
         */
        override fun onActiveSubcategoryChanged(subcategoryIndex: Int) {
userActionTracker.userPerformedAction(metadata, path + ".ActiveSubcategory", UserActionVerb.CHANGED)
            original.onActiveSubcategoryChanged(subcategoryIndex)
        }
    }

    /**
     * Decorator for a subcategory; it records no actions of its own and only re-exposes type data
     * and wraps its item and color set lists.
     */
    class SubCategoryViewModelWithMetrics(
        private val original: SubCategoryViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SubCategoryViewModel, ScreenMetadataProvider {
        /**
         * With parentPath "AvatarEditor.Category" this gives "AvatarEditor.Category.SubCategory",
         * whose metadata then carries "SubCategory" and "AvatarEditor".
         */
        internal val path = if(parentPath.isEmpty()) {
            "SubCategory"
        } else {
            "${parentPath}.SubCategory"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val componentType: ComponentType by lazy { original.componentType }

        override val subCategoryType: SubCategoryType by lazy { original.subCategoryType }

        /**
         * Items and colorSets both nest under this subcategory's path, so their segments follow
         * "SubCategory".
         */
        override val items: Flow<List<ItemViewModel>> by lazy {
            // Each list is wrapped element by element.
            original.items.map { list -> list.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) } }
        }

        /**
         * An empty emitted list maps to an empty list, and wrapAnyViewModel is not called.
         */
        override val colorSets: Flow<List<SwatchSetViewModel>> by lazy {
            original.colorSets.map { list -> list.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) } }
        }

        /**
         * A null index passes through as null.
         */
        override val selectedItemIndex: Flow<Int?> by lazy {
            original.selectedItemIndex.map { it }
        }
    }

    /**
     * Decorator for a set of swatches; it only wraps its colors and passes through the selected
     * index, with no tracked actions.
     */
    class SwatchSetViewModelWithMetrics(
        private val original: SwatchSetViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : SwatchSetViewModel, ScreenMetadataProvider {
        internal val path = if(parentPath.isEmpty()) {
            "SwatchSet"
        } else {
            "${parentPath}.SwatchSet"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * Each color in each emission is wrapped with this set's path, so its tap events end in
         * "SwatchSet.ColorItem.Color".
         */
        override val colors: Flow<List<ColorItemViewModel>> by lazy {
            original.colors.map { list -> list.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) } }
        }

        override val selectedItemIndex: Flow<Int?> by lazy { original.selectedItemIndex.map { it } }
    }

    /**
     * Decorator for a single color swatch; the only tracked action is the tap.
     */
    class ColorItemViewModelWithMetrics(
        private val original: ColorItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ColorItemViewModel, ScreenMetadataProvider {
        private val path = if(parentPath.isEmpty()) {
            "ColorItem"
        } else {
            "${parentPath}.ColorItem"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }

        /**
         * The color value is not a flow, so it is read once from original and cached.
         */
        override val color: ColorRgba by lazy { original.color }

        /**
         * The event name is "<path>.Color"; it does not say which color was tapped, since only
         * metadata, the name and the verb reach the tracker.
         */
        override fun onColorTapped() {
userActionTracker.userPerformedAction(metadata, path + ".Color", UserActionVerb.TAPPED)
            original.onColorTapped()
        }
    }

    /**
     * Decorator for a generic item that exposes only its diffable key; nothing on it is tracked.
     */
    class ItemViewModelWithMetrics(
        private val original: ItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : ItemViewModel, ScreenMetadataProvider {
        private val path = if(parentPath.isEmpty()) {
            "Item"
        } else {
            "${parentPath}.Item"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    /**
     * Decorator for a color picker entry; it wraps its color list under "ColorPickerItem" and
     * forwards its type, selection and key without tracking anything.
     */
    class ColorPickerItemViewModelWithMetrics(
        private val original: ColorPickerItemViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : ColorPickerItemViewModel, ScreenMetadataProvider {
        internal val path = if(parentPath.isEmpty()) {
            "ColorPickerItem"
        } else {
            "${parentPath}.ColorPickerItem"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        /**
         * A nullable type is cached as read, including null.
         */
        override val colorType: ColorType? by lazy { original.colorType }

        override val colors: Flow<List<ColorItemViewModel>> by lazy {
            original.colors.map { list -> list.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) } }
        }

        override val selectedItemIndex: Flow<Int?> by lazy {
            original.selectedItemIndex.map { it }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }
    }

    /**
     * Decorator for a tappable editor item; all display state such as icon, price and purchase
     * status is forwarded unchanged, and only taps are logged.
     */
    class SelectableItemViewModelWithMetrics(
        private val original: SelectableItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : SelectableItemViewModel, ScreenMetadataProvider {
        private val path = if(parentPath.isEmpty()) {
            "SelectableItem"
        } else {
            "${parentPath}.SelectableItem"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val iconUrl: Flow<URL?> by lazy { original.iconUrl.map { it } }

        override val assetClass: Flow<EditorComponentAssetClass?> by lazy { original.assetClass.map { it } }

        override val isSelected: Flow<Boolean> by lazy { original.isSelected.map { it } }

        override val isFocused: Flow<Boolean> by lazy { original.isFocused.map { it } }

        override val displayPrice: Flow<ShopItemPrice?> by lazy {
            original.displayPrice.map { it }
        }

        override val purchaseStatus: Flow<PurchaseStatus?> by lazy {
            original.purchaseStatus.map { it }
        }

        override val isShopItem: Flow<Boolean> by lazy { original.isShopItem.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * The event name is "<path>.Item", so under this wrapper it ends in "SelectableItem.Item".
         */
        override fun onItemTapped() {
userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
            original.onItemTapped()
        }
    }

    /**
     * Decorator for the card shown for a premium item; it logs purchase, owned and dismiss actions
     * and nests its color sets under "PremiumItemBottomCard".
     */
    class PremiumItemBottomCardViewModelWithMetrics(
        private val original: PremiumItemBottomCardViewModel,
        internal val userActionTracker: UserActionTracker,
        internal val instanceId: Int,
        parentPath: String,
    ) : PremiumItemBottomCardViewModel, ScreenMetadataProvider {
        internal val path = if(parentPath.isEmpty()) {
            "PremiumItemBottomCard"
        } else {
            "${parentPath}.PremiumItemBottomCard"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val title: Flow<String?> by lazy { original.title.map { it } }

        override val price: Flow<ShopItemPrice?> by lazy { original.price.map { it } }

        /**
         * Color sets here get this card's path as parent, so their events are reported under the
         * card rather than under a subcategory.
         */
        override val colorSets: Flow<List<SwatchSetViewModel>> by lazy {
            original.colorSets.map { list -> list.map { it.wrapAnyViewModel(userActionTracker, instanceId, path) } }
        }

        override val isPurchaseButtonVisible: Flow<Boolean> by lazy {
            original.isPurchaseButtonVisible.map { it }
        }

        override val isPurchaseButtonLoading: Flow<Boolean> by lazy {
            original.isPurchaseButtonLoading.map { it }
        }

        override val isOwnedButtonVisible: Flow<Boolean> by lazy {
            original.isOwnedButtonVisible.map { it }
        }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Both buttons are logged with TAPPED, while dismissal below uses GESTURED, the same as in
         * BottomCardViewModelWithMetrics.
         */
        override fun onPurchaseButtonTapped() {
userActionTracker.userPerformedAction(metadata, path + ".PurchaseButton", UserActionVerb.TAPPED)
            original.onPurchaseButtonTapped()
        }

        override fun onOwnedButtonTapped() {
userActionTracker.userPerformedAction(metadata, path + ".OwnedButton", UserActionVerb.TAPPED)
            original.onOwnedButtonTapped()
        }

        override fun onDismissGestured() {
userActionTracker.userPerformedAction(metadata, path + ".Dismiss", UserActionVerb.GESTURED)
            original.onDismissGestured()
        }
    }

    /**
     * Decorator for a slider control; the value flow is forwarded and each value change is logged.
     */
    class SliderItemViewModelWithMetrics(
        private val original: SliderItemViewModel,
        private val userActionTracker: UserActionTracker,
        private val instanceId: Int,
        parentPath: String,
    ) : SliderItemViewModel, ScreenMetadataProvider {
        private val path = if(parentPath.isEmpty()) {
            "SliderItem"
        } else {
            "${parentPath}.SliderItem"
        }

        init {
            (original as? ScreenMetadataAware)?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

        override val sliderType: SliderType? by lazy { original.sliderType }

        override val value: Flow<Double?> by lazy { original.value.map { it } }

        override val diffableKey: DiffableKey by lazy { original.diffableKey }

        /**
         * Each call logs "<path>.Value" with CHANGED whatever isTransient is, so a drag that
         * reports many transient values records one event per call; newValue and isTransient reach
         * only original.
         */
        override fun onValueChanged(newValue: Double, isTransient: Boolean) {
userActionTracker.userPerformedAction(metadata, path + ".Value", UserActionVerb.CHANGED)
            original.onValueChanged(newValue, isTransient)
        }
    }
}
