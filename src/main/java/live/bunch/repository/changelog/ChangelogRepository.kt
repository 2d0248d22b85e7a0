/*
 * Tracks whether the latest changelog has been seen and dismissed, through setters and observable
 * flows.
 */
package live.bunch.repository.changelog

import kotlinx.coroutines.flow.Flow

interface ChangelogRepository {
  suspend fun setHasDismissedLatestChangelog()

  suspend fun setHasSeenLatestChangelog()

  val hasDismissedLatestChangelog: Flow<Boolean>

  val hasSeenLatestChangelog: Flow<Boolean>
}
