/*
 * Exposes fixed integer identifiers for deeplink title and description strings as static
 * constants.
 */
package live.bunch.network;

public final class R$string {
    public static final int club_deeplink_title = 2131951744;
    public static final int party_deeplink_title = 2131952358;
    public static final int profile_deeplink_description = 2131952394;
    public static final int profile_deeplink_title = 2131952395;

    /**
     * Private so the class is never instantiated; only its constants are used.
     */
    private R$string() {
    }
}
