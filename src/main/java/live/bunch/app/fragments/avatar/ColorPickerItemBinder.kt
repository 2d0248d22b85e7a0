/*
 * Registers the color swatch view type on a colors adapter, so that every ColorItemViewModel row
 * is inflated by ColorSwatchFactory and bound by ColorSwatchBinder.
 */
package live.bunch.app.fragments.avatar

import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal object ColorPickerItemBinder : (StandardRecyclerViewAdapter) -> Unit {
    override fun invoke(colorsAdapter: StandardRecyclerViewAdapter) {
        colorsAdapter.addViewType(
            AvatarEditorViewModel.ColorItemViewModel::class, ColorSwatchFactory, ColorSwatchBinder
        )
    }
}
