/*
 * Reports memory in use by this app and overall, in bytes.
 */
package live.bunch.platform

import live.bunch.model.ByteCount

interface MemoryStateProvider {
    fun getMemoryUsedByApp(): ByteCount
    fun getTotalUsedMemory(): ByteCount
}
