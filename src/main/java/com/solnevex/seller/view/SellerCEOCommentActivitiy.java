/*
 * Shows an editor for replying to one shop comment, which arrives in the launching Intent, and
 * prefills it with the text of that comment's first existing reply. Tapping the header's "more"
 * view checks that the text is at most 200 characters and then calls reqCreateComment. That method
 * posts the reply with the company ID read from preferences and the comment's ID. On success it
 * sets result code 1 and finishes, and the list screen's onActivityResult reloads page 1 when it
 * sees that code.
 */
package com.solnevex.seller.view;

import android.view.View;
import android.widget.EditText;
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
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopCommentDetail;
import com.solnevex.seller.bean.SellerShopCommentItem;

import java.util.List;

/**
 * CEO 评论回复界面
 **/
public class SellerCEOCommentActivitiy extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.edit_comment_et)
    EditText editCommentEt;
    /**
     * Comment being replied to, read in initData; reqCreateComment sends its ID. initData
     * dereferences it at once, so the launching Intent must carry it.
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
        // The extra key is the class's simple name, the same key the list screen uses in putExtra.
        item = (SellerShopCommentItem) getIntent().getSerializableExtra(SellerShopCommentItem.class.getSimpleName());
        List<SellerShopCommentDetail> list = item.getReplayItemList();
        // Only the first reply prefills the editor; a null or empty reply list leaves it blank.
        if (list != null && list.size() > 0) {
            String desc = list.get(0).getComentDesc();
            editCommentEt.setText(desc);
            if (!desc.equals("")) {
                // Puts the cursor after the prefilled text, e.g. at index 12 for a 12-character
                // reply.
                editCommentEt.setSelection(desc.length());
            }

        }
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            // Counts the characters of the current text: 200 passes, 201 shows a toast and sends
            // nothing.
            if (editCommentEt.getText().toString().length() > 200) {
                ToastUtils.toast("字数不能超过 200 字哦！");
                return;
            }
            reqCreateComment();
        }
    }


    public void reqCreateComment() {
        // The company record stored in preferences under the ParkEntRoleList simple name supplies
        // CompanyID; reqCreateComment dereferences it, so it must be present.
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/CreateSellerCommentReply");
        HttpParams params = new HttpParams();
        String editComment = editCommentEt.getText().toString();
        // Empty text only shows a toast; no request is sent and the screen stays open.
        if ("".equals(editComment)) {
            params.put("ReplyDesc", "");
            ToastUtils.toast("内容不能为空");
        } else {
            params.put("ReplyDesc", editComment);
            params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
            params.put("CommentID", "" + item.getID());
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("回复成功");
                    // Result code 1 is the value the list screen's onActivityResult checks before
                    // reloading.
                    SellerCEOCommentActivitiy.this.setResult(1);
                    finish();
                }
            }, true);
        }
    }


}
