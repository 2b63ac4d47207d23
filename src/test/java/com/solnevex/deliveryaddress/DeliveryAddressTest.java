/*
 * Checks that the delivery address screen, opened through the "/delivery/address" route, shows the
 * rows from the address list call and stores the row marked IsDefault 1 as the user's default
 * address. A blank activity acts as the calling screen. ARouter starts the address screen from it,
 * and startedActivity picks up that screen once it has started.
 */
package com.solnevex.deliveryaddress;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.deliveryaddress.view.DeliveryAddressActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.AddressBean;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My delivery addresses, by the route settings use. */
public class DeliveryAddressTest extends AppTest {

    @Test
    public void addressesShowAndTheMarkedDefaultIsKept() {
        LibSupport.login(app(), "u1");
        // Only the second row has IsDefault 1, so the stored default must be a2 and not the first
        // row in the list.
        backend.answerData(Backend.API, "GET", "/api/Shopping_AddressManager/shopping_addressToList",
                "[{\"ID\":\"a1\",\"Contacts\":\"张三\",\"ContactTel\":\"13800000001\",\"ContactAdd\":\"一号楼101\",\"IsDefault\":0},"
                        + "{\"ID\":\"a2\",\"Contacts\":\"李四\",\"ContactTel\":\"13800000002\",\"ContactAdd\":\"二号楼202\",\"IsDefault\":1}]");
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/delivery/address").navigation(settings);
        DeliveryAddressActivity addresses = startedActivity(DeliveryAddressActivity.class);
        View root = addresses.getWindow().getDecorView();
        // Waiting for the last row's text means both rows are bound before any text is read.
        waitFor("rows", () -> visibleTexts(root).contains("二号楼202"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("张三"));
        assertTrue(texts.toString(), texts.contains("13800000002"));
        // The default is saved under "default_adr" followed by the user id, so the u1 login above
        // decides this key.
        AddressBean stored = (AddressBean) SharedUtils.getObjectFromSP(app(), "default_adr" + "u1");
        assertEquals("a2", stored.getID());
    }
}
