/*
 * Five dimension id constants; as constant ints, their values get inlined wherever compiled code
 * reads them.
 */
package live.bunch.palette;

public final class R$dimen {
  public static final int bottom_sheet_corner_radius = 2131165276;

  public static final int font_size_s = 2131165420;

  public static final int spacing_l = 2131166017;

  public static final int spacing_s = 2131166020;

  public static final int spacing_xxs = 2131166024;

  private R$dimen() {}
}
