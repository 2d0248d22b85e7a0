/*
 * Converts domain models (avatar appearances, space participants, breakout parties, media and
 * display-name statuses, space customizations, and enums) into FlatBuffers offsets and byte codes
 * for messages under the bunchverse v1 schemas. Each toFBS or build…Vector function writes into
 * the FlatBufferBuilder passed to it and returns the offset of what it wrote. Callers then place
 * that offset into a parent table or vector. A FlatBufferBuilder cannot nest table construction,
 * so every function builds its strings, vectors and child tables first and only then calls the
 * parent's start/add/end or create method. Enums map to explicit byte codes rather than ordinals.
 */
package live.bunch.bunchverse.flatbuffers

import com.google.flatbuffers.FlatBufferBuilder

import java.util.UUID

import live.bunch.bunchverse.unity.BridgeAvatarDataHolder
import live.bunch.bunchverse.unity.BridgePartyDataHolder
import live.bunch.bunchverse.unity.BridgeSpaceParticipantDataHolder
import live.bunch.bunchverse.unity.OnboardingV2Step
import live.bunch.bunchverse.v1.avatar.avatar_appearance.AppearanceV1
import live.bunch.bunchverse.v1.avatar.avatar_appearance.AvatarComponent
import live.bunch.bunchverse.v1.avatar.set_edited_avatar_components.Request
import live.bunch.bunchverse.v1.avatar.update_avatar_appearances.AccountAppearance
import live.bunch.bunchverse.v1.common.Color
import live.bunch.bunchverse.v1.common.Id
import live.bunch.bunchverse.v1.space.Activity
import live.bunch.bunchverse.v1.space.BreakoutParty
import live.bunch.bunchverse.v1.space.Game
import live.bunch.bunchverse.v1.space.GameActivityDetails
import live.bunch.bunchverse.v1.space.PhotoboothActivityDetails
import live.bunch.bunchverse.v1.space.SpaceInstanceParticipant
import live.bunch.bunchverse.v1.space.YouTubeActivityDetails
import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.GameKey
import live.bunch.model.Image
import live.bunch.model.PartyId
import live.bunch.model.PartyPrivacyMode
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.asset.AssetId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.ChangedAvatarComponent
import live.bunch.model.avatar.ComponentColor
import live.bunch.model.avatar.ComponentScalar
import live.bunch.model.avatar.ComponentType
import live.bunch.model.blob.MimeType
import live.bunch.model.equipment.EquipmentType
import live.bunch.model.space.AccountBlockedStatus
import live.bunch.model.space.AccountDisplayName
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.CustomizationData
import live.bunch.model.space.MediaStatus
import live.bunch.model.space.SlotId
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.model.space.SpaceInstanceId
import live.bunch.model.space.SpaceType
import live.bunch.model.unity.UnityBuildType

/**
 * Writes the UUID's standard hyphenated text as a string, then wraps that string offset in an Id
 * table.
 */
internal fun Id.Companion.newOffset(builder: FlatBufferBuilder, id: UUID): Int {
    return createId(builder, builder.createString(id.toString()))
}

/**
 * The codes are written out explicitly, so reordering the enum does not change the values on the
 * wire; DEV is 0 and PRE_DEV is 1.
 */
internal fun UnityBuildType.toFBS(): Byte {
    return when (this) {
        UnityBuildType.PRE_DEV -> 1
        UnityBuildType.DEV -> 0
        UnityBuildType.STAGING -> 2
        UnityBuildType.BETA -> 3
        UnityBuildType.PROD -> 4
    }
}

/**
 * The key string is created before startComponentColor because strings cannot be written while a
 * table is open.
 */
internal fun ComponentColor.toFBS(builder: FlatBufferBuilder): Int {
    val colorKey = builder.createString(key.rawValue)
    live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentColor.startComponentColor(builder)
    live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentColor.addColorKey(builder, colorKey)
    // Color is created inline between start and end, as FlatBuffers requires for structs, unlike
    // the key string.
    live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentColor.addColor(
        builder,
        Color.createColor(builder, rgba.red, rgba.green, rgba.blue, rgba.alpha),
    )
    return live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentColor.endComponentColor(builder)
}

/**
 * Every color table is finished before the vector is created. An empty list still yields an empty
 * vector offset, not an absent field.
 */
internal fun List<ComponentColor>.buildColorsVector(builder: FlatBufferBuilder): Int {
    return AvatarComponent.createColorsVector(
        builder,
        this.map { it.toFBS(builder) }.toIntArray(),
    )
}

/**
 * The key string is created while the arguments are evaluated, so it exists before
 * createComponentScalar opens its table.
 */
internal fun ComponentScalar.toFBS(builder: FlatBufferBuilder): Int {
    return live.bunch.bunchverse.v1.avatar.avatar_appearance.ComponentScalar.createComponentScalar(
        builder,
        builder.createString(key.rawValue),
        value,
    )
}

internal fun List<ComponentScalar>.buildScalarsVector(builder: FlatBufferBuilder): Int {
    return AvatarComponent.createScalarsVector(
        builder,
        this.map { it.toFBS(builder) }.toIntArray(),
    )
}

/**
 * Valid types map to 1 through 15. UNRECOGNIZED has no code and throws an IllegalArgumentException
 * with no message.
 */
internal fun ComponentType.toFBS(): Byte {
    return when (this) {
        ComponentType.BODY -> 1
        ComponentType.EYES -> 2
        ComponentType.NOSE -> 3
        ComponentType.MOUTH -> 4
        ComponentType.EARS -> 5
        ComponentType.CLOTHING_TOP -> 6
        ComponentType.CLOTHING_BOTTOM -> 7
        ComponentType.SHOES -> 8
        ComponentType.GLOVES -> 9
        ComponentType.HAIR -> 10
        ComponentType.EYEBROWS -> 11
        ComponentType.BEARD -> 12
        ComponentType.GLASSES -> 13
        ComponentType.HAT -> 14
        ComponentType.EARRINGS -> 15
        ComponentType.UNRECOGNIZED -> throw IllegalArgumentException()
    }
}

/**
 * When component is null, every child offset stays null and the resulting table carries only the
 * type. The colors, scalars and model id are all built before startAvatarComponent.
 */
internal fun ChangedAvatarComponent.toFBS(builder: FlatBufferBuilder): Int {
    val assetId = component?.modelId
    val colorsVector: Int? = component?.colors?.buildColorsVector(builder)
    val scalarsVector: Int? = component?.scalars?.buildScalarsVector(builder)
    val modelId: Int? = assetId?.toFBS(builder)

    AvatarComponent.startAvatarComponent(builder)
    AvatarComponent.addType(builder, type = componentType.toFBS())
    modelId?.let { AvatarComponent.addModelId(builder, it) }
    colorsVector?.let { AvatarComponent.addColors(builder, it) }
    scalarsVector?.let { AvatarComponent.addScalars(builder, it) }
    return AvatarComponent.endAvatarComponent(builder)
}

/**
 * Builds the avatar components vector of a set_edited_avatar_components Request, finishing each
 * component table before the vector starts.
 */
internal fun Collection<ChangedAvatarComponent>.buildComponentsVector(builder: FlatBufferBuilder): Int {
    return Request.createAvatarComponentsVector(
        builder,
        this.map { it.toFBS(builder) }.toIntArray(),
    )
}

/**
 * Builds the added participants vector for a participants_changed Request, serializing each
 * participant in full first.
 */
internal fun Collection<BridgeSpaceParticipantDataHolder>.buildComponentsVectorBridgeSpaceParticipant(
    builder: FlatBufferBuilder,
): Int {
    return live.bunch.bunchverse.v1.space.participants_changed.Request.createAddedParticipantsVector(
        builder,
        this.map { it.toFBS(builder) }.toIntArray(),
    )
}

/**
 * Builds the removed account ids vector for a participants_changed Request as a vector of Id
 * tables.
 */
internal fun Collection<AccountId>.buildComponentsVectorAccountId(
    builder: FlatBufferBuilder,
): Int {
    return live.bunch.bunchverse.v1.space.participants_changed.Request.createRemovedAccountIdsVector(
        builder,
        this.map { it.toFBS(builder) }.toIntArray(),
    )
}

/**
 * Builds the added parties vector for a breakout_parties_changed Request.
 */
internal fun Collection<BridgePartyDataHolder>.buildComponentsVectorBridgePartyDataHolder(
    builder: FlatBufferBuilder,
): Int {
    return live.bunch.bunchverse.v1.space.breakout_parties_changed.Request.createAddedVector(
        builder,
        this.map { it.toFBS(builder) }.toIntArray(),
    )
}

/**
 * Builds the removed parties vector for a breakout_parties_changed Request from the parties' Id
 * tables.
 */
internal fun Collection<PartyId>.buildComponentsVectorPartyIds(
    builder: FlatBufferBuilder,
): Int {
    return live.bunch.bunchverse.v1.space.breakout_parties_changed.Request.createRemovedVector(
        builder,
        this.map { it.toFBS(builder) }.toIntArray(),
    )
}

/**
 * Builds every child first: the ids, the two participant vectors, the game and the Activity table.
 * Only then does it open the BreakoutParty table, because a nested table cannot be open at the
 * same time.
 */
internal fun BridgePartyDataHolder.toFBS(builder: FlatBufferBuilder): Int {
    val spaceInstanceId = spaceInstanceId.toFBS(builder)
    val partyId = partyDetails.id.toFBS(builder)
    val participants = BreakoutParty.createParticipantsVector(
        builder,
        partyParticipants
            .map { participant -> participant.toFBS(builder) }
            .toIntArray()
    )
    // Guest participants are built with the same participants-vector helper and are stored in
    // their own guestParticipants field.
    val guestParticipants = BreakoutParty.createParticipantsVector(
        builder,
        guestParticipants
            .map { participant -> participant.toFBS(builder) }
            .toIntArray()
    )
    // Locked parties encode as 1 and all others as 0.
    val accountType = partyDetails.privacyMode.toFBS()
    // With a Game activity and non-null gameDetails, the game is written twice: here as
    // selectedGame and again inside the activity details.
    val sg = gameDetails?.toFBS(builder)
    val selectedActivity = partyDetails.selectedActivity
    // activityType and activityDetailsType use the same mapping: none 0, Game 1, YouTube 2,
    // Photobooth 3. One is a Byte and the other is the UByte union discriminator, and they must
    // stay in step with the details table.
    val activityType: Byte = when (selectedActivity) {
        is ActivityDetails.Game -> 1
        ActivityDetails.Photobooth -> 3
        is ActivityDetails.YouTube -> 2
        null -> 0
    }
    val activityDetailsType: UByte = when (selectedActivity) {
        is ActivityDetails.Game -> 1u
        ActivityDetails.Photobooth -> 3u
        is ActivityDetails.YouTube -> 2u
        null -> 0u
    }
    // A null activity leaves details unset, so the Activity table holds only the two zero type
    // codes.
    val activityDetails = selectedActivity?.toFBS(builder, gameDetails)

    Activity.startActivity(builder)
    Activity.addActivityType(builder, activityType)
    Activity.addActivityDetailsType(builder, activityDetailsType)
    activityDetails?.let { Activity.addActivityDetails(builder, it) }
    val activity = Activity.endActivity(builder)

    BreakoutParty.startBreakoutParty(builder)
    BreakoutParty.addPartyId(builder, partyId)
    BreakoutParty.addSpaceInstanceId(builder, spaceInstanceId)
    BreakoutParty.addParticipants(builder, participants)
    BreakoutParty.addPrivacyMode(builder, accountType)
    sg?.let { BreakoutParty.addSelectedGame(builder, it) }
    BreakoutParty.addGuestParticipants(builder, guestParticipants)
    BreakoutParty.addActivity(builder, activity)
    return BreakoutParty.endBreakoutParty(builder)
}

internal fun PartyId.toFBS(builder: FlatBufferBuilder): Int {
    return Id.createId(builder, builder.createString(this.rawValue))
}

/**
 * Only isLocked is consulted; any other property of the privacy mode is not encoded.
 */
private fun PartyPrivacyMode.toFBS(): Byte {
    return if (isLocked) 1 else 0
}

internal fun GameKey.toFBS(builder: FlatBufferBuilder): Int {
    return Id.createId(builder, builder.createString(rawValue))
}

/**
 * The icon becomes the URL's path, or 0 when the icon, its URL or the path is null, which passes
 * no offset for that field. All three strings exist before createGame opens its table.
 */
private fun GameDetails.toFBS(builder: FlatBufferBuilder): Int {
    val gameKey: Int = gameKey.toFBS(builder)
    val gameTitle: Int = builder.createString(title.rawValue)
    val icon: Int = icon?.url?.path?.let { builder.createString(it) } ?: 0
    return Game.createGame(builder, gameKey, gameTitle, icon)
}

/**
 * Each account appearance is written with union type 1, paired with the V1 appearance obtained
 * through requireV1. The appearance and account id are built as arguments before
 * createAccountAppearance opens its table.
 */
internal fun Collection<BridgeAvatarDataHolder>.buildComponentsVectorBridgeAvatarDataHolder(
    builder: FlatBufferBuilder,
): Int {
    return live.bunch.bunchverse.v1.avatar.update_avatar_appearances.Request.createAccountAppearancesVector(
        builder,
        this.map { avatarDataHolder ->
            AccountAppearance.createAccountAppearance(
                builder = builder,
                appearanceType = 1,
                appearanceOffset = avatarDataHolder.appearance.requireV1().toFBS(builder),
                accountIdOffset = avatarDataHolder.accountId.toFBS(builder),
            )
        }.toIntArray(),
    )
}

/**
 * Unlike the changed-component variant, colors and scalars here are non-null and always added,
 * even when empty. Only modelId is optional.
 */
internal fun live.bunch.model.avatar.AvatarComponent.toFBS(builder: FlatBufferBuilder): Int {
    val colorsVector: Int = colors.buildColorsVector(builder)
    val scalarsVector: Int = scalars.buildScalarsVector(builder)

    val modelId: Int? = this.modelId?.toFBS(builder)

    AvatarComponent.startAvatarComponent(builder)
    AvatarComponent.addType(builder, type.toFBS())
    modelId?.also {
        AvatarComponent.addModelId(builder, it)
    }
    AvatarComponent.addColors(builder, colorsVector)
    AvatarComponent.addScalars(builder, scalarsVector)
    return AvatarComponent.endAvatarComponent(builder)
}

/**
 * Kotlin evaluates the arguments in order, so each component table is finished before
 * createAppearanceV1 opens the parent. The nine required parts are always written. The six
 * optional parts (hair, eyebrows, beard, glasses, hat, earrings) pass 0 when null.
 */
internal fun AvatarAppearance.AvatarAppearanceV1.toFBS(builder: FlatBufferBuilder): Int {
    return AppearanceV1.createAppearanceV1(
        builder,
        body = body.toFBS(builder),
        eyes = eyes.toFBS(builder),
        nose = nose.toFBS(builder),
        mouth = mouth.toFBS(builder),
        ears = ears.toFBS(builder),
        clothingTop = clothingTop.toFBS(builder),
        clothingBottom = clothingBottom.toFBS(builder),
        shoes = shoes.toFBS(builder),
        gloves = gloves.toFBS(builder),
        hair = hair?.toFBS(builder) ?: 0,
        eyebrows = eyebrows?.toFBS(builder) ?: 0,
        beard = beard?.toFBS(builder) ?: 0,
        glasses = glasses?.toFBS(builder) ?: 0,
        hat = hat?.toFBS(builder) ?: 0,
        earrings = earrings?.toFBS(builder) ?: 0,
    )
}

internal fun AccountId.toFBS(builder: FlatBufferBuilder): Int {
    return Id.createId(builder, builder.createString(this.rawValue))
}

internal fun SpaceInstanceId.toFBS(builder: FlatBufferBuilder): Int {
    return Id.createId(builder, builder.createString(this.rawValue))
}

internal fun AssetId.toFBS(builder: FlatBufferBuilder): Int {
    return Id.createId(builder, builder.createString(rawValue))
}

/**
 * isSendingAudio and isSpeaking go through the three-state Boolean? mapping, while isMuted is
 * written as a plain boolean.
 */
internal fun MediaStatus.toFBS(builder: FlatBufferBuilder): Int {
    return live.bunch.bunchverse.v1.space.MediaStatus.createMediaStatus(
        builder,
        isSendingAudio = isSendingAudio.toFBS(),
        isSpeaking = isSpeaking.toFBS(),
        isMuted = isMuted,
    )
}

/**
 * The account id and the media status table are both finished before createAccountMediaStatus
 * opens its table.
 */
internal fun AccountMediaStatus.toFBS(builder: FlatBufferBuilder): Int {
    val accountId = accountId.toFBS(builder)
    return live.bunch.bunchverse.v1.space.update_media_statuses.AccountMediaStatus.createAccountMediaStatus(
        builder,
        mediaStatus.toFBS(builder),
        accountId,
    )
}

/**
 * The display name string is created as an argument, after the account id, and before the table
 * opens.
 */
internal fun AccountDisplayName.toFBS(builder: FlatBufferBuilder): Int {
    val accountId = accountId.toFBS(builder)
    return live.bunch.bunchverse.v1.space.update_display_names.AccountDisplayName.createAccountDisplayName(
        builder,
        builder.createString(displayName),
        accountId,
    )
}

internal fun AccountBlockedStatus.toFBS(builder: FlatBufferBuilder): Int {
    return live.bunch.bunchverse.v1.space.update_blocked_statuses.AccountBlockedStatus.createAccountBlockedStatus(
        builder,
        isBlocked,
        accountId.toFBS(builder),
    )
}

/**
 * Three-state encoding where 0 means unknown: null → 0, true → 1, false → 2. A stored false is 2,
 * never 0.
 */
internal fun Boolean?.toFBS(): Byte {
    return when (this) {
        true -> 1
        false -> 2
        null -> 0
    }
}

/**
 * Only HOME gets 0; PUBLIC, GAME and CLUB all share code 1, so they cannot be told apart on the
 * receiving side.
 */
internal fun SpaceType.toFBS(): Byte {
    return when (this) {
        SpaceType.HOME -> 0
        SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> 1
    }
}

/**
 * The appearance is serialized before the create call, and the union type 1u matches the V1
 * appearance written into avatarAppearanceOffset.
 */
internal fun BridgeSpaceParticipantDataHolder.toFBS(builder: FlatBufferBuilder): Int {
    val accountId = accountId.toFBS(builder)
    val serializedAppearance = appearance.requireV1().toFBS(builder)
    return SpaceInstanceParticipant.createSpaceInstanceParticipant(
        builder,
        accountIdOffset = accountId,
        displayNameOffset = builder.createString(displayName),
        mediaStatusOffset = mediaStatus.toFBS(builder),
        isBlocked = isBlocked,
        avatarAppearanceType = 1u,
        avatarAppearanceOffset = serializedAppearance,
    )
}

/**
 * Equipment codes start at 1 rather than 0.
 */
internal fun EquipmentType.toFBS(): Byte {
    return when (this) {
        EquipmentType.COIN_FLIP -> 1
        EquipmentType.ROCK_PAPER_SCISSORS -> 2
        EquipmentType.BEACH_BALL -> 3
        EquipmentType.DICE -> 4
    }
}

/**
 * A null customization passes 0, so the slot is written without customization data.
 */
internal fun SpaceCustomization.toFBS(builder: FlatBufferBuilder): Int {
    return live.bunch.bunchverse.v1.space_customization.SpaceCustomization.createSpaceCustomization(
        builder,
        slotId.toFBS(builder),
        customization?.toFBS(builder) ?: 0,
    )
}

internal fun SlotId.toFBS(builder: FlatBufferBuilder): Int {
    return Id.createId(builder, builder.createString(rawValue))
}

/**
 * The model asset id is created before the table opens. If both assetId and color are null, the
 * result is an empty CustomizationData table.
 */
internal fun CustomizationData.toFBS(builder: FlatBufferBuilder): Int {
    val modelAssetId = assetId?.toFBS(builder)

    live.bunch.bunchverse.v1.space_customization.CustomizationData.startCustomizationData(
        builder,
    )
    modelAssetId?.also {
        live.bunch.bunchverse.v1.space_customization.CustomizationData.addModelAssetId(
            builder,
            it,
        )
    }
    // Color is a struct, so it is written inline inside the open table.
    this.color?.let {
        live.bunch.bunchverse.v1.space_customization.CustomizationData.addColor(
            builder,
            Color.createColor(builder, it.red, it.green, it.blue, it.alpha),
        )
    }
    return live.bunch.bunchverse.v1.space_customization.CustomizationData.endCustomizationData(
        builder,
    )
}

/**
 * Category codes run from 0 (FURNITURE) to 5 (FX).
 */
internal fun SpaceEditorCategoryType.toFBS(): Byte {
    return when (this) {
        SpaceEditorCategoryType.FURNITURE -> 0
        SpaceEditorCategoryType.WALLPAPER -> 1
        SpaceEditorCategoryType.FLOORING -> 2
        SpaceEditorCategoryType.ILLUMINATION -> 3
        SpaceEditorCategoryType.SKYBOX -> 4
        SpaceEditorCategoryType.FX -> 5
    }
}

/**
 * Game requires a non-null gameDetails; the !! throws NullPointerException otherwise. Photobooth
 * and YouTube produce empty tables whose only role is to fill the union slot.
 */
internal fun ActivityDetails.toFBS(
    builder: FlatBufferBuilder,
    gameDetails: GameDetails?,
): Int {
    return when (this) {
        is ActivityDetails.Game -> {
            GameActivityDetails.createGameActivityDetails(
                builder,
                selectedGameOffset = gameDetails!!.toFBS(builder),
            )
        }

        ActivityDetails.Photobooth -> {
            PhotoboothActivityDetails.startPhotoboothActivityDetails(builder)
            PhotoboothActivityDetails.endPhotoboothActivityDetails(builder)
        }

        is ActivityDetails.YouTube -> {
            YouTubeActivityDetails.startYouTubeActivityDetails(builder)
            YouTubeActivityDetails.endYouTubeActivityDetails(builder)
        }
    }
}

/**
 * The raw image bytes are written into the buffer as a byte vector, alongside the MIME code.
 */
internal fun Image.toFBS(builder: FlatBufferBuilder): Int {
    return live.bunch.bunchverse.v1.common.Image.createImage(
        builder,
        mimeType.toFBS(),
        builder.createByteVector(data),
    )
}

/**
 * JPEG is 0 and PNG is 1.
 */
private fun MimeType.toFBS(): Byte {
    return when (this) {
        MimeType.JPEG -> 0
        MimeType.PNG -> 1
    }
}

/**
 * Steps map in order to 0, 1 and 2, from SHUFFLER to COMPLETE.
 */
internal fun OnboardingV2Step.toFBS(): Byte {
    return when (this) {
        OnboardingV2Step.SHUFFLER -> 0
        OnboardingV2Step.EDITOR -> 1
        OnboardingV2Step.COMPLETE -> 2
    }
}
