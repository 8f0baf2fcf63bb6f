package cn.dalmelin.banner;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int banner_auto_play = 0x7f040056;
        public static final int banner_interval = 0x7f04005a;
        public static final int banner_loop = 0x7f04005e;
        public static final int banner_orientation = 0x7f040062;
        public static final int flingFactor = 0x7f0401a4;
        public static final int indicator_flow = 0x7f0401e8;
        public static final int indicator_height = 0x7f0401e9;
        public static final int indicator_margin = 0x7f0401ea;
        public static final int indicator_selected = 0x7f0401eb;
        public static final int indicator_shape = 0x7f0401ee;
        public static final int indicator_unselected = 0x7f0401ef;
        public static final int indicator_width = 0x7f0401f0;
        public static final int inertia = 0x7f0401f1;
        public static final int millisecondsPerInch = 0x7f0402a5;
        public static final int singlePageFling = 0x7f040378;
        public static final int triggerOffset = 0x7f040480;

        private attr() {
        }
    }

    public static final class id {
        public static final int circular = 0x7f0900ee;
        public static final int horizontal = 0x7f0901fe;
        public static final int rectangle = 0x7f09056c;
        public static final int vertical = 0x7f090931;

        private id() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f11002a;

        private string() {
        }
    }

    public static final class styleable {
        public static final int Banner_banner_auto_play = 0x00000000;
        public static final int Banner_banner_default_image = 0x00000001;
        public static final int Banner_banner_interval = 0x00000002;
        public static final int Banner_banner_layout = 0x00000003;
        public static final int Banner_banner_loop = 0x00000004;
        public static final int Banner_banner_orientation = 0x00000005;
        public static final int Banner_delay_time = 0x00000006;
        public static final int Banner_image_scale_type = 0x00000007;
        public static final int Banner_indicator_drawable_selected = 0x00000008;
        public static final int Banner_indicator_drawable_unselected = 0x00000009;
        public static final int Banner_indicator_height = 0x0000000a;
        public static final int Banner_indicator_margin = 0x0000000b;
        public static final int Banner_indicator_selected_height = 0x0000000c;
        public static final int Banner_indicator_selected_width = 0x0000000d;
        public static final int Banner_indicator_width = 0x0000000e;
        public static final int Banner_is_auto_play = 0x0000000f;
        public static final int Banner_scroll_time = 0x00000010;
        public static final int Banner_title_background = 0x00000011;
        public static final int Banner_title_height = 0x00000012;
        public static final int Banner_title_textcolor = 0x00000013;
        public static final int Banner_title_textsize = 0x00000014;
        public static final int IndicatorLayout_indicator_flow = 0x00000000;
        public static final int IndicatorLayout_indicator_height = 0x00000001;
        public static final int IndicatorLayout_indicator_margin = 0x00000002;
        public static final int IndicatorLayout_indicator_selected = 0x00000003;
        public static final int IndicatorLayout_indicator_shape = 0x00000004;
        public static final int IndicatorLayout_indicator_unselected = 0x00000005;
        public static final int IndicatorLayout_indicator_width = 0x00000006;
        public static final int RecyclerViewPager_flingFactor = 0x00000000;
        public static final int RecyclerViewPager_inertia = 0x00000001;
        public static final int RecyclerViewPager_millisecondsPerInch = 0x00000002;
        public static final int RecyclerViewPager_singlePageFling = 0x00000003;
        public static final int RecyclerViewPager_triggerOffset = 0x00000004;
        public static final int[] Banner;
        public static final int[] IndicatorLayout;
        public static final int[] RecyclerViewPager;

        static {
            Banner = new int[]{
                    0x7f040056,
                    0x7f040058,
                    0x7f04005a,
                    0x7f04005d,
            0x7f04005e,
            0x7f040062,
            0x7f040147, 0x7f0401de, 0x7f0401e6, 0x7f0401e7, 0x7f0401e9, 0x7f0401ea, 0x7f0401ec, 0x7f0401ed, 0x7f0401f0, 0x7f0401fb, 0x7f04035d, 0x7f04044f, 0x7f040450, 0x7f040451, 0x7f040452};
            IndicatorLayout = new int[]{0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0};
            RecyclerViewPager = new int[]{0x7f0401a4, 0x7f0401f1, 0x7f0402a5, 0x7f040378, 0x7f040480};
        }

        private styleable() {
        }
    }
}
