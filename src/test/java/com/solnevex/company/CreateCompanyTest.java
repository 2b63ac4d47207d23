/*
 * Covers the company form in create and edit modes. Create mode opens through the router with no
 * company id: the park is picked from the list answered in setup, the logo and licence are picked
 * from the album, and the licence's uploaded address goes to OCR, whose answer fills name,
 * address, capital and dates before posting. Edit mode starts with a company id and relation id,
 * loads the saved company and posts an update reusing its stored picture addresses. The server's
 * resultCode chooses between a success tip and an offer to join.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.CreateCompanyActivity;
import com.solnevex.company.view.JoinCompanyActivity;
import com.solnevex.library.LibSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a company (logo and licence uploaded, licence read by the server's OCR) or edit one, from Me › 创建企业. */
public class CreateCompanyTest extends AppTest {

    @Before
    public void loggedIn() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Both modes need this one-park list: create mode shows it in the picker, and edit mode
        // can only show a park name by matching the loaded parkId against it.
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark",
                "[{\"park_id\":\"p1\",\"park_name\":\"一号园\"}]");
    }

    private CreateCompanyActivity open(String companyId) {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing a request code starts the form for result, which the success path checks; a null
        // companyId opens it for creating.
        ARouter.getInstance().build("/create/company").withString("companyId", companyId).navigation(me, 66);
        CreateCompanyActivity create = startedActivity(CreateCompanyActivity.class);
        // Done before any album pick in the create-mode tests.
        Pictures.grant(create);
        // This only shows the park request has been sent; its answer may still be on the way,
        // which choosePark allows for.
        waitFor("parks", () -> backend.last("GET", "/api/ParkCompany/GetAllPark") != null);
        return create;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the park picker once the park list has come, and confirms its first park. */
    private static void choosePark(CreateCompanyActivity create) {
        // If the picker opened before the list arrived it lacks the park, so it is dismissed and
        // the next check taps again.
        waitFor("park list", () -> {
            Screen.tap(create.findViewById(R.id.ll_park));
            if (Screen.pickerRows().contains("一号园")) {
                return true;
            }
            Screen.showing().dismiss();
            return false;
        });
        Screen.tap(Screen.dialog().findViewById(R.id.complete));
    }

    /** Fills the company form: park, logo, licence (read by OCR), short name and description. */
    private CreateCompanyActivity fillCompanyForm() {
        CreateCompanyActivity create = open(null);
        choosePark(create);
        assertEquals("一号园", text(create, R.id.tv_park));

        Screen.tap(create.findViewById(R.id.company_logo));
        Screen.tapText(Screen.dialog(), "从相册选择");
        Pictures.pick(create, "logo");
        // The upload is detected as any PUT request, whatever its path.
        waitFor("logo upload", () -> backend.requests().stream().anyMatch(r -> r.method.equals("PUT")));
        // the upload's loading dialog closes in the same step that keeps the logo's address
        waitFor("logo stored", () -> !ShadowDialog.getLatestDialog().isShowing());

        // The FailInRecognition values stand for OCR fields that could not be read; the post below
        // carries them as empty strings.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-iot/api/aliyun/printedWordRecognition",
                "{\"name\":\"星河科技有限公司\",\"address\":\"园区路1号\",\"capital\":\"FailInRecognition\","
                        + "\"business\":\"软件开发\",\"establish_date\":\"20150312\",\"valid_period\":\"FailInRecognition\"}");
        Screen.tap(create.findViewById(R.id.license));
        Screen.tapText(Screen.dialog(), "从相册选择");
        Pictures.pick(create, "license");
        // The company name field takes the OCR answer's name, so its value shows that the reply
        // was applied.
        waitFor("licence read", () -> text(create, R.id.et_company_name).equals("星河科技有限公司"));
        ((EditText) create.findViewById(R.id.et_short_name)).setText("星河");
        ((EditText) create.findViewById(R.id.et_company_desc)).setText("做软件");
        return create;
    }

    @Test
    public void newCompanyIsSentWithItsUploadedPicturesAndTheReadLicence() {
        CreateCompanyActivity create = fillCompanyForm();
        String ocrImage = Sent.field(backend.last("POST", "/solnevex-iot/api/aliyun/printedWordRecognition"), "image");
        // OCR is given the licence's uploaded https address rather than the picture itself.
        assertTrue(ocrImage, ocrImage.startsWith("https://"));

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/userAddParkCompany",
                "{\"resultCode\":0,\"message\":\"创建成功，等待园区审核\"}");
        Screen.tap(create.findViewById(R.id.tv_apply));
        JSONObject sent = Sent.json(awaitRequest("POST", "/solnevex-system/api/company/userAddParkCompany"));
        assertEquals("p1", sent.getString("parkId"));
        // orgType 0 is the company form; the sole-trader edit below sends 1.
        assertEquals(0, sent.getIntValue("orgType"));
        assertEquals("星河科技有限公司", sent.getString("companyName"));
        assertEquals("星河", sent.getString("companyShortName"));
        assertEquals("做软件", sent.getString("companyDesc"));
        // The licence address posted with the company is the same one that was given to OCR.
        assertEquals(ocrImage, sent.getString("companyOrgidImg"));
        assertTrue(sent.getString("companyLogo").startsWith("https://"));
        assertEquals("园区路1号", sent.getString("companyAddress"));
        // establish_date 20150312 is reformatted to 2015-03-12, while FailInRecognition in capital
        // and valid_period becomes an empty string.
        assertEquals("", sent.getString("registeredCapital"));
        assertEquals("2015-03-12", sent.getString("businessStartDate"));
        assertEquals("", sent.getString("businessEndDate"));

        // The tip shows the server's message as sent, and confirming it closes the form with
        // RESULT_OK.
        waitFor("tip", () -> Screen.dialogShows("创建成功，等待园区审核"));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        assertTrue(create.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }

    @Test
    public void aCompanyThatExistsIsOfferedToJoin() {
        CreateCompanyActivity create = fillCompanyForm();
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/userAddParkCompany",
                "{\"resultCode\":1,\"companyId\":\"c9\",\"message\":\"该企业已存在，是否加入？\"}");
        Screen.tap(create.findViewById(R.id.tv_apply));
        waitFor("join offer", () -> Screen.dialogShows("该企业已存在，是否加入？"));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));

        // The join intent is looked up on the application's shadow; it carries the picked park's
        // id and name, the companyId from the resultCode 1 answer, c9, and the name OCR filled in.
        Intent join = shadowOf(app()).getNextStartedActivity();
        assertEquals(JoinCompanyActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("p1", join.getStringExtra("park_id"));
        assertEquals("一号园", join.getStringExtra("park_name"));
        assertEquals("c9", join.getStringExtra("company_id"));
        assertEquals("星河科技有限公司", join.getStringExtra("company_name"));
    }

    @Test
    public void missingLicenceIsRefusedBeforeAnythingIsSent() {
        CreateCompanyActivity create = open(null);
        choosePark(create);
        ((EditText) create.findViewById(R.id.et_company_name)).setText("星河科技有限公司");
        ((EditText) create.findViewById(R.id.et_short_name)).setText("星河");
        ((EditText) create.findViewById(R.id.et_company_desc)).setText("做软件");
        Screen.tap(create.findViewById(R.id.tv_apply));
        // Name, short name and description are filled, so the toast shows that the missing licence
        // stops the post; nothing reaches the create endpoint.
        assertEquals("请上传营业执照", LibSupport.lastToast());
        assertNull(backend.last("POST", "/solnevex-system/api/company/userAddParkCompany"));
    }

    @Test
    public void editingLoadsTheCompanyAndSendsTheUpdate() {
        // Answered before the screen starts, because edit mode loads the details straight away.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/getCompanyDetails",
                "{\"companyId\":\"c5\",\"companyName\":\"被拒公司\",\"companyShortName\":\"被拒\",\"companyDesc\":\"旧简介\","
                        + "\"companyLogo\":\"https://img/logo.png\",\"companyOrgidImg\":\"https://img/lic.png\",\"orgType\":0,\"parkId\":\"p1\"}");
        Activity state = Robolectric.buildActivity(Activity.class).setup().get();
        // Edit mode is started with a plain intent carrying companyId and relation_id, not through
        // the router.
        state.startActivityForResult(new Intent(state, CreateCompanyActivity.class)
                .putExtra("companyId", "c5").putExtra("relation_id", "r5"), 13);
        CreateCompanyActivity edit = startedActivity(CreateCompanyActivity.class);
        // The park name appears only once the details' parkId p1 is matched to the park list, so
        // this waits for both answers.
        waitFor("company loaded", () -> text(edit, R.id.tv_park).equals("一号园"));
        assertEquals("编辑企业", text(edit, R.id.title));
        assertEquals("c5", Sent.field(backend.last("POST", "/solnevex-system/api/company/getCompanyDetails"), "id"));
        assertEquals("被拒公司", text(edit, R.id.et_company_name));

        ((EditText) edit.findViewById(R.id.et_company_desc)).setText("新简介");
        Screen.tap(edit.findViewById(R.id.tv_apply));
        JSONObject sent = Sent.json(awaitRequest("POST", "/solnevex-system/api/company/userUpdateParkCompany"));
        assertEquals("c5", sent.getString("companyId"));
        // relationId comes from the relation_id extra, since the details answer has none.
        assertEquals("r5", sent.getString("relationId"));
        assertEquals("p1", sent.getString("parkId"));
        assertEquals("新简介", sent.getString("companyDesc"));
        assertEquals("https://img/lic.png", sent.getString("companyOrgidImg"));
        // Neither picture was picked again, so the addresses loaded from the details are sent back
        // unchanged.
        assertEquals("https://img/logo.png", sent.getString("companyLogo"));
        waitFor("updated", edit::isFinishing);
        assertEquals("更新成功！", LibSupport.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void editingASoleTraderSendsItsOwnForm() {
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/getCompanyDetails",
                "{\"companyId\":\"c6\",\"companyName\":\"王五\",\"companyShortName\":\"王五\",\"companyOrgid\":\"110101199001011234\","
                        + "\"companyOrgidImg\":\"https://img/id.png\",\"orgType\":1,\"parkId\":\"p1\"}");
        Activity state = Robolectric.buildActivity(Activity.class).setup().get();
        state.startActivityForResult(new Intent(state, CreateCompanyActivity.class)
                .putExtra("companyId", "c6").putExtra("relation_id", "r6"), 13);
        CreateCompanyActivity edit = startedActivity(CreateCompanyActivity.class);
        waitFor("sole trader loaded", () -> text(edit, R.id.tv_park).equals("一号园"));
        Screen.tap(edit.findViewById(R.id.tv_apply));
        JSONObject sent = Sent.json(awaitRequest("POST", "/solnevex-system/api/company/userUpdateParkCompany"));
        // orgType 1 from the details selects the sole-trader form, which sends companyOrgid and
        // its picture as loaded, with no field edited first.
        assertEquals(1, sent.getIntValue("orgType"));
        assertEquals("王五", sent.getString("companyName"));
        assertEquals("110101199001011234", sent.getString("companyOrgid"));
        assertEquals("https://img/id.png", sent.getString("companyOrgidImg"));
    }
}
