/*
 * Passes each value to a Boolean collector after casting it to Boolean, so a non-Boolean value
 * throws.
 */
package live.bunch.viewmodel.onboarding.name_age

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueEnabledCollector<T: Any?>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = this.collector.emit(value as Boolean)
}
