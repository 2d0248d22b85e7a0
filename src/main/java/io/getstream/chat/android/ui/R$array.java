/*
 * Holds one int id constant, stream_ui_avatar_gradient_colors, in an uninstantiable final class.
 */
package io.getstream.chat.android.ui;

public final class R$array {
    public static final int stream_ui_avatar_gradient_colors = 2130903045;

    private R$array() {
    }
}
