/*
 * Holds one EditableAvatarComponent for each of the fifteen avatar parts as an immutable value,
 * with no slot for UNRECOGNIZED. fromAppearance fills every slot from a V1 appearance and the
 * editor categories, and component reads a slot by type. withUpdatedComponent returns a new
 * snapshot with one slot swapped, and toAppearance turns the slots back into an
 * AvatarAppearanceV1. Edits never change a snapshot: each update is a copy, so older snapshots
 * stay as they were.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.ComponentType

/**
 * The slots are private, so callers reach them only through component or toAppearance. Each
 * default comes from defaultEditableAvatarComponent(type), so AvatarAppearanceSnapshot() with no
 * arguments gives a full set. As a data class, equals, hashCode and copy cover all fifteen slots.
 */
data class AvatarAppearanceSnapshot(
    private val body: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.BODY),
    private val eyes: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.EYES),
    private val nose: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.NOSE),
    private val mouth: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.MOUTH),
    private val ears: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.EARS),
    private val clothingTop: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.CLOTHING_TOP),
    private val clothingBottom: EditableAvatarComponent =
        defaultEditableAvatarComponent(ComponentType.CLOTHING_BOTTOM),
    private val hair: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.HAIR),
    private val eyebrows: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.EYEBROWS),
    private val beard: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.BEARD),
    private val shoes: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.SHOES),
    private val glasses: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.GLASSES),
    private val hat: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.HAT),
    private val earrings: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.EARRINGS),
    private val gloves: EditableAvatarComponent = defaultEditableAvatarComponent(ComponentType.GLOVES)
) {

    // Only the avatarComponent of each slot goes into the result. Named arguments are used, so the
    // order here (shoes and gloves before hair) does not have to match the order the fields are
    // declared in.
    fun toAppearance() = AvatarAppearance.AvatarAppearanceV1(
        body = body.avatarComponent,
        eyes = eyes.avatarComponent,
        nose = nose.avatarComponent,
        mouth = mouth.avatarComponent,
        ears = ears.avatarComponent,
        clothingTop = clothingTop.avatarComponent,
        clothingBottom = clothingBottom.avatarComponent,
        shoes = shoes.avatarComponent,
        gloves = gloves.avatarComponent,
        hair = hair.avatarComponent,
        eyebrows = eyebrows.avatarComponent,
        beard = beard.avatarComponent,
        glasses = glasses.avatarComponent,
        hat = hat.avatarComponent,
        earrings = earrings.avatarComponent,
    )

    // There is no else branch, so this when must cover every ComponentType. A new type fails to
    // compile here until it gets its own slot and branch.
    fun component(componentType: ComponentType) = when (componentType) {
        // UNRECOGNIZED has no slot, so asking for it throws an IllegalArgumentException with no
        // message.
        ComponentType.UNRECOGNIZED -> throw IllegalArgumentException()
        ComponentType.BODY -> body
        ComponentType.EYES -> eyes
        ComponentType.NOSE -> nose
        ComponentType.MOUTH -> mouth
        ComponentType.EARS -> ears
        ComponentType.CLOTHING_TOP -> clothingTop
        ComponentType.CLOTHING_BOTTOM -> clothingBottom
        ComponentType.HAIR -> hair
        ComponentType.EYEBROWS -> eyebrows
        ComponentType.BEARD -> beard
        ComponentType.SHOES -> shoes
        ComponentType.GLASSES -> glasses
        ComponentType.HAT -> hat
        ComponentType.EARRINGS -> earrings
        ComponentType.GLOVES -> gloves
    }

    // The slot is chosen from the component's own avatarComponent.type, not from a separate
    // argument, so a component is always stored under its own type. For example, a component whose
    // type is HAIR gives copy(hair = component), and the other fourteen slots are carried over
    // unchanged. The receiver itself is not changed.
    fun withUpdatedComponent(component: EditableAvatarComponent) = when (component.avatarComponent.type) {
        // A component of type UNRECOGNIZED has no slot to go in, so it is rejected with an
        // IllegalArgumentException instead of being silently dropped.
        ComponentType.UNRECOGNIZED -> throw IllegalArgumentException()
        ComponentType.BODY -> copy(body = component)
        ComponentType.EYES -> copy(eyes = component)
        ComponentType.NOSE -> copy(nose = component)
        ComponentType.MOUTH -> copy(mouth = component)
        ComponentType.EARS -> copy(ears = component)
        ComponentType.CLOTHING_TOP -> copy(clothingTop = component)
        ComponentType.CLOTHING_BOTTOM -> copy(clothingBottom = component)
        ComponentType.HAIR -> copy(hair = component)
        ComponentType.EYEBROWS -> copy(eyebrows = component)
        ComponentType.BEARD -> copy(beard = component)
        ComponentType.SHOES -> copy(shoes = component)
        ComponentType.GLASSES -> copy(glasses = component)
        ComponentType.HAT -> copy(hat = component)
        ComponentType.EARRINGS -> copy(earrings = component)
        ComponentType.GLOVES -> copy(gloves = component)
    }

    // Building a snapshot from stored data goes through this factory rather than the constructor,
    // so every slot is derived from the appearance instead of the type-only defaults.
    companion object {
        /**
         * Each of the fifteen slots is built by defaultEditableAvatarComponent with the same
         * appearance.requireV1() result and the same categories, differing only in type.
         * requireV1() is called once per slot. The body entry passes categories without a name but
         * fills the same parameter as the others.
         */
        fun fromAppearance(
            appearance: AvatarAppearance,
            categories: AvatarEditorCategories,
        ) =
            AvatarAppearanceSnapshot(
                body = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.BODY,
                    categories
                ),
                eyes = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.EYES,
                    categories = categories,
                ),
                nose = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.NOSE,
                    categories = categories,
                ),
                mouth = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.MOUTH,
                    categories = categories,
                ),
                ears = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.EARS,
                    categories = categories,
                ),
                clothingTop = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.CLOTHING_TOP,
                    categories = categories,
                ),
                clothingBottom = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.CLOTHING_BOTTOM,
                    categories = categories,
                ),
                hair = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.HAIR,
                    categories = categories,
                ),
                eyebrows = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.EYEBROWS,
                    categories = categories,
                ),
                beard = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.BEARD,
                    categories = categories,
                ),
                shoes = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.SHOES,
                    categories = categories,
                ),
                glasses = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.GLASSES,
                    categories = categories,
                ),
                hat = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.HAT,
                    categories = categories,
                ),
                earrings = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.EARRINGS,
                    categories = categories,
                ),
                gloves = defaultEditableAvatarComponent(
                    appearance.requireV1(),
                    type = ComponentType.GLOVES,
                    categories = categories,
                ),
            )
    }
}
