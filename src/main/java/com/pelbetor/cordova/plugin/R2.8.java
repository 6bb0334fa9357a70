package com.pelbetor.cordova.plugin;

// Resource constant tables: animation IDs, attribute IDs and an array ID.
public final class R2 {

  /**
   * Animation IDs run from 1 to 38 with no gaps, one per name, in the same order as the names
   * sort. Every member in this file is a static final int set from a literal, so Java treats it as
   * a compile-time constant. It may appear in a switch case label or an annotation value, and its
   * number is copied into each class that reads it. A renumbered entry therefore reaches only
   * callers that are recompiled against this file.
   */
  public static final class anim {
    /**
     * Names are kept in sorted order and numbered without gaps, so inserting a name in the middle
     * changes the number of every name after it, while appending at the end changes none.
     */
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
  /**
   * Attribute IDs run from 469 to 877 without gaps, which is 877 - 469 + 1 = 409 names. They
   * overlap neither the animation range 1 to 38 nor the array value 39, so each number in this
   * file belongs to exactly one name.
   */
  public static final class attr {
    /**
     * Sorting is by character code and is case-sensitive, not dictionary order. Uppercase letters
     * (65 to 90) come before the underscore (95), which comes before lowercase letters (97 to
     * 122).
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
    /**
     * max_value follows maxWidth because 'W' is 87 and '_' is 95. The same rule, together with a
     * shorter prefix sorting first, gives min (587), then minTouchTargetSize (588), then min_value
     * (589).
     */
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
    /**
     * seekbar_id sorts after seekBarStyle because lowercase 'b' (98) is greater than uppercase 'B'
     * (66).
     */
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
    /**
     * subWindowScale (732) comes before submitBackground (733) because 'W' (87) is below 'm'
     * (109).
     */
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
     * tick_color comes after tickMarkTintMode because '_' (95) is above 'M' (77). It comes before
     * tint because "tic" sorts before "tin".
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
    public static final int yesNoPreferenceStyle=877;
  }
  /**
   * This table holds a single entry. Its number, 39, is one past the last animation ID (38), so
   * the animation and array tables together form one unbroken run from 1 to 39.
   */
  public static final class array {
    /**
     * Changing this to 40 or higher would leave 39 unused and break that run. Any value from 1 to
     * 38 or from 469 to 877 would share its number with an existing name.
     */
    public static final int health_monitor_dev_name_prefixes=39;
  }
}
