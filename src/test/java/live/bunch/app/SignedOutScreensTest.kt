/*
 * Each test starts the signed-out app, waits for the onboarding start screen and then takes one
 * path. In the first, a link given at launch leads to express onboarding, with a profile
 * destination stored in the back stack arguments. In the second, a temporary ban handed to
 * SafetyRepository's token-renew failure callback opens the ban screen, whose subtitle shows the
 * ban's end. In the third, an executor that falls back to the default error handler stays quiet on
 * a maintenance failure and opens the generic error screen on any other failure.
 */
package live.bunch.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.runBlocking
import live.bunch.app.navigation.fromBundle
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.group.video.chat.party.games.R
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.MaintenanceModeException
import live.bunch.network.account.AccountRestrictedException
import live.bunch.repository.TokenRenewFailureListener
import live.bunch.repository.safety.SafetyRepository
import live.bunch.viewmodel.onboarding.OnboardingType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The app as a signed-out user meets it, one app start per test: a link opened at launch, a ban the
 * backend reports, and an operation that fails with no handler of its own.
 */
class SignedOutScreensTest : HostedAppTest() {
    @Test
    fun aProfileLinkAtLaunchOpensExpressOnboardingThatLeadsToTheProfile() {
        // The test expects the account id to come from the path after /user/, with the query left
        // out of it.
        startApp(Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/user/ada?channel=sms")))
        awaitScreen(R.id.onboarding_start_fragment)

        // The arguments of the current back stack entry; either `!!` fails the test if the
        // onboarding destination carries none.
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals(OnboardingType.EXPRESS, args.get("onboarding_type"))
        // The final destination travels as a bundle under "serialized_final_destination";
        // fromBundle rebuilds it, so this equality checks the round trip as well as the parsed
        // link.
        assertEquals(FinalDestination.UserProfileDestination(AccountId("ada")),
            FinalDestination.fromBundle(args.getBundle("serialized_final_destination")!!))
    }

    @Test
    fun aBanFoundWhenTheTokenFailsToRenewShowsTheBanScreenWithItsEnd() {
        startApp()
        awaitScreen(R.id.onboarding_start_fragment)
        // A 72-hour ban starting at the given millisecond Timestamp, with both flags false.
        val ban = AccountRestrictionDetails.AccountTempBanDetails(false, 72.hours, Timestamp(1_800_000_000_000), false)

        // The cast holds only while the bound SafetyRepository also implements
        // TokenRenewFailureListener; otherwise it throws ClassCastException.
        runBlocking {
            (GlobalContext.get().get<SafetyRepository>() as TokenRenewFailureListener)
                .onAccessTokenFailedToRenew(AccountRestrictedException(ban))
        }
        awaitScreen(R.id.account_ban_fragment)

        // The ban ends 72 × 3,600,000 = 259,200,000 ms after its start. The expected text is
        // formatted in the JVM's default time zone, so it matches only if the app formats the end
        // the same way.
        val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(1_800_000_000_000 + 72 * 3_600_000L))
        assertEquals(activity.getString(R.string.account_ban_content, end), view<TextView>(R.id.subtitle).text.toString())
    }

    @Test
    fun aFailedOperationOpensTheGenericErrorWithItsLabelAndMessageUnlessInMaintenance() {
        startApp()
        awaitScreen(R.id.onboarding_start_fragment)
        val executor = GlobalContext.get().get<AsyncExecutorProvider>().newExecutor("Load profile", fallbackToDefaultErrorHandler())

        // A maintenance failure: the awaitScreen after it idles and then checks that the start
        // screen is still current, so the default handler must open no error screen for it.
        executor.executeAsync { throw MaintenanceModeException(IOException("down")) }
        awaitScreen(R.id.onboarding_start_fragment)

        executor.executeAsync { throw IOException("no answer") }
        awaitScreen(R.id.generic_error_fragment)
        // The debug info joins the executor's label and the exception's message in this exact
        // wording.
        assertEquals("Operation \"Load profile\" failed (exception message: no answer)",
            activity.navController.currentBackStackEntry?.arguments?.getString("debug_info"))
    }
}
