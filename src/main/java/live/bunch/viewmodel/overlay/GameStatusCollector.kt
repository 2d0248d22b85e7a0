/*
 * Casts each emitted value to GameStatus and forwards it to the wrapped downstream collector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.GameStatus

class GameStatusCollector<T>(private val downstream: FlowCollector<GameStatus>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-GameStatus value makes this cast throw and stops collection.
        downstream.emit(value as GameStatus)
    }
}
