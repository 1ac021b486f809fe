/*
 * Hosts a ViewPager of news channel tabs driven by a TabPageIndicator. onCreateView wraps the
 * user's saved channel list from ChannelManageWithSp in a ChannelRoot, hands it to the inner
 * TagPageIndicatorAdapter, and preselects the tab whose name matches NewsMainActivity.getTiYu().
 * The plus icon opens ChannelActivity for a result, and onActivityResult parses the returned JSON
 * into a new ChannelRoot, swaps it into the adapter and refreshes both pager and indicator. The
 * adapter picks a page fragment type for each channel from its type_type, id and url.
 */
package com.selravel.smartjilin.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selravel.smartjilin.ChannelActivity;
import com.selravel.smartjilin.NewsMainActivity;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.callback.FragmentToActivityListener;
import com.selravel.smartjilin.models.ChannelData;
import com.selravel.smartjilin.models.ChannelRoot;
import com.selravel.smartjilin.utils.ChannelManageWithSp;
import com.selravel.smartjilin.wlq.fragment.H5Fragment;
import com.selravel.smartjilin.wlq.fragment.NewHomeFragment;
import com.selravel.smartjilin.wlq.fragment.NewLocalFragment;
import com.selravel.smartjilin.wlq.fragment.NewZhuanTiFragment;
import com.selravel.smartjilin.wlq.fragment.VideoFragment;
import com.viewpagerindicator.TabPageIndicator;

/**
 * 频道栏目的TAB页
 */
public class NewsContentFragment extends Fragment implements FragmentToActivityListener {

    private String TAG = "NewsContentFragment";
    ViewPager vp_content;
    TabPageIndicator vpi_content_title;
    TagPageIndicatorAdapter fragmentPagerAdapter;
    ImageView iv_channel;

    NewsMainActivity newsMainActivity;
    private ChannelRoot newsCategoryRoot;
    private Activity mActivity;
    private Context mContext;
    private Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mActivity = getActivity();
        mContext  = getContext();
        // The channel list is built locally from saved preferences rather than fetched, so the
        // result field is simply set to "success" to match the model's shape.
        newsCategoryRoot=new ChannelRoot();
        newsCategoryRoot.setData(ChannelManageWithSp.getManage(getActivity()).getUserChannel());
        Log.i(TAG,"频道类别: "+ChannelManageWithSp.getManage(getActivity()).getUserChannel().toString());
        newsCategoryRoot.setResult("success");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.news_content_frame,null);
        initView(view);
        gson = new Gson();
        // The adapter is bound to the activity's support fragment manager, so page fragments are
        // owned by the activity rather than by this fragment.
        fragmentPagerAdapter = new TagPageIndicatorAdapter(getActivity().getSupportFragmentManager(),
                getActivity(),newsCategoryRoot);
        vp_content.setAdapter(fragmentPagerAdapter);

        // Keeps up to four pages on each side of the current one alive, so nearby tab switches do
        // not tear down and rebuild their fragments.
        vp_content.setOffscreenPageLimit(4);
        vp_content.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.vp_content));

        vpi_content_title.setViewPager(vp_content);
        // This log reads the first channel, so the saved list is expected to hold at least one
        // entry here.
        Log.i(TAG,"列表排序"+newsCategoryRoot.getData().get(0).getType_name());

        // The host activity must be a NewsMainActivity for this cast to succeed.
        newsMainActivity=(NewsMainActivity)getActivity();
        // An empty getTiYu() value means no preselection; otherwise every channel is checked and
        // each match is selected, so with duplicate names the last matching index ends up current.
        if (!newsMainActivity.getTiYu().equals("")) {
            for (int i = 0; i < newsCategoryRoot.getData().size(); i++) {
                if (newsCategoryRoot.getData().get(i).getType_name().equals(newsMainActivity.getTiYu())) {
                    vpi_content_title.setCurrentItem(i);
                }
            }
        }

        vpi_content_title.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //点击加号跳转到频道管理页面
        iv_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToChannel = new Intent(NewsContentFragment.this.getActivity(),ChannelActivity.class);
                // Request code 0; the edited channel list comes back through onActivityResult.
                startActivityForResult(goToChannel,0);
            }
        });
        return view;
    }

    private void initView(View view) {
        vp_content = (ViewPager) view.findViewById(R.id.vp_content);
        vpi_content_title = (TabPageIndicator) view.findViewById(R.id.vpi_content_title);
        iv_channel =(ImageView) view.findViewById(R.id.iv_channel);
    }

    @Override
    public void hasMessage(String msg,int typeId) {
        // activity 回调给 fragment 信息的方法
        Toast.makeText(getActivity(), "hasMessage from activity", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hasId(String msg) {

    }

    // 频道管理返回后重设频道
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        // Only RESULT_OK is handled; any other result just reaches super. The extras must hold
        // "now_channel" as JSON, and a missing or empty value leaves the tabs unchanged.
        switch (resultCode){
            case Activity.RESULT_OK:
                Bundle bundle = data.getExtras();
                String nowChannel = bundle.getString("now_channel","");
                if (!nowChannel.equals("")){
                    ChannelRoot newChannelRoot = gson.fromJson(nowChannel,ChannelRoot.class);
                    // The data is swapped before notifying. Because getItemPosition returns
                    // POSITION_NONE, the pager re-instantiates every page, and the indicator is
                    // notified separately so it redraws the new titles.
                    fragmentPagerAdapter.setData(newChannelRoot);
                    fragmentPagerAdapter.notifyDataSetChanged();
                    vpi_content_title.notifyDataSetChanged();
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Maps each entry of the ChannelRoot list to one pager page and tab title, and the entry's
     * position in the list is its tab position.
     */
    class TagPageIndicatorAdapter extends FragmentPagerAdapter{

        private Context context;
        private ChannelRoot data;

        public TagPageIndicatorAdapter(FragmentManager fm,Context context,ChannelRoot data) {
            super(fm);
            this.data = data;
            this.context=context;
        }

        /**
         * Only replaces the list; the caller must then call notifyDataSetChanged on both adapter
         * and indicator, as onActivityResult does.
         */
        public void setData(ChannelRoot data){
            this.data =data;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For positions 0 to count-1 the modulo leaves the index unchanged, e.g. 3 % 5 = 3.
            return data.getData().get(position % getCount()).getType_name();
        }

        @Override
        public Fragment getItem(int position) {
            //通过Bundle向Fragment传参
            Bundle args = new Bundle();
            Fragment itemFragment;
            // A null type_type skips the switch and uses the same url-based choice as the default
            // branch.
            if (data.getData().get(position).gettype_type()!=null){
                switch (data.getData().get(position).gettype_type()){
                    // Ids are matched exactly as strings: "2" gives NewHomeFragment, "100000"
                    // NewZhuanTiFragment, "100007" VideoFragment, "100101" H5Fragment, and any
                    // other id NewLocalFragment, each receiving the id as "category".
                    case "smartqd://ID": {
                        //5种页面：首页、专题、视频、H5、NewLocalFragment
                        if (data.getData().get(position).getId().equals("2")) {
                            Log.i(TAG, "case,推荐页面" + position);
                            itemFragment = new NewHomeFragment();
                            args.putString("category", data.getData().get(position).getId());
                        } else if (data.getData().get(position).getId().equals("100000")) {
                            Log.i(TAG, "case,专题页面" + position);
                            itemFragment = new NewZhuanTiFragment();
                            args.putString("category", data.getData().get(position).getId());
                        } else if (data.getData().get(position).getId().equals("100007")) {
                            Log.i(TAG, "case,视频页面" + position);
                            itemFragment = new VideoFragment();
                            args.putString("category", data.getData().get(position).getId());
                        } else if (data.getData().get(position).getId().equals("100101")) {
                            Log.i(TAG, "case,H5页面" + position);
                            itemFragment = new H5Fragment();
                            args.putString("category", data.getData().get(position).getId());
                        } else {
                            Log.i(TAG, "case,本地页面" + position);
                            itemFragment = new NewLocalFragment();
                            args.putString("category", data.getData().get(position).getId());
                        }
                        // Puts the same key and value again, so the argument set by the branch
                        // above is unchanged.
                        args.putString("category", data.getData().get(position).getId());
                        itemFragment.setArguments(args);
                        break;
                    }
                    // For URL channels, the ids "100007" and "100101" still get Video or H5
                    // fragments with a "category" argument; every other id gets WapItemFragment
                    // with the channel's url under "url" instead.
                    case "smartqd://URL":
                        //3种页面：视频、H5、WapItemFragment
                        if (data.getData().get(position).getId().equals("100007")) {
                            Log.i(TAG, "case,视频页面" + position);
                            itemFragment = new VideoFragment();
                            args.putString("category", data.getData().get(position).getId());
                        } else if (data.getData().get(position).getId().equals("100101")) {
                            Log.i(TAG, "case,H5页面" + position);
                            itemFragment = new H5Fragment();
                            args.putString("category", data.getData().get(position).getId());
                        } else {
                            Log.i(TAG, "web页面，外链地址" + position);
                            itemFragment = new WapItemFragment();
                            args.putString("url", data.getData().get(position).getUrl());
                        }
                        itemFragment.setArguments(args);
                        break;

                    default:
                        //2种页面：WapItemFragment、NewLocalFragment
                        if (!data.getData().get(position).getUrl().equals("")) {
                            Log.i(TAG, "default,web页面，执行正常web配置" + position);
                            itemFragment = new WapItemFragment();
                            args.putString("url", data.getData().get(position).getUrl());
                        } else {
                            Log.i(TAG, "default,内置页面" + position);
                            itemFragment = new NewLocalFragment();
                            args.putString("category", data.getData().get(position).getId());
                        }
                        itemFragment.setArguments(args);
                        break;
                }
            }else {
                //2种页面：WapItemFragment、NewLocalFragment
                if (!data.getData().get(position).getUrl().equals("")) {
                    Log.i(TAG, "gettype_type = null,web页面，执行正常web配置" + position);
                    itemFragment = new WapItemFragment();
                    args.putString("url", data.getData().get(position).getUrl());
                } else {
                    Log.i(TAG, "gettype_type = null,内置页面" + position);
                    itemFragment = new NewLocalFragment();
                    args.putString("category", data.getData().get(position).getId());
                }
                itemFragment.setArguments(args);
            }
            return itemFragment;
        }

        /**
         * The item id comes from the channel id's hash. FragmentPagerAdapter tags its fragments
         * with this id, so a channel that moves to a new position after reordering reuses its
         * existing fragment instead of calling getItem.
         */
        @Override
        public long getItemId(int position) {
            return data.getData().get(position).getId().hashCode();
        }

        @Override
        public int getCount() {
            return (data.getData().size() > 0) ?
                    data.getData().size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as changed makes notifyDataSetChanged drop and re-place all
            // pages, which lets a reordered or edited channel list show at all; fragments whose
            // tagged id still exists are reattached rather than recreated.
            return POSITION_NONE;
        }
    }
}
