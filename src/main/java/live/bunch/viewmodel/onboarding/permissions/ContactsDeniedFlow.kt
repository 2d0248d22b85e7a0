/*
 * Wraps a Boolean flow so that collecting it routes each value through a ContactsDeniedCollector
 * before it reaches the caller's collector.
 */
package live.bunch.viewmodel.onboarding.permissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContactsDeniedFlow(
    private val flow: Flow<Boolean>
): Flow<Boolean> by flow {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
    	this.flow.collect(
            ContactsDeniedCollector(
                collector
            )
        )
    }
}
