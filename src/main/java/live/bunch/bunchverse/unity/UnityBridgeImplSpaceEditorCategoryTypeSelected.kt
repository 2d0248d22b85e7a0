/*
 * Builds the category-selected request for the space editor from one category value.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.space_customization.category_selected.Request as R
import live.bunch.model.space.SpaceEditorCategoryType

internal class UnityBridgeImplSpaceEditorCategoryTypeSelected(
    private val category: SpaceEditorCategoryType
) : (FlatBufferBuilder) -> Int {
    /**
     * toFBS takes no builder, so the category becomes an inline value, not an offset to a prior
     * object.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        R.createRequest(
            builder = builder,
            category = category.toFBS()
        )
}
