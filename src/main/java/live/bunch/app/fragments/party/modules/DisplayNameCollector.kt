/*
 * Forwards each upstream value to a String collector, casting it to String? and substituting the
 * common_you string resource for null.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R

class DisplayNameCollector<T>(
    private val collector: FlowCollector<String>,
    private val fragment: ContextualHomeFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) =
        collector.emit((value as String?) ?: fragment.getString(R.string.common_you))
}
