// Stands in for LitePal 1.x's ClusterQuery: where / order / limit / offset, then find or findFirst.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private String[] conditions;
    private String orderBy;
    private Integer limit;
    private Integer offset;

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        this.offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, limit);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, 1);
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, Integer count) {
        String limitClause = null;
        if (count != null || offset != null)
            limitClause = (offset != null ? offset : 0) + "," + (count != null ? count : Long.MAX_VALUE);
        return Store.read(modelClass, Store.db(modelClass).query(Store.table(modelClass), null,
                Store.clause(conditions), Store.args(conditions), null, null, orderBy, limitClause));
    }
}
