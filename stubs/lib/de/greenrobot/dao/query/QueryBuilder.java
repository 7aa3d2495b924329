// Stand-in for greenDAO 2.2's QueryBuilder: ANDs the given conditions into a parameterised SELECT.
package de.greenrobot.dao.query;

import de.greenrobot.dao.AbstractDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder<T> {
    private final AbstractDao<T, ?> dao;
    private final List<WhereCondition> conditions = new ArrayList<>();

    public QueryBuilder(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    /**
     * greenDAO checks that each condition's property belongs to this DAO and throws a DaoException
     * otherwise; this where() accepts any condition without checking.
     */
    public QueryBuilder<T> where(WhereCondition cond, WhereCondition... condMore) {
        conditions.add(cond);
        conditions.addAll(Arrays.asList(condMore));
        return this;
    }

    public Query<T> build() {
        StringBuilder sql = new StringBuilder(dao.getSelectAll());
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE (" : " AND (");
            conditions.get(i).appendTo(sql, "T");
            sql.append(')');
            conditions.get(i).appendValuesTo(values);
        }
        return new Query<>(dao, sql.toString(), values.toArray());
    }

    public List<T> list() {
        return build().list();
    }
}
