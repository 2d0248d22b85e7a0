package live.bunch.viewmodel.avatar_editor

import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponentId

/**
 * Fallback with an empty editor id and no model, colors or sliders, for when no appearance exists
 * to draw from.
 */
private fun defaultEditableAvatarComponent(type: ComponentType) = EditableAvatarComponent(
    EditorComponentId(""),
    AvatarComponent(type, null, emptyList(), emptyList(), null)
)

private fun AvatarAppearance.AvatarAppearanceV1.defaultEditableAvatarComponent(
    type: ComponentType,
    categories: AvatarEditorCategories,
): EditableAvatarComponent {
    val component = component(type)

    // Look up the editor entry whose model matches the current component
    val componentInfo = categories.category(type).components.find { it.modelId == component?.modelId }
    // An empty id marks a component the editor catalog does not list, including when the
    // appearance has no component of this type.
    val componentId = componentInfo?.id ?: EditorComponentId("")

    // The appearance's own component is kept when present; the placeholder is built only when it
    // is absent.
    return EditableAvatarComponent(
        componentId,
        component ?: AvatarComponent(type, null, emptyList(), emptyList(), componentId)
    )
}
