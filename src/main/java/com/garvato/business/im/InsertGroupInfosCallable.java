/*
 * Calls createOrUpdate on the given Dao for each ImGroupInfo in the list save's groupInfos and
 * returns null, so a row whose id already exists is updated rather than added again.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

class InsertGroupInfosCallable implements Callable<Object> {

	final Dao dao;
	final GroupInfoListSave listSave;

	InsertGroupInfosCallable(GroupInfoListSave listsave, Dao dao) {
		listSave = listsave;
		this.dao = dao;
	}

	@Override
	public Object call() throws Exception {
		for (Iterator iterator = ((List<ImGroupInfo>) listSave.groupInfos).iterator(); iterator
				.hasNext(); dao.createOrUpdate((com.garvato.business.im.ImGroupInfo) iterator.next()))
			;
		return null;
	}
}
