/*
 * Sealed set of three highlight kinds, each holding its target: a shop item, a component type, or
 * a focused editor component.
 */
package live.bunch.managers.avatar_editor

import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.shop.ShopItemProduct

internal sealed class HighlightingStyle {
    data class PreselectInShop(val shopItem: ShopItemProduct) : HighlightingStyle()

    data class Preselect(val componentType: ComponentType) : HighlightingStyle()

    data class Focus(val editorComponent: EditorComponent) : HighlightingStyle()
}
