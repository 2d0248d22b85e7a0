package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import live.bunch.managers.deep_links.FinalDestination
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
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.navigation.NavigationResult

interface AvatarEditorViewModel {

    // Component View Models --------------------------------------------------------------------

    /** Represents an item within a SubCategoryViewModel.*/
    interface ItemViewModel : Diffable

    /** ViewModel that represents an item typically displayed with a selectable border */
    interface SelectableItemViewModel : ItemViewModel {
        /**
         * Null when the item has no icon to show.
         */
        val iconUrl: Flow<URL?> // URL to the icon to be displayed inside the item
        val assetClass: Flow<EditorComponentAssetClass?>
        val isFocused: Flow<Boolean> // Indicates whether the item is currently focused
        val isSelected: Flow<Boolean> // Indicates whether the item is currently selected
        val isShopItem: Flow<Boolean> // Indicates whether the item is a shop item
        val purchaseStatus: Flow<PurchaseStatus?>
        /**
         * Paired with isShopItem; a shop item is expected to carry a price here.
         */
        val displayPrice: Flow<ShopItemPrice?> // Nullable when it is not a shop item (isShopItem is false)

        fun onItemTapped()
    }

    /** ViewModel that represents a slider item **/
    interface SliderItemViewModel : ItemViewModel {
        /**
         * Null when the slider has no type assigned.
         */
        val sliderType: SliderType?
        val value: Flow<Double?>

        /**
         * isTransient marks intermediate values while dragging, as opposed to the final value on
         * release.
         */
        fun onValueChanged(newValue: Double, isTransient: Boolean)
    }

    /** ViewModel that represents a color picker item **/
    interface ColorPickerItemViewModel : ItemViewModel {
        /**
         * Null when the picker has no color type assigned.
         */
        val colorType: ColorType?
        val colors: Flow<List<ColorItemViewModel>>
        /**
         * Index into colors; null when no color is selected.
         */
        val selectedItemIndex: Flow<Int?>
    }

    interface ColorItemViewModel {
        val color: ColorRgba
        val isSelected: Flow<Boolean>

        fun onColorTapped()
    }

    /** Represents a swatch set of individual color items. **/
    interface SwatchSetViewModel {
        val colors: Flow<List<ColorItemViewModel>> // Color options
        /**
         * Index into colors; null when none of the options is selected.
         */
        val selectedItemIndex: Flow<Int?> // Indicates the currently selected color
    }

    // Form View Models --------------------------------------------------------------------

    interface SubCategoryViewModel {
        val componentType: ComponentType // Metadata about the customization item type (e.g. shirt, glasses, hair color, etc.)
        /**
         * Narrows componentType to the subcategory shown in the editor.
         */
        val subCategoryType: SubCategoryType // Metadata about the customization item type (e.g. shirt, glasses, hair color, etc.)
        val colorSets: Flow<List<SwatchSetViewModel>> // Color sets shown above the items within the subcategory
        val items: Flow<List<ItemViewModel>> // All of the items to be shown within the subcategory
        /**
         * Index into items; null when nothing is selected.
         */
        val selectedItemIndex: Flow<Int?> // Indicates the currently selected item
    }

    interface CategoryViewModel {
        val categoryType: CategoryType // Metadata about the category (e.g. avatar, accessories, etc.)
        /**
         * Null when no subcategory is active.
         */
        val activeSubcategoryIndex: Flow<Int?> // Current active subcategory index
        val subcategories: List<SubCategoryViewModel> // Each of the subcategories within the category

        /**
         * subcategoryIndex is an index into subcategories.
         */
        fun onActiveSubcategoryChanged(subcategoryIndex: Int)
    }

    // Top Level View Models --------------------------------------------------------------------

    /** ViewModel representing the overall state of the categories */
    enum class CategoriesState {
        /**
         * Categories are still being fetched and categories may be empty.
         */
        LOADING,
        /**
         * Loading failed and categories should not be relied on.
         */
        ERRORED,
        READY
    }

    /** ViewModel representing a card that details and gives access to a premium item */
    interface PremiumItemBottomCardViewModel : BottomCardViewModel {
        val title: Flow<String?>
        val price: Flow<ShopItemPrice?>
        val colorSets: Flow<List<SwatchSetViewModel>>
        /**
         * Shown as an alternative to the owned button for items not yet owned.
         */
        val isPurchaseButtonVisible: Flow<Boolean>
        val isPurchaseButtonLoading: Flow<Boolean>
        /**
         * Shown once the item is owned, in place of the purchase button.
         */
        val isOwnedButtonVisible: Flow<Boolean>

        fun onPurchaseButtonTapped()
        fun onOwnedButtonTapped()
    }

    /** ViewModel representing a scrim style presentation that is shown over the top of avatar editor */
    interface BottomCardViewModel : Diffable {
        /**
         * Called when the user dismisses the card by gesture rather than through a button.
         */
        fun onDismissGestured()
    }

    /**
     * Where the editor was opened from, passed to navigateToAvatarEditor.
     */
    enum class Source {
        ONBOARDING,
        PROFILE,
        SPACE,
        SHOP,
    }

    // Avatar Editor Screen View Model --------------------------------------------------------------------

    // Input (events)
    fun onScreenViewed()
    /**
     * Paired with onScreenViewed for each visit to the screen.
     */
    fun onScreenExited()
    /**
     * categoryIndex is an index into categories.
     */
    fun onActiveCategoryChanged(categoryIndex: Int)
    fun onUndoTapped()
    fun onShuffleTapped()
    fun onBackTapped()
    fun onDoneTapped()
    fun onTokenBalanceTapped()
    /**
     * Signals that the avatar renderer is ready to receive appearance updates.
     */
    fun onReadyForUnity()

    // Output
    val isPreviewLabelVisible: Flow<Boolean> // Indicates whether real-time preview is enabled
    val isTokenBalanceVisible: Flow<Boolean>
    /**
     * Null while the balance is unknown.
     */
    val tokenBalance: Flow<Int?>
    val isDoneButtonVisible: Flow<Boolean> // Indicates whether the done floating action button is visible
    val isDoneButtonLoading: Flow<Boolean> // Indicates whether the done button is in a loading state
    /**
     * Index into categories.
     */
    val activeCategoryIndex: Flow<Int>
    val categories: Flow<List<CategoryViewModel>> // Each of the categories
    val isUndoButtonVisible: Flow<Boolean> // Indicates whether the undo floating action button is visible
    val isUndoEnabled: Flow<Boolean> // Indicates whether the undo button is enabled (clickable)
    val isShuffleButtonVisible: Flow<Boolean> // Indicates whether the shuffle floating action button is visible
    val isShuffleEnabled: Flow<Boolean> // Indicates whether the shuffle button is enabled (clickable)
    val bottomCard: Flow<BottomCardViewModel?> // Current bottom card view model, or null if hidden
    /**
     * Reports whether categories is loading, failed or ready to display.
     */
    val categoriesState: Flow<CategoriesState>



    interface Navigator {
        // finalDestination is where navigation continues after the editor.
        suspend fun navigateToAvatarEditor(
            source: Source,
            finalDestination: FinalDestination? = null,
        ): NavigationResult<Unit>
    }
}
