/*
 * Seven drawable id constants, one int each, with values rising in the same order as the
 * alphabetized names.
 */
package live.bunch.palette;

public final class R$drawable {
  public static final int ic_bunch_circle_deselected = 2131231294;

  public static final int ic_bunch_circle_error = 2131231296;

  public static final int ic_bunch_circle_selected = 2131231297;

  public static final int ic_bunch_empty = 2131231305;

  public static final int ic_white_spinner = 2131231500;

  public static final int party_item_online_status_dot_green = 2131231603;

  public static final int party_item_online_status_dot_yellow = 2131231604;

  /**
   * Private, so code outside the class cannot create an instance.
   */
  private R$drawable() {}
}
