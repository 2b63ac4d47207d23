/*
 * A tab button view that inflates its own icon-and-title layout and records which fragment class
 * it opens. It also caches that fragment once one is created. init must run before getClx or
 * getTag return anything but null. The icon comes from a built-in resource or from two server
 * images, and the title from a resource or server text. The badge view is created on the first
 * showRedDot call and reused afterwards.
 */
package com.belvivo.solnevex.ui.nav;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvivo.solnevex.R;
import com.solnevex.library.utils.BadgeViewUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.badge.QBadgeView;

/**
 * 底部导航的一个按钮：图标 + 文字，并记住它对应的 Fragment 类和已创建的 Fragment 实例。
 * <p>
 * The icon is a selector drawable (or a StateListDrawable built from two server images), and the
 * title colour is a selector too, so setRootSelected only has to change the selected state.
 * getTag returns the fragment class name, which NavLinearLayout uses as the fragment's tag.
 */
public class NavigationButton extends FrameLayout {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private QBadgeView mRedDot;

    /**
     * Set only by init; null until then.
     */
    private Class<?> mClx;
    private Fragment mFragment;
    /**
     * getTag is overridden to return this field, so setTag on this view does not change what
     * getTag returns.
     */
    private String mTag;

    public NavigationButton(Context context) {
        this(context, null);
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated children straight under this FrameLayout, so the
        // findViewById calls below search this button.
        LayoutInflater.from(context).inflate(R.layout.nav_item_button, this, true);
        mIvIcon = (ImageView) findViewById(R.id.nav_iv_icon);
        mTvTitle = (TextView) findViewById(R.id.nav_tv_title);
    }

    /**
     * 设置内置图标、文字和点击后显示的 Fragment 类
     */
    public void init(@DrawableRes int resId, @StringRes int strId, Class<?> clx) {
        mIvIcon.setImageResource(resId);
        mTvTitle.setText(strId);
        mClx = clx;
        // getName is called on clx, so clx must not be null; the tag is the fully qualified class
        // name.
        mTag = clx.getName();
    }

    /**
     * 恢复为内置图标和文字
     */
    public void cleanSelector(@DrawableRes int resId, @StringRes int strId) {
        // Only the icon and title change; the fragment class and tag set by init stay as they
        // were.
        mIvIcon.setImageResource(resId);
        mTvTitle.setText(strId);
    }

    /**
     * 使用服务端配置的图标（普通 / 选中）和文字；图片加载失败时显示内置图标 defaultRes。
     * An empty text keeps the current title.
     */
    public void createSelector(String iconUrl, String selectedIconUrl, @DrawableRes int defaultRes, String text) {
        // The built-in icon is set first, so the button shows it until GlideUtils puts the
        // selector drawable in place.
        mIvIcon.setImageResource(defaultRes);
        GlideUtils.setDrawableSelector(getContext(), iconUrl, selectedIconUrl, defaultRes, mIvIcon);
        if (StringUtils.isNotEmpty(text)) {
            mTvTitle.setText(text);
        }
    }

    public Class<?> getClx() {
        return mClx;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Fragment 的 tag（Fragment 类名）
     */
    @Override
    public String getTag() {
        return mTag;
    }

    /**
     * 选中状态传给图标和文字（两者都是 selector）
     */
    public void setRootSelected(boolean selected) {
        // A ViewGroup passes setSelected on to its children, so this one call switches the state
        // of both the icon and the title.
        setSelected(selected);
    }

    /**
     * 红点：0 隐藏，-1 只显示圆点，大于 0 显示数字
     */
    public void showRedDot(int num) {
        // The badge is attached to mIvIcon on the first call and kept, so later calls, including 0
        // to hide it, reuse the same badge view.
        if (mRedDot == null) {
            mRedDot = BadgeViewUtils.addBadgeView(getContext(), mIvIcon);
        }
        mRedDot.setBadgeNumber(num);
    }
}
