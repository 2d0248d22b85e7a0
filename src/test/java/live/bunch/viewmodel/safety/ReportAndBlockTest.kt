/*
 * Drives the report flow of UserSafetyViewModelHelperImpl for one account, with every collaborator
 * faked and every navigator and repository call logged into one list in call order. The reason
 * picker answers OTHER, the text entry answers "spam links" and the post-report prompt answers
 * true. The expected list therefore checks two things: the typed text reaches submitReport, and
 * blocking the same account follows the report.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.ReportReason
import live.bunch.network.apiSuccess
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportAndBlockTest {

    /**
     * Shared by answer and the repository fakes, so the asserted order mixes navigation and
     * repository calls exactly as they happened.
     */
    private val calls = mutableListOf<String>()
    private val sam = AccountId("sam")

    /**
     * Logs the navigator's name and then wraps the canned value with a null second field, so each
     * navigator needs only one line in the constructor below.
     */
    private fun <T> answer(value: T, name: String): NavigationResult<T> {
        calls += name
        return NavigationResult(value, null)
    }

    @Test
    fun `a report with its own reason sends the typed text and then offers to block`() = runTest {
        // isAccountBlocked answers a flow of false, and any other block call succeeds and logs its
        // account's raw value, which gives "blockAccount sam". The safety fake logs args[1], which
        // is where the typed reason appears as "submitReport spam links". confirmReportNavigator
        // and confirmBlockNavigator log too, yet they are absent from the expected list.
        val helper = UserSafetyViewModelHelperImpl(
            blockRepository = fake { name, args ->
                when (name) {
                    "isAccountBlocked" -> flowOf(false)
                    else -> apiSuccess(Unit).also { calls += "$name ${(args[0] as AccountId).rawValue}" }
                }
            },
            safetyRepository = fake { name, args -> apiSuccess(Unit).also { calls += "$name ${args[1]}" } },
            profileViewModelHelper = fake { _, _ -> fake<live.bunch.viewmodel.profile.ProfileViewModelHelper.UserController> { _, _ -> flowOf("Sam") } },
            confirmBlockNavigator = fake { name, _ -> answer(true, name) },
            confirmReportNavigator = fake { name, _ -> answer(false, name) },
            postReportBlockNavigator = fake { name, _ -> answer(true, name) },
            reportReasonPickerNavigator = fake { name, _ -> answer(ReportReason.OTHER, name) },
            reportReasonTextEntryNavigator = fake { name, _ -> answer("spam links", name) },
            asyncExecutorProvider = executors(this),
            coroutineScope = this,
        )

        helper.forAccountId(sam).report()
        // Runs everything the helper launched on the test scope before the assertion reads calls.
        advanceUntilIdle()

        assertEquals(
            listOf(
                "navigateToReportReasonPicker", "navigateToReportReasonTextEntry", "submitReport spam links",
                "navigateToPostReportBlock", "blockAccount sam",
            ),
            calls,
        )
    }
}
