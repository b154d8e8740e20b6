/*
 * Defines QoS report events of module type 7. ETQosReportData decodes a count-prefixed list of
 * per-URI results, each made of URI bytes, a timeout flag, an RTT read as int into long, and
 * access-point IP bytes.
 */
package com.bratevik.outlet;

import com.bratevik.base.ProtoEvent;

public class QosReportEvent {
  public static class evtType {
    public static final int ETREPORT_QOS_DATA = 1;
  }

  public static class QosReportBaseEvent extends ProtoEvent {
    int mEvtType;

    @Override
    public int modType() {
      return 7;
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

  public static class ETReportUnitData {
    public String uri;
    public boolean isTimeout;
    public long rtt;
    public String apIp;
  }

  public static class ETQosReportData extends QosReportBaseEvent {
    {
      mEvtType = evtType.ETREPORT_QOS_DATA;
    }

    public ETReportUnitData[] datas;

    @Override
    public void unmarshall(byte[] body) {
      super.unmarshall(body);
      int dataLen = 0;
      dataLen = popInt();
      // Fields must be popped in exactly this order, and byte strings are decoded with the
      // platform default charset. A count of 0 gives an empty array.
      datas = new ETReportUnitData[dataLen];
      for (int i = 0; i < dataLen; i++) {
        datas[i] = new ETReportUnitData();
        datas[i].uri = new String(popBytes());
        datas[i].isTimeout = popBool();
        datas[i].rtt = popInt2Long();
        datas[i].apIp = new String(popBytes());
      }
    }
  }
}
