/*
 * Shows one category of audio items as a paged vertical list with a player bar, and plays the item
 * on the visible page. lazyLoad builds the list, wires the player controls and the progress timer,
 * and then fetches the category's rows. The fetched rows fill the adapter and a parallel songInfos
 * list that shares their indexes. Page changes from PagingScrollHelper and player events from
 * MusicManager drive playback, the seek bar and a popup list dialog. Both the item clicks and page
 * changes write share data into static SQDConstant fields.
 */
package com.selravel.smartjilin.wlq.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lzx.starrysky.manager.MediaSessionConnection;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.manager.OnPlayerEventListener;
import com.lzx.starrysky.model.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.selravel.smartjilin.DistrictActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewNewsStyleActivity;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.wlq.activity.WLQPicWebViewActivity;
import com.example.moduletools.utils.MyLog;
import com.example.moduleeasyhttp.http.OkHttpHelper;
import com.example.moduleeasyhttp.http.SpotsCallBack;
import com.selravel.smartjilin.wlq.pageview.DividerItemDecoration;
import com.selravel.smartjilin.wlq.pageview.PagingScrollHelper;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.List;

public class FragmentItem extends FragmentLazyLoad implements OnPlayerEventListener, PagingScrollHelper.onPageChangeListener{

    private String TAG = "FragmentItem";

    private View view;
    private Activity mActivity;
    private Context mContext;
    private String mTitle;
    /**
     * Category id, sent as the catid query parameter of the list request.
     */
    private int FdId;

    private RecyclerView mRecyclerView;

    private FragmentItemListAdapter mFragmentItemListAdapter;
    private RecyclerView.ItemDecoration lastItemDecoration = null;
    private LinearLayoutManager vLinearLayoutManager = null;
    private DividerItemDecoration vDividerItemDecoration = null;

    private RelativeLayout rel_seekbar;
    private SeekBar mSeekBar;
    private TextView currTime;
    private ImageView iv_pre, iv_play, iv_next, iv_list;

    TimerTaskManager mTimerTask;
    MediaSessionConnection mMediaSessionConnection;
    DialogList listDialog;

    /**
     * Last successfully loaded response; null until the first request returns with a true status.
     * Its rows index the same items as songInfos.
     */
    private BeanList mBeanList;

    /**
     * Stores the id and title both in fields and in the argument Bundle. lazyLoad prefers the
     * Bundle values, so they survive when Android re-creates the fragment from its saved
     * arguments.
     */
    public static FragmentItem getInstance(int Id, String title) {
        FragmentItem sf = new FragmentItem();
        sf.mTitle = title;
        sf.FdId = Id;
        Bundle args = new Bundle();
        args.putInt("FdId", Id);
        args.putString("mTitle", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public int setContentView() {
        return R.layout.wlq_audio_list_v2;
    }

    @Override
    protected void lazyLoad() {
        mActivity = getActivity();
        mContext = getContext();
        if (getArguments() != null) {
            FdId = getArguments().getInt("FdId", FdId);
            mTitle = getArguments().getString("mTitle", mTitle);
        }

        mRecyclerView = getContentView().findViewById(R.id.recycler_view);
        listDialog = new DialogList(mContext);

        bindListLoad();
        initAudioData();
        httpList();

        // If the player's current index is not the visible page (for example page 0 on first
        // load), onPageChange is invoked directly to start playback there. If the list has not
        // arrived yet, mBeanList is null, and the exception this causes is caught inside
        // onPageChange.
        if (MusicManager.getInstance().getNowPlayingIndex() != scrollHelper.getPageIndex()) {
            onPageChange(scrollHelper.getPageIndex());
        }
    }

    /**
     * Finds the player bar views and creates the progress timer. It connects the media session,
     * registers this fragment for player events, and wires the play, previous, next, list, seek
     * bar and touch-area listeners.
     */
    private void initAudioData(){
        rel_seekbar = getContentView().findViewById(R.id.rel_seekbar);
        mSeekBar = getContentView().findViewById(R.id.seekBar);
        currTime = getContentView().findViewById(R.id.currTime);
        iv_pre = getContentView().findViewById(R.id.iv_pre);
        iv_play = getContentView().findViewById(R.id.iv_play);
        iv_next = getContentView().findViewById(R.id.iv_next);
        iv_list = getContentView().findViewById(R.id.iv_list);

        mTimerTask = new TimerTaskManager();

        mMediaSessionConnection = MediaSessionConnection.getInstance();
        mMediaSessionConnection.connect();

        iv_play.setOnClickListener(new View.OnClickListener() {
            // Three cases: while playing, it pauses and sets isPause. After a pause, it resumes
            // the same track. Otherwise, it starts the whole songInfos list at the visible page
            // index.
            @Override
            public void onClick(View v) {
                if(MusicManager.getInstance().isPlaying()) {
                    iv_play.setImageResource(R.drawable.icon_play);
                    MusicManager.getInstance().pauseMusic();
                    isPause = true;
                }else{
                    if(isPause){
                        isPause = false;
                        iv_play.setImageResource(R.drawable.icon_play_pause);
                        MusicManager.getInstance().playMusic();

                    }else {
                        isPause = false;
                        iv_play.setImageResource(R.drawable.icon_play_pause);
                        MusicManager.getInstance().playMusic(songInfos, scrollHelper.getPageIndex());
                    }
                }
            }
        });

        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG,"点击上一首");
                int index = scrollHelper.getPageIndex();
                if(index>0){
                    scrollHelper.scrollToPosition(scrollHelper.getPageIndex()-1);
                }else{
                    Toast.makeText(mContext,"已经是第一条了", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.i(TAG,"点击下一首");
                int index = scrollHelper.getPageIndex();
                if (mBeanList == null) return;
                if(index+1<mBeanList.getRows().size()){
                    scrollHelper.scrollToPosition(scrollHelper.getPageIndex()+1);
                }else{
                    Toast.makeText(mContext,"已经是最后一条了", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listDialog.SetData(mBeanList);
                listDialog.show();
                listDialog.setShowThisPosition(scrollHelper.getPageIndex());
                listDialog.setDialogClickCallBack(new DialogList.DialogClickCallBack() {
                    @Override
                    public void AudioId(int AudioId) {
                        mTimerTask.stopToUpdateProgress();
                        MyLog.i(TAG, "弹出列表移动至:"+ AudioId + "条");
                        scrollHelper.scrollToPosition(AudioId);
                    }
                });
            }
        });

        MusicManager.getInstance().addPlayerEventListener(this);

        // Runs periodically while playback is active, between onPlayerStart and a pause, stop or
        // error. The seek bar works in milliseconds, and its max is reset only when the duration
        // changes. Progress is the played position, and secondary progress is the buffered
        // position.
        mTimerTask.setUpdateProgressTask(() -> {
            long position = MusicManager.getInstance().getPlayingPosition();
            long duration = MusicManager.getInstance().getDuration();
            long buffered = MusicManager.getInstance().getBufferedPosition();
            if (mSeekBar.getMax() != duration) {
                mSeekBar.setMax((int) duration);
            }
            mSeekBar.setProgress((int) position);
            mSeekBar.setSecondaryProgress((int) buffered);
            currTime.setText(formatMusicTime(position) + "/" + formatMusicTime(duration));
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the drag ends, using the bar's millisecond progress as the target
            // position.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MusicManager.getInstance().seekTo(seekBar.getProgress());
            }
        });

        // Forward touches near the seek bar to it, enlarging its touch area
        rel_seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Accepts touches within 500 px above or below the bar's hit rect. It rebuilds the
                // event at the bar's vertical centre, with x relative to the bar's left edge
                // clamped to its width. For example, with left 40 and width 600, a touch at x 20
                // becomes 0 and a touch at x 700 becomes 600.
                boolean isSuccess = false;
                Rect seekRect = new Rect();
                mSeekBar.getHitRect(seekRect);

                if (event.getY() >= (seekRect.top - 500) && event.getY() <= (seekRect.bottom + 500)) {
                    float y = seekRect.top + (seekRect.height() / 2);
                    float x = event.getX() - seekRect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > seekRect.width()) {
                        x = seekRect.width();
                    }
                    MotionEvent me = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                            event.getAction(), x, y, event.getMetaState());
                    isSuccess = mSeekBar.onTouchEvent(me);
                }
                return isSuccess;
            }
        });
    }

    /**
     * Creates the paging helper and attaches it to the RecyclerView with a vertical
     * LinearLayoutManager and divider. It starts with an empty BeanList in the adapter and resets
     * to page 0. It also installs the item click routing.
     */
    private void bindListLoad() {
        scrollHelper = new PagingScrollHelper();
        vDividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        vLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mFragmentItemListAdapter = new FragmentItemListAdapter(new BeanList(), mContext, 0);
        mRecyclerView.setAdapter(mFragmentItemListAdapter);

        scrollHelper.setUpRecycleView(mRecyclerView);
        scrollHelper.setOnPageChangeListener(this);

        RecyclerView.LayoutManager layoutManager = vLinearLayoutManager;
        RecyclerView.ItemDecoration itemDecoration = vDividerItemDecoration;
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.removeItemDecoration(lastItemDecoration);
        mRecyclerView.addItemDecoration(itemDecoration);

        scrollHelper.updateLayoutManger();
        scrollHelper.scrollToPosition(0);

        // Remembers the installed decoration so a later call removes it before adding another.
        lastItemDecoration = itemDecoration;

        mFragmentItemListAdapter.setOnClickListener(new FragmentItemListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, BeanList.RowsBean mBean) {
                // Routes by the row's style string. "1" opens the picture web view titled with the
                // row title. "6", "100" and "101" open the service column web view titled with the
                // app name. "12" opens DistrictActivity with the url extra. Every branch except
                // "12" first stores the row's description, image, title and url as share data.
                switch (mBean.getStyle()) {
                    case "1":
                        MyLog.i(TAG, "跳转图集");
                        SQDConstant.ShareContent = mBean.getDescription();
                        SQDConstant.ShareImageUrl = mBean.getVideo_pic();
                        SQDConstant.ShareTitleString = mBean.getTitle();
                        SQDConstant.ShareLinkUrl = mBean.getUrl();
                        SQDActivityJumpLogical.startActivityIntent((Activity) mContext,
                                WLQPicWebViewActivity.class, mBean.getUrl(), mBean.getTitle());
                        break;
                    case "6":
                        MyLog.i(TAG, "跳转web");
                        SQDConstant.ShareContent = mBean.getDescription();
                        SQDConstant.ShareImageUrl = mBean.getVideo_pic();
                        SQDConstant.ShareTitleString = mBean.getTitle();
                        SQDConstant.ShareLinkUrl = mBean.getUrl();
                        SQDActivityJumpLogical.startActivityIntent((Activity) mContext,
                                SQDWebViewServiceColumnActivity.class, mBean.getUrl(),
                                mContext.getResources().getString(R.string.app_name));
                        break;
                    case "100":
                        MyLog.i(TAG, "跳转web");
                        SQDConstant.ShareContent = mBean.getDescription();
                        SQDConstant.ShareImageUrl = mBean.getVideo_pic();
                        SQDConstant.ShareTitleString = mBean.getTitle();
                        SQDConstant.ShareLinkUrl = mBean.getUrl();
                        SQDActivityJumpLogical.startActivityIntent((Activity) mContext,
                                SQDWebViewServiceColumnActivity.class, mBean.getUrl(),
                                mContext.getResources().getString(R.string.app_name));
                        break;
                    case "101":
                        MyLog.i(TAG, "跳转web");
                        SQDConstant.ShareContent = mBean.getDescription();
                        SQDConstant.ShareImageUrl = mBean.getVideo_pic();
                        SQDConstant.ShareTitleString = mBean.getTitle();
                        SQDConstant.ShareLinkUrl = mBean.getUrl();
                        SQDActivityJumpLogical.startActivityIntent((Activity) mContext,
                                SQDWebViewServiceColumnActivity.class, mBean.getUrl(),
                                mContext.getResources().getString(R.string.app_name));
                        break;
                    case "12":
                        MyLog.i(TAG, "跳转web");
                        Intent goToDistrict = new Intent();
                        goToDistrict.putExtra("url", mBean.getUrl());
                        goToDistrict.setClass(mContext, DistrictActivity.class);
                        mContext.startActivity(goToDistrict);
                        break;
                    default:
                        // In the default case, a row whose id equals this literal opens the
                        // service column web view. Any other row opens the news style view with
                        // its url, id and the fixed arguments "1" and "18", and its share data is
                        // stored after that launch call.
                        if (mBean.getId().equals("smartqd://ad24")) {
                            MyLog.i(TAG, "跳转广告");
                            SQDConstant.ShareContent = mBean.getDescription();
                            SQDConstant.ShareImageUrl = mBean.getVideo_pic();
                            SQDConstant.ShareTitleString = mBean.getTitle();
                            SQDConstant.ShareLinkUrl = mBean.getUrl();
                            SQDActivityJumpLogical.startActivityIntent((Activity) mContext, SQDWebViewServiceColumnActivity.class,
                                    mBean.getUrl(), mContext.getResources().getString(R.string.app_name));
                            break;
                        }
                        MyLog.i(TAG, "跳转新闻内容");
                        SQDActivityJumpLogical.startActivityIntent(mContext, SQDWebViewNewsStyleActivity.class,
                                mBean.getUrl(), mBean.getId(), "1", "18");
                        SQDConstant.ShareImageUrl = mBean.getVideo_pic();
                        SQDConstant.ShareTitleString = mBean.getTitle();
                        SQDConstant.ShareContent = mBean.getDescription();
                        SQDConstant.ShareLinkUrl = mBean.getUrl();
                        break;
                }
            }
        });
        MyLog.i(TAG, "初始化列表完成:");
    }

    /**
     * Player queue built from the loaded rows; an index here is the same as a page index and an
     * index into mBeanList rows.
     */
    List<SongInfo> songInfos = new ArrayList<>();

    /**
     * Requests the category's rows and, only when the response status is true, builds a fresh
     * songInfos list and then stores the response and hands it to the adapter. Each SongInfo takes
     * the row's id, title, source, picture and video url as song id, name, artist, cover and url.
     * On error, only the message is logged and the previous data stays in place.
     */
    private void httpList() {
        MyLog.i(TAG, "音频列表：" + SQDInterFaceConstant.API_Audio_LIST + "&catid=" + FdId);
        OkHttpHelper.getInstance().get(SQDInterFaceConstant.API_Audio_LIST + "&catid=" + FdId,
                new SpotsCallBack<BeanList>(mContext, false) {
                    @Override
                    public void onSuccess(Response response, BeanList mBean) {
                        if (mBean.isStatus()) {
                            songInfos = new ArrayList<>();
                            for (int i = 0; i < mBean.getRows().size(); i++) {
                                SongInfo songInfo = new SongInfo();
                                songInfo.setSongId(mBean.getRows().get(i).getId());
                                songInfo.setSongName(mBean.getRows().get(i).getTitle());
                                songInfo.setArtist(mBean.getRows().get(i).getFrom());
                                songInfo.setSongCover(mBean.getRows().get(i).getVideo_pic());
                                songInfo.setSongUrl(mBean.getRows().get(i).getVideo());
                                songInfos.add(songInfo);
                            }
                            mBeanList = mBean;
                            mFragmentItemListAdapter.setData(mBean);
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        MyLog.e(TAG, "body=" + e.getMessage());
                    }
                });
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        if (songInfo != null){
            MyLog.i(TAG, "onMusicSwitch = " + songInfo.getSongName());
        }
    }

    /**
     * Starts the periodic progress updates; the pause, stop and error callbacks stop them.
     */
    @Override
    public void onPlayerStart() {
        mTimerTask.startToUpdateProgress();
        MyLog.i(TAG, "onPlayerStart");
    }

    @Override
    public void onPlayerPause() {
        mTimerTask.stopToUpdateProgress();
        MyLog.i(TAG, "onPlayerPause");
    }

    @Override
    public void onPlayerStop() {
        // Besides stopping updates, resets the bar and time label to zero.
        mTimerTask.stopToUpdateProgress();
        mSeekBar.setProgress(0);
        currTime.setText("00:00/00:00");
        MyLog.i(TAG, "onPlayerStop");
    }

    @Override
    public void onPageChange(int index) {
        try {
            iv_play.setImageResource(R.drawable.icon_play_pause);
            MyLog.i(TAG, "当前播放:" + scrollHelper.getPageIndex());
            MusicManager.getInstance().playMusic(songInfos, scrollHelper.getPageIndex());

            if(listDialog.isShowing()){
                listDialog.setShowThisPosition(scrollHelper.getPageIndex());
            }else{
                listDialog.setThisPosition(scrollHelper.getPageIndex());
            }

            //保存数据
            SQDConstant.ShareImageUrlAudio = mBeanList.getRows().get(scrollHelper.getPageIndex()).getVideo_pic();
            SQDConstant.ShareTitleStringAudio = mBeanList.getRows().get(scrollHelper.getPageIndex()).getTitle();
            SQDConstant.ShareContentAudio = mBeanList.getRows().get(scrollHelper.getPageIndex()).getMiaoshu();
            SQDConstant.ShareLinkUrlAudio = mBeanList.getRows().get(scrollHelper.getPageIndex()).getUrl();

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        // Auto-advances by scrolling to the next page when one exists. At the last row, nothing
        // happens after the track ends.
        if(songInfo!=null && mBeanList!=null){
            int index = scrollHelper.getPageIndex();//当前播放位置
            if(index+1<mBeanList.getRows().size()){
                mTimerTask.stopToUpdateProgress();
                MyLog.i(TAG, "移动列表至:" + (scrollHelper.getPageIndex()+1) + "条");
                scrollHelper.scrollToPosition(scrollHelper.getPageIndex()+1);
            }
        }
    }

    @Override
    public void onBuffering() {
        MyLog.i(TAG, "onBuffering");
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        mTimerTask.stopToUpdateProgress();
        MyLog.i(TAG, "= onError = errorCode:" + errorCode + " errorMsg:" + errorMsg);
    }

    /**
     * Converts milliseconds to zero-padded mm:ss, with whole seconds truncated. For example,
     * 125000 gives minute 2, remainder 5000, second 5, so "02:05", and 59999 gives "00:59".
     * Minutes are not capped, so 6000000 gives "100:00".
     */
    public static String formatMusicTime(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = duration % 60000;
        long second = Math.round((int) seconds / 1000);
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (second < 10) {
            time += "0";
        }
        time += second;
        return time;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicManager.getInstance().stopMusic();
        MusicManager.getInstance().removePlayerEventListener(this);
        if (mTimerTask != null) {
            mTimerTask.removeUpdateProgressTask();
        }
        if (mMediaSessionConnection != null) {
            mMediaSessionConnection.disconnect();
        }
    }

    /**
     * Created in bindListLoad; its page index is the shared position used for playback, the dialog
     * and share data.
     */
    PagingScrollHelper scrollHelper;
    /**
     * Set when the play button pauses; it makes the next play press resume the paused track
     * instead of restarting the queue.
     */
    boolean isPause = false;
}
