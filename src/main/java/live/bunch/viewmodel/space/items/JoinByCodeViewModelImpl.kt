/*
 * Backs an explore-list item for joining a space instance with a share code typed into the search
 * field. The search term flow drives both the button's enabled state and the code sent on tap.
 * Joins run on an executor built at construction with the joiner's error handler, and a successful
 * join ends with a navigation result.
 */
package live.bunch.viewmodel.space.items

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.ShareCode
import live.bunch.network.requireSuccess
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class JoinByCodeViewModelImpl(
    override val scope: Scope,
    private val searchTerm: Flow<String>,
) :
    ExploreModuleViewModel.JoinByCodeViewModel, KoinScopeComponent {

    override val diffableKey: DiffableKey = DiffableKey("joinByCode")

    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    val partyCodeRegex = "^[A-Za-z0-9]+$".toRegex()

    private val joinSpaceInstanceExecutor =
        asyncExecutorProvider.newExecutor("joinSpaceInstance", spaceInstanceJoiner.joinErrorHandler(null, null))

    override val isJoinByCodeButtonEnabled: Flow<Boolean> get() {
        return searchTerm.map {
            // Enabled only for purely alphanumeric terms of at least six characters; e.g. "abc123"
            // passes, while "abc12" (five) and "abc-123" fail.
            partyCodeRegex.matches(it) && it.length > 5
        }
    }

    override fun onJoinByCodeTapped() {
        // Takes the search term's current value once at tap time; the navigation result is
        // produced only if the join call and requireSuccess return without throwing.
        joinSpaceInstanceExecutor.executeAsync {
            spaceInstanceJoiner.joinByShareCode(
                ShareCode.AmbiguousShareCode(searchTerm.first()),
                null,
                SpacesSpaceEntered.EnteredVia.ENTERED_PARTY_CODE,
            ).requireSuccess()
            resultProducer.produce(Unit)
        }
    }
}
