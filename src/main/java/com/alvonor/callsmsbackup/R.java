package com.alvonor.callsmsbackup;

/**
 * Wrapper class for accessing application resources like drawables, layouts, and strings.
 * Provides centralized access to the resource IDs defined in the res directory.
 */
public final class R {
    /**
     * Private constructor to prevent instantiation.
     * This is a utility class that should not be instantiated.
     */
    private R() {}

    /**
     * Contains all color resource identifiers.
     * Provides access to color constants defined in res/values/colors.xml.
     */
    public static final class color {
        private color() {}

        /** Ad-free version indicator color */
        public static final int ad_free=0x7f05001c;

        /** Background color */
        public static final int bg_color=0x7f050023;

        /** Background color for outgoing messages */
        public static final int bg_msg_you=0x7f050024;

        /** Background color for incoming messages */
        public static final int bg_receiver=0x7f050025;

        /** Black color value */
        public static final int black=0x7f050026;

        /** Background color for call statistics section */
        public static final int call_statistical_bg_color=0x7f050033;

        /** Active card background color */
        public static final int card_active=0x7f050034;

        /** Default card background color */
        public static final int card_bg=0x7f050035;

        /** Background color for backup cards */
        public static final int card_bg_backup=0x7f050036;

        /** Orange accent card color */
        public static final int card_orange=0x7f050037;

        /** Gray color */
        public static final int colorGray=0x7f05003d;

        /** Background color for contact sections */
        public static final int contact_bg_color=0x7f05004b;

        /** Primary continue button gradient color */
        public static final int continuebg_1=0x7f05004c;

        /** Secondary continue button gradient color */
        public static final int continuebg_2=0x7f05004d;

        /** Color for outgoing call indicator */
        public static final int dialed=0x7f050074;

        /** Export button active state color */
        public static final int exportBtn=0x7f05007b;

        /** Export button inactive state color */
        public static final int exportBtnUnselected=0x7f05007c;

        /** Primary font color */
        public static final int font1=0x7f05007d;

        /** Secondary font color */
        public static final int font2=0x7f05007e;

        /** Primary gradient color */
        public static final int g1=0x7f050081;

        /** Secondary gradient color */
        public static final int g2=0x7f050082;

        /** Background color for call log generation screen */
        public static final int generate_call_log_bg_color=0x7f050083;

        /** Hint text color */
        public static final int hint=0x7f050089;

        /** Inactive page indicator dot color */
        public static final int inactive_dot=0x7f05008a;

        /** Color for contact initial letter avatar */
        public static final int initial_letter=0x7f05008b;

        /** Color for missed call indicator */
        public static final int missed=0x7f05025d;

        /** Message icon background color */
        public static final int msg_icon_bg=0x7f05025e;

        /** Native ad large button text color */
        public static final int native_large_button_text_color=0x7f050296;

        /** Native ad medium button background color */
        public static final int native_med_button_bg=0x7f050297;

        /** Native ad medium text secondary color */
        public static final int native_med_sub_text_color=0x7f050298;

        /** Native ad medium text primary color */
        public static final int native_med_text_color=0x7f050299;

        /** Native ad rectangle button background color */
        public static final int native_rect_button_bg=0x7f05029a;

        /** One-time purchase option color */
        public static final int one_time=0x7f05029d;

        /** Permission dialog background color */
        public static final int permission_dialog_bg=0x7f05029e;

        /** Premium backup feature color */
        public static final int pro_backup=0x7f0502a7;

        /** Primary accent color */
        public static final int purple_200=0x7f0502a8;

        /** Primary brand color */
        public static final int purple_500=0x7f0502a9;

        /** Dark primary brand color */
        public static final int purple_700=0x7f0502aa;

        /** Rating bar background color */
        public static final int ratingBarBackgroundColor=0x7f0502ae;

        /** Active rating bar color */
        public static final int ratingBarColor=0x7f0502af;

        /** Color for incoming call indicator */
        public static final int received=0x7f0502b0;

        /** Color for rejected call indicator */
        public static final int rejected=0x7f0502b1;

        /** SMS background color */
        public static final int sms_bg_color=0x7f0502b8;

        /** Background color for SMS card items */
        public static final int sms_card_bg=0x7f0502b9;

        /** Background color for SMS statistics section */
        public static final int sms_statistical_bg_color=0x7f0502ba;

        /** Background color for specific contact section */
        public static final int spe_contact_bg_color=0x7f0502bb;

        /** Splash screen primary text color */
        public static final int splash_bg_text=0x7f0502bc;

        /** Splash screen secondary text color */
        public static final int splash_bg_text1=0x7f0502bd;

        /** Stroke color for UI elements */
        public static final int stroke=0x7f0502be;

        /** Secondary accent color */
        public static final int teal_200=0x7f0502c5;

        /** Dark secondary accent color */
        public static final int teal_700=0x7f0502c6;

        /** WhatsApp chat color */
        public static final int whatschat_color=0x7f0502c9;

        /** WhatsApp screen background color */
        public static final int whatsup_bg_color=0x7f0502ca;

        /** White color value */
        public static final int white=0x7f0502cb;
    }

    /**
     * Contains all drawable resource identifiers.
     * Provides access to image and icon resources defined in res/drawable directory.
     */
    public static final class drawable {
        private drawable() {}

        /** Back navigation arrow icon */
        public static final int back_arrow=0x7f07007c;

        /** Incoming message bubble background drawable */
        public static final int bg_receiver_list=0x7f07007d;

        /** Outgoing message bubble background drawable */
        public static final int bg_sender_list=0x7f07007e;

        /** Calendar icon drawable */
        public static final int calender=0x7f070087;

        /** Call backup operation icon */
        public static final int call_backup_img=0x7f070088;

        /** Call information icon */
        public static final int call_info=0x7f070089;

        /** Call log icon drawable */
        public static final int call_log=0x7f07008a;

        /** Call restore operation icon */
        public static final int call_restore_img=0x7f07008b;

        /** Call statistics icon */
        public static final int call_statistic=0x7f07008c;

        /** Total calls count icon */
        public static final int call_total=0x7f07008d;

        /** Call log icon */
        public static final int calllog=0x7f07008e;

        /** Cancel button drawable */
        public static final int cancel_btn=0x7f07008f;

        /** Checkbox selector state */
        public static final int check_box_selector=0x7f070090;

        /** Checked state indicator */
        public static final int checked=0x7f070091;

        /** Close button icon */
        public static final int close_btn=0x7f070092;

        /** Contact icon */
        public static final int contact=0x7f0700a6;

        /** Contact information icon */
        public static final int contact_info=0x7f0700a7;

        /** Dialog background drawable */
        public static final int dialog_bg=0x7f0700ad;

        /** Dialog view background drawable */
        public static final int dialog_bg_view=0x7f0700ae;

        /** Generic background drawable */
        public static final int g_bg=0x7f0700b1;

        /** Back navigation icon */
        public static final int ic_back=0x7f0700b5;

        /** Download action icon */
        public static final int ic_download=0x7f0700b8;

        /** Favorite icon */
        public static final int ic_fav=0x7f0700b9;

        /** Search icon */
        public static final int ic_search=0x7f0700c3;

        /** Share action icon */
        public static final int ic_share=0x7f0700c5;

        /** Unfavorite icon */
        public static final int ic_un_fav=0x7f0700c6;

        /** Favorite list item drawable */
        public static final int item_fav=0x7f0700c7;

        /** Unfavorite list item drawable */
        public static final int item_un_fav=0x7f0700c8;

        /** Left arrow navigation icon */
        public static final int left=0x7f0700ca;

        /** Native ad button color resource */
        public static final int native_med_button_color=0x7f070105;

        /** No ad icon */
        public static final int no_ad=0x7f070107;

        /** One-time purchase option icon */
        public static final int one_time=0x7f070116;

        /** Popup background drawable */
        public static final int popup_bg=0x7f070117;

        /** Progress bar tint drawable */
        public static final int progress_tint=0x7f070118;

        /** Save file icon */
        public static final int save=0x7f07011c;

        /** Scroll drawable */
        public static final int scroll=0x7f07011d;

        /** Search operation icon */
        public static final int search=0x7f07011e;

        /** SMS message icon */
        public static final int sms=0x7f07011f;

        /** SMS backup operation icon */
        public static final int sms_backup=0x7f070120;

        /** SMS backup visual icon */
        public static final int sms_backup_img=0x7f070121;

        /** SMS information icon */
        public static final int sms_info=0x7f070122;

        /** SMS loading graphic */
        public static final int sms_loading=0x7f070123;

        /** SMS restore operation icon */
        public static final int sms_restore_img=0x7f070124;

        /** SMS statistics icon */
        public static final int sms_statistic=0x7f070125;

        /** Total SMS count icon */
        public static final int sms_total=0x7f070126;

        /** Specific contact option icon */
        public static final int specific=0x7f070127;

        /** Application splash screen logo */
        public static final int splash_logo=0x7f070128;

        /** Storage information icon */
        public static final int storage_info=0x7f07012b;

        /** Three dots menu icon */
        public static final int three_dots_menu=0x7f07012d;

        /** Thumb drawable */
        public static final int thumb=0x7f07012e;

        /** Tick icon */
        public static final int tick=0x7f07012f;

        /** Unchecked state indicator */
        public static final int unchecked=0x7f070132;

        /** Unfavorited state indicator */
        public static final int unfavourite=0x7f070133;

        /** WhatsApp guide icon 1 */
        public static final int w1=0x7f070134;

        /** WhatsApp guide icon 2 */
        public static final int w2=0x7f070135;

        /** WhatsApp guide icon 3 */
        public static final int w3=0x7f070136;

        /** WhatsApp guide icon 4 */
        public static final int w4=0x7f070137;

        /** WhatsApp guide icon 5 */
        public static final int w5=0x7f070138;

        /** WhatsApp icon */
        public static final int whats_app=0x7f070139;

        /** WhatsApp chat icon */
        public static final int whatsup_chat=0x7f07013a;
    }

    /**
     * Contains all font resource identifiers.
     * Provides access to custom font resources defined in res/font directory.
     */
    public static final class font {
        private font() {}

        /** Bold weight font */
        public static final int bold=0x7f080000;

        /** Extra bold weight font */
        public static final int extrabold=0x7f080001;

        /** Medium weight font */
        public static final int medium=0x7f080002;

        /** Regular weight font */
        public static final int regular=0x7f080003;

        /** Semi-bold weight font */
        public static final int semibold=0x7f080004;

        /** Splash screen font style */
        public static final int splash_style=0x7f080005;
    }

    /**
     * Contains all view ID resources for UI elements.
     * These IDs are used to identify and access UI components in Java code.
     */
    public static final class id {
        private id() {}

        /** Favorite item identifier */
        public static final int ItemFav=0x7f090005;

        /** Unfavorite item identifier */
        public static final int ItemUnFav=0x7f090006;

        /** Accept terms and continue button */
        public static final int acceptContinue=0x7f090011;

        /** Banner advertisement view container */
        public static final int bannerView=0x7f09005f;

        /** Cancel button identifier */
        public static final int btnCancel=0x7f090072;

        /** Choose file button identifier */
        public static final int btnChooseFile=0x7f090073;

        /** Export button identifier */
        public static final int btnExport=0x7f090074;

        /** No button in dialogs */
        public static final int btnNo=0x7f090075;

        /** OK button in dialogs */
        public static final int btnOk=0x7f090076;

        /** Privacy policy button identifier */
        public static final int btnPrivacy=0x7f090077;

        /** Restore button identifier */
        public static final int btnRestore=0x7f090078;

        /** Save button identifier */
        public static final int btnSave=0x7f090079;

        /** Share button identifier */
        public static final int btnShare=0x7f09007a;

        /** Yes button in dialogs */
        public static final int btnYes=0x7f09007b;

        /** Call log Lottie animation view */
        public static final int call_lottie=0x7f09007f;

        /** Back navigation card */
        public static final int cardBack=0x7f090081;

        /** Backup operation card */
        public static final int cardBackup=0x7f090082;

        /** Premium purchase card */
        public static final int cardBuyPlan=0x7f090083;

        /** Call log card option */
        public static final int cardCallLog=0x7f090084;

        /** Contact card option */
        public static final int cardContact=0x7f090085;

        /** Download option card */
        public static final int cardDownload=0x7f090086;

        /** Guide card */
        public static final int cardGuide=0x7f090087;

        /** Open card option */
        public static final int cardOpen=0x7f090088;

        /** Restore operation card */
        public static final int cardRestore=0x7f090089;

        /** SMS operation card */
        public static final int cardSMS=0x7f09008a;

        /** Share card option */
        public static final int cardShare=0x7f09008b;

        /** Email checkbox */
        public static final int chkEmail=0x7f090097;

        /** Name checkbox */
        public static final int chkName=0x7f090098;

        /** Number checkbox */
        public static final int chkNumber=0x7f090099;

        /** Unlinked email checkbox */
        public static final int chkUnEmail=0x7f09009a;

        /** Close button */
        public static final int closeBtn=0x7f0900a1;

        /** Page indicator dots */
        public static final int dots_indicator=0x7f0900d6;

        /** PDF filename input field */
        public static final int edtPdfName=0x7f0900e5;

        /** Favorite item identifier */
        public static final int fav=0x7f0900f0;

        /** Main banner advertisement frame */
        public static final int frmMainBannerView=0x7f0900ff;

        /** Shimmer loading effect frame */
        public static final int frmShimmer=0x7f090100;

        /** Image view identifier */
        public static final int image=0x7f09011d;

        /** Back button image view */
        public static final int imgBack=0x7f09011e;

        /** Backup icon image view */
        public static final int imgBackup=0x7f09011f;

        /** Download icon image view */
        public static final int imgDownload=0x7f090120;

        /** Restore icon image view */
        public static final int imgRestore=0x7f090121;

        /** Share icon image view */
        public static final int imgShare=0x7f090122;

        /** Information identifier */
        public static final int info=0x7f090126;

        /** Cancel icon */
        public static final int ivCancel=0x7f09012b;

        /** Image view in lists */
        public static final int ivImage=0x7f09012c;

        /** SMS loading view */
        public static final int ivSmsLoad=0x7f09012d;

        /** Bottom container layout */
        public static final int llBottom=0x7f09013b;

        /** Call log linear layout */
        public static final int llCallLog=0x7f09013c;

        /** Call and SMS combined layout */
        public static final int llCallSMS=0x7f09013d;

        /** Call statistics layout */
        public static final int llCallStatistic=0x7f09013e;

        /** Calls linear layout */
        public static final int llCalls=0x7f09013f;

        /** Contacts linear layout */
        public static final int llContacts=0x7f090140;

        /** Dialed calls linear layout */
        public static final int llDialedCalls=0x7f090141;

        /** Email option layout */
        public static final int llEmail=0x7f090142;

        /** End date selector layout */
        public static final int llEndDate=0x7f090143;

        /** Main container linear layout */
        public static final int llMain=0x7f090144;

        /** Missed calls linear layout */
        public static final int llMissedCalls=0x7f090145;

        /** Name option layout */
        public static final int llName=0x7f090146;

        /** Number option layout */
        public static final int llNumber=0x7f090147;

        /** Received calls linear layout */
        public static final int llReceivedCalls=0x7f090148;

        /** Receiver message container */
        public static final int llReceiver=0x7f090149;

        /** SMS linear layout */
        public static final int llSMS=0x7f09014a;

        /** SMS statistics layout */
        public static final int llSMSStatistic=0x7f09014b;

        /** Sender message container */
        public static final int llSender=0x7f09014c;

        /** Bottom sheet container */
        public static final int llSheet=0x7f09014d;

        /** Specific contact linear layout */
        public static final int llSpecificContact=0x7f09014e;

        /** Start date selector layout */
        public static final int llStartDate=0x7f09014f;

        /** Top container layout */
        public static final int llTop=0x7f090150;

        /** Transparent layout */
        public static final int llTranspert=0x7f090151;

        /** Unlinked email option layout */
        public static final int llUnlinedEmail=0x7f090152;

        /** WhatsApp operations layout */
        public static final int llWhatsApp=0x7f090153;

        /** Other options layout */
        public static final int llother=0x7f090154;

        /** Main menu identifier */
        public static final int mainMenu=0x7f090157;

        /** Pager identifier */
        public static final int pager=0x7f0901b2;

        /** Premium identifier */
        public static final int premium=0x7f0901c0;

        /** Privacy policy identifier */
        public static final int privacyPolicy=0x7f0901c2;

        /** Privacy policy web view */
        public static final int privacyWebView=0x7f0901c3;

        /** Progress bar identifier */
        public static final int progressBar=0x7f0901c4;

        /** Rate app option identifier */
        public static final int rateApp=0x7f0901c8;

        /** Recycler view for lists */
        public static final int recycle=0x7f0901cb;

        /** Main relative layout container */
        public static final int rlMain=0x7f0901d3;

        /** Bottom relative layout container */
        public static final int rlbottom=0x7f0901d4;

        /** Search identifier */
        public static final int search=0x7f0901e1;

        /** Share with friends option identifier */
        public static final int shareWithFriend=0x7f0901fd;

        /** SMS Lottie animation view identifier */
        public static final int sms_lottie=0x7f090208;

        /** Terms of service option identifier */
        public static final int termsOfServices=0x7f090235;

        /** Terms of service identifier */
        public static final int termsServices=0x7f090236;

        /** Generic text view identifier */
        public static final int textView=0x7f09023e;

        /** Toolbar identifier */
        public static final int toolbar=0x7f09024e;

        /** Backup card subtitle text */
        public static final int txtBackupSubTitle=0x7f09025b;

        /** Button text identifier */
        public static final int txtBtnTitle=0x7f09025c;

        /** Call log text view */
        public static final int txtCallLog=0x7f09025d;

        /** Call log and SMS combined text view */
        public static final int txtCallLogSMS=0x7f09025e;

        /** Count indicator text view */
        public static final int txtCnt=0x7f09025f;

        /** Date display text view */
        public static final int txtDate=0x7f090260;

        /** Dialed calls text view */
        public static final int txtDialedCalls=0x7f090261;

        /** Dialog description text view */
        public static final int txtDialogDesc=0x7f090262;

        /** Email display text view */
        public static final int txtEmail=0x7f090263;

        /** End date display text view */
        public static final int txtEndDate=0x7f090264;

        /** File name display text view */
        public static final int txtFileName=0x7f090265;

        /** Indicator text view */
        public static final int txtIndicator=0x7f090266;

        /** Initial alphabet text view */
        public static final int txtInitialAlphabet=0x7f090267;

        /** Initial letter text view */
        public static final int txtInitialLetter=0x7f090268;

        /** Missed calls text view */
        public static final int txtMissedCalls=0x7f090269;

        /** Message text view */
        public static final int txtMsg=0x7f09026a;

        /** Name display text view */
        public static final int txtName=0x7f09026b;

        /** No data available text view */
        public static final int txtNodata=0x7f09026c;

        /** Number display text view */
        public static final int txtNumber=0x7f09026d;

        /** Open option text view */
        public static final int txtOpen=0x7f09026e;

        /** Percentage indicator text view */
        public static final int txtPercentage=0x7f09026f;

        /** Pro description text view */
        public static final int txtProDesc=0x7f090270;

        /** Pro price text view */
        public static final int txtProPrice=0x7f090271;

        /** Received calls text view */
        public static final int txtReceivedCalls=0x7f090272;

        /** Receiver message text view */
        public static final int txtReceiverMsg=0x7f090273;

        /** Receiver name text view */
        public static final int txtReceiverName=0x7f090274;

        /** Receiver time text view */
        public static final int txtReceiverTime=0x7f090275;

        /** Restore operation subtitle text view */
        public static final int txtRestoreSubtitle=0x7f090276;

        /** Running status text view */
        public static final int txtRunning=0x7f090277;

        /** SMS text view */
        public static final int txtSMS=0x7f090278;

        /** Sender display text view */
        public static final int txtSender=0x7f090279;

        /** Sender message text view */
        public static final int txtSenderMsg=0x7f09027a;

        /** Sender time text view */
        public static final int txtSenderTime=0x7f09027b;

        /** Start date display text view */
        public static final int txtStartDate=0x7f09027c;

        /** Generic subtitle text view */
        public static final int txtSubtitle=0x7f09027d;

        /** Generic title text view */
        public static final int txtTitle=0x7f09027e;

        /** Dialog title text view */
        public static final int txtTitleDialog=0x7f09027f;

        /** Total count display text view */
        public static final int txtTotal=0x7f090280;

        /** Unlinked emails text view */
        public static final int txtUnLinkedEmail=0x7f090281;

        /** Unfavorite item identifier */
        public static final int unFav=0x7f090282;

        /** WhatsApp chat identifier */
        public static final int whatsUpChat=0x7f090293;
    }

    /**
     * Contains all layout resource identifiers.
     * Provides access to XML layout files defined in res/layout directory.
     */
    public static final class layout {
        private layout() {}

        /** Backup and restore operations layout */
        public static final int activity_backup_restore=0x7f0c001c;

        /** Call statistics viewer layout */
        public static final int activity_call_statistic_viewer=0x7f0c001d;

        /** Call statistics selection layout */
        public static final int activity_call_statistics_selection=0x7f0c001e;

        /** Contact list viewer layout */
        public static final int activity_contact_list_viewer=0x7f0c001f;

        /** Disclosure screen layout */
        public static final int activity_disclouser=0x7f0c0020;

        /** PDF backup functionality layout */
        public static final int activity_pdf_backup=0x7f0c0021;

        /** Premium features purchase layout */
        public static final int activity_premium=0x7f0c0022;

        /** Restore operations layout */
        public static final int activity_restore=0x7f0c0023;

        /** Contact details selection layout */
        public static final int activity_select_contact_details=0x7f0c0024;

        /** Selected contact details selection layout */
        public static final int activity_selected_contact_details_selection=0x7f0c0025;

        /** Selected contact viewer layout */
        public static final int activity_selected_contact_viewer=0x7f0c0026;

        /** SMS statistics selection layout */
        public static final int activity_smsstatistic_selection=0x7f0c0027;

        /** SMS statistics viewer layout */
        public static final int activity_smsstatistic_viewer=0x7f0c0028;

        /** WhatsApp chat reader layout */
        public static final int activity_whats_app_chat_reader=0x7f0c0029;

        /** WhatsApp guide layout */
        public static final int activity_whats_app_guide=0x7f0c002a;

        /** WhatsApp to PDF conversion layout */
        public static final int activity_whats_app_to_pdf=0x7f0c002b;

        /** Backup/restore bottom sheet layout */
        public static final int bottomsheet_backup_restore=0x7f0c002d;

        /** Call log detail viewer layout */
        public static final int call_log_detail_viewer_screen=0x7f0c0030;

        /** Call log details layout */
        public static final int call_log_details_screen=0x7f0c0031;

        /** Completion dialog layout */
        public static final int dialog_done=0x7f0c0042;

        /** Information dialog layout */
        public static final int dialog_info=0x7f0c0043;

        /** Default app request dialog layout */
        public static final int dialog_reqest_set_default_app=0x7f0c0045;

        /** Restore progress dialog layout */
        public static final int dialog_restore_progress=0x7f0c0046;

        /** Restore request dialog layout */
        public static final int dialog_restore_request=0x7f0c0047;

        /** Stop process confirmation dialog layout */
        public static final int dialog_stop_process=0x7f0c0048;

        /** Wait dialog layout */
        public static final int dialog_wait=0x7f0c0049;

        /** Contact list item layout */
        public static final int item_contact_list=0x7f0c004c;

        /** Image item layout */
        public static final int item_image=0x7f0c004d;

        /** Message receiver item layout */
        public static final int item_msg_receiver_list=0x7f0c004e;

        /** Message sender item layout */
        public static final int item_msg_sender_list=0x7f0c004f;

        /** SMS list item layout */
        public static final int item_sms_list=0x7f0c0050;

        /** Loading dialog layout */
        public static final int layout_loading_dialog=0x7f0c0052;

        /** Main application screen layout */
        public static final int main_screen=0x7f0c0058;

        /** Message list screen layout */
        public static final int msg_list_screen=0x7f0c0067;

        /** Message list viewer layout */
        public static final int msg_list_viewer_screen=0x7f0c0068;

        /** SMS activity main layout */
        public static final int smsactivity_screen=0x7f0c0094;

        /** Specific contact log layout */
        public static final int specific_contact_log_screen=0x7f0c0095;

        /** Splash screen layout */
        public static final int splash_screen=0x7f0c0096;

        /** Common toolbar layout */
        public static final int toolbar_layout=0x7f0c0099;
    }

    /**
     * Contains all menu resource identifiers.
     * Provides access to menu XML files defined in res/menu directory.
     */
    public static final class menu {
        private menu() {}

        /** Contact list menu options */
        public static final int contact_menu=0x7f0e0000;

        /** Drawer menu options */
        public static final int drawer_menu=0x7f0e0001;
    }

    /**
     * Contains all mipmap resource identifiers.
     * Provides access to app launcher icons defined in res/mipmap directories.
     */
    public static final class mipmap {
        private mipmap() {}

        /** Main application launcher icon */
        public static final int ic_launcher=0x7f0f0000;

        /** Round application launcher icon */
        public static final int ic_launcher_round=0x7f0f0001;
    }

    /**
     * Contains all string resource identifiers.
     * Provides access to text strings defined in res/values/strings.xml.
     */
    public static final class string {
        private string() {}

        /** Yes confirmation text */
        public static final int YES=0x7f120000;

        /** Price text */
        public static final int _200_00=0x7f120001;

        /** Accept terms and continue button text */
        public static final int accept_and_continue=0x7f12001d;

        /** Ad-free version description text */
        public static final int ads_free_version=0x7f12001e;

        /** Alert dialog title text */
        public static final int alert=0x7f12001f;

        /** Application name text */
        public static final int app_name=0x7f120021;

        /** Backup and restore feature text */
        public static final int backup_and_restore=0x7f120023;

        /** Backup/restore operation text */
        public static final int backup_restore=0x7f120024;

        /** Buy premium plan text */
        public static final int buy_plan=0x7f12002b;

        /** Unlock premium features text */
        public static final int buy_premium_unlock_all_features=0x7f12002c;

        /** Call log permission explanation text */
        public static final int callLogPermissionDetail=0x7f12002d;

        /** Call log feature text */
        public static final int call_log=0x7f12002e;

        /** Call log feature text (variant) */
        public static final int call_log1=0x7f12002f;

        /** Call log and SMS feature text */
        public static final int call_log_and_sms=0x7f120030;

        /** Call log details text */
        public static final int call_log_details=0x7f120031;

        /** Call log with SMS text */
        public static final int call_log_sms=0x7f120032;

        /** Call statistics text */
        public static final int call_statistic_n_daily=0x7f120033;

        /** Choose file button text */
        public static final int choose_file=0x7f120037;

        /** Click to continue text */
        public static final int click_to_continue=0x7f120039;

        /** Complete SMS backup text */
        public static final int complete_sms_backup=0x7f12004c;

        /** Contact permission explanation text */
        public static final int contactPermissionDetail=0x7f12004d;

        /** Contact message feature text */
        public static final int contact_msg=0x7f12004e;

        /** Contacts feature text */
        public static final int contacts=0x7f12004f;

        /** Count indicator text */
        public static final int count=0x7f120051;

        /** Date feature text */
        public static final int date=0x7f120052;

        /** Disclosure page text */
        public static final int disclosure=0x7f120053;

        /** Email address text */
        public static final int email_address=0x7f120054;

        /** End feature text */
        public static final int end=0x7f120055;

        /** Output filename prompt text */
        public static final int enter_output_filename=0x7f120056;

        /** Export chat text */
        public static final int export_chat=0x7f120059;

        /** Export PDF for SMS apps text */
        public static final int export_in_pdf_sms_app=0x7f12005a;

        /** Export to PDF text */
        public static final int export_to_pdf=0x7f12005b;

        /** From chat feature text */
        public static final int from_chat=0x7f120062;

        /** General call log text */
        public static final int general_call_log=0x7f120063;

        /** Generate backup file and restore it in other device text */
        public static final int generate_backup_file_and_nrestore_it_in_other_device=0x7f120064;

        /** Generate call log text */
        public static final int generatecallog=0x7f120065;

        /** Generated XML text */
        public static final int generated_xml_text=0x7f120066;

        /** Generate SMS text */
        public static final int generatesms=0x7f120067;

        /** Get premium text */
        public static final int get_premium=0x7f120068;

        /** Info page text */
        public static final int info=0x7f12006b;

        /** Name feature text */
        public static final int name=0x7f1200cc;

        /** No file selected text */
        public static final int no_file_selected=0x7f1200d0;

        /** Number feature text */
        public static final int number=0x7f1200d4;

        /** OK confirmation text */
        public static final int ok=0x7f1200dd;

        /** One-time purchase text */
        public static final int one_time=0x7f1200de;

        /** One-time purchase confirmation text */
        public static final int one_time_purchase=0x7f1200df;

        /** Call-only backup text */
        public static final int only_call_log=0x7f1200e0;

        /** Dialed calls only text */
        public static final int only_dialed_calls=0x7f1200e1;

        /** Missed calls only text */
        public static final int only_missed_calls=0x7f1200e2;

        /** Received calls only text */
        public static final int only_received_calls=0x7f1200e3;

        /** SMS-only backup text */
        public static final int only_sms=0x7f1200e4;

        /** Open WhatsApp text */
        public static final int open_whatsapp=0x7f1200e5;

        /** PDF format abbreviation */
        public static final int pdf=0x7f1200eb;

        /** PDF backup printable text */
        public static final int pdf_backup_printable=0x7f1200ec;

        /** PDF description text */
        public static final int pdf_desc=0x7f1200ed;

        /** PDF backup and restore text */
        public static final int pdf_sms_call_backup_nrestore=0x7f1200ee;

        /** Permission dialog title */
        public static final int permission_details=0x7f1200ef;

        /** Processing wait message text */
        public static final int please_wait=0x7f1200f0;

        /** Privacy policy description text */
        public static final int privacyPolicyDescriptionPart=0x7f1200f1;

        /** Privacy policy title */
        public static final int privacy_policy=0x7f1200f2;

        /** Privacy policy variant title */
        public static final int privacy_policy1=0x7f1200f3;

        /** Rate app feature text */
        public static final int rate_the_app=0x7f1200f4;

        /** Storage permission rationale text */
        public static final int rationale_Storage=0x7f1200fc;

        /** Restore operation text */
        public static final int restore=0x7f1200ff;

        /** Restore call log backup text */
        public static final int restore_call_log_backup=0x7f120100;

        /** Restore SMS backup text */
        public static final int restore_sms_nbackup=0x7f120101;

        /** Save file button text */
        public static final int save_file=0x7f120109;

        /** Select call details text */
        public static final int select_call_details=0x7f12010e;

        /** Select contact details text */
        public static final int select_contact_details=0x7f12010f;

        /** Select media option text */
        public static final int select_media_option=0x7f120110;

        /** Select more text */
        public static final int select_more=0x7f120111;

        /** Share file button text */
        public static final int share_file=0x7f120112;

        /** Share with friends text */
        public static final int share_with_friends=0x7f120113;

        /** SMS feature text */
        public static final int sms=0x7f120116;

        /** SMS permission explanation text */
        public static final int smsPermissionDetail=0x7f120117;

        /** Default SMS app restoration instructions text */
        public static final int sms_backup_restore_is_currently_the_default_sms_app_please_open_messages_and_set_it_back_as_the_default_sms_app_n=0x7f120118;

        /** SMS call feature text */
        public static final int sms_call=0x7f120119;

        /** SMS dialog description text */
        public static final int sms_dialog_desc=0x7f12011a;

        /** SMS message feature text */
        public static final int sms_msg=0x7f12011b;

        /** Daily SMS statistics text */
        public static final int sms_statistics_daily=0x7f12011c;

        /** Specific contact log text */
        public static final int specific_contact_nlog=0x7f12011d;

        /** Start feature text */
        public static final int start=0x7f12011e;

        /** First step instruction text */
        public static final int step_1=0x7f120120;

        /** Second step instruction text */
        public static final int step_2=0x7f120121;

        /** Third step instruction text */
        public static final int step_3=0x7f120122;

        /** Fourth step instruction text */
        public static final int step_4=0x7f120123;

        /** Fifth step instruction text */
        public static final int step_5=0x7f120124;

        /** Storage permission text */
        public static final int storage=0x7f120125;

        /** Storage permission explanation text */
        public static final int storagePermissionDetail=0x7f120126;

        /** XML storage feature text */
        public static final int storage_xml=0x7f120127;

        /** AdMob application ID string */
        public static final int strAdmobAppId=0x7f120128;

        /** Take call log backup text */
        public static final int take_call_log_backup=0x7f120129;

        /** Take PDF backup feature text */
        public static final int take_printable_pdf_backup_of=0x7f12012a;

        /** Take SMS backup text */
        public static final int take_sms_nbackup=0x7f12012b;

        /** Default SMS app restoration instructions text */
        public static final int tap_yes_on_the_next_screen_to_set_sms_backup_restore_as_the_default_sms_app_for_the_restore_process=0x7f12012c;

        /** Terms of service page text */
        public static final int terms_of_service=0x7f12012d;

        /** Terms of service variant text */
        public static final int terms_of_service1=0x7f12012e;

        /** Terms variant spelling text */
        public static final int trems_of_services=0x7f120130;

        /** Type feature text */
        public static final int type=0x7f120131;

        /** Unlinked emails as contacts text */
        public static final int unlinked_emails_as_contact=0x7f120132;

        /** User agreement text */
        public static final int user_agreement1=0x7f120133;

        /** First WhatsApp step text */
        public static final int w1=0x7f120134;

        /** Second WhatsApp step text */
        public static final int w2=0x7f120135;

        /** Third WhatsApp step text */
        public static final int w3=0x7f120136;

        /** Fourth WhatsApp step text */
        public static final int w4=0x7f120137;

        /** Default SMS app instructions text */
        public static final int we_need_to_temporarily_switch_the_default_sms_app_in_order_to_restore_messages_n=0x7f120139;

        /** WhatsApp chat reader text */
        public static final int whatsapp_chat=0x7f12013a;

        /** WhatsApp guide text */
        public static final int whatsapp_guide_text=0x7f12013b;

        /** Open WhatsApp text */
        public static final int whatsapp_open=0x7f12013c;

        /** WhatsApp to PDF guide text */
        public static final int whatsapp_to_npdf_guide=0x7f12013d;

        /** XML format text */
        public static final int xml=0x7f12013e;

        /** XML backup and restore text */
        public static final int xml_backup_restore=0x7f12013f;

        /** XML description text */
        public static final int xml_desc=0x7f120140;

        /** Default SMS app restoration warning text */
        public static final int you_can_set_messages_back_as_the_default_after_the_restore_process_has_finished_n=0x7f120141;

        /** WhatsApp individual chat backup text */
        public static final int you_can_take_printable_individual_chat_backup_from_pdf_menu_screen=0x7f120142;
    }

    /**
     * Contains all style resource identifiers.
     * Provides access to style definitions defined in res/values/styles.xml.
     * Includes theme styles, text appearances, and widget styles.
     */
    public static final class style {
        private style() {}

        /** Base theme for bottom sheet dialogs */
        public static final int BaseBottomSheetDialog=0x7f130119;

        /** Bottom sheet style */
        public static final int BottomSheet=0x7f13011a;

        /** Theme for bottom sheet dialogs */
        public static final int BottomSheetDialogTheme=0x7f13011b;

        /** Continue card styling */
        public static final int ContinueCardStyle=0x7f13011f;

        /** Main card styling */
        public static final int MainCardStyle=0x7f130122;

        /** Custom action button styling */
        public static final int MyActionButtonStyle=0x7f130137;

        /** PDF main images styling */
        public static final int PdfMainImages=0x7f130138;

        /** PDF small images styling */
        public static final int PdfSmallImages=0x7f130139;

        /** Regular text styling */
        public static final int Regular=0x7f130148;

        /** Small semi-bold text styling */
        public static final int SmallSemiBold=0x7f13018f;

        /** Medium text styling */
        public static final int TextMedium=0x7f130208;

        /** Medium large text styling */
        public static final int TextMediumLarge=0x7f130209;

        /** Main app theme */
        public static final int Theme_E2PDF=0x7f130226;

        /** Bold title styling */
        public static final int TitleBold=0x7f1302e1;

        /** Whatsup card view styling */
        public static final int cardViewWhatsup=0x7f130456;

        /** Dialog theme styling */
        public static final int dialogTheme=0x7f130457;

        /** Theme without action bar */
        public static final int noActionBar=0x7f130458;

        /** PDF backup cards styling */
        public static final int pdfBackupCards=0x7f130459;

        /** Vertical line view styling */
        public static final int viewVerticalLine=0x7f13045a;
    }

    /**
     * Contains all XML resource identifiers.
     * Provides access to XML configuration files defined in res/xml directory.
     */
    public static final class xml {
        private xml() {}

        /** Backup rules configuration */
        public static final int backup_rules=0x7f150000;

        /** Data extraction rules configuration */
        public static final int data_extraction_rules=0x7f150002;

        /** File provider paths configuration */
        public static final int provider_paths=0x7f150005;
    }
}
