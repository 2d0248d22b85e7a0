/*
 * Identifies an in-app purchasable as exactly one of three variants, each wrapping a single id. As
 * a @Serializable sealed class, kotlinx.serialization encodes each variant with a discriminator
 * naming its subclass.
 */
package live.bunch.model.shop

import kotlinx.serialization.Serializable
import live.bunch.model.avatar.EditorComponentId
import live.bunch.model.space.SpaceCustomizationId
import live.bunch.model.space.SpaceThemeId

@Serializable
sealed class InternalPurchasable {

    @Serializable
    data class EditorComponent(val editorComponentId: EditorComponentId) : InternalPurchasable()

    @Serializable
    data class SpaceCustomization(val spaceCustomizationId: SpaceCustomizationId) : InternalPurchasable()

    @Serializable
    data class SpaceTheme(val spaceThemeId: SpaceThemeId) : InternalPurchasable()
}
