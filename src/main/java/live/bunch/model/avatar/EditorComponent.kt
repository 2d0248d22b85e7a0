/*
 * Bundles one editable avatar component: its id, type, asset class, optional name, model and icon,
 * and its color, scalar and shuffle-group lists.
 */
package live.bunch.model.avatar

import live.bunch.model.URL
import live.bunch.model.asset.AssetId

data class EditorComponent (
    val id: EditorComponentId,
    val type: ComponentType,
    val name: EditorComponentName?,
    val assetClass: EditorComponentAssetClass,
    val modelId: AssetId?,
    val colors: List<EditorColor>,
    val scalars: List<EditorScalar>,
    val icon: URL?,
    val shuffleGroups: List<ShuffleGroup>,
)
