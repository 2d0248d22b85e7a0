/*
 * Runs under Robolectric so `OsContext` gets a real application. The third-party apps fake reports
 * only Snapchat as installed. The feature flags fake returns one flow for every flag, so flipping
 * it disables Facebook. The expected order is the Google platform login, then the installed app,
 * then Facebook, then phone last. Setting the flag drops Facebook from the next emission.
 */
package live.bunch.viewmodel.onboarding

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runTest
import live.bunch.core.OsContext
import live.bunch.model.LoginMethodType.FACEBOOK
import live.bunch.model.LoginMethodType.GOOGLE
import live.bunch.model.LoginMethodType.PHONE
import live.bunch.model.LoginMethodType.SNAPCHAT
import live.bunch.repository.metrics.OnboardingFeatureFlags
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginMethodsTest {

    @Test
    fun `offers the platform login, installed apps, Facebook unless disabled, and phone last`() = runTest {
        val facebookDisabled = MutableStateFlow(false)
        val koin = koinApplication {
            modules(module {
                // Every other member answers false, so no other app counts as installed.
                single<ThirdPartyAppsRepository> { fake { name, _ -> name == "isSnapchatInstalled" } }
                single<OnboardingFeatureFlags> { fake { _, _ -> facebookDisabled } }
                single { OsContext(RuntimeEnvironment.getApplication()) }
            })
        }.koin
        val viewModel = LoginMethodsViewModelImpl(koin.scopeRegistry.rootScope)

        assertEquals(listOf(GOOGLE, SNAPCHAT, FACEBOOK, PHONE), viewModel.loginMethodTypes.first())
        facebookDisabled.value = true
        // Only Facebook leaves the list; the other entries keep their order.
        assertEquals(listOf(GOOGLE, SNAPCHAT, PHONE), viewModel.loginMethodTypes.first())
    }
}
