// Stand-in for SmartTable's TableConfig (huangyanbin): how the table is drawn; each change redraws it.
package com.bin.david.form.core;

import com.bin.david.form.data.style.FontStyle;

public class TableConfig {
    FontStyle columnTitleStyle;
    FontStyle contentStyle;
    boolean showTableTitle = true;
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean fixedXSequence;
    private final Runnable onChange;

    TableConfig(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * Every setter redraws the table here; SmartTable's TableConfig has no such hook and waits for
     * a redraw.
     */
    private TableConfig changed() {
        onChange.run();
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle style) { columnTitleStyle = style; return changed(); }
    public TableConfig setContentStyle(FontStyle style) { contentStyle = style; return changed(); }
    public TableConfig setShowTableTitle(boolean show) { showTableTitle = show; return changed(); }
    public TableConfig setShowXSequence(boolean show) { showXSequence = show; return changed(); }
    public TableConfig setShowYSequence(boolean show) { showYSequence = show; return changed(); }
    public TableConfig setFixedXSequence(boolean fixed) { fixedXSequence = fixed; return changed(); }
}
