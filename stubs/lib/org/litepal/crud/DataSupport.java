// Stand-in for LitePal (org.litepal.crud.DataSupport): a small ORM. Each entity class gets a table named after it,
// with an "id" key and one column per field (text, integer or real; other field types are not stored), made or widened
// on first use. Conditions are a where clause with ? marks followed by its values.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {
    /** The database each model class has its table made in. */
    private static final Map<Class<?>, SQLiteDatabase> READY = new HashMap<>();
    private long baseObjId;

    /** Inserts this object, or updates its row once it has one. */
    public boolean save() {
        try {
            SQLiteDatabase db = table(getClass());
            ContentValues values = new ContentValues();
            for (Field f : fields(getClass())) {
                if (f.getName().equalsIgnoreCase("id")) continue;
                Object v = f.get(this);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), (String) v);
            }
            if (baseObjId > 0) return db.update(name(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
            // The new row id is kept only in baseObjId, while LitePal also writes it into the
            // model's id field after an insert.
            baseObjId = db.insert(name(getClass()), null, values);
            return baseObjId > 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return table(modelClass).update(name(modelClass), values, clause(conditions), args(conditions));
    }

    public static class Query {
        private final String[] conditions;

        Query(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> list = new ArrayList<>();
            // Rows come back ordered by id, while LitePal's find gives no order unless order() was
            // called, and this Query has no order, limit or offset.
            try (Cursor c = table(modelClass).query(name(modelClass), null, clause(conditions), args(conditions), null, null, "id")) {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                while (c.moveToNext()) {
                    T row = constructor.newInstance();
                    ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndex("id"));
                    for (Field f : fields(modelClass)) read(c, c.getColumnIndex(f.getName()), f, row);
                    list.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }

    private static void read(Cursor c, int i, Field f, Object row) throws IllegalAccessException {
        if (i < 0 || c.isNull(i)) return;
        Class<?> t = f.getType();
        if (t == String.class) f.set(row, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(row, c.getShort(i));
        else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class || t == Short.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        // Date and char fields get no column and are not stored here, though LitePal maps both.
        return null;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String name(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /** The database with modelClass's table made and holding a column for each of its fields. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        // Tables are made and widened here on first use, while LitePal builds them from the
        // litepal.xml mapping list when the database is created or upgraded.
        SQLiteDatabase db = LitePal.getDatabase();
        if (READY.put(modelClass, db) != db) {
            String table = '"' + name(modelClass) + '"';
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) columns.add(c.getString(c.getColumnIndex("name")).toLowerCase());
            }
            for (Field f : fields(modelClass)) {
                if (columns.add(f.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
