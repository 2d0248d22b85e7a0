/*
 * Backs an edit-profile screen. It loads the profile for the first available account identity
 * once, seeds the editable username and display name from it, and derives save-enabled and
 * per-field error flows from the current text plus errors returned by the server. Saving sends
 * only the changed fields through an executor. That executor's error handler turns username-taken
 * and moderation failures into server-error flows, records moderation metrics and opens error
 * dialogs. Typing in a field clears that field's server error.
 */
package live.bunch.viewmodel.profile

import amplitude.ampli.SafetyModerationEnacted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.UserProfile
import live.bunch.network.profile.DisplayNameUnsafeException
import live.bunch.network.profile.UsernameExistsException
import live.bunch.network.profile.UsernameUnsafeException
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UsernameUnsafeErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer

class EditProfileViewModelImpl(
    accountRepository: AccountRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val userProfileRepository: UserProfileRepository,
    scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>,
    private val usernameUnsafeNavigator: UsernameUnsafeErrorViewModel.Navigator,
    private val displayNameUnsafeNavigator: DisplayNameUnsafeErrorViewModel.Navigator,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val metricsTracker: MetricsTracker
) : EditProfileViewModel {
    /**
     * Both limits feed validation and the TOO_LONG check, so a change here moves both together.
     */
    private val maximumDisplayNameLength = 30
    private val maximumUsernameLength = 30

    /**
     * Written only by the executor's error handler and cleared by the on-changed methods.
     */
    private val usernameServerError = MutableStateFlow<UsernameError?>(null)
    private val displayNameServerError = MutableStateFlow<DisplayNameError?>(null)

    // The handler yields true when the error was dealt with here.
    private val editProfileExecutor = asyncExecutorProvider.newExecutor("EditProfile", SimpleErrorHandler { e ->
        val isTaken = e is UsernameExistsException
        // Every failure overwrites both server errors, so an unrelated exception also clears any
        // earlier one.
        usernameServerError.value = when {
            isTaken -> UsernameError.TAKEN
            e is UsernameUnsafeException -> UsernameError.FAILED_MODERATION
            else -> null
        }
        val isDisplayNameUnsafe = e is DisplayNameUnsafeException
        displayNameServerError.value = if (isDisplayNameUnsafe) DisplayNameError.FAILED_MODERATION else null
        // Moderation failures also record a metric and navigate to a dialog.
        when {
            e is UsernameUnsafeException -> {
                metricsTracker.track(SafetyModerationEnacted(
                    contentType = SafetyModerationEnacted.ContentType.TEXT,
                    context = SafetyModerationEnacted.Context.PROFILE_USERNAME
                ))
                usernameUnsafeNavigator.navigateToUsernameUnsafeError(); true
            }
            isDisplayNameUnsafe -> {
                metricsTracker.track(SafetyModerationEnacted(
                    contentType = SafetyModerationEnacted.ContentType.TEXT,
                    context = SafetyModerationEnacted.Context.PROFILE_DISPLAY_NAME
                ))
                displayNameUnsafeNavigator.navigateToDisplayNameUnsafeError(); true
            }
            // A taken username is shown only inline through usernameError, with no navigation.
            isTaken -> true
            else -> false
        }
    })

    override val username = MutableStateFlow("")
    override val displayName = MutableStateFlow("")
    private val originalProfile = MutableStateFlow<UserProfile?>(null)
    /**
     * Before the profile loads, the originals are empty, so any two valid fields enable saving.
     * After it loads, saving needs both fields valid and at least one field changed.
     */
    override val isSaveChangesEnabled = combine(username, displayName, originalProfile) { username, displayName, profile ->
        val originalUsername = profile?.username.orEmpty()
        val originalDisplayName = profile?.displayName.orEmpty()

        validateUsername(username) && validateDisplayName(displayName) &&
                (username != originalUsername || displayName != originalDisplayName)
    }
    override val isSaveChangesLoading = editProfileExecutor.isLoading
    override val usernameError = combine(username, usernameServerError) { username, usernameServerError ->
        when {
            // Length is checked first, so a 31-character name reports TOO_LONG rather than
            // INVALID, even though the regex also rejects it.
            username.length > maximumUsernameLength -> EditProfileViewModel.UsernameError.TOO_LONG
            !validateUsername(username) -> EditProfileViewModel.UsernameError.INVALID
            // Server errors appear only once the local checks pass.
            usernameServerError == UsernameError.TAKEN -> EditProfileViewModel.UsernameError.TAKEN
            usernameServerError == UsernameError.FAILED_MODERATION -> EditProfileViewModel.UsernameError.FAILED_MODERATION
            else -> null
        }
    }
    override val displayNameError = combine(displayName, displayNameServerError) { displayName, displayNameServerError ->
        when {
            // A name of only spaces skips TOO_LONG and reports INVALID.
            displayName.length > maximumDisplayNameLength -> EditProfileViewModel.DisplayNameError.TOO_LONG
            !validateDisplayName(displayName) -> EditProfileViewModel.DisplayNameError.INVALID
            displayNameServerError == DisplayNameError.FAILED_MODERATION -> EditProfileViewModel.DisplayNameError.FAILED_MODERATION
            else -> null
        }
    }

    init {
        // Only the first profile emitted is taken, so later profile updates never refresh the
        // originals. The field assignments below overwrite anything typed before loading finishes.
        scope.launch {
            originalProfile.value  = accountRepository.identity
                .filterNotNull()
                .flatMapLatest { identity -> userProfileRepository.profile(identity) }
                .first()
            username.value = originalProfile.value?.username.orEmpty()
            displayName.value = originalProfile.value?.displayName.orEmpty()
        }
    }

    override fun onDisplayNameChanged(name: String) {
        // tryEmit on a MutableStateFlow never fails. The server error is cleared before the new
        // text lands, so the error flow never pairs the new text with the old error.
        displayNameServerError.tryEmit(null)
        displayName.value = name
    }

    private fun validateDisplayName(displayName: String): Boolean {
        // A name of 1 to 30 characters that is not all whitespace passes; for example "   " fails.
        return displayName.length in 1..maximumDisplayNameLength &&
                !displayName.isBlank()
    }

    override fun onUsernameChanged(username: String) {
        usernameServerError.tryEmit(null)
        this.username.value = username
    }

    private fun validateUsername(username: String): Boolean {
        // Allows 1 to 30 ASCII letters, digits or underscores. For example "bob_1" passes and
        // "bob-1" fails.
        return Regex("^[a-zA-Z_\\d]{1,$maximumUsernameLength}$").matches(username)
    }

    override fun onSaveChangesTapped() {
        editProfileExecutor.executeAsync {
            // Originals are read when the task runs, not when save was tapped.
            val originalDisplayName = originalProfile.value?.displayName.orEmpty()
            val originalUsername = originalProfile.value?.username.orEmpty()

            // Unchanged fields are sent as null. The comparison is case-sensitive, so renaming
            // "bob" to "Bob" counts as a change and sends "bob".
            userProfileRepository.updateProfile(
                displayName = updatedValueOrNull(displayName, originalDisplayName),
                username = updatedValueOrNull(username, originalUsername)?.lowercase()
            ).requireSuccess()
            // requireSuccess throws on failure, so the result and haptic fire only on success;
            // errors go to the handler above.
            resultProducer.produce(Unit)
            hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.SUCCESS)
        }
    }

    private fun <T> updatedValueOrNull(stateFlow: MutableStateFlow<T>, original: T): T? {
        val current = stateFlow.value
        // With original "amy", current "amy" gives null and current "ann" gives "ann".
        return if (original == current) null else current
    }

    /**
     * These stay private and are mapped to the EditProfileViewModel error types in the error
     * flows.
     */
    private enum class UsernameError { TAKEN, FAILED_MODERATION }
    private enum class DisplayNameError { FAILED_MODERATION }
}
