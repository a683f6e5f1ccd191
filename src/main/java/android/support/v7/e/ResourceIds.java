/*
 * Holds integer identifiers for drawable and string resources in two nested constant-holder
 * classes. Neither class has methods or mutable state, and every field is a static final int that
 * code can only read. Most fields have literal initializers, which makes them compile-time
 * constants; javac copies those values into any class that reads them, so a changed value here
 * reaches callers only after they are recompiled. Six fields are blank finals that get their
 * values in static initializer blocks instead. Reads of those six go through the nested class at
 * run time and first run its initialization if it has not yet run.
 */
package android.support.v7.e;

/**
 * Serves only as a namespace for the two nested classes; it declares no fields or methods of its
 * own and, being final, cannot be subclassed.
 */
public final class ResourceIds {

  /**
   * Every value here shares the high half 0x7f08, and the values rise strictly in declaration
   * order from top to bottom. The step between neighbours is often one but not always, so an ID
   * can be derived from a neighbour's only inside the contiguous runs noted below.
   */
  public static final class DrawableIds {
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    /**
     * The numeric suffixes belong to the names and are not offsets: _000 and _015 sit on the
     * consecutive IDs 0x7f08000a and 0x7f08000b, and the radio and scrubber pairs below work the
     * same way.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000b;
    public static final int abc_btn_colored_material = 0x7f08000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000d;
    public static final int abc_btn_radio_material = 0x7f08000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080012;
    public static final int abc_cab_background_internal_bg = 0x7f080013;
    public static final int abc_cab_background_top_material = 0x7f080014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080015;
    public static final int abc_control_background_material = 0x7f080016;
    public static final int abc_dialog_material_background = 0x7f080017;
    public static final int abc_edit_text_material = 0x7f080018;
    public static final int abc_ic_ab_back_material = 0x7f080019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001a;
    public static final int abc_ic_clear_material = 0x7f08001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001c;
    public static final int abc_ic_go_search_api_material = 0x7f08001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_menu_overflow_material = 0x7f080020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080023;
    public static final int abc_ic_search_api_material = 0x7f080024;
    public static final int abc_ic_star_black_16dp = 0x7f080025;
    public static final int abc_ic_star_black_36dp = 0x7f080026;
    public static final int abc_ic_star_black_48dp = 0x7f080027;
    public static final int abc_ic_star_half_black_16dp = 0x7f080028;
    public static final int abc_ic_star_half_black_36dp = 0x7f080029;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002a;
    public static final int abc_ic_voice_search_api_material = 0x7f08002b;
    public static final int abc_item_background_holo_dark = 0x7f08002c;
    public static final int abc_item_background_holo_light = 0x7f08002d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08002e;
    public static final int abc_list_focused_holo = 0x7f08002f;
    public static final int abc_list_longpressed_holo = 0x7f080030;
    public static final int abc_list_pressed_holo_dark = 0x7f080031;
    public static final int abc_list_pressed_holo_light = 0x7f080032;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080033;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080034;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080035;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080036;
    public static final int abc_list_selector_holo_dark = 0x7f080037;
    public static final int abc_list_selector_holo_light = 0x7f080038;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080039;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003a;
    /**
     * The three rating bar entries take the consecutive values 0x7f08003b, 0x7f08003c and
     * 0x7f08003d.
     */
    public static final int abc_ratingbar_indicator_material = 0x7f08003b;
    public static final int abc_ratingbar_material = 0x7f08003c;
    public static final int abc_ratingbar_small_material = 0x7f08003d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080040;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080041;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080042;
    public static final int abc_seekbar_thumb_material = 0x7f080043;
    public static final int abc_seekbar_tick_mark_material = 0x7f080044;
    public static final int abc_seekbar_track_material = 0x7f080045;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080046;
    public static final int abc_spinner_textfield_background_material = 0x7f080047;
    public static final int abc_switch_thumb_material = 0x7f080048;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080049;
    public static final int abc_tab_indicator_material = 0x7f08004a;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;
    public static final int abc_text_cursor_material = 0x7f08004c;
    /**
     * The values jump here from 0x7f08004c to 0x7f080053, a clear case where neighbouring fields
     * differ by more than one.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080053;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080054;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080055;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_search_material = 0x7f080057;
    /**
     * The ic_ names start at 0x7f0800b0. The eight fields from ic_audiotrack through ic_cast_white
     * step by one, from 0x7f0800b0 to 0x7f0800b7.
     */
    public static final int ic_audiotrack = 0x7f0800b0;
    public static final int ic_audiotrack_light = 0x7f0800b1;
    public static final int ic_cast_dark = 0x7f0800b2;
    public static final int ic_cast_disabled_light = 0x7f0800b3;
    public static final int ic_cast_grey = 0x7f0800b4;
    public static final int ic_cast_light = 0x7f0800b5;
    public static final int ic_cast_off_light = 0x7f0800b6;
    public static final int ic_cast_white = 0x7f0800b7;
    public static final int ic_close_dark = 0x7f0800b9;
    public static final int ic_close_light = 0x7f0800ba;
    /**
     * Has no initializer; the static block at the end of the class assigns it 0x7f0800bc. As a
     * blank final it is not a compile-time constant, so it cannot be a switch case label or an
     * annotation element value, and callers read it at run time instead of getting an inlined
     * literal.
     */
    public static final int ic_collapse;
    /**
     * Sixteen frames, 00000 through 00015, on consecutive IDs: frame n is 0x7f0800bd + n, so frame
     * 15 is 0x7f0800bd + 0xf = 0x7f0800cc. ic_collapse, at 0x7f0800bc, sits one below frame 0.
     */
    public static final int ic_collapse_00000 = 0x7f0800bd;
    public static final int ic_collapse_00001 = 0x7f0800be;
    public static final int ic_collapse_00002 = 0x7f0800bf;
    public static final int ic_collapse_00003 = 0x7f0800c0;
    public static final int ic_collapse_00004 = 0x7f0800c1;
    public static final int ic_collapse_00005 = 0x7f0800c2;
    public static final int ic_collapse_00006 = 0x7f0800c3;
    public static final int ic_collapse_00007 = 0x7f0800c4;
    public static final int ic_collapse_00008 = 0x7f0800c5;
    public static final int ic_collapse_00009 = 0x7f0800c6;
    public static final int ic_collapse_00010 = 0x7f0800c7;
    public static final int ic_collapse_00011 = 0x7f0800c8;
    public static final int ic_collapse_00012 = 0x7f0800c9;
    public static final int ic_collapse_00013 = 0x7f0800ca;
    public static final int ic_collapse_00014 = 0x7f0800cb;
    public static final int ic_collapse_00015 = 0x7f0800cc;
    /**
     * Like ic_collapse, it is assigned only in the static block, here to 0x7f0800ce, one below its
     * first frame, so the same limits on switch labels and inlining apply.
     */
    public static final int ic_expand;
    /**
     * Again one frame per ID: frame n is 0x7f0800cf + n, which ends at 0x7f0800de for frame 15.
     */
    public static final int ic_expand_00000 = 0x7f0800cf;
    public static final int ic_expand_00001 = 0x7f0800d0;
    public static final int ic_expand_00002 = 0x7f0800d1;
    public static final int ic_expand_00003 = 0x7f0800d2;
    public static final int ic_expand_00004 = 0x7f0800d3;
    public static final int ic_expand_00005 = 0x7f0800d4;
    public static final int ic_expand_00006 = 0x7f0800d5;
    public static final int ic_expand_00007 = 0x7f0800d6;
    public static final int ic_expand_00008 = 0x7f0800d7;
    public static final int ic_expand_00009 = 0x7f0800d8;
    public static final int ic_expand_00010 = 0x7f0800d9;
    public static final int ic_expand_00011 = 0x7f0800da;
    public static final int ic_expand_00012 = 0x7f0800db;
    public static final int ic_expand_00013 = 0x7f0800dc;
    public static final int ic_expand_00014 = 0x7f0800dd;
    public static final int ic_expand_00015 = 0x7f0800de;
    public static final int ic_media_pause = 0x7f0800e1;
    public static final int ic_media_play = 0x7f0800e2;
    /**
     * Dark and light variants alternate, so for frame n the dark ID is 0x7f0800e3 + 2n and the
     * light ID is one above it. Frame 22 dark gives 0x7f0800e3 + 44 = 0x7f08010f, which matches
     * the last pair.
     */
    public static final int ic_media_route_connecting_00_dark = 0x7f0800e3;
    public static final int ic_media_route_connecting_00_light = 0x7f0800e4;
    public static final int ic_media_route_connecting_01_dark = 0x7f0800e5;
    public static final int ic_media_route_connecting_01_light = 0x7f0800e6;
    public static final int ic_media_route_connecting_02_dark = 0x7f0800e7;
    public static final int ic_media_route_connecting_02_light = 0x7f0800e8;
    public static final int ic_media_route_connecting_03_dark = 0x7f0800e9;
    public static final int ic_media_route_connecting_03_light = 0x7f0800ea;
    public static final int ic_media_route_connecting_04_dark = 0x7f0800eb;
    public static final int ic_media_route_connecting_04_light = 0x7f0800ec;
    public static final int ic_media_route_connecting_05_dark = 0x7f0800ed;
    public static final int ic_media_route_connecting_05_light = 0x7f0800ee;
    public static final int ic_media_route_connecting_06_dark = 0x7f0800ef;
    public static final int ic_media_route_connecting_06_light = 0x7f0800f0;
    public static final int ic_media_route_connecting_07_dark = 0x7f0800f1;
    public static final int ic_media_route_connecting_07_light = 0x7f0800f2;
    public static final int ic_media_route_connecting_08_dark = 0x7f0800f3;
    public static final int ic_media_route_connecting_08_light = 0x7f0800f4;
    public static final int ic_media_route_connecting_09_dark = 0x7f0800f5;
    public static final int ic_media_route_connecting_09_light = 0x7f0800f6;
    public static final int ic_media_route_connecting_10_dark = 0x7f0800f7;
    public static final int ic_media_route_connecting_10_light = 0x7f0800f8;
    public static final int ic_media_route_connecting_11_dark = 0x7f0800f9;
    public static final int ic_media_route_connecting_11_light = 0x7f0800fa;
    public static final int ic_media_route_connecting_12_dark = 0x7f0800fb;
    public static final int ic_media_route_connecting_12_light = 0x7f0800fc;
    public static final int ic_media_route_connecting_13_dark = 0x7f0800fd;
    public static final int ic_media_route_connecting_13_light = 0x7f0800fe;
    public static final int ic_media_route_connecting_14_dark = 0x7f0800ff;
    public static final int ic_media_route_connecting_14_light = 0x7f080100;
    public static final int ic_media_route_connecting_15_dark = 0x7f080101;
    public static final int ic_media_route_connecting_15_light = 0x7f080102;
    public static final int ic_media_route_connecting_16_dark = 0x7f080103;
    public static final int ic_media_route_connecting_16_light = 0x7f080104;
    public static final int ic_media_route_connecting_17_dark = 0x7f080105;
    public static final int ic_media_route_connecting_17_light = 0x7f080106;
    public static final int ic_media_route_connecting_18_dark = 0x7f080107;
    public static final int ic_media_route_connecting_18_light = 0x7f080108;
    public static final int ic_media_route_connecting_19_dark = 0x7f080109;
    public static final int ic_media_route_connecting_19_light = 0x7f08010a;
    public static final int ic_media_route_connecting_20_dark = 0x7f08010b;
    public static final int ic_media_route_connecting_20_light = 0x7f08010c;
    public static final int ic_media_route_connecting_21_dark = 0x7f08010d;
    public static final int ic_media_route_connecting_21_light = 0x7f08010e;
    public static final int ic_media_route_connecting_22_dark = 0x7f08010f;
    public static final int ic_media_route_connecting_22_light = 0x7f080110;
    public static final int ic_media_route_disabled_mono_dark = 0x7f080111;
    public static final int ic_media_route_off_mono_dark = 0x7f080112;
    /**
     * Uses the same interleaving as the connecting run: the dark ID for frame n is 0x7f080113 +
     * 2n. Frame 22 dark is therefore 0x7f08013f, and its light partner is 0x7f080140.
     */
    public static final int ic_media_route_on_00_dark = 0x7f080113;
    public static final int ic_media_route_on_00_light = 0x7f080114;
    public static final int ic_media_route_on_01_dark = 0x7f080115;
    public static final int ic_media_route_on_01_light = 0x7f080116;
    public static final int ic_media_route_on_02_dark = 0x7f080117;
    public static final int ic_media_route_on_02_light = 0x7f080118;
    public static final int ic_media_route_on_03_dark = 0x7f080119;
    public static final int ic_media_route_on_03_light = 0x7f08011a;
    public static final int ic_media_route_on_04_dark = 0x7f08011b;
    public static final int ic_media_route_on_04_light = 0x7f08011c;
    public static final int ic_media_route_on_05_dark = 0x7f08011d;
    public static final int ic_media_route_on_05_light = 0x7f08011e;
    public static final int ic_media_route_on_06_dark = 0x7f08011f;
    public static final int ic_media_route_on_06_light = 0x7f080120;
    public static final int ic_media_route_on_07_dark = 0x7f080121;
    public static final int ic_media_route_on_07_light = 0x7f080122;
    public static final int ic_media_route_on_08_dark = 0x7f080123;
    public static final int ic_media_route_on_08_light = 0x7f080124;
    public static final int ic_media_route_on_09_dark = 0x7f080125;
    public static final int ic_media_route_on_09_light = 0x7f080126;
    public static final int ic_media_route_on_10_dark = 0x7f080127;
    public static final int ic_media_route_on_10_light = 0x7f080128;
    public static final int ic_media_route_on_11_dark = 0x7f080129;
    public static final int ic_media_route_on_11_light = 0x7f08012a;
    public static final int ic_media_route_on_12_dark = 0x7f08012b;
    public static final int ic_media_route_on_12_light = 0x7f08012c;
    public static final int ic_media_route_on_13_dark = 0x7f08012d;
    public static final int ic_media_route_on_13_light = 0x7f08012e;
    public static final int ic_media_route_on_14_dark = 0x7f08012f;
    public static final int ic_media_route_on_14_light = 0x7f080130;
    public static final int ic_media_route_on_15_dark = 0x7f080131;
    public static final int ic_media_route_on_15_light = 0x7f080132;
    public static final int ic_media_route_on_16_dark = 0x7f080133;
    public static final int ic_media_route_on_16_light = 0x7f080134;
    public static final int ic_media_route_on_17_dark = 0x7f080135;
    public static final int ic_media_route_on_17_light = 0x7f080136;
    public static final int ic_media_route_on_18_dark = 0x7f080137;
    public static final int ic_media_route_on_18_light = 0x7f080138;
    public static final int ic_media_route_on_19_dark = 0x7f080139;
    public static final int ic_media_route_on_19_light = 0x7f08013a;
    public static final int ic_media_route_on_20_dark = 0x7f08013b;
    public static final int ic_media_route_on_20_light = 0x7f08013c;
    public static final int ic_media_route_on_21_dark = 0x7f08013d;
    public static final int ic_media_route_on_21_light = 0x7f08013e;
    public static final int ic_media_route_on_22_dark = 0x7f08013f;
    public static final int ic_media_route_on_22_light = 0x7f080140;
    /**
     * Not part of the numbered run despite the shared prefix; it takes the next value, 0x7f080141,
     * directly after frame 22 light.
     */
    public static final int ic_media_route_on_light = 0x7f080141;
    /**
     * The play and pause icons fill four consecutive IDs, 0x7f080144 through 0x7f080147, in dark
     * and light pairs.
     */
    public static final int ic_pause_dark = 0x7f080144;
    public static final int ic_pause_light = 0x7f080145;
    public static final int ic_play_dark = 0x7f080146;
    public static final int ic_play_light = 0x7f080147;
    /**
     * The speaker and tv icons fill six consecutive IDs, 0x7f08014e through 0x7f080153.
     */
    public static final int ic_speaker_dark = 0x7f08014e;
    public static final int ic_speaker_group_dark = 0x7f08014f;
    public static final int ic_speaker_group_light = 0x7f080150;
    public static final int ic_speaker_light = 0x7f080151;
    public static final int ic_tv_dark = 0x7f080152;
    public static final int ic_tv_light = 0x7f080153;
    /**
     * The mr_ names form their own ascending block, from 0x7f080156 to 0x7f080166, with most dark
     * and light variants on adjacent IDs.
     */
    public static final int mr_dialog_material_background_dark = 0x7f080156;
    public static final int mr_dialog_material_background_light = 0x7f080157;
    public static final int mr_ic_audiotrack_light = 0x7f080158;
    public static final int mr_ic_cast_dark = 0x7f080159;
    public static final int mr_ic_cast_light = 0x7f08015a;
    public static final int mr_ic_close_dark = 0x7f08015b;
    public static final int mr_ic_close_light = 0x7f08015c;
    public static final int mr_ic_media_route_connecting_dark = 0x7f08015d;
    public static final int mr_ic_media_route_connecting_light = 0x7f08015e;
    public static final int mr_ic_media_route_mono_dark = 0x7f08015f;
    public static final int mr_ic_media_route_mono_light = 0x7f080160;
    public static final int mr_ic_media_route_on_dark = 0x7f080161;
    public static final int mr_ic_media_route_on_light = 0x7f080162;
    public static final int mr_ic_pause_dark = 0x7f080163;
    public static final int mr_ic_pause_light = 0x7f080164;
    public static final int mr_ic_play_dark = 0x7f080165;
    public static final int mr_ic_play_light = 0x7f080166;
    /**
     * This is the last drawable field and the largest value in the class.
     */
    public static final int notification_template_icon_bg = 0x7f080170;

    static {
      // The static initializer runs once, when DrawableIds is first initialized. A blank static
      // final must be assigned here exactly once: leaving out either assignment, or adding a
      // second one, makes the class fail to compile. The literal-initialized constants above hold
      // their values before this block runs.
      ic_collapse = 0x7f0800bc;
      // Neither assignment reads the other, so the two lines can be swapped. This value lies
      // 0x7f0800ce - 0x7f0800bc = 0x12 above ic_collapse.
      ic_expand = 0x7f0800ce;
    }
  }

  /**
   * Follows the same layout as DrawableIds, but every value shares the high half 0x7f0f, again
   * rising in declaration order. The abc_ run is contiguous from 0x7f0f0000 to 0x7f0f001e, giving
   * 31 IDs for 31 names.
   */
  public static final class StringIds {
    public static final int abc_action_bar_home_description = 0x7f0f0000;
    public static final int abc_action_bar_home_description_format = 0x7f0f0001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f0f0002;
    public static final int abc_action_bar_up_description = 0x7f0f0003;
    public static final int abc_action_menu_overflow_description = 0x7f0f0004;
    public static final int abc_action_mode_done = 0x7f0f0005;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0007;
    public static final int abc_capital_off = 0x7f0f0008;
    public static final int abc_capital_on = 0x7f0f0009;
    /**
     * The twelve font-family fields take consecutive IDs, 0x7f0f000a through 0x7f0f0015.
     */
    public static final int abc_font_family_body_1_material = 0x7f0f000a;
    public static final int abc_font_family_body_2_material = 0x7f0f000b;
    public static final int abc_font_family_button_material = 0x7f0f000c;
    public static final int abc_font_family_caption_material = 0x7f0f000d;
    public static final int abc_font_family_display_1_material = 0x7f0f000e;
    public static final int abc_font_family_display_2_material = 0x7f0f000f;
    public static final int abc_font_family_display_3_material = 0x7f0f0010;
    public static final int abc_font_family_display_4_material = 0x7f0f0011;
    public static final int abc_font_family_headline_material = 0x7f0f0012;
    public static final int abc_font_family_menu_material = 0x7f0f0013;
    public static final int abc_font_family_subhead_material = 0x7f0f0014;
    public static final int abc_font_family_title_material = 0x7f0f0015;
    public static final int abc_search_hint = 0x7f0f0016;
    public static final int abc_searchview_description_clear = 0x7f0f0017;
    public static final int abc_searchview_description_query = 0x7f0f0018;
    public static final int abc_searchview_description_search = 0x7f0f0019;
    public static final int abc_searchview_description_submit = 0x7f0f001a;
    public static final int abc_searchview_description_voice = 0x7f0f001b;
    public static final int abc_shareactionprovider_share_with = 0x7f0f001c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f001d;
    public static final int abc_toolbar_collapse_description = 0x7f0f001e;
    /**
     * The mr_ run from here through mr_user_route_category_name is contiguous from 0x7f0f007e to
     * 0x7f0f008d once the four values set in the static block are counted: 16 names on 16 IDs.
     */
    public static final int mr_button_content_description = 0x7f0f007e;
    public static final int mr_chooser_searching = 0x7f0f007f;
    public static final int mr_chooser_title = 0x7f0f0080;
    public static final int mr_controller_album_art = 0x7f0f0081;
    public static final int mr_controller_casting_screen = 0x7f0f0082;
    public static final int mr_controller_close_description = 0x7f0f0083;
    /**
     * A blank final that the static block assigns 0x7f0f0084, the slot between the close
     * description at 0x7f0f0083 and disconnect at 0x7f0f0085. Because it is not a compile-time
     * constant, it cannot be used as a switch case label.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 0x7f0f0085;
    /**
     * Assigned 0x7f0f0086 during class initialization, which places it between disconnect at
     * 0x7f0f0085 and no_info_available at 0x7f0f0087.
     */
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 0x7f0f0087;
    public static final int mr_controller_no_media_selected = 0x7f0f0088;
    public static final int mr_controller_pause = 0x7f0f0089;
    public static final int mr_controller_play = 0x7f0f008a;
    public static final int mr_controller_stop = 0x7f0f008b;
    /**
     * This field and the next are both blank finals, set in the static block to 0x7f0f008c and
     * 0x7f0f008d, directly after mr_controller_stop at 0x7f0f008b. Reading either one runs the
     * StringIds static initializer first if it has not yet run.
     */
    public static final int mr_system_route_name;
    public static final int mr_user_route_category_name;
    /**
     * This is the only string field outside the abc_ and mr_ runs, and the largest value in the
     * class.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0f0099;

    static {
      // Each of the four blank finals declared above gets its single assignment here. The compiler
      // rejects the class if any of them is left unassigned or assigned twice.
      mr_controller_collapse_group = 0x7f0f0084;
      mr_controller_expand_group = 0x7f0f0086;
      // The assignments follow the declaration order, so this block keeps the same ascending
      // layout as the constants above; no line reads another, so their order has no effect on the
      // values.
      mr_system_route_name = 0x7f0f008c;
      mr_user_route_category_name = 0x7f0f008d;
    }
  }
}
