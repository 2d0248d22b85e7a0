/*
 * Runs the home customization screen for one space. It loads the category tabs, keeps Unity, the
 * selected tab and the customizations in step, and hands a result to the navigator when the user
 * is done. Construction starts all long-running work in init on the injected coroutine scope, and
 * most of that work waits until Unity reports joining the current space instance. The four
 * category view models share one customizationContext, which the tap handlers also use for undo,
 * shuffle and reset. Each user action goes either to the context or to a named executor whose
 * error handler decides what a failure does.
 */
package live.bunch.viewmodel.space.customize_home

import amplitude.ampli.SpacesSpaceCustomized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.space.SpaceRepository
import live.bunch.unity.bindIncomingBridgeRequest
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.customize_home.categories.AbstractSpaceCustomizationCategoryViewModelImpl
import live.bunch.viewmodel.space.customize_home.categories.BackgroundCategoryViewModelImpl
import live.bunch.viewmodel.space.customize_home.categories.FlooringCategoryViewModelImpl
import live.bunch.viewmodel.space.customize_home.categories.FurnitureCategoryViewModelImpl
import live.bunch.viewmodel.space.customize_home.categories.WallpaperCategoryViewModelImpl
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Dependencies resolve from the given Koin scope on first use. Property initializers and the init
 * block already use several of them, so a missing binding fails during construction.
 */
class HomeCustomizationViewModelImpl(
    internal val spaceId: SpaceId, override val scope: Scope
) : HomeCustomizationViewModel, KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    internal val resultProducer: NavigationResultProducer<Unit> by inject()
    internal val customizationContext: SpaceCustomizationContext by inject()
    internal val spaceRepository: SpaceRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val metricsTracker: MetricsTracker by inject()

    private val retryErrorNavigator: RetryErrorViewModel.Navigator by inject()
    private val confirmResetNavigator: ConfirmResetSpaceCustomizationsViewModel.Navigator by inject()

    /**
     * The handler runs only on failure, after construction, so it can safely reference the state
     * flows declared further down.
     */
    internal val categoriesExecutor =
        asyncExecutorProvider.newExecutor("Load Categories", SimpleErrorHandler { _ ->
            categoryLoadErrorStateFlow.value = true
            categoryLoadingStateFlow.value = false
            // Only a true dialog result retries; false or null leaves the error state shown. The
            // retry goes through loadCategories, so it waits for Unity to join again before
            // loading.
            if (retryErrorNavigator.navigateToRetryError(true).value == true) {
                loadCategories()
            }

            true
        })

    internal val showSpaceEditorExecutor = asyncExecutorProvider.newExecutor("showSpaceEditor", fallbackToDefaultErrorHandler())
    private val hideSpaceEditorExecutor = asyncExecutorProvider.newExecutor("hideSpaceEditor", fallbackToDefaultErrorHandler())
    internal val updateCustomizationsExecutor = asyncExecutorProvider.newExecutor("updateCustomizations", fallbackToDefaultErrorHandler())
    internal val updateUnityCustomizationsExecutor = asyncExecutorProvider.newExecutor("updateUnityCustomizations", fallbackToDefaultErrorHandler())
    internal val typeSelectedExecutor = asyncExecutorProvider.newExecutor("typeSelected", fallbackToDefaultErrorHandler())
    private val resetExecutor = asyncExecutorProvider.newExecutor("typeSelected", fallbackToDefaultErrorHandler())
    private val saveExecutor = asyncExecutorProvider.newExecutor("save", fallbackToDefaultErrorHandler())

    /**
     * Both flags start false. The categories executor's error handler sets error to true and
     * loading to false.
     */
    internal val categoryLoadingStateFlow = MutableStateFlow(false)
    internal val categoryLoadErrorStateFlow = MutableStateFlow(false)

    /**
     * Lazy, so every read of categories gets the same four instances, all sharing the one
     * customizationContext.
     */
    internal val categoriesList: List<AbstractSpaceCustomizationCategoryViewModelImpl> by lazy {
        listOf(
            FurnitureCategoryViewModelImpl(customizationContext),
            WallpaperCategoryViewModelImpl(customizationContext),
            FlooringCategoryViewModelImpl(customizationContext),
            BackgroundCategoryViewModelImpl(customizationContext)
        )
    }

    /**
     * Starts at 0 and is changed both by user taps and by the collector of the last activated slot
     * subcategory.
     */
    override val activeCategoryIndex = MutableStateFlow(0)

    /**
     * Each read builds a new mapped flow; for example, a stack count of 0 gives false and 3 gives
     * true.
     */
    override val isUndoEnabled: Flow<Boolean>
        get() = customizationContext.undoStackCount.map { it > 0 }

    /**
     * combine emits as soon as both state flows have a value. distinctUntilChanged drops repeats,
     * such as the error flag being set to true again by a second failure.
     */
    override val categoriesState: Flow<HomeCustomizationViewModel.CategoriesState>
        get() = combine(
            categoryLoadingStateFlow,
            categoryLoadErrorStateFlow
        ) { loading, error ->
            CategoriesStateCombiner(loading, error)
        }.distinctUntilChanged()

    /**
     * Emits the fixed list once and completes.
     */
    override val categories: Flow<List<HomeCustomizationViewModel.CategoryViewModel>>
        get() = flowOf(categoriesList)

    /**
     * Read once at construction, so every later bridge call goes to this same object.
     */
    internal val unityScreen = unityNavigationCoordinator.space

    /**
     * Properties declared above are initialized before this block, so the executors and state
     * flows exist before any job starts. The jobs run concurrently on the injected scope.
     */
    init {
        loadCategories()

        coroutineScope.launch {
            waitUntilUnityJoinsSpace { ActiveCategoryCollection(this@HomeCustomizationViewModelImpl)() }
        }

        coroutineScope.launch {
            waitUntilUnityJoinsSpace { UnityCustomizationsCollection(this@HomeCustomizationViewModelImpl)() }
        }

        // Each settled change after the loaded state is saved to the space.
        coroutineScope.launch {
            DebouncedCustomizationsCollection(this@HomeCustomizationViewModelImpl)()
        }

        bindIncomingBridgeRequest(coroutineScope, unityScreen.requestEditSpaceCustomization) { details ->
            customizationContext.setActiveSlotDetails(details)
        }

        coroutineScope.launch {
            // Sent once per view model instance, whether or not anything is changed.
            inAppNotificationHandler.send(InAppNotificationEvent.WorkSavedAutomatically)
        }

        // The screen closes once the user is in another space than the one it was opened for.
        coroutineScope.launch {
            SpaceFilterFlow(spaceRepository.currentSpace.filterNotNull(), this@HomeCustomizationViewModelImpl)
                .collect(ResultProducerCollector(this@HomeCustomizationViewModelImpl))
        }

        // The when is an expression, so it must cover every SpaceEditorCategoryType, and a new
        // constant will not compile until it is mapped. For example, SKYBOX becomes BACKGROUND.
        coroutineScope.launch {
            customizationContext.lastActivatedSlotSubCategory
                .map {
                    // The three background subcategories share the background tab.
                    when (it) {
                        SpaceEditorCategoryType.FURNITURE -> EditorCategoryType.FURNITURE
                        SpaceEditorCategoryType.WALLPAPER -> EditorCategoryType.WALLPAPER
                        SpaceEditorCategoryType.FLOORING -> EditorCategoryType.FLOORING
                        SpaceEditorCategoryType.ILLUMINATION,
                        SpaceEditorCategoryType.SKYBOX,
                        SpaceEditorCategoryType.FX -> EditorCategoryType.BACKGROUND
                    }
                }
                .collect(ActiveCategoryCollector(this@HomeCustomizationViewModelImpl))
        }
    }

    /**
     * Stores the index as given, without checking it against the size of categoriesList.
     */
    override fun onActiveCategoryChanged(categoryIndex: Int) {
        activeCategoryIndex.value = categoryIndex
    }

    /**
     * Each call launches another job that waits for Unity to join, including the calls made from
     * the retry path.
     */
    internal fun loadCategories() {
        coroutineScope.launch {
            waitUntilUnityJoinsSpace { CategoriesLoadLauncher(this@HomeCustomizationViewModelImpl)() }
        }
    }

    override fun onReadyForUnity() {
        coroutineScope.launch {
            waitUntilUnityJoinsSpace { readyForUnity() }
        }
    }

    /**
     * The confirmation dialog suspends this coroutine. Only a true result resets; false or null
     * leaves the customizations unchanged.
     */
    override fun onResetTapped() {
        coroutineScope.launch {
            val result = confirmResetNavigator.navigateToConfirmResetSpaceCustomizations()
            if (result.value == true) {
                customizationContext.performReset()
            }
        }
    }

    override fun onDoneTapped() {
        hideSpaceEditorExecutor.executeAsync {
            // Leaving editor mode comes first. If requireSuccess throws here, the metrics and the
            // result below are skipped, and the default error handler gets the failure.
            unityScreen.hideSpaceEditorMode().requireSuccess()

            spaceRepository.currentSpace.first().let { currentSpace ->
                customizationContext.customizations.first().let { customizations ->
                    // Only report metrics when the customized space is the one this screen was opened for
                    if (currentSpace?.spaceDetails?.id == spaceId) {
                        // A null current space yields a null id that cannot equal spaceId, so
                        // nothing is tracked. When the ids match, the smart cast allows
                        // spaceDetails to be read without null checks.
                        metricsTracker.track(
                            event = SpacesSpaceCustomized(
                                finalItems = customizations.mapNotNull { s ->
                                    s.customization?.id?.rawValue
                                }.toTypedArray(),
                                spaceMapId = currentSpace.spaceDetails.mapId.rawValue,
                                spaceType = when (currentSpace.spaceDetails.spaceType) {
                                    SpaceType.HOME -> SpacesSpaceCustomized.SpaceType.HOME
                                    // The app's PUBLIC type is reported under the metrics name
                                    // OPEN.
                                    SpaceType.PUBLIC -> SpacesSpaceCustomized.SpaceType.OPEN
                                    SpaceType.GAME -> SpacesSpaceCustomized.SpaceType.GAME
                                    SpaceType.CLUB -> SpacesSpaceCustomized.SpaceType.CLUB
                                }
                            )
                        )
                    }
                }
            }

            // Produced whether or not the metrics were tracked, as long as no earlier step threw.
            resultProducer.produce(Unit)
        }
    }

    override val isShuffleEnabled: Flow<Boolean>
        get() = customizationContext.isShufflePossible

    override fun onShuffleTapped() {
        coroutineScope.launch {
            // Takes one snapshot of whether a shuffle is possible, so a tap while shuffling is
            // disabled does nothing.
            if (isShuffleEnabled.first()) {
                customizationContext.performShuffle()
            }
        }
    }

    override fun onUndoTapped() {
        coroutineScope.launch {
            // Takes one snapshot of the undo stack, so a tap with an empty stack does nothing.
            if (isUndoEnabled.first()) {
                customizationContext.performUndo()
            }
        }
    }

    // Runs the action every time Unity reports having joined the current space instance
    private suspend fun waitUntilUnityJoinsSpace(action: suspend () -> Unit) {
        // The space is captured once, at the first non-null value; later space changes do not
        // update the instance id being matched. The collect does not return while the join flow is
        // active, so callers launch this in its own coroutine, and each action finishes before the
        // next matching join is handled.
        spaceRepository.currentSpace.filterNotNull().first().let { currentSpace ->
            unityScreen.unityJoinedSpace.filterNotNull().filter { it == currentSpace.spaceInstanceDetails.id }
                .collect {
                    action()
                }
        }
    }
}
