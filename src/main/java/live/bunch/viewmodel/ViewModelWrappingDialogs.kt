/*
 * Gives each dialog and error view model type a wrapViewModel overload that builds the matching
 * WithMetrics object from the original view model, a UserActionTracker, a screen instance id and a
 * path. Each result is returned typed as the interface it was built from, so callers keep their
 * declared types. Kotlin chooses the overload from the argument's compile-time type, not its
 * runtime class, so a view model must be held as one of these interfaces to get its matching
 * wrapper. Every overload except the Bluetooth one fills a missing id from the post-incremented
 * nextScreenInstanceId counter and a missing path with an empty string.
 */
package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModel
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.CreateGroupChatFailedRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.DisplayNameUnsafeErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPhoneErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModelWithMetrics

/**
 * With both defaults used, if nextScreenInstanceId is 5 the wrapper gets id 5 and path "" and the
 * counter is left at 6; a second call that also omits the id then gets 6.
 */
public fun wrapViewModel(viewModel: EnableNotificationPermissionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): EnableNotificationPermissionViewModel {
    // The WithMetrics object is returned as EnableNotificationPermissionViewModel, so call sites
    // keep the same declared type as before wrapping.
    return EnableNotificationPermissionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Passing screenInstanceId explicitly skips the default, so the shared counter is not advanced;
 * only a call that omits the id consumes one.
 */
public fun wrapViewModel(viewModel: ConfirmLeaveViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ConfirmLeaveViewModel {
    // The four arguments are forwarded by position in the order view model, tracker, id, path, so
    // the wrapper constructor must keep that order.
    return ConfirmLeaveViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Default arguments are evaluated on every call, so each call to this overload that omits the id
 * gets a fresh one rather than a value fixed once.
 */
public fun wrapViewModel(viewModel: ConfirmLeaveSpaceExperienceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ConfirmLeaveSpaceExperienceViewModel {
    return ConfirmLeaveSpaceExperienceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Supplying only path by name still evaluates the screenInstanceId default and advances the
 * counter.
 */
public fun wrapViewModel(viewModel: ClubFullErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ClubFullErrorViewModel {
    return ClubFullErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * An explicit id is used as given, with no range or reuse check, so passing an id already handed
 * to another screen gives both wrappers the same number.
 */
public fun wrapViewModel(viewModel: ClubMembershipRequiredErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ClubMembershipRequiredErrorViewModel {
    return ClubMembershipRequiredErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Because the result is itself a ClubSpaceFullErrorViewModel, passing it back in compiles and
 * builds a second wrapper around the first, drawing another id if the id is omitted.
 */
public fun wrapViewModel(viewModel: ClubSpaceFullErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ClubSpaceFullErrorViewModel {
    return ClubSpaceFullErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The parameters are non-null types, so Kotlin callers cannot pass a null view model or tracker
 * here.
 */
public fun wrapViewModel(viewModel: CreateGroupChatFailedRetryErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): CreateGroupChatFailedRetryErrorViewModel {
    return CreateGroupChatFailedRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The overload keeps no state of its own; the only shared state it touches is
 * nextScreenInstanceId, and only through the default.
 */
public fun wrapViewModel(viewModel: DisplayNameUnsafeErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): DisplayNameUnsafeErrorViewModel {
    return DisplayNameUnsafeErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * If a value is declared as GenericErrorViewModel, this overload runs even when its runtime class
 * also implements one of the more specific error interfaces.
 */
public fun wrapViewModel(viewModel: GenericErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): GenericErrorViewModel {
    return GenericErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Each call constructs a new wrapper and nothing is cached, so wrapping the same view model twice
 * yields two distinct objects.
 */
public fun wrapViewModel(viewModel: HomeThemeSaveFailedRetryErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): HomeThemeSaveFailedRetryErrorViewModel {
    return HomeThemeSaveFailedRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The tracker is handed over as is, so every wrapper built with the same tracker shares that one
 * object.
 */
public fun wrapViewModel(viewModel: InvitationExpiredErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): InvitationExpiredErrorViewModel {
    return InvitationExpiredErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The default reads the counter before incrementing it, so the first id handed out equals the
 * counter's starting value.
 */
public fun wrapViewModel(viewModel: OnboardingAuthErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): OnboardingAuthErrorViewModel {
    return OnboardingAuthErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The onboarding error overloads that follow differ only in the interface they accept and the
 * wrapper class they build.
 */
public fun wrapViewModel(viewModel: OnboardingInvalidPhoneErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): OnboardingInvalidPhoneErrorViewModel {
    return OnboardingInvalidPhoneErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The same contract as the single-line overloads above, only laid out over several lines; defaults
 * and argument order are identical.
 */
fun wrapViewModel(
    viewModel: OnboardingInvalidPinCodeErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingInvalidPinCodeErrorViewModel {
    return OnboardingInvalidPinCodeErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

fun wrapViewModel(
    viewModel: OnboardingMigrationErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingMigrationErrorViewModel {
    return OnboardingMigrationErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

fun wrapViewModel(
    viewModel: OnboardingPinCodeTimeoutErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingPinCodeTimeoutErrorViewModel {
    return OnboardingPinCodeTimeoutErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

fun wrapViewModel(
    viewModel: OnboardingUnderAgeErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingUnderAgeErrorViewModel {
    return OnboardingUnderAgeErrorViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * The permission-required dialogs use the same defaults, except the Bluetooth overload at the end
 * of this file.
 */
fun wrapViewModel(
    viewModel: CameraPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): CameraPermissionRequiredViewModel {
    return CameraPermissionRequiredViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

fun wrapViewModel(
    viewModel: ContactsPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ContactsPermissionRequiredViewModel {
    return ContactsPermissionRequiredViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}

/**
 * Unlike the other dialog overloads, this one has no defaults, so callers must supply both
 * screenInstanceId and path and it never advances the shared counter; for example, passing 7 and
 * "" wraps with id 7 and leaves nextScreenInstanceId unchanged.
 */
fun wrapViewModel(
    viewModel: BluetoothPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): BluetoothPermissionRequiredViewModel {
    return BluetoothPermissionRequiredViewModelWithMetrics(
        viewModel,
        userActionTracker,
        screenInstanceId,
        path)
}
