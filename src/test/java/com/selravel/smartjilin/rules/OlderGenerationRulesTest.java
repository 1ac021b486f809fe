package com.selravel.smartjilin.rules;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qdxwView.listView.WalkCloudsRefreshListView;
import com.selravel.smartjilin.AppRunner;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDShowWebImageActivity;
import com.selravel.smartjilin.Screens;
import com.selravel.smartjilin.adapters.SQDHomePageAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDRefreshListAsyLogical;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.tasks.SQDHomePageLocationSortAsyncTask;
import com.selravel.smartjilin.views.TopImageBottomTxtView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Pieces of the older generation (SQD* screens and the helpers beside them) that no job reaches. */
@RunWith(AppRunner.class)
public class OlderGenerationRulesTest {

    /** The older screens cast their application to SQDApplication. */
    private final SQDApplication sqd = new SQDApplication();
    private final Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
        @Override
        public Context getApplicationContext() {
            return sqd;
        }
    };

    /** A home page load that completes while the shared flag says append still shows the loaded page. */
    @Test
    public void homePageLoadShowsInAppendMode() {
        WalkCloudsRefreshListView list = new WalkCloudsRefreshListView(context);
        SQDHomePageAllModel model = new com.google.gson.Gson().fromJson(
                "{\"ad\":{\"result\":\"ok\"},\"notice\":{\"result\":\"ok\"},\"headline\":{\"lists\":[]}}", SQDHomePageAllModel.class);
        SQDConstant.AsyncTaskRefresh = true;
        SQDRefreshListAsyLogical.DispalyListView(null, list, context, model);
        assertSame(model, ((SQDHomePageAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).oneLayerModel);
        assertFalse(SQDConstant.AsyncTaskRefresh);
    }

    /** The location-sort task stores the home page positions and reports no network error. */
    @Test
    public void locationSortStoresPositionsWithoutAnError() throws Exception {
        new SQDHomePageLocationSortAsyncTask(context, null, "ad,column,headline", null, null).get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("ad", "column", "headline"), sqd.getHomepageLocationMesshomepage());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** An image-and-label view declared with a label shows that label as its child. */
    @Test
    public void topImageBottomTextShowsItsLabel() {
        TopImageBottomTxtView view = new TopImageBottomTxtView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.topimg_txt, "天气").build());
        TextView label = view.findViewById(R.id.customview_txt);
        assertEquals("天气", label.getText().toString());
    }

    /** The web picture screen given an address that serves no picture stays open, showing none. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on Android
    public void webPictureScreenStaysOpenOnDataThatIsNoPicture() {
        Screens screens = new Screens();
        Activity a = screens.start(SQDShowWebImageActivity.class,
                new Intent().putExtra("image", AppRunner.SERVER.root() + "wap/news/110.html"));
        screens.run(1000);
        assertNull(((ImageView) a.findViewById(R.id.show_webimage_imageview)).getDrawable());
    }
}
