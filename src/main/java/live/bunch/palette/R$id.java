/*
 * View id constants, one int per id, each distinct and rising with the alphabetized names from
 * action_button to vertical_swipe_dismiss_container_dismissed_tag. Static final ints with constant
 * initializers are compile-time constants, so classes compiled against them embed the numbers, and
 * a changed value only reaches those classes once they are recompiled.
 */
package live.bunch.palette;

public final class R$id {
  public static final int action_button = 2131361871;

  public static final int badge = 2131362111;

  public static final int badge_color_layer = 2131362112;

  public static final int badge_text_view = 2131362113;

  public static final int bottom_sheet_content = 2131362146;

  public static final int bottom_text_view = 2131362149;

  public static final int bunch_icon = 2131362162;

  public static final int cancel_search_action_text = 2131362183;

  public static final int cell_description = 2131362192;

  public static final int cell_icon = 2131362193;

  public static final int cell_title = 2131362194;

  public static final int checkbox = 2131362229;

  public static final int container = 2131362334;

  public static final int divider = 2131362452;

  public static final int emoji_view = 2131362499;

  public static final int error_icon = 2131362518;

  public static final int game_icon_image_view = 2131362596;

  public static final int handle = 2131362653;

  public static final int hint_text = 2131362678;

  public static final int icon_image_view = 2131362690;

  public static final int label_text_view = 2131362786;

  public static final int location_text_view = 2131362826;

  public static final int lock_icon = 2131362827;

  public static final int message_text_view = 2131362916;

  public static final int middle_guideline = 2131362927;

  /**
   * middle_text_View keeps its capital V, so callers must use that exact spelling; its value is
   * one above middle_guideline's.
   */
  public static final int middle_text_View = 2131362928;

  public static final int negative_button = 2131363004;

  public static final int online_dot = 2131363054;

  public static final int positive_button = 2131363130;

  public static final int profile_pictures_container = 2131363140;

  public static final int spacer = 2131363356;

  public static final int start_guideline = 2131363378;

  public static final int title_text_view = 2131363466;

  public static final int toggle = 2131363468;

  public static final int top_text_view = 2131363481;

  /**
   * Declared like the view ids, as a plain int whose value differs from every other id in this
   * class.
   */
  public static final int vertical_swipe_dismiss_container_dismissed_tag = 2131363544;

  private R$id() {}
}
