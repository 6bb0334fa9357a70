package com.pelbetor.cordova.plugin;

/**
 * Every field here is static final and set from a literal, so each is a compile-time constant.
 * That lets the values appear where Java demands constants, such as annotation arguments and
 * switch case labels. It also means callers copy the literal into their own class files when
 * compiled. Changing a value here has no effect on code built earlier until that code is
 * recompiled too.
 */
public final class R2 {
  /**
   * Each name pairs a group prefix with an entry name, and the groups sit in contiguous runs of
   * values. The run covers 4968 through 5272 with no holes, which is 305 values. The last field
   * then jumps ahead. Every value in this class is distinct. Keep it that way, because two
   * constants with equal values cannot both be case labels in one switch.
   */
  public static final class styleable {
    /**
     * First value of the run. The ActionBar group spans 4968 to 4996, so it holds 29 entries (4996
     * - 4968 + 1 = 29). Adding a field in the middle of a group shifts every later value by one.
     * Code compiled against the old numbers would then point at the wrong entry.
     */
    public static final int ActionBar_background = 4968;
    public static final int ActionBar_backgroundSplit = 4969;
    public static final int ActionBar_backgroundStacked = 4970;
    public static final int ActionBar_contentInsetEnd = 4971;
    public static final int ActionBar_contentInsetEndWithActions = 4972;
    public static final int ActionBar_contentInsetLeft = 4973;
    public static final int ActionBar_contentInsetRight = 4974;
    public static final int ActionBar_contentInsetStart = 4975;
    public static final int ActionBar_contentInsetStartWithNavigation = 4976;
    public static final int ActionBar_customNavigationLayout = 4977;
    public static final int ActionBar_displayOptions = 4978;
    public static final int ActionBar_divider = 4979;
    public static final int ActionBar_elevation = 4980;
    public static final int ActionBar_height = 4981;
    public static final int ActionBar_hideOnContentScroll = 4982;
    public static final int ActionBar_homeAsUpIndicator = 4983;
    public static final int ActionBar_homeLayout = 4984;
    public static final int ActionBar_icon = 4985;
    public static final int ActionBar_indeterminateProgressStyle = 4986;
    public static final int ActionBar_itemPadding = 4987;
    public static final int ActionBar_logo = 4988;
    public static final int ActionBar_navigationMode = 4989;
    public static final int ActionBar_popupTheme = 4990;
    public static final int ActionBar_progressBarPadding = 4991;
    public static final int ActionBar_progressBarStyle = 4992;
    public static final int ActionBar_subtitle = 4993;
    public static final int ActionBar_subtitleTextStyle = 4994;
    public static final int ActionBar_title = 4995;
    public static final int ActionBar_titleTextStyle = 4996;
    /**
     * This group shares its leading word with the ActionBar fields above, but it is a separate
     * group with its own numbering. It continues at 4997, one past ActionBar_titleTextStyle.
     */
    public static final int ActionBarLayout_android_layout_gravity = 4997;
    public static final int ActionMenuItemView_android_minWidth = 4998;
    public static final int ActionMode_background = 4999;
    public static final int ActionMode_backgroundSplit = 5000;
    public static final int ActionMode_closeItemLayout = 5001;
    public static final int ActionMode_height = 5002;
    public static final int ActionMode_subtitleTextStyle = 5003;
    public static final int ActionMode_titleTextStyle = 5004;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5005;
    public static final int ActivityChooserView_initialActivityCount = 5006;
    /**
     * The same suffix can occur under several prefixes with different values. For example,
     * android_textAppearance is 5055 under AppCompatTextHelper and 5056 under AppCompatTextView. A
     * value is tied to the full name, so never look one up by the suffix alone.
     */
    public static final int AlertDialog_android_layout = 5007;
    public static final int AlertDialog_buttonIconDimen = 5008;
    public static final int AlertDialog_buttonPanelSideLayout = 5009;
    public static final int AlertDialog_listItemLayout = 5010;
    public static final int AlertDialog_listLayout = 5011;
    public static final int AlertDialog_multiChoiceItemLayout = 5012;
    public static final int AlertDialog_showTitle = 5013;
    public static final int AlertDialog_singleChoiceItemLayout = 5014;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 5015;
    public static final int AnimatedStateListDrawableCompat_android_dither = 5016;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5017;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5018;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5019;
    public static final int AnimatedStateListDrawableCompat_android_visible = 5020;
    public static final int AnimatedStateListDrawableItem_android_drawable = 5021;
    public static final int AnimatedStateListDrawableItem_android_id = 5022;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 5023;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 5024;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 5025;
    public static final int AnimatedStateListDrawableTransition_android_toId = 5026;
    public static final int AppBarLayout_android_background = 5027;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5028;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5029;
    public static final int AppBarLayout_elevation = 5030;
    public static final int AppBarLayout_expanded = 5031;
    public static final int AppBarLayout_liftOnScroll = 5032;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 5033;
    public static final int AppBarLayout_statusBarForeground = 5034;
    public static final int AppBarLayoutStates_state_collapsed = 5035;
    public static final int AppBarLayoutStates_state_collapsible = 5036;
    public static final int AppBarLayoutStates_state_liftable = 5037;
    public static final int AppBarLayoutStates_state_lifted = 5038;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5039;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5040;
    public static final int AppCompatImageView_android_src = 5041;
    public static final int AppCompatImageView_srcCompat = 5042;
    public static final int AppCompatImageView_tint = 5043;
    public static final int AppCompatImageView_tintMode = 5044;
    public static final int AppCompatSeekBar_android_thumb = 5045;
    public static final int AppCompatSeekBar_tickMark = 5046;
    public static final int AppCompatSeekBar_tickMarkTint = 5047;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5048;
    public static final int AppCompatTextHelper_android_drawableBottom = 5049;
    public static final int AppCompatTextHelper_android_drawableEnd = 5050;
    public static final int AppCompatTextHelper_android_drawableLeft = 5051;
    public static final int AppCompatTextHelper_android_drawableRight = 5052;
    public static final int AppCompatTextHelper_android_drawableStart = 5053;
    public static final int AppCompatTextHelper_android_drawableTop = 5054;
    public static final int AppCompatTextHelper_android_textAppearance = 5055;
    public static final int AppCompatTextView_android_textAppearance = 5056;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 5057;
    public static final int AppCompatTextView_autoSizeMinTextSize = 5058;
    public static final int AppCompatTextView_autoSizePresetSizes = 5059;
    public static final int AppCompatTextView_autoSizeStepGranularity = 5060;
    public static final int AppCompatTextView_autoSizeTextType = 5061;
    public static final int AppCompatTextView_drawableBottomCompat = 5062;
    public static final int AppCompatTextView_drawableEndCompat = 5063;
    public static final int AppCompatTextView_drawableLeftCompat = 5064;
    public static final int AppCompatTextView_drawableRightCompat = 5065;
    public static final int AppCompatTextView_drawableStartCompat = 5066;
    public static final int AppCompatTextView_drawableTint = 5067;
    public static final int AppCompatTextView_drawableTintMode = 5068;
    public static final int AppCompatTextView_drawableTopCompat = 5069;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 5070;
    public static final int AppCompatTextView_fontFamily = 5071;
    public static final int AppCompatTextView_fontVariationSettings = 5072;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 5073;
    public static final int AppCompatTextView_lineHeight = 5074;
    public static final int AppCompatTextView_textAllCaps = 5075;
    public static final int AppCompatTextView_textLocale = 5076;
    /**
     * The largest group, running 5077 to 5203 for 127 entries (5203 - 5077 + 1 = 127). Its last
     * entry is directly followed by AspectScaledTextureView_aspect_ratio at 5204, so the next
     * group starts right after it.
     */
    public static final int AppCompatTheme_actionBarDivider = 5077;
    public static final int AppCompatTheme_actionBarItemBackground = 5078;
    public static final int AppCompatTheme_actionBarPopupTheme = 5079;
    public static final int AppCompatTheme_actionBarSize = 5080;
    public static final int AppCompatTheme_actionBarSplitStyle = 5081;
    public static final int AppCompatTheme_actionBarStyle = 5082;
    public static final int AppCompatTheme_actionBarTabBarStyle = 5083;
    public static final int AppCompatTheme_actionBarTabStyle = 5084;
    public static final int AppCompatTheme_actionBarTabTextStyle = 5085;
    public static final int AppCompatTheme_actionBarTheme = 5086;
    public static final int AppCompatTheme_actionBarWidgetTheme = 5087;
    public static final int AppCompatTheme_actionButtonStyle = 5088;
    public static final int AppCompatTheme_actionDropDownStyle = 5089;
    public static final int AppCompatTheme_actionMenuTextAppearance = 5090;
    public static final int AppCompatTheme_actionMenuTextColor = 5091;
    public static final int AppCompatTheme_actionModeBackground = 5092;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 5093;
    public static final int AppCompatTheme_actionModeCloseContentDescription = 5094;
    public static final int AppCompatTheme_actionModeCloseDrawable = 5095;
    public static final int AppCompatTheme_actionModeCopyDrawable = 5096;
    public static final int AppCompatTheme_actionModeCutDrawable = 5097;
    public static final int AppCompatTheme_actionModeFindDrawable = 5098;
    public static final int AppCompatTheme_actionModePasteDrawable = 5099;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 5100;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 5101;
    public static final int AppCompatTheme_actionModeShareDrawable = 5102;
    public static final int AppCompatTheme_actionModeSplitBackground = 5103;
    public static final int AppCompatTheme_actionModeStyle = 5104;
    public static final int AppCompatTheme_actionModeTheme = 5105;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 5106;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 5107;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 5108;
    public static final int AppCompatTheme_activityChooserViewStyle = 5109;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5110;
    public static final int AppCompatTheme_alertDialogCenterButtons = 5111;
    public static final int AppCompatTheme_alertDialogStyle = 5112;
    public static final int AppCompatTheme_alertDialogTheme = 5113;
    public static final int AppCompatTheme_android_windowAnimationStyle = 5114;
    public static final int AppCompatTheme_android_windowIsFloating = 5115;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 5116;
    public static final int AppCompatTheme_borderlessButtonStyle = 5117;
    public static final int AppCompatTheme_buttonBarButtonStyle = 5118;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5119;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5120;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5121;
    public static final int AppCompatTheme_buttonBarStyle = 5122;
    public static final int AppCompatTheme_buttonStyle = 5123;
    public static final int AppCompatTheme_buttonStyleSmall = 5124;
    public static final int AppCompatTheme_checkboxStyle = 5125;
    public static final int AppCompatTheme_checkedTextViewStyle = 5126;
    public static final int AppCompatTheme_colorAccent = 5127;
    public static final int AppCompatTheme_colorBackgroundFloating = 5128;
    public static final int AppCompatTheme_colorButtonNormal = 5129;
    public static final int AppCompatTheme_colorControlActivated = 5130;
    public static final int AppCompatTheme_colorControlHighlight = 5131;
    public static final int AppCompatTheme_colorControlNormal = 5132;
    public static final int AppCompatTheme_colorError = 5133;
    public static final int AppCompatTheme_colorPrimary = 5134;
    public static final int AppCompatTheme_colorPrimaryDark = 5135;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 5136;
    public static final int AppCompatTheme_controlBackground = 5137;
    public static final int AppCompatTheme_dialogCornerRadius = 5138;
    public static final int AppCompatTheme_dialogPreferredPadding = 5139;
    public static final int AppCompatTheme_dialogTheme = 5140;
    public static final int AppCompatTheme_dividerHorizontal = 5141;
    public static final int AppCompatTheme_dividerVertical = 5142;
    public static final int AppCompatTheme_dropDownListViewStyle = 5143;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5144;
    public static final int AppCompatTheme_editTextBackground = 5145;
    public static final int AppCompatTheme_editTextColor = 5146;
    public static final int AppCompatTheme_editTextStyle = 5147;
    public static final int AppCompatTheme_homeAsUpIndicator = 5148;
    public static final int AppCompatTheme_imageButtonStyle = 5149;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5150;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5151;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5152;
    public static final int AppCompatTheme_listDividerAlertDialog = 5153;
    public static final int AppCompatTheme_listMenuViewStyle = 5154;
    public static final int AppCompatTheme_listPopupWindowStyle = 5155;
    public static final int AppCompatTheme_listPreferredItemHeight = 5156;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 5157;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 5158;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5159;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5160;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 5161;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 5162;
    public static final int AppCompatTheme_panelBackground = 5163;
    public static final int AppCompatTheme_panelMenuListTheme = 5164;
    public static final int AppCompatTheme_panelMenuListWidth = 5165;
    public static final int AppCompatTheme_popupMenuStyle = 5166;
    public static final int AppCompatTheme_popupWindowStyle = 5167;
    public static final int AppCompatTheme_radioButtonStyle = 5168;
    public static final int AppCompatTheme_ratingBarStyle = 5169;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 5170;
    public static final int AppCompatTheme_ratingBarStyleSmall = 5171;
    public static final int AppCompatTheme_searchViewStyle = 5172;
    public static final int AppCompatTheme_seekBarStyle = 5173;
    public static final int AppCompatTheme_selectableItemBackground = 5174;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5175;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 5176;
    public static final int AppCompatTheme_spinnerStyle = 5177;
    public static final int AppCompatTheme_switchStyle = 5178;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5179;
    public static final int AppCompatTheme_textAppearanceListItem = 5180;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 5181;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 5182;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5183;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5184;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5185;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5186;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 5187;
    public static final int AppCompatTheme_textColorSearchUrl = 5188;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5189;
    public static final int AppCompatTheme_toolbarStyle = 5190;
    public static final int AppCompatTheme_tooltipForegroundColor = 5191;
    public static final int AppCompatTheme_tooltipFrameBackground = 5192;
    public static final int AppCompatTheme_viewInflaterClass = 5193;
    public static final int AppCompatTheme_windowActionBar = 5194;
    public static final int AppCompatTheme_windowActionBarOverlay = 5195;
    public static final int AppCompatTheme_windowActionModeOverlay = 5196;
    public static final int AppCompatTheme_windowFixedHeightMajor = 5197;
    public static final int AppCompatTheme_windowFixedHeightMinor = 5198;
    public static final int AppCompatTheme_windowFixedWidthMajor = 5199;
    public static final int AppCompatTheme_windowFixedWidthMinor = 5200;
    public static final int AppCompatTheme_windowMinWidthMajor = 5201;
    public static final int AppCompatTheme_windowMinWidthMinor = 5202;
    public static final int AppCompatTheme_windowNoTitle = 5203;
    public static final int AspectScaledTextureView_aspect_ratio = 5204;
    public static final int AspectScaledTextureView_scale_mode = 5205;
    public static final int AudioPointView_isSelectedPoint = 5206;
    public static final int AudioPointView_state = 5207;
    /**
     * An entry with the android_ infix and one without it are separate constants with separate
     * values. Here they are 5208 and 5209, and the two are not interchangeable.
     */
    public static final int BackgroundStyle_android_selectableItemBackground = 5208;
    public static final int BackgroundStyle_selectableItemBackground = 5209;
    public static final int Badge_backgroundColor = 5210;
    public static final int Badge_badgeGravity = 5211;
    public static final int Badge_badgeTextColor = 5212;
    public static final int Badge_horizontalOffset = 5213;
    public static final int Badge_maxCharacterCount = 5214;
    public static final int Badge_number = 5215;
    public static final int Badge_verticalOffset = 5216;
    public static final int BottomAppBar_backgroundTint = 5217;
    public static final int BottomAppBar_elevation = 5218;
    public static final int BottomAppBar_fabAlignmentMode = 5219;
    public static final int BottomAppBar_fabAnimationMode = 5220;
    public static final int BottomAppBar_fabCradleMargin = 5221;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5222;
    public static final int BottomAppBar_fabCradleVerticalOffset = 5223;
    public static final int BottomAppBar_hideOnScroll = 5224;
    public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5225;
    public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5226;
    public static final int BottomAppBar_paddingRightSystemWindowInsets = 5227;
    public static final int BottomNavigationView_backgroundTint = 5228;
    public static final int BottomNavigationView_elevation = 5229;
    public static final int BottomNavigationView_itemBackground = 5230;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5231;
    public static final int BottomNavigationView_itemIconSize = 5232;
    public static final int BottomNavigationView_itemIconTint = 5233;
    public static final int BottomNavigationView_itemRippleColor = 5234;
    public static final int BottomNavigationView_itemTextAppearanceActive = 5235;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 5236;
    public static final int BottomNavigationView_itemTextColor = 5237;
    public static final int BottomNavigationView_labelVisibilityMode = 5238;
    /**
     * Last BottomNavigationView entry, 5239. The next group keeps a second underscore-separated
     * word in its prefix, BottomSheetBehavior_Layout. Its values continue at 5240 like any other
     * group.
     */
    public static final int BottomNavigationView_menu = 5239;
    public static final int BottomSheetBehavior_Layout_android_elevation = 5240;
    public static final int BottomSheetBehavior_Layout_backgroundTint = 5241;
    public static final int BottomSheetBehavior_Layout_behavior_draggable = 5242;
    public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5243;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5244;
    public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5245;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 5246;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5247;
    public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5248;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5249;
    public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5250;
    public static final int BottomSheetBehavior_Layout_shapeAppearance = 5251;
    public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5252;
    public static final int ButtonBarLayout_allowStacking = 5253;
    public static final int CardView_android_minHeight = 5254;
    public static final int CardView_android_minWidth = 5255;
    public static final int CardView_cardBackgroundColor = 5256;
    public static final int CardView_cardCornerRadius = 5257;
    public static final int CardView_cardElevation = 5258;
    public static final int CardView_cardMaxElevation = 5259;
    public static final int CardView_cardPreventCornerOverlap = 5260;
    public static final int CardView_cardUseCompatPadding = 5261;
    public static final int CardView_contentPadding = 5262;
    public static final int CardView_contentPaddingBottom = 5263;
    public static final int CardView_contentPaddingLeft = 5264;
    public static final int CardView_contentPaddingRight = 5265;
    public static final int CardView_contentPaddingTop = 5266;
    /**
     * This group holds six entries from 5267 to 5272. Three summary names appear twice, once with
     * android_ and once without. For instance, summaryOff is 5268 in the android_ form and 5271 in
     * the plain form.
     */
    public static final int CheckBoxPreference_android_disableDependentsState = 5267;
    public static final int CheckBoxPreference_android_summaryOff = 5268;
    public static final int CheckBoxPreference_android_summaryOn = 5269;
    public static final int CheckBoxPreference_disableDependentsState = 5270;
    public static final int CheckBoxPreference_summaryOff = 5271;
    public static final int CheckBoxPreference_summaryOn = 5272;
    /**
     * The numbering skips here, from 5272 straight to 5314. The 41 values 5273 through 5313 are
     * not assigned in this class. Do not compute this value by counting on from an earlier field;
     * it breaks the one-step pattern used everywhere above.
     */
    public static final int ChipGroup_checkedChip = 5314;
  }
}
