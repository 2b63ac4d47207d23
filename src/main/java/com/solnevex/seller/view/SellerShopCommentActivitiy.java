/*
 * Lets a seller write or edit the reply to one shop comment. initData reads the comment item from
 * the launching Intent and pre-fills the editor with that comment's first existing reply. The
 * submit button checks the length, then reqCreateComment posts the text, the company ID from
 * stored preferences and the comment ID. On success it sets result code 1 and finishes, which the
 * list screen's onActivityResult takes as a signal to reload page one.
 */
package com.solnevex.seller.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopCommentDetail;
import com.solnevex.seller.bean.SellerShopCommentItem;

import java.util.List;

/**
 * @describe 评论回复
 */
public class SellerShopCommentActivitiy extends BaseActivity {
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.more)
    TextView mMore;
    @BindView(R.id.edit_comment_et)
    CleanEditText editCommentEt;
    /**
     * Comment being replied to; set once in initData and read again in reqCreateComment for its
     * ID. The launching Intent must carry it, because initData dereferences it without a null
     * check.
     */
    private SellerShopCommentItem item;
    @Override
    public void setRootView() {
        setContentView(R.layout.seller_ceo_comment);
    }

    @Override
    protected void initData() {
        mTitle.setText("评论回复");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        // The extra key is the simple class name, the same key the list screen uses in putExtra.
        item = (SellerShopCommentItem) getIntent().getSerializableExtra(SellerShopCommentItem.class.getSimpleName());
        editCommentEt.setNeedBomLine(false);
        List<SellerShopCommentDetail> list = item.getReplayItemList();
        // Only the first reply is shown, so editing and submitting works on that one reply text.
        if (list!=null&&list.size()>0){
            String desc = list.get(0).getComentDesc();
            editCommentEt.setText(desc);
            // Moves the cursor to the end of the pre-filled reply so typing appends to it; an
            // empty reply leaves the cursor where it is.
            if (!desc.equals("")){
                editCommentEt.setSelection(desc.length());
            }
        }
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more){
            // Counts UTF-16 chars: exactly 200 is accepted, while 201 only shows a toast and sends
            // nothing.
            if (editCommentEt.getText().toString().length() > 200) {
                ToastUtils.toast("字数不能超过 200 字哦！");
            } else {
                reqCreateComment();
            }
        }
    }

    public void reqCreateComment(){
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerShopCommentActivitiy.this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/CreateSellerCommentReply");
        HttpParams params = new HttpParams();
        String editComment = editCommentEt.getText().toString();
        // Empty text shows a toast and sends no request; the ReplyDesc value put here is discarded
        // along with params.
        if ("".equals(editComment)) {
            params.put("ReplyDesc", "");
            ToastUtils.toast("内容不能为空");
        } else {
            params.put("ReplyDesc", editComment);
            // Company ID comes from the ParkEntRoleList object stored in preferences under its
            // simple class name.
            params.put("CompanyID", parkEntRoleList.getCompany_id());
            params.put("CommentID", ""+item.getID());
            NetHelper.reqPost(SellerShopCommentActivitiy.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("回复成功");
                    // Result code 1 is what the list screen checks, together with request code 1,
                    // before it reloads page one.
                    setResult(1);
                    finish();
                }
            }, true);
        }
    }
}
