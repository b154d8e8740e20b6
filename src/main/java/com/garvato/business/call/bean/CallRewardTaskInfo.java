/*
 * One reward task for a user, returned by queryRewardTasks and passed back to completeRewardTask;
 * num holds the task amount and limitValue the amount required. toString prints every field.
 */
package com.garvato.business.call.bean;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CallRewardTaskInfo {
    public long id;
    public long activityId;
    public long taskId;
    public int taskStatus;      //状态
    public int taskType;        //任务类型
    public long uid;
    public int num;           //任务量
    public long limitValue;     //任务所需量

    @Override
    public String toString() {
        return "CallRewardTaskInfo{" + "id=" + id + ", activityId=" + activityId + ", taskId=" + taskId
                + ", taskStatus=" + taskStatus + ", taskType=" + taskType + ", uid=" + uid + ", num=" + num
                + ", limitValue=" + limitValue + '}';
    }
}
