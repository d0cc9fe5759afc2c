/*
 * Holds one speech recognition result: id, source language, source and target text, a numeric
 * type, orientation and a provisional flag, plus a changed language pair and a flag recording
 * whether that change happened. It only stores values. The changLan fields are not derived from
 * lanFrom here, so whoever fills the object sets them together.
 */
package com.mirevel.baiguotong.modules.translate.data.result;

public class SttResult {
    // id
    private String id;
    // 源语言
    private String lanFrom;
    // 转换后的源语言或目标语言
    private String changLanFrom;
    // 转换后的源语言或目标语言
    private String changLanTo;
    // 是否已经转换
    private boolean changLanResult;
    public String getChangLanFrom() {
        return changLanFrom;
    }

    public String getChangLanTo() {
        return changLanTo;
    }

    public void setChangLanFrom(String changLanFrom) {
        this.changLanFrom = changLanFrom;
    }

    public void setChangLanTo(String changLanTo) {
        this.changLanTo = changLanTo;
    }


    // 0中文  1英文  2日文 3法文
    private int type;
    // 源文本
    private String source;
    // 目标文本
    private String target;
    // 朝向从-1开始，且跟着设备方向根据情况增加
    // 只有在同一轮对话中才会递增，其他情况下均保持为-1
    // -1: 未知
    // 0~359: 朝向
    private int orientation;
    // 是否是预显示 注意：可能会出现误差，后续会用正式数据覆盖，但此为预显示
    private boolean preDisplay = true;

    /**
     * Prints only source, type and target; id, orientation, preDisplay and the language fields are
     * omitted.
     */
    @Override
    public String toString() {
        return "SttResult{" +
                "source='" + source + '\'' +
                ", type=" + type +
                ", target='" + target + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public int getType() {
        return type;
    }

    public boolean isPreDisplay() {
        return preDisplay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPreDisplay(boolean preDisplay) {
        this.preDisplay = preDisplay;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Any int is stored; the -1 and 0 to 359 range from the field note is not checked.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public void setLanFrom(String lanFrom) {
        this.lanFrom = lanFrom;
    }

    /**
     * Stored independently of changLanFrom and changLanTo; nothing here checks that those are set
     * when this is true.
     */
    public void setChangLanResult(boolean changLanResult) {
        this.changLanResult = changLanResult;
    }

    public boolean isChangLanResult() {
        return changLanResult;
    }
}
