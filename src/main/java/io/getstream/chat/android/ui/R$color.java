/*
 * Lists int id constants named for colors, from accents and greys to literal and overlay shades,
 * with no instances and no behavior.
 */
package io.getstream.chat.android.ui;

public final class R$color {
    /**
     * Each is a compile-time constant, so Java copies its value into every class that reads it;
     * changing a value here means those classes must be rebuilt too.
     */
    public static final int stream_ui_accent_blue = 2131100401;
    /**
     * This id sits next to the previous one yet is 2 higher (2131100401 to 2131100403), so the
     * sequence skips values; look ids up by name, never by arithmetic.
     */
    public static final int stream_ui_accent_red = 2131100403;
    public static final int stream_ui_attachment_tab_button = 2131100405;
    public static final int stream_ui_black = 2131100415;
    public static final int stream_ui_blue_alice = 2131100417;
    public static final int stream_ui_border = 2131100418;
    public static final int stream_ui_grey = 2131100424;
    public static final int stream_ui_grey_gainsboro = 2131100425;
    public static final int stream_ui_grey_whisper = 2131100426;
    public static final int stream_ui_highlight = 2131100427;
    public static final int stream_ui_icon_button_background_selector = 2131100429;
    public static final int stream_ui_literal_black = 2131100430;
    public static final int stream_ui_literal_transparent = 2131100431;
    public static final int stream_ui_literal_white = 2131100432;
    public static final int stream_ui_overlay = 2131100433;
    public static final int stream_ui_overlay_dark = 2131100434;
    public static final int stream_ui_text_color_hint = 2131100435;
    public static final int stream_ui_text_color_primary = 2131100436;
    public static final int stream_ui_text_color_secondary = 2131100437;
    public static final int stream_ui_white = 2131100438;
    public static final int stream_ui_white_smoke = 2131100439;
    public static final int stream_ui_white_snow = 2131100440;

    private R$color() {
    }
}
