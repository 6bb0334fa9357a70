package com.pelbetor.cordova.plugin;

/**
 * Holder of int constants grouped by nested class. Every field is public static final with a
 * literal value, so each is a compile-time constant. That lets it appear in annotation arguments
 * and switch case labels. The compiler also copies the number into every class that reads it, so a
 * value changed here has no effect on already-compiled users until they are rebuilt too.
 */
public final class R2 {

    /**
     * Values run without gaps from 2149 to 2245, one per field in the order written, giving 97
     * entries (2245 - 2149 + 1). Names are in alphabetical order and values rise with them. An
     * added entry needs a number unused in both this class and id. The two ranges do not overlap,
     * so a number alone tells which group it came from.
     */
    public static final class drawable {

        public static final int abc_ab_share_pack_mtrl_alpha = 2149;

        public static final int abc_action_bar_item_background_material = 2150;

        public static final int abc_btn_borderless_material = 2151;

        public static final int abc_btn_check_material = 2152;

        public static final int abc_btn_check_material_anim = 2153;

        /**
         * The digits in a name bear no relation to its value. _000 here is 2154 and _015 on the
         * next entry is 2155, so no value should be computed from a name or the reverse.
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

        public static final int abc_textfield_activated_mtrl_alpha = 2245;
    }

    /**
     * Values run without gaps from 3104 to 3411, giving 308 entries (3411 - 3104 + 1), all above
     * the drawable range. Two ids sharing a value would make a switch that uses both as case
     * labels fail to compile. A lookup by value could then no longer tell them apart.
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

        /**
         * Ordering is by character code, so an underscore sorts after an upper-case letter.
         * parentPanel (3142) comes before parent_matrix (3143) because 'P' sorts before '_'.
         */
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

        /**
         * Upper-case letters sort before lower-case ones here. scrollView is 3182 and scrollable
         * is 3183, although a case-insensitive order would swap them.
         */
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
         * A gap in a name's numbering leaves no gap in the values. There is no tutorial_3 entry,
         * yet tutorial_4 takes 3268 right after tutorial_2 at 3267. A value therefore cannot be
         * worked out from the digits in a name.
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

        /**
         * Digits sort before letters and the underscore sorts between upper and lower case. That
         * gives text (3277), text2 (3278), textSpacerNoButtons (3279), textWatcher (3281), then
         * text_input_end_icon (3282) and textinput_counter (3284). An entry inserted among these
         * must keep that order if values are to keep rising with names.
         */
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
         * Last id entry and top of the id range at 3411. Any entry added after it continues the
         * sequence and must not reuse a value already taken in this class or in drawable.
         */
        public static final int zero_corner_chip = 3411;
    }
}
