/*
 * Screen for rating and commenting on a purchased service. initData reads a MyPurchaseItem from
 * the intent and shows its logo, service name, supplier and amount, then draws and wires the star
 * row. Tapping a star stores its zero-based position in index and redraws the row. Tapping the
 * view bound to more (labelled 提交) posts the park id, a score of index + 1, the order number and
 * the typed text through NetRequest.reqComment. On success it sets result 0 and finishes.
 */
package com.solnevex.companyservice.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.MyPurchaseItem;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

public class ServiceCommentActivity extends BaseActivity {
    @BindView(R.id.action_context_bar)
    EditText editCommentEt;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.participants_txt)
    TextView mMore;
    @BindView(R.id.action_bar)
    TextView titleBar;
    @BindView(R.id.real_name_more)
    TextView remark;
    @BindView(R.id.ll_account_real_name)
    TextView price;
    @BindView(R.id.account_bind_email)
    ImageView img;
    @BindView(R.id.swipeToLoadLayout)
    LinearLayout starsGroupLin;
    private MyPurchaseItem item;
    /**
     * Zero-based position of the last lit star; the default 4 lights five stars when the row has
     * five children.
     */
    int index = 4;//星级

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_service_comment);
    }

    @Override
    protected void initData() {
        mTitle.setText("服务评价");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        // The extra is keyed by MyPurchaseItem's simple class name and is used straight away, so
        // callers must always supply it.
        item = (MyPurchaseItem) getIntent().getSerializableExtra(MyPurchaseItem.class.getSimpleName());
        String url = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 100);
        GlideUtils.loadImageViewGray(this, url, img);
        titleBar.setText(item.getService_name());
        remark.setText(item.getSupplier_name());
        //金额
        if (!StringUtils.isNumber(item.getOrder_amount())) {
            price.setText(item.getOrder_amount());
        } else {
            price.setText("¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
        }

        // Drawing before wiring shows the default rating as soon as the screen opens.
        resetView();
        initStarsGroup();
    }

    private void initStarsGroup() {
        for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
            // finalI freezes the loop value for the listener; tapping the third child sets index
            // to 2, which submits a score of 3.
            int finalI = i;
            starsGroupLin.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = finalI;
                    resetView();
                }
            });
        }
    }

    private void resetView() {
        // Children up to and including index get the lit icon and the rest the unlit one; every
        // child must be an ImageView or the cast throws.
        for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
            ImageView image = (ImageView) starsGroupLin.getChildAt(i);

            if (i <= index) {
                image.setImageResource(com.solnevex.company.service.R.mipmap.icon_stars_click);
            } else {
                image.setImageResource(com.solnevex.company.service.R.mipmap.icon_stars_un_click);
            }
        }
    }

    @Override
    @OnClick({com.solnevex.company.service.R.id.back, com.solnevex.company.service.R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.service.R.id.more) {
            // Submits with the item read in initData.
            reqCreateComment(item);
        }
    }


    /**
     * 发布评论内容
     */
    public void reqCreateComment(MyPurchaseItem item) {

        String park_id = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        // The score is one-based: index 0 sends 1 and index 4 sends 5.
        params.put("score", index + 1);
        String editComment = editCommentEt.getText().toString();
        params.put("order_no", item.getOrder_guid());
        // An empty box still sends comment_desc as an empty string, so the parameter is always
        // present.
        if ("".equals(editComment)) {
            params.put("comment_desc", "");
        } else {
            params.put("comment_desc", editComment);
        }
        NetRequest.reqComment(this, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("评价完成");
                // Result code 0 tells the caller the rating went through before the screen closes.
                setResult(0);
                finish();
            }
        });
    }
}
