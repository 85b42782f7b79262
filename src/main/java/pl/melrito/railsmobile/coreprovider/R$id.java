package pl.melrito.railsmobile.coreprovider;

/**
 * Each field is a compile-time constant, so any class that reads one gets the number copied into
 * its own bytecode. If a value here changes, classes compiled against the old value keep the old
 * number until they are rebuilt, and a view lookup with that stale number matches nothing or the
 * wrong view. Rebuild this class and every class that reads it together, never one without the
 * other.
 */
public final class R$id {
    /**
     * Every value in this class has the same upper 16 bits, 0x7F09, and differs only in the low 16
     * bits. For example, 2131296261 is 0x7F090005, so its low part is 5. The highest value here,
     * 2131296837 (wrap_content), is 0x7F090245, low part 581. A new entry that keeps the 0x7F09
     * prefix and reuses no existing low part cannot collide with another name in this class.
     */
    public static final int ID = 2131296261;
    public static final int action_container = 2131296274;
    public static final int action_divider = 2131296276;
    public static final int action_image = 2131296277;
    public static final int action_text = 2131296283;
    public static final int actions = 2131296284;
    public static final int activity_chooser_view_content = 2131296285;
    public static final int activity_content_wrapper = 2131296287;
    public static final int additionalInfo = 2131296294;
    public static final int alertTitle = 2131296295;
    public static final int app_name = 2131296298;
    public static final int async = 2131296299;
    public static final int blocking = 2131296304;
    public static final int bottom = 2131296305;
    public static final int btn_confirm = 2131296312;
    public static final int btn_confirm_password = 2131296313;
    public static final int btn_confirm_password_cancel = 2131296314;
    public static final int buttonPanel = 2131296337;
    public static final int buttons = 2131296339;
    /**
     * Names such as center, left, right, top and bottom hold plain int values like every other
     * field here. Two names compare equal only when their numbers are equal, never because their
     * names look alike.
     */
    public static final int center = 2131296345;
    public static final int checkbox = 2131296349;
    public static final int checkboxes = 2131296352;
    public static final int chronometer = 2131296354;
    public static final int container = 2131296364;
    public static final int content = 2131296365;
    public static final int contentPanel = 2131296366;
    public static final int coordinator = 2131296367;
    public static final int custom = 2131296369;
    public static final int customPanel = 2131296370;
    public static final int decor_content_parent = 2131296372;
    public static final int default_activity_button = 2131296373;
    public static final int design_bottom_sheet = 2131296385;
    public static final int design_menu_item_action_area = 2131296386;
    public static final int design_menu_item_action_area_stub = 2131296387;
    public static final int design_menu_item_text = 2131296388;
    public static final int design_navigation_view = 2131296389;
    public static final int dummyView = 2131296411;
    public static final int end = 2131296416;
    public static final int expand_activities_button = 2131296432;
    public static final int expanded_menu = 2131296433;
    public static final int from_station = 2131296445;
    public static final int ghost_view = 2131296447;
    public static final int group_divider = 2131296450;
    public static final int home = 2131296453;
    public static final int icon = 2131296455;
    public static final int icon_group = 2131296456;
    public static final int identificationNoTextView = 2131296458;
    public static final int identificationTableRow = 2131296459;
    public static final int imageView = 2131296462;
    public static final int incidentLayout = 2131296463;
    public static final int info = 2131296469;
    public static final int input_layout = 2131296499;
    public static final int input_layout_fuel_date = 2131296516;
    public static final int input_layout_fuel_quantity = 2131296517;
    public static final int input_layout_locomotives = 2131296521;
    public static final int input_layout_password = 2131296523;
    public static final int input_layout_siding_name = 2131296527;
    public static final int input_layout_worker_pin = 2131296531;
    public static final int input_layout_worker_spinner = 2131296532;
    public static final int input_password = 2131296535;
    public static final int input_pin = 2131296536;
    public static final int input_siding_name = 2131296539;
    public static final int inspectionStatusTableRow = 2131296542;
    public static final int inventoryNoTextView = 2131296544;
    public static final int inventoryTableRow = 2131296545;
    public static final int invisible = 2131296546;
    public static final int isAuthorisedTextView = 2131296550;
    public static final int item_touch_helper_previous_elevation = 2131296552;
    public static final int labeled = 2131296560;
    public static final int largeLabel = 2131296561;
    public static final int layout = 2131296562;
    public static final int left = 2131296563;
    public static final int line1 = 2131296564;
    public static final int line3 = 2131296565;
    public static final int listMode = 2131296567;
    public static final int list_item = 2131296568;
    public static final int ll_defect_type = 2131296569;
    public static final int ll_defects_subtype = 2131296571;
    public static final int main_content = 2131296577;
    public static final int main_content_top_button = 2131296578;
    public static final int main_content_top_button_update_all = 2131296579;
    public static final int masked = 2131296580;
    public static final int menu_print = 2131296581;
    public static final int menu_refresh = 2131296582;
    public static final int message = 2131296583;
    public static final int mini = 2131296585;
    public static final int msg_text = 2131296587;
    public static final int mtrl_child_content_container = 2131296588;
    public static final int mtrl_internal_children_alpha_tag = 2131296589;
    public static final int names = 2131296591;
    public static final int nav_header_avatar_layout = 2131296593;
    public static final int nav_header_container = 2131296594;
    public static final int navigation_header_container = 2131296595;
    public static final int nextReviewTableRow = 2131296597;
    public static final int nextReviewTextView = 2131296598;
    public static final int none = 2131296600;
    public static final int normal = 2131296601;
    public static final int notification_background = 2131296602;
    public static final int notification_main_column = 2131296603;
    public static final int notification_main_column_container = 2131296604;
    public static final int outline = 2131296605;
    public static final int ownerTableRow = 2131296607;
    public static final int ownerTextView = 2131296608;
    public static final int packed = 2131296609;
    public static final int panel_id = 2131296614;
    public static final int panel_item_no = 2131296615;
    public static final int panel_item_relation = 2131296616;
    public static final int parent = 2131296618;
    public static final int parentPanel = 2131296619;
    public static final int parent_matrix = 2131296620;
    public static final int progress_circular = 2131296623;
    public static final int progress_horizontal = 2131296624;
    /**
     * The name r7 is kept exactly as it stands. Other names in this class, such as
     * btn_wcp_r7Document_clear and r7StartDetailsDispatcher, reuse the same fragment but are
     * separate constants with unrelated values.
     */
    public static final int r7 = 2131296625;
    public static final int radio = 2131296630;
    public static final int radio_group = 2131296631;
    public static final int radio_kpdt_manual = 2131296632;
    public static final int recycler_view = 2131296634;
    public static final int relativeLayout = 2131296635;
    public static final int requestNoTableRow = 2131296637;
    public static final int requestNoTextView = 2131296638;
    public static final int right = 2131296639;
    public static final int right_icon = 2131296640;
    public static final int right_side = 2131296641;
    public static final int rl_radio_group = 2131296647;
    public static final int rv_validation = 2131296650;
    public static final int save_image_matrix = 2131296651;
    public static final int save_non_transition_alpha = 2131296652;
    public static final int save_scale_type = 2131296653;
    public static final int screen = 2131296654;
    public static final int scrollIndicatorDown = 2131296656;
    public static final int scrollIndicatorUp = 2131296657;
    public static final int scrollView = 2131296658;
    public static final int scrollable = 2131296659;
    public static final int search_badge = 2131296660;
    public static final int search_bar = 2131296661;
    public static final int search_button = 2131296662;
    public static final int search_close_btn = 2131296663;
    public static final int search_edit_frame = 2131296664;
    public static final int search_go_btn = 2131296665;
    public static final int search_mag_icon = 2131296666;
    public static final int search_plate = 2131296667;
    public static final int search_src_text = 2131296668;
    public static final int search_voice_btn = 2131296669;
    public static final int select_dialog_listview = 2131296670;
    public static final int selected = 2131296671;
    public static final int shortcut = 2131296681;
    public static final int smallLabel = 2131296685;
    public static final int snackbar_action = 2131296700;
    public static final int snackbar_text = 2131296701;
    public static final int spacer = 2131296706;
    public static final int split_action_bar = 2131296707;
    public static final int spread = 2131296708;
    public static final int spread_inside = 2131296709;
    public static final int start = 2131296715;
    public static final int statusEquipmentTextView = 2131296718;
    public static final int statusInspectionTextView = 2131296720;
    public static final int statusVehicleTextView = 2131296722;
    public static final int submenuarrow = 2131296725;
    public static final int submit_area = 2131296726;
    public static final int subtitle1 = 2131296727;
    public static final int subtitle2 = 2131296728;
    public static final int subtitle3 = 2131296729;
    public static final int subtitle4 = 2131296730;
    public static final int tabMode = 2131296733;
    public static final int tabs = 2131296734;
    public static final int tag_transition_group = 2131296735;
    public static final int tag_unhandled_key_event_manager = 2131296736;
    public static final int tag_unhandled_key_listeners = 2131296737;
    public static final int text = 2131296738;
    public static final int text2 = 2131296739;
    public static final int textSpacerNoButtons = 2131296740;
    public static final int textSpacerNoTitle = 2131296741;
    public static final int text_input_password_toggle = 2131296747;
    public static final int time = 2131296761;
    public static final int titleDividerNoCustom = 2131296763;
    public static final int title_template = 2131296767;
    public static final int top = 2131296769;
    public static final int topPanel = 2131296770;
    public static final int tr_bottom_bar = 2131296772;
    public static final int tractionTypeTextView = 2131296776;
    public static final int train_count = 2131296777;
    public static final int train_no = 2131296778;
    public static final int transition_current_scene = 2131296785;
    public static final int transition_layout_save = 2131296786;
    public static final int transition_position = 2131296787;
    public static final int transition_scene_layoutid_cache = 2131296788;
    public static final int transition_transform = 2131296789;
    public static final int tv_no = 2131296793;
    public static final int tv_title = 2131296794;
    public static final int tv_validation_description = 2131296795;
    public static final int tv_validation_type = 2131296796;
    public static final int typeTableRow = 2131296798;
    public static final int typeTextView = 2131296799;
    public static final int unlabeled = 2131296801;
    public static final int up = 2131296802;
    public static final int userTableRow = 2131296805;
    public static final int userTextView = 2131296806;
    public static final int vehicleDocumentsLabelTableRow = 2131296809;
    public static final int vehicleIncidentsLabelTableRow = 2131296813;
    public static final int vehicleStatusTableRow = 2131296816;
    public static final int view_offset_helper = 2131296817;
    public static final int visible = 2131296818;
    public static final int workerLayout = 2131296827;
    public static final int workshopNameTableRow = 2131296831;
    public static final int workshopNameTextView = 2131296832;
    public static final int workshopTypeTableRow = 2131296834;
    public static final int workshopTypeTextView = 2131296835;
    public static final int wrap_content = 2131296837;
    /**
     * From this line on, values drop back below the one on the line above, from 2131296837 to
     * 2131296306. The order of fields carries no meaning, since code reads each constant by name.
     * Sorting or regrouping the fields changes nothing at run time, as long as no name-to-value
     * pair is altered.
     */
    public static final int btn_add_incident_vehicle = 2131296306;
    public static final int btn_add_train_car = 2131296307;
    public static final int btn_add_train_car_and_next = 2131296308;
    public static final int btn_cancel = 2131296309;
    public static final int btn_cancel_translation = 2131296310;
    public static final int btn_clear_search = 2131296311;
    public static final int btn_find = 2131296315;
    public static final int btn_find_auditor = 2131296316;
    public static final int btn_find_cn = 2131296317;
    public static final int btn_find_consignment_note = 2131296318;
    public static final int btn_find_from_station = 2131296319;
    public static final int btn_find_kpdt = 2131296320;
    public static final int btn_find_locomotiveDriver = 2131296321;
    public static final int btn_find_product = 2131296322;
    public static final int btn_find_startStation = 2131296323;
    public static final int btn_find_strings = 2131296324;
    public static final int btn_find_to_station = 2131296325;
    public static final int btn_find_vehicle = 2131296326;
    public static final int btn_kpdt_number_clear = 2131296327;
    public static final int btn_save = 2131296328;
    public static final int btn_save_and_finish_translation = 2131296329;
    public static final int btn_save_translation = 2131296330;
    public static final int btn_suggestion_clear = 2131296331;
    public static final int btn_validation_show = 2131296332;
    public static final int btn_wcp_dialog_r7Document_endDate_clear = 2131296333;
    public static final int btn_wcp_dialog_r7Document_startDate_clear = 2131296334;
    public static final int btn_wcp_r7Document_clear = 2131296335;
    /**
     * The name butt stands as written. Its value 2131296336 sits between btn_wcp_r7Document_clear
     * (…335) and buttonPanel (…337), and it must stay distinct from both.
     */
    public static final int butt = 2131296336;
    public static final int button_confirm = 2131296338;
    public static final int cb_incident_isDefect = 2131296342;
    public static final int cb_train_car_brake = 2131296343;
    public static final int cb_train_car_hand_brake = 2131296344;
    public static final int checkbox_documentation = 2131296350;
    public static final int checkbox_screenshot = 2131296351;
    public static final int choose_radio_button = 2131296353;
    public static final int compositions_list = 2131296358;
    public static final int compositions_list_floating_search_button = 2131296359;
    public static final int confirm_worker_spinner = 2131296360;
    public static final int consignment_notes = 2131296361;
    public static final int consignment_notes_clear_button = 2131296362;
    public static final int consignment_notes_tableRow = 2131296363;
    public static final int date = 2131296371;
    public static final int defectDateTableRow = 2131296374;
    public static final int defectDateTextView = 2131296375;
    public static final int defectType = 2131296376;
    public static final int defectTypeDetail = 2131296377;
    public static final int defectTypeDetailTextView = 2131296378;
    public static final int defectTypeTableRow = 2131296379;
    public static final int defectTypeTextView = 2131296380;
    public static final int defect_list_view = 2131296381;
    public static final int defect_realisation_date = 2131296382;
    public static final int defect_type = 2131296383;
    public static final int defect_type_icon = 2131296384;
    public static final int dictionary_list = 2131296390;
    /**
     * dispacherTableRow and dispatcherTextView differ in spelling but are independent constants.
     * Renaming one does not rename the other, and each rename must be matched wherever that exact
     * name is read.
     */
    public static final int dispacherTableRow = 2131296394;
    public static final int dispatcher = 2131296395;
    public static final int dispatcherTextView = 2131296396;
    public static final int documentation_btn_cancel = 2131296401;
    public static final int documentation_btn_send = 2131296402;
    public static final int documentation_field_list = 2131296403;
    public static final int documentation_id = 2131296404;
    public static final int documentation_name = 2131296405;
    public static final int documentation_screenshot = 2131296406;
    public static final int download_button = 2131296407;
    public static final int drawerList = 2131296408;
    public static final int drawer_layout = 2131296409;
    public static final int ecmTableRow = 2131296413;
    public static final int ecmTextView = 2131296414;
    public static final int grand_no = 2131296449;
    public static final int input_length = 2131296533;
    public static final int inspectionStatusNameTextView = 2131296541;
    public static final int linearLayoutItems = 2131296566;
    public static final int nav_header_avatar = 2131296592;
    public static final int nextReviewView = 2131296599;
    public static final int rl_r7StartDetailsStartStation = 2131296646;
    public static final int rv_strings = 2131296649;
    /**
     * This line starts another block whose values fall below the previous block's last value
     * (2131296410 after 2131296650). As in the earlier block, only uniqueness of each value
     * matters, not its position.
     */
    public static final int dsatCheckbox = 2131296410;
    public static final int edit_query = 2131296415;
    public static final int et_incident_r7DocNo = 2131296421;
    public static final int et_input_find = 2131296422;
    public static final int et_kpdt_number = 2131296423;
    public static final int find_or_choose_radio_group = 2131296439;
    public static final int find_progress_bar = 2131296440;
    public static final int find_radio_button = 2131296441;
    public static final int generate_consignment_note = 2131296446;
    public static final int identificationNo = 2131296457;
    public static final int incident_CreateDate = 2131296464;
    public static final int incident_CreatedByWorkerId = 2131296465;
    public static final int incident_Description = 2131296466;
    public static final int incident_dSAT = 2131296467;
    public static final int incident_refresh_button = 2131296468;
    public static final int input_cnDateFrom = 2131296476;
    public static final int input_cnDateTo = 2131296478;
    public static final int input_cnNo = 2131296480;
    public static final int input_external_auditor = 2131296486;
    public static final int input_find = 2131296487;
    public static final int input_find_product = 2131296493;
    public static final int input_search_strings = 2131296537;
    public static final int isAuthorised = 2131296547;
    public static final int isAuthorisedStatusNameTextView = 2131296548;
    public static final int isAuthorisedTableRow = 2131296549;
    public static final int requestNo = 2131296636;
    public static final int selected_locomotive = 2131296672;
    public static final int selected_vehicle = 2131296673;
    public static final int sw_external_auditor = 2131296731;
    public static final int switch_cn_show_mine = 2131296732;
    public static final int title = 2131296762;
    public static final int translationBtn = 2131296790;
    public static final int type = 2131296797;
    public static final int user = 2131296804;
    public static final int vehicleDocumentsRecyclerView = 2131296811;
    public static final int workshopName = 2131296830;
    public static final int workshopType = 2131296833;
    /**
     * Values restart lower again here (2131296273 after 2131296833). A reader scanning for the
     * next free number must check the whole class, not just the last line.
     */
    public static final int action_button = 2131296273;
    public static final int input_cnNo_clear = 2131296481;
    public static final int input_find_consignment_note = 2131296490;
    public static final int title_locomotive_doc_error = 2131296764;
    public static final int title_locomotive_online_status = 2131296765;
    public static final int title_locomotive_user = 2131296766;
    public static final int tr_train_car_brakes = 2131296773;
    public static final int vehicleBook = 2131296807;
    public static final int vehicleDocumentsLabelNone = 2131296808;
    public static final int vehicleDocumentsLayout = 2131296810;
    public static final int vehicleIncidentsFrameLayout = 2131296812;
    public static final int vehicleIncidentsLayout = 2131296814;
    public static final int vehicleStatusNameTextView = 2131296815;
    public static final int activity_system_info = 2131296290;
    public static final int fragment_navigation_drawer = 2131296444;
    public static final int headerLayout = 2131296452;
    public static final int rl_kpdt_number = 2131296645;
    public static final int input_comments = 2131296482;
    public static final int input_layout_comments = 2131296510;
    public static final int input_incident_vehicle_worker_full_name = 2131296498;
    public static final int r7StartDetailsDispatcher = 2131296626;
    public static final int r7StartDetailsJournalNo = 2131296627;
    public static final int r7StartDetailsKpdtNo = 2131296628;
    public static final int r7StartDetailsStartStation = 2131296629;
    public static final int equipmentStatusTableRow = 2131296420;
    public static final int equipmentStatusNameTextView = 2131296419;
    public static final int rl_kpdt_dialog_input_endDate = 2131296642;
    public static final int rl_kpdt_dialog_input_startDate = 2131296644;
    public static final int activity_content = 2131296286;
    public static final int action_bar_spinner = 2131296270;
    /**
     * The names evn, evnTextView and evnTableRow are kept as they stand. Their values 2131296428,
     * 2131296430 and 2131296429 are consecutive but appear out of order in the file. That is
     * harmless, because each name holds its own fixed value.
     */
    public static final int evn = 2131296428;
    /**
     * label_break_type and input_layout_break_type use a different spelling from input_brake_type
     * two lines below. They are three separate constants, so looking up one name never returns the
     * view behind another.
     */
    public static final int label_break_type = 2131296559;
    public static final int evnTextView = 2131296430;
    public static final int input_layout_break_type = 2131296505;
    public static final int statusInspection = 2131296719;
    public static final int input_brake_type = 2131296471;
    public static final int statusVehicle = 2131296721;
    public static final int toolbar = 2131296768;
    public static final int image = 2131296461;
    /**
     * FragmentContainer holds 2131296260, which is 0x7F090004, one below ID at 0x7F090005. The two
     * are adjacent numbers yet unrelated names, and swapping their values would make each lookup
     * find the other's view.
     */
    public static final int FragmentContainer = 2131296260;
    public static final int actionBtn = 2131296265;
    public static final int action_bar = 2131296266;
    public static final int action_bar_activity_content = 2131296267;
    public static final int action_bar_container = 2131296268;
    public static final int action_bar_root = 2131296269;
    public static final int action_bar_subtitle = 2131296271;
    public static final int action_bar_title = 2131296272;
    public static final int action_context_bar = 2131296275;
    public static final int action_menu_divider = 2131296278;
    public static final int action_menu_presenter = 2131296279;
    public static final int action_mode_bar = 2131296280;
    public static final int action_mode_bar_stub = 2131296281;
    public static final int action_mode_close_button = 2131296282;
    public static final int activity_defect_details = 2131296288;
    public static final int activity_train_car = 2131296291;
    public static final int add = 2131296292;
    public static final int addItemButton = 2131296293;
    public static final int auto = 2131296300;
    public static final int bevel = 2131296303;
    public static final int card_view = 2131296341;
    public static final int ecm = 2131296412;
    public static final int et_text_suggestion = 2131296424;
    public static final int et_text_value = 2131296425;
    public static final int et_wcp_dialog_input_startDate = 2131296426;
    public static final int et_wcp_dialog_r7Document_endDate = 2131296427;
    public static final int evnTableRow = 2131296429;
    public static final int fab_wcp_r7Document_find = 2131296434;
    public static final int fill = 2131296435;
    public static final int filled = 2131296438;
    public static final int fixed = 2131296442;
    public static final int forever = 2131296443;
    public static final int gone = 2131296448;
    public static final int input_axis_qty = 2131296470;
    public static final int input_brake_weight = 2131296472;
    public static final int input_brake_weight_empty = 2131296473;
    public static final int input_brake_weight_full = 2131296474;
    public static final int input_cargo_weight = 2131296475;
    public static final int input_cnDateFrom_clear = 2131296477;
    public static final int input_cnDateTo_clear = 2131296479;
    public static final int input_composition_name = 2131296483;
    /**
     * input_countryCode (2131296484) and input_country_code (2131296485) are two separate ids, as
     * are input_layout_countryCode and input_layout_country_code further down. A lookup with one
     * never finds a view tagged with the other. Merging or renaming them changes which view a
     * caller gets back.
     */
    public static final int input_countryCode = 2131296484;
    public static final int input_country_code = 2131296485;
    public static final int input_find_auditor = 2131296488;
    public static final int input_find_clear = 2131296489;
    public static final int input_find_from_station = 2131296491;
    public static final int input_find_locomotiveDriver = 2131296492;
    public static final int input_find_to_station = 2131296494;
    public static final int input_find_vehicle = 2131296495;
    /**
     * The input_incident_vehicle_* names are spread across several blocks of this class; see also
     * input_incident_vehicle_worker_full_name higher up. Their values are still unique, so
     * splitting them across blocks has no effect.
     */
    public static final int input_incident_vehicle_date = 2131296496;
    public static final int input_incident_vehicle_description = 2131296497;
    public static final int input_layout_auditor = 2131296500;
    public static final int input_layout_axis_qty = 2131296501;
    public static final int input_layout_brake_weight = 2131296502;
    public static final int input_layout_brake_weight_empty = 2131296503;
    public static final int input_layout_brake_weight_full = 2131296504;
    public static final int input_layout_cargo_weight = 2131296506;
    public static final int input_layout_cnDateFrom = 2131296507;
    public static final int input_layout_cnDateTo = 2131296508;
    public static final int input_layout_cnNo = 2131296509;
    public static final int input_layout_consignment_note = 2131296511;
    public static final int input_layout_countryCode = 2131296512;
    public static final int input_layout_country_code = 2131296513;
    public static final int input_layout_external_auditor = 2131296514;
    public static final int input_layout_from_station = 2131296515;
    public static final int input_layout_length = 2131296519;
    public static final int input_layout_locomotiveDriver = 2131296520;
    public static final int input_layout_owner = 2131296522;
    public static final int input_layout_product = 2131296524;
    public static final int input_layout_search = 2131296525;
    public static final int input_layout_series = 2131296526;
    public static final int input_layout_to_station = 2131296528;
    public static final int input_layout_vehicles = 2131296529;
    public static final int input_layout_weight = 2131296530;
    public static final int input_owner = 2131296534;
    public static final int input_series = 2131296538;
    public static final int input_weight = 2131296540;
    public static final int inventoryNo = 2131296543;
    public static final int italic = 2131296551;
    public static final int items_list_view = 2131296554;
    public static final int ll_defects = 2131296570;
    public static final int miter = 2131296586;
    public static final int multiply = 2131296590;
    public static final int owner = 2131296606;
    public static final int parallax = 2131296617;
    public static final int percent = 2131296621;
    public static final int pin = 2131296622;
    public static final int radio_kpdt_remote = 2131296633;
    public static final int rl_kpdt_dialog_input_name = 2131296643;
    public static final int round = 2131296648;
    public static final int seriesType = 2131296674;
    public static final int seriesTypeTableRow = 2131296675;
    public static final int seriesTypeTextView = 2131296676;
    public static final int sp_defect_subtype = 2131296704;
    public static final int sp_defect_type = 2131296705;
    public static final int square = 2131296710;
    /**
     * The names src_atop, src_in, src_over, multiply, miter, bevel and round are plain int values
     * like the rest. Nothing in this class ties them to any drawing mode beyond the name itself.
     */
    public static final int src_atop = 2131296711;
    public static final int src_in = 2131296712;
    public static final int src_over = 2131296713;
    public static final int statusEquipment = 2131296717;
    public static final int stretch = 2131296723;
    public static final int stroke = 2131296724;
    public static final int textinput_counter = 2131296748;
    public static final int textinput_error = 2131296749;
    public static final int textinput_helper_text = 2131296750;
    public static final int thumbnail = 2131296751;
    public static final int til_defect_subtype = 2131296752;
    public static final int til_defect_type = 2131296753;
    public static final int til_incident_r7Document = 2131296754;
    public static final int til_kpdt_number = 2131296755;
    public static final int til_text_suggestion = 2131296756;
    public static final int til_text_value = 2131296757;
    public static final int til_wcp_dialog_r7Document_endDate = 2131296758;
    public static final int til_wcp_dialog_r7Document_startDate = 2131296759;
    public static final int til_wcp_r7Document_find = 2131296760;
    public static final int touch_outside = 2131296771;
    public static final int tractionType = 2131296774;
    public static final int tractionTypeTableRow = 2131296775;
    public static final int tv_defect_type_label = 2131296791;
    public static final int tv_defects_subtype_label = 2131296792;
    public static final int uniform = 2131296800;
    /**
     * wrap and wrap_content are different constants, 2131296836 and 2131296837. Code that needs
     * one must name it exactly, because a one-off value refers to the other name.
     */
    public static final int wrap = 2131296836;
}
