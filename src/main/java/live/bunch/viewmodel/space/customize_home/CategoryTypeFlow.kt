/*
 * Wraps a flow of space editor category types and re-emits each value, one for one, as the editor
 * category it belongs to.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceEditorCategoryType

/**
 * Maps the space category to an editor category
 */
private class CategoryTypeFlow(
    private val flow: Flow<SpaceEditorCategoryType>
) : Flow<EditorCategoryType> {

    override suspend fun collect(collector: FlowCollector<EditorCategoryType>) =
        flow.collect {
            collector.emit(
                when (it) {
                    SpaceEditorCategoryType.FURNITURE -> EditorCategoryType.FURNITURE
                    SpaceEditorCategoryType.WALLPAPER -> EditorCategoryType.WALLPAPER
                    SpaceEditorCategoryType.FLOORING -> EditorCategoryType.FLOORING
                    // Three space types collapse into BACKGROUND, so the mapping cannot be
                    // reversed. The when has no else branch, so adding an enum constant stops
                    // compilation until it is mapped here.
                    SpaceEditorCategoryType.ILLUMINATION,
                    SpaceEditorCategoryType.SKYBOX,
                    SpaceEditorCategoryType.FX -> EditorCategoryType.BACKGROUND
                }
            )
        }
}
