/*
 * Forwards each upstream message list downstream, suspending until the downstream emit returns.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.dash.DashMessage

internal class MessagesFlowCollector(
    private val collector: FlowCollector<List<DashMessage>>,
) : FlowCollector<List<DashMessage>> {

    override suspend fun emit(value: List<DashMessage>) {
        // map { it } hands on a new list that holds the same message objects.
        collector.emit((value.map { it }))
    }
}
