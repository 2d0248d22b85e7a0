/*
 * Models an avatar's look as either an unrecognized form or a first-version set of components,
 * nine required and six optional. Callers needing the parts cast with requireV1, then read parts
 * by type through component, which changesSince uses to compare each recognized type against a
 * previous appearance.
 */
package live.bunch.model.avatar

sealed class AvatarAppearance {

    /**
     * A plain cast, so calling it on Unrecognized throws ClassCastException rather than returning
     * null.
     */
    fun requireV1(): AvatarAppearanceV1 = this as AvatarAppearanceV1

    object Unrecognized : AvatarAppearance()

    data class AvatarAppearanceV1(
        val body: AvatarComponent,
        val eyes: AvatarComponent,
        val nose: AvatarComponent,
        val mouth: AvatarComponent,
        val ears: AvatarComponent,
        val clothingTop: AvatarComponent,
        val clothingBottom: AvatarComponent,
        val shoes: AvatarComponent,
        val gloves: AvatarComponent,
        val hair: AvatarComponent?,
        val eyebrows: AvatarComponent?,
        val beard: AvatarComponent?,
        val glasses: AvatarComponent?,
        val hat: AvatarComponent?,
        val earrings: AvatarComponent?
    ) : AvatarAppearance() {

        // Every recognized component differing from the previous appearance; all of them when there is none.
        fun changesSince(previousAppearance: AvatarAppearanceV1?): List<ChangedAvatarComponent> {
            return ComponentType.values().mapNotNull { componentType ->
                if (componentType == ComponentType.UNRECOGNIZED) {
                    // UNRECOGNIZED maps to no field and component would throw for it, so it is
                    // skipped before lookup.
                    return@mapNotNull null
                }
                val currentVersion = component(componentType)
                // Data class equality compares whole components, so any color, scalar or model id
                // difference counts, as does an optional part going from set to null, which is
                // reported with a null component.
                val incrementVersion = previousAppearance == null
                        || previousAppearance.component(componentType) != currentVersion
                if (incrementVersion) {
                    ChangedAvatarComponent(componentType, currentVersion)
                } else {
                    null
                }
            }
        }

        fun component(componentType: ComponentType): AvatarComponent? {
            return when (componentType) {
                ComponentType.BODY -> body
                ComponentType.EYES -> eyes
                ComponentType.NOSE -> nose
                ComponentType.MOUTH -> mouth
                ComponentType.EARS -> ears
                ComponentType.CLOTHING_TOP -> clothingTop
                ComponentType.CLOTHING_BOTTOM -> clothingBottom
                ComponentType.SHOES -> shoes
                ComponentType.GLOVES -> gloves
                ComponentType.HAIR -> hair
                ComponentType.EYEBROWS -> eyebrows
                ComponentType.BEARD -> beard
                ComponentType.GLASSES -> glasses
                ComponentType.HAT -> hat
                ComponentType.EARRINGS -> earrings
                ComponentType.UNRECOGNIZED -> throw IllegalArgumentException()
            }
        }
    }
}
