/*
 * Retypes an untyped upstream flow as nullable URLs by collecting it through
 * PoseItemIconUrlFlowCollector, one fresh wrapper per collection.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class PoseItemIconUrlFlow(
        private val upstream: Flow<Any?>,
) : Flow<URL?> {

    override suspend fun collect(collector: FlowCollector<URL?>) {
        upstream.collect(PoseItemIconUrlFlowCollector(collector))
    }

}
