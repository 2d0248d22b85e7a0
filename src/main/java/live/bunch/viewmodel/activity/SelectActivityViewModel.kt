/*
 * Declares the contract for a screen where the user picks an activity: sections, search input,
 * shop and rewards buttons, and the result handed back through navigation. Sections and rows are
 * exposed as flows of Diffable view models, while carousel entries are plain nested interfaces.
 * User actions come in as method calls with no return value.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.model.GameKey
import live.bunch.model.ProfilePicture
import live.bunch.model.URL
import live.bunch.model.space.SpaceDetails
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel
import live.bunch.viewmodel.navigation.NavigationResult

interface SelectActivityViewModel {

    /**
     * This is the outcome of picking an activity; the data classes compare by field, and
     * WatchYouTube is a single object with no payload.
     */
    sealed class Result {
        data class JoinExperience(val spaceDetails: SpaceDetails) : Result()
        data class PlayGame(val gameKey: GameKey) : Result()
        object WatchYouTube : Result()
    }

    /**
     * Suspends until the selection screen finishes and returns a NavigationResult typed on Result.
     */
    interface Navigator {
        suspend fun navigateToSelectActivity(): NavigationResult<Result>
    }

    val sections: Flow<List<SectionViewModel>>
    val searchTerm: Flow<String>

    /**
     * Sections such as OtherActivitiesSectionViewModelImpl take focus and search-term flows to
     * decide whether they are visible.
     */
    fun onIsSearchFocusChanged(value: Boolean)
    fun onScreenViewed()
    fun onSearchTermChanged(searchTerm: String)
    fun isShopButtonVisible(): Flow<Boolean>
    fun onShopButtonTapped()
    fun isRewardsButtonVisible(): Flow<Boolean>
    fun isRewardClaimable(): Flow<Boolean>
    fun onRewardsButtonTapped()

    /**
     * Every row in a section is Diffable, so rows can be matched between emissions of items.
     */
    interface ItemViewModel : Diffable

    interface ContinuePlayingSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    interface InstantGamesSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    interface YouTubeActivityItemViewModel : ItemViewModel {
        val isNewBadgeVisible: Flow<Boolean>
        fun onItemTapped()
    }

    interface OtherActivitiesSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    /**
     * Carousel entries do not extend ItemViewModel, so they are not Diffable; only the enclosing
     * carousel row is.
     */
    interface InstantGameCarouselItemViewModel {
        val iconUrl: Flow<URL?>
        val title: Flow<String>
        fun onItemTapped()
    }

    interface InstantGameCarouselViewModel : ItemViewModel {
        val carouselItems: Flow<List<InstantGameCarouselItemViewModel>>
    }

    interface ExperienceCarouselViewModel : ItemViewModel {
        val carouselItems: Flow<List<ExperienceCarouselItemViewModel>>
    }

    interface ExperienceCarouselItemViewModel {
        val name: Flow<String>
        val iconUrl: Flow<URL?>
        fun onItemTapped()
    }

    interface ExperiencesSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
        fun onSeeAllTapped()
    }

    /**
     * Every section is Diffable and a ListSectionViewModel of ItemViewModel, so subtypes that
     * redeclare items only restate that type.
     */
    interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable

    interface GamesToDiscoverSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    interface YourGamesSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    interface MoreGamesSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    interface TrendingGamesSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    interface GameCarouselItemViewModel {
        val iconUrl: Flow<URL?>
        val title: Flow<String>
        fun onGameTapped()
    }

    interface GameCarouselViewModel : ItemViewModel {
        val carouselItems: Flow<List<GameCarouselItemViewModel>>
    }

    /**
     * Adds no members and only gives this section its own type.
     */
    interface RobloxSectionViewModel : SectionViewModel

    interface YourFriendsSectionViewModel : SectionViewModel {
        fun onSeeAllTapped()
    }

    interface PendingFriendRequestsSectionViewModel : SectionViewModel

    interface PendingFriendRequestsItemViewModel : ItemViewModel {
        val numPendingFriendRequests: Flow<Int>
        fun onItemTapped()
        fun onDismissTapped()
    }

    interface AddFriendsItemViewModel : ItemViewModel {
        fun onItemTapped()
    }

    interface RobloxGameCarouselViewModel : ItemViewModel {
        val carouselItems: Flow<List<RobloxGameCarouselItemViewModel>>
    }

    interface RobloxGameCarouselItemViewModel {
        val iconUrl: Flow<URL?>
        val title: Flow<String>
        fun onItemTapped()
    }

    interface NoResultsSectionViewModel : SectionViewModel {
        override val items: Flow<List<ItemViewModel>>
    }

    interface GameItemViewModel : ItemViewModel {
        val gameLaunchedProfiles: Flow<List<GameLaunchedViewModel>>
        val iconUrl: Flow<URL?>
        val subtitle: Flow<String>
        val title: Flow<String>
        fun onGameTapped()
    }

    /**
     * This variant carries a count instead of a picture, so a gameLaunchedProfiles list can hold
     * both kinds.
     */
    interface AdditionalGameLaunchedProfileViewModel : GameLaunchedViewModel {
        val additionalProfiles: Flow<Int>
    }

    /**
     * Row shown for a search that finds nothing; it echoes the term and may offer a YouTube
     * search.
     */
    interface NoResultsItemViewModel : ItemViewModel {
        val isSearchYouTubeButtonVisible: Flow<Boolean>
        val searchTerm: Flow<String>
        fun onSearchYouTubeTapped()
    }

    /**
     * Marker with no members; consumers tell entries apart by subtype, such as
     * GameLaunchedProfileViewModel or AdditionalGameLaunchedProfileViewModel.
     */
    interface GameLaunchedViewModel

    interface GameLaunchedProfileViewModel : GameLaunchedViewModel {
        val profilePicture: Flow<ProfilePicture>
    }
}
