/*
 * Holds the name and age typed during onboarding and publishes per-field errors and the
 * continue-button state as flows. On submit it either sends users under 13 back to the start of
 * onboarding or creates a registered account. Each edit goes through onNameChanged or
 * onAgeChanged, which update the input and its error and then recompute whether continuing is
 * allowed. Account creation runs on a dedicated executor, whose loading state backs isLoading. Its
 * error handler turns a moderation rejection of the name into a field error, a metrics event and
 * an error dialog.
 */
package live.bunch.viewmodel.onboarding.name_age

import amplitude.ampli.SafetyModerationEnacted

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountType
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.profile.DisplayNameUnsafeException
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.video.VideoController
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel

class OnboardingNameAgeViewModelImpl(
    prefilledProfile: PrefilledProfile?,
    private val scope: CoroutineScope,
    internal val finalDestination: FinalDestination?,
    private val onboardingType: OnboardingType,
    private val thirdPartyAuthToken: ThirdPartyAuthToken?,
    private val onboardingStartNavigator: OnboardingStartViewModel.Navigator,
    private val onboardingUnderAgeErrorNavigator: OnboardingUnderAgeErrorViewModel.Navigator,
    internal val avatarShufflerNavigator: AvatarShufflerViewModel.Navigator,
    internal val accountRepository: AccountRepository,
    internal val featureDiscoveryRepository: FeatureDiscoveryRepository,
    internal val videoController: VideoController,
    private val displayNameUnsafeNavigator: DisplayNameUnsafeErrorViewModel.Navigator,
    private val metricsTracker: MetricsTracker,
    internal val featureFlags: FeatureFlags,
    asyncExecutorProvider: AsyncExecutorProvider
) : OnboardingNameAgeViewModel {

    override val maximumNameLength = 30
    override val maximumAgeLength = 2
    /**
     * A prefilled display name is cut to its first 30 characters, so a 40-character name keeps
     * only the first 30. Without a prefilled name the field starts empty.
     */
    internal val fullNameInput = MutableStateFlow(prefilledProfile?.displayName?.take(maximumNameLength) ?: "")
    /**
     * Null until the first onAgeChanged call, which keeps the form invalid at the start.
     */
    internal var ageInput: String? = null

    private val _ageFieldError = MutableStateFlow<OnboardingNameAgeViewModel.AgeError?>(null)
    override val ageFieldError = _ageFieldError as Flow<OnboardingNameAgeViewModel.AgeError?>

    override val name = fullNameInput
    private val _nameFieldError = MutableStateFlow<OnboardingNameAgeViewModel.NameError?>(null)
    override val nameFieldError = _nameFieldError as Flow<OnboardingNameAgeViewModel.NameError?>

    /**
     * Starts false and changes only when an edit runs validateForm.
     */
    private val _continueEnabled = MutableStateFlow(false)
    override val continueEnabled: Flow<Boolean> = _continueEnabled

    private val authExecutor = asyncExecutorProvider.newExecutor("Onboarding create account", SimpleErrorHandler { error ->
        val nameUnsafe = error is DisplayNameUnsafeException
        // Any other failure clears an earlier moderation error rather than leaving it shown.
        _nameFieldError.value = if (nameUnsafe) OnboardingNameAgeViewModel.NameError.FAILED_MODERATION else null
        if (nameUnsafe) {
            metricsTracker.track(SafetyModerationEnacted(SafetyModerationEnacted.ContentType.TEXT, SafetyModerationEnacted.Context.ONBOARDING_NAME))
            displayNameUnsafeNavigator.navigateToDisplayNameUnsafeError()
        }
        // Returns to the executor whether the error was the unsafe-name case.
        nameUnsafe
    })

    override fun isLoading(): Flow<Boolean> {
        return authExecutor.isLoading
    }

    override fun onNameAndAgeSubmitTapped() {
        if (!isFormValid()) {
            return
        }
        // The age is parsed here. For example, "12" gives BELOW_RANGE, which shows the under-age
        // dialog and then restarts onboarding from its first step, while "13" goes on to account
        // creation.
        if (validateAge(ageInput) == AgeValidationResult.BELOW_RANGE) {
            scope.launch {
                onboardingUnderAgeErrorNavigator.navigateToOnboardingUnderAgeError()
                // Drop onboarding back to beginning
                onboardingStartNavigator.navigateToOnboardingStart(finalDestination, onboardingType)
            }
        } else {
            scope.launch {
                // Account creation needs the third-party token, so without one the tap ends here
                // with no feedback.
                if (thirdPartyAuthToken == null) return@launch
                authExecutor.executeAsync {
                    if (featureFlags.isCameraSafetyEnabled) {
                        // Ensures video is disabled for new users
                        videoController.localMedia.setVideoEnabled(false)
                    }
                    accountRepository.createAccount(AccountType.REGISTERED, fullNameInput.value, ageInput!!.toInt(), thirdPartyAuthToken).requireSuccess()
                    // With the camera safety flag on, the video feature is also marked
                    // undiscovered, matching the video that was turned off above.
                    if (featureFlags.isCameraSafetyEnabled) {
                        featureDiscoveryRepository.markFeatureUndiscovered(FeatureTokens.hasEnabledVideo)
                    }
                    // These markers and the navigation come after createAccount and its
                    // requireSuccess check, in the same executor block.
                    featureDiscoveryRepository.markFeatureUndiscovered(FeatureTokens.onboardingTutorial)
                    featureDiscoveryRepository.markFeatureUndiscovered(FeatureTokens.exploreTabItemTooltip)
                    avatarShufflerNavigator.navigateToAvatarShuffler(finalDestination)
                }
            }
        }
    }

    override fun onNameChanged(name: String) {
        fullNameInput.tryEmit(name)
        if (name.isEmpty()) {
            _nameFieldError.tryEmit(OnboardingNameAgeViewModel.NameError.EMPTY)
        } else {
            _nameFieldError.tryEmit(null)
        }
        validateForm()
    }

    override fun onAgeChanged(age: String) {
        ageInput = age
        when (validateAge(age)) {
            // An under-age value is not shown as a field error; it is acted on only at submit.
            AgeValidationResult.BELOW_RANGE -> _ageFieldError.tryEmit(null)
            AgeValidationResult.VALID_AGE -> _ageFieldError.tryEmit(null)
            // Null covers both empty and non-numeric text, such as "" or "ab", and both are shown
            // as EMPTY.
            null -> _ageFieldError.tryEmit(OnboardingNameAgeViewModel.AgeError.EMPTY)
        }
        validateForm()
    }

    /**
     * Checks only that both fields contain text; the age value itself is judged at submit.
     */
    private fun isFormValid(): Boolean {
        val nameFilled = fullNameInput.value.isNotEmpty()
        val ageFilled = !ageInput.isNullOrEmpty()
        return nameFilled && ageFilled
    }

    private fun validateForm() {
        _continueEnabled.tryEmit(isFormValid())
    }

}
