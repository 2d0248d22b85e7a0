/*
 * Forwards each emitted value as a string, using the localized "someone" text from the fragment's
 * resources in place of a null value.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

internal class SomeoneNameCollector<T>(
        private val collector: FlowCollector<String>,
        private val fragment: ContextualHomeFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result = (value as String?) ?: fragment.getString(R.string.common_someone)

        collector.emit(result)
    }
}
