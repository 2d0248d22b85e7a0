/*
 * Turns the repository's friend prospects into one selectable section and invites the selected
 * prospects. Each list of prospects flows through `matchedFriends` into `sections`, which builds a
 * section view model and also stores it in `sectionViewModel`. `isAddFriendEnabled` and
 * `onAddFriendTapped` read only that stored section, so they see selections only after `sections`
 * has been collected. Both taps end by producing a navigation result.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.FriendProspect
import live.bunch.network.requireSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.contacts_matching.MatchedFriendsViewModel.MatchedFriendsSectionViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class MatchedFriendsViewModelImpl(
    override val scope: Scope
) : MatchedFriendsViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val friendsRepository: FriendsRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val inviteFriendProspectsExecutor =
        asyncExecutorProvider.newExecutor(
            MatchedFriendsViewModelImpl::class.simpleName.toString(),
            fallbackToDefaultErrorHandler()
        )


    /**
     * Skips null lists and any list whose ids, joined in order, hash the same as the previous one,
     * so reordering the prospects still emits again.
     */
    private val matchedFriends = friendsRepository.friendProspects
        .filterNotNull()
        .distinctUntilChangedBy { list ->
            list.joinToString(",") { friendProspect ->
                friendProspect.friendProspectId.value
            }.hashCode()
        }

    internal val sectionViewModel = MutableStateFlow<MatchedFriendsSectionViewModel?>(null)

    override val sections: Flow<List<MatchedFriendsSectionViewModel>>
        get() = matchedFriends.map { list ->
            when {
                // Exactly one prospect gives the single-friend layout. An empty list or two or
                // more prospects give the multiple-friends layout.
                list.size == 1 -> SingleFriendSectionViewModelImpl(
                    scope,
                    list.first()
                )
                else -> MultipleFriendsSectionViewModelImpl(scope, list)
            }.also { sectionViewModel.value = it }
                .let { listOf<MatchedFriendsSectionViewModel>(it) }
        }


    override val numOfMatches: Flow<Int> = matchedFriends.map { it.size }

    override val firstMatchedName: Flow<String> =
        matchedFriends.mapNotNull { list ->
            list.firstOrNull()?.matchedContact?.name
        }

    /**
     * Switches to the newest section's selections and drops the previous section's stream. It
     * gives false until a section exists.
     */
    override val isAddFriendEnabled: Flow<Boolean> = sectionViewModel.flatMapLatest {
        it?.selections?.map { it.isNotEmpty() } ?: flowOf(false)
    }

    override val isAddFriendLoading: Flow<Boolean> =
        inviteFriendProspectsExecutor.isLoading


    override fun onAddFriendTapped() {
        // Reads just the current selections, then invites them. `requireSuccess` runs before the
        // result is produced, so the screen closes only after the invite succeeds. If no section
        // exists, nothing is sent.
        inviteFriendProspectsExecutor.executeAsync {
            sectionViewModel.value
                ?.selections
                ?.firstOrNull()
                ?.toList()
                ?.also {
                    friendsRepository
                        .inviteFriendProspects(it)
                        .requireSuccess()
                    resultProducer.produce(Unit)
                }
        }
    }

    override fun onMaybeLaterTapped() {
        resultProducer.produce(Unit)

    }
}
