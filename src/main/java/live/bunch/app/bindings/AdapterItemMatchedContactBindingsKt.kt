/*
 * Binds a matched-contact list row to one of two view models: a contact already on the app, or a
 * local address-book contact. Both variants feed the view model's image, name, button loading and
 * enabled state and button label into the views. Both send add and dismiss taps back to the view
 * model and always show the dismiss button. They differ in subtitle color, where the subtitle
 * comes from, and the set of button labels.
 */
package live.bunch.app.bindings

import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.map
import live.bunch.app.utils.getContext
import live.bunch.app.utils.getString
import live.bunch.palette.R as PR
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.AdapterItemMatchedContactBinding
import live.bunch.viewmodel.contacts_matching.common.CommonAddLocalContactViewModel
import live.bunch.viewmodel.contacts_matching.common.CommonAddMatchedContactViewModel

fun AdapterItemMatchedContactBinding.bind(
    viewModel: CommonAddMatchedContactViewModel,
) {
    profilePictureImageView.bindProfilePicUrl(viewModel.contactImageUrl)
    titleTextView.bindText(viewModel.contactName)
    subtitleTextView.setTextColor(
        ContextCompat.getColor(
            getContext(),
            PR.color.iris_purple,
        ),
    )
    subtitleTextView.text = getString(R.string.already_on_bunch)
    addButton.bindLoading(viewModel.isActionButtonLoading)
    addButton.bindEnabled(viewModel.isActionButtonEnabled)
    // Each actionStyle emission becomes a label. The when has no else branch, so a new ActionStyle
    // constant needs a label here before this compiles.
    addButton.bindText(
        viewModel.actionStyle.map {
            when (it) {
                CommonAddMatchedContactViewModel.ActionStyle.ADD -> getString(R.string.common_add)
                CommonAddMatchedContactViewModel.ActionStyle.REQUEST_SENT -> getString(R.string.common_sent)
            }
        },
    )
    addButton.setOnClickListener {
        viewModel.onAddTapped()
    }
    dismissButton.visibility = View.VISIBLE
    dismissButton.setOnClickListener {
        viewModel.onDismissTapped()
    }
}

fun AdapterItemMatchedContactBinding.bind(
    viewModel: CommonAddLocalContactViewModel,
) {
    // Passes R.drawable.default_avatar along with the image URI, which the matched-contact variant
    // does not supply.
    profilePictureImageView.bindImageUri(viewModel.contactImageUrl, R.drawable.default_avatar)
    titleTextView.bindText(viewModel.contactName)
    subtitleTextView.setTextColor(
        ContextCompat.getColor(
            getContext(),
            PR.color.thundercloud_grey,
        ),
    )
    // A null count gives null text, while a count such as 3 becomes "3" and is formatted into
    // knows_x_people_on_bunch.
    subtitleTextView.bindText(
        viewModel.contactsOnBunchCount.map {
            it?.toString()?.let { getString(R.string.knows_x_people_on_bunch, it) }
        },
    )
    // Shows the subtitle only when the count is non-null, which matches the null text produced
    // above.
    subtitleTextView.bindVisible(
        viewModel.contactsOnBunchCount.map { it != null },
    )
    addButton.bindLoading(viewModel.isActionButtonLoading)
    addButton.bindEnabled(viewModel.isActionButtonEnabled)
    addButton.bindText(
        viewModel.actionStyle.map {
            when (it) {
                CommonAddLocalContactViewModel.ActionStyle.ADD -> getString(R.string.common_add)
                CommonAddLocalContactViewModel.ActionStyle.INVITE -> getString(R.string.common_invite)
                CommonAddLocalContactViewModel.ActionStyle.REQUEST_SENT -> getString(R.string.common_sent)
            }
        },
    )
    addButton.setOnClickListener {
        viewModel.onAddTapped()
    }
    dismissButton.visibility = View.VISIBLE
    dismissButton.setOnClickListener {
        viewModel.onDismissTapped()
    }
}
