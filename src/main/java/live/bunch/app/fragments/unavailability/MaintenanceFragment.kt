/*
 * Shows a static maintenance screen: the view is only inflated, nothing from the view model is
 * bound to it, and the view model is told on each resume that the screen is ready.
 */
package live.bunch.app.fragments.unavailability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.FragmentMaintenanceBinding
import live.bunch.viewmodel.unavailability.MaintenanceViewModel

/**
 * Fragment which informs the user that the app is under maintenance.
 */
class MaintenanceFragment : StandardFragment() {

    /**
     * Unlike the force-upgrade view model, this one is built without the fragment's scope; the
     * base class still calls metadata() on it.
     */
    override val viewModel: MaintenanceViewModel by lazy {
        core().viewModels.maintenanceViewModel()
    }

    private var binding by viewLifecycle<FragmentMaintenanceBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMaintenanceBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onReadyForUnity()
    }

}
