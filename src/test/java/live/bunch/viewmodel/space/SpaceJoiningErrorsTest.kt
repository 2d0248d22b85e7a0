/*
 * Builds SpaceInstanceJoinerImpl and, for each case, asks joinErrorHandler for a handler built
 * from an inviter or null, then feeds it one exception. handle returns whether the error was dealt
 * with. The party repository and the three navigators come from global Koin singles and log "name
 * args", so the test checks both the booleans and which dialogs or knocks ran.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.runBlocking
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.space.SpaceInstanceId
import live.bunch.network.apiSuccess
import live.bunch.network.space.BreakoutPartyLockedException
import live.bunch.network.space.SpaceInstanceFullException
import live.bunch.network.space.SpaceInstanceNotFoundException
import live.bunch.repository.party.PartyRepository
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.party.PartyModalViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * A failed join shows the dialog its cause calls for: a vanished instance one was invited to is a
 * just-missed party, without an inviter it is not found; a locked party is knocked on; both
 * failures of a combined join are shown; what has no dialog is left to the caller.
 */
class SpaceJoiningErrorsTest {
    /**
     * Arguments are logged through the list's toString, which is why the expected entries show
     * brackets.
     */
    private val calls = mutableListOf<String>()

    /**
     * JUnit 4 makes a new instance for each test method, so the global context is started here
     * once per test and stopped by stop.
     */
    init {
        startKoin {
            modules(module {
                single<PartyRepository> { fake { name, args -> apiSuccess(Unit).also { calls += "$name $args" } } }
                single<PartyModalViewModel.Navigator> { fake { name, args -> calls += "$name $args" } }
                single<SpaceNotFoundErrorViewModel.Navigator> { fake { name, _ -> calls += name } }
                single<SpaceFullErrorViewModel.Navigator> { fake { name, _ -> calls += name } }
            })
        }
    }

    @After fun stop() = stopKoin()

    @Test
    fun `each join failure gets its own dialog or knock, and one with none stays unhandled`() = runBlocking {
        val party = PartyId("party")
        val ada = AccountId("ada")
        // The lazy list is empty.
        val joiner = SpaceInstanceJoinerImpl(lazy { emptyList() })

        val handled = listOf(
            joiner.joinErrorHandler(null, ada) to SpaceInstanceNotFoundException(partyId = party),
            joiner.joinErrorHandler(null, null) to SpaceInstanceNotFoundException(partyId = party),
            joiner.joinErrorHandler(null, null) to JoinBothPartyAndSpaceInstanceFailedException(
                BreakoutPartyLockedException(party), SpaceInstanceFullException()),
            joiner.joinErrorHandler(null, null) to BreakoutPartyLockedException(SpaceInstanceId("instance")),
            joiner.joinErrorHandler(null, null) to IllegalStateException("no dialog for this"),
        ).map { (handler, error) -> handler.handle(error, "join") }

        // Expected order: the invited case opens the JUST_MISSED party modal with party and ada,
        // and the uninvited one shows space not found. The combined failure both knocks and shows
        // space full. A lock carrying an instance id rather than a party, and the plain
        // IllegalStateException, return false and log nothing.
        assertEquals(listOf(true, true, true, false, false), handled)
        assertEquals(listOf("navigateToPartyModal [JUST_MISSED, $party, $ada]", "navigateToSpaceNotFound",
            "partyKnock [$party]", "navigateToSpaceFull"), calls)
    }
}
