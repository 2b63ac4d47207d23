/*
 * Shows the current supplier's profile screen: on every resume it requests the supplier record
 * through SupplierNetRequest, parses the response payload into a SellerTopSupplierItem and fills
 * the bound views from it in initView. The load flag is true only for the first request, so later
 * refreshes pass false to getSupplier. The images and certs fields hold the comma-separated
 * picture strings and their split lists, which the click listeners set in initView read when they
 * open the full-size viewer. The more button opens the edit screen, passing the last loaded item
 * if there is one.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerTopSupplierItem;
import com.solnevex.seller.utils.SupplierNetRequest;

import java.util.List;

@Route(path = "/seller_company_service_data/home")
public class SellerCompanyServiceUpDocActivity extends BaseActivity {

	@BindView(R.id.title)
	TextView mTitle;
	@BindView(R.id.more)
	TextView more;
	@BindView(R.id.img)
	ImageView img;
	@BindView(R.id.service_name_txt)
	TextView serviceNameTxt;
	@BindView(R.id.type_txt)
	TextView typTxt;
	@BindView(R.id.score_txt)
	TextView scoreTxt;
	@BindView(R.id.phone_txt)
	TextView phoneTxt;
	@BindView(R.id.supplier_desc)
	TextView supplierDesc;
	@BindView(R.id.supplier_images)
	ImageView supplierImages;
	@BindView(R.id.select_supplier_images)
	RelativeLayout selectSupplierImages;
	@BindView(R.id.supplier_certs)
	ImageView supplierCerts;
	@BindView(R.id.select_supplier_certs)
	RelativeLayout selectSupplierCerts;
	@BindView(R.id.images_count)
	TextView imagesCount;
	@BindView(R.id.certs_count)
	TextView certsCount;
	/**
	 * Comma-separated picture strings from the last response; an empty string means no pictures,
	 * and each click listener checks this again before opening the viewer.
	 */
	private String images = "";
	private List<String> imagesList;
	private String certs = "";
	private List<String> certsList;
	private SellerTopSupplierItem item;
	/**
	 * True until the first request has been sent; getDataAll then sets it to false for good.
	 */
	private boolean load = true;

	@Override public void setRootView() {
		setContentView(R.layout.seller_service_provider_home);
	}

	@Override protected void initData() {
		mTitle.setText("服务商资料");
		more.setVisibility(View.VISIBLE);
		more.setText("更新资料");

	}

	/**
	 * Refetches each time the screen comes back to the foreground, so returning from the edit
	 * screen reloads the data.
	 */
	@Override protected void onResume() {
		super.onResume();
		getDataAll(load);
	}

	/**
	 * The parameter hides the field: the request uses the value passed in, and the field is set to
	 * false right after the call is made, before any response arrives. On success the callback
	 * replaces item and redraws every view from it.
	 */
	public void getDataAll(boolean load) {
		SupplierNetRequest.getSupplier(this, new HttpCallback() {
			@Override public void onSuccess(NetBean result) {
				item = JSONObject
						.parseObject(result.getRepData(), SellerTopSupplierItem.class);
				initView();
			}
		}, load);
		this.load = false;
	}

	@OnClick({R.id.back, R.id.more})
	@Override public void limitClick(View view) {
		super.limitClick(view);
		if (view.getId() == R.id.back) {
			finish();
		} else if (view.getId() == R.id.more) {
			Intent intent = new Intent(this, SellerCompanyServiceInfoActicity.class);
			// Before the first response item is still null, and the edit screen starts with no
			// extra.
			if (item != null) {
				intent.putExtra(SellerTopSupplierItem.class.getSimpleName(), item);
			}
			startActivity(intent);
		}
	}

	private void initView() {
		// An empty logo string skips the load, so the ImageView keeps whatever it already showed.
		String imglogo = item.getSupplier_logo();
		if (!"".equals(imglogo)) {
			GlideUtils.loadImageViewLineGrayFitCenter(this, item.getSupplier_logo(), img);
		}
		serviceNameTxt.setText(item.getSupplier_name());
		phoneTxt.setText(item.getSupplier_mobile());
		supplierDesc.setText(item.getSupplier_desc());

		images = item.getSupplier_images();
		certs = item.getSupplier_certs();

		// Status 1 gets the first label; any other value gets the second.
		if (item.getSupplier_status() == 1) {
			typTxt.setText("正常");
		} else {
			typTxt.setText("停用");
		}

		// Only ratings 1 to 5 set a label; any other value leaves scoreTxt as it was.
		switch (item.getInitial_rating()) {
			case 1:
				scoreTxt.setText("一星级");
				break;
			case 2:
				scoreTxt.setText("二星级");
				break;
			case 3:
				scoreTxt.setText("三星级");
				break;
			case 4:
				scoreTxt.setText("四星级");
				break;
			case 5:
				scoreTxt.setText("五星级");
				break;
		}
		if (!"".equals(images)) {
			// The split list drives both the preview, which uses only its first entry, and the
			// count written into the label below.
			imagesList = StringUtils.splitByComma(images);
			if (imagesList.size() > 0) {
				String url = SolneVexConfig.getZLThumbUrl(imagesList.get(0), 800);
				GlideUtils.loadImageViewGray(this, url, supplierImages);
			}
			imagesCount.setText("点击查看大图，共" + imagesList.size() + "张");
			// setOnClickListener replaces any listener from an earlier refresh. The viewer opens
			// at position 0 over the whole list, anchored on the preview view.
			selectSupplierImages.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (!"".equals(images)) {
						PicController p = new PicController(SellerCompanyServiceUpDocActivity.this);
						p.addViewAndImageUrls(supplierImages, imagesList);
						p.setPosition(0);
						p.start();
					}
				}
			});
		} else {
			imagesCount.setText("暂无图片");
		}

		// Same flow as the images block, applied to the certificate pictures.
		if (!"".equals(certs)) {
			certsList = StringUtils.splitByComma(certs);
			if (certsList.size() > 0) {
				String url = SolneVexConfig.getZLThumbUrl(certsList.get(0), 800);
				GlideUtils.loadImageViewGray(this, url, supplierCerts);
			}
			certsCount.setText("点击查看大图，共" + certsList.size() + "张");
			selectSupplierCerts.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (!"".equals(certs)) {
						PicController p = new PicController(SellerCompanyServiceUpDocActivity.this);
						p.addViewAndImageUrls(supplierCerts, certsList);
						p.setPosition(0);
						p.start();
					}
				}
			});
		} else {
			certsCount.setText("暂无图片");
		}

	}
}
