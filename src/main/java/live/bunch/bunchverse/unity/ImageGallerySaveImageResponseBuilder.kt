/*
 * Encodes an ApiResult<Unit> as a save-image FlatBuffers Response holding only a status code; the
 * error detail of a failure is not written.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.platform.request_save_image.Response
import live.bunch.network.ApiResult

/**
 * Writes the save-image result: 0 on success, -1 on failure.
 */
internal object ImageGallerySaveImageResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {
    /**
     * Returns the table's offset in builder.
     */
    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        return Response.createResponse(
            builder,
            if (responseModel.isSuccess) 0 else -1
        )
    }

}
