/*
 * Checks that "my applications" lists the apply modules stored for the park. The test logs in,
 * picks p1, stores one repair module under "apply_list", runs PersonOrderConfig.initData, queues
 * one repair instance and routes to the screen. The first group row must show the module's name
 * together with the instance's process and node names. The instance request must carry the park
 * id.
 */
package com.solnevex.person;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.person.view.order.PersonMyApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My applications, reached by the route Me uses, for the apply modules the park's home stored (here: repairs). */
public class MyApplyTest extends AppTest {

    @Test
    public void repairApplicationsShowTheirLatestRecord() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        ArrayList<CompanyMode> applyModules = new ArrayList<>();
        applyModules.add(new CompanyMode("报事报修", "报事报修", 0, 21));
        // Stored under the park chosen above, and before PersonOrderConfig.initData runs.
        SharedUtils.putObjectWithPark(app(), applyModules, "apply_list");
        PersonOrderConfig.initData(app());
        backend.answerData(Backend.API, "GET", "/api/WfProcess/GetMineInst", "{\"Items\":[{\"instance_code\":\"BX-001\","
                + "\"process_name\":\"空调维修\",\"node_name\":\"待派单\",\"created_time\":\"2026-12-13 08:00:00\"}],\"PageCount\":1}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/person_my_apply/name").navigation(me);
        PersonMyApplyActivity apply = startedActivity(PersonMyApplyActivity.class);
        RecyclerView rv = apply.findViewById(R.id.swipe_target);
        // Waits until the first row exists and the instance code is shown, so the group has been
        // filled from the queued answer.
        waitFor("repair group", () -> rv.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(apply.getWindow().getDecorView()).contains("BX-001"));

        List<String> texts = visibleTexts(rv.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(texts.toString(), texts.contains("报事报修"));
        assertTrue(texts.toString(), texts.contains("空调维修"));
        assertTrue(texts.toString(), texts.contains("待派单"));
        // The instance request is scoped to the chosen park.
        assertEquals("p1", backend.last("GET", "/api/WfProcess/GetMineInst").param("park_id"));
    }
}
