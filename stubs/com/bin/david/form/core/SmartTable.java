// Stand-in for SmartTable (huangyanbin): draws TableData as rows of TextViews, each cell read from the
// row object's field named by its column.
package com.bin.david.form.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import java.lang.reflect.Field;

public class SmartTable<T> extends LinearLayout {
    private final TableConfig config = new TableConfig(this::render);
    private TableData<T> tableData;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        render();
    }

    private void render() {
        removeAllViews();
        if (tableData == null) return;
        if (config.showTableTitle && tableData.getTableName() != null) {
            addView(cell(tableData.getTableName(), config.columnTitleStyle));
        }
        // The X and Y sequence settings and fixed columns have no effect in this stub, unlike
        // SmartTable, which draws a letter row and a number column and keeps fixed columns in
        // place.
        LinearLayout header = new LinearLayout(getContext());
        for (Column column : tableData.getColumns()) header.addView(cell(column.getColumnName(), config.columnTitleStyle));
        addView(header);
        if (tableData.getT() == null) return;
        for (T row : tableData.getT()) {
            LinearLayout line = new LinearLayout(getContext());
            for (Column column : tableData.getColumns()) line.addView(cell(value(row, column.getFieldName()), config.contentStyle));
            addView(line);
        }
    }

    private TextView cell(String text, FontStyle style) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        if (style != null) {
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
            t.setTextColor(style.getTextColor());
        }
        return t;
    }

    private static String value(Object row, String fieldName) {
        for (Class<?> c = row == null ? null : row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                Object v = f.get(row);
                return v == null ? "" : String.valueOf(v);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}
