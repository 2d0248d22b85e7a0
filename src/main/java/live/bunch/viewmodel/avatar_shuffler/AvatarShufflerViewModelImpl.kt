/*
 * Runs an onboarding screen that makes two random avatar appearances, shows them as a pair in
 * Unity, and saves the one the user picks before opening the avatar editor. The initial load fills
 * the appearance builder with editor categories and then shuffles. Two flags gate the Unity work:
 * whether onboarding is active and whether the current pair has been pushed. They are combined
 * into flows that only emit once Unity reports ready. While nothing is selected, the left
 * appearance of each pair is saved in the background; a pick cancels that save, saves the chosen
 * appearance and navigates on.
 */
package live.bunch.viewmodel.avatar_shuffler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.unity.bindUnityAction
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.util.createOrUpdateAvatarAndSnapshot

class AvatarShufflerViewModelImpl(
    private val accountRepository: AccountRepository,
    private val avatarRepository: AvatarRepository,
    private val appearanceBuilder: AvatarEditorAppearanceBuilder,
    private val unityNavigationCoordinator: UnityNavigationCoordinator,
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator,
    private val retryErrorNavigator: RetryErrorViewModel.Navigator,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val userActionTracker: UserActionTracker,
    private val scope: CoroutineScope,
    private val finalDestination: FinalDestination?,
) : AvatarShufflerViewModel, ScreenMetadataAware {

    /**
     * Reading this before setMetadata has run throws UninitializedPropertyAccessException.
     */
    private lateinit var metadata: ScreenMetadata

    override fun getMetadata(): ScreenMetadata = metadata

    override fun setMetadata(metadata: ScreenMetadata) {
        this.metadata = metadata
    }

    private val unityLoadExecutor =
        asyncExecutorProvider.newExecutor("Unity Load", fallbackToDefaultErrorHandler())
    private val unitySetAppearancesExecutor =
        asyncExecutorProvider.newExecutor("Unity Set Appearances", fallbackToDefaultErrorHandler())
    /**
     * On a load failure this shows a retry error that cannot be cancelled and immediately starts
     * the whole initial load again.
     */
    private val screenLoadExecutor = asyncExecutorProvider.newExecutor(
        "Screen Load",
        SimpleErrorHandler {
            retryErrorNavigator.navigateToRetryError(allowCancel = false)
            performInitialLoad()
            true
        }
    )
    private val saveAvatarExecutor =
        asyncExecutorProvider.newExecutor("Save Avatar", fallbackToDefaultErrorHandler())
    /**
     * Background saves swallow their errors, so a failed silent save never reaches the user.
     */
    private val transientSaveAvatarExecutor =
        asyncExecutorProvider.newExecutor("Transient Save Avatar", swallowAllErrors())

    /**
     * Holds the most recent silent save so that a later explicit pick can cancel it.
     */
    private var transientSaveJob: Job? = null
    /**
     * Set on a pick and cleared by every shuffle; it stops the debounced silent save from
     * overwriting a chosen avatar.
     */
    private var isAvatarSelected = false

    private val shuffledAppearances = MutableStateFlow<Pair<AvatarAppearance, AvatarAppearance>?>(null)

    private val isOnboardingReady = MutableStateFlow(false)
    private val isAppearancesShuffled = MutableStateFlow(false)

    /**
     * The combine step replays the latest pair whenever readiness flips back to true, so Unity
     * gets the current pair again after each reactivation. The distinctUntilChanged step only
     * drops repeated pairs from the upstream source.
     */
    private val shuffleAvatars = combine(
        isOnboardingReady,
        shuffledAppearances.filterNotNull().distinctUntilChanged()
    ) { isReady, appearances -> isReady to appearances }
        .filter { (isReady, _) -> isReady }
        .map { (_, appearances) -> appearances }
    /**
     * Emits once each time both flags become true. For example, ready then shuffled gives one
     * emission, and a later reset followed by both becoming true again gives another.
     */
    private val showShuffler = combine(
        isOnboardingReady,
        isAppearancesShuffled
    ) { isReady, isShuffled -> isReady to isShuffled }
        .filter { (isReady, isShuffled) -> isReady && isShuffled }
        .map { }

    init {
        performInitialLoad()

        // Taps within 500 ms of each other collapse into one save of the last left appearance. The
        // very first value is not delayed.
        scope.launch {
            // The first appearance is saved right away, later ones only once shuffling settles
            var first = true
            shuffledAppearances
                .map { it?.first }
                .filterNotNull()
                .debounce { if (first) 0L.also { first = false } else 500L }
                .collect { appearance ->
                    if (!isAvatarSelected) {
                        saveAvatarSilently(appearance)
                    }
                }
        }
        scope.launch {
            // Marking the pair as shuffled only after Unity accepts it unblocks both showShuffler
            // and the initial load's wait.
            shuffleAvatars.collect { (left, right) ->
                unitySetAppearancesExecutor.executeAsync {
                    requireSuccess(unityNavigationCoordinator.shuffler.shuffleAvatars(left, right))
                    isAppearancesShuffled.value = true
                }
            }
        }
        scope.launch {
            showShuffler.collect {
                unityLoadExecutor.executeAsync {
                    requireSuccess(unityNavigationCoordinator.shuffler.onActive())
                }
            }
        }
        bindUnityAction(
            scope,
            unityNavigationCoordinator.shuffler.onAvatarSelected,
            ::onUnityAvatarSelected,
            userActionTracker,
            "AvatarSelected",
            UserActionVerb.TAPPED,
        )
    }

    override val isScreenLoading: Flow<Boolean> get() = screenLoadExecutor.isLoading
    override val isContinueLoading: Flow<Boolean> get() = saveAvatarExecutor.isLoading

    private fun performInitialLoad() {
        screenLoadExecutor.executeAsync {
            appearanceBuilder.set(requireSuccess(avatarRepository.getEditorCategories()).result)
            shuffleAvatars()
            // The initial load waits until the pair reaches Unity, so isScreenLoading stays true
            // until then.
            isAppearancesShuffled.first { it }
        }
    }

    /**
     * Both flags are cleared first, so the shuffler is only reactivated after onboarding
     * activation succeeds and the pair is pushed again.
     */
    override fun onReadyForUnity() {
        isOnboardingReady.value = false
        isAppearancesShuffled.value = false
        unityLoadExecutor.executeAsync {
            requireSuccess(unityNavigationCoordinator.onboarding.onActive())
            isOnboardingReady.value = true
        }
    }

    override fun onRandomizeTapped() {
        // This runs in the plain scope, so it is not reflected in any executor's loading state.
        scope.launch { shuffleAvatars() }
    }

    private fun saveAvatarSilently(appearance: AvatarAppearance) {
        transientSaveJob = transientSaveAvatarExecutor.executeAsync {
            saveAvatar(appearance)
        }
    }

    private fun saveAvatarAndContinue(appearance: AvatarAppearance) {
        isAvatarSelected = true
        // The job is captured before launching, so the cancel targets the silent save that was in
        // flight when the user tapped.
        val pendingSilentSave = transientSaveJob
        saveAvatarExecutor.executeAsync {
            // The code waits for the cancelled save to finish, so the chosen appearance is the
            // last one written.
            pendingSilentSave?.cancelAndJoin()
            saveAvatar(appearance)

            avatarEditorNavigator.navigateToAvatarEditor(
                source = AvatarEditorViewModel.Source.ONBOARDING,
                finalDestination = finalDestination,
            )
        }
    }

    /**
     * Suspends until the account identity is non-null, then saves for that account.
     */
    private suspend fun saveAvatar(appearance: AvatarAppearance) {
        createOrUpdateAvatarAndSnapshot(
            avatarRepository = avatarRepository,
            unityNavigationCoordinator = unityNavigationCoordinator,
            appearance = appearance,
            accountId = accountRepository.identity.filterNotNull().first(),
        )
    }

    /**
     * Generates twice, reading the builder's appearance after each call, so left and right come
     * from separate randomizations. Clearing isAvatarSelected lets silent saves resume.
     */
    private suspend fun shuffleAvatars() {
        isAvatarSelected = false
        appearanceBuilder.onCreateRandomAppearance()
        val left = appearanceBuilder.appearance.first()
        appearanceBuilder.onCreateRandomAppearance()
        val right = appearanceBuilder.appearance.first()
        shuffledAppearances.value = left to right
    }

    /**
     * Wired to Unity's selection event through bindUnityAction, which also records a TAPPED
     * "AvatarSelected" action.
     */
    private fun onUnityAvatarSelected(appearance: AvatarAppearance) {
        saveAvatarAndContinue(appearance)
    }
}
