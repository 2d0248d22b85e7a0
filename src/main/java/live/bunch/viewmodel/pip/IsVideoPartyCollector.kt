/*
 * Lets a Boolean collector accept values of any type by casting each one to Boolean.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

class IsVideoPartyCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
