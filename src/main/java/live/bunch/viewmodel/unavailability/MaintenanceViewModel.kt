package live.bunch.viewmodel.unavailability

/**
 * Maintenance Screen.
 *
 * Supports:
 * - Informing Unity the ViewModel is ready.
 */
public interface MaintenanceViewModel {
    /**
     * Notifies the ViewModel the View is ready to be seen by Unity.
     */
    public fun onReadyForUnity()

    /** Helper view model to navigate to the maintenance page. */
    public interface Navigator {
        /** Navigate to the maintenance page. */
        public fun navigateToMaintenance()
    }
}
