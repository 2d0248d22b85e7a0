/*
 * Runs an avatar editor screen: it loads the editor categories and the current avatar into a
 * shared appearance builder, then builds the category tabs based on a feature flag and on where
 * the editor was opened from. Coroutines started at construction push each appearance change and
 * each active component type to Unity, and during onboarding they also autosave in the background.
 * The UI reads visibility, loading and undo state from flows built on the builder and the flags.
 * Saving runs on one of several executors chosen by context; after a non-transient save, proceed
 * records an analytics event and then exits the screen.
 */
package live.bunch.viewmodel.avatar_editor

import amplitude.ampli.AvatarAvatarSaved
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.TabNavigationTracker
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.avatar.ScalarKey
import live.bunch.model.avatar.SubCategoryType
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.APP_WIDE_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.shop.ShopRepository
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.viewmodel.avatar_editor.categories.AbstractCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.categories.AccessoriesCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.categories.AvatarCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.categories.BodyCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.categories.ClosetCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.categories.ClothingCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.categories.FeaturesCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.categories.ShopCategoryViewModelImpl
import live.bunch.viewmodel.avatar_editor.confirm_back.AvatarEditorConfirmBackViewModel
import live.bunch.viewmodel.avatar_editor.save_error.AvatarEditorSaveErrorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.rewards.ClaimAvailableRewardsUserFlow
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.util.createOrUpdateAvatarAndSnapshot
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * The opt-ins are required for debounce, flatMapLatest and transformLatest, which the class uses.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class AvatarEditorViewModelImpl(
    override val scope: Scope,
    internal val source: AvatarEditorViewModel.Source,
    private val finalDestination: FinalDestination?,
) : AvatarEditorViewModel, KoinScopeComponent, ScreenMetadataAware {

    /**
     * Must be set through setMetadata before getMetadata or onScreenViewed is called; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var metadata: ScreenMetadata

    override fun getMetadata(): ScreenMetadata = metadata

    override fun setMetadata(metadata: ScreenMetadata) {
        this.metadata = metadata
    }
    /**
     * Stays null until the first onScreenViewed, which uses it as a run-once guard for tab
     * tracking setup.
     */
    private var tabNavigationTrackingJob: Job? = null

    /**
     * Each dependency is resolved lazily by Koin from this component's scope the first time it is
     * read.
     */
    internal val coroutineScope by inject<CoroutineScope>()
    private val accountRepository by inject<AccountRepository>()
    private val avatarRepository by inject<AvatarRepository>()
    private val shopRepository: ShopRepository by inject()
    private val appearanceBuilder by inject<AvatarEditorAppearanceBuilder>()
    private val retryErrorNavigator by inject<RetryErrorViewModel.Navigator>()
    private val confirmBackNavigator by inject<AvatarEditorConfirmBackViewModel.Navigator>()
    private val saveErrorNavigator by inject<AvatarEditorSaveErrorViewModel.Navigator>()
    private val tokenShopNavigator by inject<TokenShopViewModel.Navigator>()
    internal val unityNavigationCoordinator by inject<UnityNavigationCoordinator>()
    internal val hapticFeedbackProducer by inject<HapticFeedbackProducer>()
    private val badgingCoordinator by inject<AvatarEditorBadgingCoordinator>()
    private val destinationResolver by inject<DestinationResolver>()
    private val metricsTracker by inject<MetricsTracker>()
    private val resultProducer by inject<NavigationResultProducer<Unit>>()
    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()
    /**
     * The named qualifiers pick providers that differ from the default one; the transient and
     * app-wide save executors below are created from them.
     */
    private val nonTrackingAsyncExecutorProvider by inject<AsyncExecutorProvider>(NON_TRACKING_ASYNC_OPERATIONS)
    private val appWideAsyncExecutorProvider by inject<AsyncExecutorProvider>(APP_WIDE_TRACKING_ASYNC_OPERATIONS)
    private val featureFlags by inject<FeatureFlags>()
    internal val appearanceComponentOwnershipHelper: AppearanceComponentOwnershipHelper by inject()
    private val bottomCardController by inject<AvatarEditorBottomCardController>()
    private val claimAvailableRewardsUserFlow by inject<ClaimAvailableRewardsUserFlow>()
    internal val tabNavigationTracker by inject<TabNavigationTracker>()

    // On a load failure, shows a retry dialog and reloads when the user asks for it
    private val categoriesLoadExecutor = asyncExecutorProvider.newExecutor("Categories", SimpleErrorHandler {
        // Error before loading makes categoriesState report ERRORED rather than LOADING.
        categoryLoadErrorStateFlow.value = true
        categoryLoadingStateFlow.value = false
        // Suspends until the retry dialog closes; the load is restarted only when the result is
        // exactly true, so a dismissal (null) leaves the error state showing.
        if (retryErrorNavigator.navigateToRetryError(true).value == true) {
            performInitialLoad()
        }
        true
    })
    private val onActiveExecutor = asyncExecutorProvider.newExecutor("OnActive", fallbackToDefaultErrorHandler())
    internal val updateComponentTypeExecutor = asyncExecutorProvider.newExecutor("UpdateComponentType", fallbackToDefaultErrorHandler())
    /**
     * This flag and the next one are combined into categoriesState; performInitialLoad and the
     * load error handler are the only code that writes them.
     */
    private val categoryLoadingStateFlow = MutableStateFlow(false)
    private val categoryLoadErrorStateFlow = MutableStateFlow(false)
    /**
     * Replaced as a whole list by performInitialLoad, and starts empty until the first load
     * succeeds.
     */
    override val categories: MutableStateFlow<List<AbstractCategoryViewModelImpl>> = MutableStateFlow(listOf())
    /**
     * Starts at 0 and is not checked against the list size here; the collectors in init and
     * onScreenViewed use getOrNull, so an out-of-range value there yields nothing.
     */
    override val activeCategoryIndex: MutableStateFlow<Int> = MutableStateFlow(0)

    init {
        performInitialLoad()
        coroutineScope.launch {
            // collectLatest cancels an unfinished setter call when a newer appearance arrives, so
            // only the latest one is applied in full.
            appearanceBuilder.appearance.collectLatest { appearance ->
                AvatarAppearanceSetter(this@AvatarEditorViewModelImpl)(appearance)
            }
        }
        coroutineScope.launch {
            // flatMapLatest drops the previous category's component type stream whenever the
            // category list or the active index changes, and an out-of-range index emits nothing.
            // Each change of the active component type is handed to Unity; distinctUntilChanged
            // keeps repeated values from reaching the editor more than once.
            combine(categories, activeCategoryIndex, ::Pair)
                .flatMapLatest { (categories, index) -> categories.getOrNull(index)?.activeComponentType ?: emptyFlow() }
                .distinctUntilChanged()
                .collect(ComponentTypeCollector(this@AvatarEditorViewModelImpl))
        }
        // Only onboarding autosaves; other sources save through the Done or Back actions.
        if (source == AvatarEditorViewModel.Source.ONBOARDING) {
            // During onboarding every change is saved in the background
            coroutineScope.launch {
                // drop(1) skips the first emission so an autosave is not triggered on start, and
                // debounce waits for a 500 ms pause; for example, three edits 200 ms apart produce
                // one save 500 ms after the last edit.
                appearanceBuilder.appearance.drop(1)
                    .debounce(500)
                    .collectLatest { saveAvatar(isTransient = true) }
            }
        }
    }

    /**
     * Shows the save error dialog; TRY_AGAIN repeats a non-transient save on this same executor,
     * while CANCEL or a dismissed dialog (null) drops the save.
     */
    private val saveExecutor = asyncExecutorProvider.newExecutor("Save", SimpleErrorHandler {
        when (saveErrorNavigator.navigateToAvatarEditorSaveError().value) {
            AvatarEditorSaveErrorViewModel.Result.TRY_AGAIN -> saveAvatar(isTransient = false)
            AvatarEditorSaveErrorViewModel.Result.CANCEL, null -> Unit
        }
        true
    })
    /**
     * Handles errors by sending an in-app event; the free-to-paid Back path uses this executor.
     */
    private val appWideSaveExecutor = appWideAsyncExecutorProvider.newExecutor("Save", scope.get<InAppNotificationHandler>().sendInAppEvent())
    /**
     * Used for onboarding autosaves, where errors are ignored and no retry dialog appears.
     */
    private val transientSaveExecutor = nonTrackingAsyncExecutorProvider.newExecutor("Transient Save", swallowAllErrors())
    /**
     * Only saves on saveExecutor show the spinner; transient and app-wide saves do not affect it.
     */
    override val isDoneButtonLoading: Flow<Boolean> = saveExecutor.isLoading

    override val isDoneButtonVisible: Flow<Boolean>
        get() = isFreeToPaidFlow().map {
            // Shown when free-to-paid is off; onboarding always shows it.
            !it || source == AvatarEditorViewModel.Source.ONBOARDING
        }

    override val isPreviewLabelVisible: Flow<Boolean>
        get() = if (featureFlags.isFreeToPaidEnabled) {
            // transformLatest restarts the unowned-components lookup for each new appearance, and
            // the label is shown whenever the resulting set is not empty.
            appearanceBuilder.appearance
                .transformLatest { UnownedComponentsTransform(this@AvatarEditorViewModelImpl)(this, it) }
                .map { (it as Set<*>).isNotEmpty() }
        } else {
            flowOf(false)
        }

    override val isShuffleButtonVisible: Flow<Boolean>
        get() = isFreeToPaidFlow().map { !it }

    override val isTokenBalanceVisible: Flow<Boolean>
        get() = isFreeToPaidFlow().map { it && source != AvatarEditorViewModel.Source.ONBOARDING }

    override val isUndoButtonVisible: Flow<Boolean>
        get() = isFreeToPaidFlow().map { !it }

    override val isUndoEnabled: Flow<Boolean>
        get() = appearanceBuilder.undoStackCount.map { it > 0 }

    override val categoriesState: Flow<AvatarEditorViewModel.CategoriesState>
        get() = combine(categoryLoadingStateFlow, categoryLoadErrorStateFlow) { loading, error ->
            when {
                // Error takes priority, so if loading and error are both true the state is
                // ERRORED; distinctUntilChanged then removes repeated states.
                error -> AvatarEditorViewModel.CategoriesState.ERRORED
                loading -> AvatarEditorViewModel.CategoriesState.LOADING
                else -> AvatarEditorViewModel.CategoriesState.READY
            }
        }.distinctUntilChanged()

    override fun onActiveCategoryChanged(categoryIndex: Int) {
        // Tapping the current tab does nothing, so the bottom card stays open and onBecameActive
        // is not called again.
        if (activeCategoryIndex.value == categoryIndex) {
            return
        }
        // categoryIndex must be a valid index into categories.value; the index flow is updated
        // before the category is told it became active.
        activeCategoryIndex.value = categoryIndex
        bottomCardController.dismissBottomCard()
        categories.value[categoryIndex].onBecameActive()
    }

    override val isShuffleEnabled: Flow<Boolean>
        get() = appearanceBuilder.isShufflePossible

    override fun onScreenViewed() {
        // The rewards flow and tracker setup run once for each instance; the visibility call at
        // the end runs on every view.
        if (tabNavigationTrackingJob == null) {
            if (featureFlags.isFreeToPaidMigrationEnabled) {
                coroutineScope.launch {
                    claimAvailableRewardsUserFlow.startFlow()
                }
            }
            // Reads metadata, so setMetadata must already have been called.
            tabNavigationTracker.setRootMetadata(metadata)
            tabNavigationTrackingJob = coroutineScope.launch {
                combine(
                    categories,
                    activeCategoryIndex
                ) { categories, index -> categories.getOrNull(index) }
                    .transformLatest { SubcategoryFlatMapper().collect(this, it) }
                    .collect(TabFocusTracker(this@AvatarEditorViewModelImpl))
            }
        }
        tabNavigationTracker.onTabsVisibilityChanged(visible = true)
    }

    override fun onScreenExited() {
        tabNavigationTracker.onTabsVisibilityChanged(visible = false)
    }

    /**
     * Shared by construction and the retry handler; a failing requireSuccess in any step throws,
     * leaving categories unchanged and categoryLoadingStateFlow still true.
     */
    private fun performInitialLoad() {
        categoriesLoadExecutor.executeAsync {
            // The error flag is cleared first so a retry moves the state from ERRORED back to
            // LOADING.
            categoryLoadErrorStateFlow.value = false
            categoryLoadingStateFlow.value = true

            val editorCategories = avatarRepository.getEditorCategories().requireSuccess().result
            // A successful response with a null avatar also throws here because of !!, before the
            // builder is set.
            val currentAvatar = avatarRepository.getCurrentAvatar().requireSuccess().result!!
            // The builder gets both the option catalogue and the starting appearance before any
            // category view model is created.
            appearanceBuilder.set(editorCategories, currentAvatar.appearance)

            // Three layouts: four fixed tabs without free-to-paid, Avatar and Closet during
            // onboarding, and otherwise Shop, Closet and Avatar.
            categories.value = if (!featureFlags.isFreeToPaidEnabled) {
                listOf(
                    BodyCategoryViewModelImpl(scope),
                    FeaturesCategoryViewModelImpl(scope),
                    ClothingCategoryViewModelImpl(scope),
                    AccessoriesCategoryViewModelImpl(scope),
                )
            } else {
                if (source == AvatarEditorViewModel.Source.ONBOARDING) {
                    listOf(
                        AvatarCategoryViewModelImpl(scope),
                        ClosetCategoryViewModelImpl(scope),
                    )
                } else {
                    val shopCategories = shopRepository.getShopAvatarCategories().requireSuccess().result

                    // Shop slots that are absent are dropped; for example, if only the top and
                    // shoes are present, the shop tab gets two subcategory types.
                    val componentTypes = listOf(
                        shopCategories.clothingTop?.type,
                        shopCategories.clothingBottom?.type,
                        shopCategories.shoes?.type,
                        shopCategories.gloves?.type,
                        shopCategories.glasses?.type,
                        shopCategories.hat?.type,
                        shopCategories.earrings?.type
                    ).filterNotNull().map(SubCategoryType.Companion::fromComponentType)

                    // The shop tab is left out when no slot is present, which leaves Closet at
                    // index 0.
                    listOf(
                        ShopCategoryViewModelImpl(scope, componentTypes).takeUnless { componentTypes.isEmpty() },
                        ClosetCategoryViewModelImpl(scope),
                        AvatarCategoryViewModelImpl(scope)
                    ).filterNotNull()
                }
            }

            // Shop categories are fetched again here in every layout; the bottom card opens only
            // if a component's product id matches the preselected item's id.
            badgingCoordinator.preselectedShopItem.first()?.let { preselectedShopItem ->
                val shopCategory = shopRepository.getShopAvatarCategories().requireSuccess().result.category(preselectedShopItem.editorComponent.type)
                val matchingItem = shopCategory
                    ?.components
                    ?.firstOrNull { it.productDetails.id == preselectedShopItem.id }
                matchingItem?.let { item ->
                    bottomCardController.openBottomCard(PremiumItemBottomCardViewModelImpl(scope, item))
                }
            }
            val preselectedCategory = badgingCoordinator.preselectedCategoryType.firstOrNull()
            // indexOfFirst returns -1 when nothing matches, and then the current index is kept.
            val categoryIndex = categories.first().indexOfFirst { it.categoryType == preselectedCategory }
            if (categoryIndex >= 0) {
                activeCategoryIndex.value = categoryIndex
            }

            // Reached only when every step above succeeded.
            categoryLoadingStateFlow.value = false
        }
    }

    /**
     * Builds the saved-avatar analytics event from the appearance and the builder's category
     * catalogue.
     */
    private suspend fun avatarSavedEvent(newAvatar: AvatarAppearance) : AvatarAvatarSaved {
        val categories = appearanceBuilder.categories.first()
        // For each recognized component type, the appearance's editor component id is looked up in
        // that type's category; types with no matching editor component are skipped.
        val editorComponentUpdates = ComponentType.values()
            .filter { it != ComponentType.UNRECOGNIZED }
            .mapNotNull { type ->
                val avatarComponent = newAvatar.requireV1().component(type)
                val categoryComponentId = avatarComponent?.editorComponentId
                val category = categories.category(type)
                category.component(categoryComponentId)
            }
        // The counts split by asset class; for example, two premium and three other components
        // give numPaidItems 2 and numFreeItems 3.
        val (premium, free) = editorComponentUpdates.partition { it.assetClass == EditorComponentAssetClass.PREMIUM }

        val customizedVia = when (source) {
            AvatarEditorViewModel.Source.PROFILE -> AvatarAvatarSaved.CustomizedVia.PROFILE
            AvatarEditorViewModel.Source.SPACE -> AvatarAvatarSaved.CustomizedVia.SPACE
            AvatarEditorViewModel.Source.SHOP -> AvatarAvatarSaved.CustomizedVia.SHOP
            AvatarEditorViewModel.Source.ONBOARDING -> AvatarAvatarSaved.CustomizedVia.ONBOARDING
        }

        // Model ids come straight from the appearance, so this list can differ in length from the
        // catalogue-based names in assets.
        val blobNames =
            ComponentType.values().filter { it != ComponentType.UNRECOGNIZED }.mapNotNull {
                val activeComponent = newAvatar.requireV1().component(it)
                activeComponent?.modelId?.rawValue
            }.toTypedArray()
        val assets = editorComponentUpdates.mapNotNull {
            it.name?.rawValue
        }.toTypedArray()

       return AvatarAvatarSaved(
            customizedVia = customizedVia,
            finalItemNames = assets,
            finalItems = blobNames,
            numFreeItems = free.size,
            numPaidItems = premium.size,
            sliderMuscles = bodyRelativeScalarValue(newAvatar, KnownScalarKeys.MUSCLES.scalarKey),
            sliderCurves = bodyRelativeScalarValue(newAvatar, KnownScalarKeys.CURVES.scalarKey),
            sliderHeight = bodyRelativeScalarValue(newAvatar, KnownScalarKeys.HEIGHT.scalarKey),
            sliderWeight = bodyRelativeScalarValue(newAvatar, KnownScalarKeys.WEIGHT.scalarKey)
        )
    }

    // Position of the body scalar within the range of the first body component, 0.0 if unknown
    private suspend fun bodyRelativeScalarValue(
        newAvatar: AvatarAppearance,
        key: ScalarKey,
    ): Double {
        // The result is the scalar's position between the first body component's min and max; for
        // example, min 0, max 10 and value 7 give 0.7, and 0.0 is returned when either lookup
        // finds nothing.
        val scalarValue = newAvatar.requireV1().body.scalars.firstOrNull { it.key == key }?.value ?: return 0.0
        val allOptionsIncludingDefaults = appearanceBuilder.categories.first()
        val firstScalar = allOptionsIncludingDefaults.body.components.firstOrNull()?.scalars?.firstOrNull { it.key == key} ?: return 0.0
        return (scalarValue - firstScalar.min).toDouble() / (firstScalar.max - firstScalar.min)
    }

    override fun onReadyForUnity() {
        onActiveExecutor.executeAsync {
            // A failed response throws inside the executor and goes to its default error handler.
            unityNavigationCoordinator.editor.onActive().requireSuccess()
        }
    }

    override fun onUndoTapped() {
        appearanceBuilder.performUndo()
    }

    override fun onShuffleTapped() {
        appearanceBuilder.onCreateRandomAppearance()
    }

    override fun onBackTapped() {
        coroutineScope.launch {
            // The bottom card is closed before any save or navigation.
            bottomCardController.dismissBottomCard()
            if (featureFlags.isFreeToPaidEnabled) {
                // With free-to-paid enabled, changes are saved without asking; the event is
                // computed from the appearance at tap time and tracked only if the save reaches
                // its completion callback.
                if (appearanceBuilder.hasChanges.first()) {
                    val newAvatar = appearanceBuilder.appearance.first()
                    val assetEvent = avatarSavedEvent(newAvatar)
                    saveAvatar(appWideSaveExecutor) {
                        metricsTracker.track(assetEvent)
                    }
                }
                // Runs whether or not there were changes.
                resultProducer.produce(Unit)
            } else {
                if (appearanceBuilder.hasChanges.first()) {
                    // Without free-to-paid, unsaved changes need confirmation, and the screen is
                    // left only when the dialog returns true.
                    val result = confirmBackNavigator
                        .navigateToAvatarEditorConfirmBack()
                    if (result.value == true) {
                        resultProducer.produce(Unit)
                    }
                } else {
                    resultProducer.produce(Unit)
                }
            }
        }
    }

    override fun onDoneTapped() {
        coroutineScope.launch {
            // With changes, the save's completion calls proceed; without changes, proceed runs
            // directly, so the saved event is tracked in both cases.
            if (appearanceBuilder.hasChanges.first()) {
                saveAvatar(isTransient = false)
            } else {
                val newAvatar = appearanceBuilder.appearance.first()
                proceed(newAvatar)
            }
        }
    }

    internal fun saveAvatar(isTransient: Boolean) {
        // Only non-transient saves go on to proceed and exit the screen; autosaves just persist
        // the appearance.
        val executor = if (isTransient) transientSaveExecutor else saveExecutor
        saveAvatar(executor) {
            if (!isTransient) {
                proceed(it)
            }
        }
    }

    /**
     * Reads the latest appearance when the executor runs the block, not when this method was
     * called.
     */
    internal fun saveAvatar(executor: AsyncExecutorProvider.AsyncExecutor, completed: suspend (AvatarAppearance) -> Unit) {
        executor.executeAsync {
            val newAvatar = appearanceBuilder.appearance.first()
            // Suspends until the account identity is non-null.
            val creatorId = accountRepository.identity.filterNotNull().first()
            createOrUpdateAvatarAndSnapshot(
                avatarRepository,
                unityNavigationCoordinator,
                newAvatar,
                creatorId
            )
            // Not reached if the create or update call throws, so callbacks run only after that
            // call returns.
            completed(newAvatar)
        }
    }

    /**
     * The event is tracked before routing, and onboarding goes to the final destination passed in
     * at construction, which may be null.
     */
    internal suspend fun proceed(newAvatar: AvatarAppearance) {
        trackAvatarSaved(newAvatar)
        when(source) {
            AvatarEditorViewModel.Source.ONBOARDING -> destinationResolver.proceedToFinalDestination(finalDestination)
            AvatarEditorViewModel.Source.PROFILE -> resultProducer.produce(Unit)
            AvatarEditorViewModel.Source.SPACE -> resultProducer.produce(Unit)
            AvatarEditorViewModel.Source.SHOP -> resultProducer.produce(Unit)
        }
    }

    private suspend fun trackAvatarSaved(newAvatar: AvatarAppearance) {
        val assetEvent = avatarSavedEvent(newAvatar)
        metricsTracker.track(assetEvent)
    }

    /**
     * Emits one value read from the flag when called, so later flag changes reach only flows
     * obtained afterwards.
     */
    private fun isFreeToPaidFlow(): Flow<Boolean> {
        return flowOf(featureFlags.isFreeToPaidEnabled)
    }

    override val bottomCard: Flow<AvatarEditorViewModel.BottomCardViewModel?>
        get() = bottomCardController.bottomCard

    override val tokenBalance: Flow<Int>
        get() = shopRepository.bunchTokenBalance

    override fun onTokenBalanceTapped() {
        coroutineScope.launch {
            // Opens the token shop and marks the avatar editor as its source.
            tokenShopNavigator.navigateToTokenShop(source = TokenShopViewModel.Source.AvatarEditor)
        }
    }
}
