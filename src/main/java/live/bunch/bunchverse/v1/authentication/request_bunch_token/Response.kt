package live.bunch.bunchverse.v1.authentication.request_bunch_token

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Response : Table() {

    companion object {
        /**
         * result 0 is success, -1 failure; an accessToken offset of 0 leaves the token out.
         */
        fun createResponse(builder: FlatBufferBuilder, result: Byte, accessToken: Int): Int {
            builder.startTable(2)
            builder.addOffset(1, accessToken, 0)
            builder.addByte(0, result, 0)
            return builder.endTable()
        }
    }
}
