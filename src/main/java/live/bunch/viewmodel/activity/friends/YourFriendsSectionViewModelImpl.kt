/*
 * Section for the activity list holding one friends carousel, shown only while that carousel has
 * items; the carousel shares this section's Koin scope and search term, and see-all opens my party
 * through an injected navigator.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/** List section showing a carousel of the user's friends. */
class YourFriendsSectionViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>
) : SelectActivityViewModel.YourFriendsSectionViewModel, KoinScopeComponent,
    CollapsableListSectionViewModel<SelectActivityViewModel.ItemViewModel> {

  /**
   * A fixed key lets list diffing treat this section as the same entry across updates.
   */
  override val diffableKey: DiffableKey = DiffableKey("your_friends")

  private val myPartyModuleNavigator: MyPartyModuleViewModel.Navigator by inject()

  /**
   * Lazy, so one carousel is created on first use and then shared by items and isVisible.
   */
  private val carouselViewModel by lazy {
    YourFriendsCarouselViewModelImpl(scope, searchTerm)
  }

  override val items: Flow<List<SelectActivityViewModel.ItemViewModel>>
    get() = flowOf(listOf(carouselViewModel))

  /** Visible only while the carousel has items. */
  override val isVisible: Flow<Boolean> get() = carouselViewModel.carouselItems.map { it.isNotEmpty() }

  override fun onSeeAllTapped() = myPartyModuleNavigator.navigateToMyParty()
}
