/*
 * A bottom navigation bar that inflates five tab buttons, ties each to a fragment class, and swaps
 * the matching fragment into a host container when a tab is chosen. setup must run first, because
 * every fragment transaction uses the activity, manager and container id it stores. Clicks,
 * select(String) and the reload methods all change tabs through doSelect, which marks the buttons
 * and hands off to doAttachTabChanged. Each button caches its own fragment, so the reload methods
 * clear those references together with the manager's fragments. reSetNavBar restyles icons and
 * labels from a cached service list, falling back to bundled drawables.
 */
package com.belvivo.solnevex.ui.nav;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.belvivo.solnevex.MainActivity;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.ui.fragment.BusinessFragment;
import com.belvivo.solnevex.ui.fragment.FindFragment;
import com.belvivo.solnevex.ui.fragment.HomeFragment;
import com.belvivo.solnevex.ui.fragment.LiveFragment;
import com.belvivo.solnevex.ui.fragment.MineFragment;
import com.belvivo.solnevex.widget.drawable.shape.BorderShape;
import com.solnevex.library.BaseApplication;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.List;

public class NavLinearLayout extends LinearLayout implements View.OnClickListener
{
    /**
     * Matched in reSetNavBar against CompanyMode.getTitle() to decide which tab receives the
     * cached service icon and text.
     */
    public final static String ROOT_HOME = "root_home";
    public final static String ROOT_LIFE = "root_life";
    public final static String ROOT_BUSINESS = "root_business";
    public final static String ROOT_COMMUNITY = "root_community";
    public final static String ROOT_MY_PERSONAL = "root_my_personal";


    private Context mContext;
    private MainActivity mActivity;
    /**
     * Holds the buttons in the order home, business, live, explore, me; listener setup and the
     * reload resets walk this list.
     */
    private List<NavigationButton> mNavigationButtons = new ArrayList<>();

    /**
     * Container id that tab fragments are added to; it is set only by setup.
     */
    private int mContainerId;
    /**
     * Set only by setup; every transaction goes through it, so no tab can be selected before setup
     * runs.
     */
    private FragmentManager mFragmentManager;
    // 当前的Nav
    private NavigationButton mCurrentNavButton;

    /**
     * Filled by findViewById on the inflated layout; the casts need those ids to be
     * NavigationButton views.
     */
    private NavigationButton mNavHome;
    private NavigationButton mNavLive;
    private NavigationButton mNavBusiness;
    private NavigationButton mNavExplore;
    private NavigationButton mNavMe;
    public NavLinearLayout(Context context)
    {
        this(context,null);
    }

    public NavLinearLayout(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NavLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        // All constructors end here: the layout is inflated and the buttons are wired at once, but
        // no fragment is shown until setup.
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Passing this as the parent attaches fragment_nav's views to this layout, and inflate
        // then returns this layout, so root is this view and initWidget sets its background.
        View root = inflate(mContext,R.layout.fragment_nav, this);
        initView(root);
        initWidget(root);
    }
    private void initView(View root)
    {
        mNavHome = (NavigationButton) root.findViewById(R.id.nav_item_home);
        mNavBusiness = (NavigationButton) root.findViewById(R.id.nav_item_business);
        mNavLive = (NavigationButton) root.findViewById(R.id.nav_item_live);
        mNavExplore = (NavigationButton) root.findViewById(R.id.nav_item_explore);
        mNavMe = (NavigationButton) root.findViewById(R.id.nav_item_me);

        mNavigationButtons.add(mNavHome);
        mNavigationButtons.add(mNavBusiness);
        mNavigationButtons.add(mNavLive);
        mNavigationButtons.add(mNavExplore);
        mNavigationButtons.add(mNavMe);
    }


    protected void initWidget(View root)
    {
        // Themed mode uses a bitmap background; otherwise a white fill is stacked with a line_gray
        // BorderShape, and because LayerDrawable paints in array order the border is drawn over
        // the fill.
        if (LoginUtils.isSwitchingThemes()) {
            root.setBackgroundResource(R.mipmap.bg_tab_1);
        } else {
            ShapeDrawable bottomStrock = new ShapeDrawable(new BorderShape(new RectF(0, 1, 0, 0)));
            bottomStrock.getPaint().setColor(ContextCompat.getColor(mContext, R.color.line_gray));
            LayerDrawable B2 = new LayerDrawable(new Drawable[]{
                    new ColorDrawable(ContextCompat.getColor(mContext, R.color.white)),  // 填充的颜色
                    bottomStrock    // 需要边框的位置
            });
            root.setBackground(B2);
        }

        // init gives each button its icon, label and fragment class; the class name is later used
        // by Fragment.instantiate. An exception stops the remaining init calls, is printed, and
        // the listeners below are still attached.
        try
        {
            if (LoginUtils.isSwitchingThemes()) {
                mNavHome.init(R.drawable.tab_icon_solnevex_newyear, R.string.home, HomeFragment.class);
                mNavBusiness.init(R.drawable.tab_icon_business_newyear, R.string.business, BusinessFragment.class);
                mNavLive.init(R.drawable.tab_icon_live_newyear, R.string.live, LiveFragment.class);
                mNavExplore.init(R.drawable.tab_icon_explore_newyear, R.string.find, FindFragment.class);
                mNavMe.init(R.drawable.tab_icon_mine_newyear, R.string.mine, MineFragment.class);
            } else {
                mNavHome.init(R.drawable.tab_icon_solnevex, R.string.home, HomeFragment.class);
                mNavBusiness.init(R.drawable.tab_icon_business, R.string.business, BusinessFragment.class);
                mNavLive.init(R.drawable.tab_icon_live, R.string.live, LiveFragment.class);
                mNavExplore.init(R.drawable.tab_icon_explore, R.string.find, FindFragment.class);
                mNavMe.init(R.drawable.tab_icon_me, R.string.mine, MineFragment.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Routes every button's click to onClick in this class.
        for(int i=0;i<mNavigationButtons.size();i++)
        {
            mNavigationButtons.get(i).setOnClickListener(this);
        }
    }

    @OnClick({R.id.nav_item_home,R.id.nav_item_business,R.id.nav_item_live,R.id.nav_item_explore,R.id.nav_item_me})
    @Override
    public void onClick(View v)
    {
        // Runs before any check, so even a me tap while logged out leaves that button unclickable
        // for two seconds.
        limitClick(v);
        if(v instanceof  NavigationButton)
        {
            NavigationButton nav = (NavigationButton) v;
            // The me tab is selected only when LoginUtils reports a login; otherwise the tap has
            // no further effect here.
            if (v.getId() == R.id.nav_item_me) {
                if (LoginUtils.isLogin(mContext)) {
                    doSelect(nav);
                }
            } else {
                doSelect(nav);
            }
        }
    }

    /**
     * Disables the view and re-enables it 2000 ms later through a Handler bound to the calling
     * thread's looper; taps in that window are not delivered because the view is not clickable.
     */
    public void limitClick(final View view)
    {
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 2000);

    }

    /**
     * Removes every fragment the manager holds in one transaction committed synchronously, so the
     * removals are done before the caller starts its next transaction. Nothing is committed when
     * the list is null or empty.
     */
    private void clearOldFragment(){
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (ft != null && fragments != null && fragments.size() != 0) {
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            ft.commitNowAllowingStateLoss();
        }
    }

    /**
     * Resets onto the me tab: the current button is cleared so doSelect cannot return early, every
     * cached fragment is dropped so fresh instances are created, then tab styling is reapplied.
     */
    public void reLoadMineFragment(){
        mCurrentNavButton = null;
        clearOldFragment();
        for(int i=0;i<mNavigationButtons.size();i++){
            mNavigationButtons.get(i).setFragment(null);
            mNavigationButtons.get(i).setRootSelected(false);
        }
        doSelect(mNavMe);
        reSetNavBar();
    }

    /**
     * Same reset as reLoadMineFragment, but it lands on the home tab.
     */
    public void reLoadFragment(){
        mCurrentNavButton = null;
        clearOldFragment();
        for(int i=0;i<mNavigationButtons.size();i++){
            mNavigationButtons.get(i).setFragment(null);
            mNavigationButtons.get(i).setRootSelected(false);
        }
        doSelect(mNavHome);
        reSetNavBar();

    }

    public void changeHomeFragment(Fragment newHomeFragment)
    {
        // popBackStack is asynchronous, so the count does not shrink inside this loop; with three
        // entries, three pops are queued.
        for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); i++) {
            mFragmentManager.popBackStack();
        }
        // Removes every fragment present and replaces R.id.content with the given one; unlike the
        // tab path it ignores mContainerId and changes neither a button's cached fragment nor
        // mCurrentNavButton.
        if (!newHomeFragment.isAdded()) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();

            if (null != mFragmentManager.getFragments()) {
                for (int i = 0; i < mFragmentManager.getFragments().size(); i++) {
                    if (null != mFragmentManager.getFragments().get(i)) {
                        ft.remove(mFragmentManager.getFragments().get(i));
                    }
                }
            }

            ft.replace(R.id.content, newHomeFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Stores the host objects, removes any fragments already in the manager, then selects home; on
     * a first call mCurrentNavButton is null, so home is always attached.
     */
    public void setup(MainActivity activity, FragmentManager manager, int contentId) {
        this.mActivity = activity;
        this.mFragmentManager = manager;
        this.mContainerId = contentId;
        clearOldFragment();
        doSelect(mNavHome);
    }

    /**
     * "find" sets BaseApplication's refreshTopic flag and then selects explore; "mine" selects me
     * without the login check onClick applies; "live" selects live; anything else, null included,
     * selects home.
     */
    public void select(String title) {
        if("find".equals(title)){
            BaseApplication.getInstance().refreshTopic = true;
            doSelect(mNavExplore);
        }else if("mine".equals(title)){
            doSelect(mNavMe);
        }else if ("live".equals(title)){
            doSelect(mNavLive);
        } else {
            doSelect(mNavHome);
        }
    }

    // 清除所有fragment后用新建的fragment替换容器内容
    private void doReplaceTabChanged(NavigationButton newNavButton) {
        // Queues one asynchronous pop per back-stack entry, as in changeHomeFragment.
        for (int i = 0; i < mFragmentManager.getBackStackEntryCount(); i++) {
            mFragmentManager.popBackStack();
        }
        if(newNavButton!=null){
            Fragment newFragment = null;
            // A new instance is made on every call, so isAdded is false for it and the block below
            // always runs.
            newFragment = Fragment.instantiate(mActivity, newNavButton.getClx().getName(), null);
            if (!newFragment.isAdded()) {
                FragmentTransaction ft = mFragmentManager.beginTransaction();

                if (null != mFragmentManager.getFragments()) {
                    for (int i = 0; i < mFragmentManager.getFragments().size(); i++) {
                        if (null != mFragmentManager.getFragments().get(i)) {
                            ft.remove(mFragmentManager.getFragments().get(i));
                        }
                    }
                }

                // replace swaps out fragments in this container; the explicit removes above also
                // drop fragments held elsewhere in the manager.
                ft.replace(mContainerId, newFragment);
                ft.commitAllowingStateLoss();
            }
        }

    }



    /**
     * 选中
     */
    private void doSelect(NavigationButton newNavButton) {
        // A null button is ignored, and choosing the current button returns before any
        // transaction. Otherwise the old button is unmarked, the new one marked, fragments
        // swapped, and only then is the new button recorded as current.
        if(newNavButton!=null){
            NavigationButton oldNavButton = null;
            if (this.mCurrentNavButton != null) {
                oldNavButton = this.mCurrentNavButton;
                if (oldNavButton == newNavButton) {
                    return;
                }
                oldNavButton.setRootSelected(false);
            }
            newNavButton.setRootSelected(true);
            doAttachTabChanged(oldNavButton, newNavButton);
            this.mCurrentNavButton = newNavButton;
        }
    }

    /**
     * 切换tab显示不刷新Fragment
     */
    private void doShowTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        // Hides the old fragment and shows the new one, so the fragment views stay alive; new
        // instances are created from mActivity rather than mContext.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (null != oldNavButton) {
            if (null != oldNavButton.getFragment()) {
                ft.hide(oldNavButton.getFragment());
            }
        }
        if (null != newNavButton) {
            if (null == newNavButton.getFragment()) {
                // The first visit to a tab creates its fragment, tags it with the button's tag and
                // caches it on the button.
                Fragment fragment = Fragment.instantiate(mActivity, newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                ft.show(newNavButton.getFragment());
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * 切换tab刷新Fragment
     */
    private void doAttachTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        // Detaching keeps the old fragment instance but destroys its view; attaching a cached
        // fragment rebuilds its view, so a revisited tab gets a new view on the same fragment
        // object.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (null != oldNavButton) {
            if (null != oldNavButton.getFragment()) {
                ft.detach(oldNavButton.getFragment());
            }
        }
        if (null != newNavButton) {
            if (null == newNavButton.getFragment()) {
                // Only the first visit, or a visit after a reset cleared the cache, creates an
                // instance here.
                Fragment fragment = Fragment.instantiate(mContext, newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                ft.attach(newNavButton.getFragment());
            }
        }
        // The commit is queued rather than run at once, and is allowed after the host's state has
        // been saved.
        ft.commitAllowingStateLoss();
    }

    public void reSetNavBar()
    {
        // The unchecked cast expects the object stored under "main_service" to be a List of
        // CompanyMode; a null result restores the bundled icons for every tab.
        List<CompanyMode> rootService = (List<CompanyMode>) SharedUtils.getObjectWithPark(mContext,"main_service");
        if(rootService == null)
        {
            initNavIcon();
            return;
        }else
        {
            // Each flag records that a tab had an entry, so tabs without one fall back to bundled
            // icons after the loop.
            boolean isRootHome = false;
            boolean isRootLife = false;
            boolean isRootBusiness = false;
            boolean isRootCommunity = false;
            boolean isRootMyPersonal = false;

            for(CompanyMode mode : rootService)
            {
                // Null entries are skipped; a non-null entry still needs a non-null title, since a
                // String switch on null throws NullPointerException.
                if(mode==null) continue;

                switch (mode.getTitle())
                {
                    // In themed mode the cached icons are ignored and the themed drawable is
                    // applied; otherwise createSelector gets the entry's icon, getExtend4 value
                    // and text with the bundled drawable as fallback. Example: a list with only
                    // root_home and root_life restyles those two tabs here, and the other three
                    // fall back below.
                    case ROOT_HOME:
                        isRootHome= true;
                        if (LoginUtils.isSwitchingThemes()) {
                            mNavHome.cleanSelector(R.drawable.tab_icon_solnevex_newyear,R.string.home);
                        } else {
                            mNavHome.createSelector(mode.getIcon(),mode.getExtend4(),R.drawable.tab_icon_solnevex,mode.getText());
                        }
                        break;
                    case ROOT_LIFE:
                        isRootLife = true;
                        if (LoginUtils.isSwitchingThemes()) {
                            mNavLive.cleanSelector(R.drawable.tab_icon_live_newyear,R.string.live);
                        } else {
                            mNavLive.createSelector(mode.getIcon(),mode.getExtend4(),R.drawable.tab_icon_live,mode.getText());
                        }
                        break;
                    case ROOT_BUSINESS:
                        isRootBusiness = true;
                        if (LoginUtils.isSwitchingThemes()) {
                            mNavBusiness.cleanSelector(R.drawable.tab_icon_business_newyear,R.string.business);
                        } else {
                            mNavBusiness.createSelector(mode.getIcon(),mode.getExtend4(), R.drawable.tab_icon_business, mode.getText());
                        }
                        break;
                    case ROOT_COMMUNITY:
                        isRootCommunity = true;
                        if (LoginUtils.isSwitchingThemes()) {
                            mNavExplore.cleanSelector(R.drawable.tab_icon_explore_newyear,R.string.find);
                        } else {
                            mNavExplore.createSelector(mode.getIcon(), mode.getExtend4(),R.drawable.tab_icon_explore, mode.getText());
                        }
                        break;
                    case ROOT_MY_PERSONAL:
                        isRootMyPersonal = true;
                        if (LoginUtils.isSwitchingThemes()) {
                            mNavMe.cleanSelector(R.drawable.tab_icon_mine_newyear,R.string.mine);
                        } else {
                            mNavMe.createSelector(mode.getIcon(), mode.getExtend4(),R.drawable.tab_icon_me, mode.getText());
                        }
                        break;
                    // Entries with any other title change nothing.
                    default :
                        break;

                }

            }


            // Uses the same theme choice as the loop, so a tab without an entry gets the bundled
            // drawable and label matching the current theme.
            if (LoginUtils.isSwitchingThemes()) {
                if(!isRootHome)
                    mNavHome.cleanSelector(R.drawable.tab_icon_solnevex_newyear,R.string.home);
                if(!isRootBusiness)
                    mNavBusiness.cleanSelector(R.drawable.tab_icon_business_newyear,R.string.business);
                if(!isRootLife)
                    mNavLive.cleanSelector(R.drawable.tab_icon_live_newyear,R.string.live);
                if(!isRootCommunity)
                    mNavExplore.cleanSelector(R.drawable.tab_icon_explore_newyear,R.string.find);
                if(!isRootMyPersonal)
                    mNavMe.cleanSelector(R.drawable.tab_icon_mine_newyear, R.string.mine);
            } else {
                if(!isRootHome)
                    mNavHome.cleanSelector(R.drawable.tab_icon_solnevex,R.string.home);
                if(!isRootBusiness)
                    mNavBusiness.cleanSelector(R.drawable.tab_icon_business,R.string.business);
                if(!isRootLife)
                    mNavLive.cleanSelector(R.drawable.tab_icon_live,R.string.live);
                if(!isRootCommunity)
                    mNavExplore.cleanSelector(R.drawable.tab_icon_explore,R.string.find);
                if(!isRootMyPersonal)
                    mNavMe.cleanSelector(R.drawable.tab_icon_me, R.string.mine);
            }
        }
    }

    /**
     * Resets all five tabs to the bundled icon and label for the current theme.
     */
    private void initNavIcon()
    {
        if (LoginUtils.isSwitchingThemes()) {
            mNavHome.cleanSelector(R.drawable.tab_icon_solnevex_newyear,R.string.home);
            mNavBusiness.cleanSelector(R.drawable.tab_icon_business_newyear,R.string.business);
            mNavLive.cleanSelector(R.drawable.tab_icon_live_newyear,R.string.live);
            mNavExplore.cleanSelector(R.drawable.tab_icon_explore_newyear,R.string.find);
            mNavMe.cleanSelector(R.drawable.tab_icon_mine_newyear,R.string.mine);
        } else {
            mNavHome.cleanSelector(R.drawable.tab_icon_solnevex,R.string.home);
            mNavBusiness.cleanSelector(R.drawable.tab_icon_business,R.string.business);
            mNavLive.cleanSelector(R.drawable.tab_icon_live,R.string.live);
            mNavExplore.cleanSelector(R.drawable.tab_icon_explore,R.string.find);
            mNavMe.cleanSelector(R.drawable.tab_icon_me, R.string.mine);
        }
    }
    /**
     * Only the me tab shows this count.
     */
    public void showRedDot(int num) {
        mNavMe.showRedDot(num);
    }

    /**
     * Removes the me fragment and drops its cached reference, so the next selection creates a
     * fresh one. If me was current, it is deselected and the current button cleared, so a later
     * doSelect(mNavMe) does not return early.
     */
    public void removeMineFragment() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment myFragment = mNavMe.getFragment();
        ft.remove(myFragment);
        ft.commitAllowingStateLoss();
        mNavMe.setFragment(null);
        if (mCurrentNavButton == mNavMe) {
            mNavMe.setRootSelected(false);
            mCurrentNavButton = null;
        }

    }
}
