package com.zp.zptvstation.request;

import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.manager.SysPropertyManager;
import com.zp.zptvstation.mvp.model.ZpAppBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import zpstub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void appInfoIsDeliveredAndKept() {
        StubServer server = TestServer.get();
        Results<ZpAppBean> app = new Results<>();
        new ZpAppLoader().loadZpApp(app);
        app.await();

        ZpAppBean bean = app.result.get(0);
        assertEquals(server.url() + "files/tv.m3u8", bean.getTvsource());
        SysPropertyManager.getInstance().setSysProperty(bean);
        assertEquals(bean.getTvsource(), new SysPropertyManager().getSysProperty().getTvsource());
    }

    @Test
    public void advertSettingIsDeliveredAndAnEmptyOneIsNone() throws Exception {
        StubServer server = TestServer.get();
        Results<String> advert = new Results<>();
        new SettingsRequest().fetchSettings(advert);
        assertEquals("\"" + server.url() + "files/advert.png\"", advert.await().result.get(0));

        StubServer noAdvert = TestServer.startWith("\"advert\": \"{base}/files/advert.png\"", "\"advert\": \"\"");
        try {
            Results<String> none = new Results<>();
            new SettingsRequest().fetchSettings(none);
            assertEquals(Collections.emptyList(), none.await().result);
        } finally {
            noAdvert.stop();
            TestServer.get();
        }
    }
}
