/*
 * Transforms a SpaceDetails by merging the requested customizations into its current customization
 * details through the repository's createOrUpdateCustomizationDetails. Every other field is copied
 * unchanged.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails

internal class SpaceRepositoryImplUpdateSpaceCustomizations3(
    private val repository: SpaceRepositoryImpl,
    private val customizations: List<SpaceCustomizationUpdate>
) : (SpaceDetails) -> SpaceDetails {
    override fun invoke(details: SpaceDetails): SpaceDetails =
        details.copy(
            customizationDetails = repository
                .createOrUpdateCustomizationDetails(
                    details.customizationDetails,
                    customizations.map { it.spaceCustomization }
                )
        )
}
