/*
 * Exposes an untyped upstream flow as a flow of nullable selected indexes by routing each
 * collection through SubCategorySelectedIndexMapCollector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubCategorySelectedIndexFlow(private val upstream: Flow<Any?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        return upstream.collect(SubCategorySelectedIndexMapCollector(collector))
    }

}
