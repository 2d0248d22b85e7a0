/*
 * Passes on, for each description that arrives, whether it is non-empty: null and empty text both
 * give false.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.FlowCollector

class ClubDescriptionNotEmptyCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        collector.emit(!value.isNullOrEmpty())
    }
}
