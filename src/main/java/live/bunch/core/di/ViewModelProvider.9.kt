package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.LoginMethodType
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilderImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.PermissionRequiredViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModelImpl
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModelImpl
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModelImpl
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModelImpl
import org.koin.core.scope.Scope

/**
 * Creates view models, resolving their dependencies from the Koin scope.
 */
public class ViewModelProvider internal constructor(
    private val koinScope: Scope
) {
    /**
     * Takes a caller CoroutineScope plus a result producer; the Impl gets only the vmScope that
     * provideViewModel derives, so the caller's scope never reaches the view model directly.
     */
    public fun onboardingAuthViewModel(
        scope: CoroutineScope,
        source: OnboardingAuthModalViewModel.Source,
        loginMethods: List<LoginMethodType>,
        resultProducer: NavigationResultProducer<LoginMethodType>
    ): OnboardingAuthModalViewModel = provideViewModel(
        scope,
        resultProducer,
        vmFactory = { vmScope ->
            OnboardingAuthModalViewModelImpl(
                source,
                loginMethods,
                vmScope
            )
        }
    )

    /**
     * Returns the shared PermissionRequiredViewModelImpl typed as the camera-specific interface;
     * appSettingsNavigator is resolved from Koin when the view model is built.
     */
    public fun onboardingCameraPermissionRequiredViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingCameraPermissionRequiredViewModel = provideViewModel {
        PermissionRequiredViewModelImpl(
            resultProducer,
            appSettingsNavigator = koinScope.get()
        )
    }

    /**
     * finalDestination may be null and is passed through unchanged; vmScope is handed over as
     * responseHandler.
     */
    public fun onboardingConfirmCodeViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        pinCodeVerificationId: PinCodeVerificationId,
        phoneNumber: PhoneNumber,
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingConfirmCodeViewModel = provideViewModel(
        scope,
        resultProducer,
        vmFactory = { vmScope ->
            OnboardingConfirmCodeViewModelImpl(
                responseHandler = vmScope,
                verificationId = pinCodeVerificationId,
                finalDestination = finalDestination,
                onboardingType = onboardingType,
                phoneNumber = phoneNumber
            )
        }
    )

    /**
     * Error dialogs take only the result producer, which carries the user's choice back to the
     * caller.
     */
    public fun onboardingInvalidPhoneErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingInvalidPhoneErrorViewModel = provideViewModel {
        OnboardingInvalidPhoneErrorViewModelImpl(resultProducer)
    }

    public fun onboardingInvalidPinCodeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingInvalidPinCodeErrorViewModel = provideViewModel {
        OnboardingInvalidPinCodeErrorViewModelImpl(resultProducer)
    }

    /**
     * Boolean result, unlike the Unit-typed invalid-phone and pin-code dialogs.
     */
    public fun onboardingMigrationErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): OnboardingMigrationErrorViewModel = provideViewModel {
        OnboardingMigrationErrorViewModelImpl(resultProducer)
    }

    /**
     * Each koinScope.get() is resolved by parameter type at call time, so a missing binding fails
     * here when the modal is created, not at provider construction.
     */
    public fun onboardingModalViewModel(
        loginMethods: List<LoginMethodType>,
        resultProducer: NavigationResultProducer<LoginMethodType>
    ): OnboardingModalViewModel = provideViewModel {
        OnboardingModalViewModelImpl(
            authResultProducer = resultProducer,
            onboardingFeatureFlags = koinScope.get(),
            termsOfServiceNavigator = koinScope.get(),
            privacyPolicyNavigator = koinScope.get(),
            legalConfig = koinScope.get(),
            loginMethodsAvailable = loginMethods
        )
    }

    /**
     * Unlike the confirm-code and shuffler factories, this passes the caller's scope straight into
     * the Impl through the no-argument provideViewModel overload, so work launched there follows
     * the caller's scope, not a derived one.
     */
    public fun onboardingNameAgeViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        prefilledProfile: PrefilledProfile?,
        thirdPartyAuthToken: ThirdPartyAuthToken?
    ): OnboardingNameAgeViewModel = provideViewModel {
        // Koin resolves all dependencies by type on every call; prefilledProfile and
        // thirdPartyAuthToken may each be null.
        OnboardingNameAgeViewModelImpl(
            prefilledProfile = prefilledProfile,
            coroutineScope = scope,
            finalDestination = finalDestination,
            onboardingType = onboardingType,
            thirdPartyAuthToken = thirdPartyAuthToken,
            navigator = koinScope.get(),
            underAgeNavigator = koinScope.get(),
            avatarAppearanceNavigator = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            featureDiscoveryRepository = koinScope.get(),
            videoController = koinScope.get(),
            displayNameUnsafeNavigator = koinScope.get(),
            metricsTracker = koinScope.get(),
            featureFlags = koinScope.get()
        )
    }

    /**
     * Like name/age, the caller's scope goes directly to the Impl; resultProducer is handed in as
     * onboardingNavigationResultProducer instead of going through provideViewModel.
     */
    public fun onboardingPhoneNumberViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        resultProducer: NavigationResultProducer<Unit>
    ): OnboardingPhoneNumberViewModel = provideViewModel {
        // Koin resolves every dependency by type on every call, so a missing binding throws when
        // this screen is opened.
        OnboardingPhoneNumberViewModelImpl(
            accountRepository = koinScope.get(),
            avatarRepository = koinScope.get(),
            countryRepository = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            coroutineScope = scope,
            finalDestination = finalDestination,
            onboardingType = onboardingType,
            navigator = koinScope.get(),
            onboardingNameAgeNavigator = koinScope.get(),
            countryPickerNavigator = koinScope.get(),
            invalidPhoneErrorNavigator = koinScope.get(),
            avatarShufflerNavigator = koinScope.get(),
            accountBanNavigator = koinScope.get(),
            accountTerminationNavigator = koinScope.get(),
            destinationResolver = koinScope.get(),
            metricsTracker = koinScope.get(),
            onboardingNavigationResultProducer = resultProducer
        )
    }

    /**
     * Boolean result, as with the migration error dialog.
     */
    public fun onboardingPinCodeTimeoutErrorViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): OnboardingPinCodeTimeoutErrorViewModel = provideViewModel {
        OnboardingPinCodeTimeoutErrorViewModelImpl(resultProducer)
    }

    /**
     * Passes the scope but no result producer to provideViewModel, so this view model reports no
     * navigation result through it. A fresh AvatarEditorAppearanceBuilderImpl is built per call
     * rather than resolved from Koin, so instances never share builder state.
     */
    public fun onboardingStartShufflerViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType
    ): OnboardingStartShufflerViewModel = provideViewModel(
        scope,
        vmFactory = { vmScope ->
            OnboardingStartShufflerViewModelImpl(
                responseHandler = vmScope,
                finalDestination = finalDestination,
                onboardingType = onboardingType,
                avatarEditorAppearanceBuilder = AvatarEditorAppearanceBuilderImpl()
            )
        }
    )
}
