/*
 * Click handler that forwards a tap on a party item's join control to the view model's join
 * action.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class PartyJoinClickListener(
    private val viewModel: SelectActivityViewModel.PartyItemViewModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.onJoinTapped()
    }
}
