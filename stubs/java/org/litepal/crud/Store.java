// Stands in for LitePal 1.x's internals: assets/litepal.xml, the SQLite database, tables and columns from model fields.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.litepal.LitePalApplication;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens the database named by dbname in assets/litepal.xml, reopening it whenever
 * LitePalApplication reports a new generation. It then creates each model's table with CREATE
 * TABLE IF NOT EXISTS and adds any missing columns with ALTER TABLE, both lazily. onCreate and
 * onUpgrade do nothing, so raising the version here never drops or changes a column. LitePal
 * instead updates its tables on upgrade to match the mapped models, including removing columns for
 * fields that were removed.
 */
final class Store {
    private static SQLiteOpenHelper helper;
    private static int generation = -1;
    private static final Set<Class<?>> synced = new HashSet<>();
    private static final Map<Class<?>, List<Field>> columnCache = new HashMap<>();

    static synchronized SQLiteDatabase db() {
        if (helper == null || generation != LitePalApplication.getGeneration()) {
            if (helper != null) helper.close();
            synced.clear();
            Context context = LitePalApplication.getContext();
            String name = null;
            int version = 1;
            List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(p.getName())) name = p.getAttributeValue(null, "value");
                    else if ("version".equals(p.getName())) version = Integer.parseInt(p.getAttributeValue(null, "value").trim());
                    else if ("mapping".equals(p.getName())) mappings.add(p.getAttributeValue(null, "class"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (name == null || name.trim().isEmpty()) throw new IllegalStateException("litepal.xml names no dbname");
            name = name.trim();
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            generation = LitePalApplication.getGeneration();
            SQLiteDatabase db = helper.getWritableDatabase();
            for (String m : mappings) {
                try {
                    Class<?> c = Class.forName(m.trim());
                    if (DataSupport.class.isAssignableFrom(c)) sync(db, c);
                } catch (ClassNotFoundException | LinkageError ignored) {
                    // a model listed in litepal.xml that is not in the build gets no table
                }
            }
        }
        return helper.getWritableDatabase();
    }

    // The database with the table of this model created or given its missing columns.
    static synchronized SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = db();
        if (!synced.contains(c)) sync(db, c);
        return db;
    }

    static String table(Class<?> c) {
        return c.getSimpleName();
    }

    private static void sync(SQLiteDatabase db, Class<?> c) {
        String table = table(c);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(c)) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cur = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cur.moveToNext()) existing.add(cur.getString(cur.getColumnIndex("name")).toLowerCase());
        }
        for (Field f : columns(c))
            if (!existing.contains(f.getName().toLowerCase()))
                db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
        synced.add(c);
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        return "INTEGER";
    }

    private static boolean supported(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Date.class || t == Integer.class || t == Long.class
                || t == Short.class || t == Byte.class || t == Boolean.class || t == Float.class
                || t == Double.class || t == Character.class;
    }

    static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return "id".equalsIgnoreCase(f.getName())
                && (t == int.class || t == long.class || t == Integer.class || t == Long.class);
    }

    // Stored fields of a model and its superclasses up to DataSupport; "id" is the primary key instead.
    static synchronized List<Field> columns(Class<?> c) {
        List<Field> list = columnCache.get(c);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Only primitives, their boxed types, String and Date get a column. A field that
                // holds another model or a collection of them is skipped, so it is never stored or
                // read back, whereas LitePal maps such fields as associations.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || !supported(f.getType())
                        || "id".equalsIgnoreCase(f.getName())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        columnCache.put(c, list);
        return list;
    }

    static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass())
            for (Field f : k.getDeclaredFields())
                if (!Modifier.isStatic(f.getModifiers()) && isIdField(f)) {
                    f.setAccessible(true);
                    return f;
                }
        return null;
    }

    static ContentValues values(DataSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object v = f.get(model);
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Date) values.put(f.getName(), ((Date) v).getTime());
                else if (v instanceof Character) values.put(f.getName(), v.toString());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v);
                else if (v instanceof Number) {
                    if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                    else values.put(f.getName(), ((Number) v).longValue());
                } else values.put(f.getName(), v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    // Insert and update by id with quoted column names, so a field may be named like an SQL keyword.
    static long insert(SQLiteDatabase db, String table, ContentValues values) {
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            cols.append(cols.length() == 0 ? "\"" : ", \"").append(key).append('"');
            marks.append(marks.length() == 0 ? "?" : ", ?");
            args.add(values.get(key));
        }
        String sql = args.isEmpty() ? "INSERT INTO \"" + table + "\" DEFAULT VALUES"
                : "INSERT INTO \"" + table + "\" (" + cols + ") VALUES (" + marks + ")";
        try (SQLiteStatement st = bind(db.compileStatement(sql), args)) {
            return st.executeInsert();
        }
    }

    static int update(SQLiteDatabase db, String table, ContentValues values, long id) {
        StringBuilder set = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            set.append(set.length() == 0 ? "\"" : ", \"").append(key).append("\" = ?");
            args.add(values.get(key));
        }
        if (args.isEmpty()) set.append("id = id");
        args.add(id);
        try (SQLiteStatement st = bind(db.compileStatement("UPDATE \"" + table + "\" SET " + set + " WHERE id = ?"), args)) {
            return st.executeUpdateDelete();
        }
    }

    private static SQLiteStatement bind(SQLiteStatement st, List<Object> args) {
        for (int i = 0; i < args.size(); i++) {
            Object v = args.get(i);
            if (v == null) st.bindNull(i + 1);
            else if (v instanceof Boolean) st.bindLong(i + 1, (Boolean) v ? 1 : 0);
            else if (v instanceof Double || v instanceof Float) st.bindDouble(i + 1, ((Number) v).doubleValue());
            else if (v instanceof Number) st.bindLong(i + 1, ((Number) v).longValue());
            else st.bindString(i + 1, v.toString());
        }
        return st;
    }

    static void setId(DataSupport model, long id) {
        model.baseObjId = id;
        Field f = idField(model.getClass());
        if (f == null) return;
        try {
            Class<?> t = f.getType();
            if (t == int.class || t == Integer.class) f.set(model, (int) id);
            else f.set(model, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> read(Class<T> c, Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T model = newInstance(c);
                for (Field f : columns(c)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) continue;
                    Class<?> t = f.getType();
                    Object v;
                    if (t == int.class || t == Integer.class) v = cursor.getInt(i);
                    else if (t == long.class || t == Long.class) v = cursor.getLong(i);
                    else if (t == short.class || t == Short.class) v = cursor.getShort(i);
                    else if (t == byte.class || t == Byte.class) v = (byte) cursor.getInt(i);
                    else if (t == boolean.class || t == Boolean.class) v = cursor.getInt(i) != 0;
                    else if (t == float.class || t == Float.class) v = cursor.getFloat(i);
                    else if (t == double.class || t == Double.class) v = cursor.getDouble(i);
                    else if (t == char.class || t == Character.class) {
                        String s = cursor.getString(i);
                        if (s.isEmpty()) continue;
                        v = s.charAt(0);
                    } else if (t == Date.class) v = new Date(cursor.getLong(i));
                    else v = cursor.getString(i);
                    f.set(model, v);
                }
                setId((DataSupport) model, cursor.getLong(cursor.getColumnIndex("id")));
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    // Uses the constructor with the fewest parameters, given zero values, as models need not have a no-arg one.
    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getDeclaredConstructors())
            if (best == null || k.getParameterTypes().length < best.getParameterTypes().length) best = k;
        best.setAccessible(true);
        Class<?>[] types = best.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            if (t == boolean.class) args[i] = false;
            else if (t == char.class) args[i] = '\0';
            else if (t == long.class) args[i] = 0L;
            else if (t == float.class) args[i] = 0f;
            else if (t == double.class) args[i] = 0d;
            else if (t == byte.class) args[i] = (byte) 0;
            else if (t == short.class) args[i] = (short) 0;
            else if (t == int.class) args[i] = 0;
        }
        return c.cast(best.newInstance(args));
    }

    static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) return null;
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }
}
