/*
 * Clears space storage, then passes null to the repository's handleNewSpace.
 */
package live.bunch.repository.space

private class IdentityChangedHandler(
    private val repository: SpaceRepositoryImpl,
) {
    suspend operator fun invoke() {
        repository.spaceStorage.clearStorage()
        repository.handleNewSpace(null)
    }
}
