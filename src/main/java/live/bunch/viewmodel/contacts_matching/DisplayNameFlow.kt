/*
 * Exposes an upstream string flow whose values pass through DisplayNameCollector to the caller
 * unchanged.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DisplayNameFlow(private val upstream: Flow<String>): Flow<String> {

	@InternalCoroutinesApi public override suspend fun collect(collector: FlowCollector<String>) {
		// Each collect call builds its own DisplayNameCollector around the caller's collector and
		// suspends until upstream collection ends.
		upstream.collect(DisplayNameCollector(collector))
	}
}
