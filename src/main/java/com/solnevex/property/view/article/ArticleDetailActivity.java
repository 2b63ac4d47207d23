/*
 * Shows the detail of one pass for a company: who created it, their phone, its status, dates,
 * listed items and attached photos. An ArticleItem from the intent supplies company_id and pass_id
 * for a GET request, and the parsed response then replaces item. The content list and photo grid
 * read alist and idPhotoList, which initView fills. The scroll view stays hidden until the request
 * succeeds. Tapping a photo opens PicController on all photo URLs at the tapped position.
 */
package com.solnevex.property.view.article;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.IdPhotoAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.ArticleItemBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.property.adapter.ArticleContentAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_add_car)
    TextView more;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ll_cancel_account)
    RecyclerView contentTarget;
    @BindView(R.id.aunband_wechat)
    TextView userPassDate;
    @BindView(R.id.tv_finger_auth)
    TextView companyName;
    @BindView(R.id.finger_auth)
    TextView createTime;
    @BindView(R.id.ll_finger_auth)
    TextView type;
    @BindView(R.id.unband_wechat_more)
    TextView userTel;
    @BindView(R.id.account_bind_email)
    TextView userName;
    @BindView(R.id.ll_unband_wechat)
    TextView articleId;
    @BindView(R.id.account_real_name_more)
    ScrollView scrollView;

    ArticleContentAdapter modelAdapter;
    private List<ArticleItemBean> alist = new ArrayList<>();
    private List<String> idPhotoList = new ArrayList<>();
    /**
     * Starts as the intent extra and is overwritten by the server response.
     */
    private ArticleItem item;
    /**
     * All photo URLs joined by commas, with no trailing comma, for PicController.
     */
    private String imageUrls;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.property_artivle_detail));
        item = (ArticleItem) getIntent().getSerializableExtra(ArticleItem.class.getSimpleName());
        // Hidden until data arrives, so empty fields are never shown.
        scrollView.setVisibility(View.GONE);
        bindAdapter();
        // Builds the grid over the still-empty idPhotoList; it is rebuilt after the response.
        bindItemAdapter();
        getDataAll(true);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        int i = v.getId();
        if (i == R.id.back)
            finish();
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentTarget.setLayoutManager(linearLayoutManager);
        // alist is filled later by initView.
        modelAdapter = new ArticleContentAdapter(this, R.layout.item_artivle_detail, alist);
        contentTarget.setAdapter(modelAdapter);
    }

    /**
     * 绑定适配器
     */
    private void bindItemAdapter() {
        // Photos are laid out three per row.
        swipeTarget.setLayoutManager(new GridLayoutManager(ArticleDetailActivity.this, 3));
        //防止item 闪烁
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) swipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        IdPhotoAdapter modelItemAdapter = new IdPhotoAdapter(ArticleDetailActivity.this, R.layout.pre_photo_item, idPhotoList);
        swipeTarget.setAdapter(modelItemAdapter);

        modelItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes idPhotoList, and imageUrls lists the same URLs in the same
                // order, so the viewer opens on the tapped photo.
                PicController p = new PicController(ArticleDetailActivity.this);
                p.addImageUrl(imageUrls);
                p.setPosition(position);
                p.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 网络请求(获取数据)
     */
    private void getDataAll(boolean isDialog) {
        String park_id = SharedUtils.getParkId(this);

        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetCompanyPassport");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        // Both ids come from the intent's item, which must be present here.
        params.put("company_id", item.getCompany_id());
        params.put("pass_id", item.getPass_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // parseObject reads repData as a single object and replaces item.
                item = JSONArray.parseObject(result.getRepData(), ArticleItem.class);
                scrollView.setVisibility(View.VISIBLE);
                // initView fills idPhotoList before bindItemAdapter creates a fresh adapter over
                // it, so the grid shows the photos without a separate notify.
                initView();
                bindItemAdapter();
            }

            // On an error or a connection failure the details stay hidden.
            @Override
            public void onError(NetBean error) {
                scrollView.setVisibility(View.GONE);
            }

            @Override
            public void onNetConned(NetBean error) {
                scrollView.setVisibility(View.GONE);
            }
        }, isDialog);
    }

    private void initView() {
        articleId.setText(item.getPass_id());
        userName.setText(item.getCreated_user_name());
        userTel.setText(item.getUser_mobile());
        // Status codes "0" to "5" map to labels; any other code leaves the text unchanged.
        switch (item.getStatus()) {
            case "0":
                type.setText("待审核");
                break;
            case "1":
                type.setText("待放行");
                break;
            case "2":
                type.setText("已驳回");
                break;
            case "3":
                type.setText("已放行");
                break;
            case "4":
                type.setText("已过期");
                break;
            case "5":
                type.setText("已禁行");
                break;
        }
        createTime.setText(item.getCreated_time());
        companyName.setText(item.getCompany_name());
        userPassDate.setText(item.getPass_date());
        // Items and file URLs are appended to the lists the adapters read.
        alist.addAll(item.getItems());
        idPhotoList.addAll(item.getFiles());
       // Builds "url," for each photo. For [a.jpg, b.jpg] this gives "a.jpg,b.jpg,".
       StringBuffer stringBuffer=new StringBuffer();
        for (int i = 0; i < idPhotoList.size(); i++) {
            stringBuffer.append(idPhotoList.get(i)).append(",");
        }
      // With at least one photo the trailing comma is cut, giving "a.jpg,b.jpg". With none, the
      // buffer is empty and imageUrls becomes "".
      if (idPhotoList.size()>=1){
          imageUrls = stringBuffer.substring(0,stringBuffer.length()-1);
      }else {
          imageUrls = stringBuffer.toString();
      }
    }
}
