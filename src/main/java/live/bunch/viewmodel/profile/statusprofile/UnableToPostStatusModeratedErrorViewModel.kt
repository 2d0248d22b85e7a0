/*
 * Declares the error screen's tap action and the navigator that opens it.
 */
package live.bunch.viewmodel.profile.statusprofile

interface UnableToPostStatusModeratedErrorViewModel {
    fun onOkayTapped()

    interface Navigator {
        suspend fun navigateToUnableToPostStatusModeratedErrorError()
    }
}
