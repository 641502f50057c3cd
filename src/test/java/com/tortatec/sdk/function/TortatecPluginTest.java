/*
 * Checks the tortatec plug-in from the game's side of the XMUYO host. setUp registers a dynamic
 * proxy as the XMUYO listener, which turns each listener call into a "name code message" string in
 * heard. It then initialises XMUYOSDK and builds a tortatecUser, so index 0 of heard is the init
 * result. Tests compare heard with the last log lines under the tortatecSdk, XMUYOUser and
 * XMUYOSDK tags.
 */
package com.tortatec.sdk.function;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.xmuyo.sdk.IXMUYOSDKListener;
import com.xmuyo.sdk.XMUYOSDK;
import com.xmuyo.sdk.XMUYOUserExtraData;
import com.xmuyosubject.sdk.model.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The XMUYO host with the tortatec plug-in; the game hears what the XMUYO listener is told. */
@RunWith(RobolectricTestRunner.class)
public class TortatecPluginTest {
    /**
     * Fresh for each test, since JUnit builds a new instance of the class per test.
     */
    private final List<String> heard = new ArrayList<>();
    private tortatecUser user;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XMUYOSDK.getInstance().setSDKParams(Map.of("appId", "t1"));
        XMUYOSDK.getInstance().setSDKListener((IXMUYOSDKListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IXMUYOSDKListener.class}, (proxy, method, args) -> {
                    // args[0] is the code and args[1] the message; returning null suits the void
                    // listener methods.
                    heard.add(method.getName() + " " + args[0] + " " + args[1]);
                    return null;
                }));
        XMUYOSDK.getInstance().init(activity);
        user = new tortatecUser(activity);
    }

    @Test
    public void initHandsTortatecTheXmuyoParams() {
        // The name is android.app.Activity because Robolectric builds that class itself; the map
        // prints as set in setUp.
        assertEquals("init " + Activity.class.getName() + " {appId=t1}", last("tortatecSdk"));
    }

    @Test
    public void loginGoesToTortatecThenToXmuyo() {
        user.login();
        assertEquals("login " + Activity.class.getName(), last("tortatecSdk"));
        // Index 1 is the first answer after init, and its text must carry the UserModel uid.
        assertTrue(heard.get(1).startsWith("onLoginResult 4 ") && heard.get(1).contains(UserModel.getInstance().getUid()));
    }

    @Test
    public void roleDataCarriesTheSignedInUser() {
        user.login();
        user.submitExtraData(new XMUYOUserExtraData());
        String sent = last("tortatecSdk");
        // XMUYOUser and tortatecSdk must log the same line, so the extra data passes through
        // unchanged.
        assertEquals(sent, last("XMUYOUser"));
        UserModel signedIn = UserModel.getInstance();
        // The empty extra data gains only channal_result, a JSON holding the signed-in user's
        // token and uid.
        assertEquals("submitExtraData {channal_result={\"65_token\":\"" + signedIn.getToken() + "\",\"65_uid\":\""
                + signedIn.getUid() + "\"}}", sent);
    }

    @Test
    public void switchAccountReportsLogoutThenSwitch() {
        user.switchLogin();
        // Same order as tortatecSdk.switchLogin: logout 8, then switch 35.
        assertEquals(List.of("onInitResult 1 init success", "onLogoutResult 8 switch account",
                "onSwitchAccount 35 switch account"), heard);
    }

    @Test
    public void exitGoesToTortatecThenToXmuyo() {
        user.exit();
        assertEquals("exit", last("tortatecSdk"));
        assertEquals("onExit 42 confirm exit", heard.get(1));
    }

    @Test
    public void limitNewlyAddedShowsALimitThatCannotBeCancelled() {
        user.limitNewlyAdded();
        assertEquals("hideloadBuilder", last("XMUYOSDK"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Not cancelable, so back or an outside touch cannot dismiss it.
        assertTrue(dialog.isShowing() && !shadowOf(dialog).isCancelable());
        assertEquals("暂时限制游戏新增", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportedMethodsAndUid() {
        assertTrue(user.isSupportMethod("limitNewlyAdded"));
        assertFalse(user.isSupportMethod("logout"));
        // No login happens in this test, and the uid is expected to be the empty string, not null.
        assertEquals("", user.get65Uid());
    }

    private static String last(String tag) {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        // Throws if nothing was logged under the tag.
        return items.get(items.size() - 1).msg;
    }
}
