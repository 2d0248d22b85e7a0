package live.bunch.repository.account

import live.bunch.model.PermissionState

/*
  Contact matching is only active when it is enabled and the contacts permission is granted.
 */

internal suspend fun isContactMatchingGranted(
  hasMatchingPermissions: Boolean,
  contactPermissionState: PermissionState,
): Boolean = hasMatchingPermissions && contactPermissionState == PermissionState.GRANTED
