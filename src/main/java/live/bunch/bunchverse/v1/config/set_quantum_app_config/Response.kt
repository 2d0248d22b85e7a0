/*
 * Reads a set-quantum-app-config response's single byte result, giving 0 when the field was never
 * written.
 */
package live.bunch.bunchverse.v1.config.set_quantum_app_config

import com.google.flatbuffers.Table

class Response : Table() {
    companion object {
    }

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }
}
