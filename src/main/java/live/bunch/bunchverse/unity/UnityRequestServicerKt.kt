/*
 * Stores the communicator on the servicer, then registers the servicer with that communicator for
 * one payload type.
 */
@file:JvmName("UnityRequestServicerKt")

package live.bunch.bunchverse.unity

fun UnityRequestServicer.setTo(communicator: UnityCommunicator, forType: UByte) =
    this.setCommunicator(communicator).also {
        communicator.setRequestServicer(this, forType)
    }
