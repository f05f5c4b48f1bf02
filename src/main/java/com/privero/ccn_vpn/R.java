package com.privero.ccn_vpn;

public final class R {
  private R() {}

  public static final class anim {
    public static final int slide_down = 0x7f010030;

    public static final int slide_left = 0x7f010031;

    public static final int slide_right = 0x7f010032;

    public static final int slide_up = 0x7f010033;

    public static final int zoom_in = 0x7f010034;

    public static final int zoom_out = 0x7f010035;

    private anim() {}
  }

  public static final class attr {
    public static final int setPlaceHolderDrawable = 0x7f040428;

    private attr() {}
  }

  public static final class color {
    public static final int background = 0x7f06003e;

    public static final int black = 0x7f060044;

    public static final int card_bg = 0x7f060051;

    public static final int gray = 0x7f0600ad;

    public static final int gray_skeleton = 0x7f0600ae;

    public static final int green = 0x7f0600af;

    public static final int green_dark = 0x7f0600b0;

    public static final int primary = 0x7f0602c0;

    public static final int white = 0x7f0602dc;

    public static final int white_50 = 0x7f0602dd;

    private color() {}
  }

  public static final class drawable {
    public static final int avd_home = 0x7f08010f;

    public static final int avd_plans = 0x7f080110;

    public static final int avd_profile = 0x7f080111;

    public static final int avd_server = 0x7f080112;

    public static final int avd_settings = 0x7f080113;

    public static final int bg_button = 0x7f080115;

    public static final int bg_button_gradient = 0x7f080116;

    public static final int bg_button_top = 0x7f080117;

    public static final int bg_map = 0x7f080118;

    public static final int ic_arrow_down = 0x7f080157;

    public static final int ic_arrow_right = 0x7f080158;

    public static final int ic_back = 0x7f080159;

    public static final int ic_back_arrow = 0x7f08015a;

    public static final int ic_close = 0x7f08015d;

    public static final int ic_down_arrow = 0x7f08015e;

    public static final int ic_download = 0x7f08015f;

    public static final int ic_drawer = 0x7f080160;

    public static final int ic_edit = 0x7f080161;

    public static final int ic_email = 0x7f080162;

    public static final int ic_email_dot = 0x7f080163;

    public static final int ic_error = 0x7f080164;

    public static final int ic_facebook = 0x7f080165;

    public static final int ic_filter_ = 0x7f080166;

    public static final int ic_first = 0x7f080167;

    public static final int ic_google = 0x7f080168;

    public static final int ic_have_state = 0x7f080169;

    public static final int ic_home = 0x7f08016a;

    public static final int ic_incognito = 0x7f08016b;

    public static final int ic_indicator = 0x7f08016c;

    public static final int ic_input = 0x7f08016d;

    public static final int ic_invite = 0x7f08016e;

    public static final int ic_key = 0x7f08016f;

    public static final int ic_launcher_background = 0x7f080171;

    public static final int ic_launcher_foreground = 0x7f080172;

    public static final int ic_lock = 0x7f080173;

    public static final int ic_login = 0x7f080174;

    public static final int ic_pass_type = 0x7f080184;

    public static final int ic_plans = 0x7f080185;

    public static final int ic_premium = 0x7f080186;

    public static final int ic_profile = 0x7f080187;

    public static final int ic_radio = 0x7f080189;

    public static final int ic_reward = 0x7f08018a;

    public static final int ic_server = 0x7f08018c;

    public static final int ic_setting_nav = 0x7f08018d;

    public static final int ic_settings = 0x7f08018e;

    public static final int ic_share = 0x7f08018f;

    public static final int ic_star = 0x7f080190;

    public static final int ic_subscription = 0x7f080195;

    public static final int ic_success = 0x7f080196;

    public static final int ic_twitter = 0x7f080197;

    public static final int ic_up_arrow = 0x7f080198;

    public static final int ic_vip = 0x7f080199;

    public static final int loading = 0x7f08019a;

    public static final int logo = 0x7f08019b;

    public static final int place_holder_image = 0x7f0801ec;

    public static final int profile_placeholder = 0x7f0801ed;

    private drawable() {}
  }

  public static final class font {
    public static final int mulish_300 = 0x7f090000;

    public static final int mulish_400 = 0x7f090001;

    public static final int mulish_500 = 0x7f090002;

    public static final int mulish_600 = 0x7f090003;

    public static final int mulish_700 = 0x7f090004;

    private font() {}
  }

  public static final class id {
    public static final int achievements = 0x7f0a0030;

    public static final int action_forgotEmailFragment_to_otpFragment = 0x7f0a003f;

    public static final int action_homeFragment_to_contactUsFragment = 0x7f0a0040;

    public static final int action_homeFragment_to_filterApplicationFragment = 0x7f0a0041;

    public static final int action_homeFragment_to_privateBrowserFragment = 0x7f0a0042;

    public static final int action_homeFragment_to_referFragment = 0x7f0a0043;

    public static final int action_loginFragment_to_forgotEmailFragment = 0x7f0a0045;

    public static final int action_loginFragment_to_otpFragment = 0x7f0a0046;

    public static final int action_loginFragment_to_signUpFragment = 0x7f0a0047;

    public static final int action_newsPassFragment_to_passChangeCompleteFragment = 0x7f0a004d;

    public static final int action_otpFragment_to_loginFragment = 0x7f0a004e;

    public static final int action_otpFragment_to_newsPassFragment = 0x7f0a004f;

    public static final int action_passChangeCompleteFragment_to_loginFragment = 0x7f0a0050;

    public static final int action_plansFragment_to_offlinePaymentFragment = 0x7f0a0051;

    public static final int action_profileFragment_to_changePasswordFragment = 0x7f0a0052;

    public static final int action_profileFragment_to_contactUsFragment = 0x7f0a0053;

    public static final int action_profileFragment_to_editProfileFragment = 0x7f0a0054;

    public static final int action_profileFragment_to_referFragment = 0x7f0a0055;

    public static final int action_serversFragment_to_allServersFragment = 0x7f0a0056;

    public static final int action_settingFragment_to_contactUsFragment = 0x7f0a0057;

    public static final int action_settingFragment_to_detailsFragment = 0x7f0a0058;

    public static final int action_settingFragment_to_faqsFragment = 0x7f0a0059;

    public static final int action_signUpFragment_to_otpFragment = 0x7f0a005b;

    public static final int ad_advertiser = 0x7f0a005f;

    public static final int ad_app_icon = 0x7f0a0060;

    public static final int ad_choices_container = 0x7f0a0061;

    public static final int ad_headline = 0x7f0a0064;

    public static final int ad_stars = 0x7f0a0067;

    public static final int ad_unit = 0x7f0a0068;

    public static final int addContainer = 0x7f0a006b;

    public static final int allServersFragment = 0x7f0a009b;

    public static final int animationDownloadProgress = 0x7f0a00a3;

    public static final int animationUploadProgress = 0x7f0a00a4;

    public static final int animationView = 0x7f0a00a5;

    public static final int answer = 0x7f0a00a6;

    public static final int appLogo = 0x7f0a00a9;

    public static final int appName = 0x7f0a00aa;

    public static final int appTitle = 0x7f0a00ab;

    public static final int arrowAboutApp = 0x7f0a00c1;

    public static final int arrowSettings = 0x7f0a00c2;

    public static final int auth = 0x7f0a00c6;

    public static final int bannerAds = 0x7f0a00ce;

    public static final int bannerAdsView = 0x7f0a00cf;

    public static final int bottomNavigation = 0x7f0a00dd;

    public static final int btnAboutApp = 0x7f0a00e9;

    public static final int btnAppDesc = 0x7f0a00ea;

    public static final int btnBack = 0x7f0a00eb;

    public static final int btnBangla = 0x7f0a00ec;

    public static final int btnBuyPlan = 0x7f0a00ed;

    public static final int btnBuyPremium = 0x7f0a00ee;

    public static final int btnCancel = 0x7f0a00ef;

    public static final int btnChangePass = 0x7f0a00f0;

    public static final int btnChangePhoto = 0x7f0a00f1;

    public static final int btnClose = 0x7f0a00f2;

    public static final int btnComplete = 0x7f0a00f3;

    public static final int btnCompleteOrder = 0x7f0a00f4;

    public static final int btnContact = 0x7f0a00f5;

    public static final int btnContactUs = 0x7f0a00f6;

    public static final int btnDelete = 0x7f0a00f7;

    public static final int btnDisableAll = 0x7f0a00f8;

    public static final int btnDrawer = 0x7f0a00f9;

    public static final int btnEnableAll = 0x7f0a00fa;

    public static final int btnEnglish = 0x7f0a00fb;

    public static final int btnFacebook = 0x7f0a00fc;

    public static final int btnFaq = 0x7f0a00fd;

    public static final int btnFilterApp = 0x7f0a00fe;

    public static final int btnForgot = 0x7f0a00ff;

    public static final int btnFreelance = 0x7f0a0100;

    public static final int btnGoogle = 0x7f0a0101;

    public static final int btnInviteFriend = 0x7f0a0102;

    public static final int btnLogin = 0x7f0a0103;

    public static final int btnLogout = 0x7f0a0104;

    public static final int btnMain = 0x7f0a0105;

    public static final int btnNavSetting = 0x7f0a0106;

    public static final int btnOk = 0x7f0a0107;

    public static final int btnPrivacyPolicy = 0x7f0a0108;

    public static final int btnPrivateBrowser = 0x7f0a0109;

    public static final int btnProgress = 0x7f0a010a;

    public static final int btnRateUs = 0x7f0a010b;

    public static final int btnRating = 0x7f0a010c;

    public static final int btnRefer = 0x7f0a010d;

    public static final int btnRemoveAds = 0x7f0a010e;

    public static final int btnResend = 0x7f0a010f;

    public static final int btnSeeAllFree = 0x7f0a0110;

    public static final int btnSeeAllPremium = 0x7f0a0111;

    public static final int btnSeeAllStreaming = 0x7f0a0112;

    public static final int btnServerList = 0x7f0a0113;

    public static final int btnSetPassword = 0x7f0a0114;

    public static final int btnSetting = 0x7f0a0115;

    public static final int btnShare = 0x7f0a0116;

    public static final int btnSignUp = 0x7f0a0117;

    public static final int btnSkip = 0x7f0a0118;

    public static final int btnSubmit = 0x7f0a0119;

    public static final int btnSubscription = 0x7f0a011a;

    public static final int btnText = 0x7f0a011b;

    public static final int btnTrack = 0x7f0a011c;

    public static final int btnTwitter = 0x7f0a011d;

    public static final int btnUpdate = 0x7f0a011e;

    public static final int btnUpdateApp = 0x7f0a011f;

    public static final int btnUseReferral = 0x7f0a0120;

    public static final int changePasswordFragment = 0x7f0a0130;

    public static final int checkBoxRemember = 0x7f0a0132;

    public static final int confirmPasswordEt = 0x7f0a0149;

    public static final int confirmPasswordLayout = 0x7f0a014a;

    public static final int contactUsFragment = 0x7f0a014e;

    public static final int currentPassEt = 0x7f0a015b;

    public static final int currentPassLayout = 0x7f0a015c;

    public static final int customAdBanner = 0x7f0a015f;

    public static final int description = 0x7f0a016a;

    public static final int detailsFragment = 0x7f0a0171;

    public static final int duration = 0x7f0a0185;

    public static final int editProfileFragment = 0x7f0a018a;

    public static final int email = 0x7f0a018d;

    public static final int emailEt = 0x7f0a018e;

    public static final int emailLayout = 0x7f0a018f;

    public static final int endDate = 0x7f0a0193;

    public static final int faqsFragment = 0x7f0a01a3;

    public static final int feedbackEt = 0x7f0a01a4;

    public static final int filterApplicationFragment = 0x7f0a01a9;

    public static final int firstNameEt = 0x7f0a01aa;

    public static final int firstNameLayout = 0x7f0a01ab;

    public static final int forgotEmailFragment = 0x7f0a01b8;

    public static final int fragmentContainerAuth = 0x7f0a01b9;

    public static final int fragmentContainerMain = 0x7f0a01ba;

    public static final int homeFragment = 0x7f0a01d0;

    public static final int icon = 0x7f0a01d3;

    public static final int image = 0x7f0a01d9;

    public static final int imageEnd = 0x7f0a01da;

    public static final int imageFlag = 0x7f0a01db;

    public static final int imageMiddle = 0x7f0a01dc;

    public static final int imageProfile = 0x7f0a01dd;

    public static final int imageRadio = 0x7f0a01de;

    public static final int indicatorBottom = 0x7f0a01e4;

    public static final int indicatorTop = 0x7f0a01e5;

    public static final int invitationCode = 0x7f0a01eb;

    public static final int lastNameEt = 0x7f0a01f4;

    public static final int lastNameLayout = 0x7f0a01f5;

    public static final int lastnameEt = 0x7f0a01f6;

    public static final int layoutAboutApp = 0x7f0a01f8;

    public static final int layoutAccountType = 0x7f0a01f9;

    public static final int layoutBottom = 0x7f0a01fa;

    public static final int layoutConnectingStatus = 0x7f0a01fb;

    public static final int layoutDrawer = 0x7f0a01fc;

    public static final int layoutEmail = 0x7f0a01fd;

    public static final int layoutFreeServer = 0x7f0a01fe;

    public static final int layoutLoading = 0x7f0a01ff;

    public static final int layoutNotLogedIn = 0x7f0a0200;

    public static final int layoutPremium = 0x7f0a0201;

    public static final int layoutProfileTop = 0x7f0a0202;

    public static final int layoutPromotional = 0x7f0a0203;

    public static final int layoutSecurePayment = 0x7f0a0204;

    public static final int layoutSettings = 0x7f0a0205;

    public static final int layoutStreamingServer = 0x7f0a0206;

    public static final int layoutSubscribedAlready = 0x7f0a0207;

    public static final int layoutTime = 0x7f0a0208;

    public static final int layoutTitle = 0x7f0a0209;

    public static final int layoutTop = 0x7f0a020a;

    public static final int line = 0x7f0a0211;

    public static final int lineIndicatorBottom = 0x7f0a0214;

    public static final int lineIndicatorTop = 0x7f0a0215;

    public static final int loginFragment = 0x7f0a021b;

    public static final int logo = 0x7f0a021c;

    public static final int mailEt = 0x7f0a0220;

    public static final int mailLayout = 0x7f0a0221;

    public static final int messageEt = 0x7f0a023f;

    public static final int messageLayout = 0x7f0a0240;

    public static final int name = 0x7f0a0267;

    public static final int nameEt = 0x7f0a0268;

    public static final int nameLayout = 0x7f0a0269;

    public static final int nativeTemplate = 0x7f0a026a;

    public static final int native_ad_body = 0x7f0a026b;

    public static final int native_ad_container = 0x7f0a026c;

    public static final int native_ad_icon = 0x7f0a026d;

    public static final int native_ad_media = 0x7f0a026e;

    public static final int native_ad_social_context = 0x7f0a026f;

    public static final int native_ad_title = 0x7f0a0270;

    public static final int navigation = 0x7f0a0277;

    public static final int navigation_main = 0x7f0a027f;

    public static final int newPassEt = 0x7f0a0284;

    public static final int newPassLayout = 0x7f0a0285;

    public static final int newText = 0x7f0a0286;

    public static final int newsPassFragment = 0x7f0a0287;

    public static final int offlinePaymentFragment = 0x7f0a0291;

    public static final int otpFragment = 0x7f0a029b;

    public static final int otp_view = 0x7f0a029c;

    public static final int passChangeCompleteFragment = 0x7f0a02a9;

    public static final int passwordConfirmEt = 0x7f0a02ab;

    public static final int passwordConfirmLayout = 0x7f0a02ac;

    public static final int passwordEt = 0x7f0a02ad;

    public static final int passwordLayout = 0x7f0a02ae;

    public static final int phoneEt = 0x7f0a02b6;

    public static final int phoneLayout = 0x7f0a02b7;

    public static final int plansFragment = 0x7f0a02b9;

    public static final int price = 0x7f0a02bd;

    public static final int privateBrowserFragment = 0x7f0a02c1;

    public static final int profileFragment = 0x7f0a02c2;

    public static final int profileImage = 0x7f0a02c3;

    public static final int progressBar = 0x7f0a02c4;

    public static final int progress_bar = 0x7f0a02c5;

    public static final int progressbar = 0x7f0a02c8;

    public static final int question = 0x7f0a02ca;

    public static final int radioBangla = 0x7f0a02cd;

    public static final int radioEnglish = 0x7f0a02ce;

    public static final int ratingBar = 0x7f0a02cf;

    public static final int recyclerApp = 0x7f0a02d3;

    public static final int recyclerFaqs = 0x7f0a02d4;

    public static final int recyclerFreeServers = 0x7f0a02d5;

    public static final int recyclerLegalInformation = 0x7f0a02d6;

    public static final int recyclerPlan = 0x7f0a02d7;

    public static final int recyclerPremiumServers = 0x7f0a02d8;

    public static final int recyclerServers = 0x7f0a02d9;

    public static final int recyclerSocial = 0x7f0a02da;

    public static final int recyclerState = 0x7f0a02db;

    public static final int recyclerStreamingServers = 0x7f0a02dc;

    public static final int referFragment = 0x7f0a02dd;

    public static final int referralCodeEt = 0x7f0a02de;

    public static final int referralCodeLayout = 0x7f0a02df;

    public static final int resendTime = 0x7f0a02e2;

    public static final int searchEt = 0x7f0a02ff;

    public static final int serversFragment = 0x7f0a031c;

    public static final int settingFragment = 0x7f0a031d;

    public static final int signUpFragment = 0x7f0a0327;

    public static final int startAppBanner = 0x7f0a0343;

    public static final int startDate = 0x7f0a0344;

    public static final int subjectLayout = 0x7f0a034e;

    public static final int subjectSpinner = 0x7f0a034f;

    public static final int switchAutoConnect = 0x7f0a0354;

    public static final int switchControll = 0x7f0a0355;

    public static final int switchKeepConnect = 0x7f0a0356;

    public static final int switchNotification = 0x7f0a0357;

    public static final int switchOptimizeNetwork = 0x7f0a0358;

    public static final int switchSaveLastSelectedServer = 0x7f0a0359;

    public static final int tabLayout = 0x7f0a035a;

    public static final int text = 0x7f0a0369;

    public static final int textAccountType = 0x7f0a036b;

    public static final int textActiveAppsCount = 0x7f0a036c;

    public static final int textAddress = 0x7f0a036d;

    public static final int textAppName = 0x7f0a036e;

    public static final int textCopyright = 0x7f0a036f;

    public static final int textCountryName = 0x7f0a0370;

    public static final int textDevelopedBy = 0x7f0a0371;

    public static final int textDevice = 0x7f0a0372;

    public static final int textDownloadSpeed = 0x7f0a0373;

    public static final int textDuration = 0x7f0a0374;

    public static final int textEmail = 0x7f0a0375;

    public static final int textIp = 0x7f0a0377;

    public static final int textIpAddress = 0x7f0a0378;

    public static final int textLoading = 0x7f0a0379;

    public static final int textLogin = 0x7f0a037a;

    public static final int textNoData = 0x7f0a037b;

    public static final int textPhone = 0x7f0a037c;

    public static final int textPing = 0x7f0a037d;

    public static final int textPremiumServer = 0x7f0a037e;

    public static final int textPrice = 0x7f0a037f;

    public static final int textProtocol = 0x7f0a0380;

    public static final int textStatus = 0x7f0a0384;

    public static final int textTimeCount = 0x7f0a0385;

    public static final int textTitle = 0x7f0a0386;

    public static final int textTotalAppsCount = 0x7f0a0388;

    public static final int textTraffic = 0x7f0a0389;

    public static final int textUploadSpeed = 0x7f0a038a;

    public static final int textVersion = 0x7f0a038b;

    public static final int textView5 = 0x7f0a038c;

    public static final int textView6 = 0x7f0a038d;

    public static final int textVpnStatus = 0x7f0a038e;

    public static final int title = 0x7f0a039a;

    public static final int titleBar = 0x7f0a039b;

    public static final int transactionIdEt = 0x7f0a03a4;

    public static final int transactionIdLayout = 0x7f0a03a5;

    public static final int viewPager = 0x7f0a03b8;

    public static final int webView = 0x7f0a03c2;

    private id() {}
  }

  public static final class layout {
    public static final int activity_auth = 0x7f0d001c;

    public static final int activity_main = 0x7f0d001d;

    public static final int activity_splash_screen = 0x7f0d001e;

    public static final int ads_container = 0x7f0d0020;

    public static final int ads_custom = 0x7f0d0021;

    public static final int ads_custom_inter = 0x7f0d0022;

    public static final int ads_facebook = 0x7f0d0023;

    public static final int ads_fb_container = 0x7f0d0024;

    public static final int ads_google = 0x7f0d0025;

    public static final int ads_start_app = 0x7f0d0026;

    public static final int fragment_all_servers = 0x7f0d0052;

    public static final int fragment_change_password = 0x7f0d0053;

    public static final int fragment_contact_us = 0x7f0d0054;

    public static final int fragment_details = 0x7f0d0055;

    public static final int fragment_edit_profile = 0x7f0d0056;

    public static final int fragment_faqs = 0x7f0d0057;

    public static final int fragment_filter_application = 0x7f0d0058;

    public static final int fragment_forgot_email = 0x7f0d0059;

    public static final int fragment_home = 0x7f0d005a;

    public static final int fragment_login = 0x7f0d005b;

    public static final int fragment_new_pass = 0x7f0d005c;

    public static final int fragment_offline_payment = 0x7f0d005d;

    public static final int fragment_otp = 0x7f0d005e;

    public static final int fragment_pass_change_complete = 0x7f0d005f;

    public static final int fragment_plans = 0x7f0d0060;

    public static final int fragment_plans_tab_google_play = 0x7f0d0061;

    public static final int fragment_plans_tab_offline = 0x7f0d0062;

    public static final int fragment_plans_tab_others = 0x7f0d0063;

    public static final int fragment_private_browser = 0x7f0d0064;

    public static final int fragment_profile = 0x7f0d0065;

    public static final int fragment_refer = 0x7f0d0066;

    public static final int fragment_servers = 0x7f0d0067;

    public static final int fragment_setting = 0x7f0d0068;

    public static final int fragment_sign_up = 0x7f0d0069;

    public static final int item_faqs = 0x7f0d006d;

    public static final int item_filter_app = 0x7f0d006e;

    public static final int item_legal = 0x7f0d006f;

    public static final int item_offline_payment = 0x7f0d0070;

    public static final int item_plan = 0x7f0d0071;

    public static final int item_server = 0x7f0d0072;

    public static final int item_skeleton = 0x7f0d0073;

    public static final int item_social = 0x7f0d0074;

    public static final int item_spinner = 0x7f0d0075;

    public static final int item_sub_server = 0x7f0d0076;

    public static final int layout_paging_loader = 0x7f0d0078;

    public static final int multi_banner = 0x7f0d00c4;

    public static final int popup_change_language = 0x7f0d00d5;

    public static final int popup_connection_report = 0x7f0d00d6;

    public static final int popup_custom_loading = 0x7f0d00d7;

    public static final int popup_feedback = 0x7f0d00d8;

    public static final int popup_message = 0x7f0d00d9;

    public static final int popup_payment = 0x7f0d00da;

    public static final int popup_promotional = 0x7f0d00db;

    public static final int popup_review = 0x7f0d00dc;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100001;

    public static final int ic_launcher_round = 0x7f100003;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int auth = 0x7f110000;

    public static final int main = 0x7f110001;

    private navigation() {}
  }

  public static final class raw {
    public static final int animation_dowload = 0x7f130000;

    public static final int animation_loading = 0x7f130001;

    public static final int animation_sleepy = 0x7f130002;

    public static final int animation_upload = 0x7f130003;

    public static final int cyber_loading = 0x7f130008;

    public static final int progress_animation = 0x7f13000b;

    private raw() {}
  }

  public static final class string {
    public static final int app_name = 0x7f140076;

    public static final int back_to_log_in = 0x7f1400a9;

    public static final int buy_premium = 0x7f1400be;

    public static final int by_proceeding_you_agree_to_our = 0x7f1400bf;

    public static final int ccn_vpn = 0x7f1400c7;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1400e1;

    public static final int confirm_password = 0x7f140110;

    public static final int contact_us = 0x7f140117;

    public static final int default_web_client_id = 0x7f14013a;

    public static final int disable_all = 0x7f140142;

    public static final int disconnect_message = 0x7f140144;

    public static final int don_t_have_an_account = 0x7f14014b;

    public static final int email_address = 0x7f140153;

    public static final int enable_all = 0x7f140154;

    public static final int enter_code = 0x7f140159;

    public static final int enter_your_email_address = 0x7f14015c;

    public static final int enter_your_email_address_we_will_send_you_otp_to_verity = 0x7f14015d;

    public static final int facebook_app_id = 0x7f14016e;

    public static final int facebook_client_token = 0x7f14016f;

    public static final int fb_login_protocol_scheme = 0x7f14018d;

    public static final int filter_application = 0x7f140195;

    public static final int forgot_password = 0x7f140198;

    public static final int free_servers = 0x7f140199;

    public static final int gcm_defaultSenderId = 0x7f14019c;

    public static final int google_api_key = 0x7f1401a1;

    public static final int google_app_id = 0x7f1401a2;

    public static final int google_crash_reporting_api_key = 0x7f1401a3;

    public static final int google_play = 0x7f1401a4;

    public static final int google_storage_bucket = 0x7f1401a5;

    public static final int hello_blank_fragment = 0x7f1401a7;

    public static final int invite_friend_message = 0x7f1401c4;

    public static final int invite_friends_get_free_vip = 0x7f1401c5;

    public static final int log_in_ = 0x7f1401e3;

    public static final int no = 0x7f140263;

    public static final int no_server = 0x7f14026f;

    public static final int offline_payment = 0x7f140282;

    public static final int others = 0x7f140292;

    public static final int premium_alert = 0x7f1402aa;

    public static final int premium_servers = 0x7f1402ab;

    public static final int privacy_policy = 0x7f1402ac;

    public static final int private_browser = 0x7f1402ad;

    public static final int project_id = 0x7f1402b0;

    public static final int rate_us = 0x7f1402c2;

    public static final int refer = 0x7f1402c7;

    public static final int refer_premium_user_message = 0x7f1402c8;

    public static final int remember_me = 0x7f1402c9;

    public static final int resend = 0x7f1402d6;

    public static final int resend_otp = 0x7f1402d7;

    public static final int sent_otp = 0x7f1402fe;

    public static final int server_list = 0x7f1402ff;

    public static final int setting = 0x7f140303;

    public static final int share = 0x7f140307;

    public static final int sign_up_u = 0x7f14030f;

    public static final int skip_now = 0x7f140310;

    public static final int started = 0x7f140317;

    public static final int streaming_servers = 0x7f140333;

    public static final int stop = 0x7f140378;

    public static final int submit = 0x7f140334;

    public static final int term_s_of_use = 0x7f140339;

    public static final int vpn_permission_alert = 0x7f14036a;

    public static final int will_end = 0x7f140375;

    public static final int yes = 0x7f140376;

    public static final int you_are_subscribe_to = 0x7f140377;

    private string() {}
  }

  public static final class style {
    public static final int Custom_CircleImage = 0x7f15013d;

    public static final int Custom_InputTextLayout = 0x7f15013e;

    public static final int Custom_TabText = 0x7f15013f;

    public static final int Theme_CCNVPN = 0x7f15024b;

    public static final int bottomNavigationView_Active = 0x7f150483;

    public static final int mydialog = 0x7f1504a8;

    private style() {}
  }

  public static final class styleable {
    public static final int MultiBanner_setPlaceHolderDrawable = 0;

    public static final int[] MultiBanner = {0x7f040428 };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f170001;

    public static final int data_extraction_rules = 0x7f170002;

    private xml() {}
  }
}
