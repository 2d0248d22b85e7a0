/*
 * Lets the user pick a theme for their home space, save it and go on to customize that home. The
 * selected map id starts out as the user's current home map, is shared with the default-spaces
 * section that changes it, and is matched against the available themes to find the selected theme.
 * The save button is enabled only while the user is in their own home. Its style depends on
 * whether the selection differs from the current home. Tapping save checks the spaces, may ask
 * before discarding customizations, then updates the theme through an executor whose error handler
 * offers a retry or closes the screen.
 */
package live.bunch.viewmodel.space.change_home

import amplitude.ampli.ProfileHomeChanged
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.asset.AssetId
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.network.space.ActivePartyException
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.space.change_home.sections.DefaultHomeSpacesSectionViewModelImpl
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ChangeHomeSpaceViewModelImpl(
    override val scope: Scope,
    private val focusedMapId: AssetId?
) : ChangeHomeSpaceViewModel, KoinScopeComponent {

    private val spaceRepository: SpaceRepository by inject()

    private val notificationHandler: InAppNotificationHandler by inject()

    private val retryErrorNavigator: HomeThemeSaveFailedRetryErrorViewModel.Navigator by inject()

    private val metricsTracker: MetricsTracker by inject()

    private val asyncExecutorProvider: AsyncExecutorProvider by inject()

    private val coroutineScope: CoroutineScope by inject()

    private val resultProducer: NavigationResultProducer<Unit> by inject()

    private val homeCustomizationNavigator: HomeCustomizationViewModel.Navigator by inject()

    private val confirmDiscardCustomizationsNavigator: ConfirmDiscardCustomizationsViewModel.Navigator by inject()

    /**
     * Null until the user's home space first emits; the section view model gets this same flow, so
     * its choice is what a save reads.
     */
    private val selectedMapId = MutableStateFlow<AssetId?>(null)

    /**
     * Emits null when no theme has the selected map id, and saveAndCustomizeHome then does
     * nothing.
     */
    private val selectedTheme = combine(
        spaceRepository.getHomeSpaceThemes(),
        selectedMapId
    ) { themes, selectedMapId ->
        themes.firstOrNull { it.mapId == selectedMapId }
    }

    private val defaultHomeSpacesSection by lazy {
        DefaultHomeSpacesSectionViewModelImpl(
            scope,
            focusedMapId,
            selectedMapId
        )
    }

    /**
     * The getter builds a new one-item flow on every read, but the lazy section instance inside it
     * is created only once.
     */
    override val sections: Flow<List<ChangeHomeSpaceViewModel.SectionViewModel>>
        get() = flowOf(listOf(defaultHomeSpacesSection))

    private val changeHomeSpaceThemeExecutor = asyncExecutorProvider.newExecutor(
        "changeHomeSpaceTheme",
        SimpleErrorHandler { error ->
            when (error) {
                is CancellationException -> true
                is ActivePartyException -> {
                    // Any ActivePartyException ends the screen with a Unit result and shows no
                    // retry dialog.
                    resultProducer.produce(Unit)
                    true
                }
                else -> {
                    // Retrying runs the whole save path again, including its space checks and any
                    // discard prompt; declining ends the screen with a Unit result.
                    val result = retryErrorNavigator.navigateToHomeThemeSaveFailedRetryError()
                    if (result.value == true) {
                        saveAndCustomizeHome()
                    } else {
                        resultProducer.produce(Unit)
                    }
                    true
                }
            }
        }
    )

    override val isSaveButtonLoading: Flow<Boolean> = changeHomeSpaceThemeExecutor.isLoading

    /**
     * Built once here, while saveButtonStyle combines it again on each read.
     */
    override val isSaveButtonEnabled: Flow<Boolean> = isCurrentSpaceEditable()

    override val saveButtonStyle: Flow<ChangeHomeSpaceViewModel.SaveButtonStyle>
        get() = combine(
            isSaveButtonEnabled,
            spaceRepository.userHomeSpace.map { it?.mapId },
            selectedMapId
        ) { enabled, userHomeMapId, selectedMapId ->
            when {
                // For example, a home on map A with A selected gives CUSTOMIZE, while selecting
                // map B gives SAVE_AND_CUSTOMIZE; outside the user's own home it is always
                // CUSTOMIZE.
                !enabled -> ChangeHomeSpaceViewModel.SaveButtonStyle.CUSTOMIZE
                userHomeMapId == selectedMapId -> ChangeHomeSpaceViewModel.SaveButtonStyle.CUSTOMIZE
                else -> ChangeHomeSpaceViewModel.SaveButtonStyle.SAVE_AND_CUSTOMIZE
            }
        }

    init {
        // Each new home-space emission overwrites selectedMapId, which replaces any selection made
        // in the section.
        coroutineScope.launch {
            spaceRepository.userHomeSpace
                .collect { selectedMapId.value = it?.mapId }
        }
        // Checks only the first combined value, so the notification is sent at most once per view
        // model.
        coroutineScope.launch {
            // Notify the user when the current space is not their own home.
            if (!isCurrentSpaceEditable().first()) {
                notificationHandler.send(InAppNotificationEvent.ReturnHomeToCustomizeSpace)
            }
        }
    }

    /**
     * True only when the current space is of type HOME and its id equals the user's home id; a
     * missing current space, a missing space type or a missing home gives false.
     */
    private fun isCurrentSpaceEditable() = spaceRepository.userHomeSpace
        .combine(spaceRepository.currentSpace) { myHomeSpaceDetails, currentSpace ->
            when(currentSpace?.spaceDetails?.spaceType) {
                SpaceType.HOME -> myHomeSpaceDetails?.id == currentSpace.spaceDetails?.id
                null, SpaceType.PUBLIC, SpaceType.GAME, SpaceType.CLUB -> false
            }
        }

    override fun onSaveTapped() {
        coroutineScope.launch {
            saveAndCustomizeHome()
        }
    }

    private suspend fun saveAndCustomizeHome() {
        // Reads the theme before launching, so a later change to the selection does not affect
        // this save.
        val selectedTheme = selectedTheme.first() ?: return
        coroutineScope.launch {
            val myHomeSpaceDetails = spaceRepository.userHomeSpace.first() ?: return@launch
            val currentSpace = spaceRepository.currentSpace.first() ?: return@launch
            // Repeats the editability check with fresh values, because a retry can arrive after
            // the user has left their home.
            if (currentSpace.spaceDetails?.id != myHomeSpaceDetails.id) return@launch

            // Because of the check above, the style here mostly reflects whether the selection
            // differs from the current home map.
            when (saveButtonStyle.first()) {
                ChangeHomeSpaceViewModel.SaveButtonStyle.CUSTOMIZE -> {
                    homeCustomizationNavigator.navigateToHomeCustomization(currentSpace.spaceDetails!!.id)
                    return@launch
                }
                ChangeHomeSpaceViewModel.SaveButtonStyle.SAVE_AND_CUSTOMIZE -> {
                    // True when at least one customization slot holds a value; anything other than
                    // a confirmed true result cancels the save.
                    val set = myHomeSpaceDetails.customizationDetails?.customizations?.any { it.customization != null }
                    if (set == true) {
                        val result = confirmDiscardCustomizationsNavigator.navigateToConfirmDiscardCustomizations()
                        if (result.value != true) return@launch
                    }
                }
            }

            // Tracking and navigation come after the update call, so they run only if it returns
            // without throwing; errors it throws go to the handler defined above.
            changeHomeSpaceThemeExecutor.executeAsync {
                spaceRepository.updateHomeSpaceTheme(selectedTheme.mapId).requireSuccess()
                metricsTracker.track(ProfileHomeChanged(spaceMapId = selectedTheme.mapId.rawValue, newSpaceTheme = selectedTheme.name.rawValue))
                homeCustomizationNavigator.navigateToHomeCustomization(currentSpace.spaceDetails!!.id)
            }
        }
    }
}
