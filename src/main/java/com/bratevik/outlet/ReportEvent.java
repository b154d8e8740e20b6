/*
 * Defines the report module's events, all of module type 3, and maps some event types to message
 * IDs. Each subclass fixes its event type in an instance initializer and decodes its payload in
 * unmarshall. unmarshall first lets ProtoEvent consume the body, then pops fields in a fixed order
 * that must match the sender's layout.
 */
package com.bratevik.outlet;

import com.bratevik.base.ProtoEvent;

public class ReportEvent {

  /**
   * Values 8 and 9 are unused; these numbers are what eventType() returns and what
   * getMessageIdByEventId switches on.
   */
  public static class EvtType {

    public static final int ETREPORT_CRASH_SIG = 1;

    public static final int ETREPORT_WRITE_LOG = 2;

    // 连接状态
    public static final int ETREPORT_STATUS = 3;

    /*
    ** 协议超时.
    */
    public static final int ETREPORT_PROTO_TO = 4;

    /*
    ** sendhttp 上报.
    */
    public static final int ETREPORT_SENDHTTP_DATA = 5;

    /*
    ** 连接状态没有准备好.
    */
    public static final int ETREPORT_LINK_NOT_READY = 6;

    /*
    ** 用户在线统计.
    */
    public static final int ETREPORT_USER_ACTIVE_STATS = 7;

    /*
    ** 服务器上报信息.
    */
    public static final int ETREPORT_SERVICE_HIIDO_REPORT = 10;

    /*
    ** 第一次ap 的相关信息.
    */
    public static final int ETREPORT_FIRST_AP_REPORT = 11;

    /*
    ** ping 的相关信息.
    */
    public static final int ETREPORT_PING_REPORT = 12;



  }

  /**
   * Every report event returns module 3; the event type comes from mEvtType, which subclasses set
   * in initializers that run before their constructors.
   */
  public static class ReportBaseEvent extends ProtoEvent {

    int mEvtType;

    @Override
    public int modType() {
      return 3;
    }

    @Override
    public int eventType() {
      return mEvtType;
    }

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
    }
  }

  public static class ETWriteLog extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_WRITE_LOG;
    }

    public String msg;

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
      msg = popString16();
    }
  }

  public static class ETCrashSig extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_CRASH_SIG;
    }

    public int signal;

    public void unmarshal(byte[] body) {
      super.unmarshall(body);
      signal = popInt();
    }
  }

  public static class ETStatus extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_STATUS;
    }

    /**
     * Holds one of the STATUS_LINK_* values below, 0 to 6.
     */
    public int status; /* use STATUS_LINK_XXX */

    /*
    ** 连接状态
    */
    public final static int STATUS_LINK_DISCONNECTED = 0;
    public final static int STATUS_LINK_CONNECTING = 1;
    public final static int STATUS_LINK_CONNECTED = 2;
    public final static int STATUS_LINK_LOGIND = 3;
    public final static int STATUS_LINK_RECONNECTING = 4; //断开后自动重连状态
    public final static int STATUS_LINK_RELOGIND = 5; //断开重连登录完成后


    public final static int STATUS_LINK_ERR = 6;

    public void unmarshal(byte[] body) {
      super.unmarshall(body);
      status = popInt();
    }
  }

  /**
   * context and opentracingContext are both read with the UTF-8 string pop, in that order.
   */
  public static class ETReportTimeout extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_PROTO_TO;
    }

    public String context;
    public String opentracingContext;

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
      context = popString16UTF8();
      opentracingContext = popString16UTF8();
    }
  }

  /**
   * Payload order is url, data, the two flags, then content; url, data and content stay raw bytes
   * with no charset applied.
   */
  public static class ETReportHttpData extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_SENDHTTP_DATA;
    }

    public byte[] url;
    public byte[] data;
    public boolean isNeedEncode;
    public boolean isPost;
    public byte[] content;

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
      url = popBytes();
      data = popBytes();
      isNeedEncode = popBool();
      isPost = popBool();
      content = popBytes();
    }
  }

  /**
   * Carries no fields, so only the event type matters.
   */
  public static class ETReportLinkNotReady extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_LINK_NOT_READY;
    }

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
    }
  }

  public static class ETReportUserActiveStats extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_USER_ACTIVE_STATS;
    }

    /**
     * Set only by the constructor; unmarshall reads nothing for it, so a decoded instance keeps
     * the value given at construction.
     */
    public boolean mAnonymous;

    public ETReportUserActiveStats(boolean isAnonymous){
      mAnonymous = isAnonymous;
    }

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
    }
  }

  public static class HiidoReportUriAndRtt {
    public String uri;
    public int rtt;
    public int serviceType;
  }

  /**
   * uid is read with popInt64 and kept as long, while the rtt values inside uriAndRtts stay int.
   */
  public static class ETReportServiceHiidoReport extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_SERVICE_HIIDO_REPORT;
    }

    public int boradcastMissCount;
    public int boradcastDisorderCount;
    public int boradcastCrcErrorCount;
    public int boradcastCrcSuccCount;
    public int crcErrorCount;
    public int crcSuccCount;
    public long uid;
    public String serviceAp;
    public HiidoReportUriAndRtt[] uriAndRtts;


    @Override
    public void unmarshall(byte[] body) {
      // Six int counters, the 64-bit uid and the service AP string come first, then an int count
      // and that many uri/rtt/serviceType triples. A count of 0 leaves an empty array.
      super.unmarshall(body);
      boradcastMissCount = popInt();
      boradcastDisorderCount = popInt();
      boradcastCrcErrorCount = popInt();
      boradcastCrcSuccCount = popInt();
      crcErrorCount = popInt();
      crcSuccCount = popInt();
      uid = popInt64();
      serviceAp = popString16UTF8();
      int uriRttLen = 0;
      uriRttLen = popInt();
      uriAndRtts = new HiidoReportUriAndRtt[uriRttLen];
      for (int i = 0; i < uriRttLen; i++) {
        uriAndRtts[i] = new HiidoReportUriAndRtt();
        uriAndRtts[i].uri = popString16UTF8();
        uriAndRtts[i].rtt = popInt();
        uriAndRtts[i].serviceType = popInt();
      }

    }
  }

  /**
   * All seven fields come from the payload: two ints, three strings, then initTime and
   * channelType.
   */
  public static class ETReportFirstApEvent extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_FIRST_AP_REPORT;
    }

    public int code;
    public int rtt;
    public String sdkVer;
    public String appVer;
    public String appId;
    public int initTime;
    public int channelType;


    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
      code = popInt();
      rtt = popInt();
      sdkVer = popString16UTF8();
      appVer = popString16UTF8();
      appId = popString16UTF8();
      initTime = popInt();
      channelType = popInt();
    }
  }

  /**
   * Each rtts entry is an int widened to long, unlike the int avgRtt.
   */
  public static class ETReportPingEvent extends ReportBaseEvent {
    {
      mEvtType = EvtType.ETREPORT_PING_REPORT;
    }

    public String myIp;
    public String apIp;
    public String sdkVer;
    public String appVer;
    public String appId;
    public long[] rtts;
    public int channelType;
    public int avgRtt;
    public long uid;

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
      myIp = popString16UTF8();
      apIp = popString16UTF8();
      sdkVer = popString16UTF8();
      appVer = popString16UTF8();
      appId = popString16UTF8();
      int rttLen = 0;
      // rtts is count-prefixed, and channelType, avgRtt and uid follow the list, so a wrong count
      // shifts every later field.
      rttLen = popInt();
      rtts = new long[rttLen];
      for (int i = 0; i < rttLen; i++) {
        rtts[i] = popInt2Long();
      }
      channelType = popInt();
      avgRtt = popInt();
      uid = popInt64();
    }
  }

  /**
   * Mapped event types get 30000 plus the type, so ETREPORT_PROTO_TO (4) gives 30004. Write-log,
   * sendhttp, service, first-AP and ping events return 0, like any unknown type.
   */
  public static int getMessageIdByEventId(int eventId) {
    int msgId = 0;
    switch (eventId) {
      case EvtType.ETREPORT_CRASH_SIG:
        msgId = 30001;
        break;
      case EvtType.ETREPORT_STATUS:
        msgId = 30003;
        break;
      case EvtType.ETREPORT_PROTO_TO:
        msgId = 30004;
        break;
      case EvtType.ETREPORT_LINK_NOT_READY:
        msgId = 30006;
        break;
      case EvtType.ETREPORT_USER_ACTIVE_STATS:
        msgId = 30007;
        break;
      default:
        msgId = 0;
    }
    return msgId;
  }
}
