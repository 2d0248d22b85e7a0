/*
 * Each collection runs the upstream Boolean flow through a JoinByCodeButtonEnabledCollector
 * wrapping the caller's collector.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinByCodeButtonEnabledFlow(
	private val upstream: Flow<Boolean>
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		upstream.collect(JoinByCodeButtonEnabledCollector(collector))
	}
}
