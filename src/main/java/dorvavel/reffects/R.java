package dorvavel.reffects;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int aescreenshot1=0x7f020000;
        public static final int app_lunar_lander=0x7f020001;
        public static final int header=0x7f020002;
        public static final int icon=0x7f020003;
        public static final int lander_e=0x7f020004;
        public static final int lander_plain=0x7f020005;
        public static final int le1=0x7f020006;
        public static final int le11=0x7f020007;
        public static final int le14=0x7f020008;
        public static final int le15=0x7f020009;
        public static final int le16=0x7f02000a;
        public static final int le17=0x7f02000b;
        public static final int le19=0x7f02000c;
        public static final int le2=0x7f02000d;
        public static final int le20=0x7f02000e;
        public static final int le22=0x7f02000f;
        public static final int le23=0x7f020010;
        public static final int le24=0x7f020011;
        public static final int le25=0x7f020012;
        public static final int le26=0x7f020013;
        public static final int le4=0x7f020014;
        public static final int le6=0x7f020015;
        public static final int le8=0x7f020016;
        public static final int le9=0x7f020017;
        public static final int photothumb=0x7f020018;
        public static final int tr1=0x7f020019;
        public static final int tr2=0x7f02001a;
    }
    public static final class id {
        public static final int lunar=0x7f060000;
    }
    public static final class layout {
        public static final int lunar_layout=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int lunar_layout_text_text=0x7f050006;
        public static final int menu_full=0x7f050002;
        public static final int menu_pause=0x7f050004;
        public static final int menu_resume=0x7f050005;
        public static final int menu_start=0x7f050001;
        public static final int menu_stop=0x7f050003;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}
