package com.rd.pageindicatorview;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int piv_animationDuration = 2130968987;
        public static final int piv_animationType = 2130968988;
        public static final int piv_autoVisibility = 2130968989;
        public static final int piv_count = 2130968990;
        public static final int piv_dynamicCount = 2130968991;
        public static final int piv_interactiveAnimation = 2130968992;
        public static final int piv_orientation = 2130968993;
        public static final int piv_padding = 2130968994;
        public static final int piv_radius = 2130968995;
        public static final int piv_rtl_mode = 2130968996;
        public static final int piv_scaleFactor = 2130968997;
        public static final int piv_select = 2130968998;
        public static final int piv_selectedColor = 2130968999;
        public static final int piv_strokeWidth = 2130969000;
        public static final int piv_unselectedColor = 2130969001;
        public static final int piv_viewPager = 2130969002;
    }

    public static final class id {
        private id() {
        }

        public static final int auto = 2131296297;
        public static final int color = 2131296467;
        public static final int drop = 2131296505;
        public static final int fill = 2131296539;
        public static final int horizontal = 2131296559;
        public static final int none = 2131296679;
        public static final int off = 2131296684;
        public static final int on = 2131296685;
        public static final int scale = 2131296725;
        public static final int slide = 2131296753;
        public static final int swap = 2131296779;
        public static final int thinWorm = 2131296796;
        public static final int vertical = 2131296888;
        public static final int worm = 2131296900;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] PageIndicatorView = {2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002};
        public static final int PageIndicatorView_piv_animationDuration = 0;
        public static final int PageIndicatorView_piv_animationType = 1;
        public static final int PageIndicatorView_piv_autoVisibility = 2;
        public static final int PageIndicatorView_piv_count = 3;
        public static final int PageIndicatorView_piv_dynamicCount = 4;
        public static final int PageIndicatorView_piv_interactiveAnimation = 5;
        public static final int PageIndicatorView_piv_orientation = 6;
        public static final int PageIndicatorView_piv_padding = 7;
        public static final int PageIndicatorView_piv_radius = 8;
        public static final int PageIndicatorView_piv_rtl_mode = 9;
        public static final int PageIndicatorView_piv_scaleFactor = 10;
        public static final int PageIndicatorView_piv_select = 11;
        public static final int PageIndicatorView_piv_selectedColor = 12;
        public static final int PageIndicatorView_piv_strokeWidth = 13;
        public static final int PageIndicatorView_piv_unselectedColor = 14;
        public static final int PageIndicatorView_piv_viewPager = 15;
    }
}
