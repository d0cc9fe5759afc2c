// Stand-in for SmartTable's Column (huangyanbin): a titled column whose cells are a field of each row.
package com.bin.david.form.data.column;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private boolean fixed;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
