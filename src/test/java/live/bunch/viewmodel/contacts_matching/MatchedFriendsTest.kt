/*
 * Feeds the matched-friends view model two contact matches, taps the first one's action, presses
 * add, and checks which prospects were invited and that a result was produced. The repository fake
 * logs every call other than getFriendProspects, with its first argument, into the same list as
 * the result producer, so their order is checked too.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.Contact
import live.bunch.model.ContactMatched
import live.bunch.model.FriendProspect
import live.bunch.model.FriendProspectId
import live.bunch.model.UserPublicProfile
import live.bunch.network.apiSuccess
import live.bunch.repository.friend.FriendsRepository
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class MatchedFriendsTest {

    private fun prospect(id: String) =
        FriendProspect(FriendProspectId(id), UserPublicProfile(id, null), ContactMatched("Contact $id", Contact.Id(id)))

    @Test
    fun `matched contacts start selected, and add invites those still selected`() = runTest {
        val calls = mutableListOf<String>()
        val koin = koinApplication {
            modules(module {
                single<FriendsRepository> {
                    fake { name, args ->
                        when (name) {
                            "getFriendProspects" -> flowOf(listOf(prospect("a"), prospect("b")))
                            else -> apiSuccess(Unit).also { calls += "$name ${args[0]}" }
                        }
                    }
                }
                // Executors run on the test scope, so advanceUntilIdle runs the invite.
                single<AsyncExecutorProvider> { executors(this@runTest) }
                single<NavigationResultProducer<Unit>> { fake { name, _ -> calls += name } }
            })
        }.koin
        val viewModel = MatchedFriendsViewModelImpl(koin.scopeRegistry.rootScope)

        // Two matches give one section of the multiple-friends kind; the cast throws for any other
        // kind.
        val section = viewModel.sections.first().single() as MatchedFriendsViewModel.MultipleFriendsSectionViewModel
        // Both prospects start selected, so tapping the first deselects it.
        section.items.first().first().onActionTapped()
        viewModel.onAddFriendTapped()
        advanceUntilIdle()

        // The first matched name stays that of a, even though a is no longer selected.
        assertEquals("Contact a", viewModel.firstMatchedName.first())
        assertEquals(listOf("inviteFriendProspects [FriendProspectId(value=b)]", "produce"), calls)
    }
}
