/*
 * Declares the wire messages for querying real-name certificate status: a request carrying user
 * ids and a response carrying per-user status codes. registerProtocols hands both classes to
 * ProtosMapper; each class reports its URI through getFirstUint32 and the shared service id
 * through getSecondUint32. Requests are only encoded and responses only decoded, so the opposite
 * direction of each is left empty. The field order in toString and unString defines the byte
 * layout.
 */
package com.garvato.business.user;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Marshallable;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.garvato.business.ent.ProtosMapper;
import com.garvato.business.ent.protos.ProtoSeqPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameCertificateProtocol {
    /**
     * Called from RealNameCertificateImpl's constructor so that received bytes with the response
     * URI can be mapped to FindRealNameCertificateStatusRsp before onReceive casts them.
     */
    public static void registerProtocols() {
        ProtosMapper.registerProtos(new Class[]{RealNameCertificateProtocol.FindRealNameCertificateStatusReq.class,
                RealNameCertificateProtocol.FindRealNameCertificateStatusRsp.class});
    }

    public static class FindRealNameCertificateStatusReq implements ProtoSeqPair {
        public static final Uint32 serviceId = RealNameCertificateProtocol.ServiceConstants.serviceId;
        public static final Uint32 requestUri = RealNameCertificateProtocol.UriConstants.requestUri;
        public List<Uint64> vuids;
        public Map<String, String> extendInfo;

        /**
         * Both containers start empty, so a request with no ids or extras encodes as two empty
         * containers.
         */
        public FindRealNameCertificateStatusReq() {
            this.vuids = new ArrayList();
            this.extendInfo = new HashMap();
        }

        @Override
        public Uint32 getFirstUint32() {
            return requestUri;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
            // Layout is the vuids as a Uint64 collection, then extendInfo as a string map; the
            // receiving side reads them in this order.
            Pack pack = new Pack();
            MarshalContainer.marshalColUint64(pack, this.vuids);
            MarshalContainer.marshalMapStringString(pack, this.extendInfo);
            byteString.setBytes(pack.toBytes());
        }

        @Override
        public String toString() {
            return "FindRealNameCertificateStatusReq { vuids = " + this.vuids + ", extendInfo = " + this.extendInfo + " }";
        }

        @Override
        public void unString(ByteString byteString) {
        }
    }

    public static class FindRealNameCertificateStatusRsp implements ProtoSeqPair {
        public static final Uint32 serviceId = RealNameCertificateProtocol.ServiceConstants.serviceId;
        public static final Uint32 responseUri = RealNameCertificateProtocol.UriConstants.responseUri;
        public Uint32 errcode;
        public String errmsg;
        public List<RealNameCertificateProtocol.CertificateStatus> statuses;
        public Map<String, String> extendInfo;

        /**
         * These defaults stand until unString runs: errcode 0 and empty lists, so an undecoded
         * response carries no statuses.
         */
        public FindRealNameCertificateStatusRsp() {
            this.errcode = new Uint32(0);
            this.errmsg = "";
            this.statuses = new ArrayList();
            this.extendInfo = new HashMap();
        }

        @Override
        public Uint32 getFirstUint32() {
            return responseUri;
        }

        @Override
        public Uint32 getSecondUint32() {
            return serviceId;
        }

        @Override
        public void toString(ByteString byteString) {
        }

        @Override
        public String toString() {
            return "FindRealNameCertificateStatusRsp { errcode = " + this.errcode + ", errmsg = " + this.errmsg + ", vstatuses = " + this.statuses.toString() + ", extendInfo = " + this.extendInfo + " }";
        }

        @Override
        public void unString(ByteString byteString) {
            // Reads errcode, errmsg, the status list and extendInfo strictly in that order. Each
            // CertificateStatus element is created from its class, filled by its own unmarshall
            // and appended to statuses.
            Unpack unpack = new Unpack(byteString.getBytes());
            this.errcode = unpack.popUint32();
            this.errmsg = unpack.popString();
            UnmarshalContainer.unmarshalColMarshallable(unpack, this.statuses, CertificateStatus.class);
            UnmarshalContainer.unmarshalMapStringString(unpack, this.extendInfo);
        }
    }

    /**
     * One entry of the response list, pairing a user id with its status code;
     * RealNameCertificateImpl emits the code as an int.
     */
    public static class CertificateStatus implements Marshallable {
        public Uint64 uid = new Uint64(0L);
        public Uint32 status = new Uint32(0);

        @Override
        public String toString() {
            return "CertificateStatus{uid=" + this.uid + ", status=" + this.status + "}";
        }

        @Override
        public void marshall(Pack pack) {
        }

        @Override
        public void unmarshall(Unpack unpack) {
            // uid is read before status in each element; swapping these reads would misalign every
            // later field in the response.
            this.uid = unpack.popUint64();
            this.status = unpack.popUint32();
        }
    }

    public static final class ServiceConstants {
        public static final Uint32 serviceId = new Uint32(3306);
    }

    public static class UriConstants {
        public static final Uint32 requestUri = new Uint32(7);
        public static final Uint32 responseUri = new Uint32(8);
    }
}
