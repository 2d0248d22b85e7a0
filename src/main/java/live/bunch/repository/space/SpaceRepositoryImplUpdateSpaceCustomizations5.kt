/*
 * Transforms a SpaceDetails by merging the given customizations into its current customization
 * details through the repository's createOrUpdateCustomizationDetails.
 */
package live.bunch.repository.space

import live.bunch.model.space.SpaceCustomizationUpdate
import live.bunch.model.space.SpaceDetails

internal class SpaceRepositoryImplUpdateSpaceCustomizations5(
    private val repository: SpaceRepositoryImpl,
    private val customizations: List<SpaceCustomizationUpdate>
) : (SpaceDetails) -> SpaceDetails {
    /**
     * The merge builds on the details passed in, so fields other than customizationDetails keep
     * their values.
     */
    override fun invoke(details: SpaceDetails): SpaceDetails =
        details.copy(
            customizationDetails = repository
                .createOrUpdateCustomizationDetails(
                    details.customizationDetails,
                    customizations.map { it.spaceCustomization }
                )
        )
}
