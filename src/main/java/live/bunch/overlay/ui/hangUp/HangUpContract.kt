/*
 * Defines the view, presenter and delegate roles of a hang-up confirmation. The view forwards
 * background, back and confirm input to the presenter, which reports either a cancel or a confirm
 * to its delegate.
 */
package live.bunch.overlay.ui.hangUp

interface HangUpContract {

    interface View {

        val presenter: Presenter?
    }

    interface Presenter {

        var delegate: Delegate?

        // region Lifecycle

        fun onCreate(view: View)

        fun onDestroy()

        // endregion

        // region Touch Input

        fun onBackgroundClick()

        fun onBackPressed()

        fun onConfirmClick()

        // endregion

        interface Delegate {

            // region Delegation

            fun onCancel(presenter: HangUpContract.Presenter)

            fun onConfirm(presenter: HangUpContract.Presenter)

            // endregion
        }
    }
}
