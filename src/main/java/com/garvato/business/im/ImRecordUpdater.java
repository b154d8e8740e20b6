/*
 * Updates rows in a group message table picked by name: it builds that table's config, creates it
 * for the user, gets a fresh DAO, and then runs one update built from the given conditions and
 * values.
 */
package com.garvato.business.im;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.yy.mobile.util.FP;
import com.garvato.common.db.DbManager;
import com.garvato.common.db.DbResult;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class ImRecordUpdater implements Consumer<DbResult<Integer>> {
    final ImDbHelper dbHelper;
    final String tableName;
    final long uid;
    final Map conditions;
    final Map values;

    ImRecordUpdater(ImDbHelper dbHelper, String tableName, long uid, Map conditions, Map values) {
        this.dbHelper = dbHelper;
        this.tableName = tableName;
        this.uid = uid;
        this.conditions = conditions;
        this.values = values;
    }

    @Override
    public void accept(DbResult<Integer> result) throws Exception {
        DatabaseTableConfig tableConfig = this.dbHelper.buildGroupMsgTableConfig(this.tableName);
        // The table is created for this uid before the DAO is recreated, so the update runs
        // against a table set up first.
        DbManager.createConfigTable(this.uid, tableConfig);
        Dao recordDao = this.dbHelper.recreateDao(tableConfig);
        UpdateBuilder ub = recordDao.updateBuilder();
        Where where = ub.where();
        // Each key of conditions becomes column = value, and and() is added only between terms;
        // for example {a:1, b:2} gives a = 1 AND b = 2.
        Iterator it = this.conditions.keySet().iterator();
        while (it.hasNext()) {
            String column = (String) it.next();
            where.eq(column, this.conditions.get(column));
            if (it.hasNext()) {
                where.and();
            }
        }
        if (!FP.empty(this.values)) {
            // Each key in values names a column to set to its mapped value.
            for (String column2 : (Set<String>) this.values.keySet()) {
                ub.updateColumnValue(column2, this.values.get(column2));
            }
        }
        // update() runs the statement, and the number of updated rows is boxed into result.data.
        result.data = Integer.valueOf(ub.update());
    }
}
