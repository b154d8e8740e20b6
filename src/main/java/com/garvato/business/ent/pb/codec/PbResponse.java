/*
 * Decodes reply bytes into a response envelope and then into the typed message held in its data.
 * The constructor parses the envelope and, if that works, parseBody loads the class named by the
 * reply's server type and class name and calls its static parseFrom. The class lookup goes through
 * the two-argument mapper, so for a server type with a shared outer class, that class is tried
 * first. Envelope parse errors and every error inside parseBody are printed and swallowed. The
 * getters then return -1, null, "null" or 0.
 */
package com.garvato.business.ent.pb.codec;

import android.text.TextUtils;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public  class PbResponse  {

    private com.yy.mobilevoice.common.proto.common.Common.PbMobVoiceResp resp;
    private GeneratedMessageLite respData;

    /**
     * Private, so outside code can only build a response from bytes.
     */
    private PbResponse() {
    }

    public PbResponse(byte[] bytes) {
        try {
            resp = com.yy.mobilevoice.common.proto.common.Common.PbMobVoiceResp.parseFrom(bytes);
            if (resp != null) {
                parseBody();
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    private Class findPbClass(int serverType, String clzName) {


        if (TextUtils.isEmpty(clzName)) {
            return null;
        }

        Class clz = null;
        try {
            // For server type 10015 the mapper returns YypTransfer's name when that class declares
            // clzName, and YypUser's otherwise. Appending "$" and clzName gives the nested class's
            // binary name.
            clz = Class.forName(ProtoTypeMapper.getClassName(serverType, clzName) + "$" + clzName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clz;

    }

    public int getCode() {
        if (resp != null) {
            return resp.getCode();
        }
        // -1 is what callers see when the envelope failed to parse.
        return -1;
    }

    public String getContext() {
        if (resp != null) {
            return resp.getContext();
        }
        return null;
    }

    /**
     * The cast is unchecked, so asking for the wrong message type fails with ClassCastException
     * where the caller assigns the result. The result is null if no body was decoded.
     */
    @SuppressWarnings("unchecked")
    public <T extends GeneratedMessageLite> T getData() {
        return (T) respData;
    }

    public String getMsg() {
        if (resp != null) {
            return resp.getMsg();
        }
        return null;
    }


    public String getClzName() {
        if (resp==null){
            return "null";
        }
        return resp.getClzName();
    }



    public long getSysTime(){
        if (resp==null){
            return 0;
        }
        return resp.getSysTime();
    }

    @Override
    public String toString() {
        return "PbResponse{" +
                "resp=" + resp +
                ", respData=" + respData +
                '}';
    }

    // 通过反射调用对应pb类的parseFrom解析响应数据
    private void parseBody(){
        try {

            // A null class here makes getDeclaredMethod throw NullPointerException, caught by the
            // final catch, so respData stays null.
            Class pbClass = findPbClass(resp.getServerType(), resp.getClzName());
            Method m1 = pbClass.getDeclaredMethod("parseFrom",
                    com.google.protobuf.ByteString.class);

            // parseFrom is static, so invoke gets null as its receiver.
            GeneratedMessageLite resData = (GeneratedMessageLite) m1.invoke(null,resp.getData());

            respData = resData;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
