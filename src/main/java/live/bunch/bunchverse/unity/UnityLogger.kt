/*
 * Logger contract whose only entry point is start.
 */
package live.bunch.bunchverse.unity

interface UnityLogger {
    fun start()
}
