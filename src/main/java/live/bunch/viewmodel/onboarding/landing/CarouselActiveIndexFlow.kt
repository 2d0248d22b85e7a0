/*
 * Presents an untyped upstream flow as a flow of carousel index Ints, running each collect through
 * CarouselActiveIndexFlowCollector.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CarouselActiveIndexFlow(
    private val upstream: Flow<Any>
) : Flow<Int> {
    override suspend fun collect(
        collector: FlowCollector<Int>
    ): Unit {
        upstream.collect(CarouselActiveIndexFlowCollector(collector))
    }
}
