package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.BluetoothPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.ContactsPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicAndCameraPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.MicrophonePermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.NotificationPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingCameraPermissionRequiredViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingInvalidPinCodeErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingUnderAgeErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.PartyFullErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceFullErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceNotFoundErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModelWithMetrics

// The wrapViewModel functions wrap each view model with its metrics counterpart and a screen instance id.
// The counter below hands out screen instance ids when none is given.

private var nextScreenInstanceId: Int = 0

/**
 * This overload has no defaults. Every caller must supply both screenInstanceId and path, and
 * calling it never advances the shared counter.
 */
fun wrapViewModel(
    viewModel: OnboardingInvalidPinCodeErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): OnboardingInvalidPinCodeErrorViewModel {
    // The wrapper is returned as the base view model type. Callers keep working against the same
    // interface while the metrics layer sits in front of it.
    return OnboardingInvalidPinCodeErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

/**
 * When a caller omits screenInstanceId, Kotlin evaluates the default expression on each call. The
 * post-increment hands out the counter's current value and then advances it, so the first
 * defaulted call gets 0, the next gets 1, and so on. A caller that passes its own id leaves the
 * counter untouched.
 */
fun wrapViewModel(
    viewModel: OnboardingMigrationErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingMigrationErrorViewModel {
    // The id passed here is either the caller's value or the one just taken from the counter. Two
    // dialogs built without an id always get different values until the Int counter wraps past
    // 2147483647.
    return OnboardingMigrationErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: OnboardingPinCodeTimeoutErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingPinCodeTimeoutErrorViewModel {
    // Defaulted ids come from the same counter as every other overload in this file. Ids are
    // unique across all of these dialog types, not only among pin-code timeout dialogs.
    return OnboardingPinCodeTimeoutErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: OnboardingUnderAgeErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingUnderAgeErrorViewModel {
    // An empty path is what the wrapper receives when the caller gives none. The wrapper sees no
    // difference between that and an explicitly passed empty string.
    return OnboardingUnderAgeErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: PartyFullErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): PartyFullErrorViewModel {
    // A separate wrapper instance is built on every call. Wrapping the same view model twice
    // yields two wrappers, and with defaults they carry different ids.
    return PartyFullErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: OnboardingCameraPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): OnboardingCameraPermissionRequiredViewModel {
    // This follows the same default rules as the other overloads: a fresh counter id unless one is
    // given, and an empty path unless one is given.
    return OnboardingCameraPermissionRequiredViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: CameraPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): CameraPermissionRequiredViewModel {
    // Overload resolution picks this function by the static type of viewModel. A value typed as a
    // broader type may resolve to a different overload or fail to compile.
    return CameraPermissionRequiredViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: MicrophonePermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MicrophonePermissionRequiredViewModel {
    // When one call passes only path by name, the id is still taken from the counter. Only the id
    // argument controls whether the counter advances.
    return MicrophonePermissionRequiredViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: MicAndCameraPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): MicAndCameraPermissionRequiredViewModel {
    // Defaults are evaluated left to right. An id is drawn from the counter before path falls back
    // to the empty string.
    return MicAndCameraPermissionRequiredViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: NotificationPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): NotificationPermissionRequiredViewModel {
    // This wraps with the notification metrics counterpart. The four fields are passed by name, so
    // a change in the wrapper's constructor order does not silently swap id and path.
    return NotificationPermissionRequiredViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: ContactsPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): ContactsPermissionRequiredViewModel {
    // The returned object is a new wrapper, not the viewModel argument. Identity checks against
    // the original instance will not match.
    return ContactsPermissionRequiredViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

/**
 * Like the pin-code overload, this one has no defaults, so callers choose the id and path
 * themselves. The counter stays where it is.
 */
fun wrapViewModel(
    viewModel: BluetoothPermissionRequiredViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String
): BluetoothPermissionRequiredViewModel {
    return BluetoothPermissionRequiredViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: RetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): RetryErrorViewModel {
    // If the same screen should keep one id across re-wraps, pass screenInstanceId explicitly.
    // Relying on the default gives a new id each time.
    return RetryErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: SpaceFullErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceFullErrorViewModel {
    // The counter lives only in memory, so it restarts at 0 whenever this file's state is
    // initialised again.
    return SpaceFullErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: SpaceNotFoundErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceNotFoundErrorViewModel {
    // Same defaults as above. An omitted path reaches the wrapper as "".
    return SpaceNotFoundErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: SpacePermissionDeniedErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpacePermissionDeniedErrorViewModel {
    // Wraps with the permission-denied metrics counterpart. The id is drawn from the counter only
    // when it is not given.
    return SpacePermissionDeniedErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: SpaceUnityDeSyncErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceUnityDeSyncErrorViewModel {
    // The id is shared with all other defaulted overloads in this file.
    return SpaceUnityDeSyncErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: SpaceUnityJoiningErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceUnityJoiningErrorViewModel {
    // Every call builds a fresh wrapper.
    return SpaceUnityJoiningErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: SpaceUnityJoiningRetryErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceUnityJoiningRetryErrorViewModel {
    // The retry variant of joining has its own overload, separate from the joining one, so each
    // keeps its own wrapper type.
    return SpaceUnityJoiningRetryErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}

fun wrapViewModel(
    viewModel: SpaceVersionTooLowErrorViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = ""
): SpaceVersionTooLowErrorViewModel {
    // Like the others, this draws a new counter id only when none is passed.
    return SpaceVersionTooLowErrorViewModelWithMetrics(
        viewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path
    )
}
