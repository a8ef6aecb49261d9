package com.obdetix.toasttools;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int rotate_around = 2130772014;

        private anim() {
        }
    }

    public static final class attr {
        public static final int aspect = 2130903086;
        public static final int btnNormalDrawable = 2130903132;
        public static final int btnSelectedDrawable = 2130903133;
        public static final int edit_field_square = 2130903268;
        public static final int flipIntervalN = 2130903300;
        public static final int indicatorBarBgN = 2130903347;
        public static final int inputFeedBackEnable = 2130903351;
        public static final int input_count = 2130903352;
        public static final int input_type = 2130903353;
        public static final int isAutoClear = 2130903355;
        public static final int isCirculatedN = 2130903356;
        public static final int isNeedArrow = 2130903358;
        public static final int isNeedDetectGestrueN = 2130903359;
        public static final int isNeedIndicatorN = 2130903360;
        public static final int lineColor = 2130903443;
        public static final int pageMarginN = 2130903498;
        public static final int ratio = 2130903547;
        public static final int wrongStateDrawable = 2130903727;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int loading = 2131165592;
        public static final int progress_hud_bg = 2131165666;
        public static final int progress_hud_error = 2131165667;
        public static final int progress_hud_success = 2131165668;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int progress_animation_view_size = 2131100256;
        public static final int progress_hud_size = 2131100257;

        private dimen() {
        }
    }

    public static final class id {
        public static final int linearLayout_indicator_bar = 2131231390;
        public static final int message = 2131231511;
        public static final int statusImageView = 2131231787;
        public static final int viewFlipper_images = 2131232388;

        private id() {
        }
    }

    public static final class layout {
        public static final int images_advertise_view = 2131427542;
        public static final int progress_hud = 2131427679;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689511;
        public static final int lockscreen_access_pattern_cell_added = 2131689562;
        public static final int lockscreen_access_pattern_cleared = 2131689563;
        public static final int lockscreen_access_pattern_detected = 2131689564;
        public static final int lockscreen_access_pattern_start = 2131689565;

        private string() {
        }
    }

    public static final class style {
        public static final int ProgressHUD = 2131755251;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ImageViewPager_flipIntervalN = 0;
        public static final int ImageViewPager_indicatorBarBgN = 1;
        public static final int ImageViewPager_isCirculatedN = 2;
        public static final int ImageViewPager_isNeedDetectGestrueN = 3;
        public static final int ImageViewPager_isNeedIndicatorN = 4;
        public static final int ImageViewPager_pageMarginN = 5;
        public static final int ImageViewPager_ratio = 6;
        public static final int LockPatternView_aspect = 0;
        public static final int LockPatternView_btnNormalDrawable = 1;
        public static final int LockPatternView_btnSelectedDrawable = 2;
        public static final int LockPatternView_inputFeedBackEnable = 3;
        public static final int LockPatternView_isAutoClear = 4;
        public static final int LockPatternView_isNeedArrow = 5;
        public static final int LockPatternView_lineColor = 6;
        public static final int LockPatternView_wrongStateDrawable = 7;
        public static final int PasswordEditor_edit_field_square = 0;
        public static final int PasswordEditor_input_count = 1;
        public static final int PasswordEditor_input_type = 2;
        public static final int[] ImageViewPager = {R.attr.flipIntervalN, R.attr.indicatorBarBgN, R.attr.isCirculatedN, R.attr.isNeedDetectGestrueN, R.attr.isNeedIndicatorN, R.attr.pageMarginN, R.attr.ratio};
        public static final int[] LockPatternView = {R.attr.aspect, R.attr.btnNormalDrawable, R.attr.btnSelectedDrawable, R.attr.inputFeedBackEnable, R.attr.isAutoClear, R.attr.isNeedArrow, R.attr.lineColor, R.attr.wrongStateDrawable};
        public static final int[] PasswordEditor = {R.attr.edit_field_square, R.attr.input_count, R.attr.input_type};

        private styleable() {
        }
    }
}
