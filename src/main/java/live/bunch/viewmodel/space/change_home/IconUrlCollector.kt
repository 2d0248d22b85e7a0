/*
 * Forwards each upstream value downstream after casting it to URL, so a value of any other type
 * makes emit throw.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class IconUrlCollector(private val downstream: FlowCollector<URL>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        downstream.emit(value as URL)
}
