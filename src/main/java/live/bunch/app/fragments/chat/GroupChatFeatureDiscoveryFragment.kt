/*
 * Shows a bottom sheet that offers to start a group chat or to put it off. Each button tap goes to
 * a view model that the app core builds from this sheet's result producer and scope. The binding
 * is inflated in onCreateView and read in onViewCreated, so the listeners are attached only after
 * inflation.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetGroupChatFeatureDiscoveryBinding
import live.bunch.viewmodel.chat.GroupChatFeatureDiscoveryViewModel

class GroupChatFeatureDiscoveryFragment : StandardBottomSheetFragment() {

    /**
     * Built on first read rather than at construction. In this class that first read happens
     * inside a click listener.
     */
    override val viewModel by lazy {
        core().viewModels.groupChatFeatureDiscovery(
            resultProducer(), scope
        )
    }


    // Properties

    private var binding by viewLifecycle<BottomSheetGroupChatFeatureDiscoveryBinding>()


    // Lifecycle management
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetGroupChatFeatureDiscoveryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        // Neither listener does any work here beyond forwarding. What a tap leads to is decided by
        // the view model.
        binding.startGroupChatButton.setOnClickListener { viewModel.onCreateGroupTapped() }
        binding.laterButton.setOnClickListener { viewModel.onLaterTapped() }
    }
}
