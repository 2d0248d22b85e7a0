/*
 * Declares the contract for an explore screen's view model. It exposes a flow of sections and a
 * search-term flow, and takes callbacks for screen views, search text and search focus. Each
 * section is a list section whose items are explore items marked Diffable. Concrete item kinds
 * expose their own flows and tap handlers. Club carousels nest a second level of items under one
 * explore item, and Navigator is a separate entry point for opening the module.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.space.ExperienceDetails
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface ExploreModuleViewModel {

  /**
   * Each emission is a complete list of sections, and the implementation decides which section
   * kinds it contains.
   */
  val sections: Flow<List<ExploreSectionViewModel>>

  val searchTerm: Flow<String>

  fun onScreenViewed()
  fun onSearchTermChanged(searchTerm: String)
  /**
   * Focus is reported apart from the text, so an empty term and an unfocused field reach the
   * implementation as separate inputs.
   */
  fun onIsSearchFocusChanged(value: Boolean)

  interface ExploreItemViewModel : Diffable

  interface ExploreSectionViewModel : ListSectionViewModel<ExploreItemViewModel>, Diffable

  /**
   * Besides its items, this section carries the visibility of a new-club button and that button's
   * tap handler.
   */
  interface YourClubsSectionViewModel : ExploreSectionViewModel {
    override val items: Flow<List<ExploreItemViewModel>>
    val isNewClubButtonVisible: Flow<Boolean>
    fun onNewClubTapped()
  }

  interface SearchResultsSectionViewModel : ExploreSectionViewModel {
    override val items: Flow<List<ExploreItemViewModel>>
  }

  interface JoinByCodeSectionViewModel : ExploreSectionViewModel {
    override val items: Flow<List<ExploreItemViewModel>>
  }

  interface PublicSpacesSectionViewModel : ExploreSectionViewModel {
    override val items: Flow<List<ExploreItemViewModel>>
  }

  interface SpaceViewModel : ExploreItemViewModel {
    val experienceDetails: Flow<ExperienceDetails?>
    val spaceName: Flow<String?>
    val spaceDescription: Flow<String?>
    val spaceIconUrl: Flow<URL?>
    /**
     * Unlike the other space fields, capacity is non-null, so implementations must emit a number
     * even when other details are absent.
     */
    val spaceMaxCapacity: Flow<Int>
    val tooltipText: Flow<String?>
    val isTooltipVisible: Flow<Boolean>
    fun onSpaceTapped()
  }

  interface ClubCarouselViewModel : ExploreItemViewModel {
    val carouselItems: Flow<List<ClubCarouselItemViewModel>>
  }

  /**
   * Has no members of its own; each of the three kinds below adds its own tap handler.
   */
  interface ClubCarouselItemViewModel

  interface DefaultClubCarouselItemViewModel : ClubCarouselItemViewModel {
    val icon: Flow<ClubIcon>
    val name: Flow<String>
    fun onItemTapped()
    val members: Flow<Int>
    val onlineMembers: Flow<Int>
  }

  interface NewClubCarouselItemViewModel : ClubCarouselItemViewModel {
    fun onItemTapped()
  }

  interface WantToStartClubCarouselItemViewModel : ClubCarouselItemViewModel {
    fun onItemTapped()
  }

  interface WantToStartClubViewModel : ExploreItemViewModel {
    fun onLearnMoreTapped()
  }

  interface PublicExperienceSpacesSectionViewModel : ExploreSectionViewModel {
    override val items: Flow<List<ExploreItemViewModel>>
  }

  interface RecentSpacesSectionViewModel : ExploreSectionViewModel {
    override val items: Flow<List<ExploreItemViewModel>>
  }

  interface JoinByCodeViewModel : ExploreItemViewModel {
    fun onJoinByCodeTapped()
    val isJoinByCodeButtonEnabled: Flow<Boolean>
  }

  interface ClubZeroStateViewModel : ExploreItemViewModel {
    fun onNewClubTapped()
  }

  interface HomeSpaceSectionViewModel : ExploreSectionViewModel {
    override val items: Flow<List<ExploreItemViewModel>>
  }

  /**
   * Kept apart from the view model's flows; its only member opens the explore module.
   */
  interface Navigator {
    fun navigateToExploreModule()
  }
}
