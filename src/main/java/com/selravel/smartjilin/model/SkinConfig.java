/*
 * Holds the app's active skin as a set of shared static fields and fills them from Android
 * resources according to the number in themesState. Callers set themesState, call setMainThemes,
 * and then read the colors, drawables and icon id arrays from the fields. Until that call, the
 * object fields are null, the ints are 0 and statusColor is false. setMainThemes resolves each
 * color to an ARGB int and each drawable to a Drawable through the application context from
 * ProjectApp. It leaves the two bottom-menu icon arrays as raw resource ids for the reader to
 * resolve. Every branch writes the same twenty fields, so after any call no value from an earlier
 * skin remains.
 */
package com.selravel.smartjilin.model;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.ProjectApp;

/**
 * The class has no instance state. Every read and write goes through static fields, so one
 * setMainThemes call changes the skin seen by all code in the process that reads these fields
 * afterwards.
 */
public class SkinConfig {
    public static String TAG = "SkinConfig";
    /**
     * This holds a resolved color value from ContextCompat.getColor, not a resource id, so it can
     * be passed straight to a text color setter. It stays 0 until setMainThemes has run once.
     */
    public static int menuTextUnselect;//底部导航未选中颜色
    public static int menuTextSelect;//底部导航选中颜色

    /**
     * Only 1 through 8 select a named skin. Any other value, including the initial 0 and
     * negatives, falls to the default branch. Writing this field on its own changes nothing else;
     * setMainThemes must be called afterwards to reload the other fields.
     */
    public static int themesState;//皮肤编号
    /**
     * This is true only for skin 1 and the default branch, and false for skins 2 to 8.
     */
    public static boolean statusColor;//是否自动计算状态栏颜色
    /**
     * This holds a Drawable object, not an id, so a view that uses it receives the instance that
     * setMainThemes stored most recently.
     */
    public static Drawable homeSelectBackground;//首页搜索框背景
    public static int homeSelectTextColor;//首页搜索框文本颜色
    /**
     * Skin 1 and the default branch set 100; skins 2 to 8 set 50. No scaling or clamping happens
     * here, so readers get the number exactly as written.
     */
    public static int homeSelectAlpha;//首页搜索框透明度
    /**
     * For skins 1 to 7 and the default, this comes from a mipmap. Skin 8 loads it from a drawable
     * resource instead, so the stored object may not be a plain bitmap.
     */
    public static Drawable topImg;//主页头部图片

    /**
     * These three are resolved color ints from ContextCompat.getColor, like the menu text colors,
     * and are 0 before the first setMainThemes call.
     */
    public static int homeTabUnselect;//频道未选中颜色
    public static int homeTabSelect;//频道选中颜色
    public static int homeTabSelectBackground;//频道选中框颜色

    /**
     * These five, together with iconReporter, hold Drawable objects that each branch reloads from
     * resources with a per-skin suffix.
     */
    public static Drawable iconDbCode;//点播
    public static Drawable iconGdCode;//电视
    public static Drawable iconAICode;//AI
    public static Drawable iconErCode;//扫一扫
    public static Drawable iconPerson;//个人中心

    public static Drawable iconReporter;//找记者记者图标

    /**
     * These are raw resource ids, not Drawables, so a reader must resolve them itself. Every
     * branch builds the same five ids in the same order, so this array differs between skins only
     * by being a new array object.
     */
    public static int[] iconUnselect;//底部导航未选中样式
    /**
     * This array is index-aligned with iconUnselect. Both always hold five entries, so position i
     * in one is the selected form of position i in the other. Code that walks both arrays together
     * relies on equal lengths.
     */
    public static int[] iconSelectIds;//底部导航选中样式
    /**
     * The selected and unselected center icons are Drawable objects, unlike the id arrays above.
     * The unselected one is loaded from the same resource in every branch.
     */
    public static Drawable iconCenterSelect;//中间选中样式
    public static Drawable iconCenterUnSelect;//中间未选中样式

    /**
     * The method works only from the current themesState and the application context. It performs
     * one resource lookup per field and overwrites every field except TAG and themesState. Views
     * that already took a value keep their old reference, because the fields are reassigned rather
     * than changed in place, so they must read again to show a new skin.
     */
    public static void setMainThemes() {
        // Each case ends in break, so exactly one branch runs per call and no skin's values leak
        // into another through fall-through.
        switch (themesState) {
            // Skin 1 uses resources ending in _1. It is the only numbered skin that sets
            // homeSelectAlpha to 100 and statusColor to true, matching the default branch.
            case 1:
                // The application context comes from ProjectApp on every lookup, so ProjectApp
                // must already hold a context before this method is called.
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_1);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_1);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_1);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_1);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_1);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_1);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_1);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_1);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_1);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_1);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_1);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_1);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_1);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_1);

                // These two plain values are set directly rather than loaded from resources, so
                // changing them for a skin means editing this branch.
                homeSelectAlpha = 100;
                statusColor = true;

                // The unselected id list here is the same as in every other branch. It is rebuilt
                // on each call, so a caller that cached the previous array still holds a separate
                // object.
                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                // In skin 1, the middle selected entry is the same resource as the middle
                // unselected entry, so the center tab shows the same id whether or not it is
                // selected.
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_1, R.mipmap.menu_bottom_icon_video_a_1, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_a_1, R.mipmap.menu_bottom_icon_matrix_a_1};
                // In skin 1, both center Drawables load the same resource, so, as with the array
                // entry above, the center icon does not change between its selected and unselected
                // states.
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // Skin 2 uses resources ending in _2 for the top image, colors and top icons. It sets
            // alpha 50 and statusColor false.
            case 2:
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_2);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_2);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_2);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_2);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_2);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_2);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_2);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_2);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_2);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_2);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_2);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_2);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_2);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_2);

                homeSelectAlpha = 50;
                statusColor = false;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                // Skin 2 gives all five selected entries its own _2 variant, including the middle
                // one, unlike skin 1.
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_2, R.mipmap.menu_bottom_icon_video_a_2, R.mipmap.menu_bottom_icon_message_a_2, R.mipmap.menu_bottom_icon_server_a_2, R.mipmap.menu_bottom_icon_matrix_a_2};
                // The selected center Drawable matches the middle entry of iconSelectIds above,
                // while the unselected one keeps the shared resource.
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a_2);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // Skins 3 to 7 follow one pattern. Their top image, colors, search background and top
            // icons use suffixes _3_1 through _3_5, but all five of them share the same
            // iconSelectIds list and center Drawables.
            case 3:
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_3_1);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_3_1);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_3_1);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_3_1);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_3_1);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_3_1);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_3_1);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_3_1);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_3_1);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_3_1);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_3_1);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_3_1);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_3_1);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_3_1);

                homeSelectAlpha = 50;
                statusColor = false;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                // This selected id list and the two center Drawables below are repeated unchanged
                // in cases 4, 5, 6 and 7. A change to the shared set must be made in all five
                // branches.
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_3, R.mipmap.menu_bottom_icon_video_a_3, R.mipmap.menu_bottom_icon_message_a, R.mipmap.menu_bottom_icon_server_a_3, R.mipmap.menu_bottom_icon_matrix_a_3};
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // Skin 4 differs from skin 3 only in the _3_2 suffix on its top image, colors, search
            // background and top icons.
            case 4:
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_3_2);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_3_2);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_3_2);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_3_2);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_3_2);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_3_2);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_3_2);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_3_2);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_3_2);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_3_2);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_3_2);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_3_2);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_3_2);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_3_2);

                homeSelectAlpha = 50;
                statusColor = false;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                // This is the same selected list as skin 3, with the middle entry matching
                // iconCenterSelect below.
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_3, R.mipmap.menu_bottom_icon_video_a_3, R.mipmap.menu_bottom_icon_message_a, R.mipmap.menu_bottom_icon_server_a_3, R.mipmap.menu_bottom_icon_matrix_a_3};
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // Skin 5 uses the _3_3 suffix for its per-skin resources and otherwise repeats the
            // skin 3 settings.
            case 5:
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_3_3);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_3_3);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_3_3);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_3_3);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_3_3);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_3_3);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_3_3);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_3_3);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_3_3);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_3_3);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_3_3);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_3_3);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_3_3);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_3_3);

                homeSelectAlpha = 50;
                statusColor = false;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_3, R.mipmap.menu_bottom_icon_video_a_3, R.mipmap.menu_bottom_icon_message_a, R.mipmap.menu_bottom_icon_server_a_3, R.mipmap.menu_bottom_icon_matrix_a_3};
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // Skin 6 uses the _3_4 suffix for its per-skin resources and otherwise repeats the
            // skin 3 settings.
            case 6:
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_3_4);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_3_4);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_3_4);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_3_4);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_3_4);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_3_4);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_3_4);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_3_4);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_3_4);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_3_4);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_3_4);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_3_4);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_3_4);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_3_4);

                homeSelectAlpha = 50;
                statusColor = false;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_3, R.mipmap.menu_bottom_icon_video_a_3, R.mipmap.menu_bottom_icon_message_a, R.mipmap.menu_bottom_icon_server_a_3, R.mipmap.menu_bottom_icon_matrix_a_3};
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // Skin 7 uses the _3_5 suffix for its per-skin resources. It is the last branch that
            // shares the skin 3 bottom-menu icons.
            case 7:
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_3_5);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_3_5);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_3_5);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_3_5);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_3_5);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_3_5);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_3_5);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_3_5);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_3_5);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_3_5);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_3_5);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_3_5);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_3_5);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_3_5);

                homeSelectAlpha = 50;
                statusColor = false;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_3, R.mipmap.menu_bottom_icon_video_a_3, R.mipmap.menu_bottom_icon_message_a, R.mipmap.menu_bottom_icon_server_a_3, R.mipmap.menu_bottom_icon_matrix_a_3};
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // Skin 8 pairs _3_6 colors and top icons with its own _4 bottom-menu selected icons.
            // For example, themesState 8 gives menu text colors from the _3_6 resources and
            // iconSelectIds from the _4 set.
            case 8:
                // Unlike the other branches, skin 8's top image comes from a drawable resource
                // rather than a mipmap.
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.skin8_bg);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect_3_6);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select_3_6);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15_3_6);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background_3_6);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect_3_6);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_3_6);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background_3_6);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news_3_6);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv_3_6);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai_3_6);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao_3_6);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren_3_6);

                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon_3_6);

                homeSelectAlpha = 50;
                statusColor = false;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                // This selected list is unique to skin 8. Its middle entry matches
                // iconCenterSelect two lines below.
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a_4, R.mipmap.menu_bottom_icon_video_a_4, R.mipmap.menu_bottom_icon_message_a_4, R.mipmap.menu_bottom_icon_server_a_4, R.mipmap.menu_bottom_icon_matrix_a_4};
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a_4);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                break;
            // This branch handles every themesState outside 1 to 8, including the untouched
            // initial 0. For example, themesState 0 or 9 lands here and loads the resources
            // without any suffix.
            default:
                topImg = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top);
                menuTextUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_unselect);
                menuTextSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.menu_text_select);
                homeSelectBackground = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.drawable.rounded_solid_sousuo_r15);
                homeSelectTextColor = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_select_hint_background);

                homeTabUnselect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_unselect);
                homeTabSelect = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select);
                homeTabSelectBackground = ContextCompat.getColor(ProjectApp.getInstance().getContext(), R.color.home_tab_select_background);

                iconDbCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_news);
                iconGdCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_tv);
                iconAICode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_ai);
                iconErCode = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_saoyisao);
                iconPerson = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.shouye_top_geren);
                iconReporter = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.zhaojizhe_shouye_icon);

                // These values match skin 1, so the default and skin 1 differ only in which
                // resources they load, not in the alpha or the status bar setting.
                homeSelectAlpha = 100;
                statusColor = true;

                iconUnselect = new int[]{R.mipmap.menu_bottom_icon_news_b, R.mipmap.menu_bottom_icon_video_b, R.mipmap.menu_bottom_icon_message_b, R.mipmap.menu_bottom_icon_server_b, R.mipmap.menu_bottom_icon_matrix_b};
                // This is the only list built from the unsuffixed selected icons. Its middle entry
                // matches the iconCenterSelect loaded on the next line.
                iconSelectIds = new int[]{R.mipmap.menu_bottom_icon_news_a, R.mipmap.menu_bottom_icon_video_a, R.mipmap.menu_bottom_icon_message_a, R.mipmap.menu_bottom_icon_server_a, R.mipmap.menu_bottom_icon_matrix_a};
                iconCenterSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_a);
                iconCenterUnSelect = ContextCompat.getDrawable(ProjectApp.getInstance().getContext(), R.mipmap.menu_bottom_icon_message_b);
                // After this break, every field except TAG and themesState holds values from the
                // default resources, whatever skin was loaded before.
                break;
        }
    }
}
