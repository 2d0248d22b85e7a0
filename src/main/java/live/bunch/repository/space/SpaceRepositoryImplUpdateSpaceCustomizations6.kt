/*
 * Rollback action for the repository's currentSpace flow. It reads the current value and emits a
 * copy of it whose spaceDetails carry the captured customization details.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceCustomizationDetails

internal class SpaceRepositoryImplUpdateSpaceCustomizations6(
    private val repository: SpaceRepositoryImpl,
    private val rollbackDataCurrentSpace: SpaceCustomizationDetails?
) : () -> Unit {
    override fun invoke() {
        val space = repository.currentSpace.value
        val spaceDetails =
            space?.spaceDetails
        // If there is no current space, or it has no spaceDetails, nothing is emitted and the
        // rollback does nothing.
        if (space != null && spaceDetails != null) {
            repository.currentSpace.tryEmit(
                space.copy(
                    spaceDetails =
                    spaceDetails.copy(customizationDetails = rollbackDataCurrentSpace)
                )
            )
        }
    }
}
