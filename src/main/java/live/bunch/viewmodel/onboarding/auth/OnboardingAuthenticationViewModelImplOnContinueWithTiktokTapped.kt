/*
 * Maps a Tiktok result to its code paired with a null profile.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.TiktokLoginResult

internal fun onContinueWithTiktokTapped(tiktokAuthResult: TiktokLoginResult) =
    tiktokAuthResult.code to null
