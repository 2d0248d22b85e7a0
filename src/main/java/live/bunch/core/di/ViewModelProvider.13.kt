package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.model.ReportReason
import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelImpl
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModel
import live.bunch.viewmodel.chat.management.dialogs.RemoveGroupMemberRetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModelImpl
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModelImpl
import live.bunch.viewmodel.feedback.ReportBugViewModel
import live.bunch.viewmodel.feedback.ReportBugViewModelImpl
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModelImpl
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModelImpl
import live.bunch.viewmodel.settings.ProfileSettingsViewModel
import live.bunch.viewmodel.settings.ProfileSettingsViewModelImpl
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModelImpl
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.settings.SettingsViewModelImpl
import live.bunch.viewmodel.shop.PurchaseErrorViewModel
import live.bunch.viewmodel.shop.PurchaseErrorViewModelImpl
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModelImpl
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.ShopViewModelImpl
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModelImpl
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModelImpl
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Builds each view model and wraps it with telemetry resolved from koinScope. Simple dialogs are
 * built directly from their arguments; screens that need their own dependencies get a per-call
 * Koin module and child scope.
 */
class ViewModelProvider(
    // Koin scope used to resolve the view models' dependencies
    private val koinScope: Scope,
) {

    fun profileSettingsViewModel(scope: CoroutineScope): ProfileSettingsViewModel {
        val koinModule = module {
            profileSettingsModule(scope)
        }
        // The module is loaded into the shared Koin instance before the child scope is created, so
        // definitions that capture the caller's scope are resolvable from that scope. Each call
        // loads a fresh module; the same module object is handed to provideViewModel together with
        // the scope.
        koinScope.getKoin().loadModules(listOf(koinModule))
        // The scope is created with the view model interface as its type qualifier, so its
        // definitions must be declared under that interface in profileSettingsModule.
        val childScope = koinScope.getKoin().createScope<ProfileSettingsViewModel>()
        // provideViewModel runs in the caller's coroutine scope, so whatever it does with the
        // child scope and module is tied to that scope's lifetime; cancelling the caller's scope
        // stops it, while the view model below is returned at once without waiting for it.
        scope.launch { provideViewModel(childScope, koinModule) }
        // The implementation receives only the child scope and resolves its own dependencies from
        // it, while telemetry for the wrapper comes from the outer Koin scope.
        return wrapViewModel(
            instance = ProfileSettingsViewModelImpl(childScope),
            telemetry = koinScope.get(),
        )
    }

    /**
     * No coroutine scope or Koin module is needed here; the view model only reports its result
     * through resultProducer.
     */
    fun promptEnableNotifPermissionsViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): EnableNotificationPermissionViewModel = wrapViewModel(
        instance = EnableNotificationPermissionViewModelImpl(resultProducer),
        telemetry = koinScope.get(),
    )

    fun purchaseError(resultProducer: NavigationResultProducer<Boolean>): PurchaseErrorViewModel = wrapViewModel(
        instance = PurchaseErrorViewModelImpl(resultProducer),
        telemetry = koinScope.get(),
    )

    /**
     * The item repository or service is resolved from the outer scope, and the caller's coroutine
     * scope is passed straight through instead of a child Koin scope.
     */
    fun purchasePendingApproval(
        id: ShopItemId,
        resultProducer: NavigationResultProducer<Unit>,
        scope: CoroutineScope,
    ): PurchasePendingApprovalViewModel = wrapViewModel(
        instance = PurchasePendingApprovalViewModelImpl(id, koinScope.get(), resultProducer, scope),
        telemetry = koinScope.get(),
    )

    fun removeGroupMemberFailedRetryError(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): RemoveGroupMemberRetryErrorViewModel {
        // The module closes over both the caller's scope and the result producer, so each dialog
        // instance gets its own pair even though the module shape is the same every time.
        val koinModule = module { removeGroupMemberFailedRetryErrorModule(scope, resultProducer) }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<RemoveGroupMemberRetryErrorViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            instance = RemoveGroupMemberRetryErrorViewModelImpl(childScope),
            telemetry = koinScope.get(),
        )
    }

    /**
     * Every dependency is resolved from the outer scope on each call, so two calls give two view
     * models sharing whatever koinScope returns for those types.
     */
    fun reportBugViewModel(): ReportBugViewModel = wrapViewModel(
        instance = ReportBugViewModelImpl(
            osContext = koinScope.get(),
            deviceProvider = koinScope.get(),
            accounts = koinScope.get(),
            buildType = koinScope.get(),
            appInfo = koinScope.get(),
        ),
        telemetry = koinScope.get(),
    )

    fun reportReasonPickerViewModel(resultProducer: NavigationResultProducer<ReportReason>): ReportReasonPickerViewModel =
        wrapViewModel(
            instance = ReportReasonPickerViewModelImpl(resultProducer),
            telemetry = koinScope.get(),
        )

    fun reportReasonTextEntryViewModel(
        resultProducer: NavigationResultProducer<String>,
        scope: CoroutineScope,
    ): ReportReasonTextEntryViewModel = wrapViewModel(
        instance = ReportReasonTextEntryViewModelImpl(resultProducer, scope),
        telemetry = koinScope.get(),
    )

    /**
     * allowCancel is handed to the implementation unchanged and decides whether the dialog can be
     * dismissed without a retry or cancel result.
     */
    fun retryErrorViewModel(
        allowCancel: Boolean,
        resultProducer: NavigationResultProducer<Boolean>,
    ): RetryErrorViewModel = wrapViewModel(
        instance = RetryErrorViewModelImpl(allowCancel, resultProducer),
        telemetry = koinScope.get(),
    )

    fun secondConfirmDeleteAccountViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): SecondConfirmDeleteAccountViewModel {
        val koinModule = module {
            secondConfirmDeleteAccountModule(scope, resultProducer)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<SecondConfirmDeleteAccountViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            instance = SecondConfirmDeleteAccountViewModelImpl(childScope),
            telemetry = koinScope.get(),
        )
    }

    fun selectActivity(
        resultProducer: NavigationResultProducer<SelectActivityViewModel.Result>,
        scope: CoroutineScope,
    ): SelectActivityViewModel {
        val koinModule = module {
            selectActivityModule(scope, resultProducer)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<SelectActivityViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            instance = SelectActivityViewModelImpl(childScope),
            telemetry = koinScope.get(),
        )
    }

    fun settingsViewModel(scope: CoroutineScope): SettingsViewModel {
        val koinModule = module {
            settingsModule(scope)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<SettingsViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            instance = SettingsViewModelImpl(childScope),
            telemetry = koinScope.get(),
        )
    }

    fun shareFeedbackViewModel(): ShareFeedbackViewModel = wrapViewModel(
        instance = ShareFeedbackViewModelImpl(
            osContext = koinScope.get(),
            deviceProvider = koinScope.get(),
            accounts = koinScope.get(),
            buildType = koinScope.get(),
            appInfo = koinScope.get(),
        ),
        telemetry = koinScope.get(),
    )

    /**
     * The item id is both bound into the module and passed to the implementation directly, so both
     * must come from the same argument.
     */
    fun shopEditorComponentPreview(id: ShopItemId, scope: CoroutineScope): ShopEditorComponentPreviewViewModel {
        val koinModule = module {
            shopEditorComponentPreviewModule(scope, id)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<ShopEditorComponentPreviewViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            instance = ShopEditorComponentPreviewViewModelImpl(id, childScope),
            telemetry = koinScope.get(),
        )
    }

    /**
     * dismissOnPurchase goes only to the implementation, not into the module, so module
     * definitions cannot depend on it.
     */
    fun shopSpaceThemePreview(
        id: ShopItemId,
        dismissOnPurchase: Boolean,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
    ): ShopSpaceThemePreviewViewModel {
        val koinModule = module {
            shopSpaceThemePreviewModule(scope, resultProducer, id)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<ShopSpaceThemePreviewViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            instance = ShopSpaceThemePreviewViewModelImpl(id, dismissOnPurchase, childScope),
            telemetry = koinScope.get(),
        )
    }

    /**
     * Like the other scoped screens, the returned view model may be used before provideViewModel
     * has run, since that step is launched rather than awaited.
     */
    fun shopViewModel(resultProducer: NavigationResultProducer<Unit>, scope: CoroutineScope): ShopViewModel {
        val koinModule = module {
            shopModule(scope, resultProducer)
        }
        koinScope.getKoin().loadModules(listOf(koinModule))
        val childScope = koinScope.getKoin().createScope<ShopViewModel>()
        scope.launch { provideViewModel(childScope, koinModule) }
        return wrapViewModel(
            instance = ShopViewModelImpl(childScope),
            telemetry = koinScope.get(),
        )
    }

    fun spaceFullErrorViewModel(resultProducer: NavigationResultProducer<Unit>): SpaceFullErrorViewModel =
        wrapViewModel(
            instance = SpaceFullErrorViewModelImpl(resultProducer),
            telemetry = koinScope.get(),
        )

    fun spaceNotFoundErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceNotFoundErrorViewModel = wrapViewModel(
        instance = SpaceNotFoundErrorViewModelImpl(resultProducer),
        telemetry = koinScope.get(),
    )
}
