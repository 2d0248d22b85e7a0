package live.bunch.bunchverse.v1.avatar.update_avatar_appearances

import com.google.flatbuffers.Table

class Response : Table() {
    /**
     * An absent field reads as 0, the same as a stored zero.
     */
    val result: Byte get() = __offset(4).let { if (it != 0) bb.get(it + bb_pos) else 0 } // Result of updating the avatar appearances

    companion object {
    }
}
