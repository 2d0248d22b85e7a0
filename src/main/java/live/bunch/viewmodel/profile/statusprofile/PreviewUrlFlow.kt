/*
 * Maps each activity update to its song's preview URL.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.status.ProfileActivityUpdate

/**
 * A null update or missing song emits null.
 */
private fun Flow<ProfileActivityUpdate?>.previewUrls() = map { it?.song?.previewUrl }
