/*
 * Builds the "your clubs" section of the explore list from three input flows: search focus, the
 * search term and the user's club carousel details. The club list picks the section's content: an
 * empty list yields one zero-state item, any other list yields one carousel item. The carousel,
 * the section's visibility and the new-club button each combine that list with the club-creation
 * flag from the A/B testing repository. Dependencies come from the Koin scope passed in. Tapping
 * the new-club button starts club creation on an injected coroutine scope.
 */
package live.bunch.viewmodel.space.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.model.clubs.ClubCarouselDetails
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isClubCreationAllowed
import live.bunch.viewmodel.clubs.CreateClubUserFlow
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel.ExploreItemViewModel
import live.bunch.viewmodel.space.items.ClubCarouselViewModelImpl
import live.bunch.viewmodel.space.items.ClubZeroStateItemViewModelImpl
import live.bunch.viewmodel.space.items.DefaultClubCarouselItemViewModelImpl
import live.bunch.viewmodel.space.items.NewClubCarouselItemViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class YourClubsSectionViewModelImpl(
    override val scope: Scope,
    private val isSearchFocused: Flow<Boolean>,
    private val searchTerm: Flow<String>,
    private val clubCarouselDetailsList: Flow<List<ClubCarouselDetails>>,
) : ExploreModuleViewModel.YourClubsSectionViewModel, KoinScopeComponent, CollapsableListSectionViewModel<ExploreItemViewModel> {

    private val abTestingRepository: AbTestingRepository by inject()
    private val createClubUserFlow: CreateClubUserFlow by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val featureFlags: FeatureFlags by inject()

    /**
     * Built from the class name alone, so every instance gets the same key.
     */
    override val diffableKey: DiffableKey = DiffableKey(YourClubsSectionViewModelImpl::class.qualifiedName!!)

    /**
     * Lazy, so each emission of items reuses the same zero-state instance.
     */
    private val zeroStateItem: ClubZeroStateItemViewModelImpl by lazy {
        ClubZeroStateItemViewModelImpl(scope)
    }

    /**
     * Each emission makes fresh item view models. For example, two clubs with creation allowed
     * give three items, the last being the new-club item.
     */
    private val carouselItem: ClubCarouselViewModelImpl by lazy {
        ClubCarouselViewModelImpl(
            clubCarouselDetailsList.combine(abTestingRepository.isClubCreationAllowed()) { carouselDetailsList, creationAllowedFlag ->
                val items = carouselDetailsList.map { DefaultClubCarouselItemViewModelImpl(scope, it) }
                if (creationAllowedFlag) items + listOf(NewClubCarouselItemViewModelImpl(scope)) else items
            }
        )
    }

    /**
     * A getter, so every read returns a new mapped flow over the same club list.
     */
    override val items: Flow<List<ExploreItemViewModel>>
        get() = clubCarouselDetailsList.map { list ->
            if (list.isEmpty()) listOf(zeroStateItem) else listOf(carouselItem)
        }

    /**
     * The feature flag is read inside the combine, not collected, so it is only checked again when
     * one of the four flows emits. For example, with clubs enabled, no clubs, creation allowed,
     * search unfocused and a term of spaces, the result is true.
     */
    override val isVisible: Flow<Boolean>
        get() = combine(
            isSearchFocused,
            searchTerm,
            clubCarouselDetailsList,
            abTestingRepository.isClubCreationAllowed()
        ) { isSearchFocused, searchTerm, clubCarouselDetailsList, isClubCreationAllowed ->
            when {
                // If clubs are disabled, we don't want to show the club card
                !featureFlags.isClubsEnabled -> false
                // If the user doesn't have any clubs, and club creation is disabled, we don't want to show the club card
                clubCarouselDetailsList.isEmpty() && !isClubCreationAllowed -> false

                else -> !isSearchFocused && searchTerm.isBlank()
            }
        }

    /**
     * False for an empty list even when creation is allowed.
     */
    override val isNewClubButtonVisible: Flow<Boolean>
        get() = combine(
            clubCarouselDetailsList,
            abTestingRepository.isClubCreationAllowed(),
        ) { clubs, isClubCreationEnabled -> clubs.isNotEmpty() && isClubCreationEnabled }


    /**
     * Returns at once; the launched job is not kept, so this method cannot cancel or await it.
     */
    override fun onNewClubTapped() {
        coroutineScope.launch {
            createClubUserFlow.createClub()
        }
    }

}
