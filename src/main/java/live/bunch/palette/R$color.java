/*
 * Four color id constants; being compile-time ints, referencing code inlines their values.
 */
package live.bunch.palette;

public final class R$color {
  public static final int bunch_purple = 2131099715;

  public static final int card_background = 2131099730;

  public static final int thundercloud_grey = 2131100452;

  public static final int transparent_white = 2131100466;

  private R$color() {}
}
