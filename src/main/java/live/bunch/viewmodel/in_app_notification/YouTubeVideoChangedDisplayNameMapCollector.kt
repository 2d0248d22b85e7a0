/*
 * Each upstream value is cast to String and passed on unchanged to the wrapped collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class YouTubeVideoChangedDisplayNameMapCollector<T>(private val collector : FlowCollector<String>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws on a non-String or null value and smart-casts value for emit.
        value as String
        collector.emit(value)
    }
}
