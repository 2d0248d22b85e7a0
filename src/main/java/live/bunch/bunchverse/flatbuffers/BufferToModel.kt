/*
 * Converts FlatBuffers-generated tables and byte codes into app model types through extension
 * functions, covering ids, connection and simulation states, avatar appearance, analytic events,
 * space slots and images. Id wrappers read `uuidString`; the nullable variants return null when it
 * is absent, and the rest force it with `!!` and throw NullPointerException. Byte codes go through
 * `when` tables, and unknown values either throw or fall back to UNRECOGNIZED. Composite
 * converters walk each FlatBuffers vector by index up to its length and call the leaf converters
 * on every element.
 */
package live.bunch.bunchverse.flatbuffers

import amplitude.ampli.BaseEvent
import java.nio.ByteBuffer
import live.bunch.bunchverse.v1.analytics.request_analytic_event.PropertyBoolValue
import live.bunch.bunchverse.v1.analytics.request_analytic_event.PropertyFloatValue
import live.bunch.bunchverse.v1.analytics.request_analytic_event.PropertyIntValue
import live.bunch.bunchverse.v1.analytics.request_analytic_event.PropertyStringValue
import live.bunch.bunchverse.v1.analytics.request_analytic_event.RequestAnalyticEvent
import live.bunch.bunchverse.v1.avatar.avatar_appearance.AppearanceV1
import live.bunch.bunchverse.v1.avatar.avatar_appearance.AvatarComponent
import live.bunch.bunchverse.v1.common.Color
import live.bunch.bunchverse.v1.common.Id
import live.bunch.bunchverse.v1.space.connection_status_changed_event.ConnectionState
import live.bunch.bunchverse.v1.space.simulation_state_changed_event.SimulationState
import live.bunch.bunchverse.v1.space_customization.CustomizationCategory
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.Image
import live.bunch.model.PartyId
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.UUID
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.ColorKey
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.avatar.ComponentColor
import live.bunch.model.avatar.ComponentScalar
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.ScalarKey
import live.bunch.model.blob.MimeType
import live.bunch.model.space.SlotDetails
import live.bunch.model.space.SlotId
import live.bunch.model.space.SlotTypeTag
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.unity.UnityConnectionState
import live.bunch.model.unity.UnitySimulationState
import live.bunch.model.youtube.YouTubeVideoId

/**
 * Returns null when either the id table or its `uuidString` is missing, rather than throwing like
 * the forcing variants below.
 */
fun AssetId.Companion.fromFBS(id: Id?): AssetId? = id?.uuidString?.let(::AssetId)

/**
 * Throws NullPointerException if the id or its string is absent, so callers must only pass fields
 * the schema always fills.
 */
fun YouTubeVideoId.Companion.fromFBS(id: Id?): YouTubeVideoId = YouTubeVideoId(id!!.uuidString!!)

fun SpaceInstanceId.Companion.fromFBS(id: Id?): SpaceInstanceId? = id?.uuidString?.let(::SpaceInstanceId)

fun PartyId.Companion.fromFBS(id: Id?): PartyId = PartyId(id!!.uuidString!!)

/**
 * Only byte 1 maps to true; 0, 2 or any other value maps to false.
 */
fun PartyPrivacyMode.Companion.fromFBS(b: Byte): PartyPrivacyMode = PartyPrivacyMode(b.toInt() == 1)

fun AccountId.Companion.fromFBS(id: Id?): AccountId = AccountId(id!!.uuidString!!)

fun GameKey.Companion.fromFBS(id: Id?): GameKey = GameKey(id!!.uuidString!!)

/**
 * Any code outside 0..3 throws IllegalStateException with no message, so an unexpected state value
 * fails the whole conversion.
 */
fun ConnectionState.Companion.fromFBS(b: Byte): UnityConnectionState = when (b.toInt()) {
    0 -> UnityConnectionState.IDLE
    1 -> UnityConnectionState.FAILED
    2 -> UnityConnectionState.CONNECTING
    3 -> UnityConnectionState.CONNECTED
    else -> throw IllegalStateException()
}

/**
 * Only codes 0..2 are accepted; for example 3 throws IllegalStateException.
 */
fun SimulationState.Companion.fromFBS(b: Byte): UnitySimulationState = when (b.toInt()) {
    0 -> UnitySimulationState.IDLE
    1 -> UnitySimulationState.RUNNING
    2 -> UnitySimulationState.STALLING
    else -> throw IllegalStateException()
}

// AVATAR

fun AppearanceV1.toModel(): AvatarAppearance.AvatarAppearanceV1 = AvatarAppearance.AvatarAppearanceV1(
    body = body!!.toModel(),
    eyes = eyes!!.toModel(),
    nose = nose!!.toModel(),
    mouth = mouth!!.toModel(),
    ears = ears!!.toModel(),
    clothingTop = clothingTop!!.toModel(),
    clothingBottom = clothingBottom!!.toModel(),
    shoes = shoes!!.toModel(),
    gloves = gloves!!.toModel(),
    hair = hair?.toModel(),
    eyebrows = eyebrows?.toModel(),
    beard = beard?.toModel(),
    glasses = glasses?.toModel(),
    hat = hat?.toModel(),
    earrings = earrings?.toModel()
)

/**
 * Colors and scalars are read by index in vector order, and a null element throws. The model id
 * may stay null through `AssetId.fromFBS`, and the last constructor argument is always passed as
 * null here.
 */
fun AvatarComponent.toModel(): live.bunch.model.avatar.AvatarComponent {
    val colorsList = List(colorsLength) { colors(it)!!.toModel() }

    val scalarList = List(scalarsLength) { scalars(it)!!.toModel() }

    return live.bunch.model.avatar.AvatarComponent(
        live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentType.fromFBS(type),
        AssetId.fromFBS(modelId),
        colorsList,
        scalarList,
        null
    )
}

// AVATAR COLOR

fun live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentColor.toModel() = ComponentColor(
    key = ColorKey(colorKey!!),
    rgba = color!!.toModel()
)

/**
 * The channels are copied across unchanged, with no scaling or range check.
 */
fun Color.toModel() = ColorRgba(
    red = r,
    green = g,
    blue = b,
    alpha = a
)

// AVATAR SCALAR

fun live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentScalar.toModel() = ComponentScalar(
    key = ScalarKey(scalarKey!!),
    value = value
)

// AVATAR COMPONENT TYPE

fun live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentType.Companion.fromFBS(b: Byte): ComponentType =
    when (b.toInt()) {
        // Branch order does not matter because each code is a distinct constant. Code 0, and
        // anything above 15, yields UNRECOGNIZED instead of throwing, which is unlike the other
        // enum mappings in this file.
        1 -> ComponentType.BODY
        10 -> ComponentType.HAIR
        2 -> ComponentType.EYES
        11 -> ComponentType.EYEBROWS
        3 -> ComponentType.NOSE
        4 -> ComponentType.MOUTH
        12 -> ComponentType.BEARD
        5 -> ComponentType.EARS
        13 -> ComponentType.GLASSES
        14 -> ComponentType.HAT
        6 -> ComponentType.CLOTHING_TOP
        15 -> ComponentType.EARRINGS
        7 -> ComponentType.CLOTHING_BOTTOM
        8 -> ComponentType.SHOES
        9 -> ComponentType.GLOVES
        else -> ComponentType.UNRECOGNIZED
    }

// EVENTS

fun RequestAnalyticEvent.toModel(): BaseEvent {
    // A missing event name throws. Properties become a map keyed by property name.
    val event = BaseEvent()
    event.eventType = name!!
    // `associate` keeps the last value when two properties share a name.
    val properties = (0 until propertiesLength).associate { i ->
        val property = this.properties(i)!!
        // 1 = string, 2 = int, 3 = float, 4 = bool
        val value = when (property.valueType.toInt()) {
            // The union is read into a fresh instance created by reflection, and the cast relies
            // on the value type code matching the stored table. The result is a boxed Int, Float,
            // String or Boolean.
            2 -> (property.value(PropertyIntValue::class.java.newInstance()) as PropertyIntValue).value
            3 -> (property.value(PropertyFloatValue::class.java.newInstance()) as PropertyFloatValue).value
            1 -> (property.value(PropertyStringValue::class.java.newInstance()) as PropertyStringValue).value
            4 -> (property.value(PropertyBoolValue::class.java.newInstance()) as PropertyBoolValue).value
            else -> throw Exception("Unsupported property type")
        }
        property.name!! to value
    }.toMutableMap<String, Any?>()
    // The map is converted to a mutable map so it can be assigned to the event's properties.
    event.eventProperties = properties
    return event
}

// SPACE SLOT

fun live.bunch.bunchverse.v1.space_customization.SlotDetails.toModel(): SlotDetails {
    // The slot id is required, and any tag entry that is null throws.
    val slotId = SlotId.fromFBS(this.slotId)
    val slotTypeTags = List(slotTypeTagsLength) {
        SlotTypeTag.fromFBS(this.slotTypeTags(it)!!)
    }
    val customizationCategories = List(customizationCategoriesLength) {
        CustomizationCategory.fromFBS(this.customizationCategories(it))
    }
    return SlotDetails(
        slotId = slotId,
        tags = slotTypeTags,
        categories = customizationCategories
    )
}

fun SlotId.Companion.fromFBS(id: Id?) = SlotId(id!!.uuidString!!)
fun SlotTypeTag.Companion.fromFBS(id: Id?) = SlotTypeTag(id!!.uuidString!!)
/**
 * Codes 0..5 are accepted, and any other code throws IllegalStateException.
 */
fun CustomizationCategory.Companion.fromFBS(b: Byte): SpaceEditorCategoryType = when (b.toInt()) {
    0 -> SpaceEditorCategoryType.FURNITURE
    1 -> SpaceEditorCategoryType.WALLPAPER
    2 -> SpaceEditorCategoryType.FLOORING
    3 -> SpaceEditorCategoryType.ILLUMINATION
    4 -> SpaceEditorCategoryType.SKYBOX
    5 -> SpaceEditorCategoryType.FX
    else -> throw IllegalStateException()
}

// COMMON

fun live.bunch.bunchverse.v1.common.Image.fromFBS() = Image(
    name = UUID().stringValue,
    mimeType = when (imageType.toInt()) {
        // Only 0 (JPEG) and 1 (PNG) are accepted, and other codes throw. The name is a freshly
        // generated UUID on each call, so converting the same image twice gives two different
        // names.
        0 -> MimeType.JPEG
        1 -> MimeType.PNG
        else -> throw IllegalArgumentException("Unsupported image type")
    },
    data = dataAsByteBuffer.toByteArray()
)

/**
 * This copies the bytes from position to limit. `get` advances the position to the limit, so a
 * second call on the same buffer returns an empty array.
 */
fun ByteBuffer.toByteArray(): ByteArray = ByteArray(remaining()).apply { get(this) }
