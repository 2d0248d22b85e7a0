/*
 * One avatar part: its type, optional model asset and editor id, colors and scalars.
 */
package live.bunch.model.avatar

import live.bunch.model.asset.AssetId

data class AvatarComponent(
    val type: ComponentType,
    val modelId: AssetId?,
    val colors: List<ComponentColor>,
    val scalars: List<ComponentScalar>,
    val editorComponentId: EditorComponentId?
)
