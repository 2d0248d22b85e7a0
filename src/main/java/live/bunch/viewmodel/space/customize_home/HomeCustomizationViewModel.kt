/*
 * Contract between the home-customization screen and its state. Outputs are Flows and inputs are
 * plain callbacks. The nested interfaces form a tree: categories hold subcategories, subcategories
 * expose item lists and swatch sets, and swatch sets hold colour items. Taps reach the model
 * through each leaf's onItemTapped. The enum gives the loading status of the category list.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.model.space.SpaceId
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.navigation.NavigationResult

interface HomeCustomizationViewModel {

    // -- Outputs --

    val categoriesState: Flow<CategoriesState>
    /**
     * Index into the list emitted by categories.
     */
    val activeCategoryIndex: Flow<Int>
    val categories: Flow<List<CategoryViewModel>>
    val isUndoEnabled: Flow<Boolean>
    val isShuffleEnabled: Flow<Boolean>

    // -- Inputs --

    fun onActiveCategoryChanged(categoryIndex: Int)
    fun onDoneTapped()
    fun onUndoTapped()
    fun onShuffleTapped()
    fun onResetTapped()
    fun onReadyForUnity()

    // -- Interfaces --

    interface Navigator {
        suspend fun navigateToHomeCustomization(spaceId: SpaceId): NavigationResult<Unit>
    }

    interface CategoryViewModel {
        val type: EditorCategoryType
        val activeSubcategoryIndex: Flow<Int>
        val subcategories: List<SubCategoryViewModel>

        fun onActiveSubcategoryChanged(subcategoryIndex: Int)
    }

    interface SubCategoryViewModel {
        val type: SpaceEditorCategoryType
        val items: Flow<List<ItemViewModel>>
        val colorSets: Flow<List<SwatchSetViewModel>>
        /**
         * Index into the list emitted by items; null when nothing is selected.
         */
        val selectedItemIndex: Flow<Int?>
        val isColorSetsVisible: Flow<Boolean>
        val isZeroStateVisible: Flow<Boolean>
    }

    /**
     * Has no members of its own. Its only purpose is to let image items and colour items share one
     * Diffable list in SubCategoryViewModel.items.
     */
    interface ItemViewModel : Diffable {
    }

    /**
     * Item shown by icon URL, which may be null.
     */
    interface SelectableItemViewModel : ItemViewModel {
        val isSelected: Flow<Boolean>
        val iconUrl: Flow<URL?>
        val assetClass: Flow<SpaceCustomizationEditorItemAssetClass>

        fun onItemTapped()
    }

    /**
     * Item shown as a swatch of colorRgba, which may be null, instead of an icon.
     */
    interface SelectableColorItemViewModel : ItemViewModel {
        val colorRgba: Flow<ColorRgba?>
        val isSelected: Flow<Boolean>
        val assetClass: Flow<SpaceCustomizationEditorItemAssetClass>

        fun onItemTapped()
    }

    interface SwatchSetViewModel {
        val colors: Flow<List<ColorItemViewModel>>
        /**
         * Index into the list emitted by colors.
         */
        val selectedItemIndex: Flow<Int?>
    }

    interface ColorItemViewModel {
        val color: ColorRgba
        val isSelected: Flow<Boolean>

        fun onItemTapped()
    }

    // -- Enums --

    enum class CategoriesState {
        LOADING,
        ERRORED,
        READY
    }
}
