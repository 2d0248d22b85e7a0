/*
 * Rollback action that puts the captured customization details, possibly null, back into one
 * space's spaceDetailsCache entry.
 */
package live.bunch.repository.space

import live.bunch.model.space.Space
import live.bunch.model.space.SpaceCustomizationDetails

internal class SpaceRepositoryImplUpdateSpaceCustomizations4(
    private val repository: SpaceRepositoryImpl,
    private val currentSpace: Space,
    private val rollbackData: SpaceCustomizationDetails?
) : () -> Unit {
    override fun invoke() {
        // The key is the instance id of the space captured at construction, not whatever space is
        // current when this runs.
        repository.spaceDetailsCache[currentSpace.spaceInstanceDetails.id]
            .updateValue {
                it.copy(customizationDetails = rollbackData)
            }
    }
}
