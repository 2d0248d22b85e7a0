/*
 * Five style id constants, Theme_Bunch_ names in rising value order; each is a compile-time int
 * that callers inline.
 */
package live.bunch.palette;

public final class R$style {
  public static final int Theme_Bunch_BottomSheetLayout = 2132017788;

  public static final int Theme_Bunch_CardElevated = 2132017841;

  public static final int Theme_Bunch_PresenceView = 2132017879;

  public static final int Theme_Bunch_RoundedTabBar_Item = 2132017886;

  public static final int Theme_Bunch_SystemDialog = 2132017891;

  private R$style() {}
}
