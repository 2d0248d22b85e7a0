/*
 * Builds the chat view model for a direct chat whose cid lookup fails with
 * RemoteUserNotRegisteredException, and records each navigation, wave and result call in order in
 * calls. The Koin here is local to the test, so nothing needs stopping afterwards. The
 * unable-to-chat navigator answers WAVE and the wave helper returns an already completed Job, so
 * the whole chain finishes inside onScreenViewed on the Unconfined scope.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import live.bunch.chat.RemoteUserNotRegisteredException
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.network.ApiResult
import live.bunch.viewmodel.profile.ProfileViewModelHelper.UserController
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper.SafetyFlowController
import live.bunch.viewmodel.testExecutorProvider
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Opening a direct chat with someone the chat service doesn't know offers the unable-to-chat
 * dialog; its wave choice waves, and the chat closes with no result either way.
 */
class UnableToChatTest {
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val calls = mutableListOf<String>()
    private val sam = AccountId("sam")

    private val koin = koinApplication {
        modules(module {
            // Logs the dialog with the display name it was given and answers WAVE, the choice that
            // the wave step depends on.
            single<UnableToChatErrorViewModel.Navigator> {
                object : UnableToChatErrorViewModel.Navigator {
                    override suspend fun navigateToUnableToChatError(displayName: String) =
                        NavigationResult(UnableToChatErrorViewModel.Result.WAVE).also { calls += "unable to chat with $displayName" }
                }
            }
            // Logs any call by its name. No such entry is expected, so a generic error shown in
            // place of the unable-to-chat dialog fails the check on calls.
            single<GenericErrorViewModel.Navigator> { fake { name, _ -> calls += name } }
            single<PromptUserToEnableNotificationPermissionHelper> { fake { _, _ -> Unit } }
            // The direct chat's header takes these; nothing here opens them.
            single<UserProfileViewModel.Navigator> { fake { name, _ -> error(name) } }
            single<ChatUserSettingsViewModel.Navigator> { fake { name, _ -> error(name) } }
            single<ConfirmClearChatHistoryViewModel.Navigator> { fake { name, _ -> error(name) } }
        })
    }.koin

    @Test
    fun `a remote user unknown to the chat service gets the unable-to-chat dialog, whose wave waves`() = runBlocking {
        // Only the cid lookup fails; every other chat repository call yields flowOf(0). The name
        // Sam comes from the user controller fake, which answers each call with flowOf("Sam").
        val viewModel = ChatViewModelImpl(
            scope = koin.scopeRegistry.rootScope,
            chatId = ChatId.Direct(sam),
            partyRepository = fake { _, _ -> flowOf(null) },
            friendsRepository = fake { _, _ -> flowOf(true) },
            chatRepository = fake { name, _ ->
                when (name) {
                    "getCidForChatId" -> ApiResult.Failure<Nothing>(RemoteUserNotRegisteredException("no such user", null))
                    else -> flowOf(0)
                }
            },
            clubsRepository = fake { _, _ -> error("not a club chat") },
            profileViewModelHelper = fake { _, _ -> fake<UserController> { _, _ -> flowOf("Sam") } },
            userSafetyViewModelHelper = fake { _, _ -> fake<SafetyFlowController> { _, _ -> flowOf(false) } },
            hapticFeedbackProducer = fake { _, _ -> Unit },
            spaceInstanceJoiner = fake { _, _ -> SimpleErrorHandler { false } },
            asyncExecutorProvider = testExecutorProvider(scope),
            chatTracker = fake { _, _ -> Unit },
            coroutineScope = scope,
            resultProducer = fake { name, _ -> calls += name },
            waveViewModelHelper = fake { name, args -> Job().also { it.complete(); calls += "$name ${args[0]}" } },
        )

        // Starts the cid lookup; its failure leads to the dialog, the wave and the cancel before
        // this call returns.
        viewModel.onScreenViewed()

        // The wave is logged with sam's AccountId as its first argument, and cancel comes last,
        // after the wave.
        assertEquals(listOf("unable to chat with Sam", "onWaveTapped $sam", "cancel"), calls)
        // The view model is left loading after the failed lookup.
        assertEquals(true, viewModel.isLoading.first())
    }
}
