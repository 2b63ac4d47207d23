/*
 * Acts as its own key listener: KeyboardView passes each key press to onKey, which turns it into
 * an insert or delete call on the IOnKeyboardListener. The text for an insert comes from the label
 * of the first key on the current keyboard whose first code matches. Only when no such label
 * exists does the text come from the code itself, read as a Unicode code point. Press, release,
 * text and swipe callbacks are not acted on.
 */
package com.solnevex.library.widget.car;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * 车牌键盘
 * <p>
 * Shows the keyboard given to setKeyboard. A key with code Keyboard.KEYCODE_DELETE (-5) calls
 * onDeleteKeyEvent; any other key calls onInsertKeyEvent with the text on the key.
 */
public class CarKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    private IOnKeyboardListener mOnKeyboardListener;

    public CarKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnKeyboardActionListener(this);
        // Keys are the typed text themselves, so no enlarged preview pops up over them.
        setPreviewEnabled(false);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mOnKeyboardListener = listener;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // With no listener set, key presses are dropped.
        if (mOnKeyboardListener == null) {
            return;
        }
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            mOnKeyboardListener.onDeleteKeyEvent();
            return;
        }
        Keyboard keyboard = getKeyboard();
        if (keyboard != null) {
            // Labels let one code stand for multi-character or non-ASCII text. If codes repeat,
            // the first matching key wins.
            for (Keyboard.Key key : keyboard.getKeys()) {
                if (key.codes != null && key.codes.length > 0 && key.codes[0] == primaryCode && key.label != null) {
                    mOnKeyboardListener.onInsertKeyEvent(key.label.toString());
                    return;
                }
            }
        }
        // Fallback for keys without a label: a code of 65 gives "A". A code that is not a valid
        // code point makes Character.toChars throw.
        mOnKeyboardListener.onInsertKeyEvent(new String(Character.toChars(primaryCode)));
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }
}
