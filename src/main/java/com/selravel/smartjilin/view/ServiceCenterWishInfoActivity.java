/*
 * Shows the details of one wish order, passed in as the Serializable "wishorder" extra, and lets
 * the user start claiming it. init reads the order, fills the text views, and picks which date to
 * show from the status code. The claim button opens ServiceCenterWishClaimActivity with the order
 * id as a string.
 */
package com.selravel.smartjilin.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.MyLog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.model.ServiceCenterWishBean;
import com.zzhoujay.richtext.RichText;

public class ServiceCenterWishInfoActivity extends BaseActivity {

    private static final String TAG = "ServiceCenterWishClaimActivity";

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_n_xyr)
    TextView tv_n_xyr;

    @BindView(R.id.tv_n_jj)
    TextView tv_n_jj;

    @BindView(R.id.tv_n_fqr)
    TextView tv_n_fqr;

    @BindView(R.id.tv_n_lxdh)
    TextView tv_n_lxdh;

    @BindView(R.id.tv_n_zt)
    TextView tv_n_zt;

    @BindView(R.id.ll_rlqk)
    LinearLayout ll_rlqk;

    @BindView(R.id.tv_n_fqsj)
    TextView tv_n_fqsj;

    @BindView(R.id.tv_n_rlsj)
    TextView tv_n_rlsj;

    @BindView(R.id.tv_n_jssj)
    TextView tv_n_jssj;

    @BindView(R.id.tv_n_qk)
    TextView tv_n_qk;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * The order being shown. It is set once in init from the intent and read later by the claim
     * button's listener.
     */
    private ServiceCenterWishBean.RowsBean mRowsBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The extra must be a ServiceCenterWishBean.RowsBean, or this cast throws.
        mRowsBean = (ServiceCenterWishBean.RowsBean) getIntent().getSerializableExtra("wishorder");
        MyLog.i(TAG, mRowsBean.getWish_order_id() + "");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // Passes the id as a String under "wish_order_id", which is the key and type
        // ServiceCenterWishClaimActivity reads in its init.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("wish_order_id", String.valueOf(mRowsBean.getWish_order_id()));
                ActivityUtil.startActivity(getAct(), ServiceCenterWishClaimActivity.class, bundle, false);
            }
        });

        // Appending an empty string turns each value, whatever its type, into text for setText.
        tv_title.setText(mRowsBean.getWish_order_title() + "");
        tv_n_xyr.setText(mRowsBean.getWish_order_name_make() + "");
        tv_n_jj.setText(mRowsBean.getWish_order_summary() + "");
        tv_n_fqr.setText(mRowsBean.getWish_order_name() + "");
        tv_n_lxdh.setText(mRowsBean.getWish_order_tel() + "");
        tv_n_zt.setText(mRowsBean.getWish_order_zt_name());
        // All three date views are blanked first, so only the one matching the status shows a
        // date.
        tv_n_fqsj.setText("");
        tv_n_rlsj.setText("");
        tv_n_jssj.setText("");
        // Status "1000" and any unrecognized code share the first branch, which shows the issue
        // date and makes the claim button visible. "1200" shows only the claim date. "1300" shows
        // the finish date plus the claim-check text in the ll_rlqk section. For example, an order
        // with status "1200" ends with an empty issue date, and the claim button keeps whatever
        // visibility the layout gives it.
        switch (mRowsBean.getWish_order_zt()) {
            case "1000":
            default:
                tv_n_fqsj.setText(DateUtils.YearMonthDay(String.valueOf(mRowsBean.getWish_order_date())));
                btn_ok.setVisibility(View.VISIBLE);
                break;
            case "1200":
                tv_n_rlsj.setText(DateUtils.YearMonthDay(String.valueOf(mRowsBean.getWish_order_date_claim())));
                break;
            case "1300":
                tv_n_jssj.setText(DateUtils.YearMonthDay(String.valueOf(mRowsBean.getWish_order_date_over())));
                // RichText renders the claim-check text as HTML into tv_n_qk. The "" prefix turns
                // the value into a String before parsing.
                RichText.fromHtml("" + mRowsBean.getWish_order_check_claim())
                        .into(tv_n_qk);
                ll_rlqk.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * These lifecycle overrides only call through to BaseActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Layout for this screen, supplied to BaseActivity through this override.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_servicecenter_wish_info;
    }
}
