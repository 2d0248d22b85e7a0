/*
 * Rollback action that writes the captured rollbackData, possibly null, back as the customization
 * details of the user home space cache entry.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceCustomizationDetails

internal class SpaceRepositoryImplUpdateSpaceCustomizations2(
    private val repository: SpaceRepositoryImpl,
    private val rollbackData: SpaceCustomizationDetails?
) : () -> Unit {
    override fun invoke() {
        repository.userHomeSpaceCache.updateValue {
            it.copy(customizationDetails = rollbackData)
        }
    }
}
