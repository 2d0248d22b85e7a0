/*
 * Records why a space instance was entered and how many users teleported together.
 */
package live.bunch.repository.metrics

import amplitude.ampli.SpacesSpaceEntered

interface SpaceInstanceStatusTracker {
    fun setSpaceInstanceEnterReason(reason: SpacesSpaceEntered.EnteredVia): Unit
    fun setNumUsersTeleportedTogether(num: Int): Unit
}
