/*
 * Checks when the visual profile shows its developer options, building the view model with a
 * settings repository whose every flow gives the development mode flag and a user controller whose
 * flows give null.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.core.AppInfo
import live.bunch.core.BuildType
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.settings.SettingsRepository
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class VisualProfileViewModelTest {

    /**
     * The receiver is the test's scope, handed to executors for the view model's work.
     */
    private fun kotlinx.coroutines.CoroutineScope.viewModel(buildType: BuildType, developmentMode: Boolean): VisualProfileViewModelImpl {
        val koin = koinApplication {
            modules(module {
                single<SettingsRepository> { fake { _, _ -> flowOf(developmentMode) } }
                single<InAppNotificationHandler> { fake { _, _ -> null } }
            })
        }.koin
        val user = fake<ProfileViewModelHelper.UserController> { _, _ -> flowOf(null) }
        return VisualProfileViewModelImpl(
            koin.scopeRegistry.rootScope, buildType, AppInfo("1.0.0", "1.0.0", "1.0.0", "1", "h"),
            fake { _, _ -> user }, executors(this),
        )
    }

    @Test
    fun developerOptionsShowOnlyInDevelopmentModeOutsideProd() = runTest {
        // Only STAGING with development mode on shows the button; PROD hides it even with
        // development mode on, and hides the debug info there as well.
        assertEquals(true, viewModel(BuildType.STAGING, developmentMode = true).showInternalDeveloperOptionsButton.first())
        assertEquals(false, viewModel(BuildType.STAGING, developmentMode = false).showInternalDeveloperOptionsButton.first())
        assertEquals(false, viewModel(BuildType.PROD, developmentMode = true).showInternalDeveloperOptionsButton.first())
        assertEquals(false, viewModel(BuildType.PROD, developmentMode = true).debugInfo.isVisible.first())
    }
}
