/*
 * Renders the cart popup list of FoodSpecifications with plus and minus buttons, and offers
 * insert, remove and replace helpers that keep RecyclerView notifications in step with mDatas. The
 * buttons do not change the item counts themselves: they update the displayed number and hand the
 * item to an AddWidget listener, which is expected to change the model.
 */
package com.solnevex.luncheon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnevex.library.utils.ToastUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.FoodSpecifications;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ShopCarAdapter extends CommonAdapter<FoodSpecifications> {
	/**
	 * This listener is optional and may be null; each call to it is null-checked.
	 */
	private AddWidget onAddWidget;

	public ShopCarAdapter(Context context, int layoutId, List<FoodSpecifications> datas,
			AddWidget onAddWidget) {
		super(context, layoutId, datas);
		this.onAddWidget = onAddWidget;
	}

	/**
	 * The new item is appended, so the inserted index reported is the new last index, size minus
	 * one.
	 */
	public void addData(FoodSpecifications data) {
		mDatas.add(data);
		notifyItemInserted(mDatas.size() - 1);
	}

	/**
	 * Holders capture their position at bind time, so after a removal the range-changed call
	 * rebinds every row and refreshes those captured positions.
	 */
	public void removeData(int position) {
		mDatas.remove(position);
		notifyItemRemoved(position);
		//注意第二个参数
		notifyItemRangeChanged(0,mDatas.size());//如果position后面的而已不会自动从头开始补齐
	}

	public void setData(int position, FoodSpecifications goodItem) {
		mDatas.set(position, goodItem);
		notifyItemChanged(position);
	}
	@Override
	protected void convert(ViewHolder holder, final FoodSpecifications item, final int position) {
		holder.setText(R.id.car_name, item.getGoodsName() + "(" + item.getGoodsSize() + ")");
		// The price is stored in hundredths and shown with 2 decimals rounded half-up; for
		// example, 399 displays as ¥3.99.
		holder.setText(R.id.car_price, "¥" + item.getPrice().divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP));
		final TextView tvCount = holder.getView(R.id.tv_count);
		tvCount.setText(item.getSelectNum() + "");
		final ImageView ivSub = holder.getView(R.id.iv_sub);
		ImageView ivAdd = holder.getView(R.id.iv_add);
		// The alpha values are reset to fully opaque for every row, so recycled holders do not
		// keep a faded state.
		ivSub.setAlpha(1f);
		tvCount.setAlpha(1f);
		ivSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A count of 1 becomes 0: the row is removed at its bound position and
				// onUpdateLayout fires. In every case the new number is displayed and onSubClick
				// follows; item.selectNum itself is left to the listener.
				long number = item.getSelectNum() - 1;
				if (number == 0) {
					removeData(position);
					if (onAddWidget != null)
						onAddWidget.onUpdateLayout();
				}
				tvCount.setText(number + "");
				if (onAddWidget != null)
					onAddWidget.onSubClick(item);
			}
		});
		ivAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is compared with goodsNum as the stock ceiling. When it is below the
				// ceiling, the incremented value is only displayed and then reported through
				// onAddClick, while the item stays unchanged.
				long number = item.getSelectNum();
				double goodNum = item.getGoodsNum();
				if (number >= goodNum) {
					ToastUtils.toast("库存不足");
				} else {
					number += 1;
					tvCount.setText(number + "");
					if (onAddWidget != null)
						onAddWidget.onAddClick(item);
				}
			}
		});
	}

	/**
	 * 加减操作回调
	 *
	 */
	public interface AddWidget {
		/**
		 * 数量减
		 */
		void onSubClick(FoodSpecifications bean);

		/**
		 * 数量加
		 */
		void onAddClick(FoodSpecifications bean);

		/**
		 * This is called only after a row has been removed because its count reached zero.
		 */
		void onUpdateLayout();
	}
}
