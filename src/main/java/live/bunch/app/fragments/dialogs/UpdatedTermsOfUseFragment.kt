/*
 * Shows a full-width dialog with updated terms of use that back presses and outside taps cannot
 * dismiss. Accepting and opening either the terms of service or the privacy policy are handed to a
 * view model, which is created lazily from the core with this fragment's scope and result
 * producer.
 */
package live.bunch.app.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogUpdatedTermsofuseBinding
import live.bunch.viewmodel.dialogs.UpdatedTermsOfUseViewModel

class UpdatedTermsOfUseFragment : StandardDialogFragment() {

	/**
	 * Held through viewLifecycle(), and assigned in onCreateView before onViewCreated reads it.
	 */
	private var binding: DialogUpdatedTermsofuseBinding by viewLifecycle()

	override val viewModel: UpdatedTermsOfUseViewModel by lazy {
		core()
			.viewModels
			.updatedTermsOfUseViewModel(
				scope = scope,
				resultProducer = resultProducer()
			)
	}

	override val occupyFullWidth: Boolean = true

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DialogUpdatedTermsofuseBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Cleared so that back presses and outside taps cannot dismiss the dialog.
		isCancelable = false
		binding.acceptButton.setOnClickListener { viewModel.onAcceptTapped() }
		binding.termsOfServiceButton.setOnClickListener { viewModel.onTermsOfServiceTapped() }
		binding.privacyPolicyButton.setOnClickListener { viewModel.onPrivacyTapped() }
	}
}
