/*
 * Exposes whether the latest terms of use are accepted, and a way to accept them.
 */
package live.bunch.repository.terms_of_use

import kotlinx.coroutines.flow.Flow

interface TermsOfUseRepository {
  val hasAcceptedLatestTermsOfUse: Flow<Boolean>

  suspend fun setHasAcceptedLatestTermsOfUse()
}
