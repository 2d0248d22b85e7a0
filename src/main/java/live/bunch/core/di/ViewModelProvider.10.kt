package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModelImpl
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModelImpl
import live.bunch.viewmodel.wrapViewModel

import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Factory functions that build onboarding and parental controls view models,
 * resolving their dependencies from the Koin scope.
 */
class ViewModelProvider(
    internal val koinScope: Scope,
) {
    /**
     * Every dependency except the coroutine scope, finalDestination and onboardingType comes from
     * koinScope, so a missing Koin definition fails here when the view model is built, not later.
     */
    fun onboardingStartViewModel(
        scope: CoroutineScope,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
    ): OnboardingStartViewModel =
        OnboardingStartViewModelImpl(
            coroutineScope = scope,
            navigationCoordinator = koinScope.get(),
            onboardingFeatureFlags = koinScope.get(),
            accountRepository = koinScope.get(),
            avatarRepository = koinScope.get(),
            appleNavigator = koinScope.get(),
            facebookNavigator = koinScope.get(),
            snapchatNavigator = koinScope.get(),
            tiktokNavigator = koinScope.get(),
            googleNavigator = koinScope.get(),
            modalNavigator = koinScope.get(),
            nameAgeNavigator = koinScope.get(),
            phoneNumberNavigator = koinScope.get(),
            authErrorNavigator = koinScope.get(),
            migrationErrorNavigator = koinScope.get(),
            avatarShufflerNavigator = koinScope.get(),
            accountBannedNavigator = koinScope.get(),
            accountTerminatedNavigator = koinScope.get(),
            termsOfServiceNavigator = koinScope.get(),
            privacyPolicyNavigator = koinScope.get(),
            finalDestination = finalDestination,
            onboardingType = onboardingType,
            destinationResolver = koinScope.get(),
            asyncExecutorProvider = koinScope.get(),
            legalConfig = koinScope.get(),
            thirdPartyAppsRepository = koinScope.get(),
            osContext = koinScope.get(),
            metricsTracker = koinScope.get(),
        )
            .wrapViewModel(koinScope.get())

    /**
     * No coroutine scope is taken, so no per-call Koin scope is created or torn down; the view
     * model holds only the result producer.
     */
    fun onboardingUnderAgeErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): OnboardingUnderAgeErrorViewModel = OnboardingUnderAgeErrorViewModelImpl(
        resultProducer = resultProducer,
    ).wrapViewModel(
        koinScope.get(),
    )

    // Each parental controls view model gets its own Koin scope and module, torn down
    // once the caller's coroutine scope is cancelled.
    fun parentalControlsConfirmDisableViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ParentalControlsConfirmDisableViewModel {
        // A fresh module is built on every call, so each view model resolves its own
        // resultProducer instead of one left by an earlier call.
        val module = module {
            scope<ParentalControlsConfirmDisableViewModel> {
                // The lambda's `scope` here is the caller's CoroutineScope captured from the
                // function parameter, so anything resolved from viewModelScope receives that
                // coroutine scope and this call's resultProducer.
                scoped { scope }
                scoped { resultProducer }
            }
        }
        // The module must be loaded before createScope, or the scope would have no definitions for
        // the caller's coroutine scope and result producer.
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsConfirmDisableViewModel>()
        // The watcher never completes on its own; the finally block runs only when the caller's
        // scope is cancelled, so this scope lives exactly as long as the caller's scope.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                // The Koin scope is closed before the module is unloaded, so scoped instances are
                // released while their definitions still exist.
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation gets only the Koin scope and pulls its dependencies from it, unlike
        // the onboarding factories, which pass each dependency explicitly.
        return ParentalControlsConfirmDisableViewModelImpl(
            viewModelScope = viewModelScope,
        ).wrapViewModel(
            koinScope.get(),
        )
    }

    fun parentalControlsEnterCurrentPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsEnterCurrentPasscodeViewModel {
        val module = module {
            scope<ParentalControlsEnterCurrentPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsEnterCurrentPasscodeViewModel>()
        // Teardown is tied to cancellation of the caller's scope; a scope that is never cancelled
        // keeps this module loaded and this Koin scope open.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation resolves its coroutine scope and result producer from viewModelScope,
        // which carries the values bound by this call's module.
        return ParentalControlsEnterCurrentPasscodeViewModelImpl(
            viewModelScope = viewModelScope,
        ).wrapViewModel(
            koinScope.get(),
        )
    }

    fun parentalControlsEnterNewPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsEnterNewPasscodeViewModel {
        val module = module {
            scope<ParentalControlsEnterNewPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsEnterNewPasscodeViewModel>()
        // Teardown is tied to cancellation of the caller's scope; a scope that is never cancelled
        // keeps this module loaded and this Koin scope open.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation resolves its coroutine scope and result producer from viewModelScope,
        // which carries the values bound by this call's module.
        return ParentalControlsEnterNewPasscodeViewModelImpl(
            viewModelScope = viewModelScope,
        ).wrapViewModel(
            koinScope.get(),
        )
    }

    fun parentalControlsEnterPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<String>,
    ): ParentalControlsEnterPasscodeViewModel {
        val module = module {
            scope<ParentalControlsEnterPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsEnterPasscodeViewModel>()
        // Teardown is tied to cancellation of the caller's scope; a scope that is never cancelled
        // keeps this module loaded and this Koin scope open.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation resolves its coroutine scope and result producer from viewModelScope,
        // which carries the values bound by this call's module.
        return ParentalControlsEnterPasscodeViewModelImpl(
            viewModelScope = viewModelScope,
        ).wrapViewModel(
            koinScope.get(),
        )
    }

    fun parentalControlsIncorrectPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ParentalControlsIncorrectPasscodeViewModel {
        val module = module {
            scope<ParentalControlsIncorrectPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsIncorrectPasscodeViewModel>()
        // Teardown is tied to cancellation of the caller's scope; a scope that is never cancelled
        // keeps this module loaded and this Koin scope open.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation resolves its coroutine scope and result producer from viewModelScope,
        // which carries the values bound by this call's module.
        return ParentalControlsIncorrectPasscodeViewModelImpl(
            viewModelScope = viewModelScope,
        ).wrapViewModel(
            koinScope.get(),
        )
    }

    fun parentalControlsMaximumAttemptsReachedViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): ParentalControlsMaximumAttemptsReachedViewModel {
        val module = module {
            scope<ParentalControlsMaximumAttemptsReachedViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsMaximumAttemptsReachedViewModel>()
        // Teardown is tied to cancellation of the caller's scope; a scope that is never cancelled
        // keeps this module loaded and this Koin scope open.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation resolves its coroutine scope and result producer from viewModelScope,
        // which carries the values bound by this call's module.
        return ParentalControlsMaximumAttemptsReachedViewModelImpl(
            viewModelScope = viewModelScope,
        ).wrapViewModel(
            koinScope.get(),
        )
    }

    fun parentalControlsUnableToSetPasscodeViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ParentalControlsUnableToSetPasscodeViewModel {
        val module = module {
            scope<ParentalControlsUnableToSetPasscodeViewModel> {
                scoped { scope }
                scoped { resultProducer }
            }
        }
        koinScope.getKoin().loadModules(listOf(module))
        val viewModelScope =
            koinScope.getKoin().createScope<ParentalControlsUnableToSetPasscodeViewModel>()
        // Teardown is tied to cancellation of the caller's scope; a scope that is never cancelled
        // keeps this module loaded and this Koin scope open.
        scope.launch {
            try {
                awaitCancellation()
            } finally {
                viewModelScope.close()
                koinScope.getKoin().unloadModules(listOf(module))
            }
        }
        // The implementation resolves its coroutine scope and result producer from viewModelScope,
        // which carries the values bound by this call's module.
        return ParentalControlsUnableToSetPasscodeViewModelImpl(
            viewModelScope = viewModelScope,
        ).wrapViewModel(
            koinScope.get(),
        )
    }
}
