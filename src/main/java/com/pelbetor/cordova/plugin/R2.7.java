package com.pelbetor.cordova.plugin;

// Nested resource-constant classes holding numeric ids for the plugin's resources.
public final class R2 {
    
    /**
     * Every field in these nested classes is a compile-time constant because it is static, final
     * and set from a literal. That lets it appear as a switch case label or an annotation element.
     * It also means the compiler copies the number into each class that reads it, so a changed
     * value reaches those classes only when they are recompiled.
     */
    public static final class bool {
        /**
         * Within each group the ids rise by one per name, following the names in sorted order.
         * Adding a name between two others while keeping that pattern shifts every later id in the
         * group by one. Any code still compiled against the old numbers would then read a
         * different entry.
         */
        public static final int abc_action_bar_embed_tabs = 878;
        public static final int abc_action_bar_embed_tabs_pre_jb = 879;
        public static final int abc_action_bar_expanded_action_views_exclusive = 880;
        public static final int abc_allow_stacked_button_bar = 881;
        public static final int abc_config_actionMenuItemAllCaps = 882;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 883;
        public static final int abc_config_closeDialogWhenTouchOutside = 884;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 885;
        public static final int config_materialPreferenceIconSpaceReserved = 886;
        public static final int mtrl_btn_textappearance_all_caps = 887;
    }
    /**
     * Colour ids run from 1673 to 1697 with no gaps, which is 1697 - 1673 + 1 = 25 entries. The
     * names are kept exactly as they stand, mixed styles included.
     */
    public static final class color {
        public static final int switch_thumb_material_dark = 1673;
        public static final int switch_thumb_material_light = 1674;
        public static final int switch_thumb_normal_material_dark = 1675;
        public static final int switch_thumb_normal_material_light = 1676;
        public static final int test_mtrl_calendar_day = 1677;
        public static final int test_mtrl_calendar_day_selected = 1678;
        public static final int textColorDisabled = 1679;
        public static final int textColorPrimary = 1680;
        public static final int textColorSecondary = 1681;
        public static final int textColorSecondaryLight = 1682;
        public static final int tooltip_background_dark = 1683;
        public static final int tooltip_background_light = 1684;
        public static final int ui_black_text = 1685;
        public static final int ui_blue_pelbetor = 1686;
        public static final int ui_blue_pelbetor_opacity_20 = 1687;
        public static final int ui_ecg_background = 1688;
        public static final int ui_white = 1689;
        public static final int ui_white_80 = 1690;
        public static final int viewfinder_laser = 1691;
        public static final int viewfinder_mask = 1692;
        public static final int wColor = 1693;
        public static final int white = 1694;
        public static final int white_background = 1695;
        public static final int windowBackground = 1696;
        public static final int yellow = 1697;
    }
    /**
     * Attribute ids run from 40 to 468 with no gaps, which is 468 - 40 + 1 = 429 entries. This is
     * the largest group, and its range sits below the other two.
     */
    public static final class attr {
        /**
         * The sort here is by character code, so names that start with a capital letter come
         * before all lower-case names. That is why ItemPicker entries take the lowest ids, 40 to
         * 49.
         */
        public static final int ItemPickerCurrentItemValue = 40;
        public static final int ItemPickerDecrementBackground = 41;
        public static final int ItemPickerDecrementSrc = 42;
        public static final int ItemPickerDisplayedValue = 43;
        public static final int ItemPickerEditTextBackground = 44;
        public static final int ItemPickerIncrementBackground = 45;
        public static final int ItemPickerIncrementSrc = 46;
        public static final int ItemPickerMaxItemValue = 47;
        public static final int ItemPickerMinItemValue = 48;
        public static final int ItemPickerSpeed = 49;
        /**
         * This is the last capitalised name. Id 50 closes the upper-case block, and numbering
         * carries straight on at 51 with the lower-case names.
         */
        public static final int TimePickerDefaultValue = 50;
        public static final int actionBarDivider = 51;
        public static final int actionBarItemBackground = 52;
        public static final int actionBarPopupTheme = 53;
        public static final int actionBarSize = 54;
        public static final int actionBarSplitStyle = 55;
        public static final int actionBarStyle = 56;
        public static final int actionBarTabBarStyle = 57;
        public static final int actionBarTabStyle = 58;
        public static final int actionBarTabTextStyle = 59;
        public static final int actionBarTheme = 60;
        public static final int actionBarWidgetTheme = 61;
        public static final int actionButtonStyle = 62;
        public static final int actionDropDownStyle = 63;
        public static final int actionLayout = 64;
        public static final int actionMenuTextAppearance = 65;
        public static final int actionMenuTextColor = 66;
        public static final int actionModeBackground = 67;
        public static final int actionModeCloseButtonStyle = 68;
        public static final int actionModeCloseContentDescription = 69;
        public static final int actionModeCloseDrawable = 70;
        public static final int actionModeCopyDrawable = 71;
        public static final int actionModeCutDrawable = 72;
        public static final int actionModeFindDrawable = 73;
        public static final int actionModePasteDrawable = 74;
        public static final int actionModePopupWindowStyle = 75;
        public static final int actionModeSelectAllDrawable = 76;
        public static final int actionModeShareDrawable = 77;
        public static final int actionModeSplitBackground = 78;
        public static final int actionModeStyle = 79;
        public static final int actionModeTheme = 80;
        public static final int actionModeWebSearchDrawable = 81;
        public static final int actionOverflowButtonStyle = 82;
        public static final int actionOverflowMenuStyle = 83;
        public static final int actionProviderClass = 84;
        public static final int actionTextColorAlpha = 85;
        public static final int actionViewClass = 86;
        public static final int activityChooserViewStyle = 87;
        public static final int adjustable = 88;
        public static final int alertDialogButtonGroupStyle = 89;
        public static final int alertDialogCenterButtons = 90;
        public static final int alertDialogStyle = 91;
        public static final int alertDialogTheme = 92;
        public static final int allowDividerAbove = 93;
        public static final int allowDividerAfterLastItem = 94;
        public static final int allowDividerBelow = 95;
        public static final int allowStacking = 96;
        public static final int alpha = 97;
        public static final int alphabeticModifiers = 98;
        public static final int animationMode = 99;
        public static final int appBarLayoutStyle = 100;
        public static final int arrowHeadLength = 101;
        public static final int arrowShaftLength = 102;
        public static final int aspect_ratio = 103;
        public static final int autoCompleteTextViewStyle = 104;
        public static final int autoSizeMaxTextSize = 105;
        public static final int autoSizeMinTextSize = 106;
        public static final int autoSizePresetSizes = 107;
        public static final int autoSizeStepGranularity = 108;
        public static final int autoSizeTextType = 109;
        public static final int background = 110;
        public static final int backgroundColor = 111;
        public static final int backgroundInsetBottom = 112;
        public static final int backgroundInsetEnd = 113;
        public static final int backgroundInsetStart = 114;
        public static final int backgroundInsetTop = 115;
        public static final int backgroundOverlayColorAlpha = 116;
        public static final int backgroundSplit = 117;
        public static final int backgroundStacked = 118;
        public static final int backgroundTint = 119;
        public static final int backgroundTintMode = 120;
        public static final int badgeGravity = 121;
        public static final int badgeStyle = 122;
        public static final int badgeTextColor = 123;
        public static final int barLength = 124;
        public static final int barrierAllowsGoneWidgets = 125;
        public static final int barrierDirection = 126;
        public static final int behavior_autoHide = 127;
        public static final int behavior_autoShrink = 128;
        public static final int behavior_draggable = 129;
        public static final int behavior_expandedOffset = 130;
        public static final int behavior_fitToContents = 131;
        public static final int behavior_halfExpandedRatio = 132;
        public static final int behavior_hideable = 133;
        public static final int behavior_overlapTop = 134;
        public static final int behavior_peekHeight = 135;
        public static final int behavior_saveFlags = 136;
        public static final int behavior_skipCollapsed = 137;
        public static final int borderWidth = 138;
        public static final int borderlessButtonStyle = 139;
        public static final int bottomAppBarStyle = 140;
        public static final int bottomNavigationStyle = 141;
        public static final int bottomSheetDialogTheme = 142;
        public static final int bottomSheetStyle = 143;
        public static final int boxBackgroundColor = 144;
        public static final int boxBackgroundMode = 145;
        public static final int boxCollapsedPaddingTop = 146;
        public static final int boxCornerRadiusBottomEnd = 147;
        public static final int boxCornerRadiusBottomStart = 148;
        public static final int boxCornerRadiusTopEnd = 149;
        public static final int boxCornerRadiusTopStart = 150;
        public static final int boxStrokeColor = 151;
        public static final int boxStrokeErrorColor = 152;
        public static final int boxStrokeWidth = 153;
        public static final int boxStrokeWidthFocused = 154;
        public static final int buttonBarButtonStyle = 155;
        public static final int buttonBarNegativeButtonStyle = 156;
        public static final int buttonBarNeutralButtonStyle = 157;
        public static final int buttonBarPositiveButtonStyle = 158;
        public static final int buttonBarStyle = 159;
        public static final int buttonCompat = 160;
        public static final int buttonGravity = 161;
        public static final int buttonIconDimen = 162;
        public static final int buttonPanelSideLayout = 163;
        public static final int buttonStyle = 164;
        public static final int buttonStyleSmall = 165;
        public static final int buttonTint = 166;
        public static final int buttonTintMode = 167;
        public static final int cardBackgroundColor = 168;
        public static final int cardCornerRadius = 169;
        public static final int cardElevation = 170;
        public static final int cardForegroundColor = 171;
        public static final int cardMaxElevation = 172;
        public static final int cardPreventCornerOverlap = 173;
        public static final int cardUseCompatPadding = 174;
        public static final int cardViewStyle = 175;
        public static final int chainUseRtl = 176;
        public static final int checkBoxPreferenceStyle = 177;
        public static final int checkboxStyle = 178;
        public static final int checkedButton = 179;
        public static final int checkedChip = 180;
        public static final int checkedIcon = 181;
        public static final int checkedIconEnabled = 182;
        public static final int checkedIconTint = 183;
        public static final int checkedIconVisible = 184;
        public static final int checkedTextViewStyle = 185;
        public static final int chipBackgroundColor = 186;
        public static final int chipCornerRadius = 187;
        public static final int chipEndPadding = 188;
        public static final int chipGroupStyle = 189;
        public static final int chipIcon = 190;
        public static final int chipIconEnabled = 191;
        public static final int chipIconSize = 192;
        public static final int chipIconTint = 193;
        public static final int chipIconVisible = 194;
        public static final int chipMinHeight = 195;
        public static final int chipMinTouchTargetSize = 196;
        public static final int chipSpacing = 197;
        public static final int chipSpacingHorizontal = 198;
        public static final int chipSpacingVertical = 199;
        public static final int chipStandaloneStyle = 200;
        public static final int chipStartPadding = 201;
        public static final int chipStrokeColor = 202;
        public static final int chipStrokeWidth = 203;
        public static final int chipStyle = 204;
        public static final int chipSurfaceColor = 205;
        public static final int circleButtonImage = 206;
        public static final int circleButtonText = 207;
        public static final int civ_border_color = 208;
        public static final int civ_border_overlay = 209;
        public static final int civ_border_width = 210;
        public static final int civ_circle_background_color = 211;
        public static final int closeIcon = 212;
        public static final int closeIconEnabled = 213;
        public static final int closeIconEndPadding = 214;
        public static final int closeIconSize = 215;
        public static final int closeIconStartPadding = 216;
        public static final int closeIconTint = 217;
        public static final int closeIconVisible = 218;
        public static final int closeItemLayout = 219;
        public static final int collapseContentDescription = 220;
        public static final int collapseIcon = 221;
        public static final int collapsedTitleGravity = 222;
        public static final int collapsedTitleTextAppearance = 223;
        /**
         * This int field shares its simple name with the nested class R2.color, but the two stay
         * distinct. R2.attr.color is the number 224, while R2.color is the class that holds the
         * colour ids. Inside this class a bare color used as a qualifier would resolve to this
         * field, not to the class.
         */
        public static final int color = 224;
        public static final int colorAccent = 225;
        public static final int colorBackgroundFloating = 226;
        public static final int colorButtonNormal = 227;
        public static final int colorControlActivated = 228;
        public static final int colorControlHighlight = 229;
        public static final int colorControlNormal = 230;
        public static final int colorError = 231;
        public static final int colorOnBackground = 232;
        public static final int colorOnError = 233;
        public static final int colorOnPrimary = 234;
        public static final int colorOnPrimarySurface = 235;
        public static final int colorOnSecondary = 236;
        public static final int colorOnSurface = 237;
        public static final int colorPrimary = 238;
        public static final int colorPrimaryDark = 239;
        public static final int colorPrimarySurface = 240;
        public static final int colorPrimaryVariant = 241;
        public static final int colorSecondary = 242;
        public static final int colorSecondaryVariant = 243;
        public static final int colorSurface = 244;
        public static final int colorSwitchThumbNormal = 245;
        public static final int commitIcon = 246;
        public static final int constraintSet = 247;
        public static final int constraint_referenced_ids = 248;
        public static final int content = 249;
        public static final int contentDescription = 250;
        public static final int contentInsetEnd = 251;
        public static final int contentInsetEndWithActions = 252;
        public static final int contentInsetLeft = 253;
        public static final int contentInsetRight = 254;
        public static final int contentInsetStart = 255;
        public static final int contentInsetStartWithNavigation = 256;
        public static final int contentPadding = 257;
        public static final int contentPaddingBottom = 258;
        public static final int contentPaddingLeft = 259;
        public static final int contentPaddingRight = 260;
        public static final int contentPaddingTop = 261;
        public static final int contentScrim = 262;
        public static final int controlBackground = 263;
        public static final int coordinatorLayoutStyle = 264;
        public static final int cornerFamily = 265;
        public static final int cornerFamilyBottomLeft = 266;
        public static final int cornerFamilyBottomRight = 267;
        public static final int cornerFamilyTopLeft = 268;
        public static final int cornerFamilyTopRight = 269;
        public static final int cornerRadius = 270;
        public static final int cornerSize = 271;
        public static final int cornerSizeBottomLeft = 272;
        public static final int cornerSizeBottomRight = 273;
        public static final int cornerSizeTopLeft = 274;
        public static final int cornerSizeTopRight = 275;
        public static final int counterEnabled = 276;
        public static final int counterMaxLength = 277;
        public static final int counterOverflowTextAppearance = 278;
        public static final int counterOverflowTextColor = 279;
        public static final int counterTextAppearance = 280;
        public static final int counterTextColor = 281;
        public static final int customNavigationLayout = 282;
        public static final int dampingRatio = 283;
        public static final int dayInvalidStyle = 284;
        public static final int daySelectedStyle = 285;
        public static final int dayStyle = 286;
        public static final int dayTodayStyle = 287;
        public static final int defaultQueryHint = 288;
        /**
         * defaultValue and default_value below are two separate entries with separate ids, 289 and
         * 290. Code must use the exact spelling it needs, because swapping one for the other
         * compiles but reads the other entry.
         */
        public static final int defaultValue = 289;
        public static final int default_value = 290;
        public static final int dependency = 291;
        public static final int dialogCornerRadius = 292;
        public static final int dialogIcon = 293;
        public static final int dialogLayout = 294;
        public static final int dialogMessage = 295;
        public static final int dialogPreferenceStyle = 296;
        public static final int dialogPreferredPadding = 297;
        public static final int dialogTheme = 298;
        public static final int dialogTitle = 299;
        public static final int disableDependentsState = 300;
        public static final int displayMode = 301;
        public static final int displayOptions = 302;
        public static final int divider = 303;
        public static final int dividerHorizontal = 304;
        public static final int dividerPadding = 305;
        public static final int dividerVertical = 306;
        public static final int dotsClickable = 307;
        public static final int dotsColor = 308;
        public static final int dotsCornerRadius = 309;
        public static final int dotsElevation = 310;
        public static final int dotsSize = 311;
        public static final int dotsSpacing = 312;
        public static final int dotsStrokeColor = 313;
        public static final int dotsStrokeWidth = 314;
        public static final int dotsWidthFactor = 315;
        public static final int drawableBottomCompat = 316;
        public static final int drawableEndCompat = 317;
        public static final int drawableLeftCompat = 318;
        public static final int drawableRightCompat = 319;
        public static final int drawableSize = 320;
        public static final int drawableStartCompat = 321;
        public static final int drawableTint = 322;
        public static final int drawableTintMode = 323;
        public static final int drawableTopCompat = 324;
        public static final int drawerArrowStyle = 325;
        public static final int dropDownListViewStyle = 326;
        public static final int dropdownListPreferredItemHeight = 327;
        public static final int dropdownPreferenceStyle = 328;
        public static final int editTextBackground = 329;
        public static final int editTextColor = 330;
        public static final int editTextPreferenceStyle = 331;
        public static final int editTextStyle = 332;
        public static final int elevation = 333;
        public static final int elevationOverlayColor = 334;
        public static final int elevationOverlayEnabled = 335;
        public static final int emptyVisibility = 336;
        public static final int enableSubWindow = 337;
        public static final int enabled = 338;
        public static final int endIconCheckable = 339;
        public static final int endIconContentDescription = 340;
        public static final int endIconDrawable = 341;
        public static final int endIconMode = 342;
        public static final int endIconTint = 343;
        public static final int endIconTintMode = 344;
        public static final int enforceMaterialTheme = 345;
        public static final int enforceTextAppearance = 346;
        public static final int ensureMinTouchTargetSize = 347;
        public static final int entries = 348;
        public static final int entryValues = 349;
        public static final int errorContentDescription = 350;
        public static final int errorEnabled = 351;
        public static final int errorIconDrawable = 352;
        public static final int errorIconTint = 353;
        public static final int errorIconTintMode = 354;
        public static final int errorTextAppearance = 355;
        public static final int errorTextColor = 356;
        public static final int expandActivityOverflowButtonDrawable = 357;
        public static final int expanded = 358;
        public static final int expandedTitleGravity = 359;
        public static final int expandedTitleMargin = 360;
        public static final int expandedTitleMarginBottom = 361;
        public static final int expandedTitleMarginEnd = 362;
        public static final int expandedTitleMarginStart = 363;
        public static final int expandedTitleMarginTop = 364;
        public static final int expandedTitleTextAppearance = 365;
        public static final int extendMotionSpec = 366;
        public static final int extendedFloatingActionButtonStyle = 367;
        public static final int fabAlignmentMode = 368;
        public static final int fabAnimationMode = 369;
        public static final int fabCradleMargin = 370;
        public static final int fabCradleRoundedCornerRadius = 371;
        public static final int fabCradleVerticalOffset = 372;
        public static final int fabCustomSize = 373;
        public static final int fabSize = 374;
        public static final int fastScrollEnabled = 375;
        public static final int fastScrollHorizontalThumbDrawable = 376;
        public static final int fastScrollHorizontalTrackDrawable = 377;
        public static final int fastScrollVerticalThumbDrawable = 378;
        public static final int fastScrollVerticalTrackDrawable = 379;
        public static final int firstBaselineToTopHeight = 380;
        public static final int flipChildPos = 381;
        public static final int floatingActionButtonStyle = 382;
        public static final int font = 383;
        public static final int fontFamily = 384;
        public static final int fontProviderAuthority = 385;
        public static final int fontProviderCerts = 386;
        public static final int fontProviderFetchStrategy = 387;
        public static final int fontProviderFetchTimeout = 388;
        public static final int fontProviderPackage = 389;
        public static final int fontProviderQuery = 390;
        public static final int fontProviderSystemFontFamily = 391;
        public static final int fontStyle = 392;
        public static final int fontVariationSettings = 393;
        public static final int fontWeight = 394;
        public static final int foregroundInsidePadding = 395;
        public static final int fragment = 396;
        /**
         * The snake_case names in this stretch sort between fragment and gapBetweenBars by
         * character code. The underscore sorts after the capital letters, which places frame_color
         * here.
         */
        public static final int frame_color = 397;
        public static final int frame_type = 398;
        public static final int frame_width = 399;
        public static final int gapBetweenBars = 400;
        public static final int gestureInsetBottomIgnored = 401;
        public static final int goIcon = 402;
        public static final int haloColor = 403;
        public static final int haloRadius = 404;
        public static final int handle_touch_event = 405;
        public static final int headerLayout = 406;
        public static final int height = 407;
        public static final int helperText = 408;
        public static final int helperTextEnabled = 409;
        public static final int helperTextTextAppearance = 410;
        public static final int helperTextTextColor = 411;
        public static final int hideMotionSpec = 412;
        public static final int hideOnContentScroll = 413;
        public static final int hideOnScroll = 414;
        public static final int hintAnimationEnabled = 415;
        public static final int hintEnabled = 416;
        public static final int hintTextAppearance = 417;
        public static final int hintTextColor = 418;
        public static final int homeAsUpIndicator = 419;
        public static final int homeLayout = 420;
        public static final int horizontalOffset = 421;
        public static final int hoveredFocusedTranslationZ = 422;
        public static final int icon = 423;
        public static final int iconEndPadding = 424;
        public static final int iconGravity = 425;
        public static final int iconPadding = 426;
        public static final int iconSize = 427;
        public static final int iconSpaceReserved = 428;
        public static final int iconStartPadding = 429;
        public static final int iconTint = 430;
        public static final int iconTintMode = 431;
        public static final int iconifiedByDefault = 432;
        public static final int imageButtonStyle = 433;
        public static final int indeterminateProgressStyle = 434;
        public static final int initialActivityCount = 435;
        public static final int initialExpandedChildrenCount = 436;
        public static final int insetForeground = 437;
        public static final int isLightTheme = 438;
        public static final int isMaterialTheme = 439;
        public static final int isPreferenceVisible = 440;
        public static final int isSelectedPoint = 441;
        public static final int itemBackground = 442;
        public static final int itemFillColor = 443;
        public static final int itemHorizontalPadding = 444;
        public static final int itemHorizontalTranslationEnabled = 445;
        public static final int itemIconPadding = 446;
        public static final int itemIconSize = 447;
        public static final int itemIconTint = 448;
        public static final int itemMaxLines = 449;
        public static final int itemPadding = 450;
        public static final int itemRippleColor = 451;
        public static final int itemShapeAppearance = 452;
        public static final int itemShapeAppearanceOverlay = 453;
        public static final int itemShapeFillColor = 454;
        public static final int itemShapeInsetBottom = 455;
        public static final int itemShapeInsetEnd = 456;
        public static final int itemShapeInsetStart = 457;
        public static final int itemShapeInsetTop = 458;
        public static final int itemSpacing = 459;
        public static final int itemStrokeColor = 460;
        public static final int itemStrokeWidth = 461;
        public static final int itemTextAppearance = 462;
        public static final int itemTextAppearanceActive = 463;
        public static final int itemTextAppearanceInactive = 464;
        public static final int itemTextColor = 465;
        public static final int key = 466;
        public static final int keylines = 467;
        /**
         * This is the highest attribute id, 468. Adding an attribute that sorts after
         * labelBehavior would take 469 under the same one-apart pattern.
         */
        public static final int labelBehavior = 468;
    }

}
