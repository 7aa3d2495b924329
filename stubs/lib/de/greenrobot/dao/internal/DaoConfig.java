// Stand-in for greenDAO 2.2's DaoConfig: reads a generated DAO's TABLENAME and Properties.
package de.greenrobot.dao.internal;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class DaoConfig {
    public final Database db;
    public final String tablename;
    public final Property[] properties;
    public final String[] allColumns;
    public final Property pkProperty;

    public DaoConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this.db = db;
        try {
            this.tablename = (String) daoClass.getField("TABLENAME").get(null);
            List<Property> list = new ArrayList<>();
            for (Field field : Class.forName(daoClass.getName() + "$Properties").getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                    list.add((Property) field.get(null));
                }
            }
            // Sorting by ordinal lets duplicate ordinals through, which greenDAO rejects with a
            // DaoException.
            list.sort(Comparator.comparingInt(p -> p.ordinal));
            properties = list.toArray(new Property[0]);
        } catch (Exception e) {
            throw new DaoException("Could not read the DAO configuration of " + daoClass + ": " + e);
        }
        allColumns = new String[properties.length];
        Property pk = null;
        for (int i = 0; i < properties.length; i++) {
            allColumns[i] = properties[i].columnName;
            if (properties[i].primaryKey) {
                // With several key columns the last one is kept, whereas greenDAO sets pkProperty
                // to null.
                pk = properties[i];
            }
        }
        pkProperty = pk;
    }
}
