package live.bunch.bunchverse.unity

/**
 * A listener for unsolicited Unity events of one payload type.
 */
interface UnityEventListener : UnityCommunicatorListener {
    /** This is set automatically when `addTo` is called on this object. */
    var communicator: UnityCommunicator
}
