/*
 * Forwards each upstream value cast to Boolean; a non-Boolean value throws ClassCastException and
 * stops collection.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class UserProfileBottomCardIsChatButtonVisibleCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
