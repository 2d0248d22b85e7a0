/*
 * Runs the create-club form: it keeps the chosen icon and the trimmed name and description, and
 * checks the name as the user types. On continue, it sends a ClubProfile to the clubs repository
 * through an async executor, whose loading state feeds isLoading. Creation errors become a name
 * error, an error screen, a safety-moderation metric, or a retry prompt. Dependencies come lazily
 * from the Koin scope passed in, and the new ClubId goes to the navigation result producer.
 */
package live.bunch.viewmodel.clubs

import amplitude.ampli.SafetyModerationEnacted
import amplitude.ampli.SafetyModerationEnacted.ContentType
import amplitude.ampli.SafetyModerationEnacted.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubProfile
import live.bunch.network.clubs.ClubNameTakenException
import live.bunch.network.clubs.InvalidClubDescriptionException
import live.bunch.network.clubs.InvalidClubIconException
import live.bunch.network.clubs.InvalidClubNameException
import live.bunch.network.clubs.MaxClubsCreatedException
import live.bunch.network.requireSuccess
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class CreateClubViewModelImpl(
    override val scope: Scope
) : CreateClubViewModel, KoinScopeComponent {

    private val clubsRepository by inject<ClubsRepository>()
    private val changeClubIconNavigator by inject<ChangeClubIconViewModel.Navigator>()
    private val maxClubsCreatedErrorNavigator by inject<MaxClubsCreatedErrorViewModel.Navigator>()
    private val invalidClubInfoErrorNavigator by inject<InvalidClubInfoErrorViewModel.Navigator>()
    private val invalidClubIconErrorNavigator by inject<InvalidClubIconErrorViewModel.Navigator>()
    private val createClubRetryErrorNavigator by inject<CreateClubRetryErrorViewModel.Navigator>()
    private val metricsTracker by inject<MetricsTracker>()
    private val resultProducer by inject<NavigationResultProducer<ClubId>>()

    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()
    private val coroutineScope by inject<CoroutineScope>()

    /**
     * Starts with a random emoji and default colour, so the form always has an icon before the
     * user picks one.
     */
    override val icon = MutableStateFlow(generateRandomIcon())

    /**
     * Holds only the last name that passed the length checks, so rejected input never reaches the
     * profile sent on continue.
     */
    private val name = MutableStateFlow("")
    override val maxNameLength = 30
    override val nameError = MutableStateFlow<CreateClubViewModel.NameError?>(null)

    private var description = ""
    override val maxDescriptionLength = 500

    /**
     * Errors are matched by type: a taken name is shown inline, while an invalid name, description
     * or icon opens an error screen and also logs which field the moderation rejected.
     */
    private val createClubExecutor = asyncExecutorProvider.newExecutor(
        label = "CreateClubViewModelImpl.createClub",
        fallbackTo(
            SimpleErrorHandler { error ->
                when (error) {
                    is ClubNameTakenException -> {
                        nameError.value = CreateClubViewModel.NameError.ALREADY_TAKEN
                    }
                    is MaxClubsCreatedException -> {
                        maxClubsCreatedErrorNavigator.navigateToMaxClubsCreatedError()
                    }
                    is InvalidClubNameException -> {
                        invalidClubInfoErrorNavigator.navigateToInvalidClubInfoError()
                        track(ContentType.TEXT, Context.CLUB_NAME)
                    }
                    is InvalidClubDescriptionException -> {
                        invalidClubInfoErrorNavigator.navigateToInvalidClubInfoError()
                        track(ContentType.TEXT, Context.CLUB_DESCRIPTION)
                    }
                    is InvalidClubIconException -> {
                        invalidClubIconErrorNavigator.navigateToInvalidClubIconError()
                        track(ContentType.EMOJI, Context.CLUB_ICON)
                    }
                    else -> {
                        // Try again if the user chose to retry
                        createClubRetryErrorNavigator.navigateToCreateClubRetryError().value?.takeIf { it }?.let {
                            // Retries only when the retry screen returns true; a false or null
                            // result leaves the form as it is.
                            onContinueTapped()
                        }
                    }
                }
                true
            },
            fallbackToDefaultErrorHandler()
        )
    )

    override val isLoading: Flow<Boolean> = createClubExecutor.isLoading

    /**
     * For example, if "Club" was accepted and the user then types "ab", name stays "Club" but
     * nameError is TOO_SHORT, so this is false.
     */
    override val isContinuable: Flow<Boolean> =
        combine(name, nameError) { name, error -> name.isNotBlank() && error == null }

    override fun onIconTapped() {
        coroutineScope.launch {
            val result = changeClubIconNavigator.navigateToChangeClubIcon(icon.value)
            // A null result, such as a dismissed picker, returns early and keeps the current icon.
            icon.value = result.value ?: return@launch
        }
    }

    override fun onNameChanged(name: String) {
        val trimmedName = name.trim()
        // Typing back to the accepted name clears any error left by input that was rejected in
        // between.
        if (trimmedName == this.name.value) {
            nameError.value = null
            return
        }

        when {
            // Accepted trimmed lengths run from 3 to maxNameLength (30). For example, "  ab  "
            // trims to "ab", length 2, giving TOO_SHORT and leaving the stored name unchanged.
            trimmedName.length < 3 -> {
                nameError.value = CreateClubViewModel.NameError.TOO_SHORT
            }
            trimmedName.length > maxNameLength -> {
                nameError.value = CreateClubViewModel.NameError.TOO_LONG
            }
            else -> {
                this.name.value = trimmedName
                nameError.value = null
            }
        }
    }

    override fun onDescriptionChanged(description: String) {
        // Not validated here; maxDescriptionLength is only exposed, and the server's
        // InvalidClubDescriptionException handles rejected text.
        this.description = description.trim()
    }

    override fun onContinueTapped() {
        createClubExecutor.executeAsync {
            // Built from current state when the executor runs, so a retry sends the latest edits,
            // and a blank description is sent as null.
            val profile = ClubProfile(
                name = name.value,
                description = description.takeIf { it.isNotBlank() },
                icon = icon.value
            )
            // The created id from the repository result is passed to resultProducer; a null id
            // throws at the !! inside the executor.
            val createdClubId = clubsRepository.createClub(profile).requireSuccess().result
            resultProducer.produce(createdClubId!!)
        }
    }

    private fun generateRandomIcon(): ClubIcon {
        val emoji = listOf(
            "🔥", "✌", "🍕", "⚽", "🏆", "🚀", "🐸", "👀", "🌸", "☕"
        ).random()

        return ClubIcon(
            emoji = emoji,
            color = ClubIcon.defaultColors.random()
        )
    }

    /**
     * Sends a SafetyModerationEnacted event naming the rejected content type and the form field it
     * came from.
     */
    private fun track(contentType: ContentType, context: Context) {
        metricsTracker.track(
            SafetyModerationEnacted(
                contentType = contentType,
                context = context
            )
        )
    }
}
