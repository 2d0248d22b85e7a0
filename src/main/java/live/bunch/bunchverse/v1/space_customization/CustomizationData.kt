/*
 * Builds a two-slot table holding a model asset offset and an inline color struct.
 */
package live.bunch.bunchverse.v1.space_customization

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

/**
 * The associated data for one or more space customizations.
 */
class CustomizationData : Table() {
    companion object {
        fun startCustomizationData(builder: FlatBufferBuilder) = builder.startTable(2)
        fun addModelAssetId(builder: FlatBufferBuilder, modelAssetId: Int) = builder.addOffset(0, modelAssetId, 0)
        /**
         * The struct must be written just before this call, because the builder accepts only a
         * struct at its current position.
         */
        fun addColor(builder: FlatBufferBuilder, color: Int) = builder.addStruct(1, color, 0)
        fun endCustomizationData(builder: FlatBufferBuilder) = builder.endTable()
    }
}
