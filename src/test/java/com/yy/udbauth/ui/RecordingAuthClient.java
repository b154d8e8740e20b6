package com.yy.udbauth.ui;

import com.yy.udbauth.AuthRequest;
import com.yy.udbauth.proto.AuthClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test transport: records each request the account screens hand to AuthUiManager's client and
 * answers as the client does here (no UDB channel: the request is not accepted).
 */
public final class RecordingAuthClient extends AuthClient {
    public final List<AuthRequest.AuthBaseReq> sent = new ArrayList<>();

    public static RecordingAuthClient install() {
        try {
            RecordingAuthClient client = new RecordingAuthClient();
            Field field = AuthUiManager.class.getDeclaredField("authClient");
            field.setAccessible(true);
            field.set(AuthUiManager.getInstance(), client);
            return client;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean handleRequest(AuthRequest.AuthBaseReq req) {
        sent.add(req);
        return super.handleRequest(req);
    }
}
