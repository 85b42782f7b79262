package pl.melrito.railsmobile.coreprovider;

/**
 * Each field is the int ID of one string resource, to be passed to calls such as
 * Context.getString. Every field is static final with a constant initializer, so it is a
 * compile-time constant: javac copies the number into each class that reads it, and it can serve
 * as a switch case label. If a value here changes, any class compiled against the old value keeps
 * the old number until that class is recompiled too.
 */
public final class R$string {
    /**
     * In Android's package/type/entry layout for resource IDs, 2131755008 is 0x7F100000. The top
     * byte is 0x7F, the next byte 0x10 is the same for every field in this class, and the low 16
     * bits are the entry, 0 here. The last field, 2131755364, is 0x7F100164, which is entry 356.
     * IDs rise down the file while names rise by character code, which is why JunctionStation,
     * starting with an uppercase letter, comes before every lowercase name.
     */
    public static final int JunctionStation = 2131755008;
    public static final int abc_action_bar_home_description = 2131755009;
    public static final int abc_action_bar_up_description = 2131755010;
    public static final int abc_action_menu_overflow_description = 2131755011;
    public static final int abc_action_mode_done = 2131755012;
    public static final int abc_activity_chooser_view_see_all = 2131755013;
    public static final int abc_activitychooserview_choose_application = 2131755014;
    public static final int abc_capital_off = 2131755015;
    public static final int abc_capital_on = 2131755016;
    public static final int abc_font_family_body_1_material = 2131755017;
    public static final int abc_font_family_body_2_material = 2131755018;
    public static final int abc_font_family_button_material = 2131755019;
    public static final int abc_font_family_caption_material = 2131755020;
    public static final int abc_font_family_display_1_material = 2131755021;
    public static final int abc_font_family_display_2_material = 2131755022;
    public static final int abc_font_family_display_3_material = 2131755023;
    public static final int abc_font_family_display_4_material = 2131755024;
    public static final int abc_font_family_headline_material = 2131755025;
    public static final int abc_font_family_menu_material = 2131755026;
    public static final int abc_font_family_subhead_material = 2131755027;
    public static final int abc_font_family_title_material = 2131755028;
    public static final int abc_menu_alt_shortcut_label = 2131755029;
    public static final int abc_menu_ctrl_shortcut_label = 2131755030;
    public static final int abc_menu_delete_shortcut_label = 2131755031;
    public static final int abc_menu_enter_shortcut_label = 2131755032;
    public static final int abc_menu_function_shortcut_label = 2131755033;
    public static final int abc_menu_meta_shortcut_label = 2131755034;
    public static final int abc_menu_shift_shortcut_label = 2131755035;
    public static final int abc_menu_space_shortcut_label = 2131755036;
    public static final int abc_menu_sym_shortcut_label = 2131755037;
    public static final int abc_prepend_shortcut_label = 2131755038;
    public static final int abc_search_hint = 2131755039;
    public static final int abc_searchview_description_clear = 2131755040;
    public static final int abc_searchview_description_query = 2131755041;
    public static final int abc_searchview_description_search = 2131755042;
    public static final int abc_searchview_description_submit = 2131755043;
    public static final int abc_searchview_description_voice = 2131755044;
    public static final int abc_shareactionprovider_share_with = 2131755045;
    public static final int abc_shareactionprovider_share_with_application = 2131755046;
    public static final int abc_toolbar_collapse_description = 2131755047;
    public static final int add_fault = 2131755048;
    public static final int app_is_not_installed = 2131755049;
    public static final int app_name = 2131755050;
    public static final int app_new_version_available = 2131755051;
    public static final int appbar_scrolling_view_behavior = 2131755052;
    public static final int axisQtyIsRequired = 2131755053;
    public static final int axisShouldBeGreaterThenZero = 2131755054;
    public static final int bottom_sheet_behavior = 2131755055;
    public static final int brakeTypeIsRequired = 2131755056;
    public static final int brakeWeightIsRequired = 2131755057;
    public static final int btn_actions = 2131755058;
    public static final int btn_add = 2131755059;
    public static final int btn_add_next = 2131755060;
    public static final int btn_back = 2131755061;
    public static final int btn_cancel = 2131755062;
    public static final int btn_confirm = 2131755063;
    public static final int btn_delete = 2131755064;
    public static final int btn_download = 2131755065;
    public static final int btn_fixed = 2131755066;
    public static final int btn_incident_vehicle = 2131755067;
    public static final int btn_incident_vehicle_list = 2131755068;
    public static final int btn_incident_vehicle_my_list = 2131755069;
    /**
     * The IDs jump from 2131755069 to 2131755074 here, and no field in this class holds 2131755070
     * to 2131755073. An ID worked out by adding an offset to a neighbouring field can land on a
     * value that nothing here names. Look strings up through the named field.
     */
    public static final int btn_marked_as_read = 2131755074;
    public static final int btn_no = 2131755075;
    public static final int btn_preview = 2131755076;
    public static final int btn_save = 2131755077;
    public static final int btn_show = 2131755078;
    /**
     * 2131755079 is skipped between btn_show and btn_yes. The same rule applies: btn_yes is not
     * btn_show plus one.
     */
    public static final int btn_yes = 2131755080;
    public static final int cargoWeightIsOverCapacity = 2131755081;
    public static final int cargoWeightIsRequired = 2131755082;
    public static final int character_counter_content_description = 2131755083;
    public static final int character_counter_pattern = 2131755084;
    public static final int circumstance_not_changed_warning = 2131755085;
    public static final int close = 2131755086;
    public static final int consigmentNotesNotFound = 2131755087;
    public static final int countrycodeIsRequired = 2131755088;
    public static final int defect_date = 2131755089;
    public static final int defect_request_no = 2131755090;
    public static final int defect_type = 2131755091;
    public static final int defect_type_details = 2131755092;
    public static final int defect_workshop_name = 2131755093;
    public static final int defect_workshop_type = 2131755094;
    public static final int details = 2131755095;
    public static final int document_add_by = 2131755096;
    public static final int document_from_day = 2131755097;
    public static final int document_no = 2131755098;
    public static final int document_r25_arrivalDate = 2131755099;
    public static final int document_r25_deliveryDate = 2131755100;
    public static final int document_r25_deliveryPoint = 2131755101;
    public static final int document_r25_station = 2131755102;
    public static final int document_status = 2131755103;
    public static final int document_type_hol = 2131755104;
    public static final int document_type_p1review = 2131755105;
    public static final int document_type_tol = 2131755106;
    public static final int document_type_vehicleexclusion = 2131755107;
    public static final int does_not_have = 2131755108;
    public static final int dont_found_open_tol_document = 2131755109;
    public static final int dosenotApply = 2131755110;
    public static final int drawer_close = 2131755111;
    public static final int drawer_open = 2131755112;
    public static final int end_success = 2131755113;
    public static final int enterKpdtNo = 2131755114;
    public static final int error_details_title = 2131755115;
    public static final int error_server_communication = 2131755116;
    public static final int error_translation_error_message_problem = 2131755117;
    public static final int ex_deleteAlert = 2131755118;
    public static final int fab_transformation_scrim_behavior = 2131755119;
    public static final int fab_transformation_sheet_behavior = 2131755120;
    public static final int find_consignment_note = 2131755121;
    public static final int firstSelectItem = 2131755122;
    public static final int found_two_opened_tol_documents = 2131755123;
    public static final int fromStationIsRequired = 2131755124;
    public static final int grand_number = 2131755125;
    public static final int has = 2131755126;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755127;
    /**
     * 2131755128 is skipped, so hint_find_consignment_note is two above
     * hide_bottom_view_on_scroll_behavior, not one.
     */
    public static final int hint_find_consignment_note = 2131755129;
    public static final int hint_find_from_date = 2131755130;
    public static final int hint_find_to_date = 2131755131;
    public static final int hint_incident_document_panelNo = 2131755132;
    public static final int hint_incident_vehicle_description = 2131755133;
    public static final int hint_login = 2131755134;
    public static final int hint_newsletter_name = 2131755135;
    public static final int hint_newsletter_no = 2131755136;
    public static final int hint_not_selected = 2131755137;
    public static final int hint_password = 2131755138;
    public static final int hint_search = 2131755139;
    public static final int incident_adHocDescription = 2131755140;
    public static final int incident_add_attachment = 2131755141;
    public static final int incident_add_file = 2131755142;
    public static final int incident_add_photo = 2131755143;
    public static final int incident_date = 2131755144;
    public static final int incident_description = 2131755145;
    public static final int incident_status = 2131755146;
    public static final int incident_type = 2131755147;
    public static final int incident_vehicle_date = 2131755148;
    public static final int incident_vehicle_worker_full_name = 2131755149;
    public static final int infoBulletin_12month = 2131755150;
    public static final int infoBulletin_1month = 2131755151;
    public static final int infoBulletin_3month = 2131755152;
    public static final int infoBulletin_6month = 2131755153;
    public static final int infoBulletin_monthBefore = 2131755154;
    public static final int instruction_document = 2131755155;
    public static final int invalidEvn = 2131755156;
    public static final int label_create_date = 2131755157;
    public static final int label_selectFile = 2131755158;
    public static final int lack_of_a_locomotive_number = 2131755159;
    public static final int lack_of_a_traincar_number = 2131755160;
    public static final int lenghtIsRequired = 2131755161;
    public static final int lengthShouldBeGreaterThenZero = 2131755162;
    public static final int list_of_permanent_warnings_details_name = 2131755163;
    public static final int list_of_permanent_warnings_name = 2131755164;
    public static final int loadCapacityIsRequired = 2131755165;
    public static final int loadCapacityShouldBeGreaterThanZero = 2131755166;
    public static final int locomotiveDriverIsRequired = 2131755167;
    public static final int locomotive_type_diesel = 2131755168;
    public static final int locomotive_type_electric = 2131755169;
    public static final int message_trainCar_cancel_confirm = 2131755170;
    public static final int msg_cancel_translation = 2131755171;
    public static final int msg_cannot_connect_to_server = 2131755172;
    public static final int msg_confirmation_of_familiarization = 2131755173;
    public static final int msg_document_saved_for_sending = 2131755174;
    public static final int msg_instruction_document = 2131755175;
    public static final int msg_login_in_progress = 2131755176;
    public static final int msg_newsletter_document = 2131755177;
    public static final int msg_offline_mode_wrong_login_or_password = 2131755178;
    public static final int msg_please_wait = 2131755179;
    public static final int msg_save_and_finish_translation = 2131755180;
    public static final int msg_save_translation = 2131755181;
    public static final int msg_saved_for_sending = 2131755182;
    public static final int msg_sending_document = 2131755183;
    public static final int msg_user_confirmation = 2131755184;
    public static final int mtrl_chip_close_icon_content_description = 2131755185;
    public static final int nav_item_application_state = 2131755186;
    public static final int nav_item_buffer = 2131755187;
    public static final int nav_item_download_file = 2131755188;
    public static final int nav_item_exit = 2131755189;
    public static final int nav_item_home = 2131755190;
    public static final int nav_item_logout = 2131755191;
    public static final int nav_item_synchronization = 2131755192;
    public static final int new_traction_vehicle = 2131755193;
    public static final int new_traincar = 2131755194;
    public static final int newsletter_document = 2131755195;
    public static final int newsletter_monthBack = 2131755196;
    public static final int next = 2131755197;
    public static final int no_default_diesel_locomotive = 2131755198;
    public static final int no_default_locomotive = 2131755199;
    public static final int no_internet_connection = 2131755200;
    public static final int no_takeover_diesel_locomotive = 2131755201;
    public static final int no_takeover_locomotive = 2131755202;
    public static final int ownerIsRequired = 2131755203;
    public static final int p1List = 2131755204;
    public static final int panelsNotFound = 2131755205;
    public static final int password_toggle_content_description = 2131755206;
    public static final int path_password_eye = 2131755207;
    public static final int path_password_eye_mask_strike_through = 2131755208;
    public static final int path_password_eye_mask_visible = 2131755209;
    public static final int path_password_strike_through = 2131755210;
    public static final int prev = 2131755211;
    public static final int print_cancel = 2131755212;
    public static final int productIsRequired = 2131755213;
    public static final int question_msg_exit_and_logout = 2131755214;
    public static final int question_msg_logout = 2131755215;
    public static final int question_msg_synchronize = 2131755216;
    public static final int r25_validation_arrivalDate = 2131755217;
    public static final int r25_validation_deliveryDate = 2131755218;
    public static final int r25_validation_deliveryPoint = 2131755219;
    public static final int r25_validation_r7 = 2131755220;
    public static final int r25_validation_station = 2131755221;
    public static final int r25_validation_valid = 2131755222;
    public static final int r25_validation_wagons = 2131755223;
    public static final int r27_validation_deliveryPoint = 2131755224;
    public static final int r27_validation_r27 = 2131755225;
    public static final int r7NotFound = 2131755226;
    public static final int r7_addPassiveLocomotive = 2131755227;
    public static final int r7_addTractionVehicle = 2131755228;
    public static final int r7_add_trainCars = 2131755229;
    public static final int r7_additionalWorkers = 2131755230;
    public static final int r7_company = 2131755231;
    public static final int r7_doc_exist_dialog_message = 2131755232;
    public static final int r7_doc_exist_dialog_message_v2 = 2131755233;
    public static final int r7_doc_exist_do_you_want_create_new = 2131755234;
    public static final int r7_edit_passiveLocomotive = 2131755235;
    public static final int r7_edit_trainCars = 2131755236;
    public static final int r7_find_panel = 2131755237;
    /**
     * 2131755238 and 2131755239 are skipped after r7_find_panel. The r7_ names in this run are not
     * one apart.
     */
    public static final int r7_listActivity_endRunStation = 2131755240;
    /**
     * 2131755241 and 2131755242 are skipped here as well, so r7_start_details is three above
     * r7_listActivity_endRunStation.
     */
    public static final int r7_start_details = 2131755243;
    public static final int r7_start_details_journal_no = 2131755244;
    public static final int r7_start_details_kpdt = 2131755245;
    public static final int r7_start_details_kpdt_required = 2131755246;
    public static final int r7_start_details_start_station = 2131755247;
    public static final int r7_start_details_start_station_required = 2131755248;
    public static final int r7_start_details_traffic_dispatcher = 2131755249;
    public static final int r7_trainedWorkers = 2131755250;
    public static final int r7_vehicle_add = 2131755251;
    public static final int r7_vehicle_auditor = 2131755252;
    public static final int r7_vehicle_axis_qty = 2131755253;
    public static final int r7_vehicle_brake_type = 2131755254;
    public static final int r7_vehicle_brake_weight = 2131755255;
    public static final int r7_vehicle_brake_weight_empty = 2131755256;
    public static final int r7_vehicle_brake_weight_full = 2131755257;
    public static final int r7_vehicle_cancel = 2131755258;
    public static final int r7_vehicle_cargo_weight = 2131755259;
    public static final int r7_vehicle_comments = 2131755260;
    public static final int r7_vehicle_consignment_note = 2131755261;
    public static final int r7_vehicle_country_code = 2131755262;
    public static final int r7_vehicle_external_auditor = 2131755263;
    public static final int r7_vehicle_from_station = 2131755264;
    public static final int r7_vehicle_length = 2131755265;
    public static final int r7_vehicle_locomotive_driver = 2131755266;
    public static final int r7_vehicle_owner = 2131755267;
    public static final int r7_vehicle_product = 2131755268;
    public static final int r7_vehicle_series = 2131755269;
    public static final int r7_vehicle_staff = 2131755270;
    public static final int r7_vehicle_to_station = 2131755271;
    public static final int r7_vehicle_type = 2131755272;
    public static final int r7_vehicle_weight = 2131755273;
    public static final int rst_defect_category = 2131755274;
    public static final int rst_defect_dSAT = 2131755275;
    public static final int rst_defect_subtype = 2131755276;
    public static final int rst_defect_type = 2131755277;
    public static final int rst_incident_BadVehicleId = 2131755278;
    public static final int rst_incident_badDictId = 2131755279;
    public static final int rst_incident_notValid = 2131755280;
    public static final int rst_usterka_dsat = 2131755281;
    public static final int search_menu_title = 2131755282;
    public static final int searching = 2131755283;
    public static final int select_defect_location = 2131755284;
    public static final int seriesIsRequired = 2131755285;
    public static final int severalStationsWithCodeFound = 2131755286;
    public static final int show_all = 2131755287;
    public static final int show_all_newslatter = 2131755288;
    public static final int show_all_siding = 2131755289;
    public static final int show_mine = 2131755290;
    public static final int siding_document = 2131755291;
    public static final int siding_documents = 2131755292;
    public static final int stationWithCodenotFound = 2131755293;
    public static final int status_bar_notification_info_overflow = 2131755294;
    public static final int subtitle_translation = 2131755295;
    public static final int tareWeightIsRequired = 2131755296;
    public static final int tareWeightShouldBeGreaterThanZero = 2131755297;
    public static final int text_choose = 2131755298;
    public static final int text_choose_consignment_note = 2131755299;
    public static final int text_confirm_text = 2131755300;
    public static final int text_enter_grand_no_or_generate = 2131755301;
    public static final int text_generate_new = 2131755302;
    public static final int text_new = 2131755303;
    public static final int text_pin = 2131755304;
    public static final int text_search = 2131755305;
    public static final int text_worker = 2131755306;
    public static final int title_P1reviews = 2131755307;
    public static final int title_activity_defect_details = 2131755308;
    /**
     * 2131755309 and 2131755310 are skipped between title_activity_defect_details and
     * title_choose_composition.
     */
    public static final int title_choose_composition = 2131755311;
    public static final int title_consignment_note = 2131755312;
    public static final int title_exclusion_positions = 2131755313;
    public static final int title_faults = 2131755314;
    public static final int title_incident_vehicle = 2131755315;
    public static final int title_incident_vehicle_list = 2131755316;
    public static final int title_newsletterList = 2131755317;
    public static final int title_products = 2131755318;
    public static final int title_r7DocumentMenu = 2131755319;
    /**
     * 2131755320 and 2131755321 are skipped between title_r7DocumentMenu and
     * title_traction_vehicle. Code that steps through the title_ IDs by counting would pass
     * through values no field here names.
     */
    public static final int title_traction_vehicle = 2131755322;
    public static final int title_trainCars = 2131755323;
    public static final int title_translation = 2131755324;
    public static final int title_vechiclesInfo = 2131755325;
    public static final int toStationIsRequired = 2131755326;
    public static final int tol_take_over_date = 2131755327;
    public static final int train_schedules = 2131755328;
    public static final int traincar_set_brake_weights = 2131755329;
    public static final int traincar_set_brake_weights_empty_required = 2131755330;
    public static final int traincar_set_brake_weights_full_required = 2131755331;
    public static final int translation_key = 2131755332;
    public static final int translation_search = 2131755333;
    public static final int translation_suggestion = 2131755334;
    public static final int translation_value = 2131755335;
    public static final int typeIsRequired = 2131755336;
    public static final int validate_panel_bad_filter = 2131755337;
    public static final int validation_fill_all_required_fields = 2131755338;
    public static final int validation_traction_vehicle_already_in_r7_document = 2131755339;
    public static final int validation_traction_vehicle_not_selected = 2131755340;
    public static final int validation_train_car_already_in_r7_document = 2131755341;
    public static final int validation_train_car_not_selected = 2131755342;
    public static final int validator_core_permission_not_found = 2131755343;
    public static final int vehicle_book = 2131755344;
    public static final int vehicle_evn = 2131755345;
    public static final int vehicle_identificationNumber = 2131755346;
    public static final int vehicle_inventoryNumber = 2131755347;
    public static final int vehicle_isAuthorised = 2131755348;
    public static final int vehicle_keeper = 2131755349;
    public static final int vehicle_nextReview = 2131755350;
    public static final int vehicle_owner = 2131755351;
    public static final int vehicle_series_type = 2131755352;
    public static final int vehicle_statusEquipment = 2131755353;
    public static final int vehicle_statusInspection = 2131755354;
    public static final int vehicle_statusVehicle = 2131755355;
    public static final int vehicle_tractionType = 2131755356;
    public static final int vehicle_tractionVehicle = 2131755357;
    public static final int vehicle_trainCar = 2131755358;
    public static final int vehicle_type = 2131755359;
    public static final int vehicle_user = 2131755360;
    public static final int view_err_login = 2131755361;
    public static final int view_err_password = 2131755362;
    public static final int weightIsRequired = 2131755363;
    public static final int weightShouldBeGreaterThenZero = 2131755364;

}
