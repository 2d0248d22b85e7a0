/*
 * Turns a nullable name flow into a non-null one; each collection wraps the downstream collector
 * in SomeoneNameCollector, which fills in "someone" for null names.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SomeoneNameFlow(private val source: Flow<String?>, private val fragment: ContextualHomeFragment) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SomeoneNameCollector(collector, fragment))
    }
}
