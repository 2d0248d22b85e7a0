/*
 * Click handler that forwards a tap on the party item itself to the view model's party-tapped
 * action.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

private class PartyTapClickListener(
    private val viewModel: SelectActivityViewModel.PartyItemViewModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.onPartyTapped()
    }
}
