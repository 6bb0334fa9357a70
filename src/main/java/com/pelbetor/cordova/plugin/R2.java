/*
 * Provides int constants in ten nested classes, one per resource kind. Each field is public static
 * final int with a literal initializer, so it is a compile-time constant: javac copies the number
 * into every class that names it, and a changed value reaches callers only when they are
 * recompiled too. The class has no methods and no mutable state, so there is no call order to
 * keep. The shown values fall in ranges that do not overlap between classes: anim 1–38, array 39,
 * attr 40–877, bool 878–887, color 1673–1697, drawable 2149–2245, id 2831–3411 plus 7000–7092,
 * string 3687–4097, style 4192–4967 and styleable 4968–6294.
 */
package com.pelbetor.cordova.plugin;

/**
 * Compile-time copies of the resource ids, for annotations and switch labels.
 */
public final class R2 {

  /**
   * Each name here is a group and an attribute joined by an underscore, and the same attribute
   * name comes back under several groups with different numbers. For example, aspect_ratio is 5204
   * under AspectScaledTextureView, 0x15ed (5613) under IAspectRatioView and 6292 under
   * ZoomAspectScaledTextureView, while attr.aspect_ratio is 103. Code that reads an attribute
   * through this class must use the constant of the group it reads. Any two of them can share one
   * switch, since their values differ.
   */
  public static final class styleable {
    /**
     * The ActionBar run covers 4968 to 4996. Its first value is one above 4967, the last style
     * value, so the two classes meet without overlapping. In this decimal part, up to
     * CheckBoxPreference at 5272, the lines are listed in the order of their numbers.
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
     * 4997 follows ActionBar_titleTextStyle at 4996. Because the listing follows the numbers here,
     * every ActionBar_ entry comes before the ActionBarLayout_ one even though the names share a
     * prefix.
     */
    public static final int ActionBarLayout_android_layout_gravity = 4997;
    public static final int ActionMenuItemView_android_minWidth = 4998;
    /**
     * ActionMode_background is 4999 while ActionBar_background is 4968. A switch on the trailing
     * name alone cannot tell the groups apart, so the group prefix is what keeps the labels
     * distinct.
     */
    public static final int ActionMode_background = 4999;
    public static final int ActionMode_backgroundSplit = 5000;
    public static final int ActionMode_closeItemLayout = 5001;
    public static final int ActionMode_height = 5002;
    public static final int ActionMode_subtitleTextStyle = 5003;
    public static final int ActionMode_titleTextStyle = 5004;
    /**
     * ActivityChooserView takes the two numbers 5005 and 5006, directly after
     * ActionMode_titleTextStyle at 5004.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 5005;
    public static final int ActivityChooserView_initialActivityCount = 5006;
    /**
     * AlertDialog runs from 5007 to 5014. The android_layout entry sits first because names with
     * the android_ prefix are listed by the same character order as the rest.
     */
    public static final int AlertDialog_android_layout = 5007;
    public static final int AlertDialog_buttonIconDimen = 5008;
    public static final int AlertDialog_buttonPanelSideLayout = 5009;
    public static final int AlertDialog_listItemLayout = 5010;
    public static final int AlertDialog_listLayout = 5011;
    public static final int AlertDialog_multiChoiceItemLayout = 5012;
    public static final int AlertDialog_showTitle = 5013;
    public static final int AlertDialog_singleChoiceItemLayout = 5014;
    /**
     * The three AnimatedStateListDrawable groups take consecutive numbers: Compat 5015–5020, Item
     * 5021–5022 and Transition 5023–5026. The android_drawable name appears in both Item (5021)
     * and Transition (5023).
     */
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
    /**
     * AppBarLayout plain entries run from 5027 to 5034. The States group (5035–5038) and the
     * Layout group (5039–5040) follow it in both listing and numbering.
     */
    public static final int AppBarLayout_android_background = 5027;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 5028;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 5029;
    public static final int AppBarLayout_elevation = 5030;
    public static final int AppBarLayout_expanded = 5031;
    public static final int AppBarLayout_liftOnScroll = 5032;
    public static final int AppBarLayout_liftOnScrollTargetViewId = 5033;
    public static final int AppBarLayout_statusBarForeground = 5034;
    /**
     * The AppBarLayoutStates lines sit between AppBarLayout_statusBarForeground (5034) and
     * AppBarLayout_Layout_layout_scrollFlags (5039). Their values 5035 to 5038 keep that same
     * position.
     */
    public static final int AppBarLayoutStates_state_collapsed = 5035;
    public static final int AppBarLayoutStates_state_collapsible = 5036;
    public static final int AppBarLayoutStates_state_liftable = 5037;
    public static final int AppBarLayoutStates_state_lifted = 5038;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 5039;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5040;
    /**
     * AppCompatImageView takes 5041 to 5044, with android_src before srcCompat. The two are
     * separate constants, so code that handles both attributes needs both labels.
     */
    public static final int AppCompatImageView_android_src = 5041;
    public static final int AppCompatImageView_srcCompat = 5042;
    public static final int AppCompatImageView_tint = 5043;
    public static final int AppCompatImageView_tintMode = 5044;
    /**
     * AppCompatSeekBar covers 5045 to 5048. tickMarkTint (5047) and tickMarkTintMode (5048) are
     * adjacent but distinct.
     */
    public static final int AppCompatSeekBar_android_thumb = 5045;
    public static final int AppCompatSeekBar_tickMark = 5046;
    public static final int AppCompatSeekBar_tickMarkTint = 5047;
    public static final int AppCompatSeekBar_tickMarkTintMode = 5048;
    /**
     * AppCompatTextHelper runs from 5049 to 5055. Its last entry, android_textAppearance 5055, is
     * one below AppCompatTextView_android_textAppearance 5056, so the same attribute name ends one
     * group and starts the next.
     */
    public static final int AppCompatTextHelper_android_drawableBottom = 5049;
    public static final int AppCompatTextHelper_android_drawableEnd = 5050;
    public static final int AppCompatTextHelper_android_drawableLeft = 5051;
    public static final int AppCompatTextHelper_android_drawableRight = 5052;
    public static final int AppCompatTextHelper_android_drawableStart = 5053;
    public static final int AppCompatTextHelper_android_drawableTop = 5054;
    public static final int AppCompatTextHelper_android_textAppearance = 5055;
    /**
     * AppCompatTextView covers 5056 to 5076. Its drawable*Compat entries (5062–5069) differ from
     * the android_drawable* entries of AppCompatTextHelper (5049–5054).
     */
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
     * AppCompatTheme is the largest group in this class, 127 constants from 5077 to 5203 (5203 −
     * 5077 + 1 = 127). Several of its names, such as homeAsUpIndicator (5148), also exist under
     * ActionBar (4983).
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
    /**
     * Both android_ entries of the theme sit where their names fall in character order: after
     * alertDialogTheme (5113) and before autoCompleteTextViewStyle (5116). They are not grouped at
     * the end.
     */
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
    /**
     * AppCompatTheme_homeAsUpIndicator is 5148 and ActionBar_homeAsUpIndicator is 4983.
     * attr.homeAsUpIndicator is a third number, 419.
     */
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
    /**
     * AppCompatTheme_selectableItemBackground is 5174. BackgroundStyle has two entries with the
     * same ending, at 5208 and 5209.
     */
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
    /**
     * AspectScaledTextureView takes 5204 and 5205. Its scale_mode (5205) differs from
     * IScaledView_scale_mode (5614), from ZoomAspectScaledTextureView_scale_mode (6294) and from
     * attr.scale_mode (660).
     */
    public static final int AspectScaledTextureView_aspect_ratio = 5204;
    public static final int AspectScaledTextureView_scale_mode = 5205;
    /**
     * AudioPointView covers 5206 and 5207. state here is a separate number from attr.state, which
     * is 718.
     */
    public static final int AudioPointView_isSelectedPoint = 5206;
    public static final int AudioPointView_state = 5207;
    /**
     * android_selectableItemBackground is 5208 and the plain selectableItemBackground is 5209.
     * Together with AppCompatTheme's 5174, three constants end in the same attribute name.
     */
    public static final int BackgroundStyle_android_selectableItemBackground = 5208;
    public static final int BackgroundStyle_selectableItemBackground = 5209;
    /**
     * Badge runs from 5210 to 5216. Badge_number (5215) and attr.number (596) are unrelated
     * values.
     */
    public static final int Badge_backgroundColor = 5210;
    public static final int Badge_badgeGravity = 5211;
    public static final int Badge_badgeTextColor = 5212;
    public static final int Badge_horizontalOffset = 5213;
    public static final int Badge_maxCharacterCount = 5214;
    public static final int Badge_number = 5215;
    public static final int Badge_verticalOffset = 5216;
    /**
     * BottomAppBar covers 5217 to 5227. Its three padding*SystemWindowInsets entries (5225–5227)
     * share names with the Insets group, which uses 0x15ef to 0x15f1, that is 5615 to 5617.
     */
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
    /**
     * BottomNavigationView runs from 5228 to 5239. Its elevation entry (5229) is one of several
     * elevation constants in this class; BottomAppBar has 5218 and ActionBar has 4980.
     */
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
    public static final int BottomNavigationView_menu = 5239;
    /**
     * BottomSheetBehavior_Layout takes 5240 to 5252. All its behavior_* names have matching attr
     * constants in the 129–137 range.
     */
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
    /**
     * ButtonBarLayout has the single value 5253, and CardView follows at 5254.
     */
    public static final int ButtonBarLayout_allowStacking = 5253;
    /**
     * CardView covers 5254 to 5266. Its contentPadding entries (5262–5266) are listed in name
     * order, so Bottom, Left, Right and Top follow the plain contentPadding.
     */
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
     * CheckBoxPreference runs from 5267 to 5272, with android_ and plain copies of each name. For
     * example, android_summaryOn is 5269 and summaryOn is 5272.
     */
    public static final int CheckBoxPreference_android_disableDependentsState = 5267;
    public static final int CheckBoxPreference_android_summaryOff = 5268;
    public static final int CheckBoxPreference_android_summaryOn = 5269;
    public static final int CheckBoxPreference_disableDependentsState = 5270;
    public static final int CheckBoxPreference_summaryOff = 5271;
    public static final int CheckBoxPreference_summaryOn = 5272;
    /**
     * From here the listing no longer follows the numbers. ChipGroup_checkedChip is 5314, but the
     * Chip_ lines listed below it hold 0x1499 to 0x14c1, that is 5273 to 5313. Chip_ therefore
     * continues straight from CheckBoxPreference_summaryOn at 5272, and ChipGroup takes 5314 to
     * 5320.
     */
    public static final int ChipGroup_checkedChip = 5314;
    /**
     * Hex literals start here. 0x000014c3 is 5315, one above ChipGroup_checkedChip's 5314. Leading
     * zeros and the choice of base do not change the int, so switch and annotation use are the
     * same as for decimal values.
     */
    public static final int ChipGroup_chipSpacing = 0x000014c3;
    public static final int ChipGroup_chipSpacingHorizontal = 0x000014c4;
    public static final int ChipGroup_chipSpacingVertical = 0x000014c5;
    public static final int ChipGroup_selectionRequired = 0x000014c6;
    public static final int ChipGroup_singleLine = 0x000014c7;
    public static final int ChipGroup_singleSelection = 0x000014c8;
    /**
     * 0x1499 is 5273 (0x1400 = 5120, plus 0x99 = 153), which is CheckBoxPreference_summaryOn 5272
     * plus one. This is the lowest number in the Chip_ group.
     */
    public static final int Chip_android_checkable = 0x00001499;
    public static final int Chip_android_ellipsize = 0x0000149a;
    public static final int Chip_android_maxWidth = 0x0000149b;
    public static final int Chip_android_text = 0x0000149c;
    public static final int Chip_android_textAppearance = 0x0000149d;
    public static final int Chip_android_textColor = 0x0000149e;
    public static final int Chip_checkedIcon = 0x0000149f;
    public static final int Chip_checkedIconEnabled = 0x000014a0;
    public static final int Chip_checkedIconTint = 0x000014a1;
    public static final int Chip_checkedIconVisible = 0x000014a2;
    public static final int Chip_chipBackgroundColor = 0x000014a3;
    public static final int Chip_chipCornerRadius = 0x000014a4;
    public static final int Chip_chipEndPadding = 0x000014a5;
    public static final int Chip_chipIcon = 0x000014a6;
    public static final int Chip_chipIconEnabled = 0x000014a7;
    public static final int Chip_chipIconSize = 0x000014a8;
    public static final int Chip_chipIconTint = 0x000014a9;
    public static final int Chip_chipIconVisible = 0x000014aa;
    public static final int Chip_chipMinHeight = 0x000014ab;
    public static final int Chip_chipMinTouchTargetSize = 0x000014ac;
    public static final int Chip_chipStartPadding = 0x000014ad;
    public static final int Chip_chipStrokeColor = 0x000014ae;
    public static final int Chip_chipStrokeWidth = 0x000014af;
    public static final int Chip_chipSurfaceColor = 0x000014b0;
    /**
     * Chip_closeIcon is 0x14b1 (5297) and SearchView_closeIcon is 0x16fc (5884). attr.closeIcon is
     * 212, so a name alone cannot choose between the groups.
     */
    public static final int Chip_closeIcon = 0x000014b1;
    public static final int Chip_closeIconEnabled = 0x000014b2;
    public static final int Chip_closeIconEndPadding = 0x000014b3;
    public static final int Chip_closeIconSize = 0x000014b4;
    public static final int Chip_closeIconStartPadding = 0x000014b5;
    public static final int Chip_closeIconTint = 0x000014b6;
    public static final int Chip_closeIconVisible = 0x000014b7;
    public static final int Chip_ensureMinTouchTargetSize = 0x000014b8;
    public static final int Chip_hideMotionSpec = 0x000014b9;
    public static final int Chip_iconEndPadding = 0x000014ba;
    public static final int Chip_iconStartPadding = 0x000014bb;
    public static final int Chip_rippleColor = 0x000014bc;
    public static final int Chip_shapeAppearance = 0x000014bd;
    public static final int Chip_shapeAppearanceOverlay = 0x000014be;
    public static final int Chip_showMotionSpec = 0x000014bf;
    /**
     * Chip_textEndPadding 0x14c0 (5312) and textStartPadding 0x14c1 (5313) are the top of the
     * Chip_ numbers. The next number, 5314, is ChipGroup_checkedChip above.
     */
    public static final int Chip_textEndPadding = 0x000014c0;
    public static final int Chip_textStartPadding = 0x000014c1;
    /**
     * 0x14c9 is 5321, directly after ChipGroup_singleSelection at 0x14c8 (5320). From CircleButton
     * on, numbering and listing move together again.
     */
    public static final int CircleButton_circleButtonImage = 0x000014c9;
    public static final int CircleButton_circleButtonText = 0x000014ca;
    /**
     * CircleImageView covers 0x14cb to 0x14ce, that is 5323 to 5326.
     */
    public static final int CircleImageView_civ_border_color = 0x000014cb;
    public static final int CircleImageView_civ_border_overlay = 0x000014cc;
    public static final int CircleImageView_civ_border_width = 0x000014cd;
    public static final int CircleImageView_civ_circle_background_color = 0x000014ce;
    /**
     * These two Layout entries are 0x14e0 and 0x14e1 (5344, 5345). That is after
     * CollapsingToolbarLayout_toolbarId 0x14df (5343), although they are listed before
     * collapsedTitleGravity 0x14cf (5327).
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x000014e0;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x000014e1;
    /**
     * The plain CollapsingToolbarLayout entries run from 0x14cf to 0x14df, that is 5327 to 5343.
     * Its title, 0x14dd (5341), differs from ActionBar_title 4995 and Toolbar_title 6251.
     */
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x000014cf;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x000014d0;
    public static final int CollapsingToolbarLayout_contentScrim = 0x000014d1;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x000014d2;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x000014d3;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x000014d4;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x000014d5;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x000014d6;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x000014d7;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x000014d8;
    public static final int CollapsingToolbarLayout_maxLines = 0x000014d9;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x000014da;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x000014db;
    public static final int CollapsingToolbarLayout_statusBarScrim = 0x000014dc;
    public static final int CollapsingToolbarLayout_title = 0x000014dd;
    public static final int CollapsingToolbarLayout_titleEnabled = 0x000014de;
    public static final int CollapsingToolbarLayout_toolbarId = 0x000014df;
    /**
     * ColorStateListItem holds 0x14e2 to 0x14e4 (5346–5348). Its alpha and android_alpha are
     * separate entries, 5346 and 5347.
     */
    public static final int ColorStateListItem_alpha = 0x000014e2;
    public static final int ColorStateListItem_android_alpha = 0x000014e3;
    public static final int ColorStateListItem_android_color = 0x000014e4;
    /**
     * CompoundButton takes 0x14e5 to 0x14e8, that is 5349 to 5352.
     */
    public static final int CompoundButton_android_button = 0x000014e5;
    public static final int CompoundButton_buttonCompat = 0x000014e6;
    public static final int CompoundButton_buttonTint = 0x000014e7;
    public static final int CompoundButton_buttonTintMode = 0x000014e8;
    /**
     * ConstraintLayout_Layout runs from 0x14e9 (5353) to 0x1524 (5412). That is 60 constants in
     * listing order, with its own android_ entries first.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 0x000014e9;
    public static final int ConstraintLayout_Layout_android_maxWidth = 0x000014ea;
    public static final int ConstraintLayout_Layout_android_minHeight = 0x000014eb;
    public static final int ConstraintLayout_Layout_android_minWidth = 0x000014ec;
    public static final int ConstraintLayout_Layout_android_orientation = 0x000014ed;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x000014ee;
    public static final int ConstraintLayout_Layout_barrierDirection = 0x000014ef;
    public static final int ConstraintLayout_Layout_chainUseRtl = 0x000014f0;
    public static final int ConstraintLayout_Layout_constraintSet = 0x000014f1;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x000014f2;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x000014f3;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x000014f4;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x000014f5;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x000014f6;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x000014f7;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x000014f8;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x000014f9;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x000014fa;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x000014fb;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x000014fc;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x000014fd;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x000014fe;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x000014ff;
    /**
     * ConstraintLayout_Layout_layout_constraintGuide_begin is 0x1500 (5376). The ConstraintSet
     * field of the same ending is 0x1553 (5459), and attr.layout_constraintGuide_begin is 493.
     */
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00001500;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00001501;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00001502;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00001503;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00001504;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x00001505;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x00001506;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x00001507;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x00001508;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00001509;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x0000150a;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x0000150b;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x0000150c;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x0000150d;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x0000150e;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x0000150f;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00001510;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00001511;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00001512;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00001513;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x00001514;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x00001515;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x00001516;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x00001517;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x00001518;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00001519;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x0000151a;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x0000151b;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x0000151c;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x0000151d;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x0000151e;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x0000151f;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00001520;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00001521;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00001522;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00001523;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x00001524;
    /**
     * The two placeholder entries take 0x1525 and 0x1526 (5413, 5414). They sit after the Layout
     * run although their group name is the shorter ConstraintLayout_.
     */
    public static final int ConstraintLayout_placeholder_content = 0x00001525;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 0x00001526;
    /**
     * ConstraintSet runs from 0x1527 (5415) to 0x1576 (5494). It repeats most
     * ConstraintLayout_Layout names at numbers 106 higher; for example, goneMarginTop is 0x1523
     * (5411) there and 0x1576 (5494) here.
     */
    public static final int ConstraintSet_android_alpha = 0x00001527;
    public static final int ConstraintSet_android_elevation = 0x00001528;
    public static final int ConstraintSet_android_id = 0x00001529;
    public static final int ConstraintSet_android_layout_height = 0x0000152a;
    public static final int ConstraintSet_android_layout_marginBottom = 0x0000152b;
    public static final int ConstraintSet_android_layout_marginEnd = 0x0000152c;
    public static final int ConstraintSet_android_layout_marginLeft = 0x0000152d;
    public static final int ConstraintSet_android_layout_marginRight = 0x0000152e;
    public static final int ConstraintSet_android_layout_marginStart = 0x0000152f;
    public static final int ConstraintSet_android_layout_marginTop = 0x00001530;
    public static final int ConstraintSet_android_layout_width = 0x00001531;
    public static final int ConstraintSet_android_maxHeight = 0x00001532;
    public static final int ConstraintSet_android_maxWidth = 0x00001533;
    public static final int ConstraintSet_android_minHeight = 0x00001534;
    public static final int ConstraintSet_android_minWidth = 0x00001535;
    public static final int ConstraintSet_android_orientation = 0x00001536;
    public static final int ConstraintSet_android_rotation = 0x00001537;
    public static final int ConstraintSet_android_rotationX = 0x00001538;
    public static final int ConstraintSet_android_rotationY = 0x00001539;
    public static final int ConstraintSet_android_scaleX = 0x0000153a;
    public static final int ConstraintSet_android_scaleY = 0x0000153b;
    public static final int ConstraintSet_android_transformPivotX = 0x0000153c;
    public static final int ConstraintSet_android_transformPivotY = 0x0000153d;
    public static final int ConstraintSet_android_translationX = 0x0000153e;
    public static final int ConstraintSet_android_translationY = 0x0000153f;
    public static final int ConstraintSet_android_translationZ = 0x00001540;
    public static final int ConstraintSet_android_visibility = 0x00001541;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x00001542;
    public static final int ConstraintSet_barrierDirection = 0x00001543;
    public static final int ConstraintSet_chainUseRtl = 0x00001544;
    public static final int ConstraintSet_constraint_referenced_ids = 0x00001545;
    public static final int ConstraintSet_layout_constrainedHeight = 0x00001546;
    public static final int ConstraintSet_layout_constrainedWidth = 0x00001547;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00001548;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00001549;
    public static final int ConstraintSet_layout_constraintBottom_creator = 0x0000154a;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x0000154b;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x0000154c;
    public static final int ConstraintSet_layout_constraintCircle = 0x0000154d;
    public static final int ConstraintSet_layout_constraintCircleAngle = 0x0000154e;
    public static final int ConstraintSet_layout_constraintCircleRadius = 0x0000154f;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00001550;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00001551;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00001552;
    public static final int ConstraintSet_layout_constraintGuide_begin = 0x00001553;
    public static final int ConstraintSet_layout_constraintGuide_end = 0x00001554;
    public static final int ConstraintSet_layout_constraintGuide_percent = 0x00001555;
    public static final int ConstraintSet_layout_constraintHeight_default = 0x00001556;
    public static final int ConstraintSet_layout_constraintHeight_max = 0x00001557;
    public static final int ConstraintSet_layout_constraintHeight_min = 0x00001558;
    public static final int ConstraintSet_layout_constraintHeight_percent = 0x00001559;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x0000155a;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x0000155b;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x0000155c;
    public static final int ConstraintSet_layout_constraintLeft_creator = 0x0000155d;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x0000155e;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x0000155f;
    public static final int ConstraintSet_layout_constraintRight_creator = 0x00001560;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00001561;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00001562;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00001563;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00001564;
    public static final int ConstraintSet_layout_constraintTop_creator = 0x00001565;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00001566;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00001567;
    public static final int ConstraintSet_layout_constraintVertical_bias = 0x00001568;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00001569;
    public static final int ConstraintSet_layout_constraintVertical_weight = 0x0000156a;
    public static final int ConstraintSet_layout_constraintWidth_default = 0x0000156b;
    public static final int ConstraintSet_layout_constraintWidth_max = 0x0000156c;
    public static final int ConstraintSet_layout_constraintWidth_min = 0x0000156d;
    public static final int ConstraintSet_layout_constraintWidth_percent = 0x0000156e;
    public static final int ConstraintSet_layout_editor_absoluteX = 0x0000156f;
    public static final int ConstraintSet_layout_editor_absoluteY = 0x00001570;
    public static final int ConstraintSet_layout_goneMarginBottom = 0x00001571;
    public static final int ConstraintSet_layout_goneMarginEnd = 0x00001572;
    public static final int ConstraintSet_layout_goneMarginLeft = 0x00001573;
    public static final int ConstraintSet_layout_goneMarginRight = 0x00001574;
    public static final int ConstraintSet_layout_goneMarginStart = 0x00001575;
    public static final int ConstraintSet_layout_goneMarginTop = 0x00001576;
    /**
     * The CoordinatorLayout_Layout entries hold 0x1579 to 0x157f (5497–5503). The plain keylines
     * and statusBarBackground entries listed after them hold the lower 0x1577 and 0x1578 (5495,
     * 5496).
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00001579;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x0000157a;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x0000157b;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x0000157c;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x0000157d;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x0000157e;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x0000157f;
    public static final int CoordinatorLayout_keylines = 0x00001577;
    public static final int CoordinatorLayout_statusBarBackground = 0x00001578;
    /**
     * DialogPreference runs from 0x1580 to 0x158b (5504–5515). Each name appears once with
     * android_ and once without, six pairs in all.
     */
    public static final int DialogPreference_android_dialogIcon = 0x00001580;
    public static final int DialogPreference_android_dialogLayout = 0x00001581;
    public static final int DialogPreference_android_dialogMessage = 0x00001582;
    public static final int DialogPreference_android_dialogTitle = 0x00001583;
    public static final int DialogPreference_android_negativeButtonText = 0x00001584;
    public static final int DialogPreference_android_positiveButtonText = 0x00001585;
    public static final int DialogPreference_dialogIcon = 0x00001586;
    public static final int DialogPreference_dialogLayout = 0x00001587;
    public static final int DialogPreference_dialogMessage = 0x00001588;
    public static final int DialogPreference_dialogTitle = 0x00001589;
    public static final int DialogPreference_negativeButtonText = 0x0000158a;
    public static final int DialogPreference_positiveButtonText = 0x0000158b;
    /**
     * DotsIndicator covers 0x158c to 0x1594 (5516–5524). Its dotsColor (0x158d, 5517) differs from
     * WormDotsIndicator_dotsColor 6286 and from attr.dotsColor 308.
     */
    public static final int DotsIndicator_dotsClickable = 0x0000158c;
    public static final int DotsIndicator_dotsColor = 0x0000158d;
    public static final int DotsIndicator_dotsCornerRadius = 0x0000158e;
    public static final int DotsIndicator_dotsElevation = 0x0000158f;
    public static final int DotsIndicator_dotsSize = 0x00001590;
    public static final int DotsIndicator_dotsSpacing = 0x00001591;
    public static final int DotsIndicator_dotsWidthFactor = 0x00001592;
    public static final int DotsIndicator_progressMode = 0x00001593;
    public static final int DotsIndicator_selectedDotColor = 0x00001594;
    /**
     * DrawerArrowToggle takes 0x1595 to 0x159c (5525–5532).
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 0x00001595;
    public static final int DrawerArrowToggle_arrowShaftLength = 0x00001596;
    public static final int DrawerArrowToggle_barLength = 0x00001597;
    public static final int DrawerArrowToggle_color = 0x00001598;
    public static final int DrawerArrowToggle_drawableSize = 0x00001599;
    public static final int DrawerArrowToggle_gapBetweenBars = 0x0000159a;
    public static final int DrawerArrowToggle_spinBars = 0x0000159b;
    public static final int DrawerArrowToggle_thickness = 0x0000159c;
    /**
     * The two Ecg groups hold 0x159d to 0x15a1 (5533–5537). EcgWaveView_scrollable (5535) is a
     * different number from WaveView_scrollable 6284.
     */
    public static final int EcgBackgroundView_largeGridColor = 0x0000159d;
    public static final int EcgBackgroundView_smallGridColor = 0x0000159e;
    public static final int EcgWaveView_scrollable = 0x0000159f;
    public static final int EcgWaveView_waveColor = 0x000015a0;
    public static final int EcgWaveView_waveStrokeWidth = 0x000015a1;
    /**
     * The Behavior_Layout entries are 0x15a7 and 0x15a8 (5543, 5544). That is after
     * ExtendedFloatingActionButton_shrinkMotionSpec 0x15a6 (5542), though they are listed first.
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x000015a7;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x000015a8;
    public static final int ExtendedFloatingActionButton_elevation = 0x000015a2;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x000015a3;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x000015a4;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x000015a5;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x000015a6;
    /**
     * FloatingActionButton_Behavior_Layout_behavior_autoHide is 0x15ba (5562), one above
     * useCompatPadding 0x15b9 (5561). The group's own run starts at android_enabled 0x15a9 (5545).
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x000015ba;
    public static final int FloatingActionButton_android_enabled = 0x000015a9;
    public static final int FloatingActionButton_backgroundTint = 0x000015aa;
    public static final int FloatingActionButton_backgroundTintMode = 0x000015ab;
    public static final int FloatingActionButton_borderWidth = 0x000015ac;
    public static final int FloatingActionButton_elevation = 0x000015ad;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x000015ae;
    public static final int FloatingActionButton_fabCustomSize = 0x000015af;
    public static final int FloatingActionButton_fabSize = 0x000015b0;
    public static final int FloatingActionButton_hideMotionSpec = 0x000015b1;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x000015b2;
    public static final int FloatingActionButton_maxImageSize = 0x000015b3;
    public static final int FloatingActionButton_pressedTranslationZ = 0x000015b4;
    public static final int FloatingActionButton_rippleColor = 0x000015b5;
    public static final int FloatingActionButton_shapeAppearance = 0x000015b6;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 0x000015b7;
    public static final int FloatingActionButton_showMotionSpec = 0x000015b8;
    public static final int FloatingActionButton_useCompatPadding = 0x000015b9;
    /**
     * FlowLayout takes 0x15bb and 0x15bc (5563, 5564).
     */
    public static final int FlowLayout_itemSpacing = 0x000015bb;
    public static final int FlowLayout_lineSpacing = 0x000015bc;
    /**
     * FontFamilyFont holds 0x15c4 to 0x15cd (5572–5581). The FontFamily_ lines listed after it
     * hold the lower 0x15bd to 0x15c3 (5565–5571).
     */
    public static final int FontFamilyFont_android_font = 0x000015c4;
    public static final int FontFamilyFont_android_fontStyle = 0x000015c5;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x000015c6;
    public static final int FontFamilyFont_android_fontWeight = 0x000015c7;
    public static final int FontFamilyFont_android_ttcIndex = 0x000015c8;
    /**
     * Hex literals drop their leading zeros from here on. 0x15c9 is the same int as 0x000015c9,
     * 5577, and it follows FontFamilyFont_android_ttcIndex at 0x15c8 (5576).
     */
    public static final int FontFamilyFont_font = 0x15c9;
    public static final int FontFamilyFont_fontStyle = 0x15ca;
    public static final int FontFamilyFont_fontVariationSettings = 0x15cb;
    public static final int FontFamilyFont_fontWeight = 0x15cc;
    public static final int FontFamilyFont_ttcIndex = 0x15cd;
    /**
     * The FontFamily numbers 0x15bd to 0x15c3 (5565–5571) come straight after
     * FlowLayout_lineSpacing 0x15bc (5564).
     */
    public static final int FontFamily_fontProviderAuthority = 0x15bd;
    public static final int FontFamily_fontProviderCerts = 0x15be;
    public static final int FontFamily_fontProviderFetchStrategy = 0x15bf;
    public static final int FontFamily_fontProviderFetchTimeout = 0x15c0;
    public static final int FontFamily_fontProviderPackage = 0x15c1;
    public static final int FontFamily_fontProviderQuery = 0x15c2;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x15c3;
    /**
     * ForegroundLinearLayout covers 0x15ce to 0x15d0 (5582–5584).
     */
    public static final int ForegroundLinearLayout_android_foreground = 0x15ce;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x15cf;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x15d0;
    /**
     * FragmentContainerView holds 0x15d4 and 0x15d5 (5588, 5589). The Fragment_ lines listed after
     * it hold 0x15d1 to 0x15d3 (5585–5587), so Fragment_android_name 5586 and
     * FragmentContainerView_android_name 5588 are distinct.
     */
    public static final int FragmentContainerView_android_name = 0x15d4;
    public static final int FragmentContainerView_android_tag = 0x15d5;
    public static final int Fragment_android_id = 0x15d1;
    public static final int Fragment_android_name = 0x15d2;
    public static final int Fragment_android_tag = 0x15d3;
    /**
     * FrameView runs from 0x15d6 to 0x15de (5590–5598). Its scale_type (0x15dc, 5596) differs from
     * attr.scale_type 663.
     */
    public static final int FrameView_frame_color = 0x15d6;
    public static final int FrameView_frame_type = 0x15d7;
    public static final int FrameView_frame_width = 0x15d8;
    public static final int FrameView_scale_color = 0x15d9;
    public static final int FrameView_scale_rotation = 0x15da;
    public static final int FrameView_scale_scale = 0x15db;
    public static final int FrameView_scale_type = 0x15dc;
    public static final int FrameView_scale_width = 0x15dd;
    public static final int FrameView_tick_color = 0x15de;
    /**
     * GradientColorItem holds 0x15eb and 0x15ec (5611, 5612). GradientColor_, listed below, holds
     * 0x15df to 0x15ea (5599–5610). GradientColorItem_android_color is also distinct from
     * ColorStateListItem_android_color 0x14e4 (5348).
     */
    public static final int GradientColorItem_android_color = 0x15eb;
    public static final int GradientColorItem_android_offset = 0x15ec;
    public static final int GradientColor_android_centerColor = 0x15df;
    public static final int GradientColor_android_centerX = 0x15e0;
    public static final int GradientColor_android_centerY = 0x15e1;
    public static final int GradientColor_android_endColor = 0x15e2;
    public static final int GradientColor_android_endX = 0x15e3;
    public static final int GradientColor_android_endY = 0x15e4;
    public static final int GradientColor_android_gradientRadius = 0x15e5;
    public static final int GradientColor_android_startColor = 0x15e6;
    public static final int GradientColor_android_startX = 0x15e7;
    public static final int GradientColor_android_startY = 0x15e8;
    public static final int GradientColor_android_tileMode = 0x15e9;
    public static final int GradientColor_android_type = 0x15ea;
    /**
     * IAspectRatioView and IScaledView hold one entry each, 0x15ed and 0x15ee (5613, 5614).
     */
    public static final int IAspectRatioView_aspect_ratio = 0x15ed;
    public static final int IScaledView_scale_mode = 0x15ee;
    /**
     * Insets covers 0x15ef to 0x15f1 (5615–5617). These values differ from BottomAppBar's entries
     * of the same names, 5225 to 5227.
     */
    public static final int Insets_paddingBottomSystemWindowInsets = 0x15ef;
    public static final int Insets_paddingLeftSystemWindowInsets = 0x15f0;
    public static final int Insets_paddingRightSystemWindowInsets = 0x15f1;
    /**
     * ItemPicker takes 0x15f2 to 0x15fb (5618–5627). attr gives the same ten names the numbers 40
     * to 49.
     */
    public static final int ItemPicker_ItemPickerCurrentItemValue = 0x15f2;
    public static final int ItemPicker_ItemPickerDecrementBackground = 0x15f3;
    public static final int ItemPicker_ItemPickerDecrementSrc = 0x15f4;
    public static final int ItemPicker_ItemPickerDisplayedValue = 0x15f5;
    public static final int ItemPicker_ItemPickerEditTextBackground = 0x15f6;
    public static final int ItemPicker_ItemPickerIncrementBackground = 0x15f7;
    public static final int ItemPicker_ItemPickerIncrementSrc = 0x15f8;
    public static final int ItemPicker_ItemPickerMaxItemValue = 0x15f9;
    public static final int ItemPicker_ItemPickerMinItemValue = 0x15fa;
    public static final int ItemPicker_ItemPickerSpeed = 0x15fb;
    /**
     * LinearConstraintLayout has the single entry 0x15fc (5628).
     */
    public static final int LinearConstraintLayout_android_orientation = 0x15fc;
    /**
     * LinearLayoutCompat_Layout holds 0x1606 to 0x1609 (5638–5641). The plain LinearLayoutCompat_
     * run listed below it holds 0x15fd to 0x1605 (5629–5637).
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x1606;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 0x1607;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x1608;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 0x1609;
    public static final int LinearLayoutCompat_android_baselineAligned = 0x15fd;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x15fe;
    public static final int LinearLayoutCompat_android_gravity = 0x15ff;
    public static final int LinearLayoutCompat_android_orientation = 0x1600;
    public static final int LinearLayoutCompat_android_weightSum = 0x1601;
    public static final int LinearLayoutCompat_divider = 0x1602;
    public static final int LinearLayoutCompat_dividerPadding = 0x1603;
    public static final int LinearLayoutCompat_measureWithLargestChild = 0x1604;
    public static final int LinearLayoutCompat_showDividers = 0x1605;
    /**
     * ListPopupWindow takes 0x160a and 0x160b (5642, 5643). ListPreference then holds 0x160c to
     * 0x160f (5644–5647).
     */
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x160a;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x160b;
    public static final int ListPreference_android_entries = 0x160c;
    public static final int ListPreference_android_entryValues = 0x160d;
    public static final int ListPreference_entries = 0x160e;
    public static final int ListPreference_entryValues = 0x160f;
    /**
     * MaterialAlertDialogTheme holds 0x1614 to 0x1618 (5652–5656). MaterialAlertDialog_, listed
     * after it, holds 0x1610 to 0x1613 (5648–5651).
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x1614;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x1615;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x1616;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x1617;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x1618;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x1610;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x1611;
    public static final int MaterialAlertDialog_backgroundInsetStart = 0x1612;
    public static final int MaterialAlertDialog_backgroundInsetTop = 0x1613;
    /**
     * MaterialAutoCompleteTextView has the single value 0x1619 (5657).
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 0x1619;
    /**
     * MaterialButtonToggleGroup holds 0x162f to 0x1631 (5679–5681). The MaterialButton_ lines
     * listed below it run from 0x161a to 0x162e (5658–5678).
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x162f;
    public static final int MaterialButtonToggleGroup_selectionRequired = 0x1630;
    public static final int MaterialButtonToggleGroup_singleSelection = 0x1631;
    public static final int MaterialButton_android_background = 0x161a;
    public static final int MaterialButton_android_checkable = 0x161b;
    public static final int MaterialButton_android_insetBottom = 0x161c;
    public static final int MaterialButton_android_insetLeft = 0x161d;
    public static final int MaterialButton_android_insetRight = 0x161e;
    public static final int MaterialButton_android_insetTop = 0x161f;
    public static final int MaterialButton_backgroundTint = 0x1620;
    public static final int MaterialButton_backgroundTintMode = 0x1621;
    /**
     * MaterialButton_cornerRadius is 0x1622 (5666) and attr.cornerRadius is 270. Only the
     * styleable one belongs to this group.
     */
    public static final int MaterialButton_cornerRadius = 0x1622;
    public static final int MaterialButton_elevation = 0x1623;
    public static final int MaterialButton_icon = 0x1624;
    public static final int MaterialButton_iconGravity = 0x1625;
    public static final int MaterialButton_iconPadding = 0x1626;
    public static final int MaterialButton_iconSize = 0x1627;
    public static final int MaterialButton_iconTint = 0x1628;
    public static final int MaterialButton_iconTintMode = 0x1629;
    public static final int MaterialButton_rippleColor = 0x162a;
    public static final int MaterialButton_shapeAppearance = 0x162b;
    public static final int MaterialButton_shapeAppearanceOverlay = 0x162c;
    public static final int MaterialButton_strokeColor = 0x162d;
    public static final int MaterialButton_strokeWidth = 0x162e;
    /**
     * MaterialCalendarItem holds 0x163b to 0x1644 (5691–5700). MaterialCalendar_, listed after it,
     * holds 0x1632 to 0x163a (5682–5690).
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x163b;
    public static final int MaterialCalendarItem_android_insetLeft = 0x163c;
    public static final int MaterialCalendarItem_android_insetRight = 0x163d;
    public static final int MaterialCalendarItem_android_insetTop = 0x163e;
    public static final int MaterialCalendarItem_itemFillColor = 0x163f;
    public static final int MaterialCalendarItem_itemShapeAppearance = 0x1640;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x1641;
    public static final int MaterialCalendarItem_itemStrokeColor = 0x1642;
    public static final int MaterialCalendarItem_itemStrokeWidth = 0x1643;
    public static final int MaterialCalendarItem_itemTextColor = 0x1644;
    public static final int MaterialCalendar_android_windowFullscreen = 0x1632;
    public static final int MaterialCalendar_dayInvalidStyle = 0x1633;
    public static final int MaterialCalendar_daySelectedStyle = 0x1634;
    public static final int MaterialCalendar_dayStyle = 0x1635;
    public static final int MaterialCalendar_dayTodayStyle = 0x1636;
    public static final int MaterialCalendar_rangeFillColor = 0x1637;
    public static final int MaterialCalendar_yearSelectedStyle = 0x1638;
    public static final int MaterialCalendar_yearStyle = 0x1639;
    public static final int MaterialCalendar_yearTodayStyle = 0x163a;
    /**
     * MaterialCardView runs from 0x1645 to 0x164e (5701–5710). Its state_dragged (0x164c, 5708)
     * differs from attr.state_dragged 722.
     */
    public static final int MaterialCardView_android_checkable = 0x1645;
    public static final int MaterialCardView_cardForegroundColor = 0x1646;
    public static final int MaterialCardView_checkedIcon = 0x1647;
    public static final int MaterialCardView_checkedIconTint = 0x1648;
    public static final int MaterialCardView_rippleColor = 0x1649;
    public static final int MaterialCardView_shapeAppearance = 0x164a;
    public static final int MaterialCardView_shapeAppearanceOverlay = 0x164b;
    public static final int MaterialCardView_state_dragged = 0x164c;
    public static final int MaterialCardView_strokeColor = 0x164d;
    public static final int MaterialCardView_strokeWidth = 0x164e;
    /**
     * MaterialCheckBox and MaterialRadioButton take 0x164f to 0x1652 (5711–5714). Both groups have
     * their own buttonTint and useMaterialThemeColors.
     */
    public static final int MaterialCheckBox_buttonTint = 0x164f;
    public static final int MaterialCheckBox_useMaterialThemeColors = 0x1650;
    public static final int MaterialRadioButton_buttonTint = 0x1651;
    public static final int MaterialRadioButton_useMaterialThemeColors = 0x1652;
    /**
     * MaterialShape holds 0x1653 and 0x1654 (5715, 5716). Several other groups also have
     * shapeAppearance names, each at its own number.
     */
    public static final int MaterialShape_shapeAppearance = 0x1653;
    public static final int MaterialShape_shapeAppearanceOverlay = 0x1654;
    /**
     * MaterialTextAppearance takes 0x1655 and 0x1656 (5717, 5718). MaterialTextView follows at
     * 0x1657 to 0x1659 (5719–5721).
     */
    public static final int MaterialTextAppearance_android_lineHeight = 0x1655;
    public static final int MaterialTextAppearance_lineHeight = 0x1656;
    public static final int MaterialTextView_android_lineHeight = 0x1657;
    public static final int MaterialTextView_android_textAppearance = 0x1658;
    public static final int MaterialTextView_lineHeight = 0x1659;
    /**
     * MenuGroup covers 0x165a to 0x165f (5722–5727). All six of its entries carry the android_
     * prefix.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x165a;
    public static final int MenuGroup_android_enabled = 0x165b;
    public static final int MenuGroup_android_id = 0x165c;
    public static final int MenuGroup_android_menuCategory = 0x165d;
    public static final int MenuGroup_android_orderInCategory = 0x165e;
    public static final int MenuGroup_android_visible = 0x165f;
    /**
     * MenuItem runs from 0x1660 to 0x1676 (5728–5750). Its android_id (0x1669, 5737) differs from
     * MenuGroup_android_id 0x165c (5724).
     */
    public static final int MenuItem_actionLayout = 0x1660;
    public static final int MenuItem_actionProviderClass = 0x1661;
    public static final int MenuItem_actionViewClass = 0x1662;
    public static final int MenuItem_alphabeticModifiers = 0x1663;
    public static final int MenuItem_android_alphabeticShortcut = 0x1664;
    public static final int MenuItem_android_checkable = 0x1665;
    public static final int MenuItem_android_checked = 0x1666;
    public static final int MenuItem_android_enabled = 0x1667;
    public static final int MenuItem_android_icon = 0x1668;
    public static final int MenuItem_android_id = 0x1669;
    public static final int MenuItem_android_menuCategory = 0x166a;
    public static final int MenuItem_android_numericShortcut = 0x166b;
    public static final int MenuItem_android_onClick = 0x166c;
    public static final int MenuItem_android_orderInCategory = 0x166d;
    public static final int MenuItem_android_title = 0x166e;
    public static final int MenuItem_android_titleCondensed = 0x166f;
    public static final int MenuItem_android_visible = 0x1670;
    public static final int MenuItem_contentDescription = 0x1671;
    public static final int MenuItem_iconTint = 0x1672;
    public static final int MenuItem_iconTintMode = 0x1673;
    public static final int MenuItem_numericModifiers = 0x1674;
    public static final int MenuItem_showAsAction = 0x1675;
    public static final int MenuItem_tooltipText = 0x1676;
    /**
     * MenuView holds 0x1677 to 0x167f (5751–5759).
     */
    public static final int MenuView_android_headerBackground = 0x1677;
    public static final int MenuView_android_horizontalDivider = 0x1678;
    public static final int MenuView_android_itemBackground = 0x1679;
    public static final int MenuView_android_itemIconDisabledAlpha = 0x167a;
    public static final int MenuView_android_itemTextAppearance = 0x167b;
    public static final int MenuView_android_verticalDivider = 0x167c;
    public static final int MenuView_android_windowAnimationStyle = 0x167d;
    public static final int MenuView_preserveIconSpacing = 0x167e;
    public static final int MenuView_subMenuArrow = 0x167f;
    /**
     * MultiSelectListPreference takes 0x1680 to 0x1683 (5760–5763). Its entries and entryValues
     * differ from ListPreference's 0x160e and 0x160f.
     */
    public static final int MultiSelectListPreference_android_entries = 0x1680;
    public static final int MultiSelectListPreference_android_entryValues = 0x1681;
    public static final int MultiSelectListPreference_entries = 0x1682;
    public static final int MultiSelectListPreference_entryValues = 0x1683;
    /**
     * NavigationView runs from 0x1684 to 0x1698 (5764–5784). Its menu (0x1698) differs from
     * BottomNavigationView_menu 5239.
     */
    public static final int NavigationView_android_background = 0x1684;
    public static final int NavigationView_android_fitsSystemWindows = 0x1685;
    public static final int NavigationView_android_maxWidth = 0x1686;
    public static final int NavigationView_elevation = 0x1687;
    public static final int NavigationView_headerLayout = 0x1688;
    public static final int NavigationView_itemBackground = 0x1689;
    public static final int NavigationView_itemHorizontalPadding = 0x168a;
    public static final int NavigationView_itemIconPadding = 0x168b;
    public static final int NavigationView_itemIconSize = 0x168c;
    public static final int NavigationView_itemIconTint = 0x168d;
    public static final int NavigationView_itemMaxLines = 0x168e;
    public static final int NavigationView_itemShapeAppearance = 0x168f;
    public static final int NavigationView_itemShapeAppearanceOverlay = 0x1690;
    public static final int NavigationView_itemShapeFillColor = 0x1691;
    public static final int NavigationView_itemShapeInsetBottom = 0x1692;
    public static final int NavigationView_itemShapeInsetEnd = 0x1693;
    public static final int NavigationView_itemShapeInsetStart = 0x1694;
    public static final int NavigationView_itemShapeInsetTop = 0x1695;
    public static final int NavigationView_itemTextAppearance = 0x1696;
    public static final int NavigationView_itemTextColor = 0x1697;
    public static final int NavigationView_menu = 0x1698;
    /**
     * PopupWindowBackgroundState is 0x169c (5788). The PopupWindow_ lines listed after it are
     * 0x1699 to 0x169b (5785–5787).
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x169c;
    public static final int PopupWindow_android_popupAnimationStyle = 0x1699;
    public static final int PopupWindow_android_popupBackground = 0x169a;
    public static final int PopupWindow_overlapAnchor = 0x169b;
    /**
     * PreferenceFragmentCompat holds 0x16c4 to 0x16c7 (5828–5831). PreferenceFragment_, listed
     * next, holds the lower 0x16c0 to 0x16c3 (5824–5827).
     */
    public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 0x16c4;
    public static final int PreferenceFragmentCompat_android_divider = 0x16c5;
    public static final int PreferenceFragmentCompat_android_dividerHeight = 0x16c6;
    public static final int PreferenceFragmentCompat_android_layout = 0x16c7;
    public static final int PreferenceFragment_allowDividerAfterLastItem = 0x16c0;
    public static final int PreferenceFragment_android_divider = 0x16c1;
    public static final int PreferenceFragment_android_dividerHeight = 0x16c2;
    public static final int PreferenceFragment_android_layout = 0x16c3;
    /**
     * PreferenceGroup takes 0x16c8 to 0x16ca (5832–5834).
     */
    public static final int PreferenceGroup_android_orderingFromXml = 0x16c8;
    public static final int PreferenceGroup_initialExpandedChildrenCount = 0x16c9;
    public static final int PreferenceGroup_orderingFromXml = 0x16ca;
    /**
     * PreferenceImageView holds 0x16cb to 0x16ce (5835–5838), with android_ and plain forms of
     * maxHeight and maxWidth.
     */
    public static final int PreferenceImageView_android_maxHeight = 0x16cb;
    public static final int PreferenceImageView_android_maxWidth = 0x16cc;
    public static final int PreferenceImageView_maxHeight = 0x16cd;
    public static final int PreferenceImageView_maxWidth = 0x16ce;
    /**
     * PreferenceTheme holds 0x16cf to 0x16e5 (5839–5861), yet it is listed before Preference_.
     * Preference_ holds 0x169d to 0x16bf (5789–5823), so the Preference family's lines and numbers
     * run in different orders.
     */
    public static final int PreferenceTheme_checkBoxPreferenceStyle = 0x16cf;
    public static final int PreferenceTheme_dialogPreferenceStyle = 0x16d0;
    public static final int PreferenceTheme_dropdownPreferenceStyle = 0x16d1;
    public static final int PreferenceTheme_editTextPreferenceStyle = 0x16d2;
    public static final int PreferenceTheme_preferenceActivityStyle = 0x16d3;
    public static final int PreferenceTheme_preferenceCategoryStyle = 0x16d4;
    public static final int PreferenceTheme_preferenceFragmentCompatStyle = 0x16d5;
    public static final int PreferenceTheme_preferenceFragmentListStyle = 0x16d6;
    public static final int PreferenceTheme_preferenceFragmentPaddingSide = 0x16d7;
    public static final int PreferenceTheme_preferenceFragmentStyle = 0x16d8;
    public static final int PreferenceTheme_preferenceHeaderPanelStyle = 0x16d9;
    public static final int PreferenceTheme_preferenceInformationStyle = 0x16da;
    public static final int PreferenceTheme_preferenceLayoutChild = 0x16db;
    public static final int PreferenceTheme_preferenceListStyle = 0x16dc;
    public static final int PreferenceTheme_preferencePanelStyle = 0x16dd;
    public static final int PreferenceTheme_preferenceScreenStyle = 0x16de;
    public static final int PreferenceTheme_preferenceStyle = 0x16df;
    public static final int PreferenceTheme_preferenceTheme = 0x16e0;
    public static final int PreferenceTheme_ringtonePreferenceStyle = 0x16e1;
    public static final int PreferenceTheme_seekBarPreferenceStyle = 0x16e2;
    public static final int PreferenceTheme_switchPreferenceCompatStyle = 0x16e3;
    public static final int PreferenceTheme_switchPreferenceStyle = 0x16e4;
    public static final int PreferenceTheme_yesNoPreferenceStyle = 0x16e5;
    /**
     * 0x169d is 5789, one above PopupWindowBackgroundState 0x169c (5788). Preference_ is numbered
     * before all the PreferenceFragment, PreferenceGroup and PreferenceTheme groups.
     */
    public static final int Preference_allowDividerAbove = 0x169d;
    public static final int Preference_allowDividerBelow = 0x169e;
    public static final int Preference_android_defaultValue = 0x169f;
    public static final int Preference_android_dependency = 0x16a0;
    public static final int Preference_android_enabled = 0x16a1;
    public static final int Preference_android_fragment = 0x16a2;
    public static final int Preference_android_icon = 0x16a3;
    public static final int Preference_android_iconSpaceReserved = 0x16a4;
    public static final int Preference_android_key = 0x16a5;
    public static final int Preference_android_layout = 0x16a6;
    public static final int Preference_android_order = 0x16a7;
    public static final int Preference_android_persistent = 0x16a8;
    public static final int Preference_android_selectable = 0x16a9;
    public static final int Preference_android_shouldDisableView = 0x16aa;
    public static final int Preference_android_singleLineTitle = 0x16ab;
    public static final int Preference_android_summary = 0x16ac;
    public static final int Preference_android_title = 0x16ad;
    public static final int Preference_android_widgetLayout = 0x16ae;
    public static final int Preference_defaultValue = 0x16af;
    public static final int Preference_dependency = 0x16b0;
    public static final int Preference_enabled = 0x16b1;
    public static final int Preference_fragment = 0x16b2;
    public static final int Preference_icon = 0x16b3;
    public static final int Preference_iconSpaceReserved = 0x16b4;
    public static final int Preference_isPreferenceVisible = 0x16b5;
    public static final int Preference_key = 0x16b6;
    public static final int Preference_layout = 0x16b7;
    public static final int Preference_order = 0x16b8;
    public static final int Preference_persistent = 0x16b9;
    public static final int Preference_selectable = 0x16ba;
    public static final int Preference_shouldDisableView = 0x16bb;
    public static final int Preference_singleLineTitle = 0x16bc;
    public static final int Preference_summary = 0x16bd;
    public static final int Preference_title = 0x16be;
    public static final int Preference_widgetLayout = 0x16bf;
    /**
     * RangeSlider_values is 0x16e6 (5862), and attr.values is 857.
     */
    public static final int RangeSlider_values = 0x16e6;
    /**
     * RecycleListView holds 0x16e7 and 0x16e8 (5863, 5864), and RecycleViewWithEmptyView follows
     * at 0x16e9 (5865). These names are used as they stand.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 0x16e7;
    public static final int RecycleListView_paddingTopNoTitle = 0x16e8;
    public static final int RecycleViewWithEmptyView_listDivider = 0x16e9;
    /**
     * RecyclerView runs from 0x16ea to 0x16f5 (5866–5877).
     */
    public static final int RecyclerView_android_clipToPadding = 0x16ea;
    public static final int RecyclerView_android_descendantFocusability = 0x16eb;
    public static final int RecyclerView_android_orientation = 0x16ec;
    public static final int RecyclerView_fastScrollEnabled = 0x16ed;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 0x16ee;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 0x16ef;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 0x16f0;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 0x16f1;
    public static final int RecyclerView_layoutManager = 0x16f2;
    public static final int RecyclerView_reverseLayout = 0x16f3;
    public static final int RecyclerView_spanCount = 0x16f4;
    public static final int RecyclerView_stackFromEnd = 0x16f5;
    /**
     * ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout take one number each, 0x16f6 and
     * 0x16f7 (5878, 5879).
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 0x16f6;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x16f7;
    /**
     * SearchView covers 0x16f8 to 0x1708 (5880–5896). Its layout entry, 0x1701 (5889), differs
     * from attr.layout 473.
     */
    public static final int SearchView_android_focusable = 0x16f8;
    public static final int SearchView_android_imeOptions = 0x16f9;
    public static final int SearchView_android_inputType = 0x16fa;
    public static final int SearchView_android_maxWidth = 0x16fb;
    public static final int SearchView_closeIcon = 0x16fc;
    public static final int SearchView_commitIcon = 0x16fd;
    public static final int SearchView_defaultQueryHint = 0x16fe;
    public static final int SearchView_goIcon = 0x16ff;
    public static final int SearchView_iconifiedByDefault = 0x1700;
    public static final int SearchView_layout = 0x1701;
    public static final int SearchView_queryBackground = 0x1702;
    public static final int SearchView_queryHint = 0x1703;
    public static final int SearchView_searchHintIcon = 0x1704;
    public static final int SearchView_searchIcon = 0x1705;
    public static final int SearchView_submitBackground = 0x1706;
    public static final int SearchView_suggestionRowLayout = 0x1707;
    public static final int SearchView_voiceIcon = 0x1708;
    /**
     * SeekBarPreference runs from 0x1709 to 0x1712 (5897–5906). Its min (0x170e, 5902) and
     * min_value (0x170f, 5903) are separate constants.
     */
    public static final int SeekBarPreference_adjustable = 0x1709;
    public static final int SeekBarPreference_android_layout = 0x170a;
    public static final int SeekBarPreference_android_max = 0x170b;
    public static final int SeekBarPreference_default_value = 0x170c;
    public static final int SeekBarPreference_max_value = 0x170d;
    public static final int SeekBarPreference_min = 0x170e;
    public static final int SeekBarPreference_min_value = 0x170f;
    public static final int SeekBarPreference_scale_value = 0x1710;
    public static final int SeekBarPreference_seekBarIncrement = 0x1711;
    public static final int SeekBarPreference_seekbar_id = 0x1712;

    /**
     * Decimal literals return here. Toolbar runs from 6245 to 6259. Its title (6251) and
     * popupTheme (6247) differ from ActionBar's 4995 and 4990.
     */
    public static final int Toolbar_navigationContentDescription = 6245;
    public static final int Toolbar_navigationIcon = 6246;
    public static final int Toolbar_popupTheme = 6247;
    public static final int Toolbar_subtitle = 6248;
    public static final int Toolbar_subtitleTextAppearance = 6249;
    public static final int Toolbar_subtitleTextColor = 6250;
    public static final int Toolbar_title = 6251;
    public static final int Toolbar_titleMargin = 6252;
    public static final int Toolbar_titleMarginBottom = 6253;
    public static final int Toolbar_titleMarginEnd = 6254;
    public static final int Toolbar_titleMarginStart = 6255;
    public static final int Toolbar_titleMarginTop = 6256;
    public static final int Toolbar_titleMargins = 6257;
    public static final int Toolbar_titleTextAppearance = 6258;
    public static final int Toolbar_titleTextColor = 6259;
    /**
     * Tooltip takes 6260 to 6266. All six of its entries except backgroundTint carry the android_
     * prefix.
     */
    public static final int Tooltip_android_layout_margin = 6260;
    public static final int Tooltip_android_minHeight = 6261;
    public static final int Tooltip_android_minWidth = 6262;
    public static final int Tooltip_android_padding = 6263;
    public static final int Tooltip_android_text = 6264;
    public static final int Tooltip_android_textAppearance = 6265;
    public static final int Tooltip_backgroundTint = 6266;
    /**
     * TwoPainViewGroup holds 6267 to 6271. Its orientation (6270) differs from
     * ViewPager2_android_orientation 6280 and from attr.orientation 600.
     */
    public static final int TwoPainViewGroup_displayMode = 6267;
    public static final int TwoPainViewGroup_enableSubWindow = 6268;
    public static final int TwoPainViewGroup_flipChildPos = 6269;
    public static final int TwoPainViewGroup_orientation = 6270;
    public static final int TwoPainViewGroup_subWindowScale = 6271;
    /**
     * View runs from 6272 to 6276. android_theme (6273) and theme (6276) are separate constants.
     */
    public static final int View_android_focusable = 6272;
    public static final int View_android_theme = 6273;
    public static final int View_paddingEnd = 6274;
    public static final int View_paddingStart = 6275;
    public static final int View_theme = 6276;
    /**
     * ViewBackgroundHelper takes 6277 to 6279, listed and numbered after View_theme 6276.
     */
    public static final int ViewBackgroundHelper_android_background = 6277;
    public static final int ViewBackgroundHelper_backgroundTint = 6278;
    public static final int ViewBackgroundHelper_backgroundTintMode = 6279;
    /**
     * ViewPager2 has the single value 6280. ViewStubCompat follows at 6281 to 6283.
     */
    public static final int ViewPager2_android_orientation = 6280;
    public static final int ViewStubCompat_android_id = 6281;
    public static final int ViewStubCompat_android_inflatedId = 6282;
    public static final int ViewStubCompat_android_layout = 6283;
    /**
     * WaveView_scrollable is 6284. That differs from EcgWaveView_scrollable 0x159f (5535),
     * id.scrollable 3183 and attr.scrollable 669.
     */
    public static final int WaveView_scrollable = 6284;
    /**
     * WormDotsIndicator runs from 6285 to 6291. It shares several names with DotsIndicator
     * (0x158c–0x1594) but has none of the same values.
     */
    public static final int WormDotsIndicator_dotsClickable = 6285;
    public static final int WormDotsIndicator_dotsColor = 6286;
    public static final int WormDotsIndicator_dotsCornerRadius = 6287;
    public static final int WormDotsIndicator_dotsSize = 6288;
    public static final int WormDotsIndicator_dotsSpacing = 6289;
    public static final int WormDotsIndicator_dotsStrokeColor = 6290;
    public static final int WormDotsIndicator_dotsStrokeWidth = 6291;
    /**
     * ZoomAspectScaledTextureView takes 6292 to 6294. 6294 is the highest value in this class and
     * stays below 7000, where the id class's extra series starts.
     */
    public static final int ZoomAspectScaledTextureView_aspect_ratio = 6292;
    public static final int ZoomAspectScaledTextureView_handle_touch_event = 6293;
    public static final int ZoomAspectScaledTextureView_scale_mode = 6294;
  }

  /**
   * The style values run from 4192 to 4416 and then from 4959 to 4967. The class's last value sits
   * one below styleable's first, 4968. Every value is above the string class's highest, 4097.
   */
  public static final class style {

    /**
     * ActionBarButtonAppearance is 4192, the lowest style value. It is 95 above string's last
     * value, 4097.
     */
    public static final int ActionBarButtonAppearance = 4192;
    public static final int AlertDialogLeftButton = 4193;
    public static final int AlertDialogRightButton = 4194;
    public static final int AlertDialog_AppCompat = 4195;
    public static final int AlertDialog_AppCompat_Light = 4196;
    public static final int AndroidThemeColorAccentYellow = 4197;
    public static final int Animation_AppCompat_Dialog = 4198;
    public static final int Animation_AppCompat_DropDownUp = 4199;
    public static final int Animation_AppCompat_Tooltip = 4200;
    public static final int Animation_Design_BottomSheetDialog = 4201;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 4202;
    /**
     * AppTheme is 4203, between AndroidThemeColorAccentYellow (4197) and BaseDialogTheme (4204).
     * The names run in character order, so capital letters decide the order before the underscores
     * do.
     */
    public static final int AppTheme = 4203;
    public static final int BaseDialogTheme = 4204;
    /**
     * The Base_ entries run from 4205 to 4416 in the same character order.
     * Base_AlertDialog_AppCompat (4205) differs from the shorter AlertDialog_AppCompat (4195).
     */
    public static final int Base_AlertDialog_AppCompat = 4205;
    public static final int Base_AlertDialog_AppCompat_Light = 4206;
    public static final int Base_Animation_AppCompat_Dialog = 4207;
    public static final int Base_Animation_AppCompat_DropDownUp = 4208;
    public static final int Base_Animation_AppCompat_Tooltip = 4209;
    public static final int Base_CardView = 4210;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 4211;
    public static final int Base_DialogWindowTitle_AppCompat = 4212;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 4213;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 4214;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 4215;
    public static final int Base_TextAppearance_AppCompat = 4216;
    public static final int Base_TextAppearance_AppCompat_Body1 = 4217;
    public static final int Base_TextAppearance_AppCompat_Body2 = 4218;
    public static final int Base_TextAppearance_AppCompat_Button = 4219;
    public static final int Base_TextAppearance_AppCompat_Caption = 4220;
    public static final int Base_TextAppearance_AppCompat_Display1 = 4221;
    public static final int Base_TextAppearance_AppCompat_Display2 = 4222;
    public static final int Base_TextAppearance_AppCompat_Display3 = 4223;
    public static final int Base_TextAppearance_AppCompat_Display4 = 4224;
    public static final int Base_TextAppearance_AppCompat_Headline = 4225;
    public static final int Base_TextAppearance_AppCompat_Inverse = 4226;
    public static final int Base_TextAppearance_AppCompat_Large = 4227;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 4228;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 4229;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 4230;
    public static final int Base_TextAppearance_AppCompat_Medium = 4231;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 4232;
    public static final int Base_TextAppearance_AppCompat_Menu = 4233;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 4234;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 4235;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 4236;
    public static final int Base_TextAppearance_AppCompat_Small = 4237;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 4238;
    public static final int Base_TextAppearance_AppCompat_Subhead = 4239;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 4240;
    public static final int Base_TextAppearance_AppCompat_Title = 4241;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 4242;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 4243;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 4244;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 4245;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 4246;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 4247;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 4248;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 4249;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 4250;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 4251;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 4252;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 4253;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 4254;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 4255;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 4256;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 4257;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 4258;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 4259;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 4260;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 4261;
    public static final int Base_TextAppearance_MaterialComponents_Button = 4262;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 4263;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 4264;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 4265;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 4266;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 4267;
    public static final int Base_ThemeOverlay_AppCompat = 4268;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 4269;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 4270;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 4271;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 4272;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 4273;
    public static final int Base_ThemeOverlay_AppCompat_Light = 4274;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 4275;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 4276;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 4277;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 4278;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4279;
    public static final int Base_Theme_AppCompat = 4280;
    public static final int Base_Theme_AppCompat_CompactMenu = 4281;
    public static final int Base_Theme_AppCompat_Dialog = 4282;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 4283;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 4284;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 4285;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 4286;
    public static final int Base_Theme_AppCompat_Light = 4287;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 4288;
    public static final int Base_Theme_AppCompat_Light_Dialog = 4289;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 4290;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 4291;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 4292;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 4293;
    public static final int Base_Theme_MaterialComponents = 4294;
    public static final int Base_Theme_MaterialComponents_Bridge = 4295;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 4296;
    public static final int Base_Theme_MaterialComponents_Dialog = 4297;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 4298;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 4299;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 4300;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 4301;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 4302;
    public static final int Base_Theme_MaterialComponents_Light = 4303;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 4304;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 4305;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4306;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 4307;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 4308;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 4309;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 4310;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 4311;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 4312;
    /**
     * The Base_V entries are ordered as characters, not as numbers. Base_V11 (4313) comes before
     * Base_V12 (4315) and Base_V14 (4317), and Base_V21 through Base_V28 (4329–4346) come before
     * Base_V7 (4347–4354).
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 4313;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 4314;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 4315;
    public static final int Base_V12_Widget_AppCompat_EditText = 4316;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 4317;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 4318;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 4319;
    public static final int Base_V14_Theme_MaterialComponents = 4320;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 4321;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 4322;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 4323;
    public static final int Base_V14_Theme_MaterialComponents_Light = 4324;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 4325;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 4326;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 4327;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 4328;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 4329;
    public static final int Base_V21_Theme_AppCompat = 4330;
    public static final int Base_V21_Theme_AppCompat_Dialog = 4331;
    public static final int Base_V21_Theme_AppCompat_Light = 4332;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 4333;
    public static final int Base_V21_Theme_MaterialComponents = 4334;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 4335;
    public static final int Base_V21_Theme_MaterialComponents_Light = 4336;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 4337;
    public static final int Base_V22_Theme_AppCompat = 4338;
    public static final int Base_V22_Theme_AppCompat_Light = 4339;
    public static final int Base_V23_Theme_AppCompat = 4340;
    public static final int Base_V23_Theme_AppCompat_Light = 4341;
    public static final int Base_V26_Theme_AppCompat = 4342;
    public static final int Base_V26_Theme_AppCompat_Light = 4343;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 4344;
    public static final int Base_V28_Theme_AppCompat = 4345;
    public static final int Base_V28_Theme_AppCompat_Light = 4346;
    /**
     * 4347 follows Base_V28_Theme_AppCompat_Light at 4346. The character 7 sorts after 2, so every
     * Base_V7_ entry is numbered after all the Base_V2x ones.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4347;
    public static final int Base_V7_Theme_AppCompat = 4348;
    public static final int Base_V7_Theme_AppCompat_Dialog = 4349;
    public static final int Base_V7_Theme_AppCompat_Light = 4350;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4351;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4352;
    public static final int Base_V7_Widget_AppCompat_EditText = 4353;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 4354;
    /**
     * Base_Widget_AppCompat runs from 4355 to 4412. Its Light_ variants (4382–4389) sit where
     * "Light" falls among the other widget names.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 4355;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 4356;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 4357;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 4358;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 4359;
    public static final int Base_Widget_AppCompat_ActionButton = 4360;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 4361;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 4362;
    public static final int Base_Widget_AppCompat_ActionMode = 4363;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 4364;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 4365;
    public static final int Base_Widget_AppCompat_Button = 4366;
    public static final int Base_Widget_AppCompat_ButtonBar = 4367;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 4368;
    public static final int Base_Widget_AppCompat_Button_Borderless = 4369;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 4370;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 4371;
    public static final int Base_Widget_AppCompat_Button_Colored = 4372;
    public static final int Base_Widget_AppCompat_Button_Small = 4373;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 4374;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 4375;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 4376;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 4377;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 4378;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 4379;
    public static final int Base_Widget_AppCompat_EditText = 4380;
    public static final int Base_Widget_AppCompat_ImageButton = 4381;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 4382;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 4383;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 4384;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 4385;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 4386;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 4387;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 4388;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 4389;
    public static final int Base_Widget_AppCompat_ListMenuView = 4390;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 4391;
    public static final int Base_Widget_AppCompat_ListView = 4392;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 4393;
    public static final int Base_Widget_AppCompat_ListView_Menu = 4394;
    public static final int Base_Widget_AppCompat_PopupMenu = 4395;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 4396;
    public static final int Base_Widget_AppCompat_PopupWindow = 4397;
    public static final int Base_Widget_AppCompat_ProgressBar = 4398;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 4399;
    public static final int Base_Widget_AppCompat_RatingBar = 4400;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 4401;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 4402;
    public static final int Base_Widget_AppCompat_SearchView = 4403;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 4404;
    public static final int Base_Widget_AppCompat_SeekBar = 4405;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 4406;
    public static final int Base_Widget_AppCompat_Spinner = 4407;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 4408;
    public static final int Base_Widget_AppCompat_TextView = 4409;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 4410;
    public static final int Base_Widget_AppCompat_Toolbar = 4411;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 4412;
    public static final int Base_Widget_Design_TabLayout = 4413;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 4414;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 4415;
    /**
     * Base_Widget_MaterialComponents_Chip is 4416. The next line's value is 4959.
     */
    public static final int Base_Widget_MaterialComponents_Chip = 4416;
    /**
     * The Widget_MaterialComponents run starts here at 4959 and ends at
     * Widget_MaterialComponents_Tooltip, 4966.
     */
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4959;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4960;
    public static final int Widget_MaterialComponents_TextView = 4961;
    public static final int Widget_MaterialComponents_Toolbar = 4962;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 4963;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4964;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 4965;
    public static final int Widget_MaterialComponents_Tooltip = 4966;
    /**
     * Widget_Support_CoordinatorLayout is 4967, the highest style value. It is one below
     * styleable's ActionBar_background at 4968.
     */
    public static final int Widget_Support_CoordinatorLayout = 4967;
  }

  /**
   * The string values run one by one from 3687 to 4097. Names that begin with an underscore are
   * legal Java identifiers, and because the underscore sorts before lowercase letters, _accept
   * holds the lowest value.
   */
  public static final class string {
    public static final int _accept = 3687;
    public static final int _appointments = 3688;
    public static final int _back = 3689;
    public static final int _calling = 3690;
    public static final int _cancel = 3691;
    public static final int _cancelling = 3692;
    public static final int _chat = 3693;
    public static final int _clear = 3694;
    public static final int _connected = 3695;
    public static final int _connecting = 3696;
    public static final int _connection_error = 3697;
    public static final int _continue = 3698;
    public static final int _discard = 3699;
    public static final int _disconnecting = 3700;
    public static final int _error = 3701;
    public static final int _exit = 3702;
    public static final int _finish = 3703;
    public static final int _hangup = 3704;
    public static final int _heart = 3705;
    public static final int _historical = 3706;
    public static final int _history = 3707;
    public static final int _insert = 3708;
    public static final int _loading = 3709;
    public static final int _lungs = 3710;
    public static final int _measuring = 3711;
    public static final int _messages = 3712;
    public static final int _please_wait = 3713;
    public static final int _rec = 3714;
    public static final int _record = 3715;
    public static final int _reject = 3716;
    public static final int _remember_selection = 3717;
    public static final int _retry = 3718;
    public static final int _save = 3719;
    public static final int _settings = 3720;
    public static final int _stop = 3721;
    /**
     * _stop is 3721 and _stop_english is 3722. They are two constants, so code that shows either
     * text needs the matching one.
     */
    public static final int _stop_english = 3722;
    public static final int _take_meassure = 3723;
    public static final int _videocall = 3724;
    /**
     * The abc_ strings run from 3725 to 3765. They follow _videocall at 3724 because "_" sorts
     * before "a".
     */
    public static final int abc_action_bar_home_description = 3725;
    public static final int abc_action_bar_home_description_format = 3726;
    public static final int abc_action_bar_home_subtitle_description_format = 3727;
    public static final int abc_action_bar_up_description = 3728;
    public static final int abc_action_menu_overflow_description = 3729;
    public static final int abc_action_mode_done = 3730;
    public static final int abc_activity_chooser_view_see_all = 3731;
    public static final int abc_activitychooserview_choose_application = 3732;
    public static final int abc_capital_off = 3733;
    public static final int abc_capital_on = 3734;
    public static final int abc_font_family_body_1_material = 3735;
    public static final int abc_font_family_body_2_material = 3736;
    public static final int abc_font_family_button_material = 3737;
    public static final int abc_font_family_caption_material = 3738;
    public static final int abc_font_family_display_1_material = 3739;
    public static final int abc_font_family_display_2_material = 3740;
    public static final int abc_font_family_display_3_material = 3741;
    public static final int abc_font_family_display_4_material = 3742;
    public static final int abc_font_family_headline_material = 3743;
    public static final int abc_font_family_menu_material = 3744;
    public static final int abc_font_family_subhead_material = 3745;
    public static final int abc_font_family_title_material = 3746;
    public static final int abc_menu_alt_shortcut_label = 3747;
    public static final int abc_menu_ctrl_shortcut_label = 3748;
    public static final int abc_menu_delete_shortcut_label = 3749;
    public static final int abc_menu_enter_shortcut_label = 3750;
    public static final int abc_menu_function_shortcut_label = 3751;
    public static final int abc_menu_meta_shortcut_label = 3752;
    public static final int abc_menu_shift_shortcut_label = 3753;
    public static final int abc_menu_space_shortcut_label = 3754;
    public static final int abc_menu_sym_shortcut_label = 3755;
    public static final int abc_prepend_shortcut_label = 3756;
    public static final int abc_search_hint = 3757;
    public static final int abc_searchview_description_clear = 3758;
    public static final int abc_searchview_description_query = 3759;
    public static final int abc_searchview_description_search = 3760;
    public static final int abc_searchview_description_submit = 3761;
    public static final int abc_searchview_description_voice = 3762;
    public static final int abc_shareactionprovider_share_with = 3763;
    public static final int abc_shareactionprovider_share_with_application = 3764;
    public static final int abc_toolbar_collapse_description = 3765;
    public static final int add_user = 3766;
    public static final int age_no_diseases = 3767;
    public static final int app_name = 3768;
    public static final int appbar_scrolling_view_behavior = 3769;
    public static final int assistance_critical_content = 3770;
    public static final int assistance_critical_header = 3771;
    public static final int assistance_end_content = 3772;
    public static final int assistance_end_header = 3773;
    public static final int assistance_taken_content = 3774;
    public static final int assistance_taken_header = 3775;
    public static final int assistance_to_appointment_content = 3776;
    public static final int assistance_to_appointment_header = 3777;
    public static final int assistance_to_face_content = 3778;
    public static final int assistance_to_face_header = 3779;
    public static final int assistance_to_online_consultation = 3780;
    public static final int assistance_to_online_content = 3781;
    public static final int assistance_to_online_customer_support = 3782;
    public static final int assistance_to_online_header = 3783;
    public static final int assistance_to_online_infirmary = 3784;
    public static final int audio_permission_not_granted = 3785;
    public static final int audio_permission_not_granted_permanetly = 3786;
    public static final int audio_permission_required_message = 3787;
    public static final int audio_permission_required_title = 3788;
    public static final int bad_internet_connection = 3789;
    public static final int band_arm = 3790;
    public static final int band_wrist = 3791;
    public static final int bfr = 3792;
    public static final int blood_measure_empty = 3793;
    public static final int blood_measure_empty_mg = 3794;
    public static final int blood_measure_simbol = 3795;
    public static final int blood_measure_simbol_mg = 3796;
    public static final int blood_measuring_insert_blood = 3797;
    public static final int blood_measuring_insert_test_paper = 3798;
    public static final int blood_measuring_insert_test_paper_code = 3799;
    public static final int blood_measuring_not_exists = 3800;
    public static final int blood_measuring_out_measuring_test_paper = 3801;
    public static final int blood_measuring_test_paper_inserted = 3802;
    public static final int blood_measuring_timeout = 3803;
    public static final int blood_measuring_unknow = 3804;
    public static final int blood_measuring_used_test_paper = 3805;
    public static final int blood_measuring_waiting = 3806;
    public static final int bluetooth_required_title = 3807;
    public static final int bm = 3808;
    public static final int bmi = 3809;
    public static final int bmr = 3810;
    public static final int body_age = 3811;
    public static final int bottom_sheet_behavior = 3812;
    public static final int camera_permission_not_granted = 3813;
    public static final int camera_permission_not_granted_permanetly = 3814;
    public static final int camera_permission_required_message = 3815;
    public static final int camera_permission_required_title = 3816;
    public static final int change_pin = 3817;
    public static final int character_counter_content_description = 3818;
    public static final int character_counter_overflowed_content_description = 3819;
    public static final int character_counter_pattern = 3820;
    public static final int chip_text = 3821;
    public static final int cholesterol = 3822;
    public static final int clear_text_end_icon_content_description = 3823;
    public static final int color_picker_cancel = 3824;
    public static final int color_picker_default_title = 3825;
    public static final int color_picker_select = 3826;
    public static final int color_swatch_description = 3827;
    public static final int color_swatch_description_selected = 3828;
    public static final int customer_service = 3829;
    public static final int customer_support = 3830;
    /**
     * The dfu_ strings take 3831 to 3857. Each *_msg entry is one above its status entry; for
     * example, dfu_status_error is 3843 and dfu_status_error_msg is 3844.
     */
    public static final int dfu_action_abort = 3831;
    public static final int dfu_channel_description = 3832;
    public static final int dfu_channel_name = 3833;
    public static final int dfu_status_aborted = 3834;
    public static final int dfu_status_aborted_msg = 3835;
    public static final int dfu_status_aborting = 3836;
    public static final int dfu_status_completed = 3837;
    public static final int dfu_status_completed_msg = 3838;
    public static final int dfu_status_connecting = 3839;
    public static final int dfu_status_connecting_msg = 3840;
    public static final int dfu_status_disconnecting = 3841;
    public static final int dfu_status_disconnecting_msg = 3842;
    public static final int dfu_status_error = 3843;
    public static final int dfu_status_error_msg = 3844;
    public static final int dfu_status_foreground_content = 3845;
    public static final int dfu_status_foreground_title = 3846;
    public static final int dfu_status_initializing = 3847;
    public static final int dfu_status_starting = 3848;
    public static final int dfu_status_starting_msg = 3849;
    public static final int dfu_status_switching_to_dfu = 3850;
    public static final int dfu_status_switching_to_dfu_msg = 3851;
    public static final int dfu_status_uploading = 3852;
    public static final int dfu_status_uploading_msg = 3853;
    public static final int dfu_status_uploading_part = 3854;
    public static final int dfu_status_validating = 3855;
    public static final int dfu_status_validating_msg = 3856;
    public static final int dfu_unknown_name = 3857;
    public static final int dialog_connect_in_progress_title = 3858;
    public static final int dialog_dont_show_again = 3859;
    public static final int diastolic_pressure = 3860;
    /**
     * The ecg_ strings run from 3861 to 3876 in name order. The four ecg_tutorial messages are
     * consecutive, 3873 to 3876.
     */
    public static final int ecg_agitated = 3861;
    public static final int ecg_balanced = 3862;
    public static final int ecg_br = 3863;
    public static final int ecg_calm = 3864;
    public static final int ecg_hrv = 3865;
    public static final int ecg_mood = 3866;
    public static final int ecg_motivated = 3867;
    public static final int ecg_none = 3868;
    public static final int ecg_pulse = 3869;
    public static final int ecg_relaxed = 3870;
    public static final int ecg_rr_max = 3871;
    public static final int ecg_rr_min = 3872;
    public static final int ecg_tutorial_1_message = 3873;
    public static final int ecg_tutorial_2_message = 3874;
    public static final int ecg_tutorial_3_message = 3875;
    public static final int ecg_tutorial_4_message = 3876;
    public static final int electrocardiogram = 3877;
    public static final int error_icon_content_description = 3878;
    public static final int examination_back = 3879;
    public static final int examination_front = 3880;
    public static final int expand_button_title = 3881;
    public static final int exposed_dropdown_menu_content_description = 3882;
    public static final int fab_transformation_scrim_behavior = 3883;
    public static final int fab_transformation_sheet_behavior = 3884;
    public static final int finish_examination = 3885;
    public static final int general_conditions = 3886;
    public static final int generic_error_internet_connection = 3887;
    public static final int generic_error_need_internet_connection = 3888;
    public static final int generic_error_title_permissions_denied = 3889;
    public static final int glucose = 3890;
    public static final int glucose_measuring_message = 3891;
    public static final int glucose_success_message = 3892;
    public static final int gps_required_title = 3893;
    public static final int health_monitor_charging_message = 3894;
    public static final int health_monitor_check_connected = 3895;
    public static final int health_monitor_connect_message = 3896;
    public static final int health_monitor_connection_error = 3897;
    public static final int heart_summary_title_redo_wrong_points = 3898;
    public static final int hide_bottom_view_on_scroll_behavior = 3899;
    public static final int i_take_care_of_myself = 3900;
    public static final int icon_content_description = 3901;
    public static final int invoices = 3902;
    public static final int item_view_role_description = 3903;
    public static final int iweight_adc_error = 3904;
    public static final int iweight_error = 3905;
    public static final int iweight_permission_error_message = 3906;
    public static final int iweight_permission_error_title = 3907;
    /**
     * The month labels are numbered in alphabetical order, not calendar order. label_april is
     * 3908, label_january 3912 and label_december 3910, so adding a month offset to label_january
     * does not reach the other months.
     */
    public static final int label_april = 3908;
    public static final int label_august = 3909;
    public static final int label_december = 3910;
    public static final int label_february = 3911;
    public static final int label_january = 3912;
    public static final int label_july = 3913;
    public static final int label_june = 3914;
    public static final int label_march = 3915;
    public static final int label_may = 3916;
    public static final int label_november = 3917;
    public static final int label_october = 3918;
    public static final int label_september = 3919;
    public static final int location_permission_not_granted = 3920;
    public static final int location_permission_not_granted_permanetly = 3921;
    public static final int location_permission_required_message = 3922;
    public static final int location_permission_required_title = 3923;
    public static final int material_slider_range_end = 3924;
    public static final int material_slider_range_start = 3925;
    public static final int meassure_error_message = 3926;
    public static final int measure_device_click_here = 3927;
    public static final int measure_device_connected = 3928;
    public static final int measure_device_disconnected = 3929;
    public static final int measure_device_if_already_on = 3930;
    public static final int measure_device_not_found = 3931;
    public static final int measure_device_to_connect = 3932;
    public static final int measure_empty_list = 3933;
    public static final int measure_last_date = 3934;
    public static final int measure_repeat_measure = 3935;
    public static final int measure_save_message_dialog = 3936;
    public static final int measure_save_title_dialog = 3937;
    public static final int measure_saving = 3938;
    /**
     * measure_tutorial_0_message is 3939, and measure_tutorial_step is 3940.
     */
    public static final int measure_tutorial_0_message = 3939;
    public static final int measure_tutorial_step = 3940;
    public static final int measure_value_high = 3941;
    public static final int measure_value_low = 3942;
    public static final int measure_value_ok = 3943;
    /**
     * The mtrl_ strings run from 3944 to 3978.
     */
    public static final int mtrl_badge_numberless_content_description = 3944;
    public static final int mtrl_chip_close_icon_content_description = 3945;
    public static final int mtrl_exceed_max_badge_number_content_description = 3946;
    public static final int mtrl_exceed_max_badge_number_suffix = 3947;
    public static final int mtrl_picker_a11y_next_month = 3948;
    public static final int mtrl_picker_a11y_prev_month = 3949;
    public static final int mtrl_picker_announce_current_selection = 3950;
    public static final int mtrl_picker_cancel = 3951;
    public static final int mtrl_picker_confirm = 3952;
    public static final int mtrl_picker_date_header_selected = 3953;
    public static final int mtrl_picker_date_header_title = 3954;
    public static final int mtrl_picker_date_header_unselected = 3955;
    public static final int mtrl_picker_day_of_week_column_header = 3956;
    public static final int mtrl_picker_invalid_format = 3957;
    public static final int mtrl_picker_invalid_format_example = 3958;
    public static final int mtrl_picker_invalid_format_use = 3959;
    public static final int mtrl_picker_invalid_range = 3960;
    public static final int mtrl_picker_navigate_to_year_description = 3961;
    public static final int mtrl_picker_out_of_range = 3962;
    public static final int mtrl_picker_range_header_only_end_selected = 3963;
    public static final int mtrl_picker_range_header_only_start_selected = 3964;
    public static final int mtrl_picker_range_header_selected = 3965;
    public static final int mtrl_picker_range_header_title = 3966;
    public static final int mtrl_picker_range_header_unselected = 3967;
    public static final int mtrl_picker_save = 3968;
    public static final int mtrl_picker_text_input_date_hint = 3969;
    public static final int mtrl_picker_text_input_date_range_end_hint = 3970;
    public static final int mtrl_picker_text_input_date_range_start_hint = 3971;
    public static final int mtrl_picker_text_input_day_abbr = 3972;
    public static final int mtrl_picker_text_input_month_abbr = 3973;
    public static final int mtrl_picker_text_input_year_abbr = 3974;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 3975;
    public static final int mtrl_picker_toggle_to_day_selection = 3976;
    public static final int mtrl_picker_toggle_to_text_input_mode = 3977;
    public static final int mtrl_picker_toggle_to_year_selection = 3978;
    public static final int my_data = 3979;
    public static final int new_message_content = 3980;
    public static final int new_message_header = 3981;
    public static final int ok_understand = 3982;
    /**
     * The otoscope strings run from 3983 to 3991. The four tutorial messages, numbered 0 to 3 in
     * their names, are consecutive at 3988 to 3991.
     */
    public static final int otoscope = 3983;
    public static final int otoscope_body = 3984;
    public static final int otoscope_camera_bug_message = 3985;
    public static final int otoscope_camera_bug_title = 3986;
    public static final int otoscope_connect = 3987;
    public static final int otoscope_tutorial_0_message = 3988;
    public static final int otoscope_tutorial_1_message = 3989;
    public static final int otoscope_tutorial_2_message = 3990;
    public static final int otoscope_tutorial_3_message = 3991;
    /**
     * The oxygen strings cover 3992 to 4005. Tutorial messages 1 to 4 are consecutive at 4001 to
     * 4004.
     */
    public static final int oxygen_body = 3992;
    public static final int oxygen_empty = 3993;
    public static final int oxygen_enter_manually = 3994;
    public static final int oxygen_ko_oxygen = 3995;
    public static final int oxygen_measuring_message = 3996;
    public static final int oxygen_ok_oxygen = 3997;
    public static final int oxygen_saturation = 3998;
    public static final int oxygen_simbol = 3999;
    public static final int oxygen_success_message = 4000;
    public static final int oxygen_tutorial_1_message = 4001;
    public static final int oxygen_tutorial_2_message = 4002;
    public static final int oxygen_tutorial_3_message = 4003;
    public static final int oxygen_tutorial_4_message = 4004;
    public static final int oxygen_with_simbol = 4005;
    public static final int password_toggle_content_description = 4006;
    public static final int path_password_eye = 4007;
    public static final int path_password_eye_mask_strike_through = 4008;
    public static final int path_password_eye_mask_visible = 4009;
    public static final int path_password_strike_through = 4010;
    public static final int payment_methods = 4011;
    /**
     * The permission_ strings take 4012 to 4036.
     */
    public static final int permission_audio = 4012;
    public static final int permission_audio_recording_reason = 4013;
    public static final int permission_audio_recording_request = 4014;
    public static final int permission_audio_streaming_reason = 4015;
    public static final int permission_audio_streaming_request = 4016;
    public static final int permission_bluetooth_request = 4017;
    public static final int permission_camera = 4018;
    public static final int permission_camera_finish = 4019;
    public static final int permission_camera_reason = 4020;
    public static final int permission_camera_request = 4021;
    public static final int permission_ext_storage = 4022;
    public static final int permission_ext_storage_finish = 4023;
    public static final int permission_ext_storage_reason = 4024;
    public static final int permission_ext_storage_request = 4025;
    public static final int permission_gps_request = 4026;
    public static final int permission_hardware_id_request = 4027;
    public static final int permission_location = 4028;
    public static final int permission_location_finish = 4029;
    public static final int permission_location_reason = 4030;
    public static final int permission_location_request = 4031;
    public static final int permission_network = 4032;
    public static final int permission_network_finish = 4033;
    public static final int permission_network_reason = 4034;
    public static final int permission_network_request = 4035;
    public static final int permission_title = 4036;
    public static final int permissions_failed = 4037;
    public static final int phone_state_permission_not_granted = 4038;
    public static final int phone_state_permission_not_granted_permanetly = 4039;
    public static final int phone_state_permission_required_message = 4040;
    public static final int phone_state_permission_required_title = 4041;
    public static final int pp = 4042;
    /**
     * The pressure strings run from 4043 to 4056. Tutorial messages 1 to 4 hold 4053 to 4056.
     * pressure_diastolic (4044) differs from diastolic_pressure (3860).
     */
    public static final int pressure_body = 4043;
    public static final int pressure_diastolic = 4044;
    public static final int pressure_empty = 4045;
    public static final int pressure_enter_manually = 4046;
    public static final int pressure_error_air_leak = 4047;
    public static final int pressure_error_keep_quiet = 4048;
    public static final int pressure_measuring_message = 4049;
    public static final int pressure_metric = 4050;
    public static final int pressure_success_message = 4051;
    public static final int pressure_systolic = 4052;
    public static final int pressure_tutorial_1_message = 4053;
    public static final int pressure_tutorial_2_message = 4054;
    public static final int pressure_tutorial_3_message = 4055;
    public static final int pressure_tutorial_4_message = 4056;
    public static final int privacy_policy = 4057;
    public static final int private_insurance = 4058;
    public static final int progress_uploading_to_server = 4059;
    public static final int pulse = 4060;
    public static final int pulse_body = 4061;
    public static final int pulse_empty = 4062;
    public static final int pulse_enter_manually = 4063;
    public static final int pulse_measuring_message = 4064;
    public static final int pulse_metric = 4065;
    /**
     * The result_details strings cover 4066 to 4081.
     */
    public static final int result_details_abnormal_breath_sounds_big = 4066;
    public static final int result_details_abnormal_breath_sounds_small = 4067;
    public static final int result_details_exam_result = 4068;
    public static final int result_details_exam_result_subtitle_alarm0 = 4069;
    public static final int result_details_exam_result_subtitle_alarm1 = 4070;
    public static final int result_details_exam_result_subtitle_alarm2 = 4071;
    public static final int result_details_exam_result_subtitle_alarm_not_confident = 4072;
    public static final int result_details_heart_alarm = 4073;
    public static final int result_details_heart_low_quality = 4074;
    public static final int result_details_heart_no_alarm = 4075;
    public static final int result_details_heart_not_recorded = 4076;
    public static final int result_details_heart_recorded = 4077;
    public static final int result_details_no_abnormal_breath_sounds = 4078;
    public static final int result_details_no_respiration_detected = 4079;
    public static final int result_details_not_recorded = 4080;
    public static final int result_details_recorded = 4081;
    public static final int result_error_details = 4082;
    public static final int rom = 4083;
    public static final int scale_type_inch = 4084;
    public static final int scale_type_mm = 4085;
    public static final int scale_type_none = 4086;
    public static final int search_menu_title = 4087;
    public static final int selection_wrist_request = 4088;
    public static final int service_name = 4089;
    public static final int service_start = 4090;
    public static final int service_stop = 4091;
    public static final int sfr = 4092;
    public static final int sign_out = 4093;
    public static final int status_bar_notification_info_overflow = 4094;
    /**
     * The stethome tutorial messages 0 to 2 are 4095 to 4097. 4097 is the highest string value.
     */
    public static final int stethome_tutorial_0_message = 4095;
    public static final int stethome_tutorial_1_message = 4096;
    public static final int stethome_tutorial_2_message = 4097;
  }

  /**
   * The drawable values run one by one from 2149 to 2245, with a blank line between fields that
   * does not affect them. Every name here begins with abc_.
   */
  public static final class drawable {

    public static final int abc_ab_share_pack_mtrl_alpha = 2149;

    public static final int abc_action_bar_item_background_material = 2150;

    public static final int abc_btn_borderless_material = 2151;

    public static final int abc_btn_check_material = 2152;

    public static final int abc_btn_check_material_anim = 2153;

    /**
     * The numeric suffixes in names such as _000 and _015 are part of the identifiers only. The
     * two entries hold consecutive values, 2154 and 2155.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2154;

    public static final int abc_btn_check_to_on_mtrl_015 = 2155;

    public static final int abc_btn_colored_material = 2156;

    public static final int abc_btn_default_mtrl_shape = 2157;

    public static final int abc_btn_radio_material = 2158;

    public static final int abc_btn_radio_material_anim = 2159;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2160;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2161;

    public static final int abc_btn_rating_star_off_mtrl_alpha = 2162;

    public static final int abc_btn_rating_star_on_mtrl_alpha = 2163;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2164;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2165;

    public static final int abc_cab_background_internal_bg = 2166;

    public static final int abc_cab_background_top_material = 2167;

    public static final int abc_cab_background_top_mtrl_alpha = 2168;

    public static final int abc_control_background_material = 2169;

    public static final int abc_dialog_material_background = 2170;

    public static final int abc_dialog_material_background_dark = 2171;

    public static final int abc_dialog_material_background_light = 2172;

    public static final int abc_edit_text_material = 2173;

    public static final int abc_ic_ab_back_material = 2174;

    public static final int abc_ic_ab_back_mtrl_am_alpha = 2175;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2176;

    public static final int abc_ic_clear_material = 2177;

    public static final int abc_ic_clear_mtrl_alpha = 2178;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2179;

    public static final int abc_ic_go_search_api_material = 2180;

    public static final int abc_ic_go_search_api_mtrl_alpha = 2181;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2182;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2183;

    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2184;

    public static final int abc_ic_menu_overflow_material = 2185;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2186;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2187;

    public static final int abc_ic_menu_share_mtrl_alpha = 2188;

    public static final int abc_ic_search_api_material = 2189;

    public static final int abc_ic_search_api_mtrl_alpha = 2190;

    /**
     * The star icons take 2191 to 2196, with the 16, 36 and 48 dp sizes in name order.
     * abc_star_black_48dp (2229) is a separate constant from abc_ic_star_black_48dp (2193).
     */
    public static final int abc_ic_star_black_16dp = 2191;

    public static final int abc_ic_star_black_36dp = 2192;

    public static final int abc_ic_star_black_48dp = 2193;

    public static final int abc_ic_star_half_black_16dp = 2194;

    public static final int abc_ic_star_half_black_36dp = 2195;

    public static final int abc_ic_star_half_black_48dp = 2196;

    public static final int abc_ic_voice_search_api_material = 2197;

    public static final int abc_ic_voice_search_api_mtrl_alpha = 2198;

    public static final int abc_item_background_holo_dark = 2199;

    public static final int abc_item_background_holo_light = 2200;

    public static final int abc_list_divider_material = 2201;

    public static final int abc_list_divider_mtrl_alpha = 2202;

    public static final int abc_list_focused_holo = 2203;

    public static final int abc_list_longpressed_holo = 2204;

    public static final int abc_list_pressed_holo_dark = 2205;

    public static final int abc_list_pressed_holo_light = 2206;

    public static final int abc_list_selector_background_transition_holo_dark = 2207;

    public static final int abc_list_selector_background_transition_holo_light = 2208;

    public static final int abc_list_selector_disabled_holo_dark = 2209;

    public static final int abc_list_selector_disabled_holo_light = 2210;

    public static final int abc_list_selector_holo_dark = 2211;

    public static final int abc_list_selector_holo_light = 2212;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2213;

    public static final int abc_popup_background_mtrl_mult = 2214;

    public static final int abc_ratingbar_full_material = 2215;

    public static final int abc_ratingbar_indicator_material = 2216;

    public static final int abc_ratingbar_material = 2217;

    public static final int abc_ratingbar_small_material = 2218;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2219;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2220;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2221;

    public static final int abc_scrubber_primary_mtrl_alpha = 2222;

    public static final int abc_scrubber_track_mtrl_alpha = 2223;

    public static final int abc_seekbar_thumb_material = 2224;

    public static final int abc_seekbar_tick_mark_material = 2225;

    public static final int abc_seekbar_track_material = 2226;

    public static final int abc_spinner_mtrl_am_alpha = 2227;

    public static final int abc_spinner_textfield_background_material = 2228;

    public static final int abc_star_black_48dp = 2229;

    public static final int abc_star_half_black_48dp = 2230;

    public static final int abc_switch_thumb_material = 2231;

    public static final int abc_switch_track_mtrl_alpha = 2232;

    public static final int abc_tab_indicator_material = 2233;

    public static final int abc_tab_indicator_mtrl_alpha = 2234;

    public static final int abc_text_cursor_material = 2235;

    public static final int abc_text_select_handle_left_mtrl = 2236;

    public static final int abc_text_select_handle_left_mtrl_dark = 2237;

    public static final int abc_text_select_handle_left_mtrl_light = 2238;

    public static final int abc_text_select_handle_middle_mtrl = 2239;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2240;

    public static final int abc_text_select_handle_middle_mtrl_light = 2241;

    public static final int abc_text_select_handle_right_mtrl = 2242;

    public static final int abc_text_select_handle_right_mtrl_dark = 2243;

    public static final int abc_text_select_handle_right_mtrl_light = 2244;

    /**
     * abc_textfield_activated_mtrl_alpha is 2245, the highest drawable value.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2245;
  }

  /**
   * The ids run one by one from 3104 (none) to 3411 (zero_corner_chip). A second series follows
   * from 7000, mixed with a few lower numbers. Names here can match names in other classes at
   * different values; for example, id.title is 3292 while attr.title is 827.
   */
  public static final class id {

    public static final int none = 3104;

    public static final int normal = 3105;

    public static final int notification_accept_button = 3106;

    public static final int notification_background = 3107;

    public static final int notification_cancel_button = 3108;

    public static final int notification_icon_imageview = 3109;

    public static final int notification_main_column = 3110;

    public static final int notification_main_column_container = 3111;

    public static final int notification_name_textview = 3112;

    public static final int notification_subtext_textview = 3113;

    /**
     * off is 3114 and on is 3115.
     */
    public static final int off = 3114;

    public static final int on = 3115;

    public static final int onAttachStateChangeListener = 3116;

    public static final int onDateChanged = 3117;

    public static final int operative_container = 3118;

    public static final int otoscope_icon_imageview = 3119;

    public static final int otoscope_imageview = 3120;

    public static final int otoscope_measuring_buttons_container = 3121;

    public static final int otoscope_measuring_cancel_button = 3122;

    public static final int otoscope_measuring_cancel_button_textview = 3123;

    public static final int otoscope_measuring_save_button = 3124;

    public static final int otoscope_measuring_save_button_textview = 3125;

    public static final int otoscope_measuring_save_relativelayout = 3126;

    public static final int otoscope_measuring_saved_imageview = 3127;

    public static final int otoscope_picture_imageview = 3128;

    /**
     * otoscope tutorial image ids 0 to 3 are consecutive, 3129 to 3132.
     */
    public static final int otoscope_tutorial_0_imageview = 3129;

    public static final int otoscope_tutorial_1_imageview = 3130;

    public static final int otoscope_tutorial_2_imageview = 3131;

    public static final int otoscope_tutorial_3_imageview = 3132;

    public static final int otoscope_zoom_imageview = 3133;

    public static final int outline = 3134;

    public static final int oxygen_tutorial_1_imageview = 3135;

    public static final int oxygen_tutorial_2_imageview = 3136;

    public static final int oxygen_tutorial_3_imageview = 3137;

    public static final int oxygen_tutorial_4_imageview = 3138;

    public static final int packed = 3139;

    public static final int parallax = 3140;

    public static final int parent = 3141;

    public static final int parentPanel = 3142;

    public static final int parent_matrix = 3143;

    public static final int password_toggle = 3144;

    public static final int pbWaiting = 3145;

    public static final int percent = 3146;

    public static final int pin = 3147;

    public static final int position = 3148;

    public static final int pressure_tutorial_1_imageview = 3149;

    public static final int pressure_tutorial_2_imageview = 3150;

    public static final int pressure_tutorial_3_imageview = 3151;

    public static final int pressure_tutorial_4_imageview = 3152;

    public static final int progress_circular = 3153;

    public static final int progress_horizontal = 3154;

    public static final int publisher_container = 3155;

    public static final int radio = 3156;

    public static final int recordedOk = 3157;

    public static final int recordedWrong = 3158;

    public static final int recording = 3159;

    public static final int recycler_view = 3160;

    public static final int resultDetailsScreen = 3161;

    public static final int right = 3162;

    public static final int right_icon = 3163;

    public static final int right_side = 3164;

    public static final int rivProExamPoint = 3165;

    public static final int root_container = 3166;

    public static final int rounded = 3167;

    public static final int row_index_key = 3168;

    public static final int save_non_transition_alpha = 3169;

    public static final int save_overlay_view = 3170;

    /**
     * scale is 3171, and scale_inch, scale_mm and scale_none follow at 3172 to 3174. The
     * radio-button ids for the same choices take 3175 to 3177, and the group is 3178.
     */
    public static final int scale = 3171;

    public static final int scale_inch = 3172;

    public static final int scale_mm = 3173;

    public static final int scale_none = 3174;

    public static final int scale_type_inch_radiobutton = 3175;

    public static final int scale_type_mm_radiobutton = 3176;

    public static final int scale_type_non_radiobutton = 3177;

    public static final int scale_type_radiogroup = 3178;

    public static final int screen = 3179;

    public static final int scrollIndicatorDown = 3180;

    public static final int scrollIndicatorUp = 3181;

    public static final int scrollView = 3182;

    public static final int scrollable = 3183;

    public static final int search_badge = 3184;

    public static final int search_bar = 3185;

    public static final int search_button = 3186;

    public static final int search_close_btn = 3187;

    public static final int search_edit_frame = 3188;

    public static final int search_go_btn = 3189;

    public static final int search_mag_icon = 3190;

    public static final int search_plate = 3191;

    public static final int search_src_text = 3192;

    public static final int search_voice_btn = 3193;

    public static final int seekbar = 3194;

    public static final int seekbar_value = 3195;

    public static final int seekbar_value_label = 3196;

    public static final int select1 = 3197;

    public static final int select2 = 3198;

    public static final int select_dialog_listview = 3199;

    public static final int selected = 3200;

    public static final int shortcut = 3201;

    public static final int showCustom = 3202;

    public static final int showHome = 3203;

    public static final int showTitle = 3204;

    public static final int single1 = 3205;

    public static final int single2 = 3206;

    public static final int slide = 3207;

    public static final int smallLabel = 3208;

    public static final int snackbar_action = 3209;

    public static final int snackbar_text = 3210;

    public static final int spacer = 3211;

    public static final int special_effects_controller_view_tag = 3212;

    public static final int spinner = 3213;

    public static final int split = 3214;

    public static final int split_action_bar = 3215;

    public static final int spo2h_measuring_oxWave = 3216;

    public static final int spread = 3217;

    public static final int spread_inside = 3218;

    public static final int spring_dot = 3219;

    public static final int src_atop = 3220;

    public static final int src_in = 3221;

    public static final int src_over = 3222;

    public static final int start = 3223;

    public static final int status_bar_latest_event_content = 3224;

    public static final int stethome_measuring_back_view = 3225;

    public static final int stethome_measuring_front_view = 3226;

    public static final int stethome_measuring_llLegend = 3227;

    public static final int stethome_measuring_llLegend_container = 3228;

    public static final int stethome_measuring_lungsExaminationView = 3229;

    public static final int stethome_measuring_scrollview = 3230;

    public static final int stethome_measuring_subtitle_textview = 3231;

    public static final int stethome_success_llLegend = 3232;

    public static final int stethome_success_lungsdetailedresultview = 3233;

    public static final int stethome_success_lungssummaryresultview = 3234;

    public static final int stethome_success_subtitle_textview = 3235;

    /**
     * stethome tutorial image ids 0 to 6 run from 3236 to 3242 without a skip.
     */
    public static final int stethome_tutorial_0_imageview = 3236;

    public static final int stethome_tutorial_1_imageview = 3237;

    public static final int stethome_tutorial_2_imageview = 3238;

    public static final int stethome_tutorial_3_imageview = 3239;

    public static final int stethome_tutorial_4_imageview = 3240;

    public static final int stethome_tutorial_5_imageview = 3241;

    public static final int stethome_tutorial_6_imageview = 3242;

    public static final int stretch = 3243;

    public static final int stretch_to_fit = 3244;

    public static final int submenuarrow = 3245;

    public static final int submit_area = 3246;

    public static final int subscriber_container = 3247;

    public static final int subtitle_container = 3248;

    public static final int subtitle_layout = 3249;

    public static final int switchWidget = 3250;

    public static final int tabMode = 3251;

    public static final int tag_accessibility_actions = 3252;

    public static final int tag_accessibility_clickable_spans = 3253;

    public static final int tag_accessibility_heading = 3254;

    public static final int tag_accessibility_pane_title = 3255;

    public static final int tag_on_apply_window_listener = 3256;

    public static final int tag_on_receive_content_listener = 3257;

    public static final int tag_on_receive_content_mime_types = 3258;

    public static final int tag_screen_reader_focusable = 3259;

    public static final int tag_state_description = 3260;

    public static final int tag_transition_group = 3261;

    public static final int tag_unhandled_key_event_manager = 3262;

    public static final int tag_unhandled_key_listeners = 3263;

    public static final int tag_window_insets_animation_callback = 3264;

    public static final int temperature_manually_save_button = 3265;

    public static final int temperature_tutorial_1_imageview = 3266;

    public static final int temperature_tutorial_2_imageview = 3267;

    /**
     * temperature_tutorial_4_imageview is 3268, directly after _2 at 3267. The names skip 3 but
     * the values do not, so 3266 + 3 gives 3269, which is temperature_tutorial_imageview, not
     * tutorial 4.
     */
    public static final int temperature_tutorial_4_imageview = 3268;

    public static final int temperature_tutorial_imageview = 3269;

    public static final int temperature_tutorial_message_text_view = 3270;

    public static final int temperature_tutorial_value_text_view = 3271;

    public static final int temperature_value_container = 3272;

    public static final int test_checkbox_android_button_tint = 3273;

    public static final int test_checkbox_app_button_tint = 3274;

    public static final int test_radiobutton_android_button_tint = 3275;

    public static final int test_radiobutton_app_button_tint = 3276;

    public static final int text = 3277;

    public static final int text2 = 3278;

    public static final int textSpacerNoButtons = 3279;

    public static final int textSpacerNoTitle = 3280;

    public static final int textWatcher = 3281;

    public static final int text_input_end_icon = 3282;

    public static final int text_input_start_icon = 3283;

    public static final int textinput_counter = 3284;

    public static final int textinput_error = 3285;

    public static final int textinput_helper_text = 3286;

    public static final int textinput_placeholder = 3287;

    public static final int textinput_prefix_text = 3288;

    public static final int textinput_suffix_text = 3289;

    public static final int thumbnail = 3290;

    public static final int time = 3291;

    /**
     * id.title is 3292. It differs from attr.title 827 and from each styleable title entry.
     */
    public static final int title = 3292;

    public static final int titleDividerNoCustom = 3293;

    public static final int title_template = 3294;

    public static final int top = 3295;

    public static final int topPanel = 3296;

    public static final int touch_outside = 3297;

    public static final int transition_current_scene = 3298;

    public static final int transition_layout_save = 3299;

    public static final int transition_position = 3300;

    public static final int transition_scene_layoutid_cache = 3301;

    public static final int transition_transform = 3302;

    public static final int tvContent = 3303;

    public static final int tvHeartPowered1 = 3304;

    public static final int tvHeartPowered2 = 3305;

    public static final int tvLungsPowered1 = 3306;

    public static final int tvLungsPowered2 = 3307;

    public static final int tvPowered1 = 3308;

    public static final int tvPowered2 = 3309;

    public static final int tvText = 3310;

    public static final int ui_layout = 3311;

    public static final int unchecked = 3312;

    public static final int uniform = 3313;

    public static final int unlabeled = 3314;

    public static final int up = 3315;

    public static final int useLogo = 3316;

    public static final int vBackBoundingBox = 3317;

    public static final int vBoundingBox = 3318;

    public static final int vFrontBoundingBox = 3319;

    public static final int vFrontBoundingBoxTeenager = 3320;

    public static final int vLTB = 3321;

    public static final int vLTF = 3322;

    public static final int vLTFTeenager = 3323;

    public static final int vRBB = 3324;

    public static final int vRBF = 3325;

    public static final int vRBFTeenager = 3326;

    public static final int vertical = 3327;

    public static final int videocall_container = 3328;

    public static final int videoroom_connected_icon_imageview = 3329;

    public static final int videoroom_icon_center_imageview = 3330;

    public static final int videoroom_icon_container = 3331;

    public static final int videoroom_value_textview = 3332;

    public static final int view_drop_down_text_item_textview = 3333;

    public static final int view_ecg_br_text_view = 3334;

    public static final int view_ecg_date_text_view = 3335;

    public static final int view_ecg_hrv_text_view = 3336;

    public static final int view_ecg_pulse_text_view = 3337;

    public static final int view_ecg_relative_layout = 3338;

    public static final int view_ecg_rrmax_text_view = 3339;

    public static final int view_ecg_rrmin_text_view = 3340;

    public static final int view_offset_helper = 3341;

    public static final int view_otoscope_date_text_view = 3342;

    public static final int view_otoscope_hour_text_view = 3343;

    public static final int view_otoscope_image_relative_layout = 3344;

    public static final int view_otoscope_imageview = 3345;

    public static final int view_otoscope_relative_layout = 3346;

    public static final int view_stethoscope_audiowaveview = 3347;

    public static final int view_stethoscope_date_text_view = 3348;

    public static final int view_stethoscope_hour_text_view = 3349;

    public static final int view_stethoscope_imageview = 3350;

    public static final int view_stethoscope_play_imageview = 3351;

    public static final int view_stethoscope_progressbar = 3352;

    public static final int view_stethoscope_relative_layout = 3353;

    public static final int view_text_item_arrow_view = 3354;

    public static final int view_text_item_textview = 3355;

    public static final int view_tree_lifecycle_owner = 3356;

    public static final int view_tree_saved_state_registry_owner = 3357;

    public static final int view_tree_view_model_store_owner = 3358;

    public static final int view_weight_item_body_age_text_view = 3359;

    public static final int view_weight_item_body_age_value_text_view = 3360;

    public static final int view_weight_item_imageview = 3361;

    public static final int view_weight_item_title_text_view = 3362;

    public static final int view_weight_item_value_text_view = 3363;

    public static final int view_weight_relative_layout = 3364;

    public static final int view_weight_title_relativelayout = 3365;

    public static final int visible = 3366;

    public static final int visible_removing_fragment_view_tag = 3367;

    public static final int vpBody = 3368;

    public static final int waiting_call_accept_button = 3369;

    public static final int waiting_call_callers_name = 3370;

    public static final int waiting_call_camera_imageview = 3371;

    public static final int waiting_call_doctor_circleimageview = 3372;

    public static final int waiting_call_doctor_progressbar = 3373;

    public static final int waiting_call_logo_imageview = 3374;

    public static final int waiting_call_logo_video_text = 3375;

    public static final int waiting_call_progress_view = 3376;

    public static final int waiting_call_reject_button = 3377;

    public static final int waiting_call_reject_buttons = 3378;

    public static final int waiting_call_toolbar_relativelayout = 3379;

    public static final int weight_historic_bfr_image_view = 3380;

    public static final int weight_historic_bm_image_view = 3381;

    public static final int weight_historic_bmi_image_view = 3382;

    public static final int weight_historic_bmr_image_view = 3383;

    public static final int weight_historic_buttons_container = 3384;

    public static final int weight_historic_pp_image_view = 3385;

    public static final int weight_historic_rom_image_view = 3386;

    public static final int weight_historic_sfr_image_view = 3387;

    public static final int weight_historic_uvi_image_view = 3388;

    public static final int weight_historic_vwc_image_view = 3389;

    public static final int weight_historic_weight_image_view = 3390;

    public static final int weight_sucess_discard_button = 3391;

    public static final int weight_sucess_discard_button_textview = 3392;

    public static final int weight_sucess_message_text_view = 3393;

    public static final int weight_sucess_save_button = 3394;

    public static final int weight_sucess_save_button_textview = 3395;

    public static final int weight_sucess_title_text_view = 3396;

    public static final int weight_sucess_value_text_view = 3397;

    public static final int weight_sucess_values_recyclerview = 3398;

    /**
     * weight tutorial image ids 1 to 5 are consecutive, 3399 to 3403.
     */
    public static final int weight_tutorial_1_imageview = 3399;

    public static final int weight_tutorial_2_imageview = 3400;

    public static final int weight_tutorial_3_imageview = 3401;

    public static final int weight_tutorial_4_imageview = 3402;

    public static final int weight_tutorial_5_imageview = 3403;

    public static final int weight_value_container = 3404;

    public static final int withText = 3405;

    public static final int withinBounds = 3406;

    public static final int worm_dot = 3407;

    public static final int wrap = 3408;

    public static final int wrap_content = 3409;

    public static final int wvProductLabel = 3410;

    /**
     * zero_corner_chip is 3411, the end of the first id series.
     */
    public static final int zero_corner_chip = 3411;
    /**
     * Ids the code names that the pieces above did not hold. The ones that code writes as bare
     * numbers keep those numbers; the others take new values from 7000 up.
     */
    public static final int apv1 = 7000;
    /**
     * The 7000 series is numbered in name order, where apv10 sorts before apv2. So apv10 is 7001,
     * apv12 is 7003 and apv2 is 7004, and apvN is not 6999 + N.
     */
    public static final int apv10 = 7001;
    public static final int apv11 = 7002;
    public static final int apv12 = 7003;
    /**
     * apv2 is 7004 and apv9 is 7011.
     */
    public static final int apv2 = 7004;
    public static final int apv3 = 7005;
    public static final int apv4 = 7006;
    public static final int apv5 = 7007;
    public static final int apv6 = 7008;
    public static final int apv7 = 7009;
    public static final int apv8 = 7010;
    public static final int apv9 = 7011;
    public static final int audio_wave_view = 7012;
    public static final int bpBack = 7013;
    public static final int bpBackButton = 7014;
    public static final int bpBackLayout = 7015;
    public static final int bpFront = 7016;
    public static final int bpFrontButton = 7017;
    public static final int bpFrontLayout = 7018;
    public static final int btCancel = 7019;
    public static final int cancel_button = 7020;
    public static final int close_button = 7021;
    public static final int connect_textview = 7022;
    public static final int container = 7023;
    public static final int dialog_healthmonitor_charging_close_imageview = 7024;
    public static final int dialog_healthmonitor_charging_connect_button = 7025;
    public static final int dialog_healthmonitor_close_imageview = 7026;
    public static final int dialog_healthmonitor_connect_button = 7027;
    public static final int dialog_healthmonitor_ok_button = 7028;
    public static final int dialog_measure_loading_cancel_button = 7029;
    public static final int dialog_measure_loading_close_button = 7030;
    public static final int dialog_measure_loading_imageview = 7031;
    public static final int dialog_measure_loading_textview = 7032;
    public static final int dialog_measure_photo_close = 7033;
    public static final int dialog_measure_photo_imageview = 7034;
    public static final int dialog_stethome_close_imageview = 7035;
    public static final int dialog_stethome_connect_button = 7036;
    public static final int dialog_stethome_ok_button = 7037;
    /**
     * These five ids hold 2831 to 2835. They are below the 3104 start of the first series and
     * above drawable's top value of 2245, so they do not collide with either.
     */
    public static final int fragment_ecg_historic_empty_view = 2831;
    public static final int fragment_ecg_historic_progress_bar = 2832;
    public static final int fragment_ecg_historic_recycler_view = 2833;
    public static final int fragment_ecg_measuring_background_view = 2834;
    public static final int fragment_ecg_measuring_wave_view = 2835;
    /**
     * fvLegend is 7038, one above dialog_stethome_ok_button (7037). The 7000 series skips no
     * number for the lower-numbered lines before it.
     */
    public static final int fvLegend = 7038;
    public static final int heart_button = 7039;
    public static final int heart_imageview = 7040;
    public static final int holder_weight_icon_imageview = 7041;
    public static final int holder_weight_name_textview = 7042;
    public static final int holder_weight_relativelayout = 7043;
    public static final int holder_weight_value_textview = 7044;
    public static final int key6_num = 7045;
    public static final int leaveButton = 7046;
    public static final int lungsExaminationView = 7047;
    public static final int lungs_button = 7048;
    public static final int lungs_imageview = 7049;
    /**
     * The measure_ecg ids are spread out: 2990, 2995, 2997, 2999, 3001 and 3003. They are distinct
     * from the view_ecg ids, 3334 to 3340.
     */
    public static final int measure_ecg_br_text_view = 2990;
    public static final int measure_ecg_hrv_text_view = 2995;
    public static final int measure_ecg_mood_text_view = 2997;
    public static final int measure_ecg_pulse_text_view = 2999;
    public static final int measure_ecg_rrmax_text_view = 3001;
    public static final int measure_ecg_rrmin_text_view = 3003;
    /**
     * measure_home_historic_button is 7050, directly after lungs_imageview 7049.
     */
    public static final int measure_home_historic_button = 7050;
    public static final int measure_home_last_date_text_view = 7051;
    public static final int measure_home_manual_button = 7052;
    public static final int measure_home_message_text_view = 7053;
    public static final int measure_home_take_button = 7054;
    public static final int measure_home_take_button_textview = 7055;
    public static final int measure_home_title_text_view = 7056;
    public static final int measure_home_tutorial_button = 7057;
    public static final int measure_sucess_discard_button = 7058;
    public static final int measure_sucess_save_button = 7059;
    public static final int measure_sucess_save_button_textview = 7060;
    public static final int measure_sucess_title_text_view = 7061;
    public static final int measure_sucess_value_container = 7062;
    public static final int measure_sucess_value_message_textview = 7063;
    public static final int measure_value2_text_view = 7064;
    public static final int measure_value_container = 7065;
    public static final int measure_value_oms_message_textview = 7066;
    public static final int measure_value_text_view = 7067;
    public static final int measuring_battery_text_view = 7068;
    public static final int measuring_cancel_button = 7069;
    public static final int measuring_close_button = 7070;
    public static final int measuring_container = 7071;
    public static final int measuring_message_textview = 7072;
    public static final int measuring_redo_button = 7073;
    public static final int measuring_serial_text_view = 7074;
    /**
     * measuring_take_button is 3053. measuring_serial_text_view before it is 7074 and
     * measuring_title_text_view after it is 7075.
     */
    public static final int measuring_take_button = 3053;
    public static final int measuring_title_text_view = 7075;
    public static final int message_textview = 7076;
    public static final int muestraTextView = 7077;
    public static final int mute_image_view = 7078;
    public static final int progress = 7079;
    public static final int progress2 = 7080;
    /**
     * progress2 (7080) and progress_2 (7081) are different identifiers with different values.
     */
    public static final int progress_2 = 7081;
    public static final int rec_textview = 7082;
    public static final int recording_indicator_container = 7083;
    public static final int recording_indicator_view = 7084;
    /**
     * recyclerView is 7085 and recycler_view is 3160. The two names differ only by case and
     * underscore but are separate constants.
     */
    public static final int recyclerView = 7085;
    public static final int seekbar_volumen = 7086;
    public static final int subTitlemuestraTextView = 7087;
    public static final int take_button = 7088;
    public static final int titleImageview = 7089;
    public static final int titleTextView = 7090;
    public static final int view = 7091;
    /**
     * volume_imageview is 7092, the highest value in this file. It is the last value the 7000
     * series uses.
     */
    public static final int volume_imageview = 7092;
  }

  /**
   * The bool values run from 878 to 887, directly after attr's yesNoPreferenceStyle at 877.
   */
  public static final class bool {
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
   * The color values run one by one from 1673 to 1697.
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
    /**
     * wColor is 1693 and white is 1694. These are two constants, not two names for one value.
     */
    public static final int wColor = 1693;
    public static final int white = 1694;
    public static final int white_background = 1695;
    public static final int windowBackground = 1696;
    public static final int yellow = 1697;
  }

  /**
   * The attr values run one by one from 40 to 877. Each attribute name appears once here, while
   * styleable repeats it under every group that reads it.
   */
  public static final class attr {
    /**
     * The ItemPicker names and TimePickerDefaultValue start with capital letters, which sort
     * before lowercase ones. They therefore hold the lowest attr values, 40 to 50.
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
    public static final int defaultValue = 289;
    /**
     * default_value (290) and defaultValue (289) are separate constants. So are max_value 584 and
     * maxWidth 583 further down.
     */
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
    public static final int labelBehavior = 468;
    /**
     * From here the initializers have no spaces around "=". The numbers keep counting from
     * labelBehavior at 468.
     */
    public static final int labelStyle=469;
    public static final int labelVisibilityMode=470;
    public static final int largeGridColor=471;
    public static final int lastBaselineToBottomHeight=472;
    public static final int layout=473;
    public static final int layoutManager=474;
    public static final int layout_anchor=475;
    public static final int layout_anchorGravity=476;
    public static final int layout_behavior=477;
    public static final int layout_collapseMode=478;
    public static final int layout_collapseParallaxMultiplier=479;
    public static final int layout_constrainedHeight=480;
    public static final int layout_constrainedWidth=481;
    public static final int layout_constraintBaseline_creator=482;
    public static final int layout_constraintBaseline_toBaselineOf=483;
    public static final int layout_constraintBottom_creator=484;
    public static final int layout_constraintBottom_toBottomOf=485;
    public static final int layout_constraintBottom_toTopOf=486;
    public static final int layout_constraintCircle=487;
    public static final int layout_constraintCircleAngle=488;
    public static final int layout_constraintCircleRadius=489;
    public static final int layout_constraintDimensionRatio=490;
    public static final int layout_constraintEnd_toEndOf=491;
    public static final int layout_constraintEnd_toStartOf=492;
    public static final int layout_constraintGuide_begin=493;
    public static final int layout_constraintGuide_end=494;
    public static final int layout_constraintGuide_percent=495;
    public static final int layout_constraintHeight_default=496;
    public static final int layout_constraintHeight_max=497;
    public static final int layout_constraintHeight_min=498;
    public static final int layout_constraintHeight_percent=499;
    public static final int layout_constraintHorizontal_bias=500;
    public static final int layout_constraintHorizontal_chainStyle=501;
    public static final int layout_constraintHorizontal_weight=502;
    public static final int layout_constraintLeft_creator=503;
    public static final int layout_constraintLeft_toLeftOf=504;
    public static final int layout_constraintLeft_toRightOf=505;
    public static final int layout_constraintRight_creator=506;
    public static final int layout_constraintRight_toLeftOf=507;
    public static final int layout_constraintRight_toRightOf=508;
    public static final int layout_constraintStart_toEndOf=509;
    public static final int layout_constraintStart_toStartOf=510;
    public static final int layout_constraintTop_creator=511;
    public static final int layout_constraintTop_toBottomOf=512;
    public static final int layout_constraintTop_toTopOf=513;
    public static final int layout_constraintVertical_bias=514;
    public static final int layout_constraintVertical_chainStyle=515;
    public static final int layout_constraintVertical_weight=516;
    public static final int layout_constraintWidth_default=517;
    public static final int layout_constraintWidth_max=518;
    public static final int layout_constraintWidth_min=519;
    public static final int layout_constraintWidth_percent=520;
    public static final int layout_dodgeInsetEdges=521;
    public static final int layout_editor_absoluteX=522;
    public static final int layout_editor_absoluteY=523;
    public static final int layout_goneMarginBottom=524;
    public static final int layout_goneMarginEnd=525;
    public static final int layout_goneMarginLeft=526;
    public static final int layout_goneMarginRight=527;
    public static final int layout_goneMarginStart=528;
    public static final int layout_goneMarginTop=529;
    public static final int layout_insetEdge=530;
    public static final int layout_keyline=531;
    public static final int layout_optimizationLevel=532;
    public static final int layout_scrollFlags=533;
    public static final int layout_scrollInterpolator=534;
    public static final int liftOnScroll=535;
    public static final int liftOnScrollTargetViewId=536;
    public static final int lineHeight=537;
    public static final int lineSpacing=538;
    public static final int listChoiceBackgroundIndicator=539;
    public static final int listChoiceIndicatorMultipleAnimated=540;
    public static final int listChoiceIndicatorSingleAnimated=541;
    public static final int listDivider=542;
    public static final int listDividerAlertDialog=543;
    public static final int listItemLayout=544;
    public static final int listLayout=545;
    public static final int listMenuViewStyle=546;
    public static final int listPopupWindowStyle=547;
    public static final int listPreferredItemHeight=548;
    public static final int listPreferredItemHeightLarge=549;
    public static final int listPreferredItemHeightSmall=550;
    public static final int listPreferredItemPaddingEnd=551;
    public static final int listPreferredItemPaddingLeft=552;
    public static final int listPreferredItemPaddingRight=553;
    public static final int listPreferredItemPaddingStart=554;
    public static final int logo=555;
    public static final int logoDescription=556;
    public static final int materialAlertDialogBodyTextStyle=557;
    public static final int materialAlertDialogTheme=558;
    public static final int materialAlertDialogTitleIconStyle=559;
    public static final int materialAlertDialogTitlePanelStyle=560;
    public static final int materialAlertDialogTitleTextStyle=561;
    public static final int materialButtonOutlinedStyle=562;
    public static final int materialButtonStyle=563;
    public static final int materialButtonToggleGroupStyle=564;
    public static final int materialCalendarDay=565;
    public static final int materialCalendarFullscreenTheme=566;
    public static final int materialCalendarHeaderConfirmButton=567;
    public static final int materialCalendarHeaderDivider=568;
    public static final int materialCalendarHeaderLayout=569;
    public static final int materialCalendarHeaderSelection=570;
    public static final int materialCalendarHeaderTitle=571;
    public static final int materialCalendarHeaderToggleButton=572;
    public static final int materialCalendarStyle=573;
    public static final int materialCalendarTheme=574;
    public static final int materialCardViewStyle=575;
    public static final int materialThemeOverlay=576;
    public static final int maxActionInlineWidth=577;
    public static final int maxButtonHeight=578;
    public static final int maxCharacterCount=579;
    public static final int maxHeight=580;
    public static final int maxImageSize=581;
    public static final int maxLines=582;
    public static final int maxWidth=583;
    public static final int max_value=584;
    public static final int measureWithLargestChild=585;
    public static final int menu=586;
    public static final int min=587;
    public static final int minTouchTargetSize=588;
    public static final int min_value=589;
    public static final int multiChoiceItemLayout=590;
    public static final int navigationContentDescription=591;
    public static final int navigationIcon=592;
    public static final int navigationMode=593;
    public static final int navigationViewStyle=594;
    public static final int negativeButtonText=595;
    public static final int number=596;
    public static final int numericModifiers=597;
    public static final int order=598;
    public static final int orderingFromXml=599;
    public static final int orientation=600;
    public static final int overlapAnchor=601;
    public static final int paddingBottomNoButtons=602;
    public static final int paddingBottomSystemWindowInsets=603;
    public static final int paddingEnd=604;
    public static final int paddingLeftSystemWindowInsets=605;
    public static final int paddingRightSystemWindowInsets=606;
    public static final int paddingStart=607;
    public static final int paddingTopNoTitle=608;
    public static final int panelBackground=609;
    public static final int panelMenuListTheme=610;
    public static final int panelMenuListWidth=611;
    public static final int passwordToggleContentDescription=612;
    public static final int passwordToggleDrawable=613;
    public static final int passwordToggleEnabled=614;
    public static final int passwordToggleTint=615;
    public static final int passwordToggleTintMode=616;
    public static final int persistent=617;
    public static final int placeholderText=618;
    public static final int placeholderTextAppearance=619;
    public static final int placeholderTextColor=620;
    public static final int popupMenuBackground=621;
    public static final int popupMenuStyle=622;
    public static final int popupTheme=623;
    public static final int popupWindowStyle=624;
    public static final int positiveButtonText=625;
    public static final int preferenceActivityStyle=626;
    public static final int preferenceCategoryStyle=627;
    public static final int preferenceFragmentCompatStyle=628;
    public static final int preferenceFragmentListStyle=629;
    public static final int preferenceFragmentPaddingSide=630;
    public static final int preferenceFragmentStyle=631;
    public static final int preferenceHeaderPanelStyle=632;
    public static final int preferenceInformationStyle=633;
    public static final int preferenceLayoutChild=634;
    public static final int preferenceListStyle=635;
    public static final int preferencePanelStyle=636;
    public static final int preferenceScreenStyle=637;
    public static final int preferenceStyle=638;
    public static final int preferenceTheme=639;
    public static final int prefixText=640;
    public static final int prefixTextAppearance=641;
    public static final int prefixTextColor=642;
    public static final int preserveIconSpacing=643;
    public static final int pressedTranslationZ=644;
    public static final int progressBarPadding=645;
    public static final int progressBarStyle=646;
    public static final int progressMode=647;
    public static final int queryBackground=648;
    public static final int queryHint=649;
    public static final int radioButtonStyle=650;
    public static final int rangeFillColor=651;
    public static final int ratingBarStyle=652;
    public static final int ratingBarStyleIndicator=653;
    public static final int ratingBarStyleSmall=654;
    public static final int recyclerViewStyle=655;
    public static final int reverseLayout=656;
    public static final int ringtonePreferenceStyle=657;
    public static final int rippleColor=658;
    public static final int scale_color=659;
    public static final int scale_mode=660;
    public static final int scale_rotation=661;
    public static final int scale_scale=662;
    public static final int scale_type=663;
    public static final int scale_value=664;
    public static final int scale_width=665;
    public static final int scrimAnimationDuration=666;
    public static final int scrimBackground=667;
    public static final int scrimVisibleHeightTrigger=668;
    public static final int scrollable=669;
    public static final int searchHintIcon=670;
    public static final int searchIcon=671;
    public static final int searchViewStyle=672;
    public static final int seekBarIncrement=673;
    public static final int seekBarPreferenceStyle=674;
    public static final int seekBarStyle=675;
    public static final int seekbar_id=676;
    public static final int seekbar_label_id=677;
    public static final int seekbar_layout=678;
    public static final int selectable=679;
    public static final int selectableItemBackground=680;
    public static final int selectableItemBackgroundBorderless=681;
    public static final int selectedDotColor=682;
    public static final int selectionRequired=683;
    public static final int shapeAppearance=684;
    public static final int shapeAppearanceLargeComponent=685;
    public static final int shapeAppearanceMediumComponent=686;
    public static final int shapeAppearanceOverlay=687;
    public static final int shapeAppearanceSmallComponent=688;
    public static final int shouldDisableView=689;
    public static final int showAsAction=690;
    public static final int showDividers=691;
    public static final int showMotionSpec=692;
    public static final int showSeekBarValue=693;
    public static final int showText=694;
    public static final int showTitle=695;
    public static final int shrinkMotionSpec=696;
    public static final int singleChoiceItemLayout=697;
    public static final int singleLine=698;
    public static final int singleLineTitle=699;
    public static final int singleSelection=700;
    public static final int sliderStyle=701;
    public static final int smallGridColor=702;
    public static final int snackbarButtonStyle=703;
    public static final int snackbarStyle=704;
    public static final int snackbarTextViewStyle=705;
    public static final int spanCount=706;
    public static final int spinBars=707;
    public static final int spinnerDropDownItemStyle=708;
    public static final int spinnerStyle=709;
    public static final int splitTrack=710;
    public static final int srcCompat=711;
    public static final int stackFromEnd=712;
    public static final int startIconCheckable=713;
    public static final int startIconContentDescription=714;
    public static final int startIconDrawable=715;
    public static final int startIconTint=716;
    public static final int startIconTintMode=717;
    public static final int state=718;
    public static final int state_above_anchor=719;
    public static final int state_collapsed=720;
    public static final int state_collapsible=721;
    public static final int state_dragged=722;
    public static final int state_liftable=723;
    public static final int state_lifted=724;
    public static final int statusBarBackground=725;
    public static final int statusBarForeground=726;
    public static final int statusBarScrim=727;
    public static final int stiffness=728;
    public static final int strokeColor=729;
    public static final int strokeWidth=730;
    public static final int subMenuArrow=731;
    public static final int subWindowScale=732;
    public static final int submitBackground=733;
    public static final int subtitle=734;
    public static final int subtitleTextAppearance=735;
    public static final int subtitleTextColor=736;
    public static final int subtitleTextStyle=737;
    public static final int suffixText=738;
    public static final int suffixTextAppearance=739;
    public static final int suffixTextColor=740;
    public static final int suggestionRowLayout=741;
    public static final int summary=742;
    public static final int summaryOff=743;
    public static final int summaryOn=744;
    public static final int switchMinWidth=745;
    public static final int switchPadding=746;
    public static final int switchPreferenceCompatStyle=747;
    public static final int switchPreferenceStyle=748;
    public static final int switchStyle=749;
    public static final int switchTextAppearance=750;
    public static final int switchTextOff=751;
    public static final int switchTextOn=752;
    public static final int tabBackground=753;
    public static final int tabContentStart=754;
    public static final int tabGravity=755;
    public static final int tabIconTint=756;
    public static final int tabIconTintMode=757;
    public static final int tabIndicator=758;
    public static final int tabIndicatorAnimationDuration=759;
    public static final int tabIndicatorColor=760;
    public static final int tabIndicatorFullWidth=761;
    public static final int tabIndicatorGravity=762;
    public static final int tabIndicatorHeight=763;
    public static final int tabInlineLabel=764;
    public static final int tabMaxWidth=765;
    public static final int tabMinWidth=766;
    public static final int tabMode=767;
    public static final int tabPadding=768;
    public static final int tabPaddingBottom=769;
    public static final int tabPaddingEnd=770;
    public static final int tabPaddingStart=771;
    public static final int tabPaddingTop=772;
    public static final int tabRippleColor=773;
    public static final int tabSelectedTextColor=774;
    public static final int tabStyle=775;
    public static final int tabTextAppearance=776;
    public static final int tabTextColor=777;
    public static final int tabUnboundedRipple=778;
    public static final int textAllCaps=779;
    public static final int textAppearanceBody1=780;
    public static final int textAppearanceBody2=781;
    public static final int textAppearanceButton=782;
    public static final int textAppearanceCaption=783;
    public static final int textAppearanceHeadline1=784;
    public static final int textAppearanceHeadline2=785;
    public static final int textAppearanceHeadline3=786;
    public static final int textAppearanceHeadline4=787;
    public static final int textAppearanceHeadline5=788;
    public static final int textAppearanceHeadline6=789;
    public static final int textAppearanceLargePopupMenu=790;
    public static final int textAppearanceLineHeightEnabled=791;
    public static final int textAppearanceListItem=792;
    public static final int textAppearanceListItemSecondary=793;
    public static final int textAppearanceListItemSmall=794;
    public static final int textAppearanceOverline=795;
    public static final int textAppearancePopupMenuHeader=796;
    public static final int textAppearanceSearchResultSubtitle=797;
    public static final int textAppearanceSearchResultTitle=798;
    public static final int textAppearanceSmallPopupMenu=799;
    public static final int textAppearanceSubtitle1=800;
    public static final int textAppearanceSubtitle2=801;
    public static final int textColorAlertDialogListItem=802;
    public static final int textColorSearchUrl=803;
    public static final int textEndPadding=804;
    public static final int textInputLayoutFocusedRectEnabled=805;
    public static final int textInputStyle=806;
    public static final int textLocale=807;
    public static final int textStartPadding=808;
    public static final int theme=809;
    public static final int themeLineHeight=810;
    public static final int thickness=811;
    public static final int thumbColor=812;
    public static final int thumbElevation=813;
    public static final int thumbRadius=814;
    public static final int thumbTextPadding=815;
    public static final int thumbTint=816;
    public static final int thumbTintMode=817;
    public static final int tickColor=818;
    public static final int tickColorActive=819;
    public static final int tickColorInactive=820;
    public static final int tickMark=821;
    public static final int tickMarkTint=822;
    public static final int tickMarkTintMode=823;
    /**
     * tick_color is 824 and tickColor is 818.
     */
    public static final int tick_color=824;
    public static final int tint=825;
    public static final int tintMode=826;
    public static final int title=827;
    public static final int titleEnabled=828;
    public static final int titleMargin=829;
    public static final int titleMarginBottom=830;
    public static final int titleMarginEnd=831;
    public static final int titleMarginStart=832;
    public static final int titleMarginTop=833;
    public static final int titleMargins=834;
    public static final int titleTextAppearance=835;
    public static final int titleTextColor=836;
    public static final int titleTextStyle=837;
    public static final int toolbarId=838;
    public static final int toolbarNavigationButtonStyle=839;
    public static final int toolbarStyle=840;
    public static final int tooltipForegroundColor=841;
    public static final int tooltipFrameBackground=842;
    public static final int tooltipStyle=843;
    public static final int tooltipText=844;
    public static final int track=845;
    public static final int trackColor=846;
    public static final int trackColorActive=847;
    public static final int trackColorInactive=848;
    public static final int trackHeight=849;
    public static final int trackTint=850;
    public static final int trackTintMode=851;
    public static final int transitionShapeAppearance=852;
    public static final int ttcIndex=853;
    public static final int useCompatPadding=854;
    public static final int useMaterialThemeColors=855;
    public static final int value_format=856;
    public static final int values=857;
    public static final int verticalOffset=858;
    public static final int viewInflaterClass=859;
    public static final int voiceIcon=860;
    public static final int waveColor=861;
    public static final int waveStrokeWidth=862;
    public static final int widgetLayout=863;
    public static final int windowActionBar=864;
    public static final int windowActionBarOverlay=865;
    public static final int windowActionModeOverlay=866;
    public static final int windowFixedHeightMajor=867;
    public static final int windowFixedHeightMinor=868;
    public static final int windowFixedWidthMajor=869;
    public static final int windowFixedWidthMinor=870;
    public static final int windowMinWidthMajor=871;
    public static final int windowMinWidthMinor=872;
    public static final int windowNoTitle=873;
    public static final int yearSelectedStyle=874;
    public static final int yearStyle=875;
    public static final int yearTodayStyle=876;
    /**
     * yesNoPreferenceStyle is 877, the highest attr value. bool starts at 878.
     */
    public static final int yesNoPreferenceStyle=877;
  }

  /**
   * The anim values run from 1 to 38, the lowest numbers in the file.
   */
  public static final class anim {
    public static final int abc_fade_in=1;
    public static final int abc_fade_out=2;
    public static final int abc_grow_fade_in_from_bottom=3;
    public static final int abc_popup_enter=4;
    public static final int abc_popup_exit=5;
    public static final int abc_shrink_fade_out_from_bottom=6;
    public static final int abc_slide_in_bottom=7;
    public static final int abc_slide_in_top=8;
    public static final int abc_slide_out_bottom=9;
    public static final int abc_slide_out_top=10;
    public static final int abc_tooltip_enter=11;
    public static final int abc_tooltip_exit=12;
    public static final int blink=13;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation=14;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation=15;
    public static final int btn_checkbox_to_checked_icon_null_animation=16;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation=17;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation=18;
    public static final int btn_checkbox_to_unchecked_icon_null_animation=19;
    public static final int btn_radio_to_off_mtrl_dot_group_animation=20;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation=21;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation=22;
    public static final int btn_radio_to_on_mtrl_dot_group_animation=23;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation=24;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation=25;
    public static final int design_bottom_sheet_slide_in=26;
    public static final int design_bottom_sheet_slide_out=27;
    public static final int design_snackbar_in=28;
    public static final int design_snackbar_out=29;
    public static final int fragment_fast_out_extra_slow_in=30;
    public static final int mtrl_bottom_sheet_slide_in=31;
    public static final int mtrl_bottom_sheet_slide_out=32;
    public static final int mtrl_card_lowers_interpolator=33;
    public static final int rotate=34;
    public static final int slide_in_left=35;
    public static final int slide_in_right=36;
    public static final int slide_out_left=37;
    public static final int slide_out_right=38;
  }

  public static final class array {
    /**
     * 39 lies between anim's last value, 38, and attr's first, 40.
     */
    public static final int health_monitor_dev_name_prefixes=39;
  }
}
