/*
 * Builds an action holding a set of GroupRecords converted from ImGroupInfo, either from every
 * value of a map or from a single group. The set is built once in a constructor, and getGroups
 * returns it directly, not a copy.
 */
package com.garvato.business.im.model.action;

import com.yy.mobile.model.Action;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.business.im.chat.store.GroupRecord;
import com.garvato.business.im.model.converter.GroupInfoConverter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AddGroupsAction implements Action {
    private final Set<GroupRecord> groups;

    /**
     * Throws if the map is null. The keys are discarded, and groups that GroupRecord treats as
     * equal collapse into one entry.
     */
    public AddGroupsAction(Map<Long, ImGroupInfo> groupInfoMap) {
        // Presized to the map size so adding the converted groups needs no rehashing.
        groups = new HashSet<>(groupInfoMap.size());
        for (ImGroupInfo g : groupInfoMap.values()) {
            groups.add(GroupInfoConverter.toGroupRecord(g));
        }
    }

    public Set<GroupRecord> getGroups() {
        return groups;
    }

    public AddGroupsAction(ImGroupInfo groupInfo) {
        groups = new HashSet<>();
        // Afterwards the set holds exactly one record.
        groups.add(GroupInfoConverter.toGroupRecord(groupInfo));
    }


    @Override
    public String getActionTypeName() {
        return "com.garvato.core.im.model.action.AddGroupsAction";
    }
}
