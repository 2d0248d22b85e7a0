/*
 * Presents a string flow as a boolean flow: every collect re-collects the source and maps each
 * string through NotBlankCollector.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotBlankFlow(private val source: Flow<String>) : Flow<Boolean>
{
    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
        source.collect(NotBlankCollector(collector))
    }
}
