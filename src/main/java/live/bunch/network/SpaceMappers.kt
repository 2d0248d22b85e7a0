/*
 * Converts space data between the server's generated protobuf messages and the app's model types:
 * toModel reads a message into a model, toProto builds a message from a model, and no state is
 * kept between calls. Optional sub-messages are checked with their has-method, so an absent one
 * becomes null rather than a default instance. Enum values without a mapping fall into an else
 * branch with a fixed default. Nested messages go through their own type's mapper, so SpaceDetails
 * reaches experience details and slot customizations, and an instance reaches its participants and
 * breakout parties.
 */
package live.bunch.network

import live.bunch.model.PartyMediaSettings
import live.bunch.model.CameraType
import live.bunch.model.RtcUserId
import live.bunch.model.ShareCode
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.CustomizationData
import live.bunch.model.space.ExperienceCategory
import live.bunch.model.space.ExperienceDetails
import live.bunch.model.space.PresentBreakOutParty
import live.bunch.model.space.SlotId
import live.bunch.model.space.SlotTypeTag
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationCategory
import live.bunch.model.space.SpaceCustomizationDetails
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass
import live.bunch.model.space.SpaceCustomizationId
import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceInstanceDetails
import live.bunch.model.space.SpaceInstanceParticipant
import live.bunch.model.space.SpaceInstanceParticipantState
import live.bunch.model.space.SpaceInstancePrivacyMode
import live.bunch.model.space.SpaceInstanceStatus
import live.bunch.model.space.SpaceName
import live.bunch.model.space.SpacePrivacyMode
import live.bunch.model.space.SpaceTheme
import live.bunch.model.space.SpaceThemeId
import live.bunch.model.space.SpaceType

// Spaces: their details and themes, their instances and participants, and customizations.

fun live.bunch.model.v1.SpaceDetails.toModel(): SpaceDetails = SpaceDetails(
    id = id.toModel(),
    ownerId = if (hasOwnerId()) ownerId.toModel() else null,
    name = SpaceName(name.name),
    description = if (hasDescription()) description.description else null,
    thumbnailUrl = if (hasThumbnailUrl()) URL(thumbnailUrl.url) else null,
    logoUrl = if (hasLogoUrl()) URL(logoUrl.url) else null,
    mapId = AssetId(mapId.id),
    capacity = capacity,
    spaceType = spaceType.toModel(),
    privacyMode = SpacePrivacyMode(privacyMode.locked),
    experienceDetails = if (hasExperienceDetails()) experienceDetails.toModel() else null,
    isAssociatedWithIntegratedGame = hasSdkSpaceDetails(),
    customizationDetails = if (hasCustomizations()) {
        // Null means the customizations message was absent. A present message with no slots gives
        // an empty list instead, so the two cases stay apart.
        SpaceCustomizationDetails(customizations.customizationsList.map { it.toModel() })
    } else null,
    spaceThemeId = SpaceThemeId(spaceTheme.spaceThemeId.id),
    clubId = if (hasClubId()) clubId.toModel() else null,
)

/** A type this client does not know is shown as a public space. */
fun live.bunch.model.v1.SpaceType.toModel(): SpaceType = when (this) {
    live.bunch.model.v1.SpaceType.SPACE_TYPE_HOME -> SpaceType.HOME
    live.bunch.model.v1.SpaceType.SPACE_TYPE_GAME -> SpaceType.GAME
    live.bunch.model.v1.SpaceType.SPACE_TYPE_CLUB -> SpaceType.CLUB
    else -> SpaceType.PUBLIC
}

/**
 * minCapacity is copied unchecked and the thumbnail is optional. The category falls back to
 * UNSPECIFIED for any value other than quickplay or casual.
 */
fun live.bunch.model.v1.ExperienceDetails.toModel(): ExperienceDetails = ExperienceDetails(
    minCapacity = minCapacity,
    thumbnailUrl = if (hasExperienceThumbnailUrl()) URL(experienceThumbnailUrl.url) else null,
    experienceCategory = when (experienceCategory) {
        live.bunch.model.v1.ExperienceCategory.EXPERIENCE_CATEGORY_QUICKPLAY -> ExperienceCategory.QUICKPLAY
        live.bunch.model.v1.ExperienceCategory.EXPERIENCE_CATEGORY_CASUAL -> ExperienceCategory.CASUAL
        else -> ExperienceCategory.UNSPECIFIED
    },
)

/**
 * A theme uses the same id, name, type and URL conversions as SpaceDetails. It reads its theme id
 * from its own field rather than through a nested spaceTheme message, and it adds an optional
 * animated preview.
 */
fun live.bunch.model.v1.SpaceTheme.toModel(): SpaceTheme = SpaceTheme(
    mapId = AssetId(mapId.id),
    name = SpaceName(name.name),
    capacity = capacity,
    spaceType = spaceType.toModel(),
    thumbnailUrl = if (hasThumbnailUrl()) URL(thumbnailUrl.url) else null,
    logoUrl = if (hasLogoUrl()) URL(logoUrl.url) else null,
    animatedPreviewUrl = if (hasAnimatedPreview()) URL(animatedPreview.url) else null,
    spaceThemeId = SpaceThemeId(spaceThemeId.id),
)

/**
 * Participants keep the server's order. Breakout parties become a set, so two that map to equal
 * models are kept once.
 */
fun live.bunch.model.v1.SpaceInstanceDetails.toModel(): SpaceInstanceDetails = SpaceInstanceDetails(
    id = id.toModel(),
    spaceId = spaceId.toModel(),
    code = ShareCode.SpaceInstanceCode(code.code),
    participants = participantsList.map { it.toModel() },
    createdTime = created.toModel(),
    privacyMode = SpaceInstancePrivacyMode(privacyMode.locked),
    status = when (status) {
        // Only ACTIVE reads as active; every other status, including one this client does not
        // know, counts as passive.
        live.bunch.model.v1.SpaceInstanceStatus.SPACE_INSTANCE_STATUS_ACTIVE -> SpaceInstanceStatus.ACTIVE
        else -> SpaceInstanceStatus.PASSIVE
    },
    breakoutParties = breakoutPartiesList.map { it.toModel() }.toSet(),
)

/**
 * The RTC user id is always wrapped as an Agora id built from the message's account string.
 */
fun live.bunch.model.v1.SpaceInstanceParticipant.toModel(): SpaceInstanceParticipant = SpaceInstanceParticipant(
    accountId = accountId.toModel(),
    state = when (state) {
        // Only an explicit disconnected state marks the participant as out of the simulation; any
        // other value counts as connected.
        live.bunch.model.v1.SpaceInstanceParticipantState.SPACE_INSTANCE_PARTICIPANT_STATE_DISCONNECTED_FROM_SIMULATION ->
            SpaceInstanceParticipantState.DISCONNECTED_FROM_SIMULATION
        else -> SpaceInstanceParticipantState.CONNECTED_TO_SIMULATION
    },
    appRtcUserId = RtcUserId.Agora(appRtcUserId.account),
)

/**
 * Takes its message from the app-level space package rather than the model package, and pairs the
 * party's details with its RTC auth token.
 */
fun live.bunch.app.space.v1.PresentBreakOutParty.toModel(): PresentBreakOutParty =
    PresentBreakOutParty(partyDetails.toModel(), rtcPartyAuthToken.toModel())

/** The camera in use is the device's own choice; the server keeps only what is on or off. */
fun live.bunch.model.v1.PartyMediaSettings.toModel(): PartyMediaSettings = PartyMediaSettings(
    microphoneDisabled = microphoneDisabled,
    cameraDisabled = cameraDisabled,
    cameraType = CameraType.UNSPECIFIED,
    muteOthers = muteOthers,
)

/**
 * A null customization means the slot is present but holds nothing.
 */
fun live.bunch.model.v1.SpaceCustomization.toModel(): SpaceCustomization = SpaceCustomization(
    slotId = SlotId(slotId.id),
    customization = if (hasCustomization()) customization.toModel() else null,
)

/**
 * The id is always read. Asset and colour are optional independently, so an entry may carry
 * either, both or neither.
 */
fun live.bunch.model.v1.CustomizationData.toModel(): CustomizationData = CustomizationData(
    id = SpaceCustomizationId(id.id),
    assetId = if (hasAssetId()) AssetId(assetId.id) else null,
    color = if (hasColor()) color.toModel() else null,
)

/**
 * The channels are copied as they are, with no range check, so the model holds whatever values the
 * server sent.
 */
fun live.bunch.model.v1.ColorRGBA.toModel(): ColorRgba = ColorRgba(red, green, blue, alpha)

/**
 * Mirror of ColorRGBA.toModel: a colour converted one way and back has the same four channels.
 */
fun ColorRgba.toProto(): live.bunch.model.v1.ColorRGBA =
    live.bunch.model.v1.ColorRGBA.newBuilder().setRed(red).setGreen(green).setBlue(blue).setAlpha(alpha).build()

/**
 * Always sets the id. The asset and colour are set only when non-null, because protobuf builder
 * setters reject null. A missing field is therefore left unset, which CustomizationData.toModel's
 * has-checks read back as null.
 */
fun CustomizationData.toProto(): live.bunch.model.v1.CustomizationData = live.bunch.model.v1.CustomizationData.newBuilder()
    .setId(id.toProto())
    .apply {
        assetId?.let { setAssetId(it.toProto()) }
        color?.let { setColor(it.toProto()) }
    }
    .build()

/** A slot without customization data is sent with none, which clears it. */
fun SpaceCustomizationUpdate.toProto(): live.bunch.model.v1.SpaceCustomization = live.bunch.model.v1.SpaceCustomization.newBuilder()
    .setSlotId(live.bunch.model.v1.SpaceCustomizationSlotId.newBuilder().setId(spaceCustomization.slotId.rawValue).build())
    .apply { spaceCustomization.customization?.let { setCustomization(it.toProto()) } }
    .build()

/**
 * There are no has-checks here. An absent category reads as its default instance, so it yields a
 * category with empty item and colour lists rather than null.
 */
fun live.bunch.model.v1.SpaceCustomizationEditorCategories.toModel(): SpaceCustomizationEditorCategories =
    SpaceCustomizationEditorCategories(
        furniture = furniture.toModel(),
        wallpaper = wallpaper.toModel(),
        flooring = flooring.toModel(),
        illumination = illumination.toModel(),
        skybox = skybox.toModel(),
        fx = fx.toModel(),
    )

fun live.bunch.model.v1.SpaceCustomizationCategory.toModel(): SpaceCustomizationCategory = SpaceCustomizationCategory(
    editorItems = editorItemsList.map { it.toModel() },
    colors = colorsList.map { it.toModel() },
)

/**
 * The customization is read without a has-check, so an item always carries one. Tags are wrapped
 * as they come, in order.
 */
fun live.bunch.model.v1.SpaceCustomizationEditorItem.toModel(): SpaceCustomizationEditorItem = SpaceCustomizationEditorItem(
    customization = customization.toModel(),
    tags = tagsList.map { SlotTypeTag(it.value) },
    icon = if (hasIcon()) URL(icon.url) else null,
    backgroundColor = if (hasBackgroundColor()) backgroundColor.toModel() else null,
    assetClass = when (assetClass) {
        // Only PREMIUM maps to the premium asset class; anything else, unknown values included, is
        // treated as free.
        live.bunch.model.v1.SpaceCustomizationEditorItemAssetClass.SPACE_CUSTOMIZATION_EDITOR_ITEM_ASSET_CLASS_PREMIUM ->
            SpaceCustomizationEditorItemAssetClass.PREMIUM
        else -> SpaceCustomizationEditorItemAssetClass.FREE
    },
)

/**
 * The raw batch id is wrapped in its own BatchJoinId message before being set; the account count
 * is copied as is.
 */
fun BatchJoinDetails.toProto(): live.bunch.model.v1.BatchJoinDetails = live.bunch.model.v1.BatchJoinDetails.newBuilder()
    .setId(live.bunch.model.v1.BatchJoinId.newBuilder().setId(id.rawValue).build())
    .setAccountCount(accountCount)
    .build()
