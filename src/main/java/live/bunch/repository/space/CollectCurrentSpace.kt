/*
 * Suspends while collecting the current space, relaying each value to the repository's listeners.
 */
package live.bunch.repository.space

internal suspend fun SpaceRepositoryImpl.collectCurrentSpace() {
    currentSpace.collect(CurrentSpaceCollector(repository = this))
}
