/*
 * Defines compile-time int constants that identify Android resources, grouped into three nested
 * classes by kind: dimensions, arrays and attributes. Every field is a static final int with a
 * literal initializer, so javac treats it as a constant expression. It copies the number into each
 * class that reads it, and the field can appear where Java requires a constant, such as a switch
 * case label or an annotation element value. The DimenRes, ArrayRes and AttrRes annotations from
 * the support library let Android lint check that an id of one kind is not handed to a parameter
 * expecting another. Nothing is computed at runtime, and there is no shared state or call order.
 */
package com.fenvilio.extend;
import android.support.annotation.DimenRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and callers reach ids
 * through the nested classes, as in R2.dimen.dp_10 or R2.attr.title. Because each id is inlined
 * where it is read, a class compiled against an earlier copy of these numbers keeps the old values
 * until it is recompiled. Any change to a value here must therefore be followed by rebuilding the
 * code that reads it.
 */
public final class R2
{
    // @formatter:off
    public static final class dimen
    {
        /**
         * Dimension ids begin here and run to tooltip_y_offset_non_touch at the end of this class.
         * In declaration order each value is one above the previous one, from 0x7f080009 up to
         * 0x7f080140. That is 0x140 minus 0x9, or 311 steps, which gives 312 fields and no
         * repeated value. Keeping the run unbroken means an entry inserted in the middle shifts
         * every later value by one, which matters to any class compiled against the old numbers.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080009;
        /**
         * The listing follows the character-code order of the names. For example,
         * abc_action_bar_content_inset_material (0x7f080009) precedes
         * abc_action_bar_content_inset_with_nav (0x7f08000a) because at the first differing
         * character 'm' sorts before 'w'. Knowing this lets a maintainer predict where a name sits
         * and how its value relates to its neighbours.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f08000e;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08000f;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080010;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080011;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f080012;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f080013;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f080014;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080015;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080016;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f080017;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080018;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080019;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f08001a;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f08001b;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f08001c;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f08001d;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f08001e;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f08001f;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080020;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080021;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f080022;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f080023;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080028;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080029;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f08002a;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f08002b;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f08002c;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f08002d;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f08002e;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f08002f;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080030;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080031;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f080032;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f080033;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f080034;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f080035;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f080036;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f080037;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080038;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080039;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f08003a;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f08003b;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f08003c;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f08003d;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f08003e;
        @DimenRes
        public static final int abc_search_view_text_min_width = 0x7f08003f;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080040;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080041;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080042;
        @DimenRes
        public static final int abc_switch_padding = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f08004c;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f08004d;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f08004e;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f08004f;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080050;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080051;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080052;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f080053;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f080054;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f080055;
        /**
         * The abc_ run ends here: activity_horizontal_margin follows
         * abc_text_size_title_material_toolbar because "ab" sorts before "ac". The value continues
         * the sequence at 0x7f080056, one above 0x7f080055, so the change of prefix opens no gap.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f080056;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f080057;
        @DimenRes
        public static final int bar_height = 0x7f080058;
        @DimenRes
        public static final int bar_tool_btn_width = 0x7f080059;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f08005a;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f08005b;
        @DimenRes
        public static final int cardview_default_radius = 0x7f08005c;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f08005d;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f08005e;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f08005f;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080060;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080061;
        /**
         * def_height lands between the compat_ and design_ runs because at the third character 'f'
         * sorts before 's'. It takes 0x7f080062, between compat_control_corner_material at
         * 0x7f080061 and design_appbar_elevation at 0x7f080063.
         */
        @DimenRes
        public static final int def_height = 0x7f080062;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080063;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f080064;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f080065;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f080066;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f080067;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f080068;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f080069;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f08006a;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f08006b;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f08006c;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f08006d;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f08006e;
        @DimenRes
        public static final int design_fab_border_width = 0x7f08006f;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080070;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080071;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080072;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080073;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f080074;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f080075;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f080076;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f080077;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f080078;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f080079;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f08007a;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f08007b;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f08007c;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f08007d;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f08007e;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f08007f;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f080080;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f080081;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f080082;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f080083;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f080084;
        @DimenRes
        public static final int design_tab_max_width = 0x7f080085;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f080086;
        @DimenRes
        public static final int design_tab_text_size = 0x7f080087;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f080088;
        @DimenRes
        public static final int dialog_fixed_height_major = 0x7f080089;
        @DimenRes
        public static final int dialog_fixed_height_minor = 0x7f08008a;
        @DimenRes
        public static final int dialog_fixed_width_major = 0x7f08008b;
        @DimenRes
        public static final int dialog_fixed_width_minor = 0x7f08008c;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f08008d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f08008e;
        /**
         * Order here is by character, not by the number inside a name. dp10 (0x7f080091), dp100
         * and dp110 come before dp12, and well before dp2 (0x7f08009c), because '1' sorts below
         * '2' and a shorter prefix sorts first. Looking up one of these fields by numeric position
         * therefore fails; search by the exact name.
         */
        @DimenRes
        public static final int dp0_5 = 0x7f08008f;
        @DimenRes
        public static final int dp1 = 0x7f080090;
        @DimenRes
        public static final int dp10 = 0x7f080091;
        @DimenRes
        public static final int dp100 = 0x7f080092;
        @DimenRes
        public static final int dp110 = 0x7f080093;
        @DimenRes
        public static final int dp12 = 0x7f080094;
        @DimenRes
        public static final int dp120 = 0x7f080095;
        @DimenRes
        public static final int dp13 = 0x7f080096;
        @DimenRes
        public static final int dp14 = 0x7f080097;
        @DimenRes
        public static final int dp140 = 0x7f080098;
        @DimenRes
        public static final int dp15 = 0x7f080099;
        @DimenRes
        public static final int dp150 = 0x7f08009a;
        @DimenRes
        public static final int dp18 = 0x7f08009b;
        @DimenRes
        public static final int dp2 = 0x7f08009c;
        @DimenRes
        public static final int dp20 = 0x7f08009d;
        @DimenRes
        public static final int dp200 = 0x7f08009e;
        @DimenRes
        public static final int dp21 = 0x7f08009f;
        @DimenRes
        public static final int dp225 = 0x7f0800a0;
        @DimenRes
        public static final int dp23 = 0x7f0800a1;
        @DimenRes
        public static final int dp24 = 0x7f0800a2;
        @DimenRes
        public static final int dp25 = 0x7f0800a3;
        @DimenRes
        public static final int dp28 = 0x7f0800a4;
        @DimenRes
        public static final int dp3 = 0x7f0800a5;
        @DimenRes
        public static final int dp30 = 0x7f0800a6;
        @DimenRes
        public static final int dp33 = 0x7f0800a7;
        @DimenRes
        public static final int dp34 = 0x7f0800a8;
        @DimenRes
        public static final int dp35 = 0x7f0800a9;
        @DimenRes
        public static final int dp4 = 0x7f0800aa;
        @DimenRes
        public static final int dp40 = 0x7f0800ab;
        @DimenRes
        public static final int dp43 = 0x7f0800ac;
        @DimenRes
        public static final int dp45 = 0x7f0800ad;
        @DimenRes
        public static final int dp48 = 0x7f0800ae;
        @DimenRes
        public static final int dp5 = 0x7f0800af;
        @DimenRes
        public static final int dp50 = 0x7f0800b0;
        @DimenRes
        public static final int dp6 = 0x7f0800b1;
        @DimenRes
        public static final int dp60 = 0x7f0800b2;
        @DimenRes
        public static final int dp65 = 0x7f0800b3;
        @DimenRes
        public static final int dp7 = 0x7f0800b4;
        @DimenRes
        public static final int dp8 = 0x7f0800b5;
        @DimenRes
        public static final int dp9 = 0x7f0800b6;
        /**
         * dp9 at 0x7f0800b6 is followed directly by dp_0 at 0x7f0800b7, since digit characters
         * have lower codes than the underscore. The dp and dp_ names are separate fields with
         * separate ids, and nothing in this class links a field in one run to a field in the
         * other. Switching a reference from one spelling to the other therefore changes which
         * resource is used.
         */
        @DimenRes
        public static final int dp_0 = 0x7f0800b7;
        @DimenRes
        public static final int dp_1 = 0x7f0800b8;
        @DimenRes
        public static final int dp_10 = 0x7f0800b9;
        @DimenRes
        public static final int dp_100 = 0x7f0800ba;
        @DimenRes
        public static final int dp_11 = 0x7f0800bb;
        @DimenRes
        public static final int dp_110 = 0x7f0800bc;
        @DimenRes
        public static final int dp_112 = 0x7f0800bd;
        @DimenRes
        public static final int dp_12 = 0x7f0800be;
        @DimenRes
        public static final int dp_13 = 0x7f0800bf;
        @DimenRes
        public static final int dp_14 = 0x7f0800c0;
        @DimenRes
        public static final int dp_15 = 0x7f0800c1;
        @DimenRes
        public static final int dp_150 = 0x7f0800c2;
        @DimenRes
        public static final int dp_16 = 0x7f0800c3;
        @DimenRes
        public static final int dp_17 = 0x7f0800c4;
        @DimenRes
        public static final int dp_18 = 0x7f0800c5;
        @DimenRes
        public static final int dp_19 = 0x7f0800c6;
        @DimenRes
        public static final int dp_2 = 0x7f0800c7;
        @DimenRes
        public static final int dp_20 = 0x7f0800c8;
        @DimenRes
        public static final int dp_22 = 0x7f0800c9;
        @DimenRes
        public static final int dp_228 = 0x7f0800ca;
        @DimenRes
        public static final int dp_25 = 0x7f0800cb;
        @DimenRes
        public static final int dp_26 = 0x7f0800cc;
        @DimenRes
        public static final int dp_28 = 0x7f0800cd;
        @DimenRes
        public static final int dp_3 = 0x7f0800ce;
        @DimenRes
        public static final int dp_30 = 0x7f0800cf;
        @DimenRes
        public static final int dp_32 = 0x7f0800d0;
        @DimenRes
        public static final int dp_340 = 0x7f0800d1;
        @DimenRes
        public static final int dp_35 = 0x7f0800d2;
        @DimenRes
        public static final int dp_36 = 0x7f0800d3;
        @DimenRes
        public static final int dp_38 = 0x7f0800d4;
        @DimenRes
        public static final int dp_4 = 0x7f0800d5;
        @DimenRes
        public static final int dp_40 = 0x7f0800d6;
        /**
         * dp_40_5 takes 0x7f0800d7, between dp_40 (0x7f0800d6) and dp_41 (0x7f0800d8). dp_40 is a
         * prefix of it and so sorts first, and against dp_41 the first difference is '0' before
         * '1'.
         */
        @DimenRes
        public static final int dp_40_5 = 0x7f0800d7;
        @DimenRes
        public static final int dp_41 = 0x7f0800d8;
        @DimenRes
        public static final int dp_42 = 0x7f0800d9;
        @DimenRes
        public static final int dp_44 = 0x7f0800da;
        @DimenRes
        public static final int dp_45 = 0x7f0800db;
        @DimenRes
        public static final int dp_48 = 0x7f0800dc;
        @DimenRes
        public static final int dp_5 = 0x7f0800dd;
        @DimenRes
        public static final int dp_50 = 0x7f0800de;
        @DimenRes
        public static final int dp_52 = 0x7f0800df;
        @DimenRes
        public static final int dp_55 = 0x7f0800e0;
        @DimenRes
        public static final int dp_56 = 0x7f0800e1;
        @DimenRes
        public static final int dp_57 = 0x7f0800e2;
        @DimenRes
        public static final int dp_6 = 0x7f0800e3;
        @DimenRes
        public static final int dp_60 = 0x7f0800e4;
        @DimenRes
        public static final int dp_62 = 0x7f0800e5;
        @DimenRes
        public static final int dp_64 = 0x7f0800e6;
        @DimenRes
        public static final int dp_65 = 0x7f0800e7;
        @DimenRes
        public static final int dp_66 = 0x7f0800e8;
        @DimenRes
        public static final int dp_67 = 0x7f0800e9;
        @DimenRes
        public static final int dp_68 = 0x7f0800ea;
        @DimenRes
        public static final int dp_7 = 0x7f0800eb;
        @DimenRes
        public static final int dp_70 = 0x7f0800ec;
        @DimenRes
        public static final int dp_72 = 0x7f0800ed;
        @DimenRes
        public static final int dp_74 = 0x7f0800ee;
        @DimenRes
        public static final int dp_75 = 0x7f0800ef;
        @DimenRes
        public static final int dp_8 = 0x7f0800f0;
        @DimenRes
        public static final int dp_80 = 0x7f0800f1;
        @DimenRes
        public static final int dp_84 = 0x7f0800f2;
        @DimenRes
        public static final int dp_85 = 0x7f0800f3;
        @DimenRes
        public static final int dp_9 = 0x7f0800f4;
        @DimenRes
        public static final int dp_90 = 0x7f0800f5;
        @DimenRes
        public static final int dp_98 = 0x7f0800f6;
        /**
         * etop_width_line starts a new run after dp_98 (0x7f0800f6) because 'e' follows 'd'. The
         * same one-step rule continues through pickerview_topbar_title_textsize, so these ids
         * cover 0x7f0800f7 through 0x7f080126.
         */
        @DimenRes
        public static final int etop_width_line = 0x7f0800f7;
        @DimenRes
        public static final int etop_word_size = 0x7f0800f8;
        @DimenRes
        public static final int fab_elevation_lollipop = 0x7f0800f9;
        @DimenRes
        public static final int fab_scroll_threshold = 0x7f0800fa;
        @DimenRes
        public static final int fab_shadow_size = 0x7f0800fb;
        @DimenRes
        public static final int fab_size_mini = 0x7f0800fc;
        @DimenRes
        public static final int fab_size_normal = 0x7f0800fd;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f0800fe;
        @DimenRes
        public static final int fastscroll_margin = 0x7f0800ff;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f080100;
        @DimenRes
        public static final int font_larger = 0x7f080101;
        @DimenRes
        public static final int font_normal = 0x7f080102;
        @DimenRes
        public static final int font_tiny = 0x7f080103;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f080104;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f080105;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f080106;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f080107;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f080108;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f080109;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f08010a;
        @DimenRes
        public static final int horizontalspit_view_height = 0x7f08010b;
        @DimenRes
        public static final int indicator_margin = 0x7f08010c;
        @DimenRes
        public static final int item_emoticon_size_default = 0x7f08010d;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f08010e;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f08010f;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f080110;
        @DimenRes
        public static final int line_width = 0x7f080111;
        /**
         * The notification_ fields, 0x7f080112 to 0x7f080120, follow line_width (0x7f080111)
         * because 'l' precedes 'n'. Within the run, notification_top_pad precedes
         * notification_top_pad_large_text because a name that is a prefix of another sorts first.
         */
        @DimenRes
        public static final int notification_action_icon_size = 0x7f080112;
        @DimenRes
        public static final int notification_action_text_size = 0x7f080113;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f080114;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f080115;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f080116;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f080117;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f080118;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f080119;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f08011a;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f08011b;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f08011c;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f08011d;
        @DimenRes
        public static final int notification_subtext_size = 0x7f08011e;
        @DimenRes
        public static final int notification_top_pad = 0x7f08011f;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f080120;
        @DimenRes
        public static final int padding_normal = 0x7f080121;
        @DimenRes
        public static final int pickerview_textsize = 0x7f080122;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 0x7f080123;
        @DimenRes
        public static final int pickerview_topbar_height = 0x7f080124;
        @DimenRes
        public static final int pickerview_topbar_padding = 0x7f080125;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 0x7f080126;
        /**
         * sp12 (0x7f080127) opens the sp run, and sp9 comes after sp16 at 0x7f08012c because '9'
         * sorts above '1'. The sp_ fields follow from 0x7f08012d, with sp_8 last at 0x7f080139 for
         * the same reason.
         */
        @DimenRes
        public static final int sp12 = 0x7f080127;
        @DimenRes
        public static final int sp13 = 0x7f080128;
        @DimenRes
        public static final int sp14 = 0x7f080129;
        @DimenRes
        public static final int sp15 = 0x7f08012a;
        @DimenRes
        public static final int sp16 = 0x7f08012b;
        @DimenRes
        public static final int sp9 = 0x7f08012c;
        @DimenRes
        public static final int sp_10 = 0x7f08012d;
        @DimenRes
        public static final int sp_11 = 0x7f08012e;
        @DimenRes
        public static final int sp_12 = 0x7f08012f;
        @DimenRes
        public static final int sp_13 = 0x7f080130;
        @DimenRes
        public static final int sp_14 = 0x7f080131;
        @DimenRes
        public static final int sp_15 = 0x7f080132;
        @DimenRes
        public static final int sp_16 = 0x7f080133;
        @DimenRes
        public static final int sp_17 = 0x7f080134;
        @DimenRes
        public static final int sp_18 = 0x7f080135;
        @DimenRes
        public static final int sp_20 = 0x7f080136;
        @DimenRes
        public static final int sp_22 = 0x7f080137;
        @DimenRes
        public static final int sp_25 = 0x7f080138;
        @DimenRes
        public static final int sp_8 = 0x7f080139;
        /**
         * The tooltip_ fields close the class, since 't' follows the 's' of the sp_ run. Their
         * seven values run from 0x7f08013a to 0x7f080140.
         */
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f08013a;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f08013b;
        @DimenRes
        public static final int tooltip_margin = 0x7f08013c;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f08013d;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f08013e;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f08013f;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f080140;
    }
    // @formatter:on
    public static final class array {
        /**
         * Array ids are written in decimal, unlike the hexadecimal dimension block; the base makes
         * no difference to javac since both are int literals. 2130903041 and 2130903042 lie below
         * every attr value, whose lowest is 2130968925. They also lie below every dimension value,
         * whose lowest, 0x7f080009, equals 2131230729. As a result, no value is shared across the
         * three nested classes.
         */
        @ArrayRes
        public static final int house_num = 2130903041;
        @ArrayRes
        public static final int rc_reconnect_interval = 2130903042;
    }

    public static final class attr {
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 2130968925;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 2130968926;
        @AttrRes
        public static final int mv_strokeColor = 2130968927;
        @AttrRes
        public static final int mv_strokeWidth = 2130968928;
        /**
         * navigationContentDescription (2130968929) follows mv_strokeWidth (2130968928) because
         * 'm' sorts before 'n'. Within the mv_ run, mv_isRadiusHalfHeight precedes
         * mv_isWidthHeightEqual because 'R' precedes 'W'.
         */
        @AttrRes
        public static final int navigationContentDescription = 2130968929;
        @AttrRes
        public static final int navigationIcon = 2130968930;
        @AttrRes
        public static final int navigationMode = 2130968931;
        @AttrRes
        public static final int noNetworkView = 2130968932;
        @AttrRes
        public static final int normalBackground = 2130968933;
        @AttrRes
        public static final int normalBackgroundColor = 2130968934;
        @AttrRes
        public static final int normalStrokeColor = 2130968935;
        @AttrRes
        public static final int normalStrokeWidth = 2130968936;
        @AttrRes
        public static final int normalTextColor = 2130968937;
        @AttrRes
        public static final int numericModifiers = 2130968938;
        @AttrRes
        public static final int onlyDrawBorder = 2130968939;
        /**
         * open_mz_mode follows onlyDrawBorder because, after the shared 'o', 'n' sorts before 'p'.
         * The order compares whole names character by character and ignores any grouping that
         * underscores or capitals suggest.
         */
        @AttrRes
        public static final int open_mz_mode = 2130968940;
        @AttrRes
        public static final int overlapAnchor = 2130968941;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968942;
        @AttrRes
        public static final int paddingEnd = 2130968943;
        @AttrRes
        public static final int paddingStart = 2130968944;
        @AttrRes
        public static final int paddingTopNoTitle = 2130968945;
        @AttrRes
        public static final int panelBackground = 2130968946;
        @AttrRes
        public static final int panelMenuListTheme = 2130968947;
        @AttrRes
        public static final int panelMenuListWidth = 2130968948;
        @AttrRes
        public static final int passwordToggleContentDescription = 2130968949;
        @AttrRes
        public static final int passwordToggleDrawable = 2130968950;
        @AttrRes
        public static final int passwordToggleEnabled = 2130968951;
        @AttrRes
        public static final int passwordToggleTint = 2130968952;
        @AttrRes
        public static final int passwordToggleTintMode = 2130968953;
        /**
         * phAccentColor (2130968954) follows passwordToggleTintMode (2130968953) because the
         * second character 'a' sorts before 'h'.
         */
        @AttrRes
        public static final int phAccentColor = 2130968954;
        @AttrRes
        public static final int phPrimaryColor = 2130968955;
        @AttrRes
        public static final int popupMenuStyle = 2130968956;
        @AttrRes
        public static final int popupTheme = 2130968957;
        @AttrRes
        public static final int popupWindowStyle = 2130968958;
        @AttrRes
        public static final int preserveIconSpacing = 2130968959;
        @AttrRes
        public static final int pressedBackground = 2130968960;
        @AttrRes
        public static final int pressedBackgroundColor = 2130968961;
        @AttrRes
        public static final int pressedStrokeColor = 2130968962;
        @AttrRes
        public static final int pressedStrokeWidth = 2130968963;
        @AttrRes
        public static final int pressedTextColor = 2130968964;
        @AttrRes
        public static final int pressedTranslationZ = 2130968965;
        @AttrRes
        public static final int progressBarPadding = 2130968966;
        @AttrRes
        public static final int progressBarStyle = 2130968967;
        @AttrRes
        public static final int queryBackground = 2130968968;
        @AttrRes
        public static final int queryHint = 2130968969;
        @AttrRes
        public static final int radioButtonStyle = 2130968970;
        @AttrRes
        public static final int radius = 2130968971;
        @AttrRes
        public static final int ratingBarStyle = 2130968972;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968973;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968974;
        @AttrRes
        public static final int ratio = 2130968975;
        @AttrRes
        public static final int reverseLayout = 2130968976;
        @AttrRes
        public static final int rightBottomRadius = 2130968977;
        @AttrRes
        public static final int rightDrawable = 2130968978;
        @AttrRes
        public static final int rightDrawableHeight = 2130968979;
        @AttrRes
        public static final int rightDrawableWidth = 2130968980;
        @AttrRes
        public static final int rightTopRadius = 2130968981;
        @AttrRes
        public static final int rightViewId = 2130968982;
        @AttrRes
        public static final int rippleColor = 2130968983;
        @AttrRes
        public static final int round = 2130968984;
        @AttrRes
        public static final int roundRadius = 2130968985;
        /**
         * sapcing is used exactly as spelled; Java code reaches this id only through that
         * spelling. Its value, 2130968986, sits between roundRadius (2130968985) and sb_background
         * (2130968987) because "sa" sorts before "sb".
         */
        @AttrRes
        public static final int sapcing = 2130968986;
        @AttrRes
        public static final int sb_background = 2130968987;
        @AttrRes
        public static final int sb_border_width = 2130968988;
        @AttrRes
        public static final int sb_button_color = 2130968989;
        @AttrRes
        public static final int sb_checked = 2130968990;
        @AttrRes
        public static final int sb_checked_color = 2130968991;
        @AttrRes
        public static final int sb_checkline_color = 2130968992;
        @AttrRes
        public static final int sb_checkline_width = 2130968993;
        @AttrRes
        public static final int sb_effect_duration = 2130968994;
        @AttrRes
        public static final int sb_enable_effect = 2130968995;
        @AttrRes
        public static final int sb_shadow_color = 2130968996;
        @AttrRes
        public static final int sb_shadow_effect = 2130968997;
        @AttrRes
        public static final int sb_shadow_offset = 2130968998;
        @AttrRes
        public static final int sb_shadow_radius = 2130968999;
        @AttrRes
        public static final int sb_show_indicator = 2130969000;
        @AttrRes
        public static final int sb_uncheck_color = 2130969001;
        /**
         * sb_uncheckcircle_color (2130969002) follows sb_uncheck_color (2130969001) because, at
         * the first differing position, the underscore (code 0x5f) sorts below the letter c (code
         * 0x63).
         */
        @AttrRes
        public static final int sb_uncheckcircle_color = 2130969002;
        @AttrRes
        public static final int sb_uncheckcircle_radius = 2130969003;
        @AttrRes
        public static final int sb_uncheckcircle_width = 2130969004;
        @AttrRes
        public static final int scrimAnimationDuration = 2130969005;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 2130969006;
        @AttrRes
        public static final int searchBlockColor = 2130969007;
        @AttrRes
        public static final int searchBlockHeight = 2130969008;
        @AttrRes
        public static final int searchHintIcon = 2130969009;
        @AttrRes
        public static final int searchIcon = 2130969010;
        @AttrRes
        public static final int searchViewStyle = 2130969011;
        @AttrRes
        public static final int seekBarStyle = 2130969012;
        @AttrRes
        public static final int selectableItemBackground = 2130969013;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130969014;
        @AttrRes
        public static final int shape = 2130969015;
        @AttrRes
        public static final int shapes = 2130969016;
        @AttrRes
        public static final int shhDropHeight = 2130969017;
        @AttrRes
        public static final int shhEnableFadeAnimation = 2130969018;
        @AttrRes
        public static final int shhLineWidth = 2130969019;
        @AttrRes
        public static final int shhText = 2130969020;
        @AttrRes
        public static final int showAsAction = 2130969021;
        @AttrRes
        public static final int showDividers = 2130969022;
        @AttrRes
        public static final int showText = 2130969023;
        @AttrRes
        public static final int showTitle = 2130969024;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130969025;
        @AttrRes
        public static final int spanCount = 2130969026;
        @AttrRes
        public static final int spinBars = 2130969027;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130969028;
        @AttrRes
        public static final int spinnerStyle = 2130969029;
        @AttrRes
        public static final int splitTrack = 2130969030;
        @AttrRes
        public static final int srcCompat = 2130969031;
        /**
         * srlAccentColor begins the srl run, which ends at srlTextTimeMarginTop (2130969086).
         * Inside it, srlEnableLoadMore (2130969052) precedes srlEnableLoadMoreWhenContentNotFull
         * (2130969053) because a name that is a prefix of another sorts first.
         */
        @AttrRes
        public static final int srlAccentColor = 2130969032;
        @AttrRes
        public static final int srlAnimatingColor = 2130969033;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 2130969034;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 2130969035;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 2130969036;
        @AttrRes
        public static final int srlDragRate = 2130969037;
        @AttrRes
        public static final int srlDrawableArrow = 2130969038;
        @AttrRes
        public static final int srlDrawableArrowSize = 2130969039;
        @AttrRes
        public static final int srlDrawableMarginRight = 2130969040;
        @AttrRes
        public static final int srlDrawableProgress = 2130969041;
        @AttrRes
        public static final int srlDrawableProgressSize = 2130969042;
        @AttrRes
        public static final int srlDrawableSize = 2130969043;
        @AttrRes
        public static final int srlEnableAutoLoadMore = 2130969044;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 2130969045;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 2130969046;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 2130969047;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 2130969048;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 2130969049;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 2130969050;
        @AttrRes
        public static final int srlEnableLastTime = 2130969051;
        @AttrRes
        public static final int srlEnableLoadMore = 2130969052;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 2130969053;
        @AttrRes
        public static final int srlEnableNestedScrolling = 2130969054;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 2130969055;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 2130969056;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 2130969057;
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 2130969058;
        @AttrRes
        public static final int srlEnablePureScrollMode = 2130969059;
        @AttrRes
        public static final int srlEnableRefresh = 2130969060;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 2130969061;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 2130969062;
        @AttrRes
        public static final int srlEnableTwoLevel = 2130969063;
        @AttrRes
        public static final int srlFinishDuration = 2130969064;
        @AttrRes
        public static final int srlFixedFooterViewId = 2130969065;
        @AttrRes
        public static final int srlFixedHeaderViewId = 2130969066;
        /**
         * srlFloorDuration and srlFloorRage come before srlFooterHeight (2130969069) because
         * "srlFl" sorts below "srlFo". Capitals inside a name do not group words together.
         */
        @AttrRes
        public static final int srlFloorDuration = 2130969067;
        @AttrRes
        public static final int srlFloorRage = 2130969068;
        @AttrRes
        public static final int srlFooterHeight = 2130969069;
        @AttrRes
        public static final int srlFooterInsetStart = 2130969070;
        @AttrRes
        public static final int srlFooterMaxDragRate = 2130969071;
        @AttrRes
        public static final int srlFooterTranslationViewId = 2130969072;
        @AttrRes
        public static final int srlFooterTriggerRate = 2130969073;
        @AttrRes
        public static final int srlHeaderHeight = 2130969074;
        @AttrRes
        public static final int srlHeaderInsetStart = 2130969075;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 2130969076;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 2130969077;
        @AttrRes
        public static final int srlHeaderTriggerRate = 2130969078;
        @AttrRes
        public static final int srlMaxRage = 2130969079;
        @AttrRes
        public static final int srlNormalColor = 2130969080;
        @AttrRes
        public static final int srlPrimaryColor = 2130969081;
        @AttrRes
        public static final int srlReboundDuration = 2130969082;
        @AttrRes
        public static final int srlRefreshRage = 2130969083;
        @AttrRes
        public static final int srlTextSizeTime = 2130969084;
        @AttrRes
        public static final int srlTextSizeTitle = 2130969085;
        @AttrRes
        public static final int srlTextTimeMarginTop = 2130969086;
        @AttrRes
        public static final int stackFromEnd = 2130969087;
        @AttrRes
        public static final int state_above_anchor = 2130969088;
        @AttrRes
        public static final int state_collapsed = 2130969089;
        @AttrRes
        public static final int state_collapsible = 2130969090;
        @AttrRes
        public static final int statusBarBackground = 2130969091;
        @AttrRes
        public static final int statusBarScrim = 2130969092;
        @AttrRes
        public static final int strokeDashGap = 2130969093;
        @AttrRes
        public static final int strokeDashWidth = 2130969094;
        @AttrRes
        public static final int subMenuArrow = 2130969095;
        @AttrRes
        public static final int submitBackground = 2130969096;
        @AttrRes
        public static final int subtitle = 2130969097;
        @AttrRes
        public static final int subtitleTextAppearance = 2130969098;
        @AttrRes
        public static final int subtitleTextColor = 2130969099;
        @AttrRes
        public static final int subtitleTextStyle = 2130969100;
        @AttrRes
        public static final int suggestionRowLayout = 2130969101;
        @AttrRes
        public static final int switchMinWidth = 2130969102;
        @AttrRes
        public static final int switchPadding = 2130969103;
        @AttrRes
        public static final int switchStyle = 2130969104;
        @AttrRes
        public static final int switchTextAppearance = 2130969105;
        @AttrRes
        public static final int tabBackground = 2130969106;
        @AttrRes
        public static final int tabContentStart = 2130969107;
        @AttrRes
        public static final int tabGravity = 2130969108;
        @AttrRes
        public static final int tabIndicatorColor = 2130969109;
        @AttrRes
        public static final int tabIndicatorHeight = 2130969110;
        @AttrRes
        public static final int tabMaxWidth = 2130969111;
        @AttrRes
        public static final int tabMinWidth = 2130969112;
        @AttrRes
        public static final int tabMode = 2130969113;
        /**
         * tabPadding (2130969114) precedes tabPaddingBottom, tabPaddingEnd, tabPaddingStart and
         * tabPaddingTop. Those four take 2130969115 to 2130969118 in the order of their first
         * differing capital letters: B, E, S, T.
         */
        @AttrRes
        public static final int tabPadding = 2130969114;
        @AttrRes
        public static final int tabPaddingBottom = 2130969115;
        @AttrRes
        public static final int tabPaddingEnd = 2130969116;
        @AttrRes
        public static final int tabPaddingStart = 2130969117;
        @AttrRes
        public static final int tabPaddingTop = 2130969118;
        @AttrRes
        public static final int tabSelectedTextColor = 2130969119;
        @AttrRes
        public static final int tabTextAppearance = 2130969120;
        @AttrRes
        public static final int tabTextColor = 2130969121;
        @AttrRes
        public static final int textAllCaps = 2130969122;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130969123;
        @AttrRes
        public static final int textAppearanceListItem = 2130969124;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 2130969125;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130969126;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130969127;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130969128;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130969129;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130969130;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130969131;
        @AttrRes
        public static final int textColorError = 2130969132;
        @AttrRes
        public static final int textColorSearch = 2130969133;
        @AttrRes
        public static final int textColorSearchUrl = 2130969134;
        @AttrRes
        public static final int textHintSearch = 2130969135;
        @AttrRes
        public static final int textSizeSearch = 2130969136;
        /**
         * thPrimaryColor (2130969137) comes before theme (2130969138) because the comparison is
         * case-sensitive and the capital P (code 0x50) is lower than the lowercase e (code 0x65).
         * Sorting these names case-insensitively would put theme first and would no longer match
         * the values.
         */
        @AttrRes
        public static final int thPrimaryColor = 2130969137;
        @AttrRes
        public static final int theme = 2130969138;
        @AttrRes
        public static final int thickness = 2130969139;
        @AttrRes
        public static final int thumbTextPadding = 2130969140;
        @AttrRes
        public static final int thumbTint = 2130969141;
        @AttrRes
        public static final int thumbTintMode = 2130969142;
        @AttrRes
        public static final int tickMark = 2130969143;
        @AttrRes
        public static final int tickMarkTint = 2130969144;
        @AttrRes
        public static final int tickMarkTintMode = 2130969145;
        @AttrRes
        public static final int tint = 2130969146;
        @AttrRes
        public static final int tintMode = 2130969147;
        @AttrRes
        public static final int title = 2130969148;
        @AttrRes
        public static final int titleEnabled = 2130969149;
        @AttrRes
        public static final int titleMargin = 2130969150;
        @AttrRes
        public static final int titleMarginBottom = 2130969151;
        @AttrRes
        public static final int titleMarginEnd = 2130969152;
        @AttrRes
        public static final int titleMarginStart = 2130969153;
        @AttrRes
        public static final int titleMarginTop = 2130969154;
        /**
         * titleMargins (2130969155) follows titleMarginTop (2130969154) rather than titleMargin
         * (2130969150). After the shared "titleMargin", the uppercase T of Top sorts below the
         * lowercase s.
         */
        @AttrRes
        public static final int titleMargins = 2130969155;
        @AttrRes
        public static final int titleTextAppearance = 2130969156;
        @AttrRes
        public static final int titleTextColor = 2130969157;
        @AttrRes
        public static final int titleTextStyle = 2130969158;
        /**
         * tl_bar_color starts the tl_ run because "ti" sorts below "tl". The run ends with
         * tl_underline_height at 2130969194.
         */
        @AttrRes
        public static final int tl_bar_color = 2130969159;
        @AttrRes
        public static final int tl_bar_stroke_color = 2130969160;
        @AttrRes
        public static final int tl_bar_stroke_width = 2130969161;
        @AttrRes
        public static final int tl_divider_color = 2130969162;
        @AttrRes
        public static final int tl_divider_padding = 2130969163;
        @AttrRes
        public static final int tl_divider_width = 2130969164;
        @AttrRes
        public static final int tl_iconGravity = 2130969165;
        @AttrRes
        public static final int tl_iconHeight = 2130969166;
        @AttrRes
        public static final int tl_iconMargin = 2130969167;
        @AttrRes
        public static final int tl_iconVisible = 2130969168;
        @AttrRes
        public static final int tl_iconWidth = 2130969169;
        @AttrRes
        public static final int tl_indicator_anim_duration = 2130969170;
        @AttrRes
        public static final int tl_indicator_anim_enable = 2130969171;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 2130969172;
        @AttrRes
        public static final int tl_indicator_color = 2130969173;
        @AttrRes
        public static final int tl_indicator_corner_radius = 2130969174;
        @AttrRes
        public static final int tl_indicator_gravity = 2130969175;
        @AttrRes
        public static final int tl_indicator_height = 2130969176;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 2130969177;
        @AttrRes
        public static final int tl_indicator_margin_left = 2130969178;
        @AttrRes
        public static final int tl_indicator_margin_right = 2130969179;
        @AttrRes
        public static final int tl_indicator_margin_top = 2130969180;
        @AttrRes
        public static final int tl_indicator_style = 2130969181;
        @AttrRes
        public static final int tl_indicator_width = 2130969182;
        @AttrRes
        public static final int tl_indicator_width_equal_title = 2130969183;
        @AttrRes
        public static final int tl_tab_padding = 2130969184;
        @AttrRes
        public static final int tl_tab_space_equal = 2130969185;
        @AttrRes
        public static final int tl_tab_width = 2130969186;
        @AttrRes
        public static final int tl_textAllCaps = 2130969187;
        @AttrRes
        public static final int tl_textBold = 2130969188;
        @AttrRes
        public static final int tl_textSelectColor = 2130969189;
        @AttrRes
        public static final int tl_textUnselectColor = 2130969190;
        /**
         * tl_textsize (2130969191) comes after tl_textUnselectColor (2130969190) because the
         * uppercase U sorts below the lowercase s. This is the same case-sensitive rule seen with
         * thPrimaryColor and theme.
         */
        @AttrRes
        public static final int tl_textsize = 2130969191;
        @AttrRes
        public static final int tl_underline_color = 2130969192;
        @AttrRes
        public static final int tl_underline_gravity = 2130969193;
        @AttrRes
        public static final int tl_underline_height = 2130969194;
        @AttrRes
        public static final int toolbarId = 2130969195;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130969196;
        @AttrRes
        public static final int toolbarStyle = 2130969197;
        @AttrRes
        public static final int tooltipForegroundColor = 2130969198;
        @AttrRes
        public static final int tooltipFrameBackground = 2130969199;
        @AttrRes
        public static final int tooltipText = 2130969200;
        /**
         * topDrawable follows tooltipText (2130969200) because at the third character 'o' sorts
         * before 'p'.
         */
        @AttrRes
        public static final int topDrawable = 2130969201;
        @AttrRes
        public static final int topDrawableHeight = 2130969202;
        @AttrRes
        public static final int topDrawableWidth = 2130969203;
        @AttrRes
        public static final int track = 2130969204;
        @AttrRes
        public static final int trackTint = 2130969205;
        @AttrRes
        public static final int trackTintMode = 2130969206;
        /**
         * unableBackground through unableTextColor (2130969207 to 2130969211) precede
         * useCompatPadding because "un" sorts before "us".
         */
        @AttrRes
        public static final int unableBackground = 2130969207;
        @AttrRes
        public static final int unableBackgroundColor = 2130969208;
        @AttrRes
        public static final int unableStrokeColor = 2130969209;
        @AttrRes
        public static final int unableStrokeWidth = 2130969210;
        @AttrRes
        public static final int unableTextColor = 2130969211;
        @AttrRes
        public static final int useCompatPadding = 2130969212;
        @AttrRes
        public static final int viewInflaterClass = 2130969213;
        @AttrRes
        public static final int voiceIcon = 2130969214;
        @AttrRes
        public static final int wheelview_dividerColor = 2130969215;
        @AttrRes
        public static final int wheelview_gravity = 2130969216;
        @AttrRes
        public static final int wheelview_lineSpacingMultiplier = 2130969217;
        @AttrRes
        public static final int wheelview_textColorCenter = 2130969218;
        @AttrRes
        public static final int wheelview_textColorOut = 2130969219;
        @AttrRes
        public static final int wheelview_textSize = 2130969220;
        @AttrRes
        public static final int windowActionBar = 2130969221;
        @AttrRes
        public static final int windowActionBarOverlay = 2130969222;
        @AttrRes
        public static final int windowActionModeOverlay = 2130969223;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130969224;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130969225;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130969226;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130969227;
        @AttrRes
        public static final int windowMinWidthMajor = 2130969228;
        @AttrRes
        public static final int windowMinWidthMinor = 2130969229;
        @AttrRes
        public static final int windowNoTitle = 2130969230;
        /**
         * wshAccentColor (2130969231) follows windowNoTitle (2130969230) because the second
         * character 'i' sorts before 's'.
         */
        @AttrRes
        public static final int wshAccentColor = 2130969231;
        @AttrRes
        public static final int wshPrimaryColor = 2130969232;
        @AttrRes
        public static final int wshShadowColor = 2130969233;
        @AttrRes
        public static final int wshShadowRadius = 2130969234;
        @AttrRes
        public static final int x_clearDrawable = 2130969235;
        @AttrRes
        public static final int x_disableClear = 2130969236;
        @AttrRes
        public static final int x_disableEmoji = 2130969237;
        @AttrRes
        public static final int x_hidePwdDrawable = 2130969238;
        @AttrRes
        public static final int x_separator = 2130969239;
        @AttrRes
        public static final int x_showPwdDrawable = 2130969240;
    }
}
