/*
 * Checks ApiClient against BackendServer. A refused or unreachable request comes back as a
 * ParseResult with success false and a message, rather than as an exception. A request succeeds
 * only once a login has set the session, and a server and login saved with saveLogin are read back
 * by init. Before each test the server's data is reset and the static AppConfig session and
 * service URL are restored, since these statics outlive a test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.config.AppConfig;
import app.model.ParseResult;
import app.model.ServerInfo;
import com.jalsanix.packet.jni.ServiceUtils;
import com.jalsanix.prjandroid.TestSession;
import com.jalsanix.stub.BackendServer;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        BackendServer.reset();
        // With no session no token is sent, so each test starts logged out.
        AppConfig.session = null;
        // Restores the address after failuresComeBackAsTheMessage points it at port 1.
        AppConfig.serviceUrl = ServiceUtils.getServiceUrl();
    }

    /**
     * The server refuses this command without a session token, as requestsCarryTheSessionToken
     * shows.
     */
    private static HashMap<String, String> confirmPcLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "user_auth_confirm");
        params.put("code", "PCLOGIN-7A31C2");
        return params;
    }

    @Test
    public void failuresComeBackAsTheMessage() {
        // the server's refusal
        HashMap<String, String> params = new HashMap<>();
        params.put("CMD", "login");
        params.put("uid", "admin");
        params.put("pw", "wrong");
        ParseResult result = ApiClient.postRequest(params, new LoginParser());
        assertFalse(result.success);
        assertEquals("用户名或密码错误", result.message);
        assertTrue(AppConfig.session == null);

        // no server at the address
        AppConfig.serviceUrl = "http://127.0.0.1:1";
        result = ApiClient.request(confirmPcLogin(), null);
        assertFalse(result.success);
        assertTrue(result.message, result.message.contains("127.0.0.1"));
        assertEquals(0, result.rows.size());
    }

    @Test
    public void requestsCarryTheSessionToken() {
        assertFalse(ApiClient.request(confirmPcLogin(), null).success);

        TestSession.login();
        ParseResult result = ApiClient.request(confirmPcLogin(), null);
        assertTrue(result.message, result.success);
    }

    @Test
    public void addedServerAndLoginSurviveInit() {
        Context ctx = RuntimeEnvironment.getApplication();
        ParseResult added = ApiClient.addServer("880001");
        assertTrue(added.message, added.success);
        ArrayList<ServerInfo> servers = new ArrayList<>();
        servers.add((ServerInfo) added.rows.get(0));
        ApiClient.saveLogin("admin", "123456", "880001", "1", servers, ctx);

        // Blanks the statics, so the values checked below can only come from what saveLogin stored
        // through ctx and init reloaded.
        AppConfig.userName = "";
        AppConfig.password = "";
        AppConfig.authCode = "";
        AppConfig.userType = 0;
        AppConfig.servers = new ArrayList<>();
        ApiClient.init(ctx);

        assertEquals("admin", AppConfig.userName);
        assertEquals("123456", AppConfig.password);
        assertEquals("880001", AppConfig.authCode);
        assertEquals(1, AppConfig.userType);
        assertEquals(1, AppConfig.servers.size());
        assertEquals("880001", AppConfig.servers.get(0).authCode);
        assertEquals("示例建设集团有限公司", AppConfig.servers.get(0).desc);
    }
}
