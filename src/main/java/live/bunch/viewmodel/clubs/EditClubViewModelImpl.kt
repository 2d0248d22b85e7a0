/*
 * Backs a club-editing form whose name, description and icon live in state flows. An init
 * coroutine fills them from the club's current details, and the change handlers and onIconTapped
 * update them afterwards. isContinuable checks those flows and the name error against the club's
 * stored details to decide whether saving is allowed. onContinueTapped sends the form as a
 * ClubProfile through an async executor. Its error handler turns name-taken and moderation
 * failures into UI state, navigation and tracking, offers a retry for any other failure, and a
 * successful save produces a Unit navigation result.
 */
package live.bunch.viewmodel.clubs

import amplitude.ampli.SafetyModerationEnacted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubProfile
import live.bunch.network.clubs.ClubNameTakenException
import live.bunch.network.clubs.InvalidClubDescriptionException
import live.bunch.network.clubs.InvalidClubIconException
import live.bunch.network.clubs.InvalidClubNameException
import live.bunch.network.requireSuccess
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class EditClubViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
) : EditClubViewModel, KoinScopeComponent {

    /**
     * Each dependency is resolved lazily from the Koin scope passed to the constructor.
     */
    private val updateClubDetailsUserFlow: UpdateClubDetailsUserFlow by inject()
    private val changeClubIconNavigator: ChangeClubIconViewModel.Navigator by inject()
    private val invalidClubInfoErrorNavigator: InvalidClubInfoErrorViewModel.Navigator by inject()
    private val invalidClubIconErrorNavigator: InvalidClubIconErrorViewModel.Navigator by inject()
    private val editClubRetryErrorNavigator: EditClubRetryErrorViewModel.Navigator by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val clubsHelper: ClubViewModelHelper by inject()

    /**
     * Reading clubsHelper here forces that lazy injection during construction, so the scope must
     * already provide ClubViewModelHelper when this object is created.
     */
    private val clubController = clubsHelper.forClubId(clubId)

    override val name = MutableStateFlow("")

    override val clubDescription = MutableStateFlow("")

    /**
     * Empty placeholder icon until the init coroutine loads the stored one; the same placeholder
     * is used when the club has no icon.
     */
    override val icon = MutableStateFlow(ClubIcon("", ColorHex("")))

    /**
     * These are the club's stored details as flows; the form compares against their first emission
     * each time instead of keeping a snapshot.
     */
    private val prefilledName = clubController.clubName
    private val prefilledDescription = clubController.clubDescription
    private val prefilledIcon = clubController.clubIcon

    override val maxNameLength = 30

    override val nameError = MutableStateFlow<EditClubViewModel.NameError?>(null)

    override val maxDescriptionLength = 500

    // Moderation rejections show an error screen and are tracked; other failures offer a retry.
    private val editClubExecutor = asyncExecutorProvider.newExecutor(
        "EditClubViewModel.updateClubDetails",
        fallbackTo(SimpleErrorHandler { throwable ->
            when (throwable) {
                is ClubNameTakenException -> {
                    // The error stays set until onNameChanged clears it, and while set it keeps
                    // isContinuable false.
                    nameError.value = EditClubViewModel.NameError.ALREADY_TAKEN
                    true
                }

                is InvalidClubNameException -> {
                    invalidClubInfoErrorNavigator.navigateToInvalidClubInfoError()
                    metricsTracker.track(
                        SafetyModerationEnacted(
                            SafetyModerationEnacted.ContentType.TEXT,
                            SafetyModerationEnacted.Context.CLUB_NAME,
                        ),
                    )
                    true
                }

                is InvalidClubDescriptionException -> {
                    invalidClubInfoErrorNavigator.navigateToInvalidClubInfoError()
                    metricsTracker.track(
                        SafetyModerationEnacted(
                            SafetyModerationEnacted.ContentType.TEXT,
                            SafetyModerationEnacted.Context.CLUB_DESCRIPTION,
                        ),
                    )
                    true
                }

                is InvalidClubIconException -> {
                    invalidClubIconErrorNavigator.navigateToInvalidClubIconError()
                    metricsTracker.track(
                        SafetyModerationEnacted(
                            SafetyModerationEnacted.ContentType.EMOJI,
                            SafetyModerationEnacted.Context.CLUB_ICON,
                        ),
                    )
                    true
                }

                else -> {
                    // Retrying calls onContinueTapped again, which rebuilds the profile from the
                    // current field values; a null or false answer leaves the form unchanged.
                    val again = editClubRetryErrorNavigator.navigateToEditClubRetryError()
                    if (again.value == true) {
                        onContinueTapped()
                    }
                    true
                }
            }
        }, fallbackToDefaultErrorHandler()),
    )

    // Prefill the form with the club's current details.
    init {
        coroutineScope.launch {
            // Going through onNameChanged applies trimming and the length checks; an empty stored
            // name equals the initial empty value, so it only clears the error.
            onNameChanged(prefilledName.first() ?: "")
            onDescriptionChanged(prefilledDescription.first() ?: "")
            icon.value = prefilledIcon.first() ?: ClubIcon("", ColorHex(""))
        }
    }

    override val isLoading: Flow<Boolean>
        get() = editClubExecutor.isLoading

    // Continuable when the name is valid and anything differs from the prefilled details.
    override val isContinuable: Flow<Boolean>
        get() = combine(
            name,
            clubDescription,
            icon,
            nameError,
        ) { nameValue, description, iconValue, nameError ->
            val validName = nameValue.isNotBlank() && nameError == null
            // A missing description is mapped to an empty string, so a club without a description
            // and an empty field count as unchanged; the name is compared with the raw first
            // emission.
            val nameChanged = nameValue != prefilledName.first()
            val descriptionChanged = description != (prefilledDescription.first() ?: "")
            val iconChanged = iconValue != prefilledIcon.first()
            validName && (nameChanged || descriptionChanged || iconChanged)
        }

    override fun onIconTapped() {
        coroutineScope.launch {
            // A null result, such as leaving the picker without a choice, keeps the current icon.
            val newIcon = changeClubIconNavigator.navigateToChangeClubIcon(icon.value).value ?: return@launch
            icon.value = newIcon
        }
    }

    override fun onNameChanged(name: String) {
        val nameVal = name.trim()
        // Reverting to the accepted value clears any error left by an earlier invalid entry.
        if (nameVal == this.name.value) {
            nameError.value = null
            return
        }
        // Rejected names only set the error and leave name holding the last accepted value; for
        // example " ab " trims to "ab", length 2, which gives TOO_SHORT.
        if (nameVal.length < 3) {
            nameError.value = EditClubViewModel.NameError.TOO_SHORT
            return
        }

        // With maxNameLength at 30, a trimmed name of 31 characters gives TOO_LONG.
        if (nameVal.length > maxNameLength) {
            nameError.value = EditClubViewModel.NameError.TOO_LONG
            return
        }

        this.name.value = nameVal
        nameError.value = null
    }

    override fun onDescriptionChanged(description: String) {
        // The description has no length check here; only trimming is applied.
        clubDescription.value = description.trim()
    }

    override fun onContinueTapped() {
        // A blank description is sent as null, while the name and icon are sent as they stand.
        val updatedProfile = ClubProfile(
            name = name.value,
            description = clubDescription.value.takeIf { it.isNotBlank() },
            icon = icon.value,
        )
        editClubExecutor.executeAsync {
            val updateResult = updateClubDetailsUserFlow.updateClubDetails(clubId, updatedProfile)
            // The navigation result is produced only when requireSuccess returns normally.
            updateResult.requireSuccess()
            resultProducer.produce(Unit)
        }
    }
}
