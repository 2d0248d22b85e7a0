/*
 * Lets a collector of PoseId receive values of any type by casting each one before forwarding it.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.PoseId

class StatusPoseFlowCollector<T>(
    private val collector: FlowCollector<PoseId>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value or one that is not a PoseId makes this cast throw, which ends the
        // collection.
        collector.emit(value as PoseId)
    }
}
