/*
 * Forwards each upstream Number as an Int.
 */
package live.bunch.viewmodel.onboarding.landing

import kotlinx.coroutines.flow.FlowCollector

public class CarouselActiveIndexFlowCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit {
        // Any Number is accepted, so Long 5 becomes 5 and Double 2.7 truncates to 2.
        collector.emit((value as Number).toInt())
    }
}
