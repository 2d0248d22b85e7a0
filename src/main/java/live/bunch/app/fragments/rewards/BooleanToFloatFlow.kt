/*
 * Turns a boolean flow into alpha values by wrapping each downstream collector in
 * BooleanToFloatCollector.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps true to a dimmed alpha (0.25) and false to full alpha (1).
 */
class BooleanToFloatFlow(
    private val upstream: Flow<Boolean>
) : Flow<Float> {
    /**
     * Every collect starts a new upstream collection; one alpha goes out per boolean.
     */
    override suspend fun collect(collector: FlowCollector<Float>) =
        upstream.collect(BooleanToFloatCollector(collector))
}
