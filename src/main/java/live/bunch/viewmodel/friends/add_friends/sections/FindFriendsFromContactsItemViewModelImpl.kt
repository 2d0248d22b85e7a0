/*
 * Backs the single row of the find-friends-from-contacts section: it reports whether the row is
 * marked as new and starts the contacts-matching flow when tapped. The feature discovery
 * repository, the contacts-matching flow and the coroutine scope are all resolved from the Koin
 * scope passed in.
 */
package live.bunch.viewmodel.friends.add_friends.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.viewmodel.contacts_matching.ContactsMatchingUserFlow
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.DiffableKey
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FindFriendsFromContactsItemViewModelImpl(
    override val scope: Scope,
) : AddFriendsModalViewModel.FindFriendsFromContactsSectionViewModel.FindFriendsFromContactsItemViewModel,
    KoinScopeComponent {

    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val contactsMatchingUserFlow: ContactsMatchingUserFlow by inject()
    private val coroutineScope: CoroutineScope by inject()

    override val diffableKey: DiffableKey = DiffableKey("FindFriendsFromContactsItem")

    /**
     * A new mapped flow is built on each read; it emits true until the tryContactsMatching feature
     * is recorded as discovered, then false.
     */
    override val isNew: Flow<Boolean>
        get() = featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.tryContactsMatching).map { !it }

    /**
     * Returns at once; the flow runs in the injected coroutine scope, so cancelling that scope
     * stops it.
     */
    override fun onItemTapped() {
        coroutineScope.launch {
            contactsMatchingUserFlow.startContactsMatchingFlow()
        }
    }
}
