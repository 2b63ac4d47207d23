/*
 * Walks a user through joining a company in the chosen park. The join screen is opened through its
 * route, a company is picked on the search screen, an identity is chosen, and the application
 * leads to a completion screen that lists the company's admins. open() stores a named user and the
 * park before navigation, because the join screen fills the park name, the user's name and the
 * identity options from them. It returns only once those options are drawn.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.JoinCompanyActivity;
import com.solnevex.company.view.JoinCompanyCompleteActivity;
import com.solnevex.company.view.SearchCompanyActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join a company as staff, from Me › 申请入驻 (route /join/company with switch false). */
public class JoinCompanyTest extends AppTest {

    private JoinCompanyActivity open() {
        User user = LibSupport.login(app(), "u1");
        user.setUser_name("张三");
        user.setSex(0);
        // The name and sex are written back to shared storage so the join screen reads them; sex 0
        // later reappears as "0" in the application.
        SharedUtils.putUserToSP(app(), user);
        LibSupport.choosePark(app(), "p2");
        // Park p2 is the second entry in GetAllPark, so showing its name proves the screen matches
        // the chosen park rather than taking the first entry.
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark",
                "[{\"park_id\":\"p1\",\"park_name\":\"一号园\"},{\"park_id\":\"p2\",\"park_name\":\"二号园\"}]");
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues",
                "[{\"value_name\":\"员工\"},{\"value_name\":\"访客\"}]");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // switch false marks this join as not coming from company switching, which is why the
        // completion screen later shows its login_later button.
        ARouter.getInstance().build("/join/company").withBoolean("switch", false).navigation(me);
        JoinCompanyActivity join = startedActivity(JoinCompanyActivity.class);
        RadioGroup identities = join.findViewById(R.id.radio_group);
        // One radio button is added per dictionary value, so the two scripted values give two
        // children.
        waitFor("identity options", () -> identities.getChildCount() == 2);
        return join;
    }

    @Test
    public void searchACompanyApplyAndSeeItsAdmins() {
        JoinCompanyActivity join = open();
        assertEquals("二号园", ((TextView) join.findViewById(R.id.park_name)).getText().toString());
        assertEquals("p2", backend.last("GET", "/api/Dicts/GetParkDictValues").param("park_id"));
        assertEquals("张三", ((EditText) join.findViewById(R.id.name)).getText().toString());

        // 选择企业：搜索页按园区和输入的文字查询，点中的企业回到申请页
        Screen.tap(join.findViewById(R.id.tv_company));
        ShadowActivity.IntentForResult search = shadowOf(join).getNextStartedActivityForResult();
        assertEquals(SearchCompanyActivity.class.getName(), search.intent.getComponent().getClassName());
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetCompanyList",
                "[{\"company_id\":\"c7\",\"company_name\":\"星河科技\"}]");
        SearchCompanyActivity finder = Robolectric.buildActivity(SearchCompanyActivity.class, search.intent).setup().get();
        ((EditText) finder.findViewById(R.id.search_company)).setText("星河");
        // The main looper is advanced by 500 ms so that any delayed work posted after typing runs
        // before the results are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView rv = finder.findViewById(R.id.search_rl);
        waitFor("search result", () -> visibleTexts(rv).contains("星河科技"));
        assertEquals("p2", backend.last("GET", "/api/ParkCompany/GetCompanyList").param("park_id"));
        assertEquals("星河", backend.last("GET", "/api/ParkCompany/GetCompanyList").param("filter"));
        // Tapping a result finishes the search screen, and its result intent is relayed by hand
        // because the shadow does not deliver results itself.
        Screen.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(finder.isFinishing());
        shadowOf(join).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(finder).getResultIntent());
        assertEquals("星河科技", ((TextView) join.findViewById(R.id.tv_company)).getText().toString());

        // 身份未选时不能申请
        TextView apply = join.findViewById(R.id.apply_for_join);
        // Apply stays disabled after a company is picked until an identity is also chosen.
        assertFalse(apply.isEnabled());
        RadioGroup identities = join.findViewById(R.id.radio_group);
        ((RadioButton) identities.getChildAt(1)).performClick();
        assertTrue(apply.isEnabled());

        backend.answerData(Backend.API, "GET", "/api/company_role_user/GetCompanyAdminUsersByID",
                "[{\"user_name\":\"李管理\",\"contact_phone\":\"13800000000\"}]");
        Screen.tap(apply);
        Backend.Request sent = awaitRequest("POST", "/api/ParkCompany/company_user_Add");
        assertEquals("c7", Sent.field(sent, "company_id"));
        // The user id field is spelled User_id, with a capital U, in this request.
        assertEquals("u1", Sent.field(sent, "User_id"));
        assertEquals("访客", Sent.field(sent, "user_identity"));
        assertEquals("0", Sent.field(sent, "sex"));
        assertEquals("p2", Sent.field(sent, "park_id"));

        Intent[] toDone = new Intent[1];
        // The completion screen is started only after the add request is answered, so the wait
        // polls for its intent and stores it in a one-element array that the lambda can write to.
        waitFor("complete page", () -> (toDone[0] = Screen.nextStarted(JoinCompanyCompleteActivity.class)) != null);
        JoinCompanyCompleteActivity done = Robolectric.buildActivity(JoinCompanyCompleteActivity.class, toDone[0]).setup().get();
        RecyclerView admins = done.findViewById(R.id.rv_auth_admin);
        waitFor("admins", () -> visibleTexts(admins).contains("13800000000"));
        // The admin list is fetched for the company picked on the search screen.
        assertEquals("c7", backend.last("GET", "/api/company_role_user/GetCompanyAdminUsersByID").param("company_id"));
        assertTrue(visibleTexts(admins).contains("13800000000"));
        // 不是从切换企业来的：“稍后”按钮可见
        assertTrue(done.findViewById(R.id.login_later).isShown());
    }
}
