/*
 * Wraps the Pair constructor as a two-argument suspend function; the first party details become
 * first, the second become second.
 */
package live.bunch.viewmodel.user_profile

import live.bunch.model.PartyDetails

// Adapted reference to the Pair constructor.
internal object PartyDetailsPairFunction :
  suspend (PartyDetails?, PartyDetails?) -> Pair<PartyDetails?, PartyDetails?> {
  public override suspend operator fun invoke(p1: PartyDetails?, p2: PartyDetails?): Pair<PartyDetails?, PartyDetails?> = Pair(p1, p2)
}
