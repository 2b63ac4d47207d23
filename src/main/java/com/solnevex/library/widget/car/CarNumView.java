/*
 * Shows a licence plate as seven single-character boxes plus an optional eighth box, with a
 * placeholder view standing in while the eighth is empty. setKeyText fills the boxes from a plate
 * string. getCarNum and getCarNumParams read them back, the latter with a "-" after the first
 * character. The boxes and the eighth-box views are public so LicenseKeyboardView can drive them
 * directly.
 */
package com.solnevex.library.widget.car;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;

public class CarNumView extends LinearLayout {

	private TextView inputbox1;
	private TextView inputbox2;
	private TextView inputbox3;
	private TextView inputbox4;
	private TextView inputbox5;
	private TextView inputbox6;
	private TextView inputbox7;
	/**
	 * Ordered from the first to the seventh character; its length, 7, is what the keyboard uses as
	 * the index of the eighth box.
	 */
	public TextView[] mInputBoxs;
	public TextView mInputBox8;
	public TextView mNewPower;
	public LinearLayout mLlInputBox8;

	public CarNumView(Context context) {
		this(context, null);
	}

	public CarNumView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CarNumView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.keyboard_num, this);

		inputbox1 = (TextView) findViewById(R.id.inputbox1);
		inputbox2 = (TextView) findViewById(R.id.inputbox2);
		inputbox3 = (TextView) findViewById(R.id.inputbox3);
		inputbox4 = (TextView) findViewById(R.id.inputbox4);
		inputbox5 = (TextView) findViewById(R.id.inputbox5);
		inputbox6 = (TextView) findViewById(R.id.inputbox6);
		inputbox7 = (TextView) findViewById(R.id.inputbox7);
		mInputBox8 = (TextView) findViewById(R.id.inputbox8);
		mNewPower = (TextView) findViewById(R.id.new_power);
		mLlInputBox8 = (LinearLayout) findViewById(R.id.ll_inputbox8);

		mInputBoxs = new TextView[] { inputbox1, inputbox2, inputbox3, inputbox4, inputbox5, inputbox6, inputbox7 };
	}

	public void setKeyText(String keyText) {
		// An empty plate resets every box, highlights only the first as the next to fill, and
		// hides the eighth box behind the placeholder.
		if (StringUtils.isEmpty(keyText)) {
			for (int i = 0; i < mInputBoxs.length; i++) {
				mInputBoxs[i].setText("");
				if (i == 0) {
					mInputBoxs[i].setBackgroundResource(R.drawable.dark_blue_frame);
				} else {
					mInputBoxs[i].setBackgroundResource(R.drawable.gray_radius_frame);
				}
			}
			mNewPower.setVisibility(View.VISIBLE);
			mInputBox8.setVisibility(GONE);
			mInputBox8.setText("");
			mLlInputBox8.setBackgroundResource(R.drawable.gray_radius_frame);
		} else {
			// Dashes are stripped so each box gets one plate character, and the loop runs once
			// past the seven boxes to handle the eighth. For example "X-AB12345" becomes
			// "XAB12345": the boxes get X, A, B, 1, 2, 3, 4 and the eighth box shows 5. With only
			// seven characters the eighth box is hidden and the placeholder shown, and characters
			// beyond the eighth are ignored.
			keyText = keyText.replace("-", "");
			int keyLength = keyText.length();
			for (int i = 0; i < mInputBoxs.length + 1; i++) {
				if (i >= mInputBoxs.length) {
					if (i < keyLength) {
						mNewPower.setVisibility(View.GONE);
						mInputBox8.setVisibility(View.VISIBLE);
						mInputBox8.setText(String.valueOf(keyText.charAt(i)));
						mLlInputBox8.setBackgroundResource(R.drawable.gray_radius_frame);
					} else {
						mNewPower.setVisibility(View.VISIBLE);
						mInputBox8.setVisibility(GONE);
						mInputBox8.setText("");
						mLlInputBox8.setBackgroundResource(R.drawable.gray_radius_frame);
					}
				} else {
					if (i < keyText.length()) {
						mInputBoxs[i].setText(String.valueOf(keyText.charAt(i)));
					} else {
						mInputBoxs[i].setText("");

					}
				}
			}
		}

	}

	/**
	 * Returns true when any of the seven boxes is empty; the eighth box is not checked, so an
	 * empty eighth box still counts as complete.
	 */
	public boolean checkCarNum() {
		boolean flag = false;
		for (TextView textView : mInputBoxs) {
			if (StringUtils.isEmpty(textView.getText())) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public String getCarNum() {
		String product = "";
		for (int i = 0; i < mInputBoxs.length; i++) {
			TextView textView = mInputBoxs[i];
			product += textView.getText().toString();
		}
		// Plain concatenation with no separator; an empty eighth box adds nothing.
		return product + mInputBox8.getText().toString();
	}

	public String getCarNumParams(){
		String carNum="";
		if(mInputBoxs.length==0){

		}else {
			StringBuilder product = new StringBuilder();
			for (int i = 0; i < mInputBoxs.length; i++) {
				TextView textView = mInputBoxs[i];
				product.append(textView.getText().toString());
				// A "-" follows the first box only: X, A, B, 1, 2, 3, 4 plus an eighth 5 gives
				// "X-AB12345", which setKeyText accepts back.
				if(i==0){
					product.append("-");
				}
			}
			carNum = product.append(mInputBox8.getText().toString()).toString();
		}

		return carNum;
	}
}
