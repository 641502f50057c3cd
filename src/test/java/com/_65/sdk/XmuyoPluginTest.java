/*
 * Exercises the xmuyo plug-in from both sides under Robolectric. Tests call its user, pay and
 * application classes as the _65 host would, and play XMUYO by calling the listener that XMUYOSDK
 * holds. Every check reads log text: _65SDK lines are what the game hears, while XMUYOSDK,
 * XMUYOUser, XMUYOPay and XMUYOApplication lines show what reached XMUYO. setUp starts a local
 * login-check server before each test, and tearDown stops it.
 */
package com._65.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.Process;

import com._65.sdk.server.LoginCheckServer;
import com.xmuyo.sdk.IXMUYOSDKListener;
import com.xmuyo.sdk.XMUYOSDK;
import com.xmuyo.sdk.plugin.XMUYOPay;
import com.xmuyosubject.sdk.model.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The _65 host with the xmuyo plug-in; the game hears what _65SDK logs. */
@RunWith(RobolectricTestRunner.class)
public class XmuyoPluginTest {
    /**
     * Logged after setUp clears the log, while the activity and xmuyoUser are built, so every
     * heard() list begins with it.
     */
    private static final String INIT = "onInitResult 1 init success";
    private LoginCheckServer server;
    private Activity activity;
    private xmuyoUser user;

    @Before
    public void setUp() throws IOException {
        // Pay answers start as failures; the pay test flips this to get code 10 instead of 11.
        XMUYOPay.getInstance().answerPaid(false);
        // Each AsyncTask's background work runs directly on the calling thread, so the login
        // check's HTTP call ends inside login(), but its posted result still needs idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new LoginCheckServer();
        _65SDK.getInstance().setSDKParams(new SDKParams(Map.of("loginUrl", server.loginUrl())));
        // Seeds uid u1 and channel user id c1: get65Uid is expected to give u1, and pay extensions
        // start with c1__.
        _65SDK.getInstance().onLoginResult(4, "{\"uid\":\"u1\",\"cuid\":\"c1\"}");
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        user = new xmuyoUser(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applicationProxyReachesXmuyoApplication() {
        xmuyoApplication application = new xmuyoApplication();
        application.onProxyAttachBaseContext(activity);
        application.onProxyCreate(_65Application.getInstance());
        application.onProxyConfigurationChanged(new Configuration());
        // The expected base context is the application from onProxyCreate, not the activity given
        // to attach, and attaching logs nothing.
        assertSame(_65Application.getInstance(), application.getBaseContext());
        assertEquals(List.of("onCreate", "onConfigurationChanged " + new Configuration()), logs("XMUYOApplication"));
    }

    @Test
    public void initReportsItsResult() {
        // XMUYO code 0 must reach the game as code 2.
        xmuyo().onInitResult(0, "");
        assertEquals(List.of(INIT, "onInitResult 2 init failed"), heard());
    }

    @Test
    public void activityCallbacksReachXmuyoAndBackPressStartsExit() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        IActivityCallback callback = _65SDK.getInstance().getActivityCallback();
        callback.onStart(game);
        callback.onResume(game);
        callback.onPause(game);
        List<String> calls = logs("XMUYOSDK");
        // The first two XMUYOSDK entries go unchecked. onStart carries the activity it gets, while
        // onResume and onPause carry setUp's activity, the one xmuyoUser was built with.
        assertEquals(List.of("onStart " + game, "onResume " + activity, "onPause " + activity), calls.subList(2, 5));
        callback.onBackPressed(game);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void loginIsCheckedAndTheAnswerReachesTheHost() {
        user.login();
        // The server echoes suid as uid and cuid as cuid, so both ids end up as the UserModel uid,
        // replacing the seeds.
        idle();
        String uid = UserModel.getInstance().getUid();
        assertTrue(last(heard()).startsWith("onLoginResult 4 {"));
        assertEquals(List.of(uid, uid), List.of(_65SDK.getInstance().getUid(), _65SDK.getInstance().getChannelUserId()));
    }

    @Test
    public void loginFailureCancelAndUnreadableJsonSendNoCheck() {
        xmuyo().onLoginResult(5, "");
        xmuyo().onLoginResult(71, "");
        xmuyo().onLoginResult(4, "not json");
        // idle() runs anything posted, so the absent third line shows that unreadable JSON on code
        // 4 starts no check.
        idle();
        assertEquals(List.of(INIT, "onLoginResult 5 login failed", "onLoginResult 71 login cancel"), heard());
    }

    @Test
    public void switchAccountAndLogout() {
        user.switchLogin();
        xmuyo().onSwitchAccount(35, "");
        // Answering switch code 35 is expected to hide the float window on the XMUYO side.
        assertEquals("hideSdkFloatWindow", last(logs("XMUYOUser")));
        xmuyo().onLogoutResult(8, "");
        String switched = "onSwitchAccount 35 switch account";
        // The single logout line comes before all three switch lines, although the listener's
        // logout call is made last.
        assertEquals(List.of(INIT, "onLogoutResult 8 switch account", switched, switched, switched), heard());
    }

    @Test
    public void roleDataIsMappedOntoXmuyo() {
        // Matched whole, so key order counts. Level and party name stay null because submitRole
        // sets neither, and createRoleTime must be exactly ten digits.
        assertTrue(submitRole(4).matches("\\{roleLevel=null, roleName=hero, serverID=7, roleID=r1, serverName=s7, "
                + "rolePartyName=null, dataType=4, createRoleTime=\\d{10}}"));
        // Type 9 goes to XMUYO as type 3.
        assertTrue(submitRole(9).contains("dataType=3"));
    }

    @Test
    public void payMapsTheOrderOntoXmuyoAndReportsItsResult() {
        // Role r1 on server 7 goes first, so the order picks up its role and server fields.
        submitRole(2);
        // Compared as whole text. The extension is c1 from setUp, two underscores, then x9; the
        // empty description falls back to the name gem.
        assertEquals("{buyNum=1, coinNum=100, extension=c1__x9, price=600, productName=gem, productDesc=gem, roleId=r1, "
                + "roleLevel=null, roleName=hero, serverId=7, serverName=s7, vip=3, productId=null, ratio=1, orderID=null}",
                pay("gem", "", "x9"));
        assertEquals("onPayResult 11 pay fail", last(heard()));
        XMUYOPay.getInstance().answerPaid(true);
        pay("gem", "", "x9");
        assertEquals("onPayResult 10 pay success", last(heard()));
    }

    @Test
    public void payFallsBackOnTheOtherNameAndTheFixedLabel() {
        // A null name falls back to the description, and a null extension prints as c1__null.
        String sent = pay(null, "gem", null);
        assertTrue(sent.contains("extension=c1__null, price=600, productName=gem, productDesc=gem"));
        // With both name and description empty, each becomes the fixed label 元宝.
        assertTrue(pay("", "", "x9").contains("productName=元宝, productDesc=元宝"));
    }

    @Test
    public void exitAsksFirstOnFortyTwoAndFinishesAtOnceOnEightAndThirtyFour() {
        user.exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Declining must leave the dialog closed, the activity running and the process alive.
        assertFalse(dialog.isShowing() || activity.isFinishing() || ShadowProcess.wasKilled(Process.myPid()));
        user.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        for (int code : new int[] {8, 34}) {
            // Clears the earlier kill; otherwise wasKilled would pass without this round's exit.
            ShadowProcess.clearKilledProcesses();
            Activity next = Robolectric.buildActivity(Activity.class).setup().get();
            // Each round's new xmuyoUser decides which activity finishes: this fresh one, not
            // setUp's, and with no dialog.
            new xmuyoUser(next);
            xmuyo().onExit(code, "");
            assertTrue(next.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
        }
    }

    @Test
    public void antiAddictionPassesOnlyItsThreeCodes() {
        // Code 42 must produce no line; the other three pass in call order.
        for (int code : new int[] {41, 40, 47, 42}) {
            xmuyo().onAntiAddiction(code, "");
        }
        assertEquals(List.of(INIT, "onAntiAddiction 41 未成年", "onAntiAddiction 40 已成年", "onAntiAddiction 47 未实名"),
                heard());
    }

    @Test
    public void uidAndSupportedMethods() {
        assertEquals("u1", user.get65Uid());
        assertTrue(user.isSupportMethod("submitExtraData"));
        assertFalse(user.isSupportMethod("exit"));
        // The user plug-in lists no exit method, while the pay plug-in does.
        assertTrue(new xmuyoPay(activity).isSupportMethod("exit"));
    }

    private String submitRole(int dataType) {
        UserExtraData role = new UserExtraData();
        role.setDataType(dataType);
        role.setServerID(7);
        role.setServerName("s7");
        role.setRoleID("r1");
        role.setRoleName("hero");
        user.submitExtraData(role);
        return last(logs("XMUYOUser")).substring("submitExtraData ".length());
    }

    private String pay(String name, String description, String extension) {
        PayParams order = new PayParams();
        order.setProductName(name);
        order.setProductDesc(description);
        order.setPrice(600);
        order.setVip(3);
        order.setExtension(extension);
        // A new xmuyoPay for each call; idle() then lets the pay result reach heard() before the
        // XMUYOPay line is read.
        new xmuyoPay(activity).pay(order);
        idle();
        return last(logs("XMUYOPay")).substring("pay ".length());
    }

    private static List<String> heard() {
        return logs("_65SDK");
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }

    private static IXMUYOSDKListener xmuyo() {
        // Whichever listener XMUYOSDK holds now; calling it plays XMUYO answering the plug-in.
        return XMUYOSDK.getInstance().getSDKListener();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
