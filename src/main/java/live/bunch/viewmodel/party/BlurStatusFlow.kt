/*
 * Presents an untyped source flow as a flow of BlurStatus by casting each item on its way to the
 * downstream collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.block.BlurStatus

class BlurStatusFlow (
    private val source: Flow<Any>
) : Flow<BlurStatus> {

    override suspend fun collect(collector: FlowCollector<BlurStatus>) {
        // Each call collects the source again through a new casting wrapper, so an item of the
        // wrong type fails inside that wrapper's emit.
        return source.collect (
            BlurStatusFlowCollector ( collector )
        )
    }

}
