package com.pelbetor.cordova.plugin;

// Styleable attribute index constants for the Chip, ChipGroup, CircleImageView, ConstraintLayout,
// FloatingActionButton and related view attributes.
public final class R2 {

    /**
     * Every member below is a static final int set from a literal, so each is a compile-time
     * constant. Java copies its value into any class that uses it, which means changing a number
     * here only takes effect once those classes are recompiled. Being constants, they are also
     * valid as switch case labels and annotation element values.
     */
    public static final class styleable {
        /**
         * Declaration order follows the names, not the numbers. "ChipGroup" sorts before "Chip_"
         * because 'G' has a lower character code than '_'. So this group (0x14c3 to 0x14c8) is
         * listed ahead of the Chip group (0x1499 to 0x14c1), even though its values are higher. No
         * value in this class may be inferred from its position.
         */
        public static final int ChipGroup_chipSpacing = 0x000014c3;
        public static final int ChipGroup_chipSpacingHorizontal = 0x000014c4;
        public static final int ChipGroup_chipSpacingVertical = 0x000014c5;
        public static final int ChipGroup_selectionRequired = 0x000014c6;
        public static final int ChipGroup_singleLine = 0x000014c7;
        public static final int ChipGroup_singleSelection = 0x000014c8;
        /**
         * The Chip group holds 41 consecutive values, 0x1499 through 0x14c1 (0x14c1 - 0x1499 =
         * 0x28 = 40, plus one). Its android_ entries come first in that run. No constant in this
         * class holds 0x14c2, the value between this run and ChipGroup_chipSpacing.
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
        /**
         * The same attribute name under another group has its own value.
         * FloatingActionButton_rippleColor is 0x15b5, not 0x14bc. Always use the constant whose
         * prefix matches the group being read.
         */
        public static final int Chip_rippleColor = 0x000014bc;
        public static final int Chip_shapeAppearance = 0x000014bd;
        public static final int Chip_shapeAppearanceOverlay = 0x000014be;
        public static final int Chip_showMotionSpec = 0x000014bf;
        public static final int Chip_textEndPadding = 0x000014c0;
        public static final int Chip_textStartPadding = 0x000014c1;
        /**
         * CircleButton continues directly after ChipGroup_singleSelection (0x14c8), at 0x14c9 and
         * 0x14ca.
         */
        public static final int CircleButton_circleButtonImage = 0x000014c9;
        public static final int CircleButton_circleButtonText = 0x000014ca;
        public static final int CircleImageView_civ_border_color = 0x000014cb;
        public static final int CircleImageView_civ_border_overlay = 0x000014cc;
        public static final int CircleImageView_civ_border_width = 0x000014cd;
        public static final int CircleImageView_civ_circle_background_color = 0x000014ce;
        /**
         * These two Layout entries carry 0x14e0 and 0x14e1. That places them after the rest of the
         * CollapsingToolbarLayout group (0x14cf to 0x14df), although they are listed first.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x000014e0;
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x000014e1;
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
         * ColorStateListItem_alpha (0x14e2) and ColorStateListItem_android_alpha (0x14e3) are
         * separate attributes with separate values. The android_ part of a name distinguishes
         * attributes, so the two must not be merged or swapped.
         */
        public static final int ColorStateListItem_alpha = 0x000014e2;
        public static final int ColorStateListItem_android_alpha = 0x000014e3;
        public static final int ColorStateListItem_android_color = 0x000014e4;
        public static final int CompoundButton_android_button = 0x000014e5;
        public static final int CompoundButton_buttonCompat = 0x000014e6;
        public static final int CompoundButton_buttonTint = 0x000014e7;
        public static final int CompoundButton_buttonTintMode = 0x000014e8;
        /**
         * ConstraintLayout_Layout and ConstraintSet repeat many attribute names, but no single
         * offset maps one group onto the other. barrierAllowsGoneWidgets is 0x14ee here and 0x1542
         * there, a gap of 0x54. layout_constrainedHeight is 0x14f3 and 0x1546, a gap of 0x53. Each
         * value has to be looked up by its full name.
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
         * The placeholder constants (0x1525 and 0x1526) fall between the ConstraintLayout_Layout
         * run, which ends at 0x1524, and ConstraintSet, which starts at 0x1527.
         */
        public static final int ConstraintLayout_placeholder_content = 0x00001525;
        public static final int ConstraintLayout_placeholder_emptyVisibility = 0x00001526;
        /**
         * ConstraintSet starts with its android_ entries (0x1527 to 0x1541). Its own attributes
         * follow from 0x1542 to 0x1576, so the group spans 0x50 values in one unbroken run.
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
         * The CoordinatorLayout_Layout entries hold 0x1579 to 0x157f. They are listed before
         * keylines (0x1577) and statusBarBackground (0x1578), which have the lower values.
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
         * Each android_ entry in this group has a plain-named partner exactly six higher. For
         * example, android_dialogIcon is 0x1580 and dialogIcon is 0x1586, and
         * android_positiveButtonText is 0x1585 and positiveButtonText is 0x158b. They are still
         * distinct constants, and that spacing is only how these twelve happen to be numbered.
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
        public static final int DotsIndicator_dotsClickable = 0x0000158c;
        public static final int DotsIndicator_dotsColor = 0x0000158d;
        public static final int DotsIndicator_dotsCornerRadius = 0x0000158e;
        public static final int DotsIndicator_dotsElevation = 0x0000158f;
        public static final int DotsIndicator_dotsSize = 0x00001590;
        public static final int DotsIndicator_dotsSpacing = 0x00001591;
        public static final int DotsIndicator_dotsWidthFactor = 0x00001592;
        public static final int DotsIndicator_progressMode = 0x00001593;
        public static final int DotsIndicator_selectedDotColor = 0x00001594;
        public static final int DrawerArrowToggle_arrowHeadLength = 0x00001595;
        public static final int DrawerArrowToggle_arrowShaftLength = 0x00001596;
        public static final int DrawerArrowToggle_barLength = 0x00001597;
        public static final int DrawerArrowToggle_color = 0x00001598;
        public static final int DrawerArrowToggle_drawableSize = 0x00001599;
        public static final int DrawerArrowToggle_gapBetweenBars = 0x0000159a;
        public static final int DrawerArrowToggle_spinBars = 0x0000159b;
        public static final int DrawerArrowToggle_thickness = 0x0000159c;
        public static final int EcgBackgroundView_largeGridColor = 0x0000159d;
        public static final int EcgBackgroundView_smallGridColor = 0x0000159e;
        public static final int EcgWaveView_scrollable = 0x0000159f;
        public static final int EcgWaveView_waveColor = 0x000015a0;
        public static final int EcgWaveView_waveStrokeWidth = 0x000015a1;
        /**
         * The Behavior_Layout entries hold 0x15a7 and 0x15a8, above the rest of this group (0x15a2
         * to 0x15a6), yet they are listed first.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x000015a7;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x000015a8;
        /**
         * ExtendedFloatingActionButton_elevation (0x15a2) and FloatingActionButton_elevation
         * (0x15ad) share an attribute name but not a value. The same holds for hideMotionSpec and
         * showMotionSpec across these two groups and the Chip group.
         */
        public static final int ExtendedFloatingActionButton_elevation = 0x000015a2;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x000015a3;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x000015a4;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x000015a5;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x000015a6;
        /**
         * This entry is the highest value in the FloatingActionButton block, 0x15ba, following
         * useCompatPadding at 0x15b9. It also differs from the behavior_autoHide of
         * ExtendedFloatingActionButton (0x15a7), although the attribute name is the same.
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
         * FlowLayout ends at 0x15bc, while FontFamilyFont begins at 0x15c4. Adding one to the last
         * value of a group therefore does not always give the first value of the next.
         */
        public static final int FlowLayout_itemSpacing = 0x000015bb;
        public static final int FlowLayout_lineSpacing = 0x000015bc;
        public static final int FontFamilyFont_android_font = 0x000015c4;
        public static final int FontFamilyFont_android_fontStyle = 0x000015c5;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x000015c6;
        public static final int FontFamilyFont_android_fontWeight = 0x000015c7;
        public static final int FontFamilyFont_android_ttcIndex = 0x000015c8;
    }

}
