/*
 * Runs both integrations end to end in one test and prints every Android log line so the flow can
 * be read; it asserts nothing. The first half acts as the _65 host. It points the login check at a
 * local server, then walks through the xmuyo application proxy, activity callbacks, login, role
 * report, payment, switch and exit. The second half acts as the XMUYO host for tortatec, with a
 * proxy listener that prints what the game hears.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Looper;

import com._65.sdk.IActivityCallback;
import com._65.sdk.PayParams;
import com._65.sdk.SDKParams;
import com._65.sdk.UserExtraData;
import com._65.sdk._65Application;
import com._65.sdk._65SDK;
import com._65.sdk.server.LoginCheckServer;
import com._65.sdk.xmuyoApplication;
import com._65.sdk.xmuyoPay;
import com._65.sdk.xmuyoUser;
import com.tortatec.sdk.function.tortatecUser;
import com.xmuyo.sdk.IXMUYOSDKListener;
import com.xmuyo.sdk.XMUYOSDK;
import com.xmuyo.sdk.XMUYOUserExtraData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Map;

/** The hosts' part for both plug-ins; what is logged goes to standard output. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Robolectric copies every Log call to this stream.
        ShadowLog.stream = System.out;
        LoginCheckServer server = new LoginCheckServer();
        _65SDK.getInstance().setSDKParams(new SDKParams(Map.of("loginUrl", server.loginUrl(), "AppID", "1001",
                "activeUrl", "https://active.example.com/activate")));

        // The _65 host with the xmuyo plug-in.
        xmuyoApplication application = new xmuyoApplication();
        // Unlike XmuyoPluginTest, this attaches the application rather than an activity.
        application.onProxyAttachBaseContext(_65Application.getInstance());
        application.onProxyCreate(_65Application.getInstance());
        application.onProxyConfigurationChanged(new Configuration());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        xmuyoUser user = new xmuyoUser(activity);
        xmuyoPay pay = new xmuyoPay(activity);
        IActivityCallback callback = _65SDK.getInstance().getActivityCallback();
        callback.onResume(activity);
        callback.onPause(activity);
        // XmuyoPluginTest expects back press to show a dialog; nothing here answers it.
        callback.onBackPressed(activity);

        user.login();
        // With no executor override, the check runs off the main thread. Each round idles the main
        // looper to deliver a posted result, then sleeps 50 ms, for up to 100 rounds or about five
        // seconds. If uid stays null, the run goes on without a login.
        for (int i = 0; i < 100 && _65SDK.getInstance().getUid() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        UserExtraData role = new UserExtraData();
        // Type 2 is reported before paying so the order can carry the role.
        role.setDataType(2);
        role.setRoleID("r1");
        role.setRoleName("hero");
        user.submitExtraData(role);
        PayParams order = new PayParams();
        order.setProductName("60 gems");
        order.setPrice(600);
        pay.pay(order);
        // Delivers the pay result posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        user.switchLogin();
        user.exit();
        server.stop();

        // The XMUYO host with the tortatec plug-in.
        XMUYOSDK xmuyo = XMUYOSDK.getInstance();
        // initSDK of tortatecSdk receives this map, as TortatecPluginTest checks.
        xmuyo.setSDKParams(Map.of("appId", "tortatec-1"));
        // Same listener trick as TortatecPluginTest, but printing each call instead of recording
        // it.
        xmuyo.setSDKListener((IXMUYOSDKListener) Proxy.newProxyInstance(
                Example.class.getClassLoader(), new Class<?>[] {IXMUYOSDKListener.class}, (proxy, method, args) -> {
                    System.out.println("game hears: " + method.getName() + " " + args[0] + " " + args[1]);
                    return null;
                }));
        xmuyo.init(activity);
        tortatecUser channelUser = new tortatecUser(activity);
        channelUser.login();
        channelUser.submitExtraData(new XMUYOUserExtraData());
        channelUser.switchLogin();
        channelUser.exit();
        // Leaves a dialog open that cannot be cancelled; the run ends with it still showing.
        channelUser.limitNewlyAdded();
    }
}
