/*
 * Builds a SQLite copy of the province, city and county lists from a bundled JSON asset the first
 * time the database is opened, then answers the area picker's queries against it. onCreate makes
 * three tables and imports every area as open (is_beyond '1'), and the update methods later narrow
 * which rows stay open. List and search queries return only open rows, sorted by first letter. The
 * code-to-name and name-to-code lookups and returnParents ignore is_beyond, and all single-value
 * lookups go through queryOne.
 */
package com.prisalin.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisalin.app.bean.City;
import com.prisalin.app.bean.County;
import com.prisalin.app.bean.Province;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区县数据库（"area.db"），建库时从 assets/area.json 导入；
 * is_beyond 为 '1' 的地区为开通上门服务的地区
 */
public class AreaDatabase extends SQLiteOpenHelper {

    private final Context context;

    public AreaDatabase(Context context) {
        super(context, "area.db", null, 1);
        // Keeping the application context means a long-lived helper holds no reference to an
        // activity that was passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // is_beyond defaults to '1' in all three tables, and insertAll never writes that column,
        // so every imported area starts open.
        db.execSQL("create table mem_province (province_id text primary key, province_name text, fir_letter text, is_beyond text default '1')");
        db.execSQL("create table mem_city (city_id text primary key, city_name text, province_id text, fir_letter text, is_beyond text default '1')");
        db.execSQL("create table mem_county (county_id text primary key, county_name text, city_id text, fir_letter text, is_beyond text default '1')");
        // SQLiteOpenHelper runs onCreate inside its own transaction, so the imported rows commit
        // together with the new tables; importAreas catches its own errors, so onCreate itself
        // does not fail.
        importAreas(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * area.json：键 "0" 列出省，其余键为上级地区的编码；每项为 "编码:首字母|名称|..."
     */
    private void importAreas(SQLiteDatabase db) {
        try {
            InputStream is = context.getAssets().open("area.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Copies the asset in 4096-byte chunks until read returns -1, then decodes the whole
            // buffer as UTF-8 in one step, so a multi-byte character split across two chunks still
            // decodes correctly.
            while ((n = is.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            is.close();
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            // Key "0" is required, since getJSONArray throws when it is missing and the catch
            // below ends the import. Each returned province code is then the key for that
            // province's cities, and each city code is the key for its counties.
            List<String> provinceIds = insertAll(db, "mem_province", "province", null, json.getJSONArray("0"));
            for (String provinceId : provinceIds) {
                // optJSONArray gives null for a code with no entry, and insertAll turns that into
                // an empty list, so a province without cities is simply skipped.
                List<String> cityIds = insertAll(db, "mem_city", "city", provinceId, json.optJSONArray(provinceId));
                for (String cityId : cityIds) {
                    insertAll(db, "mem_county", "county", cityId, json.optJSONArray(cityId));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> insertAll(SQLiteDatabase db, String table, String kind, String parentId, JSONArray items) throws Exception {
        List<String> ids = new ArrayList<>();
        if (items == null) {
            return ids;
        }
        // Only kind "city" writes province_id; every other kind, county included, writes city_id.
        // Provinces pass a null parentId, so no parent column is written for them.
        String parentColumn = "city".equals(kind) ? "province_id" : "city_id";
        for (int i = 0; i < items.length(); i++) {
            // Splits on a literal '|' (escaped because split takes a regex), then splits the first
            // part on ':'. Example: "120:T|Foo|x" gives id "120", letter "T" and name "Foo"; "120"
            // alone gives id "120" with an empty letter and an empty name.
            String[] parts = items.getString(i).split("\\|");
            String[] codeLetter = parts[0].split(":");
            ContentValues values = new ContentValues();
            values.put(kind + "_id", codeLetter[0]);
            values.put(kind + "_name", parts.length > 1 ? parts[1] : "");
            values.put("fir_letter", codeLetter.length > 1 ? codeLetter[1] : "");
            if (parentId != null) {
                values.put(parentColumn, parentId);
            }
            // insert returns -1 rather than throwing when a row is rejected, for example a
            // duplicate code on the primary key. The code is still added to ids, so its children
            // are looked up again.
            db.insert(table, null, values);
            ids.add(codeLetter[0]);
        }
        return ids;
    }

    public void closedb() {
        close();
    }

    public List<Province> getByendProvince() {
        List<Province> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "select province_id, province_name from mem_province where is_beyond = '1' order by fir_letter", null);
        while (cursor.moveToNext()) {
            Province province = new Province();
            province.setProvince_id(cursor.getString(0));
            province.setProvince_name(cursor.getString(1));
            list.add(province);
        }
        cursor.close();
        return list;
    }

    public List<City> getCitysByProvinceId(String provinceId) {
        List<City> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "select city_id, city_name from mem_city where province_id = ? and is_beyond = '1' order by fir_letter",
                new String[] { provinceId });
        while (cursor.moveToNext()) {
            City city = new City();
            city.setCity_id(cursor.getString(0));
            city.setCity_name(cursor.getString(1));
            city.setProvince_id(provinceId);
            list.add(city);
        }
        cursor.close();
        return list;
    }

    public List<County> getCountysByCityId(String cityId) {
        List<County> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "select county_id, county_name from mem_county where city_id = ? and is_beyond = '1' order by fir_letter",
                new String[] { cityId });
        while (cursor.moveToNext()) {
            County county = new County();
            county.setCounty_id(cursor.getString(0));
            county.setCounty_name(cursor.getString(1));
            county.setCity_id(cityId);
            list.add(county);
        }
        cursor.close();
        return list;
    }

    /**
     * An unknown code gives "" through queryOne. is_beyond is not checked, so closed areas also
     * resolve to a name.
     */
    public String getProvinceByProvinceId(String id) {
        return queryOne("select province_name from mem_province where province_id = ?", id);
    }

    public String getCityByCityId(String id) {
        return queryOne("select city_name from mem_city where city_id = ?", id);
    }

    public String getCountyByCountyId(String id) {
        return queryOne("select county_name from mem_county where county_id = ?", id);
    }

    /**
     * Matches the exact name. If several rows share that name, the first row SQLite returns wins,
     * and no match gives "".
     */
    public String getProvinceCode(String name) {
        return queryOne("select province_id from mem_province where province_name = ?", name);
    }

    public String getCityCode(String name) {
        return queryOne("select city_id from mem_city where city_name = ?", name);
    }

    public String getAreaCode(String name) {
        return queryOne("select county_id from mem_county where county_name = ?", name);
    }

    /** 返回 "省编码:市编码:区县编码"，区县按所在城市查找 */
    public String getCodes(String province, String city, String county) {
        // The city is found by name alone, but the county is matched by name within that city's
        // code, which keeps apart counties of the same name in different cities. An unknown city
        // gives cityCode "", the county lookup then finds nothing, and the result looks like
        // "P::".
        String cityCode = getCityCode(city);
        String countyCode = queryOne("select county_id from mem_county where county_name = ? and city_id = ?",
                county, cityCode);
        return getProvinceCode(province) + ":" + cityCode + ":" + countyCode;
    }

    /**
     * type 为 "city" 时按城市编码返回所在省（province_id、province_name）；
     * 为 "county" 时按区县编码另加所在城市（city_id、city_name）
     */
    public Map<String, String> returnParents(String id, String type) {
        // Any type other than "county" treats id as a city code. For a county, its city is found
        // first and both city keys are added, and the province is then found through that city. An
        // unknown code leaves "" values, not missing keys.
        Map<String, String> result = new HashMap<>();
        String cityId = id;
        if ("county".equals(type)) {
            cityId = queryOne("select city_id from mem_county where county_id = ?", id);
            result.put("city_id", cityId);
            result.put("city_name", getCityByCityId(cityId));
        }
        String provinceId = queryOne("select province_id from mem_city where city_id = ?", cityId);
        result.put("province_id", provinceId);
        result.put("province_name", getProvinceByProvinceId(provinceId));
        return result;
    }

    /**
     * 全部开通的区县，每项含 province_name、city_name、county_name、letter（区县名首字母）和 codes
     */
    public List<Map<String, String>> getNameAndPinYin() {
        // Inner joins drop counties whose city or province row is missing. Only the county's
        // is_beyond is checked, so an open county under a closed city is still listed. codes uses
        // the same "province:city:county" form as getCodes.
        List<Map<String, String>> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(
                "select p.province_name, c.city_name, d.county_name, d.fir_letter, p.province_id, c.city_id, d.county_id"
                        + " from mem_county d join mem_city c on d.city_id = c.city_id"
                        + " join mem_province p on c.province_id = p.province_id"
                        + " where d.is_beyond = '1' order by d.fir_letter", null);
        while (cursor.moveToNext()) {
            Map<String, String> item = new HashMap<>();
            item.put("province_name", cursor.getString(0));
            item.put("city_name", cursor.getString(1));
            item.put("county_name", cursor.getString(2));
            item.put("letter", cursor.getString(3));
            item.put("codes", cursor.getString(4) + ":" + cursor.getString(5) + ":" + cursor.getString(6));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** 在 getNameAndPinYin 的结果中查找：名称包含关键字，或关键字为首字母 */
    public List<Map<String, String>> search(String keyword, List<Map<String, String>> items) {
        // The name match is a case-sensitive substring test, and the letter match is
        // case-insensitive equality. An empty keyword matches every item, because contains("") is
        // true; items itself is left unchanged.
        List<Map<String, String>> result = new ArrayList<>();
        for (Map<String, String> item : items) {
            if (item.get("county_name").contains(keyword) || item.get("city_name").contains(keyword)
                    || keyword.equalsIgnoreCase(item.get("letter"))) {
                result.add(item);
            }
        }
        return result;
    }

    /** 只开通列出的省（按名称） */
    public void updateProvince(List<String> names) {
        updateOpen("mem_province", "province_name", names);
    }

    public void updateCity(List<String> names) {
        updateOpen("mem_city", "city_name", names);
    }

    public void updateCounty(List<String> names) {
        updateOpen("mem_county", "county_name", names);
    }

    /**
     * Replaces the open set of one table: every row is closed, then rows whose name equals a
     * listed name are reopened. All of it runs in one transaction, so an exception rolls back the
     * reset as well. An empty list closes every row, unmatched names are ignored, and other tables
     * are not touched.
     */
    private void updateOpen(String table, String nameColumn, List<String> names) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("update " + table + " set is_beyond = '0'");
            for (String name : names) {
                db.execSQL("update " + table + " set is_beyond = '1' where " + nameColumn + " = ?", new String[] { name });
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns the first column of the first row, or "" when there is no row or the value is NULL,
     * so a missing row and an empty value look the same to callers.
     */
    private String queryOne(String sql, String... args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        String result = cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        cursor.close();
        return result;
    }
}
