/*
 * Converts each optional picture into a list holding zero or one pictures and passes it
 * downstream.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class PictureListCollector<T>(
    private val collector: FlowCollector<List<DiffableProfilePicture>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This is an unchecked cast, so a value that is neither a picture nor null throws
        // ClassCastException.
        val source = value as DiffableProfilePicture?
        val list = source?.let { listOf(source) } ?: emptyList()
        collector.emit(list)
    }
}
