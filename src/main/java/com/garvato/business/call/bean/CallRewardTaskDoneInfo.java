/*
 * Record of a finished reward task, returned by completeRewardTask, with its activity, task,
 * status, type, finish time and receive time; toString prints every field.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CallRewardTaskDoneInfo {
    public long id;
    public long activityId;
    public long taskId;
    public int taskStatus;      //状态
    public int taskType;        //任务类型
    public long finishTime;     //任务完成时间
    public long receiveTime;    //领取时间

    @Override
    public String toString() {
        return "CallRewardTaskDoneInfo{" + "id=" + id + ", activityId=" + activityId + ", taskId=" + taskId
                + ", taskStatus=" + taskStatus + ", taskType=" + taskType + ", finishTime=" + finishTime
                + ", receiveTime=" + receiveTime + '}';
    }
}
