// combineInternal is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package live.bunch.unity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import live.bunch.model.space.AccountMediaStatus

/**
 * Combines the latest status of each source flow into one list; sources currently holding null are
 * dropped, so the list may be shorter than the array.
 */
class AccountMediaStatusCombineFlow(
    private val flows : Array<Flow<AccountMediaStatus?>>
) : Flow<List<AccountMediaStatus>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<List<AccountMediaStatus>>) {
        // Nothing is emitted until every source has emitted at least once.
        collector.combineInternal(
            flows = flows,
            arrayFactory = { arrayOfNulls<AccountMediaStatus>(flows.size) },
            transform = { emit(it.filterNotNull()) }
        )
    }

}
