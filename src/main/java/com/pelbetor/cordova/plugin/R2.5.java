package com.pelbetor.cordova.plugin;

/**
 * Holds only nested classes of int constants, each declared public static final with a literal
 * value, so every field is a compile-time constant. Java copies such a value into each class that
 * reads it when that class is compiled. If a number here changes, code already compiled against
 * the old number keeps using it until it is rebuilt. Reading one of these fields also does not run
 * R2's class initialization.
 */
public final class R2 {

    /**
     * The 411 entries here use every int from 3687 through 4097 exactly once (4097 - 3687 + 1 =
     * 411). Names run in ascending character order and each value is one more than the one above
     * it. Because no two fields share a value, any pair of them can sit in the same switch as case
     * labels without a duplicate-label error.
     */
    public static final class string {
        /**
         * The first entry sets the base of the run at 3687. Names that start with an underscore
         * come first because '_' sorts before every lowercase letter. That is why _videocall at
         * 3724 comes just before abc_action_bar_home_description at 3725.
         */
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
        /**
         * _stop and _stop_english are separate constants with different values, 3721 and 3722.
         * Code that reads one gets nothing from the other, so code that needs both must reference
         * each one.
         */
        public static final int _stop = 3721;
        public static final int _stop_english = 3722;
        public static final int _take_meassure = 3723;
        public static final int _videocall = 3724;
        /**
         * The abc_ group continues the same run with no gap. A new name inserted between two
         * existing ones has no free number unless every later value moves up by one. That shift
         * would also move every value after it, including ones referenced by code compiled
         * earlier.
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
        /**
         * Short names such as bfr, bm, bmi, bmr, pp, rom and sfr follow the same rule as the
         * longer ones. Each is a distinct int in the run and sorts by its letters, so bm (3808)
         * comes before bmi (3809) and bmr (3810).
         */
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
         * The twelve month labels are ordered by name, not by calendar. label_april is 3908 and
         * label_january is 3912, so month order cannot be derived by arithmetic on these values.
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
        public static final int measure_tutorial_0_message = 3939;
        public static final int measure_tutorial_step = 3940;
        public static final int measure_value_high = 3941;
        public static final int measure_value_low = 3942;
        public static final int measure_value_ok = 3943;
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
        public static final int otoscope = 3983;
        public static final int otoscope_body = 3984;
        public static final int otoscope_camera_bug_message = 3985;
        public static final int otoscope_camera_bug_title = 3986;
        public static final int otoscope_connect = 3987;
        public static final int otoscope_tutorial_0_message = 3988;
        public static final int otoscope_tutorial_1_message = 3989;
        public static final int otoscope_tutorial_2_message = 3990;
        public static final int otoscope_tutorial_3_message = 3991;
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
        public static final int stethome_tutorial_0_message = 4095;
        public static final int stethome_tutorial_1_message = 4096;
        /**
         * This is the last string value, 4097. No field in this file uses 4098 through 4958. A
         * value taken from string therefore never equals one taken from style.
         */
        public static final int stethome_tutorial_2_message = 4097;
    }

    /**
     * The nine entries here use 4959 through 4967 with no gaps (4967 - 4959 + 1 = 9). Like the
     * string entries, they run in ascending name order. The lowest value here is above the highest
     * one in string, so the two nested classes never share a number.
     */
    public static final class style {
        /**
         * The first style value is 4959. The other style entries follow it in name order, each one
         * higher than the last, ending with Widget_Support_CoordinatorLayout at 4967.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 4959;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 4960;
        public static final int Widget_MaterialComponents_TextView = 4961;
        public static final int Widget_MaterialComponents_Toolbar = 4962;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 4963;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 4964;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 4965;
        public static final int Widget_MaterialComponents_Tooltip = 4966;
        public static final int Widget_Support_CoordinatorLayout = 4967;
    }
}
