package com.solrobex.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int slide_down=0x7f040000;
        public static final int slide_up=0x7f040001;
    }
    public static final class attr {
        /**  Used by ActionBar 
         */
        public static final int title=0x7f010000;
        /**  Padding between buffer views. Can be a reference. 
         */
        public static final int sidebuffer=0x7f010001;
        /**  The fill color for filled slides : currentPage and selectedPage.
         */
        public static final int activeColor=0x7f010002;
        /**  The fill color for idle slides.
         */
        public static final int inactiveColor=0x7f010003;
        /**  Radius of the circles. This is also the spacing between circles.
         */
        public static final int radius=0x7f010004;
        /**  Whether or not the indicator should be centered horizontally within its own view.
         */
        public static final int centered=0x7f010005;
        public static final int fadeOut=0x7f010006;
        /**  A drawable for the inactive circles.
         */
        public static final int inactiveType=0x7f010007;
        /**  A drawable for the active circles.
         */
        public static final int activeType=0x7f010008;
        /**  Top/bottom padding for the text. Can be a reference. 
         */
        public static final int titlePadding=0x7f010009;
        /**  Clip padding of the flow. Can be a reference. 
         */
        public static final int clipPadding=0x7f01000a;
        /**  The fill color for the selected slide title.
         */
        public static final int selectedColor=0x7f01000b;
        /**  Whether or not the selected item title is bold.
         */
        public static final int selectedBold=0x7f01000c;
        /**  The size of the selected text.
         */
        public static final int selectedSize=0x7f01000d;
        /**  The color of the text for unselected titles.
         */
        public static final int textColor=0x7f01000e;
        /**  The size of the unselected text.
         */
        public static final int textSize=0x7f01000f;
        /**  Height of the line of the footer.
         */
        public static final int footerLineHeight=0x7f010010;
        /**  Color value for the footer and triangle indicator.
         */
        public static final int footerColor=0x7f010011;
        /**  Height of the triangular part of the footer.
         */
        public static final int footerTriangleHeight=0x7f010012;
        /**  Attribute for the button style specified using app theme 
         */
        public static final int actionbarCompatButtonStyle=0x7f010013;
        /**  Attribute for the progress indicator style specified in app theme 
         */
        public static final int actionbarCompatProgressIndicatorStyle=0x7f010014;
        /**  Attribute for the separator style specified in app theme 
         */
        public static final int actionbarCompatSeparatorStyle=0x7f010015;
        /**  Attribute for the ActionBar logo style specified in app theme 
         */
        public static final int actionbarCompatLogoStyle=0x7f010016;
        /**  Attribute for text style specified in app theme 
         */
        public static final int actionbarCompatTextStyle=0x7f010017;
        /**  Height of the Header text box. Expressed in number of lines. 
         */
        public static final int textHeaderMaxLines=0x7f010018;
        /**  Height of the Track Abstract box. Expressed in number of lines. 
         */
        public static final int trackAbstractMaxLines=0x7f010019;
    }
    public static final class color {
        /**  Normal actionbar color 
         */
        public static final int actionbar_title=0x7f070003;
        public static final int actionbar_background_start=0x7f070004;
        public static final int actionbar_background_end=0x7f070005;
        public static final int title_background=0x7f070006;
        public static final int title_text=0x7f070007;
        public static final int title_text_alt=0x7f070008;
        public static final int background1=0x7f07000b;
        public static final int background2=0x7f07000c;
        public static final int foreground1=0x7f070009;
        public static final int foreground2=0x7f07000a;
        public static final int background3=0x7f07000d;
        public static final int title_separator=0x7f07000e;
        public static final int accent_1=0x7f070017;
        public static final int body_text_1=0x7f070012;
        public static final int body_text_2=0x7f070013;
        public static final int body_text_disabled=0x7f070014;
        public static final int body_text_1_inverse=0x7f070015;
        public static final int body_text_2_inverse=0x7f070016;
        public static final int actionbar_text=0x7f07000f;
        public static final int pinned_header_background=0x7f070011;
        public static final int session_foreground_past=0x7f070010;
        public static final int background_1=0x7f070019;
        public static final int whats_on_separator=0x7f07001a;
        public static final int all_track_color=0x7f07001b;
        public static final int block_column_1=0x7f07001c;
        public static final int block_column_2=0x7f07001d;
        public static final int block_column_3=0x7f07001e;
        public static final int actionbar_separator=0x7f07001f;
        public static final int actionbar_background_item_pressed_start=0x7f070020;
        public static final int actionbar_background_item_pressed_end=0x7f070021;
        public static final int home_button_text_normal=0x7f070022;
        public static final int home_button_text_pressed=0x7f070023;
        public static final int home_button_text_disabled=0x7f070024;
        public static final int menugrid_bg=0x7f070025;
        public static final int RED=0x7f070026;
        public static final int BLUE=0x7f070027;
        public static final int GREEN=0x7f070028;
        public static final int hyperlink=0x7f070018;
        public static final int featured_news_title_bg=0x7f070001;
        public static final int featured_news_title_fg=0x7f070002;
        public static final int list_divider=0x7f070000;
    }
    public static final class dimen {
        /**  Height/width of the action bar compat buttons 
         */
        public static final int actionbar_compat_height=0x7f090000;
        /**  Height of the strip under the action bar 
         */
        public static final int colorstrip_height=0x7f090001;
        /**  Height of the title bar 
         */
        public static final int title_height=0x7f090002;
        /**  Height of the now playing view 
         */
        public static final int now_playing_height=0x7f090003;
        /**  Small text size 
         */
        public static final int text_size_small=0x7f090004;
        /**  Medium text size 
         */
        public static final int text_size_medium=0x7f090005;
        /**  Large text size 
         */
        public static final int text_size_large=0x7f090006;
        /**  Height of the action bar 
         */
        public static final int actionbar_height=0x7f090007;
        /**  Height of the action bar item 
         */
        public static final int actionbar_item_height=0x7f090008;
        /**  Width of the action bar item 
         */
        public static final int actionbar_item_width=0x7f090009;
    }
    public static final class style {
        public static final int Theme_Splash=0x7f0b0000;
        public static final int Theme_App=0x7f0b0001;
        public static final int rect_outer=0x7f0b0002;
        public static final int rect_inner=0x7f0b0003;
        public static final int button_common=0x7f0b0004;
        public static final int button_normal=0x7f0b0005;
        public static final int button_rect=0x7f0b0006;
        public static final int button_top=0x7f0b0007;
        public static final int button_bottom=0x7f0b0008;
        public static final int ActionBarItem=0x7f0b000a;
        public static final int ActionBar=0x7f0b0009;
        public static final int ActionBarHomeItem=0x7f0b000b;
        public static final int ActionBarHomeLogo=0x7f0b000c;
        public static final int ActionBarProgressBar=0x7f0b000d;
    }
    public static final class styleable {
        public static final int[] ActionBar={
            0x7f010000
        };
        public static final int ActionBar_title=0;
        public static final int[] CircleFlowIndicator={
            0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 
            0x7f010006, 0x7f010007, 0x7f010008
        };
        public static final int CircleFlowIndicator_activeColor=0;
        public static final int CircleFlowIndicator_inactiveColor=1;
        public static final int CircleFlowIndicator_radius=2;
        public static final int CircleFlowIndicator_centered=3;
        public static final int CircleFlowIndicator_fadeOut=4;
        public static final int CircleFlowIndicator_inactiveType=5;
        public static final int CircleFlowIndicator_activeType=6;
        public static final int[] Gallery1={
            0x0101004c, 0x7f010013, 0x7f010014, 0x7f010015, 
            0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
        };
        public static final int Gallery1_android_galleryItemBackground=0;
        public static final int Gallery1_actionbarCompatButtonStyle=1;
        public static final int Gallery1_actionbarCompatProgressIndicatorStyle=2;
        public static final int Gallery1_actionbarCompatSeparatorStyle=3;
        public static final int Gallery1_actionbarCompatLogoStyle=4;
        public static final int Gallery1_actionbarCompatTextStyle=5;
        public static final int Gallery1_textHeaderMaxLines=6;
        public static final int Gallery1_trackAbstractMaxLines=7;
        public static final int[] TitleFlowIndicator={
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 
            0x7f010011, 0x7f010012
        };
        public static final int TitleFlowIndicator_titlePadding=0;
        public static final int TitleFlowIndicator_clipPadding=1;
        public static final int TitleFlowIndicator_selectedColor=2;
        public static final int TitleFlowIndicator_selectedBold=3;
        public static final int TitleFlowIndicator_selectedSize=4;
        public static final int TitleFlowIndicator_textColor=5;
        public static final int TitleFlowIndicator_textSize=6;
        public static final int TitleFlowIndicator_footerLineHeight=7;
        public static final int TitleFlowIndicator_footerColor=8;
        public static final int TitleFlowIndicator_footerTriangleHeight=9;
        public static final int[] ViewFlow={
            0x7f010001
        };
        public static final int ViewFlow_sidebuffer=0;
    }
    public static final class id {
        public static final int stroke=0x7f060000;
        public static final int fill=0x7f060001;
        public static final int screen=0x7f060002;
        public static final int actionbar_home=0x7f060003;
        public static final int actionbar_home_logo=0x7f060004;
        public static final int actionbar_home_bg=0x7f060005;
        public static final int actionbar_home_btn=0x7f060006;
        public static final int actionbar_home_is_back=0x7f060007;
        public static final int actionbar_actions=0x7f060008;
        public static final int actionbar_progress=0x7f060009;
        public static final int actionbar_title=0x7f06000a;
        public static final int actionbar_item=0x7f06000b;
        public static final int advertisement_webimageview=0x7f06000c;
        public static final int categories_bar=0x7f06000d;
        public static final int btnPrevCat=0x7f06000e;
        public static final int btnNextCat=0x7f06000f;
        public static final int categoriesbarLayout=0x7f060010;
        public static final int rgCat=0x7f060011;
        public static final int root_layout_details=0x7f060012;
        public static final int titlebarLayout=0x7f060013;
        public static final int btnTopLogo=0x7f060014;
        public static final int contenttypebarLayout=0x7f060015;
        public static final int tv_flashnews=0x7f060016;
        public static final int head_img_layout=0x7f060017;
        public static final int txtTitle=0x7f060018;
        public static final int imgNews=0x7f060019;
        public static final int txtStory=0x7f06001a;
        public static final int social_box=0x7f06001b;
        public static final int facebook_like=0x7f06001c;
        public static final int facebook_share=0x7f06001d;
        public static final int twitter_share=0x7f06001e;
        public static final int linkedin_share=0x7f06001f;
        public static final int featuredFlipper=0x7f060020;
        public static final int imgFirst=0x7f060021;
        public static final int txtFirst=0x7f060022;
        public static final int btn1stNext=0x7f060023;
        public static final int imgSecond=0x7f060024;
        public static final int txtSecond=0x7f060025;
        public static final int btn2ndPrev=0x7f060026;
        public static final int btn2ndNext=0x7f060027;
        public static final int imgThird=0x7f060028;
        public static final int txtThird=0x7f060029;
        public static final int btn3rdPrev=0x7f06002a;
        public static final int menugrid_container=0x7f06002b;
        public static final int menulist_gridview=0x7f06002c;
        public static final int newsListRow=0x7f06002e;
        public static final int listNews=0x7f06002d;
        public static final int list_icon=0x7f06002f;
        public static final int list_title=0x7f060030;
        public static final int webview=0x7f060031;
        public static final int textview=0x7f060032;
        public static final int photo_container=0x7f060033;
        public static final int photo_gallery=0x7f060034;
        public static final int wiv_photo_details=0x7f060035;
        public static final int tv_photo_caption=0x7f060036;
        public static final int actionbar=0x7f060037;
        public static final int radio_container=0x7f060039;
        public static final int desc_view=0x7f060038;
        public static final int btn_radio_action=0x7f06003a;
        public static final int tv_radio_help=0x7f06003b;
        public static final int topbar_layout=0x7f06003d;
        public static final int root_layout_splash=0x7f06003c;
        public static final int container_lang=0x7f06003e;
        public static final int btnLang=0x7f06003f;
        public static final int btnMenu=0x7f060040;
        public static final int login_status=0x7f060041;
        public static final int btn_tweet=0x7f060042;
        public static final int btn_clear_credentials=0x7f060043;
        public static final int video_container=0x7f060044;
        public static final int video_gridview=0x7f060045;
        public static final int mi_news=0x7f060046;
        public static final int mi_photo=0x7f060047;
        public static final int mi_video=0x7f060048;
        public static final int mi_radio=0x7f060049;
    }
    public static final class raw {
        public static final int gestures=0x7f050000;
    }
    public static final class drawable {
        public static final int actionbar_back_indicator=0x7f020000;
        public static final int actionbar_background=0x7f020001;
        public static final int actionbar_btn=0x7f020002;
        public static final int actionbar_btn_normal=0x7f020003;
        public static final int actionbar_btn_pressed=0x7f020004;
        public static final int arrow=0x7f020005;
        public static final int bdnews24logo=0x7f020006;
        public static final int bg_category_bar=0x7f020007;
        public static final int bg_category_bar2=0x7f020008;
        public static final int bg_list_item_normal=0x7f020009;
        public static final int bg_list_item_pressed=0x7f02000a;
        public static final int bg_list_item_pressed_old=0x7f02000b;
        public static final int bg_main_header=0x7f02000c;
        public static final int bg_sub_header=0x7f02000d;
        public static final int button_background=0x7f02000e;
        public static final int button_text_selector=0x7f02000f;
        public static final int category_left_indicator=0x7f020010;
        public static final int category_right_indicator=0x7f020011;
        public static final int category_selected_bg=0x7f020012;
        public static final int dialog_background=0x7f020013;
        public static final int facebook_icon=0x7f020014;
        public static final int facebook_like=0x7f020015;
        public static final int facebook_share=0x7f020016;
        public static final int ic_menu_call=0x7f020017;
        public static final int ic_menu_camera=0x7f020018;
        public static final int ic_menu_change_country=0x7f020019;
        public static final int ic_menu_contact_us=0x7f02001a;
        public static final int ic_menu_deals=0x7f02001b;
        public static final int ic_menu_delete=0x7f02001c;
        public static final int ic_menu_edit=0x7f02001d;
        public static final int ic_menu_empty=0x7f02001e;
        public static final int ic_menu_favorite=0x7f02001f;
        public static final int ic_menu_favorites=0x7f020020;
        public static final int ic_menu_for_sale=0x7f020021;
        public static final int ic_menu_gallery=0x7f020022;
        public static final int ic_menu_my_ads=0x7f020023;
        public static final int ic_menu_post_ad=0x7f020024;
        public static final int ic_menu_register=0x7f020025;
        public static final int ic_menu_search=0x7f020026;
        public static final int ic_menu_search_hide=0x7f020027;
        public static final int ic_menu_search_small=0x7f020028;
        public static final int ic_menu_send=0x7f020029;
        public static final int ic_menu_service=0x7f02002a;
        public static final int ic_menu_settings=0x7f02002b;
        public static final int ic_menu_unfavorite=0x7f02002c;
        public static final int ic_menu_unregister=0x7f02002d;
        public static final int ic_title_add=0x7f02002e;
        public static final int ic_title_home_default=0x7f02002f;
        public static final int icon=0x7f020030;
        public static final int icon_lang=0x7f020031;
        public static final int icon_menu=0x7f020032;
        public static final int icon_photo=0x7f020033;
        public static final int icon_radio=0x7f020034;
        public static final int icon_video=0x7f020035;
        public static final int linkedin_share=0x7f020036;
        public static final int pagination_next=0x7f020037;
        public static final int pagination_prev=0x7f020038;
        public static final int pure_background=0x7f020039;
        public static final int radio=0x7f02003a;
        public static final int rect_background_white=0x7f02003b;
        public static final int round_bg_siena=0x7f02003c;
        public static final int rounded_background_gray=0x7f02003d;
        public static final int rounded_background_lightblue=0x7f02003e;
        public static final int rounded_background_white=0x7f02003f;
        public static final int rounded_bottom_background_gray=0x7f020040;
        public static final int rounded_bottom_background_white=0x7f020041;
        public static final int rounded_top_background_gray=0x7f020042;
        public static final int rounded_top_background_white=0x7f020043;
        public static final int screen_background=0x7f020044;
        public static final int sold_icon=0x7f020045;
        public static final int splash_image=0x7f020046;
        public static final int splash_image2=0x7f020047;
        public static final int twitter_share=0x7f020048;
    }
    public static final class string {
        /**  App name 
         */
        public static final int app_name=0x7f0a0000;
        public static final int exit_confirmation=0x7f0a0001;
        public static final int actionbar_activity_not_found=0x7f0a0002;
        public static final int ok=0x7f0a0003;
    }
    public static final class layout {
        public static final int actionbar=0x7f030000;
        public static final int actionbar_item=0x7f030001;
        public static final int advertisement=0x7f030002;
        public static final int categories_bar=0x7f030003;
        public static final int category_button=0x7f030004;
        public static final int details=0x7f030005;
        public static final int featured_news=0x7f030006;
        public static final int home=0x7f030007;
        public static final int main=0x7f030008;
        public static final int menugrid=0x7f030009;
        public static final int news_list=0x7f03000a;
        public static final int news_list_row=0x7f03000b;
        public static final int not_implemented=0x7f03000c;
        public static final int oauth=0x7f03000d;
        public static final int photos=0x7f03000e;
        public static final int push_notification=0x7f03000f;
        public static final int radio=0x7f030010;
        public static final int splash=0x7f030011;
        public static final int topbar=0x7f030012;
        public static final int twitter=0x7f030013;
        public static final int videos=0x7f030014;
        public static final int webimageview=0x7f030015;
    }
    public static final class integer {
        public static final int ad_text_max_size=0x7f080000;
        public static final int username_max_size=0x7f080001;
        public static final int email_address_max_size=0x7f080002;
        public static final int message_max_size=0x7f080003;
    }
    public static final class menu {
        public static final int section_menu=0x7f0c0000;
    }
}
