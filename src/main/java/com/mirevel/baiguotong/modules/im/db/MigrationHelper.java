/*
 * Holds greenDAO schema migration steps that keep table rows across an upgrade. generateTempTables
 * copies each table's columns that the DAO still defines into a NAME_TEMP table. restoreData adds
 * to that temp table any DAO column it lacks, copies all rows back into the real table and then
 * drops the temp table. restoreData expects the temp table to exist and the real table to have the
 * DAO's current columns. The public migrate entry has an empty body.
 */
package com.mirevel.baiguotong.modules.im.db;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class MigrationHelper {

    /**
     * Lazily created by getInstance; the class holds no other state.
     */
    private static MigrationHelper instance;

    /**
     * Prefix of the error message getTypeByClass throws for a type it cannot map.
     */
    private static final String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";

    /**
     * Get migration helper instance.
     *
     * @return the migration helper
     */
    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    /**
     * 迁移（当前不执行任何操作）
     *
     * @param db       the db
     * @param daoClass the dao class
     */
    public void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClass) {
    }

    /**
     * 生成临时表并缓存数据 需要迁移的表集合
     */
    private void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (int i = 0; i < daoClasses.length; i++) { // 遍历需要迁移的每一张表
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]); // 获取每一个Dao

            String tableName = daoConfig.tablename; // 获取表名

            String tempTableName = daoConfig.tablename.concat("_TEMP"); // 命名临时表名
            ArrayList<String> properties = new ArrayList(); // 定义一个集合，存放表中的字段名

            StringBuilder createTableStringBuilder = new StringBuilder(); //创建拼接要创建临时表的sql字段的语句StringBuilder

            createTableStringBuilder.append("CREATE TABLE ").append(tempTableName).append(" ("); // 添加创建表语句到sql语句StringBuilder

            String comma = "";
            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName; // 获取属性名
                // getColumns queries the old table again for each property. Only columns found in
                // both the DAO and the old table go into the temp table, so a property new to the
                // DAO and a column no longer in the DAO are both left out.
                if (getColumns(db, tableName).contains(columnName)) {
                    // 如果新表中的表字段在旧表的字段属性中存在，则在新创表的sql语句中添加字段 比如：id Integer PRIMARY KEY
                    properties.add(columnName); // 如果该字段没有被删除；添加进集合

                    // 获取属性类型
                    String type = null;
                    // An unmappable type is only logged, leaving type null, so StringBuilder
                    // appends the text "null" as the column type.
                    try {
                        type = getTypeByClass(daoConfig.properties[j].type);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    createTableStringBuilder.append(comma).append(columnName).append(" ").append(type);

                    // 判断是否为主键
                    if (daoConfig.properties[j].primaryKey) {
                        createTableStringBuilder.append(" PRIMARY KEY"); // 给主键字段设置主键
                    }
                    // comma starts empty so the first column has no leading separator; for
                    // example, a Long primary key _id and a String NAME give "_id INTEGER PRIMARY
                    // KEY,NAME TEXT".
                    comma = ",";
                }
            }

//          创建临时表：一个字段一个字段的创建临时表
            createTableStringBuilder.append(");");
            Log.e("MigrationHelper", "SQL语句(generate)-->createTableString==" + createTableStringBuilder);
            // Fails if a table named NAME_TEMP already exists, for example one left by an earlier
            // run that never reached restoreData.
            db.execSQL(createTableStringBuilder.toString());

            // 拼接插入语句
            StringBuilder insertTableStringBuilder = new StringBuilder();
            insertTableStringBuilder.append("INSERT INTO ").append(tempTableName).append(" (");
            // The same column list is used on both sides, so each value is copied into the column
            // of the same name.
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(") SELECT ");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(" FROM ").append(tableName).append(";");
            Log.e("MigrationHelper", "SQL语句(generate)-->insertTableString==" + insertTableStringBuilder);
//            执行插入语句
            db.execSQL(insertTableStringBuilder.toString());
        }
    }

    /**
     * 恢复缓存在临时表中的旧表数据
     *
     * @param daoClasses 需要迁移表的Dao
     */
    private void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // 遍历需要迁移的每一张表
        for (int i = 0; i < daoClasses.length; i++) {
            // 获取每一个Dao
            DaoConfig daoConfig = new DaoConfig(db, daoClasses[i]);
            // 获取表名
            String tableName = daoConfig.tablename;
            // 命名临时表
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            // 定义一个集合，存放表中的字段名
            ArrayList<String> properties = new ArrayList();

            // 获取临时表中的字段
            List<String> tempColumns = getColumns(db, tempTableName);
            // Each DAO property missing from the temp table is added to it first, so the copy back
            // can select every DAO column.
            for (int j = 0; j < daoConfig.properties.length; j++) {
                // 获取每一个属性的名字
                String columnName = daoConfig.properties[j].columnName;

                // 如果当前表查询不到该字段，说明这个字段是新加入的
                if (!tempColumns.contains(columnName)) {
                    StringBuilder insertTableStringBuilder = new StringBuilder();
                    // getTableType adds a leading space and a default; for example, a new int
                    // property becomes INTEGER DEFAULT 0, and every restored row gets 0.
                    insertTableStringBuilder.append("ALTER TABLE " + tempTableName + " ADD COLUMN " + columnName + getTableType(daoConfig.properties[j].type));
                    Log.e("MigrationHelper", "SQL语句(restore)-->insertTableString00==" + insertTableStringBuilder);
                    db.execSQL(insertTableStringBuilder.toString());
                }

                // Every DAO column is copied back, including the ones just added.
                properties.add(columnName);
            }

            // 通过"insert into "..."select "..."from ..."，来恢复数据
            StringBuilder insertTableStringBuilder = new StringBuilder();
            insertTableStringBuilder.append("INSERT INTO ").append(tableName).append(" (");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(") SELECT ");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(" FROM ").append(tempTableName).append(";");

            // 删除临时表
            StringBuilder dropTableStringBuilder = new StringBuilder();
            dropTableStringBuilder.append("DROP TABLE ").append(tempTableName);

            Log.e("MigrationHelper", "SQL语句(restore)-->insertTableString11==" + insertTableStringBuilder);
            Log.e("MigrationHelper", "SQL语句(restore)-->dropTableStringBuilder==" + dropTableStringBuilder);

            // The insert must run before the drop, because dropping first would lose the saved
            // rows.
            db.execSQL(insertTableStringBuilder.toString());
            db.execSQL(dropTableStringBuilder.toString());
        }
    }

    /**
     * 根据实体类的字段类型，映射出数据库表中的字段类型
     *
     * @param type 实体类的字段类型
     * @return 数据库表中的字段类型
     */
    private String getTableType(Class<?> type) {
        // Classes not listed below, including boxed types such as Integer, fall back to TEXT with
        // no default.
        String typeStr = " TEXT";
        if (type.equals(int.class)) {
            typeStr = " INTEGER DEFAULT 0";
        } else if (type.equals(long.class)) {
            typeStr = " Long DEFAULT 0";
        } else if (type.equals(String.class)) {
            typeStr = " TEXT ";
        } else if (type.equals(boolean.class)) {
            typeStr = " NUMERIC DEFAULT 0";
        }
        return typeStr;
    }

    /**
     * Used when the temp table is built. Unlike getTableType, it maps both boxed and primitive
     * forms and throws for any other class, such as double or Date.
     */
    private String getTypeByClass(Class<?> type) throws Exception {
        if (type.equals(String.class)) {
            return "TEXT";
        }
        // Boxed and primitive Integer and Long map to INTEGER here.
        if (type.equals(Long.class) || type.equals(Integer.class) || type.equals(long.class) || type.equals(int.class)) {
            return "INTEGER";
        }
        if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            return "BOOLEAN";
        }

        throw new Exception(CONVERSION_CLASS_NOT_FOUND_EXCEPTION.concat(" - Class: ").concat(type.toString()));
    }

    /**
     * 获得表中所有的字段集合
     */
    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Reading the column names needs no rows, so limit 1 keeps the query small. A missing
            // table raises an error that is logged, and the empty list is returned.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (cursor != null) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released whether the query succeeds or fails.
            if (cursor != null) {
                cursor.close();
            }
        }
        return columns;
    }
}
