/*
 * Maps plain bean classes to SQLite by reflection over their declared fields: it builds a
 * create-table statement, turns a bean into ContentValues for an insert, and turns cursor rows
 * back into beans. Column names equal field names. TYPES decides which fields get columns, while
 * the ContentValues and cursor paths check the runtime value or the field type directly. Writing
 * reads fields directly after making them accessible, whereas reading back calls public setters
 * named after each column. Errors are logged instead of thrown, so callers can receive partly
 * filled results.
 */
package braberio.renvefen.com.daobase.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import braberio.renvefen.com.daobase.db.annotation.Autoincrement;
import braberio.renvefen.com.daobase.db.annotation.DefaultDecimal;
import braberio.renvefen.com.daobase.db.annotation.DefaultInt;
import braberio.renvefen.com.daobase.db.annotation.DefaultText;
import braberio.renvefen.com.daobase.db.annotation.NotNull;
import braberio.renvefen.com.daobase.db.annotation.Primary;
import braberio.renvefen.com.daobase.db.annotation.TableName;

/**
 * DB tools
 */
public class DbUtil {

    private static final String TAG = "DbUtil";

    /**
     * Maps a Java field type to the SQL column type used when building tables; a field whose type
     * is absent, such as a List, gets no column. boolean and Boolean both become INTEGER.
     */
    public static final Map<Class<?>, String> TYPES = new HashMap<Class<?>, String>();
    static {
        TYPES.put(byte.class, "BYTE");
        TYPES.put(boolean.class, "INTEGER");
        TYPES.put(short.class, "SHORT");
        TYPES.put(int.class, "INTEGER");
        TYPES.put(long.class, "LONG");
        TYPES.put(String.class, "TEXT");
        TYPES.put(byte[].class, "BLOB");
        TYPES.put(float.class, "FLOAT");
        TYPES.put(double.class, "DOUBLE");
        TYPES.put(Byte.class, "BYTE");
        TYPES.put(Boolean.class, "INTEGER");
        TYPES.put(Short.class, "SHORT");
        TYPES.put(Integer.class, "INTEGER");
        TYPES.put(Long.class, "LONG");
        TYPES.put(String.class, "TEXT");
        TYPES.put(byte[].class, "BLOB");
        TYPES.put(Float.class, "FLOAT");
        TYPES.put(Double.class, "DOUBLE");
    }

    /**
     * Generate a table builder sql with method of bean class
     *
     * @param clazz the class
     * @return table builder sql
     */
    public static String getTableBuildingSQL(Class<?> clazz) {
        StringBuilder sql = new StringBuilder(
                "create table if not exists ");
        if (clazz.isAnnotationPresent(TableName.class)) {
            sql.append(clazz.getAnnotation(TableName.class).tableName());
        } else {
            sql.append(clazz.getSimpleName());
        }
        sql.append("(");
        Field[] fields = clazz.getDeclaredFields();
        // Fields are visited from last to first in the order getDeclaredFields returns them, so
        // the columns come out in reverse of that order; static fields of a mapped type are not
        // excluded.
        for (int i = fields.length - 1; i >= 0; i--) {
            Field field = fields[i];
            String t = TYPES.get(field.getType());
            if (t != null) {
                // Modifiers are appended in a fixed order: primary key, DEFAULT clauses,
                // AUTOINCREMENT, then NOT NULL, each added only when its annotation is present.
                sql.append(field.getName() + " " + t);
                if (field.isAnnotationPresent(Primary.class)){
                    sql.append(" primary key ");
                }
                if (field.isAnnotationPresent(DefaultText.class)) {
                    sql.append(" DEFAULT " + "\"" + field.getAnnotation(DefaultText.class).defaultVal() + "\"");
                }

                if (field.isAnnotationPresent(DefaultInt.class)) {
                    sql.append(" DEFAULT " + Integer.valueOf(field.getAnnotation(DefaultInt.class).defaultVal()));
                }
                if (field.isAnnotationPresent(DefaultDecimal.class)) {
                    sql.append(" DEFAULT " + Double.valueOf(field.getAnnotation(DefaultDecimal.class).defaultVal()));
                }
                if (field.isAnnotationPresent(Autoincrement.class)) {
                    sql.append(" AUTOINCREMENT");
                }
                if (field.isAnnotationPresent(NotNull.class)) {
                    sql.append(" NOT NULL");
                }
                // Each mapped column except the one at index 0, which is visited last, is followed
                // by a comma, so a comma is left at the end when index 0 holds an unmapped type.
                if(i > 0){
                    sql.append(",");
                }
            }
        }
        // Trims that trailing comma. For example, fields tags (List) then name (String) give i=1
        // writing name TEXT followed by a comma, i=0 being skipped, and this step leaving name
        // TEXT. With no mapped field the result ends in ().
        if (sql.charAt(sql.length() - 1) == ',') {
            sql.setLength(sql.length() - 1);
        }
        sql.append(")");
        return sql.toString();
    }

    /**
     * Translate a bean into a ContentValues, so that it can be
     * stored into the table
     *
     * @param bean bean instance
     * @return the content values
     */
    public static ContentValues translate2ContentValues(Object bean) {
        ContentValues contentValues = new ContentValues();
        Class<?> clazz = bean.getClass();
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field field : fields) {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                // Autoincrement fields are left out so SQLite assigns their values on insert.
                if (field.isAnnotationPresent(Autoincrement.class)) {
                    continue;
                }

                String name = field.getName();
                Object obj = field.get(bean);
                // A null value, or a type with no branch below, adds no key at all, so on insert
                // that column takes its default or NULL.
                if (obj instanceof Byte) {
                    contentValues.put(name, (Byte) obj);
                } else if (obj instanceof Short) {
                    contentValues.put(name, (Short) obj);
                } else if (obj instanceof Integer) {
                    contentValues.put(name, (Integer) obj);
                } else if (obj instanceof Long) {
                    contentValues.put(name, (Long) obj);
                } else if (obj instanceof String) {
                    contentValues.put(name, (String) obj);
                } else if (obj instanceof byte[]) {
                    contentValues.put(name, (byte[]) obj);
                } else if (obj instanceof Boolean) {
                    contentValues.put(name, (Boolean) obj);
                } else if (obj instanceof Float) {
                    contentValues.put(name, (Float) obj);
                } else if (obj instanceof Double) {
                    contentValues.put(name, (Double) obj);
                }
            }
        } catch (Exception e) {
            // A reflection failure stops the loop, but the values gathered so far are still
            // returned.
            Log.e(TAG, "translate2ContentValues error:"
                    + e.getMessage());
        }
        return contentValues;
    }

    /**
     * Translate a bean into a ContentValues, so that it can be
     * stored into the table
     *
     * @param bean bean instance
     * @param table table to look up the primary key in
     * @param db the database
     * @return the content values, or null if a row with the same primary key already exists
     */
    public static ContentValues translate2ContentValues(Object bean, String table, SQLiteDatabase db) {
        ContentValues contentValues = new ContentValues();
        Class<?> clazz = bean.getClass();
        Field[] fields = clazz.getDeclaredFields();
        try {
            for (Field field : fields) {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                if (field.isAnnotationPresent(Autoincrement.class)) {
                    continue;
                }

                String name = field.getName();
                Object obj = field.get(bean);

                // Each non-null Primary field is looked up in the given table with its value bound
                // as text. A match returns null at once and discards the values already gathered,
                // so callers can tell an existing key from a new row. The cursor is closed before
                // any return.
                if(field.isAnnotationPresent(Primary.class) && obj != null){
                    Cursor cursor = db.rawQuery("select * from " + table + " where " + name + " = ?",
                            new String[]{String.valueOf(obj)});
                    boolean exists = cursor != null && cursor.moveToFirst();
                    if (cursor != null)
                        cursor.close();
                    if(exists)
                        return null;
                }
                if (obj instanceof Byte) {
                    contentValues.put(name, (Byte) obj);
                } else if (obj instanceof Short) {
                    contentValues.put(name, (Short) obj);
                } else if (obj instanceof Integer) {
                    contentValues.put(name, (Integer) obj);
                } else if (obj instanceof Long) {
                    contentValues.put(name, (Long) obj);
                } else if (obj instanceof String) {
                    contentValues.put(name, (String) obj);
                } else if (obj instanceof byte[]) {
                    contentValues.put(name, (byte[]) obj);
                } else if (obj instanceof Boolean) {
                    contentValues.put(name, (Boolean) obj);
                } else if (obj instanceof Float) {
                    contentValues.put(name, (Float) obj);
                } else if (obj instanceof Double) {
                    contentValues.put(name, (Double) obj);
                }
            }
        } catch (Exception e) {
            // As in the other overload, an exception returns the partial values, not null.
            Log.e(TAG, "translate2ContentValues error:"
                    + e.getMessage());
        }
        return contentValues;
    }

    /**
     * Translate Returns the bean instance which be associated with the Cursor
     *
     * @param cursor the cursor
     * @param clazz  bean class
     * @param <T>    bean type
     */
    public static <T> T cursorToBean(Cursor cursor, Class<T> clazz) {
        if (cursor == null)
            return null;

        T bean = null;

        Field[] fields = clazz.getDeclaredFields();
        String[] columns = cursor.getColumnNames();
        try {
            // Only one row is read: moveToNext advances from the cursor's current position, so a
            // fresh cursor yields its first row and an exhausted one yields null.
            if (cursor.moveToNext()) {
                // newInstance requires an accessible no-argument constructor.
                bean = clazz.newInstance();
                for (String column : columns) {
                    Field field = findFieldByName(fields, column);
                    if (field == null) {
                        continue;
                    }
                    // The setter is named set plus the column with its first letter upper-cased,
                    // so column userName needs setUserName taking exactly the field's type; a
                    // missing setter throws and ends the filling.
                    String tempMethodName = column.substring(0, 1)
                            .toUpperCase() + column.substring(1);
                    Method setMethod = clazz.getMethod("set" + tempMethodName,
                            field.getType());
                    Object value = getValueByField(cursor, column, field);
                    setMethod.invoke(bean, value);
                }
            }
        } catch (Exception e) {
            // On failure the bean is returned as filled so far, or null if it was never created.
            Log.e(TAG, "cursorToBean error:"
                    + e.getMessage());
        }finally{
            // The cursor is always closed here, so callers must not use it afterward.
            cursor.close();
        }
        return bean;
    }

    /**
     * Translate Returns a list collection which be associated with the Cursor,the list
     * is containing instances of correlation with the collection
     *
     * @param cursor the cursor
     * @param clazz  bean class
     * @param <T>    bean type
     */
    public static <T> List<T> cursorToBeans(Cursor cursor, Class<T> clazz) {
        if (cursor == null)
            return null;

        List<T> list = new ArrayList<T>();
        Field[] fields = clazz.getDeclaredFields();
        String[] columns = cursor.getColumnNames();
        try {
            // Each remaining row becomes one bean; an empty cursor gives an empty list, while a
            // null cursor already returned null.
            while (cursor.moveToNext()) {
                T bean = clazz.newInstance();
                for (String column : columns) {
                    Field field = findFieldByName(fields, column);
                    if (field == null) {
                        continue;
                    }

                    String tempMethodName = column.substring(0, 1)
                            .toUpperCase() + column.substring(1);
                    Method setMethod = clazz.getMethod("set" + tempMethodName,
                            field.getType());
                    Object value = getValueByField(cursor, column, field);
                    setMethod.invoke(bean, value);
                }
                list.add(bean);
            }
        } catch (Exception e) {
            // An exception ends the loop, drops the bean being filled and returns the earlier
            // beans.
            e.printStackTrace();
            Log.e(TAG, "cursorToBeans error:"
                    + e.getMessage());
        }finally{
            cursor.close();
        }
        return list;
    }

    /**
     * Returns null for an absent column and for field types with no branch here, such as
     * byte[]. Passing null to a primitive setter makes invoke throw.
     */
    private static Object getValueByField(Cursor cursor, String column,
                                          Field field) {
        Object value = null;
        int coulumnInt = cursor.getColumnIndex(column);
        if (coulumnInt == -1)
            return value;
        Class<?> fieldClazz = field.getType();
        if (fieldClazz == String.class) {
            value = cursor.getString(coulumnInt);
        } else if (fieldClazz == int.class || fieldClazz == Integer.class) {
            value = cursor.getInt(coulumnInt);
        } else if (fieldClazz == long.class || fieldClazz == Long.class) {
            value = cursor.getLong(coulumnInt);
        } else if (fieldClazz == double.class || fieldClazz == Double.class) {
            value = cursor.getDouble(coulumnInt);
        } else if (fieldClazz == float.class || fieldClazz == Float.class) {
            value = cursor.getFloat(coulumnInt);
        } else if (fieldClazz == short.class || fieldClazz == Short.class) {
            value = cursor.getShort(coulumnInt);
        } else if (fieldClazz == boolean.class || fieldClazz == Boolean.class) {
            // Booleans are read as integers: any nonzero value is true and 0 is false.
            value = cursor.getInt(coulumnInt) != 0;
        } else if (fieldClazz == byte.class || fieldClazz == Byte.class) {
            // The int is narrowed to its low eight bits, so a stored 300 reads back as 44.
            value = (byte) cursor.getInt(coulumnInt);
        }
        return value;
    }

    /**
     * The match is exact and case-sensitive and the first hit wins; null makes both cursor methods
     * skip the column.
     */
    private static Field findFieldByName(Field[] fields, String column) {
        Field resultField = null;
        for (Field field : fields) {
            if (field.getName().equals(column)) {
                resultField = field;
                break;
            }
        }
        return resultField;
    }
}
