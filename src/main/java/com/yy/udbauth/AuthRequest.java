/*
 * Builds the JSON request bodies for account operations: password, credential, ticket, third-party
 * and QR-code login, SMS sending and checks, registration, password changes, queries and app
 * checks. Each request type extends AuthBaseReq and keeps its inputs in public fields that its
 * constructors fill. Its marshall() fills one inner JSON object and attaches it under an
 * operation-specific key of the shared root object. It then calls AuthBaseReq.marshall(), which
 * adds op_cmd and json_ver and turns the root into bytes. Every leaf value, numbers and booleans
 * included, is written as a string through putJsonString, and a null value leaves its key out.
 */
package com.yy.udbauth;

import com.yy.udbauth.log.LogManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as a namespace for the request classes and the two put helpers; it holds no instance
 * state of its own.
 */
public class AuthRequest {

    /**
     * Owns the root JSONObject that every subclass writes its inner object into, and performs the
     * final marshalling step. Subclasses override opCmd() and getContext(). None in this file
     * overrides getJsonVer(), so json_ver is always sent as "0".
     */
    public static class AuthBaseReq implements Serializable {

        /**
         * Standard Java serialization check: instances written under a different value fail to
         * deserialize with InvalidClassException, so keep it fixed while stored instances must
         * stay readable.
         */
        private static final long serialVersionUID = -2155227490328940982L;

        /**
         * Holds the text of the root as of the last marshall() call, and "{}" before any call.
         * Unlike the root object it is not transient, so it is the part Java serialization
         * carries.
         */
        protected String json = "{}";

        /**
         * Transient, so Java serialization skips it and a deserialized instance has it null; it is
         * created only in the constructor below.
         */
        private transient JSONObject mRootJsonObject;

        public AuthBaseReq() {
            // Every subclass constructor reaches this implicitly, so each request starts with its
            // own empty root.
            mRootJsonObject = new JSONObject();
        }

        /**
         * Subclasses attach their inner object here. The same root is reused across calls, so
         * calling marshall() again replaces the earlier key instead of adding a second one.
         */
        protected JSONObject getParentJsonObject() {
            return mRootJsonObject;
        }

        /**
         * Must run after the subclass has attached its inner object, which is why every override
         * calls it last. It adds op_cmd and json_ver as decimal strings. For example, a LoginReq
         * yields {"pwd_login":{...},"op_cmd":"1","json_ver":"0"}; the key order depends on the
         * JSONObject implementation.
         */
        public byte[] marshall() {
            AuthRequest.putJsonString(mRootJsonObject, "op_cmd",
                    Integer.toString(opCmd()));
            AuthRequest.putJsonString(mRootJsonObject, "json_ver",
                    Integer.toString(getJsonVer()));
            // Caching the text before returning keeps the serializable json field in step with the
            // bytes just produced.
            json = mRootJsonObject.toString();
            // String.getBytes() with no argument encodes in the platform default charset.
            return json.getBytes();
        }

        /**
         * The base default is null; every subclass in this file returns its own context field
         * instead.
         */
        public String getContext() {
            return null;
        }

        /**
         * Written by marshall() as json_ver; no subclass shown changes it.
         */
        protected int getJsonVer() {
            return 0;
        }

        /**
         * -1 stands for a request with no operation; each subclass returns its OP_CMD constant,
         * which marshall() writes as op_cmd.
         */
        protected int opCmd() {
            return -1;
        }
    }

    /**
     *
     * 第三方登陆
     *
     */
    public static class ThirdPartyLoginReq extends AuthBaseReq {
        private static final long serialVersionUID = -8544219987024705511L;

        /**
         * Written to op_cmd as "13" by AuthBaseReq.marshall().
         */
        public static final int OP_CMD = 13;

        /**
         * marshall() reads these public fields directly. Those the five-argument constructor does
         * not set stay null unless the caller assigns them, and null ones are left out of the
         * body.
         */
        public String requestType;
        public String tokenId;
        public String thirdAppkey;
        public String partnerUid;
        public String tokenSecret;
        public String strategy;
        public String oauthType;
        public String oauthUrl;
        public String source;
        public String reserve3;
        public String reserve1;
        public String reserve2;

        /**
         * Always sent, as the string "true" or "false"; it defaults to false.
         */
        public boolean bindMobile;

        public String thirdSubSystem;

        public String context;
        public String flowId;
        public String stra_token;
        public String channel;
        public String  loginType;

        /**
         * Sets only source, sub-system, request type, token id and context; every other field is
         * assigned directly afterwards.
         */
        public ThirdPartyLoginReq(String source, String thirdSubSystem,
                String requestType, String tokenId, String context) {
            this.source = source;
            this.thirdSubSystem = thirdSubSystem;
            this.requestType = requestType;
            this.tokenId = tokenId;
            this.context = context;
        }

        /**
         * Lets a caller set every field by hand. With nothing set, the inner "3rdtoken_login"
         * object carries only bind_mobile "false", since every other field is null.
         */
        public ThirdPartyLoginReq() {

        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        /*
         * { "3rdtoken_login": { "oauth_type": "XXXX", "oauth_url": "http://xxx"
         * } }
         */
        @Override
        public byte[] marshall() {
            // Several keys differ from the field names: tokenId becomes "tokenid", thirdSubSystem
            // becomes "third_sub_sys", flowId becomes "flowid" and loginType becomes
            // "third_login_type".
            JSONObject my_content = new JSONObject();

            AuthRequest.putJsonString(my_content, "source", source);
            AuthRequest.putJsonString(my_content, "third_sub_sys",
                    thirdSubSystem);
            AuthRequest.putJsonString(my_content, "request_type", requestType);
            AuthRequest.putJsonString(my_content, "tokenid", tokenId);
            AuthRequest.putJsonString(my_content, "third_appkey", thirdAppkey);
            AuthRequest.putJsonString(my_content, "partner_uid", partnerUid);
            AuthRequest.putJsonString(my_content, "token_secret", tokenSecret);

            AuthRequest.putJsonString(my_content, "oauth_url", oauthUrl);
            AuthRequest.putJsonString(my_content, "channel", channel);
            AuthRequest.putJsonString(my_content, "oauth_type", oauthType);

            AuthRequest.putJsonString(my_content, "flowid", flowId);
            AuthRequest.putJsonString(my_content, "reserve1", reserve1);
            AuthRequest.putJsonString(my_content, "reserve2", reserve2);
            AuthRequest.putJsonString(my_content, "reserve3", reserve3);

            // context
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonString(my_content, "third_login_type", loginType);

            AuthRequest.putJsonString(my_content, "stra_token", stra_token);
            AuthRequest.putJsonString(my_content, "strategy", strategy);
            // The boolean goes out as a string, not as a JSON boolean, matching the other fields.
            AuthRequest.putJsonString(my_content, "bind_mobile",
                    (bindMobile) ? "true" : "false");

            AuthRequest.putJsonObject(getParentJsonObject(), "3rdtoken_login", my_content);
            // The logged identifier is source and partnerUid joined by "_". String concatenation
            // turns a null into "null", so source "src" with no partnerUid logs "src_null". The
            // report is made on every marshall() call.
            LogManager.getInstance().logReportDetailed("req_log", 1, AuthConfig.getAppId(), source + "_" + partnerUid,
                    "0", Integer.toString(OP_CMD), null, context,
                    "0", null);
            return super.marshall();
        }
    }

    /**
     * 密码登录 { "pwd_login": { "user": "XXXX", "password": "XXXX", } }
     *
     *
     */
    public static class LoginReq extends AuthBaseReq {
        private static final long serialVersionUID = -4229409087135379087L;
        /**
         * Written to op_cmd as "1".
         */
        public static final int OP_CMD = 1;

        public String user;
        public String passwordSha1;
        /**
         * Sent as its decimal string, so the default 0 becomes "0".
         */
        public int strategy = 0;
        public String strategyToken;
        /**
         * No constructor sets this; assign it before marshall() to send "true".
         */
        public boolean bindMobile = false;
        public String context;

        /**
         * passwordSha1 is placed under "password" exactly as given; this class does no hashing of
         * its own.
         */
        public LoginReq(String user, String passwordSha1, int strategy,
                String strategyToken, String context) {
            this.user = user;
            this.passwordSha1 = passwordSha1;
            this.strategy = strategy;
            this.strategyToken = strategyToken;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", user);
            // The field is named for a SHA-1 value, but the server key is simply "password".
            AuthRequest.putJsonString(my_content, "password", passwordSha1);
            AuthRequest.putJsonString(my_content, "strategy",
                    Integer.toString(strategy));
            AuthRequest.putJsonString(my_content, "stra_token", strategyToken);
            AuthRequest.putJsonString(my_content, "bind_mobile",
                    (bindMobile) ? "true" : "false");
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "pwd_login", my_content);
            // Reports the user name and strategy with op code 1. This happens on each marshall()
            // call, before the root is rendered to text.
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), this.user, "0",
                    Integer.toString(OP_CMD), Integer.toString(this.strategy), this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 凭证登录 { "credit_login": { "uid": "XXXX", "credit": "XXXX" } }
     *
     *
     */
    public static class CreditLoginReq extends AuthBaseReq {
        private static final long serialVersionUID = 7733784382956730164L;
        /**
         * Written to op_cmd as "2".
         */
        public static final int OP_CMD = 2;

        public String uid;
        public String credit;
        public int strategy = 0;
        public String strategyToken;
        public String context;

        /**
         * Reads the credit from AuthSDK.getCredit(uid) once, here, so a credit that changes later
         * is not seen by this request.
         */
        public CreditLoginReq(String uid, int strategy, String strategyToken, String context) {
            this.uid = uid;
            this.credit = AuthSDK.getCredit(uid);
            this.strategy = strategy;
            this.strategyToken = strategyToken;
            this.context = context;
        }

        /**
         * Uses the caller's credit directly and skips the lookup.
         */
        public CreditLoginReq(String uid, String credit, int strategy, String strategyToken,
                String context) {
            this.uid = uid;
            this.credit = credit;
            this.strategy = strategy;
            this.strategyToken = strategyToken;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "uid", uid);
            AuthRequest.putJsonString(my_content, "credit", credit);
            AuthRequest.putJsonString(my_content, "strategy",
                    Integer.toString(strategy));
            AuthRequest.putJsonString(my_content, "stra_token", strategyToken);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "credit_login", my_content);
            // Passes an empty string in the slot where LoginReq passes the user name, and passes
            // the uid in the slot after it.
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), "", this.uid, Integer.toString(OP_CMD),
                    Integer.toString(this.strategy), this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 权限票据登录 { "ticket_login": { "uid": "XXXX", "ticket": "XXXX", } }
     *
     */
    public static class TicketLoginReq extends AuthBaseReq {
        private static final long serialVersionUID = -523781001157606608L;
        /**
         * Written to op_cmd as "3".
         */
        public static final int OP_CMD = 3;
        public String uid;
        public String ticket;
        public String context;
        /**
         * Sent under "appid". It is separate from the AuthConfig app id that goes to the log call.
         */
        public String ticketAppId;

        public TicketLoginReq(String uid, String ticket, String ticketAppId, String context) {
            this.uid = uid;
            this.ticket = ticket;
            this.context = context;
            this.ticketAppId = ticketAppId;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "uid", uid);
            AuthRequest.putJsonString(my_content, "ticket", ticket);
            AuthRequest.putJsonString(my_content, "appid", ticketAppId);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "ticket_login", my_content);
            // Like CreditLoginReq, logs an empty string in the user slot and the uid in the slot
            // after it.
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), "", this.uid, Integer.toString(OP_CMD), null, this.context,
                    "0", null);
            return super.marshall();
        }
    }

    /**
     * 发送短信 { "send_sms": { "user": "XXXX", "type": "XXXX", "strategy": 0, *
     * "stra_token": "XXXX", } }
     *
     */
    public static class SendSmsReq extends AuthBaseReq {
        private static final long serialVersionUID = 2263399049883589649L;
        /**
         * Written to op_cmd as "4".
         */
        public static final int OP_CMD = 4;
        /**
         * Values for smsType, written as "type". The modpwd and secure-mobile constructors always
         * pick 2, while the general constructor sends whatever the caller passes.
         */
        public static final int SMS_TYPE_REGISTER_OR_LOGIN = 1;
        public static final int SMS_TYPE_LOGIN_OR_MODPWD = 2;

        /**
         * Values of "user_type": "1" when isUid is set and user holds a uid, "0" when user holds a
         * user name.
         */
        private final String USER_TYPE_USERNAME = "0";
        private final String USER_TYPE_UID = "1";
        public String user;
        public String secMobile;
        public boolean isUid;
        /**
         * The default 1 never survives construction, because every public constructor chains to
         * the protected one, which assigns smsType.
         */
        public int smsType = 1;
        public int strategy = 0;
        public String strategyToken;
        public String context;

        /**
         * 通用接口
         *
         * @param user
         * @param smsType
         * @param strategy
         * @param strategyToken
         * @param context
         */
        public SendSmsReq(String user, int smsType, int strategy,
                String strategyToken, String context) {
            // General form: user is treated as a name (isUid false) and no secure mobile is given.
            this(user, null, false, smsType, strategy, strategyToken, context);
        }

        /**
         * Modpwd
         *
         * @param user
         * @param strategy
         * @param strategyToken
         * @param context
         */
        public SendSmsReq(String user, int strategy, String strategyToken,
                String context) {
            // Password-change form: marks user as a uid and fixes the type to 2.
            this(user, null, true, SMS_TYPE_LOGIN_OR_MODPWD, strategy, strategyToken, context);
        }

        /**
         * 带安全手机号
         *
         * @param user
         * @param secMobile
         * @param strategy
         * @param strategyToken
         * @param context
         */
        public SendSmsReq(String user, String secMobile, int strategy,
                String strategyToken, String context) {
            // Secure-mobile form: user is treated as a name, the type is fixed to 2, and secMobile
            // is sent as "sec_mobile".
            this(user, secMobile, false, SMS_TYPE_LOGIN_OR_MODPWD, strategy, strategyToken, context);
        }

        /**
         * Every public constructor ends here and it assigns all fields, so the field initializers
         * above are always replaced.
         */
        protected SendSmsReq(String user, String secMobile, boolean isUid, int smsType, int strategy,
                             String strategyToken, String context) {
            this.user = user;
            this.secMobile = secMobile;
            this.isUid = isUid;
            this.smsType = smsType;
            this.strategy = strategy;
            this.strategyToken = strategyToken;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            // "sec_mobile" drops out when null, as the first two constructors leave it. Unlike the
            // login requests, no log report is made.
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", this.user);
            AuthRequest.putJsonString(my_content, "sec_mobile", this.secMobile);
            // Example: the modpwd constructor gives "user_type":"1"; the other two give "0".
            AuthRequest.putJsonString(my_content, "user_type", this.isUid ? USER_TYPE_UID : USER_TYPE_USERNAME);
            AuthRequest.putJsonString(my_content, "type",
                    Integer.toString(smsType));
            AuthRequest.putJsonString(my_content, "strategy",
                    Integer.toString(strategy));
            AuthRequest.putJsonString(my_content, "stra_token", strategyToken);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "send_sms", my_content);
            return super.marshall();
        }
    }

    protected static class ClientLogReq extends AuthBaseReq {
        private static final long serialVersionUID = -2565519774640032425L;
        /**
         * Written to op_cmd as "10".
         */
        public static final int OP_CMD = 10;
        public String user;
        public int level;
        public String localtime;
        public String context;
        public String detail;

        /*
         * { "client_log": { "user": "XXXX", "level": "XXXX", "local_time":
         * "today", "detail": { "process_id": "XXXX", "thread_id": "XXXX",
         * ...... } } }
         */
        public ClientLogReq(String user, int level, String detail) {
            this.user = user;
            this.level = level;
            this.localtime = DeviceInfo.currentTimeString();
            this.context = Long.toString(System.currentTimeMillis());
            this.detail = detail;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", user);
            AuthRequest.putJsonString(my_content, "level",
                    Integer.toString(level));
            AuthRequest.putJsonString(my_content, "local_time", localtime);
            // detail is written as one string value, so any structure inside it stays encoded
            // within that string.
            AuthRequest.putJsonString(my_content, "detail", detail);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "client_log", my_content);
            return super.marshall();
        }
    }

    /**
     * 短信注册登录
     *
     *
     */
    public static class SmsRegloginReq extends AuthBaseReq {
        private static final long serialVersionUID = -5185074958697095217L;
        /**
         * Shares code 5 with RegisterReq; the "type" inside "sms_reglogin" tells the two apart.
         */
        public static final int OP_CMD = 5;

        /**
         * This class only ever writes TYPE_REGISTER_AND_LOGIN. RegisterReq writes
         * TYPE_REGISTER_ONLY under the same key.
         */
        protected static final int TYPE_REGISTER_AND_LOGIN = 0;
        protected static final int TYPE_REGISTER_ONLY = 1;

        public String mobile;
        public String smsCode;
        public String passwordSha1 = null;
        public String context;

        /**
         * Neither constructor sets this, so it is false unless assigned.
         */
        public boolean bindMobile;

        /**
         * @param mobile
         *            手机号码
         * @param smsCode
         *            短信验证码
         * @param passwordSha1
         *            密码SHA1
         *
         */
        public SmsRegloginReq(String mobile, String smsCode, String passwordSha1, String context) {
            this.mobile = mobile;
            this.smsCode = smsCode;
            this.passwordSha1 = passwordSha1;
            this.context = context;
        }

        /**
         * 注册登录接口
         *
         * @param mobile
         *            手机号码
         * @param smsCode
         *            短信验证码
         *
         */
        public SmsRegloginReq(String mobile, String smsCode, String context) {
            // passwordSha1 is left null, so "password" is omitted from the body.
            this.mobile = mobile;
            this.smsCode = smsCode;
            this.passwordSha1 = null;
            this.context = context;
        }

        /**
         * Parses a serialized body and returns true only when its "sms_reglogin" object has type
         * 0. getInt also parses the string "0" that marshall() writes. Unparseable text, a missing
         * "sms_reglogin" object, or a missing or non-numeric type all end in the catch and give
         * false. Example: the body from RegisterReq carries type "1" and gives false.
         */
        public static boolean isSmsRegloginReq(String json) {
            boolean resultVal = false;
            try {
                JSONObject jsObj = new JSONObject(json);
                JSONObject subObj = jsObj.getJSONObject("sms_reglogin");
                if (subObj.getInt("type") == TYPE_REGISTER_AND_LOGIN) {
                    resultVal = true;
                }
            } catch (JSONException e) {
                // ignore
            }
            return resultVal;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "mobile", mobile);
            AuthRequest.putJsonString(my_content, "sms_code", smsCode);
            AuthRequest.putJsonString(my_content, "password", passwordSha1);
            // The constant is sent as a string, e.g. "0", which the static checks read back with
            // getInt.
            AuthRequest.putJsonString(my_content, "type",
                    Integer.toString(TYPE_REGISTER_AND_LOGIN));
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "sms_reglogin", my_content);
            // Written into the inner object after it is attached under "sms_reglogin". Keep it
            // before super.marshall(), which renders the root to text.
            AuthRequest.putJsonString(my_content, "bind_mobile", (bindMobile) ? "true" : "false");
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), this.mobile, "0",
                    Integer.toString(OP_CMD), null, this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 校验密发短信 { "check_smsup": { "user": "XXXX" } }
     */
    public static class CheckSmsUpReq extends AuthBaseReq {
        private static final long serialVersionUID = 5900893581401115351L;
        /**
         * Written to op_cmd as "11".
         */
        public static final int OP_CMD = 11;

        public String user;
        /**
         * Both constructors replace the default "", so a null argument ends up null and "password"
         * is omitted.
         */
        public String passwordSha1 = "";
        /**
         * A long, although the constructor takes an int. The three-argument constructor leaves it
         * 0, so no retry_time is sent. Example: 30 sends "retry_time":"30"; 0 or a negative value
         * sends nothing.
         */
        public long timeout;
        public String context;

        public CheckSmsUpReq(String user, String passwordSha1, String context) {
            this.user = user;
            this.passwordSha1 = passwordSha1;
            this.context = context;
        }

        public CheckSmsUpReq(String user, String passwordSha1, int timeout, String context) {
            this.user = user;
            this.passwordSha1 = passwordSha1;
            this.timeout = timeout;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", user);
            AuthRequest.putJsonString(my_content, "password", passwordSha1);
            // retry_time 只在 timeout 大于 0 时发送
            AuthRequest.putJsonString(my_content, "retry_time",
                    timeout > 0 ? ("" + timeout) : null);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "check_smsup", my_content);
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), this.user, "0", Integer.toString(OP_CMD),
                    null, this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 只注册 { "sms_reglogin": { "type": 1, "mobile": "XXXX",
     * "sms_code": "XXXX", "password": "XXXX" } }
     *
     */
    public static class RegisterReq extends AuthBaseReq {
        private static final long serialVersionUID = -1754640489764223067L;
        /**
         * Same code as SmsRegloginReq; only the "type" value inside "sms_reglogin" differs.
         */
        public static final int OP_CMD = 5;
        protected static final int TYPE_REGISTER_AND_LOGIN = 0;
        protected static final int TYPE_REGISTER_ONLY = 1;
        public String mobile;
        public String smsCode;
        public String passwordSha1 = null;
        public String context;

        /**
         * @param mobile
         *            手机号码
         * @param smsCode
         *            短信验证码
         * @param passwordSha1
         *            密码SHA1
         *
         */
        public RegisterReq(String mobile, String smsCode, String passwordSha1, String context) {
            this.mobile = mobile;
            this.smsCode = smsCode;
            this.passwordSha1 = passwordSha1;
            this.context = context;
        }

        /**
         * Mirrors isSmsRegloginReq but is true only for type 1. Both checks return false for the
         * same malformed input, and at most one of them is true for any body.
         */
        public static boolean isRegisterReq(String json) {
            boolean resultVal = false;
            try {
                JSONObject jsObj = new JSONObject(json);
                JSONObject subObj = jsObj.getJSONObject("sms_reglogin");
                if (subObj.getInt("type") == TYPE_REGISTER_ONLY) {
                    resultVal = true;
                }
            } catch (JSONException e) {
                // ignore
            }
            return resultVal;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content;
            my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "mobile", mobile);
            AuthRequest.putJsonString(my_content, "sms_code", smsCode);
            AuthRequest.putJsonString(my_content, "password", passwordSha1);
            // Fixed to TYPE_REGISTER_ONLY, sent as "1", which is the value isRegisterReq looks
            // for.
            AuthRequest.putJsonString(my_content, "type",
                    Integer.toString(TYPE_REGISTER_ONLY));
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "sms_reglogin", my_content);
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), this.mobile, "0",
                    Integer.toString(OP_CMD), null, this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 验证短信口令 { "verify_smscode": { "user": "XXXX", "smscode": "XXXX" } }
     *
     */
    public static class VerifySmsCodeReq extends AuthBaseReq {
        private static final long serialVersionUID = -5620158068709905833L;
        /**
         * Written to op_cmd as "12".
         */
        public static final int OP_CMD = 12;

        public String user;
        /**
         * The default "" is replaced by the only constructor.
         */
        public String smsCode = "";
        public String context;

        public VerifySmsCodeReq(String user, String smsCode, String context) {
            this.user = user;
            this.smsCode = smsCode;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", user);
            // The key is "smscode" with no underscore, unlike the "sms_code" used by the
            // registration and password-change requests.
            AuthRequest.putJsonString(my_content, "smscode", smsCode);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "verify_smscode", my_content);
            return super.marshall();
        }
    }

    /**
     * 快速修改密码 { "quick_modpwd": { "user": "XXXX", "pwd": "XXXX" } }
     *
     *
     */
    public static class QuickModPwdReq extends AuthBaseReq {
        private static final long serialVersionUID = 4136757518833473988L;
        /**
         * Written to op_cmd as "9".
         */
        public static final int OP_CMD = 9;
        public String user;
        public String passwordSha1;
        public String context;

        public QuickModPwdReq(String user, String passwordSha1, String context) {
            this.user = user;
            this.passwordSha1 = passwordSha1;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", user);
            // The password goes under "pwd" here rather than "password".
            AuthRequest.putJsonString(my_content, "pwd", passwordSha1);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "quick_modpwd", my_content);
            // Reports the user with op code 9 on every marshall() call.
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), user, "0",
                    Integer.toString(OP_CMD), null, this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 刷新图片验证码 { "refresh_pic": { "user": "XXXX" } }
     *
     */
    public static class RefreshPicReq extends AuthBaseReq {
        private static final long serialVersionUID = 6946020940099296736L;
        /**
         * Written to op_cmd as "7".
         */
        public static final int OP_CMD = 7;

        public String user;
        public String context;

        public RefreshPicReq(String user, String context) {
            this.user = user;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            // The body holds only the user and the context; no log report is made.
            AuthRequest.putJsonString(my_content, "user", user);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "refresh_pic", my_content);
            return super.marshall();
        }
    }

    /**
     * 短信修密，用户修密 { "sms_modpawd": { "mobile": "XXXX", "sms_code": "XXXX",
     * "pwd": "XXXX" } }
     *
     */
    public static class SmsModPwdReq extends AuthBaseReq {
        private static final long serialVersionUID = 5177176641334949964L;
        /**
         * Written to op_cmd as "6".
         */
        public static final int OP_CMD = 6;

        /**
         * marshall() uses loginMobile only when user is null and secMobile only when user is
         * non-null.
         */
        public String loginMobile;
        public String user;
        public String secMobile;
        public String smsCode;
        public String passwordSha1;
        public String context;

        /**
         * 短信修密／验证码修密
         */
        public SmsModPwdReq(String loginMobile, String passwordSha1,
                String smsCode, String context) {
            this.loginMobile = loginMobile;
            // An explicit null user marks the mobile form for marshall().
            this.user = null;
            this.passwordSha1 = passwordSha1;
            this.smsCode = smsCode;
            this.context = context;
        }

        /**
         * 用户修密
         */
        public SmsModPwdReq(String user, String secMobile,
                String passwordSha1, String smsCode, String context) {
            // A non-null user makes marshall() send secMobile as "mobile" and also send "user".
            this.user = user;
            this.secMobile = secMobile;
            this.passwordSha1 = passwordSha1;
            this.smsCode = smsCode;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();

            // Example: the mobile form with loginMobile "m0" sends "mobile":"m0" and omits "user".
            // The user form with "u1" and secMobile "m1" sends "mobile":"m1" and "user":"u1".
            AuthRequest.putJsonString(my_content, "mobile", (user == null) ? loginMobile : secMobile);
            AuthRequest.putJsonString(my_content, "user", user);
            AuthRequest.putJsonString(my_content, "sms_code", smsCode);
            AuthRequest.putJsonString(my_content, "pwd", passwordSha1);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "sms_modpawd", my_content);
            // The logged identifier follows the same choice: loginMobile in the mobile form, user
            // otherwise.
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), (user == null) ? loginMobile : user, "0",
                    Integer.toString(OP_CMD), null, this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 验证密码 { "check_modpwd": { "user": "XXXX" } }
     *
     */
    public static class CheckModPwdReq extends AuthBaseReq {
        private static final long serialVersionUID = -1732455313478844972L;
        /**
         * Written to op_cmd as "16".
         */
        public static final int OP_CMD = 16;

        public String user;
        public String context;

        public CheckModPwdReq(String user, String context) {
            this.user = user;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            // Sends only the user and the context, and makes no log report.
            AuthRequest.putJsonString(my_content, "user", user);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "check_modpwd", my_content);
            return super.marshall();
        }
    }

    /**
     * 取消请求 { "cancel_req": { "context": "XXXX" } }
     *
     */
    public static class CancelReq extends AuthBaseReq {
        private static final long serialVersionUID = -7809869704419138693L;
        /**
         * Written to op_cmd as "15".
         */
        public static final int OP_CMD = 15;
        public String context;

        /**
         * The context is the whole payload, and it is also what getContext() returns.
         */
        public CancelReq(String context) {
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "cancel_req", my_content);
            return super.marshall();
        }
    }

    /**
     * 检验注册 { "check_reg": { "user": "XXXX" } }
     *
     *
     */
    public static class CheckRegisterReq extends AuthBaseReq {
        private static final long serialVersionUID = -1732455313478789789L;
        /**
         * Written to op_cmd as "17".
         */
        public static final int OP_CMD = 17;

        public String user;
        public String context;

        public CheckRegisterReq(String user, String context) {
            this.user = user;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", user);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "check_reg", my_content);
            return super.marshall();
        }
    }

    /**
     * 匿名请求
     *
     */
    public static class AnonymousReq extends AuthBaseReq {
        private static final long serialVersionUID = -780986970448978975L;
        /**
         * Written to op_cmd as "19".
         */
        public static final int OP_CMD = 19;
        public String context;
        public String picCode;

        public AnonymousReq(String context, String picCode) {
            this.context = context;
            this.picCode = picCode;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            // picCode is sent as "piccode" and drops out when null.
            AuthRequest.putJsonString(my_content, "piccode", picCode);
            AuthRequest.putJsonString(my_content, "context", context);
            // The server key "anonymous_login" differs from the class name.
            AuthRequest.putJsonObject(getParentJsonObject(), "anonymous_login", my_content);
            return super.marshall();
        }
    }

    /**
     * 查询二维码状态
     *
     */
    public static class QRCodeCheckReq extends AuthBaseReq {
        private static final long serialVersionUID = 694602094009928456L;
        /**
         * Written to op_cmd as "20".
         */
        public static final int OP_CMD = 20;
        public String qrId;
        public String mobContext;
        public String context;

        public QRCodeCheckReq(String qrId, String mobContext, String context) {
            this.qrId = qrId;
            this.mobContext = mobContext;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "qrid", qrId);
            // Sent only when non-null.
            AuthRequest.putJsonString(my_content, "mob_context", mobContext);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "qrcode_check", my_content);
            return super.marshall();
        }
    }

    /**
     * 移动端确认二维码扫描
     *
     */
    public static class QRCodeConfirmReq extends AuthBaseReq {
        private static final long serialVersionUID = 69345120099296736L;
        /**
         * Written to op_cmd as "21".
         */
        public static final int OP_CMD = 21;
        public String qrId;
        public String mobContext;
        public String context;

        public QRCodeConfirmReq(String qrId, String context) {
            // Passes a null mobContext, so the body carries no "mob_context".
            this(qrId, null, context);
        }

        public QRCodeConfirmReq(String qrId, String mobContext,
                String context) {
            this.qrId = qrId;
            this.mobContext = mobContext;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "qrid", qrId);
            AuthRequest.putJsonString(my_content, "mob_context", mobContext);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "qrcode_confirm", my_content);
            return super.marshall();
        }
    }

    /**
     * pc 移动端拒绝二维码扫描
     *
     */
    public static class QRCodeCancelReq extends AuthBaseReq {
        private static final long serialVersionUID = 69345154326532964L;
        /**
         * Written to op_cmd as "22".
         */
        public static final int OP_CMD = 22;
        public String qrId;
        public String mobContext;
        public String context;

        public QRCodeCancelReq(String qrId, String context) {
            // Same shape as QRCodeConfirmReq; a null mobContext omits "mob_context".
            this(qrId, null, context);
        }

        public QRCodeCancelReq(String qrId, String mobContext, String context) {
            this.qrId = qrId;
            this.mobContext = mobContext;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "qrid", qrId);
            AuthRequest.putJsonString(my_content, "mob_context", mobContext);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "qrcode_cancel", my_content);
            return super.marshall();
        }
    }

    /**
     * 扫描二维码登录
     *
     */
    public static class QRCodeLoginReq extends AuthBaseReq {
        private static final long serialVersionUID = 693451564546136L;
        /**
         * Written to op_cmd as "14".
         */
        public static final int OP_CMD = 14;
        public String strategyToken;
        public String loginData;
        public String context;
        public int strategy = 0;

        public QRCodeLoginReq(String loginData, int strategy,
                String strategyToken, String context) {
            this.loginData = loginData;
            this.strategy = strategy;
            this.strategyToken = strategyToken;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            // loginData is sent as one string under "login_data", next to the same strategy pair
            // the password login uses.
            AuthRequest.putJsonString(my_content, "login_data", loginData);
            AuthRequest.putJsonString(my_content, "strategy", Integer.toString(strategy));
            AuthRequest.putJsonString(my_content, "stra_token", strategyToken);
            AuthRequest.putJsonString(my_content, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "qrcode_login", my_content);
            return super.marshall();
        }
    }

    public static class QueryReq extends AuthBaseReq {

        private static final long serialVersionUID = -1688327466240443212L;
        /**
         * Written to op_cmd as "8".
         */
        public static final int OP_CMD = 8;

        /**
         * Values for queryType, sent as "type". The value is not checked against these constants,
         * so any int passes through; for example, 3 becomes "3".
         */
        public static final int TYPE_QUERY_TICKET = 1;

        public static final int TYPE_QUERY_WEBCOOKIE = 2;

        public static final int TYPE_QUERY_OTP = 3;

        public int queryType;
        public String uid;
        public String appid;
        public String context;
        /**
         * No constructor sets this; it is sent as "product_id" only if the caller assigns it
         * before marshall().
         */
        public String productId;

        public QueryReq(String uid, String appid, int type, String context) {
            this.queryType = type;
            this.uid = uid;
            this.appid = appid;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            // Despite its name, my_context holds the inner "query" content, not the context field.
            JSONObject my_context = new JSONObject();
            AuthRequest.putJsonString(my_context, "type", Integer.toString(queryType));
            AuthRequest.putJsonString(my_context, "uid", uid);
            AuthRequest.putJsonString(my_context, "appid", appid);
            AuthRequest.putJsonString(my_context, "product_id", productId);
            AuthRequest.putJsonString(my_context, "context", context);
            AuthRequest.putJsonObject(getParentJsonObject(), "query", my_context);

            return super.marshall();
        }
    }

    /**
     * checkapp 接口
     *
     */
    public static class OpenCheckAppReq extends AuthBaseReq {

        private static final long serialVersionUID = 5494653124928456L;

        /**
         * Codes 100 to 102 cover the open-authorization requests that carry appid, appsign and
         * device_id.
         */
        public static final int OP_CMD = 100;

        public String appid;
        public String appSign;
        public String deviceId;
        public String uid;
        public String context;

        public OpenCheckAppReq(String appid, String appSign, String deviceId, String uid, String context) {
            this.appid = appid;
            this.appSign = appSign;
            this.deviceId = deviceId;
            this.uid = uid;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "appid", appid);
            AuthRequest.putJsonString(my_content, "appsign", appSign);
            AuthRequest.putJsonString(my_content, "device_id", deviceId);
            AuthRequest.putJsonString(my_content, "uid", uid);
            AuthRequest.putJsonString(my_content, "context", context);
            // Attached under "app_check_req"; this request makes no log report.
            AuthRequest.putJsonObject(getParentJsonObject(), "app_check_req", my_content);
            return super.marshall();
        }
    }

    /**
     * 对外授权SDK，密码登录接口
     *
     */
    public static class OpenPwdLoginReq extends AuthBaseReq {

        private static final long serialVersionUID = -345124578579279087L;

        /**
         * Written to op_cmd as "101".
         */
        public static final int OP_CMD = 101;

        public String user;
        public String passwordSha1;
        public int strategy = 0;
        public String strategyToken;
        public String appid;
        public String appSign;
        public String context;
        public String deviceId;

        /**
         * Carries the same fields as LoginReq plus the app id, app signature and device id; the
         * password value is sent as given.
         */
        public OpenPwdLoginReq(String user, String passwordSha1, int strategy, String strategyToken, String appid,
                               String appSign, String deviceId, String context) {
            this.user = user;
            this.passwordSha1 = passwordSha1;
            this.strategy = strategy;
            this.strategyToken = strategyToken;
            this.appid = appid;
            this.appSign = appSign;
            this.deviceId = deviceId;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "user", user);
            AuthRequest.putJsonString(my_content, "password", passwordSha1);
            AuthRequest.putJsonString(my_content, "strategy", Integer.toString(strategy));
            AuthRequest.putJsonString(my_content, "stra_token", strategyToken);
            AuthRequest.putJsonString(my_content, "appid", appid);
            AuthRequest.putJsonString(my_content, "appsign", appSign);
            AuthRequest.putJsonString(my_content, "device_id", deviceId);
            AuthRequest.putJsonString(my_content, "context", context);
            // Attached under "pwd_login_auth" rather than LoginReq's "pwd_login".
            AuthRequest.putJsonObject(getParentJsonObject(), "pwd_login_auth", my_content);
            LogManager.getInstance().logReportDetailed("req_log", 1,
                    AuthConfig.getAppId(), this.user, "0",
                    Integer.toString(OP_CMD), Integer.toString(this.strategy), this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * 对外授权SDK，permission登录接口
     *
     */
    public static class OpenCreditLoginReq extends AuthBaseReq {

        private static final long serialVersionUID = -3798767449279087L;

        /**
         * Written to op_cmd as "102".
         */
        public static final int OP_CMD = 102;

        public String uid;
        public String credit;
        public int strategy = 0;
        public String strategyToken;
        public String context;
        public String appid;
        public String appSign;
        public String deviceId;

        /**
         * The credit is taken as given; unlike CreditLoginReq, there is no constructor that looks
         * it up.
         */
        public OpenCreditLoginReq(String uid, String credit, int strategy, String strategyToken, String appid,
                                  String appSign, String deviceId, String context) {

            this.uid = uid;
            this.credit = credit;
            this.strategy = strategy;
            this.strategyToken = strategyToken;
            this.appid = appid;
            this.appSign = appSign;
            this.deviceId = deviceId;
            this.context = context;
        }

        @Override
        public String getContext() {
            return context;
        }

        @Override
        public int opCmd() {
            return OP_CMD;
        }

        @Override
        public byte[] marshall() {
            JSONObject my_content = new JSONObject();
            AuthRequest.putJsonString(my_content, "uid", uid);
            AuthRequest.putJsonString(my_content, "credit", credit);
            AuthRequest.putJsonString(my_content, "strategy", Integer.toString(strategy));
            AuthRequest.putJsonString(my_content, "stra_token", strategyToken);
            AuthRequest.putJsonString(my_content, "appid", appid);
            AuthRequest.putJsonString(my_content, "appsign", appSign);
            AuthRequest.putJsonString(my_content, "device_id", deviceId);
            AuthRequest.putJsonString(my_content, "context", context);
            // Attached under "credit_login_auth", next to the app id, signature and device id.
            AuthRequest.putJsonObject(getParentJsonObject(), "credit_login_auth", my_content);
            // Unlike CreditLoginReq, passes the uid in the user slot and "0" in the slot after it.
            LogManager.getInstance().logReportDetailed("req_log", 1, AuthConfig.getAppId(),
                    this.uid, "0", Integer.toString(OP_CMD), Integer.toString(this.strategy),
                    this.context, "0", null);
            return super.marshall();
        }
    }

    /**
     * Wraps JSONObject.put so callers need no try block; a failure is printed and the key keeps
     * its previous state. A null objStr removes name from the object, which is how every optional
     * field above is dropped.
     */
    protected static void putJsonString(JSONObject jsObj, String name, String objStr) {
        try {
            jsObj.put(name, objStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wrapper for nesting an inner object under the root's operation key; a failure is
     * printed and swallowed.
     */
    protected static void putJsonObject(JSONObject jsObj, String name, JSONObject objVal) {
        try {
            jsObj.put(name, objVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
