/*
 * Turns each participant list into display names, one per entry and in the same order; an empty
 * list yields an empty list.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding
import live.bunch.viewmodel.party.PartyItemParticipantViewModel

class ParticipantNamesCollector<T : List<PartyItemParticipantViewModel.ParticipantNameInformation>>(
    private val collector: FlowCollector<List<String>>,
    private val binding: ViewSelectActivityContentBinding
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        collector.emit(
            value.map {
                when
                {
                    // This branch is checked first, so the current user shows common_you even with
                    // a display name; null names fall back to common_someone.
                    it.isCurrentUser -> getString(binding, R.string.common_you)
                    else -> it.displayName ?: getString(binding, R.string.common_someone)
                }
            }
        )
    }
}
