// Stands in for LitePal 1.x's DataSupport: models saved, found, updated and deleted in SQLite.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.Collection;
import java.util.List;

public class DataSupport {
    long baseObjId;

    public boolean isSaved() {
        return baseObjId > 0;
    }

    // Inserts the model and gives it the new id, or updates its row when it was saved or found before.
    public boolean save() {
        SQLiteDatabase db = Store.db(getClass());
        ContentValues values = Store.values(this);
        String table = Store.table(getClass());
        try {
            if (isSaved() && Store.update(db, table, values, baseObjId) > 0) return true;
            long id = Store.insert(db, table, values);
            if (id <= 0) return false;
            Store.setId(this, id);
            return true;
        } catch (SQLException e) {
            Log.e("DataSupport", "save " + table + " failed", e);
            return false;
        }
    }

    public int delete() {
        if (!isSaved()) return 0;
        // Removes only this model's own row; LitePal's delete also removes the rows of models tied
        // to it through associations.
        int rows = Store.db(getClass()).delete(Store.table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        Store.setId(this, 0);
        return rows;
    }

    public static <T extends DataSupport> void saveAll(Collection<T> models) {
        if (models == null || models.isEmpty()) return;
        SQLiteDatabase db = Store.db(models.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T m : models) m.save();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = findAll(modelClass, id);
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) return new ClusterQuery().find(modelClass);
        String[] conditions = new String[ids.length + 1];
        StringBuilder in = new StringBuilder("id IN (");
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = in.append(")").toString();
        return new ClusterQuery().where(conditions).find(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Store.db(modelClass).delete(Store.table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    // conditions: a where clause with ? placeholders followed by its arguments; none deletes every row.
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.db(modelClass).delete(Store.table(modelClass), Store.clause(conditions), Store.args(conditions));
    }

    public static int deleteAll(String tableName, String... conditions) {
        return Store.db().delete(tableName, Store.clause(conditions), Store.args(conditions));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Store.db(modelClass).update(Store.table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return Store.db(modelClass).update(Store.table(modelClass), values, Store.clause(conditions), Store.args(conditions));
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }
}
