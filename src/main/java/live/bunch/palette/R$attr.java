/*
 * Two attribute id constants; both values reappear inside R$styleable.Bunch.
 */
package live.bunch.palette;

public final class R$attr {
  public static final int single_digit_style = 2130969670;

  public static final int state_error = 2130969706;

  private R$attr() {}
}
