/*
 * Public contract for the account screen's three tap handlers and its Navigator entry point.
 */
package live.bunch.viewmodel.settings

public interface MyAccountViewModel {
    public fun onBlockedUsersTapped()

    public fun onLogoutTapped()

    public fun onDeleteMyAccountTapped()

    public interface Navigator {
        public fun navigateToMyAccount()
    }
}
