/*
 * Stores the communicator on the listener, then registers it for one payload type and returns the
 * handle.
 */
@file:JvmName("UnityEventListenerKt")

package live.bunch.bunchverse.unity

fun UnityEventListener.addTo(communicator: UnityCommunicator, forType: UByte): EventListenerHandle {
    this.communicator = communicator
    return this.communicator.addEventListener(this, forType)
}
