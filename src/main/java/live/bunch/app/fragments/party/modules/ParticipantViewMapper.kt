/*
 * This function object turns a ParticipantOrAdditional into a View by delegating to the fragment's
 * textViewFor, so it fits wherever a (ParticipantOrAdditional) -> View is expected.
 */
package live.bunch.app.fragments.party.modules

import android.view.View

import live.bunch.app.fragments.party.modules.MyPartyModuleFragment.ParticipantOrAdditional

internal class ParticipantViewMapper(
    private val fragment: MyPartyModuleFragment
) : (ParticipantOrAdditional) -> View {
    override fun invoke(participantOrAdditional: ParticipantOrAdditional): View {
        return fragment.textViewFor(participantOrAdditional)
    }
}
