package com.pelbetor.cordova.plugin;

/**
 * Every field here is a static final int initialized with a literal, so it is a compile-time
 * constant. Java copies such values into each class that reads them at compile time. Changing a
 * value here does nothing for already compiled callers until they are rebuilt too.
 */
public final class R2 {
    /**
     * Each name has the form Group_attribute. Within a group, values rise by exactly one in
     * attribute-name order, so a group occupies a contiguous run. For example, the FrameView group
     * runs from frame_color at 0x15d6 to tick_color at 0x15de, which is nine values. Inserting an
     * attribute into a group shifts every later value, so each shifted constant has to be
     * renumbered together.
     */
    public static final class styleable {
        /**
         * Source order is ASCII order of the full name, and '_' sorts after every letter, so
         * FontFamilyFont_ comes before FontFamily_. Values are not assigned in source order:
         * FontFamilyFont_font is 0x15c9, while FontFamily_fontProviderAuthority, further down, is
         * 0x15bd. Never infer a constant's value from its position in this file.
         */
        public static final int FontFamilyFont_font = 0x15c9;
        public static final int FontFamilyFont_fontStyle = 0x15ca;
        public static final int FontFamilyFont_fontVariationSettings = 0x15cb;
        public static final int FontFamilyFont_fontWeight = 0x15cc;
        public static final int FontFamilyFont_ttcIndex = 0x15cd;
        /**
         * The FontFamily run ends at 0x15c3 and the next used value, FontFamilyFont_font, is
         * 0x15c9. Apart from that gap, the values shown form one unbroken sequence up to 0x1712. A
         * new constant must not reuse a value inside the gap without checking that nothing else
         * here already holds it.
         */
        public static final int FontFamily_fontProviderAuthority = 0x15bd;
        public static final int FontFamily_fontProviderCerts = 0x15be;
        public static final int FontFamily_fontProviderFetchStrategy = 0x15bf;
        public static final int FontFamily_fontProviderFetchTimeout = 0x15c0;
        public static final int FontFamily_fontProviderPackage = 0x15c1;
        public static final int FontFamily_fontProviderQuery = 0x15c2;
        public static final int FontFamily_fontProviderSystemFontFamily = 0x15c3;
        public static final int ForegroundLinearLayout_android_foreground = 0x15ce;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x15cf;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x15d0;
        public static final int FragmentContainerView_android_name = 0x15d4;
        public static final int FragmentContainerView_android_tag = 0x15d5;
        public static final int Fragment_android_id = 0x15d1;
        public static final int Fragment_android_name = 0x15d2;
        public static final int Fragment_android_tag = 0x15d3;
        public static final int FrameView_frame_color = 0x15d6;
        public static final int FrameView_frame_type = 0x15d7;
        public static final int FrameView_frame_width = 0x15d8;
        public static final int FrameView_scale_color = 0x15d9;
        public static final int FrameView_scale_rotation = 0x15da;
        public static final int FrameView_scale_scale = 0x15db;
        public static final int FrameView_scale_type = 0x15dc;
        public static final int FrameView_scale_width = 0x15dd;
        public static final int FrameView_tick_color = 0x15de;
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
         * Single-entry groups such as IAspectRatioView and IScaledView still take their own value,
         * 0x15ed and 0x15ee, so the global sequence stays unbroken.
         */
        public static final int IAspectRatioView_aspect_ratio = 0x15ed;
        public static final int IScaledView_scale_mode = 0x15ee;
        public static final int Insets_paddingBottomSystemWindowInsets = 0x15ef;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x15f0;
        public static final int Insets_paddingRightSystemWindowInsets = 0x15f1;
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
        public static final int LinearConstraintLayout_android_orientation = 0x15fc;
        /**
         * LinearLayoutCompat_Layout_ sorts before LinearLayoutCompat_android_ because 'L' sorts
         * before 'a'. Its values, 0x1606 to 0x1609, still follow the main LinearLayoutCompat run,
         * 0x15fd to 0x1605. Treat it as a separate group, not as part of the LinearLayoutCompat
         * run.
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
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x160a;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x160b;
        /**
         * ListPreference_android_entries and ListPreference_entries are two distinct constants,
         * 0x160c and 0x160e. The android_ infix marks the platform namespace attribute; the bare
         * name is the app-namespace attribute of the same name. Code that reads one does not see a
         * value given only through the other.
         */
        public static final int ListPreference_android_entries = 0x160c;
        public static final int ListPreference_android_entryValues = 0x160d;
        public static final int ListPreference_entries = 0x160e;
        public static final int ListPreference_entryValues = 0x160f;
        /**
         * MaterialAlertDialogTheme_ is listed ahead of MaterialAlertDialog_, yet takes the later
         * values. The MaterialAlertDialog run is 0x1610 to 0x1613, and the theme run is 0x1614 to
         * 0x1618.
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
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x1619;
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
        public static final int MaterialCheckBox_buttonTint = 0x164f;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x1650;
        public static final int MaterialRadioButton_buttonTint = 0x1651;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x1652;
        public static final int MaterialShape_shapeAppearance = 0x1653;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x1654;
        /**
         * The lineHeight pairs here and in MaterialTextView follow the same split between the
         * platform and app namespaces. Each group keeps its own values, even where the attribute
         * names are identical.
         */
        public static final int MaterialTextAppearance_android_lineHeight = 0x1655;
        public static final int MaterialTextAppearance_lineHeight = 0x1656;
        public static final int MaterialTextView_android_lineHeight = 0x1657;
        public static final int MaterialTextView_android_textAppearance = 0x1658;
        public static final int MaterialTextView_lineHeight = 0x1659;
        public static final int MenuGroup_android_checkableBehavior = 0x165a;
        public static final int MenuGroup_android_enabled = 0x165b;
        public static final int MenuGroup_android_id = 0x165c;
        public static final int MenuGroup_android_menuCategory = 0x165d;
        public static final int MenuGroup_android_orderInCategory = 0x165e;
        public static final int MenuGroup_android_visible = 0x165f;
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
         * The same pairing appears here: android_entries and android_entryValues take the two
         * lower values, 0x1680 and 0x1681, and the bare entries and entryValues follow at 0x1682
         * and 0x1683.
         */
        public static final int MultiSelectListPreference_android_entries = 0x1680;
        public static final int MultiSelectListPreference_android_entryValues = 0x1681;
        public static final int MultiSelectListPreference_entries = 0x1682;
        public static final int MultiSelectListPreference_entryValues = 0x1683;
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
         * PopupWindowBackgroundState_ sorts before PopupWindow_ in source, but its single value,
         * 0x169c, follows the PopupWindow run of 0x1699 to 0x169b.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 0x169c;
        public static final int PopupWindow_android_popupAnimationStyle = 0x1699;
        public static final int PopupWindow_android_popupBackground = 0x169a;
        public static final int PopupWindow_overlapAnchor = 0x169b;
        /**
         * PreferenceFragmentCompat is listed ahead of PreferenceFragment but takes the later run:
         * 0x16c4 to 0x16c7 against 0x16c0 to 0x16c3. The two groups share the same four attribute
         * names, so a mix-up gives a valid but wrong constant, and the compiler does not catch it.
         */
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 0x16c4;
        public static final int PreferenceFragmentCompat_android_divider = 0x16c5;
        public static final int PreferenceFragmentCompat_android_dividerHeight = 0x16c6;
        public static final int PreferenceFragmentCompat_android_layout = 0x16c7;
        /**
         * This group's run, 0x16c0 to 0x16c3, sits directly between the Preference run ending at
         * 0x16bf and the PreferenceFragmentCompat run starting at 0x16c4.
         */
        public static final int PreferenceFragment_allowDividerAfterLastItem = 0x16c0;
        public static final int PreferenceFragment_android_divider = 0x16c1;
        public static final int PreferenceFragment_android_dividerHeight = 0x16c2;
        public static final int PreferenceFragment_android_layout = 0x16c3;
        public static final int PreferenceGroup_android_orderingFromXml = 0x16c8;
        public static final int PreferenceGroup_initialExpandedChildrenCount = 0x16c9;
        public static final int PreferenceGroup_orderingFromXml = 0x16ca;
        public static final int PreferenceImageView_android_maxHeight = 0x16cb;
        public static final int PreferenceImageView_android_maxWidth = 0x16cc;
        public static final int PreferenceImageView_maxHeight = 0x16cd;
        public static final int PreferenceImageView_maxWidth = 0x16ce;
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
         * Preference pairs nearly every platform attribute with an app-namespace twin. All
         * android_ entries come first, at 0x169f to 0x16ae, and the bare names follow, at 0x16af
         * to 0x16bf. The twins differ by a constant 0x10 only because both lists hold the same
         * sixteen names. isPreferenceVisible has no android_ twin, so do not rely on that offset.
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
         * RangeSlider_values, at 0x16e6, is a whole group by itself and is not a value range. It
         * sits right after the last PreferenceTheme entry, 0x16e5.
         */
        public static final int RangeSlider_values = 0x16e6;
        public static final int RecycleListView_paddingBottomNoButtons = 0x16e7;
        public static final int RecycleListView_paddingTopNoTitle = 0x16e8;
        public static final int RecycleViewWithEmptyView_listDivider = 0x16e9;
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
        /**
         * RecyclerView's own attributes and its android_ attributes share one run, 0x16ea to
         * 0x16f5, ordered by name with the android_ names first.
         */
        public static final int RecyclerView_spanCount = 0x16f4;
        public static final int RecyclerView_stackFromEnd = 0x16f5;
        public static final int ScrimInsetsFrameLayout_insetForeground = 0x16f6;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0x16f7;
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
        public static final int SeekBarPreference_adjustable = 0x1709;
        public static final int SeekBarPreference_android_layout = 0x170a;
        public static final int SeekBarPreference_android_max = 0x170b;
        /**
         * SeekBarPreference mixes the bare names min and max_value with android_max. Each is a
         * separate constant, and all ten fill 0x1709 to 0x1712 in name order.
         */
        public static final int SeekBarPreference_default_value = 0x170c;
        public static final int SeekBarPreference_max_value = 0x170d;
        public static final int SeekBarPreference_min = 0x170e;
        public static final int SeekBarPreference_min_value = 0x170f;
        public static final int SeekBarPreference_scale_value = 0x1710;
        public static final int SeekBarPreference_seekBarIncrement = 0x1711;
        /**
         * This is the highest value shown. A group appended after SeekBarPreference would start at
         * 0x1713 under the same numbering.
         */
        public static final int SeekBarPreference_seekbar_id = 0x1712;
    }
}
