/*
 * Lists int id constants named for drawables: arrows, permission prompts, badges and backgrounds,
 * file-type icons, reaction icons, action icons and placeholder shapes. Every field is a static
 * final int, so readers get an inlined number and can use it as a switch case label. Values rise
 * with the alphabetical order of the names but skip some numbers. Because of those gaps, the set
 * cannot be walked by incrementing an id.
 */
package io.getstream.chat.android.ui;

public final class R$drawable {
    /**
     * stream_ui_arrow_left, at 2131231719, holds the lowest value here.
     */
    public static final int stream_ui_arrow_left = 2131231719;
    /**
     * The value steps from 2131231719 to 2131231724, leaving four numbers unassigned before the
     * permission group.
     */
    public static final int stream_ui_attachment_permission_camera = 2131231724;
    public static final int stream_ui_attachment_permission_file = 2131231725;
    public static final int stream_ui_attachment_permission_media = 2131231726;
    public static final int stream_ui_badge_bg = 2131231727;
    public static final int stream_ui_bg_gradient = 2131231728;
    public static final int stream_ui_circle_blue = 2131231729;
    public static final int stream_ui_cooldown_badge_background = 2131231733;
    public static final int stream_ui_divider = 2131231736;
    public static final int stream_ui_giphy_label = 2131231738;
    /**
     * The plain and _grey curve-arrow entries are two separate ids, 2131231739 and 2131231740, and
     * the variant is picked by which constant is referenced.
     */
    public static final int stream_ui_ic_arrow_curve_left = 2131231739;
    public static final int stream_ui_ic_arrow_curve_left_grey = 2131231740;
    public static final int stream_ui_ic_attach = 2131231741;
    public static final int stream_ui_ic_check_double = 2131231744;
    public static final int stream_ui_ic_check_single = 2131231745;
    public static final int stream_ui_ic_clear = 2131231746;
    public static final int stream_ui_ic_clock = 2131231747;
    /**
     * Four command entries, plain, blue, circle and white, occupy the run 2131231750 to
     * 2131231753.
     */
    public static final int stream_ui_ic_command = 2131231750;
    public static final int stream_ui_ic_command_blue = 2131231751;
    public static final int stream_ui_ic_command_circle = 2131231752;
    public static final int stream_ui_ic_command_white = 2131231753;
    public static final int stream_ui_ic_copy = 2131231754;
    public static final int stream_ui_ic_delete = 2131231755;
    public static final int stream_ui_ic_down = 2131231757;
    public static final int stream_ui_ic_download = 2131231758;
    public static final int stream_ui_ic_edit = 2131231759;
    public static final int stream_ui_ic_file = 2131231760;
    /**
     * File-type entries run from _7z at 2131231761 through _zip at 2131231785, with plain _file at
     * 2131231760 just before them. _file_manager at 2131231768 sits inside the run because of name
     * order, and 2131231769 between it and _md is unused.
     */
    public static final int stream_ui_ic_file_7z = 2131231761;
    /**
     * Audio and video also have _generic entries beside the format-specific ones, each with its
     * own id.
     */
    public static final int stream_ui_ic_file_audio_generic = 2131231762;
    public static final int stream_ui_ic_file_csv = 2131231763;
    public static final int stream_ui_ic_file_doc = 2131231764;
    public static final int stream_ui_ic_file_docx = 2131231765;
    public static final int stream_ui_ic_file_html = 2131231766;
    public static final int stream_ui_ic_file_m4a = 2131231767;
    public static final int stream_ui_ic_file_manager = 2131231768;
    public static final int stream_ui_ic_file_md = 2131231770;
    public static final int stream_ui_ic_file_mov = 2131231771;
    public static final int stream_ui_ic_file_mp3 = 2131231772;
    public static final int stream_ui_ic_file_mp4 = 2131231773;
    public static final int stream_ui_ic_file_odt = 2131231774;
    public static final int stream_ui_ic_file_pdf = 2131231775;
    public static final int stream_ui_ic_file_ppt = 2131231776;
    public static final int stream_ui_ic_file_pptx = 2131231777;
    public static final int stream_ui_ic_file_rar = 2131231778;
    public static final int stream_ui_ic_file_rtf = 2131231779;
    public static final int stream_ui_ic_file_tar = 2131231780;
    public static final int stream_ui_ic_file_txt = 2131231781;
    public static final int stream_ui_ic_file_video_generic = 2131231782;
    public static final int stream_ui_ic_file_xls = 2131231783;
    public static final int stream_ui_ic_file_xlsx = 2131231784;
    public static final int stream_ui_ic_file_zip = 2131231785;
    public static final int stream_ui_ic_filled_right_arrow = 2131231786;
    public static final int stream_ui_ic_filled_up_arrow = 2131231787;
    public static final int stream_ui_ic_flag = 2131231788;
    public static final int stream_ui_ic_giphy = 2131231789;
    public static final int stream_ui_ic_icon_download = 2131231791;
    public static final int stream_ui_ic_icon_eye_off = 2131231792;
    public static final int stream_ui_ic_leave_group = 2131231793;
    public static final int stream_ui_ic_mention = 2131231794;
    public static final int stream_ui_ic_more = 2131231796;
    public static final int stream_ui_ic_mute = 2131231797;
    public static final int stream_ui_ic_mute_black = 2131231798;
    public static final int stream_ui_ic_next = 2131231799;
    public static final int stream_ui_ic_pen = 2131231800;
    public static final int stream_ui_ic_pin = 2131231801;
    /**
     * Five reaction entries, lol, love, thumbs_down, thumbs_up and wut, take consecutive ids
     * 2131231803 to 2131231807; 2131231802 before them is unassigned.
     */
    public static final int stream_ui_ic_reaction_lol = 2131231803;
    public static final int stream_ui_ic_reaction_love = 2131231804;
    public static final int stream_ui_ic_reaction_thumbs_down = 2131231805;
    public static final int stream_ui_ic_reaction_thumbs_up = 2131231806;
    public static final int stream_ui_ic_reaction_wut = 2131231807;
    public static final int stream_ui_ic_search = 2131231808;
    public static final int stream_ui_ic_search_empty = 2131231809;
    public static final int stream_ui_ic_send = 2131231810;
    public static final int stream_ui_ic_show_in_chat = 2131231813;
    public static final int stream_ui_ic_single_user = 2131231814;
    public static final int stream_ui_ic_thread_reply = 2131231815;
    public static final int stream_ui_ic_umnute = 2131231817;
    public static final int stream_ui_ic_unpin = 2131231818;
    public static final int stream_ui_ic_user_block = 2131231819;
    public static final int stream_ui_ic_video = 2131231820;
    public static final int stream_ui_ic_warning = 2131231821;
    /**
     * picture_placeholder and placeholder are distinct ids, 2131231824 and 2131231825, so the two
     * are not interchangeable.
     */
    public static final int stream_ui_picture_placeholder = 2131231824;
    public static final int stream_ui_placeholder = 2131231825;
    public static final int stream_ui_rotating_indeterminate_progress_gradient = 2131231826;
    public static final int stream_ui_round_bottom_sheet = 2131231827;
    public static final int stream_ui_shape_command_background = 2131231830;
    public static final int stream_ui_shape_edit_text_round = 2131231831;
    public static final int stream_ui_shape_scroll_button_badge = 2131231832;
    /**
     * stream_ui_shape_search_view_background, at 2131231833, is the highest value in this class.
     */
    public static final int stream_ui_shape_search_view_background = 2131231833;

    /**
     * The private constructor means the class only holds constants and is never instantiated.
     */
    private R$drawable() {
    }
}
