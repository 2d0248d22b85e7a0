/*
 * Click handler that forwards a tap on a party item's knock control to the view model's knock
 * action.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class PartyKnockClickListener(
    private val viewModel: SelectActivityViewModel.PartyItemViewModel,
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.onKnockTapped()
    }
}
