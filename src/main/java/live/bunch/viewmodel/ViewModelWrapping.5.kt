package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModel
import live.bunch.viewmodel.contacts_matching.PhoneNumberTakenErrorViewModelWithMetrics
import live.bunch.viewmodel.country.CountryPickerViewModel
import live.bunch.viewmodel.country.CountryPickerViewModelWithMetrics
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModel
import live.bunch.viewmodel.deep_linking.AuthenticatingSdkViewModelWithMetrics
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModel
import live.bunch.viewmodel.development.ConfirmDisableDeveloperModeViewModelWithMetrics
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.development.InternalOptionsViewModelWithMetrics
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModel
import live.bunch.viewmodel.dialogs.EnableNotificationPermissionViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModel
import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModelWithMetrics
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModel
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModelWithMetrics
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModel
import live.bunch.viewmodel.dialogs.errors.ClubSpaceFullErrorViewModelWithMetrics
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

// Each function wraps a view model in its metrics counterpart. Where defaults exist, the screen
// instance id comes from a shared counter and the path is empty.

// Source of default screen instance ids.
private var nextScreenInstanceId: Int = 0

/**
 * This overload has no defaults, so callers must always supply both screenInstanceId and path. It
 * never reads or advances the shared counter. Which overload runs is chosen from the static type
 * of viewModel at the call site, not its runtime type.
 */
public fun wrapViewModel(viewModel: PhoneNumberTakenErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): PhoneNumberTakenErrorViewModel {
    return PhoneNumberTakenErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * There are no defaults here either, so the counter is never advanced by country picker wrapping.
 * The caller alone decides the id and path.
 */
public fun wrapViewModel(viewModel: CountryPickerViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): CountryPickerViewModel {
    return CountryPickerViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The default is evaluated only when the caller omits screenInstanceId. Each such call reads the
 * shared counter and then advances it, so the first defaulted call gets 0, the next gets 1, and so
 * on. Passing an explicit id leaves the counter untouched. Ids are therefore unique only among
 * defaulted calls, and an explicit id may equal one the counter hands out. The counter is an Int,
 * so after Int.MAX_VALUE the next value wraps to Int.MIN_VALUE.
 */
public fun wrapViewModel(viewModel: AuthenticatingSdkViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): AuthenticatingSdkViewModel {
    return AuthenticatingSdkViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * A defaulted id is drawn from the same counter as every other screen type here. So ids stay
 * distinct across screen types, not just within this one.
 */
public fun wrapViewModel(viewModel: ConfirmDisableDeveloperModeViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ConfirmDisableDeveloperModeViewModel {
    return ConfirmDisableDeveloperModeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Omitting only path still consumes a counter value for the id. The empty default path is passed
 * through unchanged to the metrics wrapper.
 */
public fun wrapViewModel(viewModel: InternalOptionsViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): InternalOptionsViewModel {
    return InternalOptionsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * If the caller passes screenInstanceId explicitly but omits path, the counter is not advanced and
 * only the empty path default applies.
 */
public fun wrapViewModel(viewModel: EnableNotificationPermissionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): EnableNotificationPermissionViewModel {
    return EnableNotificationPermissionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * This overload requires an explicit id and path, so wrapping a confirm-end dialog never advances
 * the shared counter.
 */
public fun wrapViewModel(viewModel: ConfirmEndViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ConfirmEndViewModel {
    return ConfirmEndViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Each wrap call, including repeated wraps of the same view model, consumes a fresh id when the
 * default is used. The id identifies the wrap, not the underlying view model.
 */
public fun wrapViewModel(viewModel: ConfirmLeaveViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ConfirmLeaveViewModel {
    return ConfirmLeaveViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

public fun wrapViewModel(viewModel: ConfirmLeaveSpaceExperienceViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ConfirmLeaveSpaceExperienceViewModel {
    return ConfirmLeaveSpaceExperienceViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The id and path are both required here, unlike most error dialogs in this file. Adding defaults
 * would start consuming counter values and shift the ids later defaulted calls receive.
 */
public fun wrapViewModel(viewModel: AddGroupMembersFailedRetryErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): AddGroupMembersFailedRetryErrorViewModel {
    return AddGroupMembersFailedRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The wrapper is returned as the plain view model type, so callers cannot tell wrapped and
 * unwrapped instances apart by declared type.
 */
public fun wrapViewModel(viewModel: ClubFullErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ClubFullErrorViewModel {
    return ClubFullErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

public fun wrapViewModel(viewModel: ClubMembershipRequiredErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ClubMembershipRequiredErrorViewModel {
    return ClubMembershipRequiredErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

public fun wrapViewModel(viewModel: ClubSpaceFullErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): ClubSpaceFullErrorViewModel {
    return ClubSpaceFullErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Defaults work the same way as above: one counter value is taken per call that omits the id.
 */
public fun wrapViewModel(viewModel: CreateGroupChatFailedRetryErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): CreateGroupChatFailedRetryErrorViewModel {
    return CreateGroupChatFailedRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

public fun wrapViewModel(viewModel: DisplayNameUnsafeErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): DisplayNameUnsafeErrorViewModel {
    return DisplayNameUnsafeErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * The overload is chosen by the static type GenericErrorViewModel. A subtype that also matches a
 * more specific overload above would resolve to that one instead.
 */
public fun wrapViewModel(viewModel: GenericErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): GenericErrorViewModel {
    return GenericErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

public fun wrapViewModel(viewModel: HomeThemeSaveFailedRetryErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): HomeThemeSaveFailedRetryErrorViewModel {
    return HomeThemeSaveFailedRetryErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

public fun wrapViewModel(viewModel: InvitationExpiredErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): InvitationExpiredErrorViewModel {
    return InvitationExpiredErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

public fun wrapViewModel(viewModel: OnboardingAuthErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): OnboardingAuthErrorViewModel {
    return OnboardingAuthErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Adding a new screen means adding an overload here. Giving it defaults makes its calls share the
 * same id sequence as the others.
 */
public fun wrapViewModel(viewModel: OnboardingInvalidPhoneErrorViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): OnboardingInvalidPhoneErrorViewModel {
    return OnboardingInvalidPhoneErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
