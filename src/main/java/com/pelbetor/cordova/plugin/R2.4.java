package com.pelbetor.cordova.plugin;

/**
 * Holds only int constants in two nested groups, and the class is final so it cannot be
 * subclassed. Every field is a static final int set from a literal, which makes it a compile-time
 * constant. Java copies such values into each class that reads them. If a number here is changed,
 * callers compiled earlier keep the old value until they are recompiled too.
 */
public final class R2
{
    
    /**
     * Values in this group run without gaps from 6245 to 6294, one per line, 50 entries in all.
     * The position in the list gives the value. For example, Tooltip_android_layout_margin is the
     * 16th entry, so it holds 6245 + 15 = 6260.
     */
    public static final class styleable
    {
    
        /**
         * This first value sets the base for the whole group. Moving it shifts nothing else
         * automatically, since each following line carries its own literal.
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
         * The Tooltip_ entries continue directly after the Toolbar_ entries with no gap (6259,
         * then 6260). Inserting a name between them without renumbering would give two fields the
         * same value.
         */
        public static final int Tooltip_android_layout_margin = 6260;
        public static final int Tooltip_android_minHeight = 6261;
        public static final int Tooltip_android_minWidth = 6262;
        public static final int Tooltip_android_padding = 6263;
        public static final int Tooltip_android_text = 6264;
        public static final int Tooltip_android_textAppearance = 6265;
        public static final int Tooltip_backgroundTint = 6266;
        /**
         * The TwoPainViewGroup prefix is kept exactly as written. The field names must match that
         * spelling wherever they are referenced, so renaming one here breaks every reader of it.
         */
        public static final int TwoPainViewGroup_displayMode = 6267;
        public static final int TwoPainViewGroup_enableSubWindow = 6268;
        public static final int TwoPainViewGroup_flipChildPos = 6269;
        public static final int TwoPainViewGroup_orientation = 6270;
        public static final int TwoPainViewGroup_subWindowScale = 6271;
        /**
         * View_ entries come before ViewBackgroundHelper_ entries here. Nothing in this class
         * enforces a sort order; only the values must stay unique and consecutive.
         */
        public static final int View_android_focusable = 6272;
        public static final int View_android_theme = 6273;
        public static final int View_paddingEnd = 6274;
        public static final int View_paddingStart = 6275;
        public static final int View_theme = 6276;
        public static final int ViewBackgroundHelper_android_background = 6277;
        public static final int ViewBackgroundHelper_backgroundTint = 6278;
        public static final int ViewBackgroundHelper_backgroundTintMode = 6279;
        public static final int ViewPager2_android_orientation = 6280;
        public static final int ViewStubCompat_android_id = 6281;
        public static final int ViewStubCompat_android_inflatedId = 6282;
        public static final int ViewStubCompat_android_layout = 6283;
        public static final int WaveView_scrollable = 6284;
        public static final int WormDotsIndicator_dotsClickable = 6285;
        public static final int WormDotsIndicator_dotsColor = 6286;
        public static final int WormDotsIndicator_dotsCornerRadius = 6287;
        public static final int WormDotsIndicator_dotsSize = 6288;
        public static final int WormDotsIndicator_dotsSpacing = 6289;
        public static final int WormDotsIndicator_dotsStrokeColor = 6290;
        public static final int WormDotsIndicator_dotsStrokeWidth = 6291;
        public static final int ZoomAspectScaledTextureView_aspect_ratio = 6292;
        public static final int ZoomAspectScaledTextureView_handle_touch_event = 6293;
        /**
         * This is the last and highest value of the group, 6294. A new entry appended here would
         * take 6295, which is still far above the largest value in the style group.
         */
        public static final int ZoomAspectScaledTextureView_scale_mode = 6294;
    }

    /**
     * Values in this group run without gaps from 4192 to 4416, one per line, 225 entries in all.
     * Because they are constants, they can serve as switch case labels. Two fields sharing a
     * number would make any switch listing both fail to compile with a duplicate label.
     */
    public static final class style
    {

        /**
         * This is the base of the group. For example, Base_Theme_AppCompat sits 88 places below
         * it, so it holds 4192 + 88 = 4280.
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
         * AppTheme sits among names starting with A and B. Its value comes purely from its
         * position, 4192 + 11 = 4203, not from anything in its name.
         */
        public static final int AppTheme = 4203;
        public static final int BaseDialogTheme = 4204;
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
        /**
         * Base_Theme_ entries follow the Base_ThemeOverlay_ entries in this list, and the
         * numbering simply continues from 4279 to 4280.
         */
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
         * The Base_V entries with a number after the V (11, 12, 14, 21 and up, then 7) take
         * consecutive values like every other line. The digits in a name have no bearing on its
         * value.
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
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 4347;
        public static final int Base_V7_Theme_AppCompat = 4348;
        public static final int Base_V7_Theme_AppCompat_Dialog = 4349;
        public static final int Base_V7_Theme_AppCompat_Light = 4350;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 4351;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 4352;
        public static final int Base_V7_Widget_AppCompat_EditText = 4353;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 4354;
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
         * This is the last and highest value of the group, 4416. It stays below the lowest
         * styleable value, 6245, so no number appears in both groups. Appending to this group
         * keeps that true only while the values stay under 6245.
         */
        public static final int Base_Widget_MaterialComponents_Chip = 4416;
    }

}
