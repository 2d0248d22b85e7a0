/*
 * Runs a dialog where the user types a username and sends a friend request. Typed text goes
 * through a TextWatcher into the view model. The view model's username and the send button's
 * enabled and loading states come back into the views through binding helpers. The view model is
 * built once and seeded from the navigation argument.
 */
package live.bunch.app.fragments.friends

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogAddFriendByUsernameBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendByUsernameViewModel

class AddFriendByUsernameFragment : StandardDialogFragment() {

	/**
	 * Read from the fragment's arguments. Its prefilledUsername, which may be null, is passed to
	 * the view model factory below.
	 */
	private val args by navArgs<AddFriendByUsernameFragmentArgs>()

	private var binding: DialogAddFriendByUsernameBinding by viewLifecycle()

	override val viewModel: AddFriendByUsernameViewModel by lazy {
		core()
			.viewModels
			.addFriendByUsername(
				scope = scope,
				resultProducer = resultProducer(),
				prefilledUsername = args.prefilledUsername
			)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogAddFriendByUsernameBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Makes the dialog window full width, with its height fitting the content. The window may
		// be null, hence the safe call.
		requireDialog().window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		// Outside taps are ignored, so the dialog closes only through its own buttons or back.
		requireDialog().setCanceledOnTouchOutside(false)

		binding.usernameEditText.apply {
			bindText(viewModel.username)

			addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) {}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					// Runs on every keystroke and passes the whole current text, not just the
					// changed range.
					viewModel.onUsernameChanged(s.toString())
				}

				override fun afterTextChanged(s: Editable?) {}
			})
		}

		binding.sendFriendRequestButton.setOnClickListener {
			viewModel.onSendFriendRequestTapped()
		}

		binding.sendFriendRequestButton.apply {
			bindEnabled(viewModel.isSendButtonEnabled)
			bindLoading(viewModel.isSendButtonLoading)
		}

		binding.cancelButton.setOnClickListener {
			viewModel.onCancelTapped()
		}
	}
}
