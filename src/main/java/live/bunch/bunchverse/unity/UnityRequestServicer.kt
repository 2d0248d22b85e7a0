/*
 * Message listener that is also given a communicator through setCommunicator.
 */
package live.bunch.bunchverse.unity

interface UnityRequestServicer : UnityCommunicatorListener {
    fun setCommunicator(communicator: UnityCommunicator)
}
