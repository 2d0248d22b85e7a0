package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.FacebookLoginResult

/** Maps a Facebook login result to its token and profile */
internal fun onContinueWithFacebookTapped(facebookTemporaryToken: FacebookLoginResult) =
        facebookTemporaryToken.token to facebookTemporaryToken.profile
