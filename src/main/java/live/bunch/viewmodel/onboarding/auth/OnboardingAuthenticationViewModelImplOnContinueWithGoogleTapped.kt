package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.GoogleLoginResult

/** Maps a Google login result to its token and profile */
internal fun onContinueWithGoogleTapped(googleTemporaryToken: GoogleLoginResult) =
        googleTemporaryToken.token to googleTemporaryToken.profile
