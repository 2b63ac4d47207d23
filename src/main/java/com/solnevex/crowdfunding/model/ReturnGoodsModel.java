/*
 * Wraps two GET requests for one crowdfunding project within a park: one fetches its support
 * levels, the other sends a one-key update for a single level. Both build query parameters and
 * hand the reply straight to the caller's callback.
 */
package com.solnevex.crowdfunding.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;

public class ReturnGoodsModel {
	public void getDataAll(Context context,String parkId, String crowd_id, HttpCallback httpCallback) {
		HttpParams params = new HttpParams();
		params.put("park_id", parkId);
		params.put("crowd_id", crowd_id);
		String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdLevelJoinCrowdToList");
		NetHelper.reqGet(context, url, params, httpCallback);
	}
	
	public void postDelivery(Context context, CrowdLevel crowdLevel,String park_id, HttpCallback httpCallback) {
		HttpParams params = new HttpParams();
		// Crowd id, park id and level id together pick the level to update. crowdLevel must not be
		// null, or the getter calls throw.
		params.put("crowd_id", crowdLevel.getCrowd_id());
		params.put("park_id", park_id);
		params.put("crowd_level_id", crowdLevel.getCrowd_level_id());
		String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportOnekeyUpdate");
		NetHelper.reqGet(context, url, params, httpCallback);

	}
}
