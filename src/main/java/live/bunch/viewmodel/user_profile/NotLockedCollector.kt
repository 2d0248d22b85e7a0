/*
 * Inverts a nullable flag for downstream: true becomes false, while false and null both become
 * true.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

internal class NotLockedCollector(
    internal val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        val value = value == true
        collector.emit(!value)
    }
}
