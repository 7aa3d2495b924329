// Stand-in for greenDAO 2.2's Query: a built SELECT whose bound values can be replaced before each run.
package de.greenrobot.dao.query;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

public class Query<T> {
    private final AbstractDao<T, ?> dao;
    private final String sql;
    private final Object[] parameters;

    Query(AbstractDao<T, ?> dao, String sql, Object[] parameters) {
        this.dao = dao;
        this.sql = sql;
        this.parameters = parameters;
    }

    /** A copy with its own parameters, so threads don't share them. */
    public Query<T> forCurrentThread() {
        return new Query<>(dao, sql, parameters.clone());
    }

    public Query<T> setParameter(int index, Object parameter) {
        parameters[index] = parameter;
        return this;
    }

    public List<T> list() {
        String[] args = new String[parameters.length];
        for (int i = 0; i < parameters.length; i++) {
            Object value = parameters[i];
            if (value instanceof Boolean) {
                value = ((Boolean) value) ? 1 : 0;
            } else if (value instanceof java.util.Date) {
                value = ((java.util.Date) value).getTime();
            }
            args[i] = value == null ? null : value.toString();
        }
        return dao.loadAllFromCursor(dao.getDatabase().rawQuery(sql, args));
    }
}
