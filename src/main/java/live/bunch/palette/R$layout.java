/*
 * Twelve layout id constants whose values rise with the alphabetized names; code compiled against
 * them holds the inlined numbers, not a reference to this class.
 */
package live.bunch.palette;

public final class R$layout {
  public static final int view_bottom_sheet = 2131558818;

  public static final int view_bunch_icon_wrapper = 2131558819;

  public static final int view_edit_text_bunch = 2131558829;

  public static final int view_notification_multiline = 2131558846;

  public static final int view_notification_multiline_emoji = 2131558847;

  public static final int view_notification_top = 2131558853;

  public static final int view_option_cell = 2131558855;

  public static final int view_permission_cell = 2131558863;

  public static final int view_presence = 2131558865;

  public static final int view_rounded_tab_bar_item = 2131558866;

  public static final int view_search_text_bunch = 2131558867;

  public static final int view_system_dialog = 2131558868;

  /**
   * The class only carries constants, so the private constructor keeps outside code from creating
   * an instance.
   */
  private R$layout() {}
}
