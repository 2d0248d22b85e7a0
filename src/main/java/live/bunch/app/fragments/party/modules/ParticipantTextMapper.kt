/*
 * Wraps the fragment's textViewFor as a plain function, so each entry can be mapped to its view.
 */
package live.bunch.app.fragments.party.modules

import android.view.View

import live.bunch.app.fragments.party.modules.ContextualHomeFragment.ParticipantOrAdditional

class ParticipantTextMapper(private val fragment: ContextualHomeFragment) : (ParticipantOrAdditional) -> View {
    override fun invoke(participantOrAdditional: ParticipantOrAdditional): View = fragment.textViewFor(participantOrAdditional)
}
