package pl.melrito.railsmobile.coreprovider;

/**
 * The library's resource ids. Every value is pinned to its name in res/values/public.xml, so the
 * numbers compiled into the library code are the ones aapt gives the resources at run time.
 */
public final class R {
    public static final class color {
        public static final int common_theme_colorPrimaryDark = 2131034112;
        public static final int common_theme_textColorPrimary = 2131034113;
        public static final int common_theme_textColorSecondary = 2131034114;
    }

    public static final class drawable {
        public static final int ic_action_search_white = 2131165184;
        public static final int ic_action_train_white = 2131165185;
        public static final int ic_action_user_white = 2131165186;
    }

    /**
     * Each field is a compile-time constant, so any class that reads one gets the number copied into
     * its own bytecode. If a value here changes, classes compiled against the old value keep the old
     * number until they are rebuilt, and a view lookup with that stale number matches nothing or the
     * wrong view. Rebuild this class and every class that reads it together, never one without the
     * other.
     */
    public static final class id {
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
        public static final int description_row = 2131296838;
        public static final int selected_consignment_note = 2131297056;
    }

    public static final class layout {
        public static final int activity_base = 2131492864;
        public static final int activity_base_menu = 2131492865;
        public static final int activity_defect_details = 2131492866;
        public static final int activity_find_or_choose = 2131492867;
        public static final int activity_train_car_base = 2131492868;
        public static final int form_defect_details_row = 2131492869;
        public static final int fragment_r7_start_details = 2131492870;
        public static final int fragment_set_traincar_brake_weights = 2131492871;
        public static final int list_row = 2131492872;
        public static final int list_row_kpdt_dialog = 2131492873;
        public static final int list_row_locomotive_dialog = 2131492874;
        public static final int multimodule_incident_vehicle_list_row = 2131492875;
        public static final int vehicle_document_list_row = 2131492876;
        public static final int fragment_navigation_drawer = 2131492877;
        public static final int dialog_choose_dictionary = 2131492878;
        public static final int simple_list_row = 2131492879;
        public static final int fragment_find_consignment_notes = 2131492912;
        public static final int fragment_choose_consignment_note = 2131492913;
    }

    public static final class menu {
        public static final int main = 2131558400;
    }

    public static final class mipmap {
        public static final int ic_menu_items_offline_mode = 2131623936;
        public static final int ic_menu_items_online_mode = 2131623937;
    }

    /**
     * Each field is the int ID of one string resource, to be passed to calls such as
     * Context.getString. Every field is static final with a constant initializer, so it is a
     * compile-time constant: javac copies the number into each class that reads it, and it can serve
     * as a switch case label. If a value here changes, any class compiled against the old value keeps
     * the old number until that class is recompiled too.
     */
    public static final class string {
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
}
