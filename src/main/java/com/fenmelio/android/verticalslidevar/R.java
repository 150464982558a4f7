package com.fenmelio.android.verticalslidevar;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int amis=0x7f020000;
        public static final int atcar_logo_app=0x7f020001;
        public static final int barre_titre=0x7f020002;
        public static final int bigbtn_active=0x7f020003;
        public static final int bigbtn_hover=0x7f020004;
        public static final int bigbtn_normal=0x7f020005;
        public static final int bigbtn_onpress=0x7f020006;
        public static final int bigbutton_background=0x7f020007;
        public static final int blog=0x7f020008;
        public static final int bouton_menu_1=0x7f020009;
        public static final int bouton_menu_1_off=0x7f02000a;
        public static final int bouton_menu_1_on=0x7f02000b;
        public static final int btn_active=0x7f02000c;
        public static final int btn_dropdown_down=0x7f02000d;
        public static final int btn_dropdown_left_only=0x7f02000e;
        public static final int btn_dropdown_left_right_collapsed=0x7f02000f;
        public static final int btn_dropdown_neither=0x7f020010;
        public static final int btn_dropdown_neither_up_down=0x7f020011;
        public static final int btn_dropdown_right_only=0x7f020012;
        public static final int btn_dropdown_up=0x7f020013;
        public static final int btn_dropdown_up_down=0x7f020014;
        public static final int btn_hover=0x7f020015;
        public static final int btn_normal=0x7f020016;
        public static final int btn_onpress=0x7f020017;
        public static final int button_background=0x7f020018;
        public static final int ecoliberte=0x7f020019;
        public static final int fond_menu_principal=0x7f02001a;
        public static final int fondflux=0x7f02001b;
        public static final int fondfluxselect=0x7f02001c;
        public static final int horaires=0x7f02001d;
        public static final int ic_brightness=0x7f02001e;
        public static final int ic_launcher=0x7f02001f;
        public static final int ic_mute=0x7f020020;
        public static final int ic_pause=0x7f020021;
        public static final int ic_play=0x7f020022;
        public static final int ico_astuce=0x7f020023;
        public static final int icon=0x7f020024;
        public static final int map=0x7f020025;
        public static final int menu_boutton=0x7f020026;
        public static final int menu_boutton_list=0x7f020027;
        public static final int menu_rollbutton=0x7f020028;
        public static final int messtations=0x7f020029;
        public static final int mesvideos=0x7f02002a;
        public static final int metro_2_g=0x7f02002b;
        public static final int metro_4_g=0x7f02002c;
        public static final int my_seek_thumb=0x7f02002d;
        public static final int myspinner_selector=0x7f02002e;
        public static final int plans=0x7f02002f;
        public static final int prochainspassages=0x7f020030;
        public static final int progress_horizontal=0x7f020031;
        public static final int progress_indeterminate_horizontal=0x7f020032;
        public static final int progress_vertical=0x7f020033;
        public static final int progressbar_indeterminate1=0x7f020034;
        public static final int progressbar_indeterminate2=0x7f020035;
        public static final int progressbar_indeterminate3=0x7f020036;
        public static final int seek_thumb=0x7f020037;
        public static final int seek_thumb_normal=0x7f020038;
        public static final int seek_thumb_normal_wide=0x7f020039;
        public static final int seek_thumb_pressed=0x7f02003a;
        public static final int seek_thumb_pressed_wide=0x7f02003b;
        public static final int seek_thumb_selected=0x7f02003c;
        public static final int seek_thumb_selected_wide=0x7f02003d;
        public static final int seek_thumb_wide=0x7f02003e;
        public static final int seekbar_buffer=0x7f02003f;
        public static final int seekbar_played=0x7f020040;
        public static final int seekbar_total=0x7f020041;
        public static final int seekthumb_active=0x7f020042;
        public static final int seekthumb_hover=0x7f020043;
        public static final int seekthumb_normal=0x7f020044;
        public static final int seekthumb_onpress=0x7f020045;
        public static final int spinner_background=0x7f020046;
        public static final int spinner_normal=0x7f020047;
        public static final int spinner_press=0x7f020048;
        public static final int spinner_select=0x7f020049;
        public static final int text_bg=0x7f02004a;
        public static final int thumb_background=0x7f02004b;
        public static final int trajets=0x7f02004c;
        public static final int vertbar=0x7f02004d;
        public static final int volthumb_active=0x7f02004e;
        public static final int volthumb_hover=0x7f02004f;
        public static final int volthumb_normal=0x7f020050;
        public static final int volthumb_onpress=0x7f020051;
        public static final int widget_bg=0x7f020052;
        public static final int widget_bg_roll=0x7f020053;
    }
    public static final class id {
        public static final int amis_button=0x7f060013;
        public static final int blog_button=0x7f060016;
        public static final int brightness=0x7f060020;
        public static final int brightnessBar=0x7f060027;
        public static final int brightnessView=0x7f060026;
        public static final int destination=0x7f060012;
        public static final int heure=0x7f060011;
        public static final int horaire_button=0x7f060019;
        public static final int idplans_fragment=0x7f06002c;
        public static final int idviewer_fragment=0x7f06002d;
        public static final int image_image=0x7f060014;
        public static final int image_text=0x7f060015;
        public static final int layout_principal=0x7f060002;
        public static final int leftButtons=0x7f06001f;
        public static final int line_logo=0x7f06000e;
        public static final int line_name=0x7f06000f;
        public static final int line_radio=0x7f060010;
        public static final int lop=0x7f06000c;
        public static final int mainFragement=0x7f06002a;
        public static final int maliste=0x7f06000d;
        public static final int map_button=0x7f060018;
        public static final int maspinner_id=0x7f060004;
        public static final int maspinner_ligne=0x7f060003;
        public static final int maspinner_type=0x7f060005;
        public static final int mediacontroller_progress=0x7f06001e;
        public static final int monLayout=0x7f06001c;
        public static final int monlayout=0x7f060028;
        public static final int mute=0x7f060025;
        public static final int myspinner=0x7f060029;
        public static final int numero=0x7f06000b;
        public static final int passage_button=0x7f060017;
        public static final int pause=0x7f06001d;
        public static final int plan_button=0x7f06001a;
        public static final int plan_text=0x7f06001b;
        public static final int plans_fragment=0x7f06002b;
        public static final int progressbar=0x7f06002e;
        public static final int recherche=0x7f060006;
        public static final int rightButtons=0x7f060022;
        public static final int station=0x7f060007;
        public static final int textView1=0x7f060001;
        public static final int titre_destination=0x7f06000a;
        public static final int titre_heure=0x7f060008;
        public static final int titre_tempsattente=0x7f060009;
        public static final int videoContainer=0x7f060000;
        public static final int videoView=0x7f060030;
        public static final int viewer_fragment=0x7f060031;
        public static final int volume=0x7f060021;
        public static final int volumeBar=0x7f060024;
        public static final int volumeView=0x7f060023;
        public static final int webview=0x7f060032;
        public static final int webvue=0x7f06002f;
    }
    public static final class layout {
        public static final int fullscreen=0x7f030000;
        public static final int horaires=0x7f030001;
        public static final int linerow=0x7f030002;
        public static final int listrow=0x7f030003;
        public static final int main=0x7f030004;
        public static final int media_controller=0x7f030005;
        public static final int mywebview=0x7f030006;
        public static final int plans=0x7f030007;
        public static final int plans_fragment=0x7f030008;
        public static final int plans_land=0x7f030009;
        public static final int prince=0x7f03000a;
        public static final int videolayout=0x7f03000b;
        public static final int viewer_fragment=0x7f03000c;
        public static final int webpdf=0x7f03000d;
    }
    public static final class string {
        public static final int VideoView_error_button=0x7f040004;
        public static final int VideoView_error_text_invalid_progressive_playback=0x7f040002;
        public static final int VideoView_error_text_unknown=0x7f040003;
        public static final int VideoView_error_title=0x7f040001;
        public static final int app_name=0x7f040000;
        public static final int hello=0x7f040005;
        public static final int lipsum_long=0x7f040007;
        public static final int lipsum_longer=0x7f040008;
        public static final int lipsum_short=0x7f040006;
    }
    public static final class style {
        public static final int AmisFont=0x7f050008;
        public static final int BigMediaButton=0x7f050000;
        public static final int BigMediaButton_Play=0x7f050001;
        public static final int BlogFont=0x7f05000a;
        public static final int EcoFont=0x7f05000b;
        public static final int MapFont=0x7f050009;
        public static final int MediaButton=0x7f050002;
        public static final int MediaButton_Brightness=0x7f050003;
        public static final int MediaButton_Mute=0x7f050004;
        public static final int MesStationsFont=0x7f05000d;
        public static final int SeekBarHorizontal=0x7f050006;
        public static final int SeekBarVertical=0x7f050007;
        public static final int ThumbButton=0x7f050005;
        public static final int VideosFont=0x7f05000c;
    }
    public static final class styleable {
        public static final int ProgressBar_android_max=2;
        public static final int ProgressBar_android_maxHeight=1;
        public static final int ProgressBar_android_maxWidth=0;
        public static final int ProgressBar_android_minHeight=7;
        public static final int ProgressBar_android_minWidth=6;
        public static final int ProgressBar_android_progress=3;
        public static final int ProgressBar_android_progressDrawable=5;
        public static final int ProgressBar_android_secondaryProgress=4;
        public static final int SeekBar_android_thumb=0;
        public static final int SeekBar_android_thumbOffset=1;
        public static final int Theme_android_disabledAlpha=0;
        public static final int[] ProgressBar = {
            0x0101011f, 0x01010120, 0x01010136, 0x01010137,
            0x01010138, 0x0101013c, 0x0101013f, 0x01010140
        };
        public static final int[] SeekBar = {
            0x01010142, 0x01010143
        };
        public static final int[] Theme = {
            0x01010033
        };
    }
}
