package live.bunch.app.navigation

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import live.bunch.app.HostedAppTest
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModel
import live.bunch.viewmodel.party.VisualProfileViewModel
import live.bunch.viewmodel.safety.AcknowledgeCommunityGuidelinesViewModel
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The newer screens, which NavigatorSet has no place for, open through the app's navigator as the
 * view models' Koin-bound navigators call it, and a screen awaited for its result hands the
 * result back when it closes.
 */
class NewerScreensNavigationTest : HostedAppTest() {

    @Test
    fun navigatorsOpenTheirScreensAndAwaitedOnesReturnOnClose() {
        startApp()
        // The signed-out start lands on onboarding first: a navigation before that lands is replaced.
        awaitScreen(R.id.onboarding_start_fragment)
        val koin = GlobalContext.get()

        koin.get<AcknowledgeCommunityGuidelinesViewModel.Navigator>().navigateToAcknowledgeCommunityGuidelines()
        awaitScreen(R.id.ack_community_guidelines_fragment)

        val scope = MainScope()
        val loginMethod = scope.async { koin.get<LoginMethodsViewModel.Navigator>().navigateToLoginMethods() }
        awaitScreen(R.id.login_methods_fragment)
        activity.navController.popBackStack()
        idleUntil("the login methods' result") { loginMethod.isCompleted }
        assertNull(loginMethod.getCompleted().value)

        scope.launch { koin.get<VisualProfileViewModel.Navigator>().navigateToVisualProfile() }
        awaitScreen(R.id.visual_profile_fragment)

        koin.get<AddFriendByUsernameViewModel.Navigator>().navigateToAddFriendByUsername("zed")
        awaitScreen(R.id.add_friend_by_username_fragment)
        scope.cancel()
    }
}
