/*
 * Fills a supplier profile page from the TopSupplierItem in the fragment arguments, and leaves it
 * empty if that item is null. It shows the description, and for both the photo string and the
 * certificate string it splits the comma-separated URLs. It then loads the first URL as an
 * 800-size thumbnail and shows a count label. A tap opens PicController on the full list, starting
 * at index 0.
 */
package com.solnevex.companyservice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;

import java.util.List;

public class ServiceProviderHomeFrament extends ViewPagerFragment {

    @BindView(R.id.viewpager)
    TextView supplierDesc;
    @BindView(R.id.order_pay_date_time)
    ImageView supplierImages;
    @BindView(R.id.order_pay_date)
    RelativeLayout selectSupplierImages;
    @BindView(R.id.fl_content)
    ImageView supplierCerts;
    @BindView(R.id.view3)
    RelativeLayout selectSupplierCerts;
    @BindView(R.id.create_pay_time_name)
    TextView imagesCount;
    @BindView(R.id.tv_online)
    TextView certsCount;
    private TopSupplierItem item;
    /**
     * Both strings are replaced with the item's values in initData.
     */
    private String images = "";
    private String certs = "";
    /**
     * Each list is set only when its string is non-empty, and its tap listener is registered only
     * in that branch.
     */
    private List<String> imagesList;
    private List<String> certsList;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.company.service.R.layout.frm_service_provider_home, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        item = (TopSupplierItem) bundle.getSerializable(TopSupplierItem.class.getSimpleName());
    }

    @Override
    protected void initData() {
        if (item != null) {
            supplierDesc.setText(item.getSupplier_desc());
            images = item.getSupplier_images();
            certs = item.getSupplier_certs();
            if (!"".equals(images)) {
                // For "a,b,c" the label below reads 共3张.
                imagesList = StringUtils.splitByComma(images);
                if (imagesList.size() > 0) {
                    String url = SolneVexConfig.getZLThumbUrl(imagesList.get(0), 800);
                    GlideUtils.loadImageViewGray(mContext, url, supplierImages);
                }
                imagesCount.setText("点击查看大图，共" + imagesList.size() + "张");
                selectSupplierImages.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The images field is checked again at tap time before the viewer opens.
                        if (!"".equals(images)) {
                            PicController p = new PicController(getActivity());
                            p.addImageListUrls(imagesList);
                            p.setPosition(0);
                            p.start();
                        }
                    }
                });
            } else {
                // With no photos the label reads 暂无图片, and no tap listener is set.
                imagesCount.setText("暂无图片");
            }

            if (!"".equals(certs)) {
                certsList = StringUtils.splitByComma(certs);
                if (certsList.size() > 0) {
                    String url = SolneVexConfig.getZLThumbUrl(certsList.get(0), 800);
                    GlideUtils.loadImageViewGray(mContext, url, supplierCerts);
                }
                certsCount.setText("点击查看大图，共" + certsList.size() + "张");
                selectSupplierCerts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"".equals(certs)) {

                            PicController p = new PicController(getActivity());
                            p.addImageListUrls(certsList);
                            p.setPosition(0);
                            p.start();
                        }
                    }
                });
            } else {
                // With no certificates, certsCount shows 暂无图片 and selectSupplierCerts has no
                // listener.
                certsCount.setText("暂无图片");
            }
        }
    }
}
