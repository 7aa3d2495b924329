// Stand-in for greenDAO 2.2's WhereCondition: a piece of a WHERE clause and the values bound to its placeholders.
package de.greenrobot.dao.query;

import de.greenrobot.dao.Property;

import java.util.List;

public interface WhereCondition {

    void appendTo(StringBuilder builder, String tableAlias);

    void appendValuesTo(List<Object> values);

    /** Raw SQL, taken as it is. */
    class StringCondition implements WhereCondition {
        private final String string;

        public StringCondition(String string) {
            this.string = string;
        }

        @Override
        public void appendTo(StringBuilder builder, String tableAlias) {
            builder.append(string);
        }

        @Override
        public void appendValuesTo(List<Object> values) {
        }
    }

    /** A column compared with a bound value. */
    class PropertyCondition implements WhereCondition {
        private final Property property;
        private final String op;
        private final Object value;

        public PropertyCondition(Property property, String op, Object value) {
            this.property = property;
            this.op = op;
            this.value = value;
        }

        @Override
        public void appendTo(StringBuilder builder, String tableAlias) {
            builder.append(tableAlias).append(".\"").append(property.columnName).append('"').append(op);
        }

        @Override
        public void appendValuesTo(List<Object> values) {
            values.add(value);
        }
    }
}
