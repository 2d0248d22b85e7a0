/*
 * Maps a Snapchat login result to a pair of its token and profile.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.SnapchatLoginResult

internal fun onContinueWithSnapchatTapped(snapchatTemporaryToken: SnapchatLoginResult) =
        snapchatTemporaryToken.token to snapchatTemporaryToken.profile
