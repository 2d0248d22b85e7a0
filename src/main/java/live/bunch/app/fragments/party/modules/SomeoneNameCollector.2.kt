package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class SomeoneNameCollector(private val downstream: FlowCollector<String>,
                           private val fragment: MyPartyModuleFragment) : FlowCollector<String?> {

    // A missing name is shown as "someone".
    override suspend fun emit(value: String?) {
        // getString needs the fragment to be attached to a context when a null arrives.
        val name = value ?: fragment.getString(R.string.common_someone)
        downstream.emit(name)
    }

}
