package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.settings.BlockedUsersViewModelWithMetrics
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModelWithMetrics
import live.bunch.viewmodel.settings.ConfirmLogoutViewModel
import live.bunch.viewmodel.settings.ConfirmLogoutViewModelWithMetrics
import live.bunch.viewmodel.settings.MyAccountViewModel
import live.bunch.viewmodel.settings.MyAccountViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModelWithMetrics
import live.bunch.viewmodel.settings.ParentalControlsViewModel
import live.bunch.viewmodel.settings.ParentalControlsViewModelWithMetrics
import live.bunch.viewmodel.settings.ProfileSettingsViewModel
import live.bunch.viewmodel.settings.ProfileSettingsViewModelWithMetrics
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModelWithMetrics
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.settings.SettingsViewModelWithMetrics
import live.bunch.viewmodel.shop.PurchaseErrorViewModel
import live.bunch.viewmodel.shop.PurchaseErrorViewModelWithMetrics
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModelWithMetrics
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.shop.ShopViewModelWithMetrics

/**
 * Counter shared by every wrapViewModel overload in this file, so screen instance ids are unique
 * across all wrapped ViewModel types, not per type.
 */
private var nextScreenInstanceId: Int = 0

/**
 * Wrappers for the ViewModels
 * 
 * This adds metrics to the methods on each ViewModel.
 */

/**
 * Viewmodel: live.bunch.viewmodel.settings.BlockedUsersViewModel
 */
public fun wrapViewModel(
  viewModel: BlockedUsersViewModel.SectionViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): BlockedUsersViewModel.SectionViewModel =
  BlockedUsersViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
 */
public fun wrapViewModel(
  viewModel: ConfirmDeleteAccountViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ConfirmDeleteAccountViewModel =
  ConfirmDeleteAccountViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ConfirmLogoutViewModel
 */
public fun wrapViewModel(
  viewModel: ConfirmLogoutViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ConfirmLogoutViewModel =
  ConfirmLogoutViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.MyAccountViewModel
 */
public fun wrapViewModel(
  viewModel: MyAccountViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): MyAccountViewModel =
  MyAccountViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsConfirmDisableViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsConfirmDisableViewModel =
  ParentalControlsConfirmDisableViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsEnterCurrentPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsEnterCurrentPasscodeViewModel =
  ParentalControlsEnterCurrentPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsEnterNewPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsEnterNewPasscodeViewModel =
  ParentalControlsEnterNewPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsEnterPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsEnterPasscodeViewModel =
  ParentalControlsEnterPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsIncorrectPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsIncorrectPasscodeViewModel =
  ParentalControlsIncorrectPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsMaximumAttemptsReachedViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsMaximumAttemptsReachedViewModel =
  ParentalControlsMaximumAttemptsReachedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsUnableToSetPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsUnableToSetPasscodeViewModel =
  ParentalControlsUnableToSetPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsVerificationFailedViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsVerificationFailedViewModel =
  ParentalControlsVerificationFailedViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsVerifyPasscodeViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsVerifyPasscodeViewModel =
  ParentalControlsVerifyPasscodeViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ParentalControlsViewModel
 */
public fun wrapViewModel(
  viewModel: ParentalControlsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ParentalControlsViewModel =
  ParentalControlsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.ProfileSettingsViewModel
 */
public fun wrapViewModel(
  viewModel: ProfileSettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ProfileSettingsViewModel =
  ProfileSettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
 */
public fun wrapViewModel(
  viewModel: SecondConfirmDeleteAccountViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): SecondConfirmDeleteAccountViewModel =
  SecondConfirmDeleteAccountViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.settings.SettingsViewModel
 */
public fun wrapViewModel(
  viewModel: SettingsViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): SettingsViewModel =
  SettingsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.shop.PurchaseErrorViewModel
 */
public fun wrapViewModel(
  viewModel: PurchaseErrorViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): PurchaseErrorViewModel =
  PurchaseErrorViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel
 */
public fun wrapViewModel(
  viewModel: PurchasePendingApprovalViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): PurchasePendingApprovalViewModel =
  PurchasePendingApprovalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)

/**
 * Viewmodel: live.bunch.viewmodel.shop.ShopViewModel
 */
public fun wrapViewModel(
  viewModel: ShopViewModel,
  userActionTracker: UserActionTracker,
  screenInstanceId: Int = nextScreenInstanceId++,
  path: String = ""
): ShopViewModel =
  ShopViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
