/*
 * Drives a custom on-screen keyboard that types into the boxes of a CarNumView. position tracks
 * the selected box: 0 to 6 for the seven boxes and 7 for the eighth. Tapping a box, inserting or
 * deleting moves it, and setKeyBoardModel then swaps the key layout and repaints the box frames
 * for that index. After each key the seven boxes are checked; the search button is enabled and
 * KeyBoardClick notified when all are filled, and the button is disabled when one empties.
 * setCarNumView must be called before any key or click event, since the boxes come from it.
 */
package com.solnevex.library.widget.car;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnevex.library.R;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.AnimatorUtil;

/**
 * 输入车牌键盘
 */

public class LicenseKeyboardView extends RelativeLayout implements View.OnClickListener, CarKeyboardView.IOnKeyboardListener {
	private LinearLayout mKeyboardContain;
	private CarKeyboardView mKeyboard;
	private TextView[] mInputBoxs;
	private TextView mInputbox8;
	private LinearLayout mLlInputbox8;
	private TextView mNewPower;
	private CarNumView mCarNumView;
	private TextView mSearch;
	/**
	 * Index of the box that receives the next key, kept within 0 to mInputBoxs.length by
	 * setKeyBoardModel.
	 */
	private int position = 0;
	private TranslateAnimation mShowAction;
	private TranslateAnimation mHiddenAction;
	private Context mContext;
	private KeyBoardClick mKeyBoardClick;
	/**
	 * Background resources for the search button when enabled and disabled; setRes replaces them.
	 */
	public int selector = R.drawable.blue_shape_selector;
	public int shape = R.drawable.blue_unable_shape;

	public LicenseKeyboardView(Context context) {
		this(context, null);
	}

	public LicenseKeyboardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LicenseKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	private void init() {
		inflate(mContext, R.layout.keyboard, this);
		mKeyboardContain = (LinearLayout) findViewById(R.id.keyboard_contain);
		mKeyboard = (CarKeyboardView) findViewById(R.id.view_keyboard);
		TextView mClose = (TextView) findViewById(R.id.close);
		mClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		mKeyboard.setIOnKeyboardListener(this);

		// The show animation slides the panel up into place from one own height below, and the
		// hide animation slides it down by its own height; both last 300 ms.
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
				Animation.RELATIVE_TO_SELF, 0);
		mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0, Animation.RELATIVE_TO_SELF, 0,

				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		mShowAction.setDuration(300);
		mHiddenAction.setDuration(300);
	}

	private boolean isKeyHasEmpty(){
		boolean flag = false;
		for (TextView textView : mInputBoxs) {
			if(textView.length()<=0){
				flag = true;
				break;
			}
		}
		return flag ;
	}
	public void setCarNumView(CarNumView carNumView, TextView search) {
		mCarNumView = carNumView;
		mSearch = search;

		mInputBoxs = mCarNumView.mInputBoxs;
		mInputbox8 = mCarNumView.mInputBox8;
		mLlInputbox8 = mCarNumView.mLlInputBox8;
		mNewPower = mCarNumView.mNewPower;
		for (int i = 0; i < mInputBoxs.length; i++) {
			// Tags store each box's index, 0 to 6, and the eighth box's container gets 7, so
			// onClick can set position straight from the tag.
			mInputBoxs[i].setTag(i);
			mInputBoxs[i].setOnClickListener(this);
		}
		mLlInputbox8.setTag(mInputBoxs.length);
		mLlInputbox8.setOnClickListener(this);
	}

	// 清空车牌号
	public void clear() {
		if (mCarNumView != null) {
			// Emptying the CarNumView and returning to box 0 restores the first-character key
			// layout.
			mCarNumView.setKeyText("");
			position = 0;
			setKeyBoardModel();
		}
	}

	@Override
	public void onInsertKeyEvent(String positiveName) {
		// Index 7 writes into the eighth box.
		if (position < mInputBoxs.length) {
			mInputBoxs[position].setText(positiveName);
		} else {
			mInputbox8.setText(positiveName);
		}
		// The cursor advances after each key except in the seventh box (index 6), so the eighth
		// box is reached only by tapping it; in the eighth box the cursor goes to 8 and
		// setKeyBoardModel clamps it back to 7.
		if (position != mInputBoxs.length-1) {
			position += 1;
			setKeyBoardModel();
		}
		// Only the seven boxes are checked, so the search button is enabled once they are full,
		// whether or not the eighth is filled.
		if(!isKeyHasEmpty()){
			if(mSearch!=null){
				mSearch.setEnabled(true);
				mSearch.setBackgroundResource(selector);
			}
			if(mKeyBoardClick!=null){
				mKeyBoardClick.keyboardClick();
			}
		}
	}

	@Override
	public void onDeleteKeyEvent() {
		// In an empty box the cursor just moves back; in a filled box the text is cleared and the
		// cursor also moves back. At index 0 the move to -1 is clamped to 0.
		if (position < mInputBoxs.length) {
			String num = mInputBoxs[position].getText().toString();
			if (StringUtils.isEmpty(num)) {
				position -= 1;
				setKeyBoardModel();
			} else {
				mInputBoxs[position].setText("");
				position -= 1;
				setKeyBoardModel();
			}

		} else {
			// In the eighth box a delete first clears its character and stays put; a second delete
			// on the now empty box moves to index 6.
			String num = mInputbox8.getText().toString();
			if (StringUtils.isEmpty(num)) {
				position -= 1;
				setKeyBoardModel();
			} else {
				mInputbox8.setText("");
			}
		}
		if(isKeyHasEmpty()){
			if(mSearch!=null){
				mSearch.setEnabled(false);
				mSearch.setBackgroundResource(shape);
			}
			if(mKeyBoardClick!=null){
				mKeyBoardClick.keyboardDel();
			}
		}
	}

	public void setShowKeyBoard(int show) {
		mKeyboardContain.setVisibility(show);
	}

	public void setRes(int res, int shape) {
		this.selector = res;
		this.shape = shape;
	}

	public void setKeyBoardClick(KeyBoardClick keyBoardClick){
		mKeyBoardClick = keyBoardClick;

	}

	public interface KeyBoardClick{
		void keyboardDel();
		void keyboardClick();

	}

    public interface ItemClick{
        void clickListener();
    }

    private ItemClick itemClick;

	@Override
	public void onClick(View v) {
	    // Tapping a box also reopens a hidden keyboard panel before selecting that box.
	    if(mKeyboardContain.getVisibility() == GONE){
            AnimatorUtil.showAnimation(mKeyboardContain,200);
            mKeyboardContain.setVisibility(VISIBLE);
        }
		position = (int) v.getTag();
		setKeyBoardModel();
        if(itemClick!=null){
            itemClick.clickListener();
        }
	}

	public void setKeyBoardModel() {
		// Clamping keeps position within 0 to 7 after the plus and minus steps of the key
		// handlers.
		if (position < 0) {
			position = 0;
		}
		if (position > mInputBoxs.length) {
			position = mInputBoxs.length;
		}
		// Each box has its own layout: box 0 uses R.xml.provice, box 1 R.xml.english, boxes 2 to 5
		// R.xml.qwerty_without_chinese, and boxes 6 and 7 R.xml.qwerty. A new Keyboard is built on
		// each call.
		if(position==0){
			mKeyboard.setKeyboard(new Keyboard(mContext, R.xml.provice));
			mKeyboard.setVisibility(VISIBLE);
		}else if(position==1){
			mKeyboard.setKeyboard(new Keyboard(mContext, R.xml.english));
			mKeyboard.setVisibility(VISIBLE);
		}else if (position >=2&&position<=5) {
			mKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty_without_chinese));
			mKeyboard.setVisibility(VISIBLE);
		} else if( position==6){
			mKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty));
			mKeyboard.setVisibility(VISIBLE);
		} else if (position == 7) {
			mKeyboard.setKeyboard(new Keyboard(mContext, R.xml.qwerty));
			mKeyboard.setVisibility(VISIBLE);
		}
		setKeyBoardBG();
	}

	private void setKeyBoardBG() {
		for (int i = 0; i < mInputBoxs.length; i++) {
			if (i == position) {
				mInputBoxs[i].setBackgroundResource(R.drawable.dark_blue_frame);
			} else {
				// The first two boxes lose their frame when not selected, while the rest keep a
				// gray frame.
				if(i==0||i==1){
					mInputBoxs[i].setBackground(null);
				}else {mInputBoxs[i].setBackgroundResource(R.drawable.gray_radius_frame);}
			}
		}
		// Selecting the eighth box shows its text view in place of the placeholder, even while it
		// is empty.
		if (position == mInputBoxs.length) {
			mLlInputbox8.setBackgroundResource(R.drawable.dark_blue_frame);
			mNewPower.setVisibility(GONE);
			mInputbox8.setVisibility(VISIBLE);
		} else {
			releaseNewPower();
		}
	}

	private void releaseNewPower() {
		// Away from the eighth box, an empty one shows the placeholder in a dashed frame, and a
		// filled one shows its character in a gray frame.
		if (StringUtils.isEmpty(mInputbox8.getText())) {
			mLlInputbox8.setBackgroundResource(R.drawable.gray_dashgap_frame);
			mNewPower.setVisibility(VISIBLE);
			mInputbox8.setVisibility(GONE);
		} else {
			mLlInputbox8.setBackgroundResource(R.drawable.gray_radius_frame);
			mNewPower.setVisibility(GONE);
			mInputbox8.setVisibility(VISIBLE);
		}
	}

	public void show() {
        AnimatorUtil.showAnimation(mKeyboardContain,200);
        mKeyboardContain.setVisibility(VISIBLE);
	}

	public void close() {
		mKeyboardContain.setVisibility(GONE);
		// Hiding the panel drops the highlight of the selected box, using the same unselected
		// style as setKeyBoardBG; position itself is kept.
		if (position == 0 || position == 1) {
			mInputBoxs[position].setBackground(null);
		} else {
			if (position >= mInputBoxs.length) {
				releaseNewPower();
			} else {
				mInputBoxs[position].setBackgroundResource(R.drawable.gray_radius_frame);
			}
		}
	}

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Returns true only while the keyboard panel is VISIBLE.
     */
    public boolean getShowHide(){
        if(mKeyboardContain.getVisibility()==VISIBLE){
            return true;
        }
        return false;
    }
}
