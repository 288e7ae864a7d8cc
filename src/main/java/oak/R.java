package oak;

/**
 * Auto-generated class whose fields map to resource IDs for the Oak library.
 */
public final class R {

    private R() {
    }

    public static final class id {

        public static final int animated_logo = 2131230738;
        public static final int back = 2131230739;
        public static final int button_container = 2131230751;
        public static final int forward = 2131230790;
        public static final int logo_subtitle = 2131230810;
        public static final int oak_content = 2131230819;
        public static final int oak_menu_back = 2131230820;
        public static final int oak_menu_forward = 2131230821;
        public static final int oak_menu_open_in_broswer = 2131230822;
        public static final int oak_menu_refresh = 2131230823;
        public static final int progress = 2131230829;
        public static final int refresh = 2131230833;
        public static final int webview = 2131230895;

        private id() {
        }
    }

    public static final class attr {

        public static final int cellFont = 2130903097;
        public static final int cellHeight = 2130903098;
        public static final int cellHorizontalBorderWidth = 2130903099;
        public static final int cellSelectedTextColor = 2130903100;
        public static final int cellTextColor = 2130903101;
        public static final int cellTextSize = 2130903102;
        public static final int cellVerticalBorderWidth = 2130903103;
        public static final int cellWidth = 2130903104;
        public static final int contentLayout = 2130903127;
        public static final int dataCellDrawable = 2130903131;
        public static final int dataCellSelectedDrawable = 2130903132;
        public static final int dataCellSelectedTextColor = 2130903133;
        public static final int dataCellTextColor = 2130903134;
        public static final int footerHeight = 2130903163;
        public static final int headerCentered = 2130903166;
        public static final int headerChangeThreshold = 2130903167;
        public static final int headerHeight = 2130903168;
        public static final int headerLayout = 2130903169;
        public static final int horizontalDividingLineColor = 2130903175;
        public static final int horizontalDividingLineWidth = 2130903176;
        public static final int leftFooterCornerCellDrawable = 2130903198;
        public static final int leftFooterCornerCellSelectedDrawable = 2130903199;
        public static final int leftHeaderCornerCellDrawable = 2130903200;
        public static final int leftHeaderCornerCellSelectedDrawable = 2130903201;
        public static final int maxHeaderHeight = 2130903215;
        public static final int minHeaderHeight = 2130903219;
        public static final int oakAllowSingleTap = 2130903224;
        public static final int oakAnimateOnClick = 2130903226;
        public static final int oakAngle = 2130903225;
        public static final int oakBottomOffset = 2130903227;
        public static final int oakCancelDrawable = 2130903228;
        public static final int oakColors = 2130903229;
        public static final int oakContent = 2130903230;
        public static final int oakDirection = 2130903231;
        public static final int oakFillColor = 2130903232;
        public static final int oakFont = 2130903233;
        public static final int oakGlareColor = 2130903234;
        public static final int oakHandle = 2130903235;
        public static final int oakMask = 2130903236;
        public static final int oakMinTextSize = 2130903237;
        public static final int oakOverlay = 2130903238;
        public static final int oakPositions = 2130903239;
        public static final int oakProgressBarDrawable = 2130903240;
        public static final int oakSvgFillStart = 2130903241;
        public static final int oakSvgFillTime = 2130903242;
        public static final int oakSvgImageSizeX = 2130903243;
        public static final int oakSvgImageSizeY = 2130903244;
        public static final int oakSvgTraceTime = 2130903245;
        public static final int oakSvgTraceTimePerGlyph = 2130903246;
        public static final int oakTopMargin = 2130903247;
        public static final int oakTopOffset = 2130903248;
        public static final int resizableHeaderBackground = 2130903268;
        public static final int showFooter = 2130903278;
        public static final int stickyColumnCellDrawable = 2130903291;
        public static final int stickyColumnCellSelectedDrawable = 2130903292;
        public static final int stickyColumnCellSelectedTextColor = 2130903293;
        public static final int stickyColumnCellTextColor = 2130903294;
        public static final int stickyColumns = 2130903295;
        public static final int stickyFooterCellDrawable = 2130903296;
        public static final int stickyFooterCellSelectedDrawable = 2130903297;
        public static final int stickyFooterCellSelectedTextColor = 2130903298;
        public static final int stickyFooterCellTextColor = 2130903299;
        public static final int stickyHeaderCellDrawable = 2130903300;
        public static final int stickyHeaderCellSelectedDrawable = 2130903301;
        public static final int stickyHeaderCellSelectedTextColor = 2130903302;
        public static final int stickyHeaderCellTextColor = 2130903303;
        public static final int verticalDividingLineColor = 2130903355;
        public static final int verticalDividingLineWidth = 2130903356;

        private attr() {
        }
    }

    public static final class layout {

        public static final int activity_fragment_host = 2131361817;
        public static final int animated_wta_logo_fragment = 2131361822;
        public static final int webview = 2131361850;

        private layout() {
        }
    }

    public static final class drawable {
        public static final int back = 2131165243;
        public static final int button_bg = 2131165246;
        public static final int button_bg_pressed = 2131165247;
        public static final int forward = 2131165259;
        public static final int refresh = 2131165282;
        public static final int resizable_header_bg = 2131165285;
        public static final int web_button_bg = 2131165288;
        public static final int wta_logo_subtitle = 2131165290;

        private drawable() {
        }
    }

    public static final class string {
        public static final int content = 2131558435;
        public static final int oak_test = 2131558465;
        public static final int open_in_browser = 2131558466;
        public static final int refresh_in_menu = 2131558468;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] AnimatedSvgView = new int[]{2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246};
        public static final int AnimatedSvgView_oakSvgFillStart = 0;
        public static final int AnimatedSvgView_oakSvgFillTime = 1;
        public static final int AnimatedSvgView_oakSvgImageSizeX = 2;
        public static final int AnimatedSvgView_oakSvgImageSizeY = 3;
        public static final int AnimatedSvgView_oakSvgTraceTime = 4;
        public static final int AnimatedSvgView_oakSvgTraceTimePerGlyph = 5;
        public static final int[] BeastTextView = new int[]{2130903225, 2130903229, 2130903239};
        public static final int BeastTextView_oakAngle = 0;
        public static final int BeastTextView_oakColors = 1;
        public static final int BeastTextView_oakPositions = 2;
        public static final int[] ButtonWithFont = new int[]{2130903233};
        public static final int ButtonWithFont_oakFont = 0;
        public static final int[] CancelEditText = new int[]{2130903228, 2130903233};
        public static final int CancelEditText_oakCancelDrawable = 0;
        public static final int CancelEditText_oakFont = 1;
        public static final int[] CheckBoxWithFont = new int[]{2130903233};
        public static final int CheckBoxWithFont_oakFont = 0;
        public static final int[] CustomCircularProgressBar = new int[]{2130903240};
        public static final int CustomCircularProgressBar_oakProgressBarDrawable = 0;
        public static final int[] MaskedImageView = new int[]{2130903232, 2130903234, 2130903236, 2130903238};
        public static final int MaskedImageView_oakFillColor = 0;
        public static final int MaskedImageView_oakGlareColor = 1;
        public static final int MaskedImageView_oakMask = 2;
        public static final int MaskedImageView_oakOverlay = 3;
        public static final int[] MultiDirectionSlidingDrawer = new int[]{2130903224, 2130903226, 2130903227, 2130903230, 2130903231, 2130903235, 2130903247, 2130903248};
        public static final int MultiDirectionSlidingDrawer_oakAllowSingleTap = 0;
        public static final int MultiDirectionSlidingDrawer_oakAnimateOnClick = 1;
        public static final int MultiDirectionSlidingDrawer_oakBottomOffset = 2;
        public static final int MultiDirectionSlidingDrawer_oakContent = 3;
        public static final int MultiDirectionSlidingDrawer_oakDirection = 4;
        public static final int MultiDirectionSlidingDrawer_oakHandle = 5;
        public static final int MultiDirectionSlidingDrawer_oakTopMargin = 6;
        public static final int MultiDirectionSlidingDrawer_oakTopOffset = 7;
        public static final int[] ResizableHeaderScrollView = new int[]{2130903127, 2130903166, 2130903167, 2130903169, 2130903215, 2130903219, 2130903268};
        public static final int ResizableHeaderScrollView_contentLayout = 0;
        public static final int ResizableHeaderScrollView_headerCentered = 1;
        public static final int ResizableHeaderScrollView_headerChangeThreshold = 2;
        public static final int ResizableHeaderScrollView_headerLayout = 3;
        public static final int ResizableHeaderScrollView_maxHeaderHeight = 4;
        public static final int ResizableHeaderScrollView_minHeaderHeight = 5;
        public static final int ResizableHeaderScrollView_resizableHeaderBackground = 6;
        public static final int[] ResizedTextView = new int[]{2130903237};
        public static final int ResizedTextView_oakMinTextSize = 0;
        public static final int[] SpreadsheetView = new int[]{2130903097, 2130903098, 2130903099, 2130903100, 2130903101, 2130903102, 2130903103, 2130903104, 2130903131, 2130903132, 2130903133, 2130903134, 2130903163, 2130903168, 2130903175, 2130903176, 2130903198, 2130903199, 2130903200, 2130903201, 2130903278, 2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903355, 2130903356};
        public static final int SpreadsheetView_cellFont = 0;
        public static final int SpreadsheetView_cellHeight = 1;
        public static final int SpreadsheetView_cellHorizontalBorderWidth = 2;
        public static final int SpreadsheetView_cellSelectedTextColor = 3;
        public static final int SpreadsheetView_cellTextColor = 4;
        public static final int SpreadsheetView_cellTextSize = 5;
        public static final int SpreadsheetView_cellVerticalBorderWidth = 6;
        public static final int SpreadsheetView_cellWidth = 7;
        public static final int SpreadsheetView_dataCellDrawable = 8;
        public static final int SpreadsheetView_dataCellSelectedDrawable = 9;
        public static final int SpreadsheetView_dataCellSelectedTextColor = 10;
        public static final int SpreadsheetView_dataCellTextColor = 11;
        public static final int SpreadsheetView_footerHeight = 12;
        public static final int SpreadsheetView_headerHeight = 13;
        public static final int SpreadsheetView_horizontalDividingLineColor = 14;
        public static final int SpreadsheetView_horizontalDividingLineWidth = 15;
        public static final int SpreadsheetView_leftFooterCornerCellDrawable = 16;
        public static final int SpreadsheetView_leftFooterCornerCellSelectedDrawable = 17;
        public static final int SpreadsheetView_leftHeaderCornerCellDrawable = 18;
        public static final int SpreadsheetView_leftHeaderCornerCellSelectedDrawable = 19;
        public static final int SpreadsheetView_showFooter = 20;
        public static final int SpreadsheetView_stickyColumnCellDrawable = 21;
        public static final int SpreadsheetView_stickyColumnCellSelectedDrawable = 22;
        public static final int SpreadsheetView_stickyColumnCellSelectedTextColor = 23;
        public static final int SpreadsheetView_stickyColumnCellTextColor = 24;
        public static final int SpreadsheetView_stickyColumns = 25;
        public static final int SpreadsheetView_stickyFooterCellDrawable = 26;
        public static final int SpreadsheetView_stickyFooterCellSelectedDrawable = 27;
        public static final int SpreadsheetView_stickyFooterCellSelectedTextColor = 28;
        public static final int SpreadsheetView_stickyFooterCellTextColor = 29;
        public static final int SpreadsheetView_stickyHeaderCellDrawable = 30;
        public static final int SpreadsheetView_stickyHeaderCellSelectedDrawable = 31;
        public static final int SpreadsheetView_stickyHeaderCellSelectedTextColor = 32;
        public static final int SpreadsheetView_stickyHeaderCellTextColor = 33;
        public static final int SpreadsheetView_verticalDividingLineColor = 34;
        public static final int SpreadsheetView_verticalDividingLineWidth = 35;
        public static final int[] TextViewWithFont = new int[]{2130903233};
        public static final int TextViewWithFont_oakFont = 0;

        private styleable() {
        }
    }

}
