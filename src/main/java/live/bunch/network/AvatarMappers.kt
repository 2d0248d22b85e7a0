/*
 * Maps avatar data between model types and protobuf messages. Reading turns a versioned appearance
 * into either the V1 model or an unrecognized marker. It turns each component into its type,
 * asset, colors, scalars and editor id, and editor categories into lists of editable components.
 * Writing does the reverse for appearances and components and maps the enums used for image
 * upload. Optional parts are guarded by has-checks when read and left unset when null on write, so
 * a V1 appearance keeps the same optional parts across a round trip. One component-type table
 * drives both directions of that enum.
 */
package live.bunch.network

import live.bunch.app.avatar.v1.UploadAvatarImageRequest
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.Avatar
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarEditorCategory
import live.bunch.model.avatar.AvatarImage
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.ColorKey
import live.bunch.model.avatar.ComponentColor
import live.bunch.model.avatar.ComponentScalar
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorColor
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.avatar.EditorComponentId
import live.bunch.model.avatar.EditorComponentName
import live.bunch.model.avatar.EditorScalar
import live.bunch.model.avatar.ScalarKey
import live.bunch.model.avatar.ShuffleGroup
import live.bunch.model.avatar.UserAvatar
import live.bunch.model.blob.MimeType
import live.bunch.model.v1.AvatarImageCrop

// Avatars: appearances and their components, the editor's components, and avatar images.

fun live.bunch.model.v1.Avatar.toModel(): Avatar =
    Avatar(avatarId = avatarId.toModel(), accountId = accountId.toModel(), appearance = appearance.toModel())

fun live.bunch.model.v1.UserAvatar.toModel(): UserAvatar =
    UserAvatar(id = id.toModel(), appearance = appearance.toModel(), isCurrent = isCurrent)

fun live.bunch.model.v1.AvatarImage.toModel(): AvatarImage = AvatarImage(avatarId = avatarId.toModel(), url = URL(url))

/** An appearance of a version this client does not know stays unrecognized. */
fun live.bunch.model.v1.AvatarAppearance.toModel(): AvatarAppearance =
    if (!hasAppearanceV1()) AvatarAppearance.Unrecognized else with(appearanceV1) {
        // The nine required parts come straight from their getters, so an unset one reads as a
        // default component rather than failing. The six optional parts become null unless their
        // has-check passes.
        AvatarAppearance.AvatarAppearanceV1(
            body = body.toModel(),
            eyes = eyes.toModel(),
            nose = nose.toModel(),
            mouth = mouth.toModel(),
            ears = ears.toModel(),
            clothingTop = clothingTop.toModel(),
            clothingBottom = clothingBottom.toModel(),
            shoes = shoes.toModel(),
            gloves = gloves.toModel(),
            hair = if (hasHair()) hair.toModel() else null,
            eyebrows = if (hasEyebrows()) eyebrows.toModel() else null,
            beard = if (hasBeard()) beard.toModel() else null,
            glasses = if (hasGlasses()) glasses.toModel() else null,
            hat = if (hasHat()) hat.toModel() else null,
            earrings = if (hasEarrings()) earrings.toModel() else null,
        )
    }

/**
 * Colors and scalars keep their order. A missing model id or editor id becomes null rather than an
 * empty id.
 */
fun live.bunch.model.v1.AvatarComponent.toModel(): AvatarComponent = AvatarComponent(
    type = type.toModel(),
    modelId = if (hasModelId()) AssetId(modelId.id) else null,
    colors = colorsList.map { ComponentColor(ColorKey(it.key.key), it.rgba.toModel()) },
    scalars = scalarsList.map { ComponentScalar(ScalarKey(it.key.key), it.value) },
    editorComponentId = if (hasEditorComponentId()) EditorComponentId(editorComponentId.id) else null,
)

/** Only a V1 appearance can be sent; an unrecognized one was never read from this client's server. */
fun AvatarAppearance.toProto(): live.bunch.model.v1.AvatarAppearance {
    // Every field below is read from this result, so the builder is reached only when requireV1
    // returns.
    val appearance = requireV1()
    // The nine required parts are always set. The optional ones are added in the apply block only
    // when present.
    val v1 = live.bunch.model.v1.AppearanceV1.newBuilder()
        .setBody(appearance.body.toProto())
        .setEyes(appearance.eyes.toProto())
        .setNose(appearance.nose.toProto())
        .setMouth(appearance.mouth.toProto())
        .setEars(appearance.ears.toProto())
        .setClothingTop(appearance.clothingTop.toProto())
        .setClothingBottom(appearance.clothingBottom.toProto())
        .setShoes(appearance.shoes.toProto())
        .setGloves(appearance.gloves.toProto())
        .apply {
            // A null optional part leaves its field unset, and toModel reads that back as null
            // through the matching has-check.
            appearance.hair?.let { setHair(it.toProto()) }
            appearance.eyebrows?.let { setEyebrows(it.toProto()) }
            appearance.beard?.let { setBeard(it.toProto()) }
            appearance.glasses?.let { setGlasses(it.toProto()) }
            appearance.hat?.let { setHat(it.toProto()) }
            appearance.earrings?.let { setEarrings(it.toProto()) }
        }
        .build()
    return live.bunch.model.v1.AvatarAppearance.newBuilder().setAppearanceV1(v1).build()
}

/**
 * Each color and scalar key is wrapped in its own key message, mirroring how toModel unwraps them.
 */
fun AvatarComponent.toProto(): live.bunch.model.v1.AvatarComponent = live.bunch.model.v1.AvatarComponent.newBuilder()
    .setType(type.toProto())
    .addAllColors(colors.map {
        live.bunch.model.v1.ComponentColor.newBuilder()
            .setKey(live.bunch.model.v1.ColorKey.newBuilder().setKey(it.key.rawValue).build())
            .setRgba(it.rgba.toProto())
            .build()
    })
    .addAllScalars(scalars.map {
        live.bunch.model.v1.ComponentScalar.newBuilder()
            .setKey(live.bunch.model.v1.ScalarKey.newBuilder().setKey(it.key.rawValue).build())
            .setValue(it.value)
            .build()
    })
    .apply {
        // Null model and editor ids are left unset rather than sent as empty messages, which
        // matches the has-checks in toModel.
        modelId?.let { setModelId(it.toProto()) }
        editorComponentId?.let { setEditorComponentId(it.toProto()) }
    }
    .build()

/**
 * This one table serves both directions, so each model type must appear only once; toProto returns
 * the first matching entry in the order written here. UNSPECIFIED and UNRECOGNIZED have no
 * entries, so they fall to the defaults in the two functions below.
 */
private val componentTypes = mapOf(
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_BODY to ComponentType.BODY,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_EYES to ComponentType.EYES,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_NOSE to ComponentType.NOSE,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_MOUTH to ComponentType.MOUTH,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_EARS to ComponentType.EARS,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_CLOTHING_TOP to ComponentType.CLOTHING_TOP,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_CLOTHING_BOTTOM to ComponentType.CLOTHING_BOTTOM,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_SHOES to ComponentType.SHOES,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_GLOVES to ComponentType.GLOVES,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_HAIR to ComponentType.HAIR,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_EYEBROWS to ComponentType.EYEBROWS,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_BEARD to ComponentType.BEARD,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_GLASSES to ComponentType.GLASSES,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_HAT to ComponentType.HAT,
    live.bunch.model.v1.ComponentType.COMPONENT_TYPE_EARRINGS to ComponentType.EARRINGS,
)

/**
 * A lookup miss gives UNRECOGNIZED, and that covers UNSPECIFIED and any number this client does
 * not know.
 */
fun live.bunch.model.v1.ComponentType.toModel(): ComponentType = componentTypes[this] ?: ComponentType.UNRECOGNIZED

/**
 * A linear search over the 15 entries; for example, EYES finds COMPONENT_TYPE_EYES, the second
 * entry. UNRECOGNIZED has no entry and goes out as UNSPECIFIED.
 */
fun ComponentType.toProto(): live.bunch.model.v1.ComponentType =
    componentTypes.entries.firstOrNull { it.value == this }?.key ?: live.bunch.model.v1.ComponentType.COMPONENT_TYPE_UNSPECIFIED

fun live.bunch.model.v1.EditorComponent.toModel(): EditorComponent = EditorComponent(
    id = EditorComponentId(editorComponentId.id),
    type = type.toModel(),
    name = if (hasName()) EditorComponentName(name.name) else null,
    assetClass = when (assetClass) {
        // Only PREMIUM maps to PREMIUM; unspecified or unknown asset classes read as FREE.
        live.bunch.model.v1.EditorComponent.AssetClass.ASSET_CLASS_PREMIUM -> EditorComponentAssetClass.PREMIUM
        else -> EditorComponentAssetClass.FREE
    },
    modelId = if (hasModelId()) AssetId(modelId.id) else null,
    colors = editorColorsList.map { EditorColor(ColorKey(it.key.key), it.colorPaletteList.map { color -> color.toModel() }) },
    scalars = editorScalarsList.map {
        // Min and max are copied as sent. The increment sits in a wrapper message and becomes null
        // when absent, which is kept distinct from an increment of zero.
        EditorScalar(ScalarKey(it.key.key), it.min, it.max, if (it.hasIncrement()) it.increment.value else null)
    },
    icon = if (hasIcon()) URL(icon.url) else null,
    shuffleGroups = shuffleGroupsList.map {
        // Unknown shuffle groups, UNSPECIFIED included, become UNRECOGNIZED instead of being
        // dropped, so the list keeps its length.
        when (it) {
            live.bunch.model.v1.ShuffleGroup.SHUFFLE_GROUP_FEMININE -> ShuffleGroup.FEMININE
            live.bunch.model.v1.ShuffleGroup.SHUFFLE_GROUP_MASCULINE -> ShuffleGroup.MASCULINE
            live.bunch.model.v1.ShuffleGroup.SHUFFLE_GROUP_UNISEX -> ShuffleGroup.UNISEX
            else -> ShuffleGroup.UNRECOGNIZED
        }
    },
)

/**
 * Components keep the server's order within a category.
 */
fun live.bunch.model.v1.AvatarEditorCategory.toModel(): AvatarEditorCategory =
    AvatarEditorCategory(type = type.toModel(), components = editorComponentsList.map { it.toModel() })

/**
 * All fifteen categories are read without has-checks, so a missing one comes from the default
 * message and gives an empty component list.
 */
fun live.bunch.model.v1.AvatarEditorCategories.toModel(): AvatarEditorCategories = AvatarEditorCategories(
    body = body.toModel(),
    eyes = eyes.toModel(),
    nose = nose.toModel(),
    mouth = mouth.toModel(),
    ears = ears.toModel(),
    clothingTop = clothingTop.toModel(),
    clothingBottom = clothingBottom.toModel(),
    shoes = shoes.toModel(),
    gloves = gloves.toModel(),
    hair = hair.toModel(),
    eyebrows = eyebrows.toModel(),
    beard = beard.toModel(),
    glasses = glasses.toModel(),
    hat = hat.toModel(),
    earrings = earrings.toModel(),
)

/**
 * There is no else branch, so a new model MimeType will not compile until it is mapped here; JPEG
 * goes out as MIME_TYPE_JPG.
 */
fun MimeType.toProto(): UploadAvatarImageRequest.MimeType = when (this) {
    MimeType.JPEG -> UploadAvatarImageRequest.MimeType.MIME_TYPE_JPG
    MimeType.PNG -> UploadAvatarImageRequest.MimeType.MIME_TYPE_PNG
}

/**
 * Also exhaustive: each snapshot type picks its matching crop, and a new case must be added here
 * before the code compiles.
 */
fun AvatarSnapshotType.toProto(): AvatarImageCrop = when (this) {
    AvatarSnapshotType.HEADSHOT -> AvatarImageCrop.AVATAR_IMAGE_CROP_HEADSHOT
    AvatarSnapshotType.FULL_BODY -> AvatarImageCrop.AVATAR_IMAGE_CROP_FULL_BODY
}
