package com.elririo.srclass;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int class_options = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030002;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030003;

    public static final int gplus_colors = 0x7f030005;

    public static final int preloaded_fonts = 0x7f030006;

    public static final int speed_values = 0x7f030007;
  }

  public static final class bool {
    private bool() {}

    public static final int haveAnyProblemContainerVisibility = 0x7f050005;

    public static final int howToUseContainerVisibility = 0x7f050006;

    public static final int moreContainerHomeVisibility = 0x7f050008;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060026;

    public static final int card1 = 0x7f060035;

    public static final int card10 = 0x7f060036;

    public static final int card2 = 0x7f060037;

    public static final int card3 = 0x7f060038;

    public static final int card4 = 0x7f060039;

    public static final int card5 = 0x7f06003a;

    public static final int card6 = 0x7f06003b;

    public static final int card7 = 0x7f06003c;

    public static final int card8 = 0x7f06003d;

    public static final int card9 = 0x7f06003e;

    public static final int cardBackground = 0x7f06003f;

    public static final int cardTitle = 0x7f060040;

    public static final int colorPrimary = 0x7f060045;

    public static final int colortextfirst = 0x7f060046;

    public static final int doubtCommentTextColor = 0x7f06007c;

    public static final int gray_light = 0x7f060089;

    public static final int grey = 0x7f06008a;

    public static final int homeWindow = 0x7f06008d;

    public static final int home_content = 0x7f06008e;

    public static final int ic_launcher_background = 0x7f06008f;

    public static final int light_blue = 0x7f060090;

    public static final int mainButtonColor = 0x7f060244;

    public static final int mainButtonTextColor = 0x7f060245;

    public static final int purple_200 = 0x7f06032c;

    public static final int purple_500 = 0x7f06032d;

    public static final int purple_700 = 0x7f06032e;

    public static final int quizBtn = 0x7f06032f;

    public static final int secondaryButtonColor = 0x7f060332;

    public static final int secondaryButtonTextColor = 0x7f060333;

    public static final int teal_200 = 0x7f06033f;

    public static final int teal_700 = 0x7f060340;

    public static final int textDarkColor = 0x7f060341;

    public static final int textInputBackground1 = 0x7f060342;

    public static final int textMainColor = 0x7f060343;

    public static final int textSubHeadingColor = 0x7f060344;

    public static final int theme_and_header_color = 0x7f060345;

    public static final int transparent = 0x7f060348;

    public static final int transparentColor = 0x7f060349;

    public static final int uiBlue1 = 0x7f06034a;

    public static final int uiFancy1 = 0x7f06034b;

    public static final int uiGray1 = 0x7f06034c;

    public static final int uiGreen1 = 0x7f06034d;

    public static final int uiblue2 = 0x7f06034e;

    public static final int uifancy2 = 0x7f06034f;

    public static final int uigray2 = 0x7f060350;

    public static final int uipink1 = 0x7f060351;

    public static final int uired2 = 0x7f060352;

    public static final int uiyellow2 = 0x7f060353;

    public static final int white = 0x7f060361;

    public static final int whiteApp = 0x7f060362;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f070051;

    public static final int activity_vertical_margin = 0x7f070052;

    public static final int fab_margin = 0x7f0700bc;

    public static final int potrairtsize = 0x7f070348;

    public static final int potrairtsize2 = 0x7f070349;

    public static final int profile_desc_size = 0x7f07034a;

    public static final int profile_edit_icon_size = 0x7f07034b;

    public static final int profile_image_card_size = 0x7f07034c;

    public static final int profile_item_container_size = 0x7f07034d;

    public static final int profile_item_icon_size = 0x7f07034e;

    public static final int profile_item_title_size = 0x7f07034f;

    public static final int profile_name_size = 0x7f070350;
  }

  public static final class drawable {
    private drawable() {}

    public static final int agricultureicon = 0x7f080077;

    public static final int alert = 0x7f080078;

    public static final int apps_48 = 0x7f080079;

    public static final int artsicon = 0x7f08007a;

    public static final int assitenticon = 0x7f08007b;

    public static final int automobileicon = 0x7f08007c;

    public static final int avatar = 0x7f08007d;

    public static final int back = 0x7f08008a;

    public static final int back2 = 0x7f08008b;

    public static final int back_select = 0x7f08008c;

    public static final int back_tabs = 0x7f08008d;

    public static final int backgroundbox = 0x7f08008e;

    public static final int bankingicon = 0x7f08008f;

    public static final int baseline_access_time_24 = 0x7f080090;

    public static final int baseline_arrow_downward_24 = 0x7f080091;

    public static final int bell2 = 0x7f080092;

    public static final int bg_circle_grey = 0x7f080093;

    public static final int bg_speed_spinner = 0x7f080094;

    public static final int bookg = 0x7f080095;

    public static final int books = 0x7f080096;

    public static final int border1 = 0x7f080097;

    public static final int border2 = 0x7f080098;

    public static final int border3 = 0x7f080099;

    public static final int border4 = 0x7f08009a;

    public static final int bronze = 0x7f08009b;

    public static final int bsc = 0x7f08009c;

    public static final int button_background1 = 0x7f0800a5;

    public static final int call3 = 0x7f0800a6;

    public static final int caution = 0x7f0800a7;

    public static final int cexams = 0x7f0800a8;

    public static final int check = 0x7f0800a9;

    public static final int circular_border = 0x7f0800aa;

    public static final int class10th = 0x7f0800ab;

    public static final int class10thicon = 0x7f0800ac;

    public static final int class11th = 0x7f0800ad;

    public static final int class11thicon = 0x7f0800ae;

    public static final int class12th = 0x7f0800af;

    public static final int class12thicon = 0x7f0800b0;

    public static final int class6th = 0x7f0800b1;

    public static final int class7th = 0x7f0800b2;

    public static final int class8th = 0x7f0800b3;

    public static final int class8thicon = 0x7f0800b4;

    public static final int class9th = 0x7f0800b5;

    public static final int class9thicon = 0x7f0800b6;

    public static final int college = 0x7f0800b7;

    public static final int college2 = 0x7f0800b8;

    public static final int coming_soon = 0x7f0800b9;

    public static final int comment = 0x7f0800ba;

    public static final int common_round_corners_button_drawable = 0x7f0800ce;

    public static final int competitionicon = 0x7f0800cf;

    public static final int computerscienceicon = 0x7f0800d0;

    public static final int contact = 0x7f0800d1;

    public static final int contactus = 0x7f0800d2;

    public static final int container_background = 0x7f0800d3;

    public static final int content = 0x7f0800d4;

    public static final int couponback1 = 0x7f0800d5;

    public static final int courses = 0x7f0800d6;

    public static final int coursesicon = 0x7f0800d7;

    public static final int dailyquiz = 0x7f0800d8;

    public static final int dashed_border = 0x7f0800d9;

    public static final int data = 0x7f0800da;

    public static final int defenceicon = 0x7f0800df;

    public static final int delete = 0x7f0800e0;

    public static final int demo_button_background = 0x7f0800e1;

    public static final int digital = 0x7f0800e7;

    public static final int digitaleducationicon = 0x7f0800e8;

    public static final int dimg1 = 0x7f0800e9;

    public static final int discount = 0x7f0800ea;

    public static final int districticon = 0x7f0800eb;

    public static final int domo1 = 0x7f0800ec;

    public static final int doubt = 0x7f0800ed;

    public static final int ebooksicon = 0x7f0800ee;

    public static final int electronichardware = 0x7f0800ef;

    public static final int email = 0x7f0800f0;

    public static final int emoji = 0x7f0800f1;

    public static final int emptybox = 0x7f0800f2;

    public static final int engspeakicon = 0x7f0800f3;

    public static final int envelope = 0x7f0800f4;

    public static final int facebook = 0x7f080144;

    public static final int facebook2 = 0x7f080145;

    public static final int file1 = 0x7f080146;

    public static final int fullscreen = 0x7f080147;

    public static final int google_symbol = 0x7f080148;

    public static final int happy = 0x7f08014b;

    public static final int hindineticon = 0x7f08014c;

    public static final int hinditgticon = 0x7f08014d;

    public static final int hor = 0x7f08014e;

    public static final int ic_arrow_drop_down = 0x7f080151;

    public static final int ic_back = 0x7f080152;

    public static final int ic_baseline_arrow_forward_ios_24 = 0x7f080153;

    public static final int ic_fast_ffd_white_24 = 0x7f08015c;

    public static final int ic_fast_rewind_white_24 = 0x7f08015d;

    public static final int ic_home_black_24dp = 0x7f08015e;

    public static final int ic_notifications_black_24dp = 0x7f080167;

    public static final int ic_setting_white = 0x7f08016a;

    public static final int ic_share = 0x7f08016b;

    public static final int ignoupyqicon = 0x7f08016d;

    public static final int ignustudymetrialicon = 0x7f08016e;

    public static final int instagram = 0x7f080170;

    public static final int instagram1 = 0x7f080171;

    public static final int instagram2 = 0x7f080172;

    public static final int insurance = 0x7f080173;

    public static final int invitation = 0x7f080174;

    public static final int inviteimg = 0x7f080175;

    public static final int ititesicon = 0x7f080176;

    public static final int layout_bg3 = 0x7f080177;

    public static final int layout_send_message = 0x7f080178;

    public static final int learning = 0x7f080179;

    public static final int left_arrow2 = 0x7f08017a;

    public static final int lesson = 0x7f08017b;

    public static final int lock = 0x7f08017c;

    public static final int medal = 0x7f080192;

    public static final int mediaentertainment = 0x7f080193;

    public static final int message = 0x7f080194;

    public static final int multitasking = 0x7f0801ba;

    public static final int nda = 0x7f0801bc;

    public static final int netjaficon = 0x7f0801bd;

    public static final int next2 = 0x7f0801be;

    public static final int note = 0x7f0801bf;

    public static final int notepad = 0x7f0801c0;

    public static final int notesroom = 0x7f0801c1;

    public static final int onlcourse = 0x7f0801cf;

    public static final int onlineschool = 0x7f0801d0;

    public static final int pdf = 0x7f0801d3;

    public static final int pen = 0x7f0801d4;

    public static final int pencil = 0x7f0801d5;

    public static final int play_button = 0x7f0801d6;

    public static final int popup_background = 0x7f0801d7;

    public static final int power = 0x7f0801d8;

    public static final int previous = 0x7f0801d9;

    public static final int profile_user = 0x7f0801da;

    public static final int qrcode = 0x7f0801db;

    public static final int radio_button_background = 0x7f0801dc;

    public static final int radio_text_colour = 0x7f0801dd;

    public static final int railwayicon = 0x7f0801de;

    public static final int rank = 0x7f0801df;

    public static final int ranking = 0x7f0801e0;

    public static final int rectangle_shape_corner1 = 0x7f0801e1;

    public static final int rightarrow = 0x7f0801e2;

    public static final int sale = 0x7f0801ec;

    public static final int scienceicon = 0x7f0801ed;

    public static final int score = 0x7f0801ee;

    public static final int search = 0x7f0801ef;

    public static final int share = 0x7f0801f0;

    public static final int sharearrow = 0x7f0801f1;

    public static final int shorttrickicon = 0x7f0801f2;

    public static final int shorttricksicon2 = 0x7f0801f3;

    public static final int silver = 0x7f0801f4;

    public static final int srlogo = 0x7f0801f5;

    public static final int ssc = 0x7f0801f6;

    public static final int sscicon = 0x7f0801f7;

    public static final int star = 0x7f0801f8;

    public static final int stardesc = 0x7f0801f9;

    public static final int stateicon = 0x7f0801fa;

    public static final int teachingicon = 0x7f0801fb;

    public static final int telegram = 0x7f0801fc;

    public static final int telegram2 = 0x7f0801fd;

    public static final int terms = 0x7f0801fe;

    public static final int testing = 0x7f080200;

    public static final int testt = 0x7f080201;

    public static final int trash = 0x7f080204;

    public static final int ui_blue_back1 = 0x7f080205;

    public static final int ui_blue_back1_lg = 0x7f080206;

    public static final int ui_green_back1 = 0x7f080207;

    public static final int ui_green_back1_lg = 0x7f080208;

    public static final int ui_pink_back1 = 0x7f080209;

    public static final int ui_pink_back1_lg = 0x7f08020a;

    public static final int ui_pink_back2_lg = 0x7f08020b;

    public static final int ui_red_back1 = 0x7f08020c;

    public static final int ui_white_back = 0x7f08020d;

    public static final int ui_yellow_back1 = 0x7f08020e;

    public static final int ui_yellow_back1_lg = 0x7f08020f;

    public static final int upigpay = 0x7f080210;

    public static final int user = 0x7f080211;

    public static final int user4 = 0x7f080212;

    public static final int user5 = 0x7f080213;

    public static final int ver = 0x7f080214;

    public static final int volume_control = 0x7f080215;

    public static final int whatsapp = 0x7f080216;

    public static final int whatsapp2 = 0x7f080217;

    public static final int whatshappicon = 0x7f080218;

    public static final int wicon = 0x7f080219;

    public static final int youtube = 0x7f08021a;

    public static final int youtube2 = 0x7f08021b;

    public static final int zigzag1 = 0x7f08021c;
  }

  public static final class font {
    private font() {}

    public static final int alegreya_sans_thin = 0x7f090000;

    public static final int noto_serif = 0x7f090001;

    public static final int noto_serif_bold = 0x7f090002;

    public static final int nunito = 0x7f090003;

    public static final int nunito2 = 0x7f090004;

    public static final int nunito_bold = 0x7f090005;

    public static final int nunito_semibold = 0x7f090006;

    public static final int poppins = 0x7f090007;

    public static final int poppins_medium = 0x7f090008;

    public static final int poppins_medium2 = 0x7f090009;

    public static final int poppins_semibold = 0x7f09000a;
  }

  public static final class id {
    private id() {}

    public static final int L1 = 0x7f0a0005;

    public static final int accuracyPer = 0x7f0a0032;

    public static final int action_button = 0x7f0a003e;

    public static final int action_settings = 0x7f0a0048;

    public static final int all_doubt_chip = 0x7f0a0053;

    public static final int amountTxtv = 0x7f0a0055;

    public static final int anylysisBtn = 0x7f0a005f;

    public static final int appName = 0x7f0a0060;

    public static final int appRankerImg1 = 0x7f0a0061;

    public static final int appRankerImg2 = 0x7f0a0062;

    public static final int appRankerImg3 = 0x7f0a0063;

    public static final int appRankerName2 = 0x7f0a0064;

    public static final int appRankerName3 = 0x7f0a0065;

    public static final int appRankerScore2 = 0x7f0a0066;

    public static final int appRankerScore3 = 0x7f0a0067;

    public static final int ask_doubt_chip = 0x7f0a006a;

    public static final int ask_doubt_lay = 0x7f0a006b;

    public static final int attempted_ques_count = 0x7f0a006d;

    public static final int attempted_ques_count2 = 0x7f0a006e;

    public static final int attempted_question = 0x7f0a006f;

    public static final int audiocaetimage = 0x7f0a0070;

    public static final int bCoursText = 0x7f0a0076;

    public static final int backBtn = 0x7f0a0077;

    public static final int backButton = 0x7f0a0078;

    public static final int backbtn = 0x7f0a007a;

    public static final int bannerImgv = 0x7f0a007b;

    public static final int barChart = 0x7f0a007c;

    public static final int before_subscribe_drawer_layout_choose_stream_view = 0x7f0a007f;

    public static final int before_subscribe_drawer_layout_choose_stream_view_end = 0x7f0a0080;

    public static final int before_subscribe_drawer_layout_course_heading = 0x7f0a0081;

    public static final int before_subscribe_drawer_layout_course_icon_bg_view = 0x7f0a0082;

    public static final int before_subscribe_drawer_layout_course_name = 0x7f0a0083;

    public static final int blank_ques_count = 0x7f0a0088;

    public static final int bottomContainer = 0x7f0a008c;

    public static final int button = 0x7f0a0097;

    public static final int button2 = 0x7f0a0098;

    public static final int button3 = 0x7f0a0099;

    public static final int button4 = 0x7f0a009a;

    public static final int button5 = 0x7f0a009b;

    public static final int button8 = 0x7f0a009c;

    public static final int buttonApply = 0x7f0a009d;

    public static final int buttonDemo = 0x7f0a009e;

    public static final int button_first = 0x7f0a00a0;

    public static final int button_second = 0x7f0a00a1;

    public static final int buttongetotp = 0x7f0a00a2;

    public static final int buyBtn = 0x7f0a00a3;

    public static final int buy_btn = 0x7f0a00a5;

    public static final int buy_now_button = 0x7f0a00a7;

    public static final int cCodeHandler = 0x7f0a00aa;

    public static final int cCodeLayot = 0x7f0a00ab;

    public static final int cCodeTxtv = 0x7f0a00ac;

    public static final int cContdescIcon = 0x7f0a00ad;

    public static final int cContdescTxtv = 0x7f0a00ae;

    public static final int cL = 0x7f0a00af;

    public static final int cardPb = 0x7f0a00b4;

    public static final int cardQ = 0x7f0a00b5;

    public static final int cardView = 0x7f0a00b6;

    public static final int cardView2 = 0x7f0a00b7;

    public static final int cardViewSolution = 0x7f0a00b8;

    public static final int catContd = 0x7f0a00ba;

    public static final int catIcon = 0x7f0a00bb;

    public static final int catTitle = 0x7f0a00bc;

    public static final int catTxt = 0x7f0a00bd;

    public static final int cdsubTxtv = 0x7f0a00be;

    public static final int chip = 0x7f0a00ca;

    public static final int chip_group_doubt = 0x7f0a00cb;

    public static final int chooseClassRecv = 0x7f0a00cc;

    public static final int choose_language = 0x7f0a00cd;

    public static final int choose_subject = 0x7f0a00ce;

    public static final int choosedClassCrdv = 0x7f0a00cf;

    public static final int choosedClassTxtv = 0x7f0a00d0;

    public static final int class_Icon = 0x7f0a00d3;

    public static final int class_spinner = 0x7f0a00d4;

    public static final int class_title = 0x7f0a00d5;

    public static final int cmBtnContainer = 0x7f0a00dc;

    public static final int comment = 0x7f0a00df;

    public static final int commentEditText = 0x7f0a00e0;

    public static final int commentLayout = 0x7f0a00e1;

    public static final int commentRecyclerView = 0x7f0a00e2;

    public static final int commentessage = 0x7f0a00e3;

    public static final int contactCont = 0x7f0a00e7;

    public static final int container = 0x7f0a00e8;

    public static final int contentrecv = 0x7f0a00eb;

    public static final int controller_container = 0x7f0a00ee;

    public static final int correct_ques = 0x7f0a00f1;

    public static final int couponDisTxtv = 0x7f0a00f4;

    public static final int courseImg = 0x7f0a00f5;

    public static final int courseNameTxtv = 0x7f0a00f6;

    public static final int course_amount = 0x7f0a00f7;

    public static final int course_desc1 = 0x7f0a00f8;

    public static final int course_image = 0x7f0a00f9;

    public static final int course_title = 0x7f0a00fa;

    public static final int course_total_amount = 0x7f0a00fb;

    public static final int coursedescTxtv = 0x7f0a00fc;

    public static final int coursedescrecv = 0x7f0a00fd;

    public static final int courseviewerImg = 0x7f0a00fe;

    public static final int create_an_account = 0x7f0a0100;

    public static final int custom_toast_layout = 0x7f0a0106;

    public static final int cviewerImg = 0x7f0a0108;

    public static final int dateChooser = 0x7f0a010a;

    public static final int dateTxtv = 0x7f0a010b;

    public static final int deleteCoupon = 0x7f0a0111;

    public static final int deleted_tv = 0x7f0a0112;

    public static final int demoVideoHeader = 0x7f0a0114;

    public static final int demo_Vid_Image = 0x7f0a0115;

    public static final int demo_vid_Txtv = 0x7f0a0116;

    public static final int desc = 0x7f0a0118;

    public static final int desc2 = 0x7f0a0119;

    public static final int disAmountTextv = 0x7f0a0122;

    public static final int disAmountTxtv = 0x7f0a0123;

    public static final int disTxtv2 = 0x7f0a0124;

    public static final int disabledSeek = 0x7f0a0129;

    public static final int discPerTxtv = 0x7f0a012a;

    public static final int discTxtv = 0x7f0a012b;

    public static final int disclaimerCont = 0x7f0a012c;

    public static final int divider = 0x7f0a012e;

    public static final int divider2 = 0x7f0a012f;

    public static final int divider6 = 0x7f0a0130;

    public static final int divider7 = 0x7f0a0131;

    public static final int doubt_description = 0x7f0a0134;

    public static final int doubt_details = 0x7f0a0135;

    public static final int doubt_image = 0x7f0a0136;

    public static final int downloadButton = 0x7f0a0137;

    public static final int downloadSolutionTxtv = 0x7f0a0138;

    public static final int downloadingActionButton = 0x7f0a0139;

    public static final int drawer = 0x7f0a0142;

    public static final int editTextCouponCode = 0x7f0a014c;

    public static final int emailTxtv = 0x7f0a0150;

    public static final int exo_duration = 0x7f0a0165;

    public static final int exo_ffwd = 0x7f0a0169;

    public static final int exo_fullscreen_button = 0x7f0a016c;

    public static final int exo_fullscreen_icon = 0x7f0a016d;

    public static final int exo_pause = 0x7f0a0176;

    public static final int exo_play = 0x7f0a0177;

    public static final int exo_playback_speed = 0x7f0a0179;

    public static final int exo_position = 0x7f0a017a;

    public static final int exo_progress = 0x7f0a017c;

    public static final int exo_rew = 0x7f0a017f;

    public static final int exo_track_selection_view = 0x7f0a018a;

    public static final int facebookIcn = 0x7f0a018f;

    public static final int flashingMobileNumber = 0x7f0a019e;

    public static final int fullScreenButton = 0x7f0a01a4;

    public static final int gifImageView = 0x7f0a01a9;

    public static final int gifImageView2 = 0x7f0a01aa;

    public static final int gmail_container = 0x7f0a01ac;

    public static final int hamburger_rl = 0x7f0a01b8;

    public static final int haveAnyProblemContainer = 0x7f0a01b9;

    public static final int howToUseContainer = 0x7f0a01c4;

    public static final int i = 0x7f0a01c6;

    public static final int imageButton = 0x7f0a01ce;

    public static final int imageSlider = 0x7f0a01cf;

    public static final int imageView = 0x7f0a01d0;

    public static final int imageView10 = 0x7f0a01d1;

    public static final int imageView11 = 0x7f0a01d2;

    public static final int imageView12 = 0x7f0a01d3;

    public static final int imageView13 = 0x7f0a01d4;

    public static final int imageView14 = 0x7f0a01d5;

    public static final int imageView15 = 0x7f0a01d6;

    public static final int imageView16 = 0x7f0a01d7;

    public static final int imageView17 = 0x7f0a01d8;

    public static final int imageView18 = 0x7f0a01d9;

    public static final int imageView19 = 0x7f0a01da;

    public static final int imageView2 = 0x7f0a01db;

    public static final int imageView20 = 0x7f0a01dc;

    public static final int imageView21 = 0x7f0a01dd;

    public static final int imageView23 = 0x7f0a01de;

    public static final int imageView24 = 0x7f0a01df;

    public static final int imageView25 = 0x7f0a01e0;

    public static final int imageView26 = 0x7f0a01e1;

    public static final int imageView27 = 0x7f0a01e2;

    public static final int imageView3 = 0x7f0a01e3;

    public static final int imageView4 = 0x7f0a01e4;

    public static final int imageView5 = 0x7f0a01e5;

    public static final int imageView6 = 0x7f0a01e6;

    public static final int imageView7 = 0x7f0a01e7;

    public static final int imageView8 = 0x7f0a01e8;

    public static final int imageView9 = 0x7f0a01e9;

    public static final int inputotp1 = 0x7f0a01ee;

    public static final int inputotp2 = 0x7f0a01ef;

    public static final int inputotp3 = 0x7f0a01f0;

    public static final int inputotp4 = 0x7f0a01f1;

    public static final int inputotp5 = 0x7f0a01f2;

    public static final int inputotp6 = 0x7f0a01f3;

    public static final int instaIcn = 0x7f0a01f4;

    public static final int item1 = 0x7f0a01f9;

    public static final int item2 = 0x7f0a01fa;

    public static final int join_whatsapp = 0x7f0a01fd;

    public static final int l1 = 0x7f0a0200;

    public static final int layout2 = 0x7f0a0203;

    public static final int layoutControl = 0x7f0a0204;

    public static final int leaderboard = 0x7f0a0205;

    public static final int linearLayout = 0x7f0a020e;

    public static final int linearLayout2 = 0x7f0a020f;

    public static final int linearLayout3 = 0x7f0a0210;

    public static final int linearLayout4 = 0x7f0a0211;

    public static final int linearLayout5 = 0x7f0a0212;

    public static final int linearLayout6 = 0x7f0a0213;

    public static final int linearLayout7 = 0x7f0a0214;

    public static final int ll_video_controller = 0x7f0a0219;

    public static final int lock = 0x7f0a021b;

    public static final int lock2 = 0x7f0a021c;

    public static final int login_bbbtn = 0x7f0a021d;

    public static final int login_button = 0x7f0a021e;

    public static final int mCont = 0x7f0a0222;

    public static final int mL = 0x7f0a0223;

    public static final int mainCont = 0x7f0a0224;

    public static final int mainContainer = 0x7f0a0225;

    public static final int mainContainerContactUs = 0x7f0a0226;

    public static final int mainLayout = 0x7f0a0227;

    public static final int main_layout = 0x7f0a0228;

    public static final int main_media_frame = 0x7f0a0229;

    public static final int marks = 0x7f0a022a;

    public static final int marksPerc = 0x7f0a022b;

    public static final int message = 0x7f0a024a;

    public static final int messageTextView = 0x7f0a024b;

    public static final int mobileNoTxtv = 0x7f0a024e;

    public static final int more_container = 0x7f0a0256;

    public static final int mpb = 0x7f0a0258;

    public static final int mpb2 = 0x7f0a0259;

    public static final int myCardView = 0x7f0a0272;

    public static final int my_doubt_chip = 0x7f0a0273;

    public static final int my_plan_heading_tv = 0x7f0a0274;

    public static final int mysubscription_plan_tv = 0x7f0a0275;

    public static final int name = 0x7f0a0276;

    public static final int navView2 = 0x7f0a0277;

    public static final int nav_host_fragment = 0x7f0a0279;

    public static final int nav_host_fragment2 = 0x7f0a027a;

    public static final int nav_view = 0x7f0a027c;

    public static final int nav_view2 = 0x7f0a027d;

    public static final int navigation_contact_us = 0x7f0a0284;

    public static final int navigation_doubt = 0x7f0a0285;

    public static final int navigation_free_notes = 0x7f0a0286;

    public static final int navigation_free_tests = 0x7f0a0287;

    public static final int navigation_free_videos = 0x7f0a0288;

    public static final int navigation_home = 0x7f0a028a;

    public static final int navigation_home2 = 0x7f0a028b;

    public static final int navigation_home3 = 0x7f0a028c;

    public static final int navigation_live = 0x7f0a028d;

    public static final int navigation_my_courses = 0x7f0a028e;

    public static final int navigation_my_courses2 = 0x7f0a028f;

    public static final int navigation_profile = 0x7f0a0290;

    public static final int navigation_profile2 = 0x7f0a0291;

    public static final int navigation_reports = 0x7f0a0292;

    public static final int nestedScrollView = 0x7f0a0293;

    public static final int nestedScrollView2 = 0x7f0a0294;

    public static final int next_btn = 0x7f0a0298;

    public static final int next_video_button = 0x7f0a0299;

    public static final int nextbtn = 0x7f0a029a;

    public static final int noTestReport = 0x7f0a029d;

    public static final int no_btn = 0x7f0a029e;

    public static final int no_of_studymaterial = 0x7f0a029f;

    public static final int nocontentview = 0x7f0a02a0;

    public static final int nocourseview = 0x7f0a02a1;

    public static final int not_visited_ques_count = 0x7f0a02a5;

    public static final int nsv = 0x7f0a02a9;

    public static final int number = 0x7f0a02aa;

    public static final int opt1Container = 0x7f0a02bd;

    public static final int opt2Container = 0x7f0a02be;

    public static final int opt3Container = 0x7f0a02bf;

    public static final int opt4Container = 0x7f0a02c0;

    public static final int opt5Container = 0x7f0a02c1;

    public static final int orientationImgv = 0x7f0a02c2;

    public static final int pCont = 0x7f0a02cb;

    public static final int pageNo = 0x7f0a02cd;

    public static final int patbCouIcon = 0x7f0a02d5;

    public static final int patbCouTxtv = 0x7f0a02d6;

    public static final int pb = 0x7f0a02d9;

    public static final int pdfView = 0x7f0a02da;

    public static final int phoneNum = 0x7f0a02dd;

    public static final int pieChart = 0x7f0a02de;

    public static final int playerView = 0x7f0a02e1;

    public static final int player_view_new = 0x7f0a02e2;

    public static final int post = 0x7f0a02e5;

    public static final int prev_btn = 0x7f0a02e8;

    public static final int previousbtn = 0x7f0a02e9;

    public static final int prgrBar = 0x7f0a02ea;

    public static final int price = 0x7f0a02eb;

    public static final int price2 = 0x7f0a02ec;

    public static final int privacyCont = 0x7f0a02ed;

    public static final int profile = 0x7f0a02ef;

    public static final int profile_heading_tv = 0x7f0a02f0;

    public static final int profile_ll = 0x7f0a02f1;

    public static final int profile_name = 0x7f0a02f2;

    public static final int profile_name2 = 0x7f0a02f3;

    public static final int progressBar = 0x7f0a02f5;

    public static final int progressBar2 = 0x7f0a02f6;

    public static final int progressBar3 = 0x7f0a02f7;

    public static final int progressBar4 = 0x7f0a02f8;

    public static final int progressBar5 = 0x7f0a02f9;

    public static final int progressBar6 = 0x7f0a02fa;

    public static final int progressBar7 = 0x7f0a02fb;

    public static final int progress_bar = 0x7f0a02fc;

    public static final int progressbar_verify_otp = 0x7f0a02ff;

    public static final int qView = 0x7f0a0300;

    public static final int q_opt1 = 0x7f0a0301;

    public static final int q_opt2 = 0x7f0a0302;

    public static final int q_opt3 = 0x7f0a0303;

    public static final int q_opt4 = 0x7f0a0304;

    public static final int q_opt5 = 0x7f0a0305;

    public static final int qrCodeImageView = 0x7f0a0306;

    public static final int qrbCouIcon = 0x7f0a0307;

    public static final int qrbCouTxtv = 0x7f0a0308;

    public static final int qrback = 0x7f0a0309;

    public static final int quality = 0x7f0a030a;

    public static final int quesNo = 0x7f0a030b;

    public static final int quesPos = 0x7f0a030c;

    public static final int radioGroup = 0x7f0a030f;

    public static final int radioLive = 0x7f0a0310;

    public static final int radioNote = 0x7f0a0311;

    public static final int radioTest = 0x7f0a0312;

    public static final int radioVideo = 0x7f0a0313;

    public static final int rank = 0x7f0a0314;

    public static final int rank1Txtv = 0x7f0a0315;

    public static final int rank2Txtv = 0x7f0a0316;

    public static final int ranker1Name = 0x7f0a0317;

    public static final int ranker1Score = 0x7f0a0318;

    public static final int raw_score = 0x7f0a031a;

    public static final int recComment = 0x7f0a031b;

    public static final int recCourses = 0x7f0a031c;

    public static final int recDemoVid = 0x7f0a031d;

    public static final int recDoubt = 0x7f0a031e;

    public static final int recFreeTest = 0x7f0a031f;

    public static final int recLeaderboard = 0x7f0a0320;

    public static final int recPrevRes = 0x7f0a0321;

    public static final int recV = 0x7f0a0322;

    public static final int recyceler_comment = 0x7f0a0324;

    public static final int recyclerVCat = 0x7f0a0325;

    public static final int recycler_ques_no = 0x7f0a0326;

    public static final int reg_email = 0x7f0a0328;

    public static final int reg_password = 0x7f0a0329;

    public static final int reg_phone = 0x7f0a032a;

    public static final int reg_problem = 0x7f0a032b;

    public static final int reg_user_class = 0x7f0a032c;

    public static final int reg_user_district = 0x7f0a032d;

    public static final int reg_user_email = 0x7f0a032e;

    public static final int reg_user_name = 0x7f0a032f;

    public static final int reg_user_state = 0x7f0a0330;

    public static final int register_button = 0x7f0a0331;

    public static final int relativeLayout = 0x7f0a0332;

    public static final int relativeLayout2 = 0x7f0a0333;

    public static final int remainingLayout = 0x7f0a0334;

    public static final int resCont = 0x7f0a0336;

    public static final int review_button = 0x7f0a033a;

    public static final int review_ques_count = 0x7f0a033b;

    public static final int review_question = 0x7f0a033c;

    public static final int root = 0x7f0a0342;

    public static final int root_new = 0x7f0a0343;

    public static final int save_btn = 0x7f0a034d;

    public static final int scrollView2 = 0x7f0a0358;

    public static final int secondaryContainer = 0x7f0a0364;

    public static final int select = 0x7f0a0365;

    public static final int sendCommentButton = 0x7f0a036a;

    public static final int send_btn = 0x7f0a036b;

    public static final int send_msg = 0x7f0a036c;

    public static final int shape_layout = 0x7f0a036d;

    public static final int share = 0x7f0a036e;

    public static final int show_image = 0x7f0a0375;

    public static final int skipped = 0x7f0a0378;

    public static final int slide_image = 0x7f0a037a;

    public static final int smRec = 0x7f0a037d;

    public static final int solView = 0x7f0a0382;

    public static final int startLearningBtn = 0x7f0a0397;

    public static final int startLearningButton = 0x7f0a0398;

    public static final int startTimeTextView = 0x7f0a0399;

    public static final int status = 0x7f0a039e;

    public static final int subcat_title = 0x7f0a03a3;

    public static final int subjectCont = 0x7f0a03a4;

    public static final int submit_btn = 0x7f0a03a7;

    public static final int submit_doubt = 0x7f0a03a8;

    public static final int subscription_details_ll = 0x7f0a03a9;

    public static final int summary_cont = 0x7f0a03aa;

    public static final int tag = 0x7f0a03af;

    public static final int telegramBtn2 = 0x7f0a03bd;

    public static final int telegramIcn = 0x7f0a03be;

    public static final int termsCont = 0x7f0a03bf;

    public static final int textView = 0x7f0a03c9;

    public static final int textView10 = 0x7f0a03ca;

    public static final int textView11 = 0x7f0a03cb;

    public static final int textView12 = 0x7f0a03cc;

    public static final int textView13 = 0x7f0a03cd;

    public static final int textView14 = 0x7f0a03ce;

    public static final int textView15 = 0x7f0a03cf;

    public static final int textView16 = 0x7f0a03d0;

    public static final int textView17 = 0x7f0a03d1;

    public static final int textView18 = 0x7f0a03d2;

    public static final int textView19 = 0x7f0a03d3;

    public static final int textView2 = 0x7f0a03d4;

    public static final int textView20 = 0x7f0a03d5;

    public static final int textView21 = 0x7f0a03d6;

    public static final int textView22 = 0x7f0a03d7;

    public static final int textView23 = 0x7f0a03d8;

    public static final int textView24 = 0x7f0a03d9;

    public static final int textView25 = 0x7f0a03da;

    public static final int textView26 = 0x7f0a03db;

    public static final int textView27 = 0x7f0a03dc;

    public static final int textView28 = 0x7f0a03dd;

    public static final int textView29 = 0x7f0a03de;

    public static final int textView3 = 0x7f0a03df;

    public static final int textView30 = 0x7f0a03e0;

    public static final int textView4 = 0x7f0a03e1;

    public static final int textView5 = 0x7f0a03e2;

    public static final int textView6 = 0x7f0a03e3;

    public static final int textView7 = 0x7f0a03e4;

    public static final int textView8 = 0x7f0a03e5;

    public static final int textView9 = 0x7f0a03e6;

    public static final int textViewTitle = 0x7f0a03e7;

    public static final int textmobileshownumber = 0x7f0a03f1;

    public static final int textresendotp = 0x7f0a03f2;

    public static final int textview_first = 0x7f0a03f4;

    public static final int textview_second = 0x7f0a03f5;

    public static final int timerTextView = 0x7f0a03f8;

    public static final int timerr = 0x7f0a03f9;

    public static final int title = 0x7f0a03fa;

    public static final int titleTextView = 0x7f0a03fc;

    public static final int titleTxtv = 0x7f0a03fd;

    public static final int title_layout = 0x7f0a03fe;

    public static final int toolbar = 0x7f0a0401;

    public static final int toolbar2 = 0x7f0a0402;

    public static final int toolbar3 = 0x7f0a0403;

    public static final int toolbar4 = 0x7f0a0404;

    public static final int toolbar5 = 0x7f0a0405;

    public static final int toolbar6 = 0x7f0a0406;

    public static final int toolbar7 = 0x7f0a0407;

    public static final int toolbar8 = 0x7f0a0408;

    public static final int toolbar9 = 0x7f0a0409;

    public static final int topLeaderboardCont = 0x7f0a040b;

    public static final int track_selection_dialog_cancel_button = 0x7f0a040f;

    public static final int track_selection_dialog_ok_button = 0x7f0a0410;

    public static final int track_selection_dialog_tab_layout = 0x7f0a0411;

    public static final int track_selection_dialog_view_pager = 0x7f0a0412;

    public static final int try_login = 0x7f0a041e;

    public static final int uName = 0x7f0a0421;

    public static final int unattempted_question = 0x7f0a0422;

    public static final int upiBack = 0x7f0a0427;

    public static final int upload_image2 = 0x7f0a0428;

    public static final int ur_marks = 0x7f0a0429;

    public static final int ur_name = 0x7f0a042a;

    public static final int ur_profile = 0x7f0a042b;

    public static final int ur_rank = 0x7f0a042c;

    public static final int userName = 0x7f0a042e;

    public static final int user_class_container = 0x7f0a042f;

    public static final int user_district_container = 0x7f0a0430;

    public static final int user_email_container = 0x7f0a0431;

    public static final int user_name_container = 0x7f0a0432;

    public static final int user_password_container = 0x7f0a0433;

    public static final int user_phone_container = 0x7f0a0434;

    public static final int user_profile_img = 0x7f0a0435;

    public static final int user_state_container = 0x7f0a0436;

    public static final int validityTxtv = 0x7f0a0437;

    public static final int vid_date = 0x7f0a043a;

    public static final int vid_duration = 0x7f0a043b;

    public static final int vid_image = 0x7f0a043c;

    public static final int vid_title = 0x7f0a043d;

    public static final int videoTitle = 0x7f0a043e;

    public static final int viewButton = 0x7f0a0441;

    public static final int viewFullContentbtn = 0x7f0a0442;

    public static final int viewSolutionTxtv = 0x7f0a0443;

    public static final int view_more_button = 0x7f0a0444;

    public static final int vtitle = 0x7f0a044e;

    public static final int wbV = 0x7f0a044f;

    public static final int wbView = 0x7f0a0450;

    public static final int webv = 0x7f0a0451;

    public static final int whatsappIcn = 0x7f0a0453;

    public static final int wrong_ques = 0x7f0a045d;

    public static final int yes_btn = 0x7f0a0460;

    public static final int youtubeIcn = 0x7f0a0461;

    public static final int youtube_player_loadingOverView = 0x7f0a0463;

    public static final int youtube_player_view = 0x7f0a0465;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add_details = 0x7f0d001c;

    public static final int activity_buy_course = 0x7f0d001d;

    public static final int activity_category_content_viewer = 0x7f0d001e;

    public static final int activity_category_list = 0x7f0d001f;

    public static final int activity_choose_main_category = 0x7f0d0020;

    public static final int activity_contact_us = 0x7f0d0021;

    public static final int activity_contact_us2 = 0x7f0d0022;

    public static final int activity_course_viewer2 = 0x7f0d0023;

    public static final int activity_csubject = 0x7f0d0024;

    public static final int activity_current_affairs_screen = 0x7f0d0025;

    public static final int activity_cviewer = 0x7f0d0026;

    public static final int activity_cypplayer = 0x7f0d0027;

    public static final int activity_cypplayer3 = 0x7f0d0028;

    public static final int activity_doplayer1 = 0x7f0d0029;

    public static final int activity_doubt_comment = 0x7f0d002a;

    public static final int activity_download = 0x7f0d002b;

    public static final int activity_download_screen = 0x7f0d002c;

    public static final int activity_edit_profile = 0x7f0d002d;

    public static final int activity_edit_profile2 = 0x7f0d002e;

    public static final int activity_free_content = 0x7f0d002f;

    public static final int activity_free_content_category = 0x7f0d0030;

    public static final int activity_home = 0x7f0d0031;

    public static final int activity_home2 = 0x7f0d0032;

    public static final int activity_home3 = 0x7f0d0033;

    public static final int activity_home_wcat = 0x7f0d0034;

    public static final int activity_htuvideos = 0x7f0d0035;

    public static final int activity_live_classes_list = 0x7f0d0036;

    public static final int activity_login = 0x7f0d0037;

    public static final int activity_login2 = 0x7f0d0038;

    public static final int activity_main = 0x7f0d0039;

    public static final int activity_my_courses = 0x7f0d003a;

    public static final int activity_pdf_viewer1 = 0x7f0d003b;

    public static final int activity_pdf_viewer2 = 0x7f0d003c;

    public static final int activity_pdf_viewer3 = 0x7f0d003d;

    public static final int activity_prev_test_series_report = 0x7f0d003e;

    public static final int activity_qrcode_scanner = 0x7f0d003f;

    public static final int activity_signup = 0x7f0d0040;

    public static final int activity_splash = 0x7f0d0041;

    public static final int activity_test_leaderboard = 0x7f0d0042;

    public static final int activity_test_result = 0x7f0d0043;

    public static final int activity_test_series_viewer = 0x7f0d0044;

    public static final int activity_test_solution = 0x7f0d0045;

    public static final int activity_veplayer = 0x7f0d0046;

    public static final int activity_verify_mobile = 0x7f0d0047;

    public static final int activity_youtube_player2 = 0x7f0d0048;

    public static final int activity_yt_player3 = 0x7f0d0049;

    public static final int activity_ytdownload = 0x7f0d004a;

    public static final int activity_ytplayer = 0x7f0d004b;

    public static final int controller_layout = 0x7f0d0051;

    public static final int controller_layout3 = 0x7f0d0052;

    public static final int custom_exo_track_selection_dialog = 0x7f0d0054;

    public static final int dialog_coupon = 0x7f0d0064;

    public static final int exo_list_divider = 0x7f0d0065;

    public static final int flashing_customtoast = 0x7f0d0070;

    public static final int fragment_account = 0x7f0d0071;

    public static final int fragment_dashboard = 0x7f0d0072;

    public static final int fragment_doubt = 0x7f0d0073;

    public static final int fragment_downloads = 0x7f0d0074;

    public static final int fragment_first = 0x7f0d0075;

    public static final int fragment_free_content = 0x7f0d0076;

    public static final int fragment_free_notes = 0x7f0d0077;

    public static final int fragment_free_test = 0x7f0d0078;

    public static final int fragment_home = 0x7f0d0079;

    public static final int fragment_home2 = 0x7f0d007a;

    public static final int fragment_home3 = 0x7f0d007b;

    public static final int fragment_live_events = 0x7f0d007c;

    public static final int fragment_my_course2 = 0x7f0d007d;

    public static final int fragment_my_courses = 0x7f0d007e;

    public static final int fragment_profile2 = 0x7f0d007f;

    public static final int fragment_second = 0x7f0d0080;

    public static final int loading_page = 0x7f0d0083;

    public static final int main_drawer_layout = 0x7f0d0089;

    public static final int popup_join_group = 0x7f0d00c8;

    public static final int popup_submit_test = 0x7f0d00c9;

    public static final int popup_view_more = 0x7f0d00ca;

    public static final int popup_window = 0x7f0d00cb;

    public static final int row_all_doubt = 0x7f0d00cc;

    public static final int row_cat_home1 = 0x7f0d00cd;

    public static final int row_cat_home2 = 0x7f0d00ce;

    public static final int row_cat_home3 = 0x7f0d00cf;

    public static final int row_cat_home4 = 0x7f0d00d0;

    public static final int row_cat_home6 = 0x7f0d00d1;

    public static final int row_category = 0x7f0d00d2;

    public static final int row_choose_class = 0x7f0d00d3;

    public static final int row_class_9th = 0x7f0d00d4;

    public static final int row_comment = 0x7f0d00d5;

    public static final int row_course1 = 0x7f0d00d6;

    public static final int row_course2 = 0x7f0d00d7;

    public static final int row_course3 = 0x7f0d00d8;

    public static final int row_course5 = 0x7f0d00d9;

    public static final int row_course7 = 0x7f0d00da;

    public static final int row_course8 = 0x7f0d00db;

    public static final int row_course_content_desc = 0x7f0d00dc;

    public static final int row_demo_video = 0x7f0d00dd;

    public static final int row_description = 0x7f0d00de;

    public static final int row_doubt_comment = 0x7f0d00df;

    public static final int row_download_video = 0x7f0d00e0;

    public static final int row_leaderboard1 = 0x7f0d00e1;

    public static final int row_live1 = 0x7f0d00e2;

    public static final int row_livevideo2 = 0x7f0d00e3;

    public static final int row_mock_test = 0x7f0d00e4;

    public static final int row_mock_test_res = 0x7f0d00e5;

    public static final int row_notes2 = 0x7f0d00e6;

    public static final int row_ques_no = 0x7f0d00e7;

    public static final int row_video2 = 0x7f0d00e8;

    public static final int slider_item = 0x7f0d00f0;

    public static final int tab_layout_cu1 = 0x7f0d00f2;

    public static final int test3 = 0x7f0d00f3;

    public static final int test5 = 0x7f0d00f4;

    public static final int test_v1 = 0x7f0d00f5;

    public static final int test_v2 = 0x7f0d00f6;

    public static final int test_v3 = 0x7f0d00f7;

    public static final int test_v4 = 0x7f0d00f8;

    public static final int track_selection_dialog = 0x7f0d00f9;

    public static final int youtube_player3 = 0x7f0d00fb;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_nav_menu = 0x7f0f0000;

    public static final int bottom_nav_menu2 = 0x7f0f0001;

    public static final int bottom_nav_menu3 = 0x7f0f0002;

    public static final int menu_main = 0x7f0f0003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f100000;

    public static final int ic_launcher_foreground = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100002;

    public static final int ic_settings = 0x7f100003;
  }

  public static final class navigation {
    private navigation() {}

    public static final int mobile_navigation = 0x7f110000;

    public static final int mobile_navigation3 = 0x7f110001;
  }

  public static final class string {
    private string() {}

    public static final int action_settings = 0x7f14001b;

    public static final int app_name = 0x7f14001d;

    public static final int app_version = 0x7f140139;

    public static final int auto = 0x7f14001f;

    public static final int cancel = 0x7f140034;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140039;

    public static final int exo_track_selection_auto = 0x7f14007c;

    public static final int exo_track_selection_none = 0x7f14007d;

    public static final int exo_track_selection_title_audio = 0x7f14007e;

    public static final int exo_track_selection_title_text = 0x7f14007f;

    public static final int exo_track_selection_title_video = 0x7f140080;

    public static final int first_fragment_label = 0x7f14008d;

    public static final int hello_blank_fragment = 0x7f14008e;

    public static final int hello_first_fragment = 0x7f14008f;

    public static final int hello_second_fragment = 0x7f140090;

    public static final int join_group = 0x7f140094;

    public static final int next = 0x7f140108;

    public static final int no_course_description = 0x7f140109;

    public static final int no_course_title = 0x7f14010a;

    public static final int no_free_notes_description = 0x7f14010b;

    public static final int no_free_test_description = 0x7f14010c;

    public static final int no_free_video_description = 0x7f14010d;

    public static final int no_given_test_report = 0x7f14010e;

    public static final int no_internet_connection = 0x7f14010f;

    public static final int no_quality_found_till_yet = 0x7f140110;

    public static final int ok = 0x7f140113;

    public static final int player_not_ready_try_again = 0x7f14011c;

    public static final int pref_configurations = 0x7f14011d;

    public static final int pref_login_status = 0x7f14011e;

    public static final int pref_onesignal_fcmid = 0x7f14011f;

    public static final int pref_onesignal_message = 0x7f140120;

    public static final int pref_profile_email = 0x7f140121;

    public static final int pref_profile_image = 0x7f140122;

    public static final int pref_profile_mobile = 0x7f140123;

    public static final int pref_profile_name = 0x7f140124;

    public static final int pref_seek_to = 0x7f140125;

    public static final int pref_stream_name = 0x7f140126;

    public static final int pref_user_id = 0x7f140127;

    public static final int previous = 0x7f140128;

    public static final int second_fragment_label = 0x7f14012d;

    public static final int splash_screen_description = 0x7f140131;

    public static final int test_submit_text = 0x7f140133;

    public static final int title_activity_home = 0x7f140134;

    public static final int title_dashboard = 0x7f140135;

    public static final int title_home = 0x7f140136;

    public static final int title_notifications = 0x7f140137;

    public static final int track_selection_title = 0x7f140138;
  }

  public static final class style {
    private style() {}

    public static final int CustomAlertDialog = 0x7f150123;

    public static final int CustomTextInputLayout = 0x7f150124;

    public static final int InvisibleStyle = 0x7f150146;

    public static final int MyPopupMenu = 0x7f15015b;

    public static final int ProgressBarTheme = 0x7f15016a;

    public static final int TextViewWithRedHandlers = 0x7f150239;

    public static final int Theme_ElriRio2 = 0x7f1502a5;

    public static final int Theme_ElriRio2_AppBarOverlay = 0x7f1502a6;

    public static final int Theme_ElriRio2_NoActionBar = 0x7f1502a7;

    public static final int Theme_ElriRio2_PopupOverlay = 0x7f1502a8;

    public static final int VisibleStyle = 0x7f15031b;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f170000;

    public static final int data_extraction_rules = 0x7f170001;

    public static final int file_paths = 0x7f170002;
  }
}
