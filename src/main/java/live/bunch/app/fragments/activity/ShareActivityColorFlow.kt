/*
 * Turns a Boolean flow into a flow of colour ints. Each collection subscribes to the source and
 * wraps the downstream collector in ShareActivityColorCollector, which does the mapping.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding

internal class ShareActivityColorFlow(
    private val flow: Flow<Boolean>,
    private val contentBinding: ViewSelectActivityContentBinding,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ShareActivityColorCollector(collector, contentBinding))
    }
}
