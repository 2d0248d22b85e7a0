/*
 * Negates each incoming value before passing it on; a value that is not a Boolean makes the cast
 * throw.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.FlowCollector

class SubcategoryItemInvertingCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(!(value as Boolean))
}
