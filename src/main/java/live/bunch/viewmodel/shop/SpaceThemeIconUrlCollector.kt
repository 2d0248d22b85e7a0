/*
 * Forwards each upstream value downstream as a URL; a value of any other type makes the cast
 * throw.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

internal class SpaceThemeIconUrlCollector(
    private val collector: FlowCollector<URL>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val url = value as URL
        collector.emit(url)
    }
}
