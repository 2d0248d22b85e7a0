/*
 * Records a component type with its component, which may be null.
 */
package live.bunch.model.avatar

data class ChangedAvatarComponent(
    val componentType: ComponentType,
    val component: AvatarComponent?
)
