package com.yy.udbauth;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The results the native auth library reports, as JSON in the form the requests use: the command
 * in "op_cmd" (the request's OP_CMD) and the result in one object beside it, for example
 * {"op_cmd":"1","pwd_login":{"ui_action":"0","uid":"...","credit":"...", ...}}. parse picks the
 * event class from op_cmd; fields missing from the JSON keep their defaults.
 */
public class AuthEvent {
    /** op_cmd of a request that got no answer in time. */
    public static final int OP_TIMEOUT = 0;
    /** op_cmd of a renewed login credit. */
    public static final int OP_CREDIT_RENEW = 18;
    /** op_cmd of a finished registration. */
    public static final int OP_REGISTER = 23;

    public static class AuthBaseEvent implements Serializable {
        private static final long serialVersionUID = 1L;

        public int opCmd;
        /** 0 when the request succeeded; otherwise what the UI should do next. */
        public int uiAction = -1;
        public int errCode;
        public String description;
        public String context;
        public String user;
        public String uid;

        public String getContext() {
            return context;
        }

        public String getUid() {
            return uid;
        }

        public String getUser() {
            return user;
        }

        void read(JSONObject o) {
            uiAction = o.optInt("ui_action", uiAction);
            errCode = o.optInt("err_code", errCode);
            description = o.optString("description", "");
            context = o.optString("context", null);
            user = o.optString("user", null);
            uid = o.optString("uid", null);
        }
    }

    /** A verification the server asks for before it lets the login through. */
    public static class NextVerify implements Serializable {
        private static final long serialVersionUID = 1L;
        public int strategy;
        public String selectTitle;
        public String promptTitle;
        public String promptContent;
        /** Strategy data, such as the picture of a picture code. */
        public String data;

        static NextVerify from(JSONObject o) {
            NextVerify v = new NextVerify();
            v.strategy = o.optInt("strategy");
            v.selectTitle = o.optString("select_title", "");
            v.promptTitle = o.optString("prompt_title", "");
            v.promptContent = o.optString("prompt_content", "");
            v.data = o.optString("data", "");
            return v;
        }
    }

    public static class ThirdPartyInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String nickname;
        public String imageUrl;
    }

    private static ArrayList<NextVerify> readVerifies(JSONObject o) {
        ArrayList<NextVerify> out = new ArrayList<NextVerify>();
        JSONArray arr = o.optJSONArray("next_verify");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject v = arr.optJSONObject(i);
                if (v != null) {
                    out.add(NextVerify.from(v));
                }
            }
        }
        return out;
    }

    public static class LoginEvent extends AuthBaseEvent {
        public String credit;
        public boolean isNewUser;
        public boolean isUserExist;
        public ArrayList<NextVerify> nextVerifies = new ArrayList<NextVerify>();
        public ThirdPartyInfo thirdPartyInfo;

        @Override
        void read(JSONObject o) {
            super.read(o);
            credit = o.optString("credit", null);
            isNewUser = o.optBoolean("is_new_user");
            isUserExist = o.optBoolean("is_user_exist");
            nextVerifies = readVerifies(o);
            JSONObject third = o.optJSONObject("thirdparty_info");
            if (third != null) {
                thirdPartyInfo = new ThirdPartyInfo();
                thirdPartyInfo.nickname = third.optString("nickname", "");
                thirdPartyInfo.imageUrl = third.optString("image_url", "");
            }
        }
    }

    public static class AnonymousEvent extends LoginEvent {
    }

    public static class CreditRenewEvent extends AuthBaseEvent {
        public String credit;

        @Override
        void read(JSONObject o) {
            super.read(o);
            credit = o.optString("credit", null);
        }
    }

    /** Results that may carry a link and tell whether the number is the account's login mobile. */
    public static class MobileEvent extends AuthBaseEvent {
        public boolean isLoginMobile;
        public String mobileMask;
        public String url;

        @Override
        void read(JSONObject o) {
            super.read(o);
            isLoginMobile = o.optBoolean("is_login_mobile");
            mobileMask = o.optString("mobile_mask", "");
            url = o.optString("url", "");
        }
    }

    public static class SendSmsEvent extends MobileEvent {
        public boolean isUserExist;

        @Override
        void read(JSONObject o) {
            super.read(o);
            isUserExist = o.optBoolean("is_user_exist");
        }
    }

    public static class VerifySmsCodeEvent extends MobileEvent {
    }

    public static class SmsModPwdEvent extends MobileEvent {
    }

    public static class CheckModPwdEvent extends MobileEvent {
    }

    public static class CheckRegisterEvent extends AuthBaseEvent {
    }

    public static class RegisterEvent extends AuthBaseEvent {
    }

    public static class RefreshPicEvent extends AuthBaseEvent {
        public String pic;

        @Override
        void read(JSONObject o) {
            super.read(o);
            pic = o.optString("pic", "");
        }
    }

    public static class TimeoutEvent extends AuthBaseEvent {
        public String pic;
        public ArrayList<NextVerify> nextVerifies = new ArrayList<NextVerify>();

        @Override
        void read(JSONObject o) {
            super.read(o);
            pic = o.optString("pic", "");
            nextVerifies = readVerifies(o);
        }
    }

    private static AuthBaseEvent create(int opCmd) {
        switch (opCmd) {
            case OP_TIMEOUT:
                return new TimeoutEvent();
            case AuthRequest.AnonymousReq.OP_CMD:
                return new AnonymousEvent();
            case AuthRequest.LoginReq.OP_CMD:
            case AuthRequest.CreditLoginReq.OP_CMD:
            case AuthRequest.TicketLoginReq.OP_CMD:
            case AuthRequest.SmsRegloginReq.OP_CMD:
            case AuthRequest.ThirdPartyLoginReq.OP_CMD:
            case AuthRequest.QRCodeLoginReq.OP_CMD:
            case AuthRequest.CheckSmsUpReq.OP_CMD:
                return new LoginEvent();
            case AuthRequest.SendSmsReq.OP_CMD:
                return new SendSmsEvent();
            case AuthRequest.SmsModPwdReq.OP_CMD:
                return new SmsModPwdEvent();
            case AuthRequest.RefreshPicReq.OP_CMD:
                return new RefreshPicEvent();
            case AuthRequest.VerifySmsCodeReq.OP_CMD:
                return new VerifySmsCodeEvent();
            case AuthRequest.CheckModPwdReq.OP_CMD:
                return new CheckModPwdEvent();
            case AuthRequest.CheckRegisterReq.OP_CMD:
                return new CheckRegisterEvent();
            case OP_CREDIT_RENEW:
                return new CreditRenewEvent();
            case OP_REGISTER:
                return new RegisterEvent();
            default:
                return new AuthBaseEvent();
        }
    }

    /** The event the bytes hold; null when they are not an event. */
    public static AuthBaseEvent parse(byte[] event) {
        if (event == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(new String(event, "UTF-8"));
            int opCmd = root.optInt("op_cmd", -1);
            AuthBaseEvent ev = create(opCmd);
            ev.opCmd = opCmd;
            JSONObject body = root;
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                JSONObject o = root.optJSONObject(keys.next());
                if (o != null) {
                    body = o;
                    break;
                }
            }
            ev.read(body);
            return ev;
        } catch (Exception e) {
            return null;
        }
    }
}
