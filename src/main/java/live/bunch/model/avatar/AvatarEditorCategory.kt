/*
 * Holds one component type's editor components; a lookup by id yields the first match, or null.
 */
package live.bunch.model.avatar

data class AvatarEditorCategory(
    val type: ComponentType,
    val components: List<EditorComponent>,
) {
    fun component(id: EditorComponentId?): EditorComponent? = components.firstOrNull { it.id == id }
}
