/*
 * Drives AvatarShufflerViewModelImpl through onboarding, with every collaborator answered by a
 * proxy that records calls in order. Repository calls are logged by name, Unity screen calls as
 * screen.method, and editor navigation with its arguments. All work runs on an Unconfined scope,
 * so polling the log and waiting on isScreenLoading are enough to see each step. The picked avatar
 * arrives through a MutableSharedFlow that the screens return as onAvatarSelected. The expected
 * lists fix the order of saving, snapshot upload, Unity updates and navigation.
 */
package live.bunch.viewmodel.avatar_shuffler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.metrics.ScreenMetadata
import live.bunch.model.AccountId
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarEditorCategories
import live.bunch.model.avatar.AvatarEditorCategory
import live.bunch.model.avatar.AvatarId
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.avatar.EditorComponentId
import live.bunch.model.avatar.ShuffleGroup
import live.bunch.network.apiSuccess
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilderImpl
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The starter-avatar shuffler: once Unity's onboarding scene is up it gets a shuffled pair and is
 * shown, the first shuffle is saved at once, and the avatar picked in Unity is saved before the
 * editor opens for onboarding.
 */
class AvatarShufflerTest {
    /**
     * Unconfined runs launched work on the caller's thread until it first suspends. With a plain
     * Job, a failing child cancels the whole scope.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    /**
     * The call log shared by every proxy; the test reads it and clears it.
     */
    private val calls = mutableListOf<String>()
    /**
     * One buffered slot, so emit does not suspend while the view model's collector is busy.
     */
    private val picked = MutableSharedFlow<BridgeRequestHandler<AvatarAppearance, Unit>>(extraBufferCapacity = 1)

    /**
     * Builds one free component per type that belongs to every shuffle group, so a shuffle can
     * draw from any category.
     */
    private fun category(type: ComponentType) = AvatarEditorCategory(type, listOf(
        EditorComponent(EditorComponentId("$type"), type, null, EditorComponentAssetClass.FREE, null, emptyList(), emptyList(), null, ShuffleGroup.values().toList())
    ))

    /**
     * Drops the last ComponentType and passes the first 15 to the constructor in declaration
     * order, which needs at least 16 types.
     */
    private val categories = ComponentType.values().dropLast(1).map(::category).let {
        AvatarEditorCategories(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8], it[9], it[10], it[11], it[12], it[13], it[14])
    }

    /**
     * Appearances passed to shuffleAvatars, in call order. Index 1 is the second appearance of the
     * first shuffle.
     */
    private val shuffled = mutableListOf<AvatarAppearance>()

    /**
     * Answers for one Unity screen: the shared selection flow, a one-byte snapshot, and success
     * for every other call, which is logged with the screen's prefix.
     */
    private fun answer(screen: String) = { name: String, args: List<Any?> ->
        when (name) {
            "getOnAvatarSelected" -> picked
            "getSnapshot" -> apiSuccess(ByteArray(1))
            else -> apiSuccess(Unit).also {
                calls += "$screen.$name"
                // Each argument is an appearance, so sending a pair adds two entries.
                if (name == "shuffleAvatars") shuffled += args.map { it as AvatarAppearance }
            }
        }
    }

    /**
     * Each screen getter returns a new proxy every time, logging with its own prefix. Any getter
     * other than these three answers as the space screen.
     */
    private val unity = fake<UnityNavigationCoordinator> { name, _ ->
        when (name) {
            "getOnboarding" -> fake<UnityNavigationCoordinator.OnboardingScreen>(answer("onboarding"))
            "getShuffler" -> fake<UnityNavigationCoordinator.AvatarShufflerScreen>(answer("shuffler"))
            "getEditor" -> fake<UnityNavigationCoordinator.AvatarEditorScreen>(answer("editor"))
            else -> fake<UnityNavigationCoordinator.SpaceScreen>(answer("space"))
        }
    }

    /**
     * Categories come from the list above and there is no current avatar. createAvatar returns an
     * id, and every other avatar call succeeds; both kinds are logged by name. retryErrorNavigator
     * throws, with the method's name, on any call.
     */
    private val viewModel = AvatarShufflerViewModelImpl(
        accountRepository = fake { _, _ -> flowOf(AccountId("me")) },
        avatarRepository = fake { name, _ ->
            when (name) {
                "getEditorCategories" -> apiSuccess(categories)
                "getCurrentAvatar" -> flowOf(null)
                "createAvatar" -> apiSuccess(AvatarId("avatar")).also { calls += name }
                else -> apiSuccess(Unit).also { calls += name }
            }
        },
        appearanceBuilder = AvatarEditorAppearanceBuilderImpl(),
        unityNavigationCoordinator = unity,
        avatarEditorNavigator = fake { name, args -> calls += "$name $args" },
        retryErrorNavigator = fake { name, _ -> error(name) },
        asyncExecutorProvider = testExecutorProvider(scope),
        userActionTracker = fake { _, _ -> Unit },
        scope = scope,
        finalDestination = null,
    ).apply { setMetadata(ScreenMetadata(1, "AvatarShuffler", "AvatarShuffler")) }

    @Test
    fun `the pair reaches Unity after its onboarding scene, and the picked avatar is saved before the editor opens`() = runBlocking {
        // The first shuffle is saved at once, before Unity is ready.
        withTimeout(5_000) { while (calls.size < 3) delay(10) }
        // Unity is reported ready only after the first save, snapshot upload and space update are
        // in the log.
        viewModel.onReadyForUnity()
        // Loading ends once the onboarding scene is active and the pair has been sent to the
        // shuffler and shown.
        withTimeout(5_000) { viewModel.isScreenLoading.first { !it } }
        assertEquals(listOf("createAvatar", "uploadAvatarSnapshot", "space.appearancesChanged", "onboarding.onActive",
            "shuffler.shuffleAvatars", "shuffler.onActive"), calls)

        // Cleared so the second list holds only what the pick causes.
        calls.clear()
        // Picks the second shuffled appearance; the handler's reply does nothing.
        picked.emit(BridgeRequestHandler(shuffled[1]) {})
        // Four calls: the pick is saved, its snapshot is uploaded and the space is updated, and
        // only then does the editor open with ONBOARDING and null.
        withTimeout(5_000) { while (calls.size < 4) delay(10) }
        assertEquals(listOf("createAvatar", "uploadAvatarSnapshot", "space.appearancesChanged", "navigateToAvatarEditor [ONBOARDING, null]"), calls)
    }
}
