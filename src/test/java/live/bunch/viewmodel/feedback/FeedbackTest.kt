/*
 * Builds the give-feedback and report-bug view models from a local Koin with fixed account, device
 * and app info, taps the report-bug choice, and checks the form address that the report-bug view
 * model emits. The address carries the account id, the device name, the OS release and three
 * values from AppInfo as query parameters.
 */
package live.bunch.viewmodel.feedback

import android.os.Build
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.core.AppInfo
import live.bunch.core.BuildType
import live.bunch.core.OsContext
import live.bunch.core.di.ViewModelProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.model.AccountId
import live.bunch.model.Device
import live.bunch.network.DeviceProvider
import live.bunch.network.apiSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Give feedback: the choices it offers, and the bug report form that names who, what build and what device. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Test
    fun `the report-bug choice is answered, and its form carries the account, build and device`() = runTest {
        val koin = koinApplication {
            modules(module {
                single<UserActionTracker> { fake { _, _ -> null } }
                single<AccountRepository> { fake { _, _ -> flowOf(AccountId("ada")) } }
                single<DeviceProvider> { fake { _, _ -> apiSuccess(Device(Device.Id("d1"), "Pixel 9")) } }
                single { OsContext(RuntimeEnvironment.getApplication()) }
                single { BuildType.STAGING }
                // Only the first, second and last AppInfo values reach the form, as
                // unicorn_version, bunchverse_version and unicorn_commit_hash.
                single { AppInfo("2.1.0", "3.0.0", "3.0.0-a", "7", "abc123") }
            })
        }.koin
        val provider = ViewModelProvider(koin.scopeRegistry.rootScope)
        val choices = mutableListOf<GiveFeedbackViewModel.Choice>()

        // The navigator fake logs the choice it is given; only the report-bug item of the first
        // choice list is tapped.
        provider.giveFeedbackViewModel(fake { _, args -> choices += args[0] as GiveFeedbackViewModel.Choice })
            .choices.first().forEach { (it as? GiveFeedbackViewModel.ReportBugItemViewModel)?.onItemTapped() }

        assertEquals(listOf(GiveFeedbackViewModel.Choice.REPORT_BUG), choices)
        // The space in the device name is encoded as a plus, and os_version is the Robolectric
        // SDK's release. The keys run in alphabetical order, so any change of order fails the
        // test.
        assertEquals(
            "https://feedback-forms.example/to/TEST_FORM_ID#bunchverse_version=3.0.0&device_name=Pixel+9" +
                "&os_version=${Build.VERSION.RELEASE}&unicorn_commit_hash=abc123&unicorn_version=2.1.0&user_id=ada",
            provider.reportBugViewModel().url.first().path,
        )
    }
}
