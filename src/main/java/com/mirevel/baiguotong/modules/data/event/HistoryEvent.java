package com.mirevel.baiguotong.modules.data.event;

import com.mirevel.baiguotong.modules.history.History;

import java.util.List;

/**
 * The text translation history changed; data is the current list, newest first.
 */
public class HistoryEvent {
    private List<History> data;

    public List<History> getData() {
        return data;
    }

    public void setData(List<History> data) {
        this.data = data;
    }
}
