/*
 * Collects int id constants named for sizes: quoted-attachment bounds, avatar and text sizes,
 * spacing steps, and bubble and tail measures for three reaction groups. Each field is static
 * final with a constant initializer, so referencing code embeds the number at compile time. Names
 * appear in sorted order with rising values. That order puts the camelCase streamUi names ahead of
 * the stream_ui names, since the letter U sorts before the underscore.
 */
package io.getstream.chat.android.ui;

public final class R$dimen {
    /**
     * The five streamUiQuoted ids run consecutively from 2131166025 to 2131166029, the lowest
     * values in this class.
     */
    public static final int streamUiQuotedFileAttachmentViewHeight = 2131166025;
    public static final int streamUiQuotedFileAttachmentViewWidth = 2131166026;
    public static final int streamUiQuotedImageAttachmentImageRadius = 2131166027;
    public static final int streamUiQuotedImageAttachmentViewHeight = 2131166028;
    public static final int streamUiQuotedImageAttachmentViewWidth = 2131166029;
    /**
     * The value jumps from 2131166029 to 2131166042, leaving 12 unused values between the
     * quoted-attachment ids and the avatar ids.
     */
    public static final int stream_ui_avatar_border_width = 2131166042;
    public static final int stream_ui_avatar_initials = 2131166043;
    public static final int stream_ui_channel_item_message = 2131166058;
    public static final int stream_ui_channel_item_message_date = 2131166059;
    public static final int stream_ui_channel_item_title = 2131166061;
    public static final int stream_ui_channel_list_item_option_icon_width = 2131166064;
    /**
     * The edit_reactions ids fill one unbroken run, 2131166069 through 2131166081, thirteen values
     * for thirteen names.
     */
    public static final int stream_ui_edit_reactions_bubble_height = 2131166069;
    public static final int stream_ui_edit_reactions_bubble_radius = 2131166070;
    public static final int stream_ui_edit_reactions_horizontal_offset = 2131166071;
    public static final int stream_ui_edit_reactions_horizontal_padding = 2131166072;
    public static final int stream_ui_edit_reactions_item_size = 2131166073;
    /**
     * Each reaction group has a large and a small tail bubble, each given a cy offset, an offset
     * and a radius id; the same triple recurs under single_reaction_view and view_reactions.
     */
    public static final int stream_ui_edit_reactions_large_tail_bubble_cy_offset = 2131166074;
    public static final int stream_ui_edit_reactions_large_tail_bubble_offset = 2131166075;
    public static final int stream_ui_edit_reactions_large_tail_bubble_radius = 2131166076;
    public static final int stream_ui_edit_reactions_small_tail_bubble_cy_offset = 2131166077;
    public static final int stream_ui_edit_reactions_small_tail_bubble_offset = 2131166078;
    public static final int stream_ui_edit_reactions_small_tail_bubble_radius = 2131166079;
    public static final int stream_ui_edit_reactions_total_width = 2131166080;
    public static final int stream_ui_edit_reactions_vertical_padding = 2131166081;
    /**
     * elevation_small at 2131166083 leaves 2131166082 unassigned between it and the last
     * edit_reactions id.
     */
    public static final int stream_ui_elevation_small = 2131166083;
    public static final int stream_ui_message_image_attachment_more_count_text_size = 2131166097;
    public static final int stream_ui_message_input_command_icon_size = 2131166099;
    public static final int stream_ui_message_pin_indicator_icon_size = 2131166102;
    public static final int stream_ui_message_viewholder_avatar_missing_margin = 2131166107;
    public static final int stream_ui_scroll_button_unread_badge_text_size = 2131166115;
    public static final int stream_ui_search_input_height = 2131166116;
    public static final int stream_ui_selected_attachment_corner_radius = 2131166117;
    /**
     * The single_reaction_view group ends in total_height, while edit_reactions ends in
     * total_width, so the names do not line up one for one across groups.
     */
    public static final int stream_ui_single_reaction_view_bubble_height = 2131166119;
    public static final int stream_ui_single_reaction_view_bubble_radius = 2131166120;
    public static final int stream_ui_single_reaction_view_large_tail_bubble_cy = 2131166121;
    public static final int stream_ui_single_reaction_view_large_tail_bubble_offset = 2131166122;
    public static final int stream_ui_single_reaction_view_large_tail_bubble_radius = 2131166123;
    public static final int stream_ui_single_reaction_view_small_tail_bubble_cy = 2131166124;
    public static final int stream_ui_single_reaction_view_small_tail_bubble_offset = 2131166125;
    public static final int stream_ui_single_reaction_view_small_tail_bubble_radius = 2131166126;
    public static final int stream_ui_single_reaction_view_total_height = 2131166127;
    public static final int stream_ui_spacing_medium = 2131166128;
    public static final int stream_ui_spacing_small = 2131166129;
    public static final int stream_ui_spacing_tiny = 2131166130;
    /**
     * stream_ui_text_size_input falls between text_medium and text_small because the list follows
     * name order, not size.
     */
    public static final int stream_ui_text_large = 2131166132;
    public static final int stream_ui_text_medium = 2131166133;
    public static final int stream_ui_text_size_input = 2131166134;
    public static final int stream_ui_text_small = 2131166135;
    /**
     * The view_reactions group repeats the bubble, padding, item size and tail entries of
     * edit_reactions and ends at 2131166147, the highest value in this class.
     */
    public static final int stream_ui_view_reactions_bubble_height = 2131166136;
    public static final int stream_ui_view_reactions_bubble_radius = 2131166137;
    public static final int stream_ui_view_reactions_horizontal_padding = 2131166138;
    public static final int stream_ui_view_reactions_item_size = 2131166139;
    public static final int stream_ui_view_reactions_large_tail_bubble_cy = 2131166140;
    public static final int stream_ui_view_reactions_large_tail_bubble_offset = 2131166141;
    public static final int stream_ui_view_reactions_large_tail_bubble_radius = 2131166142;
    public static final int stream_ui_view_reactions_small_tail_bubble_cy = 2131166143;
    public static final int stream_ui_view_reactions_small_tail_bubble_offset = 2131166144;
    public static final int stream_ui_view_reactions_small_tail_bubble_radius = 2131166145;
    public static final int stream_ui_view_reactions_total_height = 2131166146;
    public static final int stream_ui_view_reactions_vertical_padding = 2131166147;

    /**
     * The private constructor keeps the class from being instantiated, and being final it cannot
     * be subclassed either.
     */
    private R$dimen() {
    }
}
