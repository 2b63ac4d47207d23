package com.solnevex.shareres;

import android.content.Intent;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.shareres.view.advertising.AdvertisingDetailActivity;
import com.solnevex.shareres.view.advertising.AdvertisingHomeActivity;

import org.junit.Test;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SR7: park advertising space from the pms_parkad tile; a type opens its detail. */
public class AdvertisingHomeTest extends AppTest {

    @Test
    public void advertTypesShowPricesAndOpenDetail() {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypePage",
                "{\"rows\":[{\"id\":\"at1\",\"advertTypeName\":\"灯箱广告位\",\"advertTypeNum\":\"12\",\"areaName\":\"A区大堂\","
                        + "\"advertPrice\":200,\"priceTypeDesc\":\"月\",\"installationPrice\":50}],\"totalPage\":1}");
        Tiles.tap("pms_parkad");
        AdvertisingHomeActivity home = startedActivity(AdvertisingHomeActivity.class);
        View root = home.getWindow().getDecorView();
        waitFor("types", () -> visibleTexts(root).contains("灯箱广告位"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("A区大堂"));
        assertTrue(texts.toString(), texts.contains("200元/月/块"));
        assertTrue(texts.toString(), texts.contains("50元/块"));
        assertTrue(texts.toString(), texts.contains("¥0"));
        assertEquals("p1", Tiles.sent(backend.last("POST", "/solnevex-ultralight/api/parkAdvertType/getParkAdvertTypePage"), "eq_parkId"));

        LibSupport.clickRow(Tiles.listWith(root, "灯箱广告位"), "灯箱广告位");
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvertisingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("at1", detail.getStringExtra("id"));
    }
}
