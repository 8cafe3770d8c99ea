package com.zp.zptvstation.request;

import com.zp.zptvstation.Results;
import com.zp.zptvstation.TestServer;
import com.zp.zptvstation.common.state.LoadState;
import com.zp.zptvstation.mvp.model.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UserRequestTest {

    @Test
    public void loginDeliversTheUserOrTheRefusal() {
        TestServer.get();
        Results<UserInfoBean> ok = new Results<>();
        new UserRequest().login(ok, "13800000000", "123456");
        assertEquals("13800000000", ok.await().result.get(0).getMobile());

        Results<UserInfoBean> wrong = new Results<>();
        new UserRequest().login(wrong, "13800000000", "000000");
        wrong.await();
        assertNull(wrong.result);
        assertEquals(LoadState.SERVER_ERROR, wrong.errorCode);
        assertEquals("密码错误", wrong.errorMsg);
    }

    @Test
    public void anUnreachableServerIsANetworkError() {
        System.setProperty("zptv.baseUrl", "http://localhost:1/");
        Results<UserInfoBean> down = new Results<>();
        new UserRequest().login(down, "13800000000", "123456");
        assertEquals(LoadState.NETWORK_ERROR, down.await().errorCode);
        TestServer.get();
    }
}
