/*
 * Builds the start view model directly from fakes. The Google navigator always returns token "g"
 * with a prefilled profile for Ada. The account repository turns a Google token into a Firebase
 * token named after it. It answers every other call, which here is login, with success or the
 * given failure after recording it. The tests check where each login outcome leads: success to the
 * avatar shuffler, an unknown account to name and age, a ban or termination to its screen.
 */
package live.bunch.viewmodel.onboarding

import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.core.OsContext
import live.bunch.model.GoogleLoginResult
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.Timestamp
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.LegalConfig
import live.bunch.network.account.AccountNotFoundException
import live.bunch.network.account.AccountRestrictedException
import live.bunch.network.apiFailure
import live.bunch.network.apiSuccess
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Google sign-in from the start screen, and what the backend's answer to the login leads to. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {

    private val calls = mutableListOf<String>()

    /**
     * A null loginFailure makes login succeed; otherwise login fails with that throwable.
     */
    private fun CoroutineScope.viewModel(loginFailure: Throwable?) = OnboardingStartViewModelImpl(
        scope = this,
        unityNavigationCoordinator = fake { _, _ -> null },
        onboardingFeatureFlags = fake { _, _ -> flowOf(false) },
        accountRepository = fake { name, args ->
            when (name) {
                "getFirebaseToken" -> apiSuccess(ThirdPartyAuthToken.Firebase("firebase-for-${(args[0] as ThirdPartyAuthToken.Google).token}"))
                else -> {
                    // Records the login with its Firebase token.
                    calls += "$name ${args[0]}"
                    if (loginFailure == null) apiSuccess(Unit) else apiFailure(loginFailure)
                }
            }
        },
        avatarRepository = fake { _, _ -> apiSuccess(null) },
        appleLoginNavigator = fake { _, _ -> null },
        facebookLoginNavigator = fake { _, _ -> null },
        snapchatLoginNavigator = fake { _, _ -> null },
        tiktokLoginNavigator = fake { _, _ -> null },
        googleLoginNavigator = fake { _, _ ->
            NavigationResult(GoogleLoginResult(ThirdPartyAuthToken.Google("g"), PrefilledProfile("Ada")), null)
        },
        onboardingModalNavigator = fake { _, _ -> null },
        onboardingNameAgeNavigator = fake { name, args -> calls += "$name ${args[2]} ${args[3]}" },
        onboardingPhoneNumberNavigator = fake { _, _ -> null },
        onboardingAuthErrorNavigator = fake { name, _ -> calls += name },
        onboardingMigrationErrorNavigator = fake { _, _ -> null },
        avatarShufflerNavigator = fake { name, _ -> calls += name },
        accountBanNavigator = fake { name, args -> calls += "$name ${args[0]}" },
        accountTerminationNavigator = fake { name, _ -> calls += name },
        termsOfServiceNavigator = fake { _, _ -> null },
        privacyPolicyNavigator = fake { _, _ -> null },
        finalDestination = null,
        onboardingType = OnboardingType.FULL,
        destinationResolver = fake { _, _ -> null },
        asyncExecutorProvider = executors(this),
        legalConfig = LegalConfig("tos", "privacy"),
        thirdPartyAppsRepository = fake { _, _ -> false },
        osContext = OsContext(RuntimeEnvironment.getApplication()),
        metricsTracker = fake { _, _ -> null },
    )

    @Test
    fun `the Google token is swapped for a Firebase one, a known account signs in, an unknown one goes on to name and age`() = runTest {
        // A successful login records only itself and the avatar shuffler, with no name-and-age
        // step.
        viewModel(loginFailure = null).onContinueWithGoogleTapped()
        advanceUntilIdle()
        assertEquals(listOf("login Firebase(token=firebase-for-g)", "navigateToAvatarShuffler"), calls)

        calls.clear()
        // When the account is not found, the same Firebase token and Google's prefilled profile go
        // on to name and age.
        viewModel(loginFailure = AccountNotFoundException()).onContinueWithGoogleTapped()
        advanceUntilIdle()
        assertEquals(
            listOf(
                "login Firebase(token=firebase-for-g)",
                "navigateToOnboardingNameAge PrefilledProfile(displayName=Ada) Firebase(token=firebase-for-g)",
            ),
            calls,
        )
    }

    @Test
    fun `a banned account's login opens the ban with its details, a terminated one the termination screen`() = runTest {
        // Sets up a temporary ban of 3 days with Timestamp(1_000).
        val ban = AccountRestrictionDetails.AccountTempBanDetails(false, 3.days, Timestamp(1_000), false)
        viewModel(AccountRestrictedException(ban)).onContinueWithGoogleTapped()
        // Both view models start before advanceUntilIdle. The login entries are filtered out, so
        // only the navigations are compared: the ban with its details first, then termination.
        viewModel(AccountRestrictedException(AccountRestrictionDetails.AccountStatusTerminated)).onContinueWithGoogleTapped()
        advanceUntilIdle()
        assertEquals(listOf("navigateToAccountBan $ban", "navigateToAccountTermination"), calls.filterNot { it.startsWith("login") })
    }
}
