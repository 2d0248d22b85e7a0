/*
 * Turns an untyped flow collector into a ClubIcon collector by casting each emitted value before
 * forwarding it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

@Suppress("UNCHECKED_CAST")
internal class JoinedClubIconCollector<T>(private val collector: FlowCollector<ClubIcon>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-ClubIcon value fails this cast and aborts the collection.
        collector.emit(value as ClubIcon)
    }
}
