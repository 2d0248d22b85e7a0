/*
 * Presents an untyped flow as display-name strings, collecting upstream through the casting
 * collector each time collect is called.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserVideoObscuredDisplayNameFlow(private val flow: Flow<*>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            UserVideoObscuredDisplayNameCollector(
                collector
            )
        )
    }
}
