/*
 * Wraps a raw FlatBuffer byte array that is given at construction.
 */
package live.bunch.bunchverse.unity

class WrappedFlatBuffer(private val data: ByteArray)
