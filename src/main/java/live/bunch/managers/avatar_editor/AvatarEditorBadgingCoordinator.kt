package live.bunch.managers.avatar_editor

import kotlinx.coroutines.flow.Flow

import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorComponentId
import live.bunch.model.avatar.SubCategoryType
import live.bunch.model.shop.ShopItemProduct

/**
 * Tracks which editor category, sub-category, shop item or component should be highlighted,
 * exposed as flows.
 */
interface AvatarEditorBadgingCoordinator {
    val preselectedCategoryType: Flow<CategoryType?>
    val preselectedSubCategoryType: Flow<SubCategoryType?>
    val preselectedShopItem: Flow<ShopItemProduct.EditorComponentProduct?>

    /**
     * Returns a flow that emits true if a component with the given [componentId] is focused,
     * false otherwise.
     */
    fun isEditorComponentFocused(componentId: EditorComponentId): Flow<Boolean>

    fun preselect(componentType: ComponentType)

    /**
     * Takes a nullable item, matching the nullable preselectedShopItem flow.
     */
    fun preselectInShop(shopItem: ShopItemProduct.EditorComponentProduct)

    fun focusComponent(component: EditorComponent)

    /**
     * Clears the current preselection.
     */
    fun clearPreselection()

    /**
     * Removes any focus from the currently focused component.
     */
    fun removeFocus()
}
