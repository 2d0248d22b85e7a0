/*
 * Error screen with a single okay action and a navigator that opens it.
 */
package live.bunch.viewmodel.chat

interface GroupNameModerationFailedErrorViewModel {

    fun onOkayTapped()

    interface Navigator {

        fun navigateToGroupNameModerationFailedError()

    }

}
