/*
 * Gives singleton access to a province, city and county SQLite database, which is copied once from
 * a raw resource into the app's files directory. Callers get the instance through getInstance. The
 * constructor copies the file, then opens it into a static handle that every query shares, and
 * each method reopens the handle if it is null. Lookups convert between names and ids. The list
 * methods return only rows whose is_beyond is '1' and is_delete is '0'. The update methods set
 * those is_beyond flags, so they decide what the list methods show.
 */
package com.prisalin.app.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.bean.CityInfo;
import com.prisalin.app.function.address.bean.CountyInfo;
import com.prisalin.app.function.address.bean.ProvinceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaOperate {
    /**
     * Cleared by closedb, so the next getInstance runs the constructor again.
     */
    private static AreaOperate instance;

    /**
     * Stays null if the open in the constructor throws, and each method then tries openDatabase
     * itself. closedb closes the handle without clearing it, so only a new instance's constructor
     * replaces it afterwards.
     */
    private static SQLiteDatabase database;

    /**
     * Evaluated once when the class is initialized, so UIUtils.getContext() must already return a
     * usable context by then.
     */
    public static final String dbDir = UIUtils.getContext().getFilesDir()
            + "/db" + File.separator;

    /**
     * The copy finishes before the open below, so area.db already holds the bundled data when it
     * is opened.
     */
    private AreaOperate(Context context) {
        copyDbFromRaw(context);

        try {
            // openOrCreateDatabase creates an empty database if area.db is missing, for example
            // after a failed copy. Queries would then fail because the tables do not exist.
            database = SQLiteDatabase.openOrCreateDatabase(dbDir + "area.db", null);
            if (null == database) {
                database = SQLiteDatabase.openDatabase(dbDir + "area.db", null,
                        SQLiteDatabase.OPEN_READWRITE);
            }
        } catch (Exception e) {
            // The exception is only printed, and database keeps its previous value.
            e.printStackTrace();
        }
    }

    // copies the bundled area database out of the raw resources on first use
    private static void copyDbFromRaw(final Context context) {
        // Runs on the calling thread, so the copy is complete before the caller continues.
        new Thread() {
            @Override
            public void run() {
                super.run();

                File dbFile = new File(dbDir);
                // mkdirs also creates missing parent directories of the db folder.
                if(!dbFile.exists()) {
                    dbFile.mkdirs();
                }

                File area = new File(dbDir, "area.db");
                // The copy runs only when the file is absent, so an existing area.db keeps the
                // is_beyond changes made by the update methods across restarts.
                if(!area.exists()) {
                    InputStream is = context.getResources().openRawResource(
                            R.raw.chinaprovincecityzone);
                    int size = 0;
                    byte[] buffer = new byte[400000];
                    try {
                        area.createNewFile();
                        // Opened without append, so any existing content is replaced.
                        FileOutputStream fos = new FileOutputStream(area, false);
                        // read returns -1 at the end of the stream, which ends the loop; each
                        // chunk is written only for the bytes actually read.
                        while ((size = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, size);
                        }
                        fos.close();
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } .run();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static synchronized AreaOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (AreaOperate.class) {
                if (instance == null) {
                    instance = new AreaOperate(context);
                }

            }
        }

        return instance;
    }

    /**
     * Does nothing when no handle was ever opened; otherwise it drops the singleton so the next
     * getInstance builds a fresh instance that reopens the file.
     */
    public void closedb() {
        if (null != database) {
            instance = null;
            database.close();
        }
    }

    public List<ProvinceInfo> getBeyondProvince() {
        List<ProvinceInfo> provinceInfos = new ArrayList<ProvinceInfo>();

        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }

        // The columns are passed as one comma-joined string, which SQLite reads as three result
        // columns, so indices 0 to 2 line up with id, name and big_area. Rows come back ordered by
        // fir_letter.
        Cursor cursor = database.query("mem_province", new String[]{"province_id,province_name,big_area"}, "is_beyond = ? and is_delete = '0'", new String[]{"1"}, null, null, "fir_letter asc");

        while (cursor.moveToNext()) {
            ProvinceInfo pi = new ProvinceInfo();
            pi.setProvince_id(cursor.getString(0));
            pi.setProvince_name(cursor.getString(1));
            pi.setBig_area(cursor.getString(2));

            provinceInfos.add(pi);
        }
        cursor.close();
        return provinceInfos;
    }

    /**
     * Scans every province row in Java and compares names exactly, stopping at the first match. If
     * nothing matches, it returns the preset "110000". A null name throws on equals.
     */
    public String getProvinceCode(String province) {
        String province_id = "110000";
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }

        Cursor cursor = database.rawQuery(
                "select province_name,province_id from mem_province", null);
        while (cursor.moveToNext()) {
            String province_name = cursor.getString(0);
            if (province.equals(province_name)) {
                province_id = cursor.getString(1);
                break;
            }
        }
        cursor.close();
        return province_id;
    }

    /**
     * Same scan over mem_city. Its fallback "110010" differs from the city fallback "110100" that
     * getCodes uses.
     */
    public String getCityCode(String city) {
        String city_id = "110010";
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }

        Cursor cursor = database.rawQuery(
                "select city_name,city_id from mem_city", null);
        while (cursor.moveToNext()) {
            String city_name = cursor.getString(0);
            if (city.equals(city_name)) {
                city_id = cursor.getString(1);
                break;
            }
        }

        cursor.close();
        return city_id;
    }

    /**
     * Despite the parameter name, this searches mem_county, with "110001" as the fallback when no
     * name matches.
     */
    public String getAreaCode(String areaName) {
        String area_id = "110001";

        if (database == null) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db", null,
                    SQLiteDatabase.OPEN_READWRITE);
        }

        Cursor cursor = database.rawQuery("select county_name,county_id from mem_county", null);

        while (cursor.moveToNext()) {
            String area_name = cursor.getString(0);
            if (areaName.equals(area_name)) {
                area_id = cursor.getString(1);
                break;
            }
        }

        cursor.close();

        return area_id;
    }

    /**
     * With the id bound as a parameter, the loop keeps the name from the last matching row and
     * returns "" when no row matches. The same pattern holds for the city and county variants
     * below.
     */
    public String getProvinceByProvinceId(String province_id) {
        String provinceName = "";

        if (database == null) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db", null,
                    SQLiteDatabase.OPEN_READWRITE);
        }

        Cursor cursor = database.rawQuery("select province_name from mem_province where province_id = ?", new String[]{province_id});

        while (cursor.moveToNext()) {
            provinceName = cursor.getString(0);
        }

        cursor.close();

        return provinceName;
    }

    public String getCityByCityId(String city_id) {
        String cityName = "";

        if (database == null) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db", null,
                    SQLiteDatabase.OPEN_READWRITE);
        }

        Cursor cursor = database.rawQuery("select city_name from mem_city where city_id = ?", new String[]{city_id});

        while (cursor.moveToNext()) {
            cityName = cursor.getString(0);
        }

        cursor.close();

        return cityName;
    }

    public String getCountyByCountyId(String county_id) {
        String CountyName = "";

        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        Cursor cursor = database.rawQuery("select county_name from mem_county where county_id = ?", new String[]{county_id});

        while (cursor.moveToNext()) {
            CountyName = cursor.getString(0);
        }

        cursor.close();

        return CountyName;
    }

    /**
     * Returns every province name with no is_beyond or is_delete filter and no ORDER BY. The
     * county and city variants below work the same way.
     */
    public List<String> getProvinceName() {
        List<String> provinceList = new ArrayList<String>();
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }

        Cursor c = database.rawQuery("select province_name from mem_province", null);
        while (c.moveToNext()) {
            String province_name = c.getString(c
                    .getColumnIndex("PROVINCE_NAME"));
            provinceList.add(province_name);
        }
        c.close();
        return provinceList;
    }

    public List<String> getCityName() {
        List<String> cityList = new ArrayList<String>();
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }

        Cursor c = database.rawQuery("select city_name from mem_city",
                null);
        while (c.moveToNext()) {
            String city_name = c.getString(c.getColumnIndex("CITY_NAME"));
            cityList.add(city_name);
        }
        c.close();
        return cityList;
    }

    /**
     * Builds one flat list: all matching provinces, then cities, then counties, each group sorted
     * by fir_letter. The bound "1" and "0" stand for is_beyond and is_delete. Each row gets its
     * own map with the keys py, name and code, so callers cannot tell which level an entry came
     * from.
     */
    public List<Map<String, String>> getNameAndPinYin() {
        List<Map<String, String>> stringList = new ArrayList<Map<String, String>>();
        String sql1 = "select province_name , province_id , PinYin from mem_province where is_beyond = ? and is_delete = ? order by fir_letter "; //排序
        String sql2 = "select city_name , city_id , PinYin from mem_city where is_beyond = ? and is_delete = ? order by fir_letter ";
        String sql3 = "select county_name , county_id , PinYin from mem_county where is_beyond = ? and is_delete = ? order by fir_letter ";
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        Cursor cursor = database.rawQuery(sql1, new String[]{"1", "0"});
        Cursor cityCursor = database.rawQuery(sql2, new String[]{"1", "0"});
        Cursor cc = database.rawQuery(sql3, new String[]{"1", "0"});

        Map<String, String> map = null;
        while (cursor.moveToNext()) {
            map = new HashMap<String, String>();
            map.put("py", cursor.getString(2));
            map.put("name", cursor.getString(0));
            map.put("code", cursor.getString(1));
            stringList.add(map);
        }

        while (cityCursor.moveToNext()) {
            map = new HashMap<String, String>();
            map.put("py", cityCursor.getString(2));
            map.put("name", cityCursor.getString(0));
            map.put("code", cityCursor.getString(1));
            stringList.add(map);
        }

        while (cc.moveToNext()) {
            map = new HashMap<String, String>();
            map.put("py", cc.getString(2));
            map.put("name", cc.getString(0));
            map.put("code", cc.getString(1));
            stringList.add(map);
        }
        cursor.close();
        cityCursor.close();
        cc.close();
        return stringList;
    }

    /**
     * Each level is matched on its own by exact name, so a city is not checked against the
     * province found. The three ids are joined with ":", and with no matches at all the result is
     * "110000:110100:110101".
     */
    public String getCodes(String provinceName, String cityName, String countyName) {
        String province_id = "110000";
        String city_id = "110100";
        String county_id = "110101";

        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        Cursor provinceCursor = database.rawQuery(
                "select province_name,province_id from mem_province", null);
        while (provinceCursor.moveToNext()) {
            String province_name = provinceCursor.getString(0);
            if (provinceName.equals(province_name)) {
                province_id = provinceCursor.getString(1);
                break;
            }
        }
        provinceCursor.close();

        Cursor cityCursor = database.rawQuery("select city_name,city_id from mem_city", null);
        while (cityCursor.moveToNext()) {
            String city_name = cityCursor.getString(0);
            if (cityName.equals(city_name)) {
                city_id = cityCursor.getString(1);
                break;
            }
        }
        cityCursor.close();

        Cursor countyCursor = database.rawQuery("select county_name,county_id from mem_county", null);
        while (countyCursor.moveToNext()) {
            String county_name = countyCursor.getString(0);
            if (countyName.equals(county_name)) {
                county_id = countyCursor.getString(1);
                break;
            }
        }
        countyCursor.close();

        return province_id + ":" + city_id + ":" + county_id;
    }

    /**
     * Returns the enabled, non-deleted cities of one province, in unspecified order.
     * getCountyListByCityId below does the same for the counties of one city.
     */
    public List<CityInfo> getCityListByProvinceId(String ProvinceID) {

        List<CityInfo> cityInfos = new ArrayList<CityInfo>();
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        Cursor cursor = database.query("mem_city",new String[]{"city_id","city_name"},"province_id = ? and is_beyond = '1' and is_delete='0'",new String[]{ProvinceID},null,null,null);

        while (cursor.moveToNext()){
            CityInfo city = new CityInfo();
            city.setCity_id(cursor.getString(0));
            city.setCity_name(cursor.getString(1));

            cityInfos.add(city);
        }
        cursor.close();
        return cityInfos;
    }

    public List<CountyInfo> getCountyListByCityId(String cityID) {
        List<CountyInfo> countyInfos = new ArrayList<>();
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        Cursor cursor = database.query("mem_county",new String[]{"county_id","county_name"},"city_id = ? and is_beyond = '1' and is_delete='0'",new String[]{cityID},null,null,null);

        while (cursor.moveToNext()){
            CountyInfo countyInfo = new CountyInfo();
            countyInfo.setCounty_id(cursor.getString(0));
            countyInfo.setCounty_name(cursor.getString(1));

            countyInfos.add(countyInfo);
        }

        cursor.close();

        return countyInfos;
    }

    /**
     * Only sets is_beyond to '1' for the given ids and never clears the others. All the updates
     * commit together when endTransaction runs after setTransactionSuccessful. An empty list
     * commits nothing. updateCity and updateCounty follow the same pattern.
     */
    public void updateProvince(List<String> provinceID) {
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        database.beginTransaction();
        for (int i = 0; i < provinceID.size(); i++) {
            database.execSQL("update mem_province set is_beyond = '1' where province_id = ?", new String[] { provinceID.get(i) });
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public void updateCity(List<String> cityID) {
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        database.beginTransaction();
        for (int i = 0; i < cityID.size(); i++) {
            database.execSQL("update mem_city set is_beyond = '1' where city_id = ?", new String[] { cityID.get(i) });
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public void updateCounty(List<String> countyID) {
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        database.beginTransaction();
        for (int i = 0; i < countyID.size(); i++) {
            database.execSQL("update mem_county set is_beyond = '1' where county_id = ?", new String[] { countyID.get(i) });
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Resets is_beyond to '0' on every county, then sets it to '1' for the given ids, all in one
     * transaction. Afterwards only the listed counties that exist are enabled, and calling it with
     * no ids disables every county. Provinces and cities are not touched.
     */
    public void updataSerivce(String... id) {
        if (null == database) {
            database = SQLiteDatabase.openDatabase(dbDir + "area.db",
                    null, SQLiteDatabase.OPEN_READWRITE);
        }
        database.beginTransaction();
        database.execSQL("update mem_county set is_beyond = '0' ");

        for (String countyID : id) {
            database.execSQL("update mem_county set is_beyond = '1' where county_id = ?", new String[] { countyID });
        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

}
