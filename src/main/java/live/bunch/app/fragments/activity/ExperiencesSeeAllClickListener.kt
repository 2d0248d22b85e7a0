/*
 * Forwards any tap on the attached view to the experiences section's see-all handler.
 */
package live.bunch.app.fragments.activity

import android.view.View
import live.bunch.viewmodel.activity.SelectActivityViewModel

internal class ExperiencesSeeAllClickListener(
    private val viewModel: SelectActivityViewModel.ExperiencesSectionViewModel,
) : View.OnClickListener {
    override fun onClick(view: View) {
        viewModel.onSeeAllTapped()
    }
}
