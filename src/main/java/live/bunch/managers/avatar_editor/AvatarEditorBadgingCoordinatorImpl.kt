/*
 * Tracks which avatar editor component is highlighted and exposes that choice as flows for
 * category, subcategory, shop item and per-component focus. One nullable state holds one of three
 * highlight styles. Each mutator overwrites it, so the latest call wins and the earlier style is
 * dropped. Every exposed flow is derived from that state, so collectors see each change.
 */
package live.bunch.managers.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.model.avatar.CategoryType
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorComponentId
import live.bunch.model.avatar.SubCategoryType
import live.bunch.model.shop.ShopItemProduct
import live.bunch.viewmodel.util.componentCategoryAndSubcategoryFromComponentType

class AvatarEditorBadgingCoordinatorImpl : AvatarEditorBadgingCoordinator {
    // Single source of truth for current highlight state.
    private val highlightStyle = MutableStateFlow<HighlightingStyle?>(null)

    /**
     * Focus and Preselect take the first element of the pair derived from the component type.
     * PreselectInShop always maps to SHOP, while the subcategory below still comes from the shop
     * item's component type. flatMapLatest drops the previous inner flow whenever the style
     * changes.
     */
    override val preselectedCategoryType: Flow<CategoryType?>
        get() = highlightStyle.flatMapLatest { style ->
            when (style) {
                    is HighlightingStyle.Focus ->
                        flowOf(style.editorComponent.type).map {
                            componentCategoryAndSubcategoryFromComponentType(it).first
                        }
                    is HighlightingStyle.Preselect ->
                        flowOf(style.componentType).map {
                            componentCategoryAndSubcategoryFromComponentType(it).first
                        }
                    is HighlightingStyle.PreselectInShop -> flowOf(CategoryType.SHOP)
                    null -> flowOf(null)
                }
        }

    /**
     * Reads the second element of the same pair the category uses. A null style yields null.
     */
    override val preselectedSubCategoryType: Flow<SubCategoryType?>
        get() = highlightStyle
            .map { style ->
                when (style) {
                    is HighlightingStyle.Focus -> style.editorComponent.type
                    is HighlightingStyle.Preselect -> style.componentType
                    is HighlightingStyle.PreselectInShop ->
                        (style.shopItem as ShopItemProduct.EditorComponentProduct)
                            .editorComponent
                            .type
                    null -> null
                }
            }
            .map { type: ComponentType? ->
                type?.let { componentCategoryAndSubcategoryFromComponentType(it).second }
            }

    /**
     * Emits the item only while the style is PreselectInShop, and null for any other style.
     */
    override val preselectedShopItem: Flow<ShopItemProduct.EditorComponentProduct?>
        get() = highlightStyle.map { style ->
            (style as? HighlightingStyle.PreselectInShop)
                ?.let { it.shopItem as? ShopItemProduct.EditorComponentProduct }
        }

    /**
     * Compares ids only, so Preselect and PreselectInShop styles report false.
     */
    override fun isEditorComponentFocused(componentId: EditorComponentId): Flow<Boolean> =
        highlightStyle.map { style ->
            when (style) {
                is HighlightingStyle.Focus -> style.editorComponent.id == componentId
                else -> false
            }
        }

    override fun focusComponent(component: EditorComponent) {
        highlightStyle.value = HighlightingStyle.Focus(component)
    }

    override fun removeFocus() {
        // Clears any style, not only Focus, so an active preselection is dropped too.
        highlightStyle.value = null
    }

    override fun preselect(componentType: ComponentType) {
        highlightStyle.value = HighlightingStyle.Preselect(componentType)
    }

    override fun preselectInShop(shopItem: ShopItemProduct.EditorComponentProduct) {
        highlightStyle.value = HighlightingStyle.PreselectInShop(shopItem)
    }

    override fun clearPreselection() {
        // This is the same reset as removeFocus, so it also ends an active Focus.
        highlightStyle.value = null
    }
}
