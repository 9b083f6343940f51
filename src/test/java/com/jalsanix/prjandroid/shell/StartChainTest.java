/*
 * Tests the start chain up to login. The launcher routes to the privacy, server or login screen by
 * what is saved, and each of those screens, plus the auth-code screen, is driven against the stub
 * BackendServer. setUp resets the stub and clears the static AppConfig fields the screens read, so
 * one test's session, company name or update info cannot leak into the next. Settings are saved
 * through ApiClient, and routing is read back from the next activity each screen started.
 */
package com.jalsanix.prjandroid.shell;

import static com.jalsanix.prjandroid.Screens.click;
import static com.jalsanix.prjandroid.Screens.dialog;
import static com.jalsanix.prjandroid.Screens.dialogText;
import static com.jalsanix.prjandroid.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.jalsanix.prjandroid.Activities.AuthCodeSettingActivity;
import com.jalsanix.prjandroid.Activities.HostActivity;
import com.jalsanix.prjandroid.Activities.LauncherAcitvity;
import com.jalsanix.prjandroid.Activities.LoginActivity;
import com.jalsanix.prjandroid.Activities.PrivacyActivity;
import com.jalsanix.prjandroid.Activities.ServerActivity;
import com.jalsanix.prjandroid.Activities.ShowWebPageActivity;
import com.jalsanix.prjandroid.R;
import com.jalsanix.prjandroid.Screens;
import com.jalsanix.prjandroid.TestSession;
import com.jalsanix.stub.BackendServer;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.model.ParseResult;
import app.model.ServerInfo;
import app.net.ApiClient;
import app.ui.task.LoginResponseHandler;

/** Start routing, privacy screen, server list, login screen, auth-code screen. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * The server code the stub answers for. saveServerChosen stores it, and several checks compare
     * against it.
     */
    static final String CODE = "880001";
    /**
     * The company description the stub returns for CODE, shown as the server row's text.
     */
    static final String COMPANY = "示例建设集团有限公司";

    @Before
    public void setUp() {
        TestSession.resetClicks();
        BackendServer.ensureStarted();
        BackendServer.reset();
        // The session, the update info and the company name are static and outlive a test, so they
        // are cleared here.
        AppConfig.session = null;
        AppConfig.updateInfo = new ServerInfo();
        AppConfig.companyName = "";
    }

    static String started(Activity a) {
        // Returns the class name of the next activity the given one started, or null if it started
        // none. Each call takes that intent off the queue.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static String launch() {
        // Builds and starts a fresh launcher, which reads the saved settings, and reports where it
        // routed.
        return started(Robolectric.buildActivity(LauncherAcitvity.class).setup().get());
    }

    /** The settings a user has after agreeing and choosing the stand-in's server. */
    static void saveServerChosen() {
        ServerInfo s = new ServerInfo();
        s.authCode = CODE;
        s.desc = COMPANY;
        ArrayList<ServerInfo> servers = new ArrayList<>();
        servers.add(s);
        // Saves CODE with a one-entry server list for it. As startRoutesBySavedSettings shows,
        // this moves the launcher's route from the server screen to login.
        ApiClient.saveConfig("", "", CODE, "1", servers, RuntimeEnvironment.getApplication());
    }

    static List<QMUICommonListItemView> rows(Activity a) {
        // Server rows are found by their list-item class anywhere under the window's decor view.
        return Screens.all(a.getWindow().getDecorView(), QMUICommonListItemView.class);
    }

    @Test
    public void startRoutesBySavedSettings() {
        // With nothing saved the launcher opens privacy, after the agreement it opens the server
        // list, and with a server chosen it goes to login. Each saved step moves the route one
        // screen on.
        assertEquals(PrivacyActivity.class.getName(), launch());
        ApiClient.submitAgreement("", "", "", "1", new ArrayList<>(), RuntimeEnvironment.getApplication());
        assertEquals(ServerActivity.class.getName(), launch());
        saveServerChosen();
        assertEquals(LoginActivity.class.getName(), launch());
    }

    @Test
    public void privacyPagesAndAgree() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        privacy.findViewById(R.id.btnOpenPrivacy).performClick();
        Intent page = shadowOf(privacy).getNextStartedActivity();
        // The web page activity is built from the intent that privacy started, so it shows what
        // the button asked for.
        ShowWebPageActivity web = Robolectric.buildActivity(ShowWebPageActivity.class, page).setup().get();
        assertTrue(texts(web.mTopBar).contains("隐私政策"));
        // The loaded address is read from Robolectric's web view shadow, which records it without
        // loading a page.
        assertEquals("http://www.appvendor.example/privacy.htm", ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(web.mWebView)).getLastLoadedUrl());

        privacy.findViewById(R.id.btnAgree).performClick();
        assertEquals(ServerActivity.class.getName(), started(privacy));
        // saved: the next start skips the privacy screen
        assertEquals(ServerActivity.class.getName(), launch());
    }

    @Test
    public void addServerChooseItSavedAcrossRestart() {
        ApiClient.submitAgreement("", "", "", "1", new ArrayList<>(), RuntimeEnvironment.getApplication());
        ServerActivity screen = Robolectric.buildActivity(ServerActivity.class).setup().get();
        TestSession.idle();
        // No server is saved yet, so the list starts empty.
        assertEquals(0, rows(screen).size());
        addServer(screen, CODE);
        // The row appears only after the stub answers for the code, so the test waits for it.
        TestSession.waitFor("server row", () -> rows(screen).size() == 1);
        assertEquals(COMPANY, rows(screen).get(0).getText().toString());

        rows(screen).get(0).performClick();
        assertEquals(LoginActivity.class.getName(), started(screen));
        // restart: the settings come back from the store
        AppConfig.servers = new ArrayList<>();
        AppConfig.authCode = "";
        assertEquals(LoginActivity.class.getName(), launch());
        assertEquals(CODE, AppConfig.authCode);
        assertEquals(COMPANY, AppConfig.servers.get(0).desc);
    }

    static void addServer(ServerActivity screen, String code) {
        // Opens the add dialog, types the code into its first edit field and confirms. The top
        // dialog is looked up again for each step.
        screen.findViewById(R.id.btnServerNew).performClick();
        TestSession.idle();
        Screens.all(dialog().getWindow().getDecorView(), EditText.class).get(0).setText(code);
        click(dialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void addServerRefusesEmptyUnknownAndDuplicateCodes() {
        saveServerChosen();
        ServerActivity screen = Robolectric.buildActivity(ServerActivity.class).setup().get();
        TestSession.idle();
        // An empty code is refused with a toast and the dialog stays open, so it is cancelled
        // before the next try.
        addServer(screen, "");
        assertEquals("输入云服务器识别码", ShadowToast.getTextOfLatestToast());
        assertNotNull("the dialog stays for another try", dialog());
        click(dialog().getWindow().getDecorView(), "取消");

        addServer(screen, "999999");
        // An unknown code is refused once the server answers, and the row count stays at the one
        // saved server.
        TestSession.waitFor("unknown code toast", () -> "服务器代码不存在:999999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(screen).size());

        // CODE is already in the saved list, so adding it again shows an alert and adds no row.
        addServer(screen, CODE);
        assertTrue(dialogText().contains("云服务器识别码已存在!"));
        assertEquals(1, rows(screen).size());
    }

    @Test
    public void loginScreenShowsLicenceAnswerAndLoginIsRefusedByIt() {
        saveServerChosen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen asks for the licence state when it opens, and the stub reports the
        // mobile licence as not enabled.
        TestSession.waitFor("licence answer", () -> login.m_tvLic.getText().toString().contains("移动端许可未开通"));
        login.m_txbUID.setText("admin");
        login.m_txbPW.setText("123456");
        login.m_btnLogin.performClick();
        TestSession.idle();
        // Login is refused by the licence with an expiry alert, and no session is stored.
        assertTrue(dialogText().contains("您的授权许可截止到2027-12-31,许可已过期!"));
        assertEquals(null, AppConfig.session);
    }

    @Test
    public void loginScreenWithoutServerWarns() {
        // With no server saved, the screen warns when it opens and refuses the login tap with a
        // second message.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSession.idle();
        assertTrue(dialogText().contains("未设置云服务器！"));
        login.m_btnLogin.performClick();
        TestSession.idle();
        assertTrue(dialogText().contains("请先设云服务器!"));
    }

    /** The login request behind the licence check: success stores the session, saves the user and opens the host. */
    @Test
    public void loginRequestOpensHostAndSavesUser() {
        saveServerChosen();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.m_txbUID.setText("admin");
        login.m_txbPW.setText("123456");
        // runRequest returns the parsed reply directly and onResult applies it, so the test calls
        // them one after the other on its own thread.
        LoginResponseHandler handler = new LoginResponseHandler(login);
        ParseResult pr = handler.runRequest();
        handler.onResult(pr);
        assertEquals("管理员", AppConfig.session.name);
        assertEquals("tk-admin-5f2c9a", AppConfig.session.token);
        // The session carries per-entry rights parsed from the reply, here the insert right on one
        // entry.
        assertTrue(AppConfig.session.findEntry("project_log").canInsert);
        assertEquals(HostActivity.class.getName(), started(login));
        // Clearing the user name and calling ApiClient.init reloads the saved settings. This shows
        // that login stored the user, the password and the code.
        AppConfig.userName = "";
        ApiClient.init(login);
        assertEquals("admin", AppConfig.userName);
        assertEquals("123456", AppConfig.password);
        assertEquals(CODE, AppConfig.authCode);
    }

    @Test
    public void loginRequestRefusesWrongPasswordAndEmptyFields() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.m_txbUID.setText("admin");
        login.m_txbPW.setText("654321");
        LoginResponseHandler handler = new LoginResponseHandler(login);
        // A wrong password gives an alert and starts no activity.
        handler.onResult(handler.runRequest());
        TestSession.idle();
        assertTrue(dialogText().contains("用户名或密码错误"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        login.m_txbPW.setText("");
        // With an empty password, runRequest returns the refusal message in its result.
        assertEquals("请输入用户名和密码", handler.runRequest().message);
        assertEquals(null, AppConfig.session);
    }

    @Test
    public void authCodeScreenRefusesEmptyAndChecksCode() {
        AuthCodeSettingActivity screen = Robolectric.buildActivity(AuthCodeSettingActivity.class).setup().get();
        // A save with no code shows an alert. With CODE, the screen checks the code against the
        // stub, which fills in the company name and the update info's expiry date.
        assertTrue(texts(screen.mTopBar).contains("设置识别码"));
        screen.findViewById(R.id.btnSave).performClick();
        TestSession.idle();
        assertTrue(dialogText().contains("请输入识别码!"));
        screen.m_txbAuthCode.setText(CODE);
        screen.findViewById(R.id.btnSave).performClick();
        // The company name is set when the stub's answer arrives, so the test waits on it.
        TestSession.waitFor("company name", () -> COMPANY.equals(AppConfig.companyName));
        assertEquals("2027-12-31", AppConfig.updateInfo.expireDate);
    }
}
