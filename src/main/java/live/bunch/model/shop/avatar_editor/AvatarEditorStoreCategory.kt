/*
 * Groups the store items offered for one avatar component type.
 */
package live.bunch.model.shop.avatar_editor

import live.bunch.model.avatar.ComponentType
import live.bunch.model.shop.StoreCategoryItem

data class AvatarEditorStoreCategory(
    val type: ComponentType,
    val components: List<StoreCategoryItem>
)
