/*
 * Holds two consecutive int id constants for bold and medium Roboto fonts.
 */
package io.getstream.chat.android.ui;

public final class R$font {
    public static final int stream_roboto_bold = 2131296256;
    public static final int stream_roboto_medium = 2131296257;

    private R$font() {
    }
}
