/*
 * Single-method callback that is handed a WrappedFlatBuffer object.
 */
package live.bunch.bunchverse.unity

fun interface UnityPluginCallback {
    fun receiveFlatBufferWrapperObject(obj: WrappedFlatBuffer)
}
