package com.calvidor.sample;

public final class R {
    public static final class attr {
        public static final int isTesting=0x7f010000;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int layout=0x7f060000;
    }
    public static final class layout {
        public static final int activity_show=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
    public static final class styleable {
        public static final int[] com_calvidor_adsdk_AdwoAdView={
            0x7f010000
        };
        public static final int com_calvidor_adsdk_AdwoAdView_isTesting=0;
    };
}
