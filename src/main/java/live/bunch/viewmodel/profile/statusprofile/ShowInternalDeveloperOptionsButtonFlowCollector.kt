/*
 * Adapts a Boolean collector to accept untyped upstream values.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

// Casts each upstream value and forwards it to the downstream collector.
class ShowInternalDeveloperOptionsButtonFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    /**
     * A value that is not a Boolean makes this cast throw.
     */
    override suspend fun emit(value: Any?) = collector.emit(value as Boolean)
}
