package com.bratevik.sess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bratevik.base.ProtoReq;
import com.bratevik.login.LoginImpl;
import com.bratevik.outlet.IProtoMgr;
import com.bratevik.outlet.LoginRequest;
import com.bratevik.protomgr.ProtoMgrImpl;
import com.yy.mobile.ui.channel.join.JoinChannelManager;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * In place of the native signal SDK under the app's channel session (or its login channel): the
 * requests handed down are kept (answered 0, "sent"), and a test can hand the session (or login
 * channel) an event as the SDK would.
 */
public final class RecordingSession extends ProtoMgrImpl {
    public final List<ProtoReq> sent = new ArrayList<>();

    public static RecordingSession install() {
        RecordingSession transport = new RecordingSession();
        session().mProtoMgr = transport;
        return transport;
    }

    /** The same under the signal SDK's login channel (IProtoMgr's login module). */
    public static RecordingSession installOnLogin() {
        RecordingSession transport = new RecordingSession();
        try {
            Field f = LoginImpl.class.getDeclaredField("mProtoMgr");
            f.setAccessible(true);
            f.set(IProtoMgr.instance().getLogin(), transport);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return transport;
    }

    private static SessionImpl session() {
        return (SessionImpl) IProtoMgr.instance().getSess();
    }

    @Override
    public int sendRequest(ProtoReq req) {
        sent.add(req);
        return 0;
    }

    /** The last request of this type, as the bytes the SDK would put on the wire (little-endian). */
    public ByteBuffer last(Class<? extends ProtoReq> type) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (type.isInstance(sent.get(i))) {
                return ByteBuffer.wrap(sent.get(i).marshall()).order(ByteOrder.LITTLE_ENDIAN);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " sent; sent: " + sent);
    }

    /** The account request (auth JSON) of the last login-with-auth request. */
    public JSONObject lastAuth() throws Exception {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i) instanceof LoginRequest.LoginWithAuthReq) {
                return new JSONObject(new String(((LoginRequest.LoginWithAuthReq) sent.get(i)).mAuthData, StandardCharsets.UTF_8));
            }
        }
        throw new AssertionError("no login-with-auth request sent; sent: " + sent);
    }

    /**
     * The login channel's account result (code 4) to the last login-with-auth request: its command
     * and context with these result fields, as the SDK hands it over; then the main looper runs.
     */
    public void answerLastAuth(String fields) throws Exception {
        JSONObject req = lastAuth();
        Iterator<String> keys = req.keys();
        String name = keys.next();
        while (req.optJSONObject(name) == null) {
            name = keys.next();
        }
        String json = "{\"op_cmd\":\"" + req.getString("op_cmd") + "\",\"" + name + "\":{\"context\":\""
                + req.getJSONObject(name).getString("context") + "\"," + fields + "}}";
        byte[] auth = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(2 + 2 + 4 + 4 + 4 + auth.length + 4).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) 0).putInt(4).putInt(0).putInt(auth.length).put(auth).putInt(0);
        ((LoginImpl) IProtoMgr.instance().getLogin()).onEvent(0, 40, b.array());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login channel's "my info" (the uid) once the channel is logged in, then the main looper run. */
    public static void answerMyInfo(int uid) {
        ByteBuffer b = ByteBuffer.allocate(2 + 2 + 4 + 8 + 4).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) 0).putInt(1).putInt(1).putInt(uid).putInt(0);
        ((LoginImpl) IProtoMgr.instance().getLogin()).onEvent(0, 11, b.array());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login channel's user info (ETLOGIN_IMUINFO) for a uid: its id, YY number and nick, as the SDK hands it over. */
    public static void answerUserInfo(int uid, String nick) {
        answerUserInfo("", uid, nick);
    }

    /** The same under the context of the last user-info request (GetIMUInfoReq), as a batch's answer. */
    public void answerLastUserInfo(int uid, String nick) {
        ByteBuffer req = last(LoginRequest.GetIMUInfoReq.class);
        req.position(5 + 4 * req.getInt(1));
        for (int n = req.getInt(); n > 0; n--) {
            req.position(req.position() + 2 + req.getShort(req.position()));
        }
        byte[] ctx = new byte[req.getShort()];
        req.get(ctx);
        answerUserInfo(new String(ctx, StandardCharsets.UTF_8), uid, nick);
    }

    private static void answerUserInfo(String ctx, int uid, String nick) {
        String[] kv = {"id", String.valueOf(uid), "yyno", "9" + uid, "nick", nick};
        ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        byte[] c = ctx.getBytes(StandardCharsets.UTF_8);
        b.putShort((short) c.length).put(c).putShort((short) 0).putInt(0).putInt(1).putInt(kv.length / 2);
        for (String s : kv) {
            b.putShort((short) s.getBytes(StandardCharsets.UTF_8).length).put(s.getBytes(StandardCharsets.UTF_8));
        }
        ((LoginImpl) IProtoMgr.instance().getLogin()).onEvent(0, 15, java.util.Arrays.copyOf(b.array(), b.position()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * In a channel as the app gets there: the join from a screen, then the SDK's answer (success,
     * code 200) for the join's context. The cores outlive a test's app (static), so each test joins
     * a channel of its own.
     */
    public void joinChannel(Activity from, int topSid, int subSid) {
        JoinChannelManager.getInstance().joinChannel(from, topSid, subSid);
        shadowOf(Looper.getMainLooper()).idle();
        answerJoin(topSid, subSid, 200);
    }

    /** The SDK's join result for the join's context: success with code 200, else refused with the code. */
    public void answerJoin(int topSid, int subSid, int code) {
        byte[] ctx = (topSid + "_" + subSid).getBytes(StandardCharsets.UTF_8);
        ByteBuffer b = ByteBuffer.allocate(2 + ctx.length + 2 + 4 + 1 + 4 * 4).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) ctx.length).put(ctx).putShort((short) 0).putInt(topSid);
        b.put((byte) (code == 200 ? 1 : 0)).putInt(topSid).putInt(topSid).putInt(subSid).putInt(code);
        answer(10001, b.array());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An event's bytes from the SDK to the session, as the native side hands them over. */
    public void answer(int eventType, byte[] data) {
        session().onEvent(1, eventType, data);
    }
}
