/*
 * Pairs an editor component id with an avatar component as one immutable value, compared by value.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.EditorComponentId

data class EditableAvatarComponent(
    val componentId: EditorComponentId,
    val avatarComponent: AvatarComponent
)
