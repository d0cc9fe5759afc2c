/*
 * Holds interpreter state for the whole process in one lazily created instance: the languages the
 * user has picked, the weekly service-time list and a code-to-language map for the VOIPCALLER
 * service. Screens add and remove entries through it and read the same live collections back, so a
 * change made on one screen shows on the next. The work-time list starts with one placeholder per
 * weekday (type 0), and service slots (type 1, start and end in minutes after midnight) are added
 * beside them. addWorkTime and removeWorkTime re-sort the list; addConvertWorkTime and
 * addWorkTimes leave the order as it is until sortWorkTime runs.
 */
package com.mirevel.baiguotong.modules.interpreter;

import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.interpreter.bean.WorkTime;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//单例 用于存放语言与工作时间 便于在多个界面中公用
public class InterpreterUtil {

    /**
     * Languages chosen by the user, in the order they were picked; duplicates are not checked
     * here.
     */
    private final List<LanguageData> selectList = new ArrayList<>();
    /**
     * Weekday placeholders plus service slots; getWorkTimeList hands out this very list, so
     * callers edit it directly.
     */
    private final List<WorkTime> workTimeList = new ArrayList<>();
    /**
     * Language code to LanguageData, filled by init.
     */
    private final Map<String, LanguageData> map = new HashMap<>();

    private InterpreterUtil() {
    }

    private static volatile InterpreterUtil mInstance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static InterpreterUtil getInstance() {
        if (mInstance == null) {
            synchronized (InterpreterUtil.class) {
                if (mInstance == null) {
                    mInstance = new InterpreterUtil();
                }
            }
        }
        return mInstance;
    }

    public void addLanguage(LanguageData languageData) {
        selectList.add(languageData);
    }

    public void removeLanguage(LanguageData languageData) {
        selectList.remove(languageData);
    }

    public List<WorkTime> getWorkTimeList() {
        // An empty list means first use or a clear(), so the seven placeholders are rebuilt; once
        // any entry exists they are not added again.
        if (workTimeList.isEmpty()) {
            initWorkTimeList();
        }
        return workTimeList;
    }

    /**
     * Adds one type 0 row per weekday, week 1 to 7; checkWorkTime skips these rows because it only
     * compares type 1 entries.
     */
    private void initWorkTimeList() {
        WorkTime workTime1 = new WorkTime();
        workTime1.week = 1;
        workTime1.type = 0;
        WorkTime workTime2 = new WorkTime();
        workTime2.week = 2;
        workTime2.type = 0;
        WorkTime workTime3 = new WorkTime();
        workTime3.week = 3;
        workTime3.type = 0;
        WorkTime workTime4 = new WorkTime();
        workTime4.week = 4;
        workTime4.type = 0;
        WorkTime workTime5 = new WorkTime();
        workTime5.week = 5;
        workTime5.type = 0;
        WorkTime workTime6 = new WorkTime();
        workTime6.week = 6;
        workTime6.type = 0;
        WorkTime workTime7 = new WorkTime();
        workTime7.week = 7;
        workTime7.type = 0;
        workTimeList.add(workTime1);
        workTimeList.add(workTime2);
        workTimeList.add(workTime3);
        workTimeList.add(workTime4);
        workTimeList.add(workTime5);
        workTimeList.add(workTime6);
        workTimeList.add(workTime7);
    }

    public void addWorkTime(WorkTime workTime) {
        workTimeList.add(workTime);
        sortWorkTime();
    }

    /**
     * 添加转换时区后的服务时间
     * 跨天时拆分为两段 部分结束时间不大于0的段不添加
     */
    public void addConvertWorkTime(WorkTime myTimeZoneWorkTime, String myTimeZone, String targetTimeZone) {
        // The passed object itself is rewritten and stored, not a copy, so the caller's reference
        // afterwards holds the converted slot.
        myTimeZoneWorkTime.type = 1;
        myTimeZoneWorkTime.timeZone = targetTimeZone;
        //小时 向下取整
        int startHour = myTimeZoneWorkTime.startTime / 60;
        //分钟
        int startMin = myTimeZoneWorkTime.startTime - startHour * 60;
        //小时 向下取整
        int endHour = myTimeZoneWorkTime.endTime / 60;
        //分钟
        int endMin = myTimeZoneWorkTime.endTime - endHour * 60;
        //转换后时间
        int diff1 = SystemUtil.getDiffZone(myTimeZone, targetTimeZone, startHour);
        // Only whole hours go through getDiffZone and the minutes are added back unchanged; the
        // code reads the result as a target-zone hour that may fall below 0 (previous day) or
        // reach 24 or more (next day).
        int diff2 = SystemUtil.getDiffZone(myTimeZone, targetTimeZone, endHour);
        // Example: start 01:30 (90) gives startHour 1 and startMin 30; if diff1 is -2 the start
        // becomes (-2+24)*60+30 = 1350, i.e. 22:30 on the day before.
        if (diff1 < 0) {
            if (diff2 < 0) {
                //此时 整段落在前一天
                myTimeZoneWorkTime.startTime = (diff1 + 24) * 60 + startMin;
                myTimeZoneWorkTime.endTime = (diff2 + 24) * 60 + endMin;
                // Weekdays wrap: week 1 steps back to 7, any other week to week - 1.
                if (myTimeZoneWorkTime.week - 1 <= 0) {
                    myTimeZoneWorkTime.week = myTimeZoneWorkTime.week + 6;
                } else {
                    myTimeZoneWorkTime.week = myTimeZoneWorkTime.week - 1;
                }
                workTimeList.add(myTimeZoneWorkTime);
            } else {
                //此时 分为两个 时区前的 和时区后的一部分
                myTimeZoneWorkTime.startTime = (diff1 + 24) * 60 + startMin;
                // The first piece runs from the shifted start to midnight (1440) on the previous
                // day.
                myTimeZoneWorkTime.endTime = 24 * 60;
                if (myTimeZoneWorkTime.week - 1 <= 0) {
                    myTimeZoneWorkTime.week = myTimeZoneWorkTime.week + 6;
                } else {
                    myTimeZoneWorkTime.week = myTimeZoneWorkTime.week - 1;
                }
                workTimeList.add(myTimeZoneWorkTime);
                WorkTime workTime = new WorkTime();
                workTime.type = 1;
                workTime.startTime = 0;
                // The split part stays on the original day, one weekday after the shifted one.
                workTime.week = myTimeZoneWorkTime.week + 1 > 7 ? myTimeZoneWorkTime.week - 6 : myTimeZoneWorkTime.week + 1;
                workTime.endTime = diff2 * 60 + endMin;
                // If the end lands exactly on midnight (diff2 0, endMin 0) the second piece would
                // be empty, so it is dropped.
                if (workTime.endTime > 0) {
                    workTimeList.add(workTime);
                }
            }
        } else if (diff1 >= 24) {
            //此时 整段落在后一天 减去24小时即可
            myTimeZoneWorkTime.startTime = (diff1 - 24) * 60 + startMin;
            // Example: diff1 25 with startMin 0 gives start 60 (01:00) on the next weekday.
            myTimeZoneWorkTime.endTime = (diff2 - 24) * 60 + endMin;
            // Week 7 moves forward to 1, others to week + 1.
            if (myTimeZoneWorkTime.week + 1 > 7) {
                myTimeZoneWorkTime.week = myTimeZoneWorkTime.week - 6;
            } else {
                myTimeZoneWorkTime.week = myTimeZoneWorkTime.week + 1;
            }
            if (myTimeZoneWorkTime.endTime > 0) {//可能为0
                workTimeList.add(myTimeZoneWorkTime);
            }
        } else {
            //此时 正常 判断第二个值
            myTimeZoneWorkTime.startTime = diff1 * 60 + startMin;
            // The start stays on the same day; only the end decides whether the slot crosses into
            // the next day.
            if (diff2 >= 24) {
                //分成两段 一段在当天 一段在后一天
                //本段
                myTimeZoneWorkTime.endTime = 24 * 60;
                //分割出的一段
                WorkTime workTime = new WorkTime();
                workTime.type = 1;
                workTime.startTime = 0;
                if (myTimeZoneWorkTime.week + 1 > 7) {
                    workTime.week = myTimeZoneWorkTime.week - 6;
                } else {
                    workTime.week = myTimeZoneWorkTime.week + 1;
                }
                // Example: an end hour converted to 25 with endMin 30 gives a next-day piece from
                // 0 to 90 (01:30).
                workTime.endTime = (diff2 - 24) * 60 + endMin;
                if (workTime.endTime > 0) { //可能为0
                    workTimeList.add(workTime);
                }
            } else {
                myTimeZoneWorkTime.endTime = diff2 * 60 + endMin;
            }
            // In the split case the next-day piece is appended before this one; the list stays
            // unsorted until sortWorkTime.
            workTimeList.add(myTimeZoneWorkTime);
        }
    }

    /**
     * Appends as given, with no sorting and no overlap check.
     */
    public void addWorkTimes(List<WorkTime> workTimes) {
        workTimeList.addAll(workTimes);
    }

    //先排星期
    //如果两个星期相同 排类型
    //如果类型相同 则排时间先后
    public void sortWorkTime() {
        // Type 0 sorts ahead of type 1 on the same weekday, so a day's placeholder row precedes
        // its slots, which then follow by start minute.
        Collections.sort(workTimeList, (o1, o2) -> (
                o1.week == o2.week ?
                        (o1.type == o2.type ?
                                o1.startTime - o2.startTime : o1.type - o2.type)
                        : o1.week - o2.week
        ));
    }

    public void removeWorkTime(WorkTime workTime) {
        workTimeList.remove(workTime);
        sortWorkTime();
    }

    /**
     * Returns false as soon as any type 1 slot on the same weekday overlaps the range;
     * placeholders and other days are ignored, and an empty list passes.
     */
    public boolean checkWorkTime(int week, int startTime, int endTime) { //检查是否符合
        for (WorkTime workTime : workTimeList) {
            if (workTime.week == week && workTime.type == 1) {
                if (isAcross(workTime, startTime, endTime)) {
                    return false;
                }
            }
        }
        return true;
    }

    //两段时间有重叠（含端点相接）即视为冲突
    private boolean isAcross(WorkTime workTime, int startTime, int endTime) {
        // Example: an existing 540–600 slot and a new 600–660 range share the 600 endpoint; 540 <=
        // 660 and 600 >= 600, so it is a conflict.
        return workTime.startTime <= endTime && workTime.endTime >= startTime;
    }

    /**
     * The language map is kept; the next getWorkTimeList call rebuilds the placeholders.
     */
    public void clear() {
        workTimeList.clear();
        selectList.clear();
    }

    public void init() {
        // Loads only while the map is empty, and entries appear only when the callback runs, so
        // getLanguageMap can return an empty map before that; clearMap makes the next init load
        // again.
        if (map.isEmpty())
            LanguageDataDaoUtil.getInstance().getLanguageByService(LxService.VOIPCALLER, languageDataList -> {
                for (LanguageData languageData : languageDataList) {
                    map.put(languageData.getCode(), languageData);
                }
            });
    }

    public void clearMap() {
        map.clear();
    }

    /**
     * The live map, not a copy.
     */
    public Map<String, LanguageData> getLanguageMap() {
        return map;
    }

    /**
     * The shared list itself; LanguagePairActivity reads its size to cap the selection.
     */
    public List<LanguageData> getSelectList() {
        return selectList;
    }
}
