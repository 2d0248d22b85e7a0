/*
 * Routes hang-up input to the delegate. Background taps and back presses both cancel, and the
 * confirm click confirms; with no delegate set, input is dropped.
 */
package live.bunch.overlay.ui.hangUp

class HangUpPresenter: HangUpContract.Presenter {

    override var delegate: HangUpContract.Presenter.Delegate? = null

    /**
     * Set by onCreate; reading it before then throws.
     */
    lateinit var view: HangUpContract.View

    // region HangUpContract.Presenter

    override fun onCreate(view: HangUpContract.View) {
        this.view = view
    }

    override fun onDestroy() {

    }

    override fun onBackgroundClick() {
        delegate?.onCancel(this)
    }

    override fun onBackPressed() {
        delegate?.onCancel(this)
    }

    override fun onConfirmClick() {
        delegate?.onConfirm(this)
    }

    // endregion

}
