package com.fenvilio.extend;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Holds resource IDs as compile-time constants. Each field is a static final int set from a
 * literal, so javac copies the value into every class that reads it. That also lets the field
 * appear where Java requires a constant, such as an annotation argument or a switch case label.
 * The cost is that a class compiled against an old value keeps it until that class is recompiled,
 * so editing a number here does not reach callers that are already built.
 */
public final class R2 {
    /**
     * Array resource IDs. Each value follows the 0xPPTTEEEE packing of Android resource IDs: a
     * package byte, a type byte, then a 16-bit entry index. Every constant in this class therefore
     * shares its top two bytes. Those bytes differ from the ones used in attr, so an array ID can
     * never equal an attribute ID.
     */
    public static final class array {
        @ArrayRes
        public static final int house_num = 2130903041;
        @ArrayRes
        public static final int rc_reconnect_interval = 2130903042;
    }

    /**
     * Attribute IDs, all under package 0x7F and type 0x04. Entries follow strict name order with
     * no gaps, each one higher than the field above it. They run from 2130968925 to 2130969240,
     * which is 316 constants, and no value repeats, so any of them can share one switch as
     * distinct case labels. Inserting, renaming or removing a name shifts every value after it.
     * These numbers must therefore stay in step with the IDs generated for the same resources and
     * not be hand-edited one at a time.
     */
    public static final class attr {
        /**
         * Worked number: 2130968925 minus 0x7F000000 (2130706432) leaves 262493, which is 0x4015D.
         * The full ID is 0x7F04015D: type 0x04, entry 0x015D (349). The next field,
         * mv_isWidthHeightEqual, is 0x7F04015E.
         */
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 2130968925;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 2130968926;
        @AttrRes
        public static final int mv_strokeColor = 2130968927;
        @AttrRes
        public static final int mv_strokeWidth = 2130968928;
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
        @AttrRes
        public static final int open_mz_mode = 2130968940;
        @AttrRes
        public static final int overlapAnchor = 2130968941;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130968942;
        /**
         * paddingEnd and paddingStart carry the application package byte 0x7F. They are distinct
         * from the platform attributes with the same names, whose IDs carry package byte 0x01. A
         * lookup by one of these IDs never matches a value stored under the platform ID, or the
         * other way round.
         */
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
        @AttrRes
        public static final int sapcing = 2130968986;
        /**
         * Because IDs follow name order, a shared prefix such as sb_ keeps its attributes
         * contiguous: 2130968987 through 2130969004, eighteen entries. A new name sorting inside
         * this run pushes the later sb_ entries, and everything after them, up by one.
         */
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
         * The srl entries form the longest contiguous run here, 2130969032 through 2130969086,
         * fifty-five values. Any edit inside the run moves the IDs of the names that follow it,
         * including unrelated ones such as stackFromEnd and the state_ entries.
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
        @AttrRes
        public static final int thPrimaryColor = 2130969137;
        /**
         * theme and title also use package byte 0x7F. They are therefore distinct from the
         * platform attributes of the same names, which carry package byte 0x01.
         */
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
        @AttrRes
        public static final int titleMargins = 2130969155;
        @AttrRes
        public static final int titleTextAppearance = 2130969156;
        @AttrRes
        public static final int titleTextColor = 2130969157;
        @AttrRes
        public static final int titleTextStyle = 2130969158;
        /**
         * The tl_ entries run contiguously from 2130969159 to 2130969194, thirty-six values, for
         * the same name-order reason as the sb_ and srl runs.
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
        /**
         * Last attribute: 2130969240 minus 2130706432 is 262808, which is 0x40298, so the ID is
         * 0x7F040298 with entry 0x0298 (664). The entry count checks out: 664 minus 349 plus 1
         * gives the 316 constants in this class.
         */
        @AttrRes
        public static final int x_showPwdDrawable = 2130969240;
    }
}
