/*
 * Reports an experiment exposure event to the listener as an ExperimentId built from the event's
 * uuid string.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.experiments.exposure_event.ExperimentExposureEvent
import live.bunch.model.ExperimentId

internal class ExperimentExposureEventHandler(
    private val listener: (ExperimentId) -> Unit
) : (ExperimentExposureEvent) -> Unit {

    /**
     * Each !! throws NullPointerException if the id or its string is absent.
     */
    override fun invoke(event: ExperimentExposureEvent) =
        listener(ExperimentId(event.experimentId!!.uuidString!!))
}
