/*
 * Loads the support levels of the activity's current crowdfunding project and keeps only levels
 * whose number is at least 1 in the activity's list. It also sends a one-key delivery update for a
 * chosen level. A successful update shows a toast and reloads the levels. When the activity has no
 * project, loading does nothing.
 */
package com.solnevex.crowdfunding.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.crowdfunding.model.ReturnGoodsModel;
import com.solnevex.crowdfunding.view.ReturnGoodsActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.HeaderView;

import java.util.List;

public class ReturnGoodsPresenter {
	private ReturnGoodsActivity returnGoodsActivity;
	private ReturnGoodsModel returnGoodsModel;
	private Context mContext;
	SwipeToLoadLayout mSwipeLayout;
	private List<CrowdLevel> list;
	/**
	 * Only ever 1: onRefresh sets it and nothing increments it, so each successful reply replaces
	 * the list.
	 */
	private int currentPage = 1;
	HeaderView mSwipeRefreshHeader;
	public ReturnGoodsPresenter(ReturnGoodsActivity returnGoodsActivity) {
		this.returnGoodsActivity = returnGoodsActivity;
		returnGoodsModel = new ReturnGoodsModel();
		mContext = returnGoodsActivity;
		mSwipeLayout = returnGoodsActivity.swipeToLoadLayout;
		mSwipeRefreshHeader = returnGoodsActivity.mSwipeRefreshHeader;
		list = returnGoodsActivity.getDataList();
	}

	public void getDataAll() {
	   final CrowdItem crowdItem=	returnGoodsActivity.getCrowdItem();
		if(crowdItem!=null){
			String park_id = SharedUtils.getParkId(mContext);
			// The crowd id is turned into a string by concatenation before it is sent.
			returnGoodsModel.getDataAll(mContext,park_id,"" + crowdItem.getCrowd_id(), new HttpCallback() {
				@Override
				public void onSuccess(NetBean netBean) {
					List<CrowdLevel> crowdLevelList=	JSONObject.parseArray(netBean.getRepData(),CrowdLevel.class);
					// A null parse result leaves the list and spinners as they were.
					if(crowdLevelList!=null) {
						if (currentPage == 1) {
							list.clear();
						}
						if (crowdLevelList != null && crowdLevelList.size() > 0) {
							CrowdLevel crowdLevel;
							for (int i = 0; i < crowdLevelList.size(); i++) {
								crowdLevel = crowdLevelList.get(i);
								// A level with number 0 is skipped; one with number 1 or more is
								// listed.
								if (crowdLevel.getNumber() >= 1) {
									list.add(crowdLevel);
								}
							}
						}
						returnGoodsActivity.notifyDataSetChanged();
						if (mSwipeLayout.isRefreshing()) {
							mSwipeLayout.setRefreshing(false);
						}
						if (mSwipeLayout.isLoadingMore()) {
							mSwipeLayout.setLoadingMore(false);
						}
					}
				}

				@Override
				public void onError(NetBean error) {
					// On error the list keeps its items and only the spinners stop.
					if (mSwipeLayout.isRefreshing()) {
						mSwipeLayout.setRefreshing(false);
					}
					if (mSwipeLayout.isLoadingMore()) {
						mSwipeLayout.setLoadingMore(false);
					}
				}

				@Override
				public void onNetConned(NetBean error) {

				}
			});
		}
	}
	
	public void postDelivery(CrowdLevel crowdLevel) {
		String park_id = SharedUtils.getParkId(mContext);
		returnGoodsModel.postDelivery(mContext,crowdLevel, park_id,new HttpCallback() {
			@Override
			public void onSuccess(NetBean result) {
				ToastUtils.toast("发货成功");
				// Reloading after success redraws the levels from the server's current data.
				getDataAll();
			}
			@Override
			public void onError(NetBean error) {
				// The server's message is both shown to the user and logged.
				ToastUtils.toast(error.getRepMsg());
				ZLLogger.msg(error.getRepMsg());
			}
			@Override
			public void onNetConned(NetBean error) {
				
			}
		});
	}
	public void onRefresh() {
		currentPage=1;
		getDataAll();
	}
}
