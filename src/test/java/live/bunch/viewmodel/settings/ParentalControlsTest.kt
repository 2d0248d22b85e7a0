/*
 * Starts a global Koin context with a fake parental-controls repository and navigators that log
 * into calls. It then drives ParentalControlsViewModelImpl through a first-time block and a later
 * change, and separately checks ParentalControlsVerifyPasscodeViewModelImpl. The repository fake
 * keeps the stored passcode in a local variable that is null until unlockParentalControls receives
 * "1234". enabled is shared state that the test flips between the two steps. The context is
 * global, so stop runs after each test before the next startKoin.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.ParentalControlsPasscode
import live.bunch.network.account.ParentalControlsInvalidPasscodeException
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.repository.parental_controls.ParentalControlsRepository
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The public-space block behind a parental passcode: set up once, then unlocked for each change. */
class ParentalControlsTest {

    private val calls = mutableListOf<String>()
    /**
     * Returned as the same flow for getAreParentalControlsEnabled, while
     * getArePublicSpacesDisabled gets a fresh flow holding only the value at call time.
     */
    private val enabled = MutableStateFlow(false)
    private val unlocked = ParentalControlsPasscode(byteArrayOf(1, 2, 3, 4))
    /**
     * Answers of the enter-passcode prompt, taken front first: "1111" is rejected and "1234"
     * unlocks. removeAt(0) throws once both are used, so a third prompt would fail the test.
     */
    private var entered = mutableListOf("1111", "1234")

    /**
     * The receiver scope is registered both as the CoroutineScope and as the executors' scope, so
     * everything the view models launch runs on the test scheduler.
     */
    private fun CoroutineScope.start() = startKoin {
        modules(module {
            single<CoroutineScope> { this@start }
            single<AsyncExecutorProvider> { executors(this@start) }
            single<ParentalControlsRepository> {
                // Created once, when Koin builds this single, so it persists across both steps of
                // the first test.
                var passcode: ParentalControlsPasscode? = null
                // unlockParentalControls succeeds only for "1234", and only then stores unlocked;
                // any other code fails with ParentalControlsInvalidPasscodeException. Any other
                // call, such as setArePublicSpacesDisabled, succeeds and logs its first two
                // arguments.
                fake { name, args ->
                    when (name) {
                        "getAreParentalControlsEnabled" -> enabled
                        "getArePublicSpacesDisabled" -> MutableStateFlow(enabled.value)
                        "getPasscode" -> passcode
                        "unlockParentalControls" -> if (args[0] == "1234") apiSuccess(Unit).also { passcode = unlocked }
                            else apiFailure(ParentalControlsInvalidPasscodeException())
                        else -> apiSuccess(Unit).also { calls += "$name ${args[0]} ${args[1]}" }
                    }
                }
            }
            single<ParentalControlsHelper> { ParentalControlsHelperImpl() }
            // The new-passcode prompt always answers "1234", and the verify prompt echoes its
            // first argument, so setup verification always matches.
            single<ParentalControlsEnterNewPasscodeViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult("1234", null) } }
            single<ParentalControlsVerifyPasscodeViewModel.Navigator> { fake { name, args -> calls += "$name ${args[0]}"; NavigationResult(args[0], null) } }
            single<ParentalControlsEnterPasscodeViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(entered.removeAt(0), null) } }
            // Answers true, and the expected list then shows the enter-passcode prompt again.
            single<ParentalControlsIncorrectPasscodeViewModel.Navigator> { fake { name, _ -> calls += name; NavigationResult(true, null) } }
            single<ParentalControlsUnableToSetPasscodeViewModel.Navigator> { fake { name, _ -> calls += name } }
            single<live.bunch.metrics.MetricsTracker> { fake { _, _ -> null } }
        })
    }.koin

    /**
     * Stops the global context each test started, so the next startKoin does not meet an
     * already-started application.
     */
    @After fun stop() = stopKoin()

    @Test
    fun `the first block sets a new verified passcode, a later change asks for it again until it is right`() = runTest {
        // Parental controls are still off, so toggling on sets a new passcode and saves the block
        // with the typed "1234" as a plain string.
        val viewModel = ParentalControlsViewModelImpl(start().scopeRegistry.rootScope)

        viewModel.onDisablePublicSpacesToggled(true)
        advanceUntilIdle()
        assertEquals(
            listOf("navigateToParentalControlsEnterNewPasscode", "navigateToParentalControlsVerifyPasscode 1234",
                "setArePublicSpacesDisabled true 1234"),
            calls,
        )

        calls.clear()
        // With controls on, a change asks for the existing passcode. "1111" leads to the incorrect
        // prompt, and "1234" leads to saving with unlocked, logged through its toString.
        enabled.value = true
        viewModel.onDisablePublicSpacesToggled(false)
        advanceUntilIdle()
        assertEquals(
            listOf("navigateToParentalControlsEnterPasscode", "navigateToParentalControlsIncorrectPasscode",
                "navigateToParentalControlsEnterPasscode", "setArePublicSpacesDisabled false $unlocked"),
            calls,
        )
    }

    @Test
    fun `a passcode is four digits, and a verification that differs fails without a result`() = runTest {
        val produced = mutableListOf<String>()
        // This Koin context holds only what the verify view model resolves: the scope, the result
        // producer and the failure navigator.
        startKoin {
            modules(module {
                single<CoroutineScope> { this@runTest }
                single<NavigationResultProducer<String>> { fake { name, args -> produced += "$name ${args.firstOrNull()}" } }
                single<ParentalControlsVerificationFailedViewModel.Navigator> { fake { name, _ -> produced += name } }
            })
        }.koin.scopeRegistry.rootScope.let { scope ->
            val verify = ParentalControlsVerifyPasscodeViewModelImpl("1234", scope)
            // "12345" is not four digits and records nothing, and "1243" has four digits but
            // differs, which opens the failure prompt. Only "1234" produces a result.
            for (passcode in listOf("12345", "1243", "1234")) {
                verify.onPasscodeChanged(passcode)
                verify.onNextTapped()
                advanceUntilIdle()
            }
        }
        assertEquals(listOf("navigateToParentalControlsVerificationFailed", "produce 1234"), produced)
    }
}
