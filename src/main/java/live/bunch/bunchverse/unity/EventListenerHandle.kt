/*
 * A handle whose single operation, remove, detaches what it refers to.
 */
package live.bunch.bunchverse.unity

interface EventListenerHandle {
    fun remove()
}
