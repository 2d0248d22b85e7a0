package live.bunch.bunchverse.v1.common

import com.google.flatbuffers.Table

class ErrorResponse : Table() {
    /**
     * Returns null when the field is absent.
     */
    val reason: String? get() = __offset(4).let { if (it != 0) __string(it + bb_pos) else null } // The reason for the error, or null if absent

    companion object {
    }
}
