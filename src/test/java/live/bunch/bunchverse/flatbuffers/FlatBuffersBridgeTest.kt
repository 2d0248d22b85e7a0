/*
 * Round-trips app model types through FlatBuffers. A model's toFBS writes into a
 * FlatBufferBuilder, and the generated table reader, pointed at the finished buffer, maps back
 * with toModel. Enum values and nullable flags are checked byte by byte, including how values
 * outside the known range are handled on read and on write.
 */
package live.bunch.bunchverse.flatbuffers

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.avatar.avatar_appearance.AppearanceV1
import live.bunch.bunchverse.v1.space.connection_status_changed_event.ConnectionState
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.ColorKey
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.avatar.ComponentColor
import live.bunch.model.avatar.ComponentScalar
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.ScalarKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FlatBuffersBridgeTest {
    /**
     * With parts, a component carries a model id, one color and two scalars, one of them zero, so
     * a zero value must survive too. Without parts it has a null model and empty lists.
     */
    private fun component(type: ComponentType, withParts: Boolean) = AvatarComponent(
        type = type,
        modelId = if (withParts) AssetId("model-${type.name}") else null,
        colors = if (withParts) listOf(ComponentColor(ColorKey("skin"), ColorRgba(0.25f, 0.5f, 0.75f, 1f))) else emptyList(),
        scalars = if (withParts) listOf(ComponentScalar(ScalarKey("height"), 1.5f), ComponentScalar(ScalarKey("width"), 0f)) else emptyList(),
        editorComponentId = null,
    )

    @Test
    fun avatarAppearanceSurvivesTheBridgeWithOptionalPartsLeftOut() {
        // Mixes full components, components without parts (nose, glasses) and absent ones
        // (eyebrows, beard, hat). The equality check proves that each kind comes back exactly as
        // it went in.
        val appearance = AvatarAppearance.AvatarAppearanceV1(
            body = component(ComponentType.BODY, true),
            eyes = component(ComponentType.EYES, true),
            nose = component(ComponentType.NOSE, false),
            mouth = component(ComponentType.MOUTH, true),
            ears = component(ComponentType.EARS, true),
            clothingTop = component(ComponentType.CLOTHING_TOP, true),
            clothingBottom = component(ComponentType.CLOTHING_BOTTOM, true),
            shoes = component(ComponentType.SHOES, true),
            gloves = component(ComponentType.GLOVES, true),
            hair = component(ComponentType.HAIR, true),
            eyebrows = null,
            beard = null,
            glasses = component(ComponentType.GLASSES, false),
            hat = null,
            earrings = component(ComponentType.EARRINGS, true),
        )
        val builder = FlatBufferBuilder()
        // finish writes the root offset; dataBuffer is only readable as a table after it.
        builder.finish(appearance.toFBS(builder))
        val buffer = builder.dataBuffer()
        // The int at the buffer's position is the root table's offset from that position. For
        // example, position 40 holding 12 puts the table at 52.
        val decoded = AppearanceV1().__assign(buffer.getInt(buffer.position()) + buffer.position(), buffer).toModel()

        assertEquals(appearance, decoded)
    }

    @Test
    fun componentTypesKeepTheirWireBytesAndUnknownOnesStayUnrecognized() {
        // UNRECOGNIZED is left out because it has no wire byte: toFBS throws for it, as the last
        // line checks.
        ComponentType.values().filter { it != ComponentType.UNRECOGNIZED }.forEach {
            assertEquals(it, live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentType.fromFBS(it.toFBS()))
        }
        // A byte that no known type uses reads as UNRECOGNIZED instead of throwing.
        assertEquals(ComponentType.UNRECOGNIZED, live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentType.fromFBS(99))
        assertThrows(IllegalArgumentException::class.java) { ComponentType.UNRECOGNIZED.toFBS() }
    }

    @Test
    fun unknownFlagsAndStatesAreNotReadAsKnownOnes() {
        // A nullable flag is written as true→1, false→2, null→0, so an unset byte is never read as
        // false.
        assertEquals(listOf<Byte>(1, 2, 0), listOf(true, false, null).map { it.toFBS() })
        // Unlike ComponentType, an out-of-range ConnectionState throws instead of mapping to a
        // fallback.
        assertThrows(IllegalStateException::class.java) { ConnectionState.fromFBS(4) }
    }
}
