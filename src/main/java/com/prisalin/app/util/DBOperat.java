/*
 * Opens a local SQLite database of provinces, cities and counties and answers lookups over the
 * tables mem_province, mem_city and mem_county. On first use the database is copied from the app's
 * assets into the app's databases directory. The constructor must run first, because it sets the
 * single database handle that every query and update method reads, and closedb releases that
 * handle. Read methods keep rows with is_beyond = '1' and is_delete = '0' and map columns by
 * position into beans or strings. The update methods rewrite is_beyond inside a transaction.
 */
package com.prisalin.app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.prisalin.app.bean.City;
import com.prisalin.app.bean.County;
import com.prisalin.app.bean.Province;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance opens its own handle in the constructor, so callers should pair every instance
 * with a closedb call.
 */
public class DBOperat {
	/**
	 * The same name is used for the asset to copy and for the file under the databases directory,
	 * so both must match.
	 */
	private String databaseName = "chinaprovincecityzone.db";
	/**
	 * Assigned at the end of the constructor, either to the copied file or to an in-memory
	 * database.
	 */
	private SQLiteDatabase database = null;
	private File databaseFile;

	public DBOperat(Context context) {
		String pack_name = context.getPackageName();
		Log.e("packagename", pack_name);
		// The path is built from the package name; mkdir creates only the last directory level, so
		// the parent must already exist.
		String filedir = "data/data/" + pack_name + "/databases";
		File filepathdir = new File(filedir);
		if (!filepathdir.exists()) {// 如果该文件夹不存在的话，创建该文件夹
			filepathdir.mkdir();
		}
		String filepath = "data/data/" + pack_name + "/databases" + "/"
				+ databaseName;
		this.databaseFile = new File(filepath);
		// 如果文件不存在的话，从assets复制数据库文件
		if (!this.databaseFile.exists()) {
			InputStream is;
			try {
				AssetManager am = context.getAssets();
				is = am.open(databaseName);
				FileOutputStream fos = new FileOutputStream(this.databaseFile);
				// The asset is copied in 1024-byte chunks; read returns -1 at end of stream, which
				// ends the loop.
				byte[] buff = new byte[1024];
				int len = 0;
				while ((len = is.read(buff)) > 0) {
					fos.write(buff, 0, len);
				}
				fos.close();
				is.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				// 复制失败：删掉残缺的文件，本次用空的内存库，下次再复制
				this.databaseFile.delete();
			}
		}
		// A present file is opened directly; otherwise SQLiteDatabase.create(null) gives an
		// in-memory database that holds no tables.
		database = this.databaseFile.exists() ? SQLiteDatabase.openOrCreateDatabase(this.databaseFile, null) : SQLiteDatabase.create(null);

	}

	/**
	 * 关闭数据库
	 */
	public void closedb() {
		if (database != null) {
			database.close();
		}
	}

	/**
	 * 返回全国开通业务的省的集合
	 * 
	 * @return 开通业务的省的集合
	 */
	public List<Province> getByendProvince() {
		List<Province> list = new ArrayList<Province>();
		// The three columns are passed as one comma-joined string that is placed into the SELECT,
		// so getString indexes 0, 1 and 2 follow that order; results are sorted by fir_letter.
		Cursor cursor = database.query("mem_province", new String[] {
				"province_id,province_name,big_area" }, "is_beyond = ? and is_delete = '0'",
				new String[] { "1" }, null, null, "fir_letter asc");
		while (cursor.moveToNext()) {
			Province province = new Province();
			province.setProvince_id(cursor.getString(0));
			province.setProvince_name(cursor.getString(1));
			province.setBig_area(cursor.getString(2));
			list.add(province);
		}
		cursor.close();
		return list;
	}

	/**
	 * 返回省里的开通上门的城市集合
	 * 
	 * @param province_id
	 *            省的Id
	 * @return 上门城市集合
	 */
	public List<City> getCitysByProvinceId(String province_id) {
		List<City> list = new ArrayList<City>();
		// No ordering is given, so cities come back in whatever order SQLite returns them.
		Cursor cursor = database.query("mem_city", new String[] { "city_id",
				"city_name" }, "province_id = ? and is_beyond = '1' and is_delete='0'",
				new String[] { province_id }, null, null, null);
		while (cursor.moveToNext()) {
			City citys = new City();
			citys.setCity_id(cursor.getString(0));
			citys.setCity_name(cursor.getString(1));
			list.add(citys);
		}
		cursor.close();
		return list;
	}

	/**
	 * 通过城市的id 返回城市下面的上门区县
	 * 
	 * @param city_id
	 *            城市的id
	 * @return 返回城市下面的上门区县
	 */
	public List<County> getCountysByCityId(String city_id) {
		List<County> list = new ArrayList<County>();
		// Same filter as cities, keyed by city_id; an id with no open counties yields an empty
		// list.
		Cursor cursor = database.query("mem_county", new String[] {
				"county_id", "county_name" }, "city_id = ? and is_beyond = '1' and is_delete='0'",
				new String[] { city_id }, null, null, null);
		while (cursor.moveToNext()) {
			County county = new County();
			county.setCounty_id(cursor.getString(0));
			county.setCounty_name(cursor.getString(1));
			list.add(county);
		}
		cursor.close();
		return list;
	}

	/**
	 * 通过城市的ID 获得城市的名字
	 * 
	 * @param city_id
	 * @return 城市名字
	 */
	public String getCityByCityId(String city_id) {
		// Returns an empty string when no row matches; if several rows match, the loop overwrites,
		// so the last one wins.
		String city_name = "";
		Cursor cursor = database.rawQuery(
				"select city_name from mem_city where city_id = ?",
				new String[] { city_id });
		while (cursor.moveToNext()) {
			city_name = cursor.getString(0);
		}
		cursor.close();
		return city_name;
	}

	/**
	 * 通过区县的ID 获得区县的名字
	 * 
	 * @param county_id
	 *            区县的ID
	 * @return 区县名字
	 */
	public String getCountyByCountyId(String county_id) {
		String county_name = "";
		// Same lookup pattern as the city name lookup: an empty string when nothing matches,
		// otherwise the last match.
		Cursor cursor = database.rawQuery(
				"select county_name from mem_county where county_id = ?",
				new String[] { county_id });
		while (cursor.moveToNext()) {
			county_name = cursor.getString(0);
		}
		cursor.close();
		return county_name;
	}

	/**
	 * 通过省份的ID 获得省份的名字
	 * 
	 * @param province_id
	 *            省份的id
	 * @return 省份的名字
	 */
	public String getProvinceByProvinceId(String province_id) {
		String province_name = "";
		Cursor cursor = database.rawQuery(
				"select province_name from mem_province where province_id = ?",
				new String[] { province_id });
		while (cursor.moveToNext()) {
			province_name = cursor.getString(0);
		}
		cursor.close();
		return province_name;
	}

	/**
	 * 返回省 ，市 ，区县的数据集合
	 * 
	 * @return
	 */
	public String getNameAndPinYin() {
		// Produces one string of records, each written as "@PinYin|name|id|level", where level is
		// 1 for a province, 2 for a city and 3 for a county. For example, a province row with
		// PinYin x, name n and id 7 appends "@x|n|7|1". All provinces are written first, then
		// cities, then counties, each group sorted by fir_letter; a null column appears as the
		// text null.
		StringBuffer result = new StringBuffer();
		// 拼装SQl语句
		Cursor p_cursor = database
				.rawQuery(
						"select province_name , province_id , PinYin from mem_province where is_beyond = ? and is_delete = ? order by fir_letter ",
						new String[] { "1", "0" });
		Cursor c_cursor = database
				.rawQuery(
						"select city_name , city_id , PinYin from mem_city where is_beyond = ? and is_delete = ? order by fir_letter ",
						new String[] { "1", "0" });
		Cursor d_cursor = database
				.rawQuery(
						"select county_name , county_id , PinYin from mem_county where is_beyond = ? and is_delete = ? order by fir_letter ",
						new String[] { "1", "0" });
		while (p_cursor.moveToNext()) {
			result.append("@" + p_cursor.getString(2) + "|"
					+ p_cursor.getString(0) + "|" + p_cursor.getString(1)
					+ "|1");
		}
		while (c_cursor.moveToNext()) {
			result.append("@" + c_cursor.getString(2) + "|"
					+ c_cursor.getString(0) + "|" + c_cursor.getString(1)
					+ "|2");
		}
		while (d_cursor.moveToNext()) {
			result.append("@" + d_cursor.getString(2) + "|"
					+ d_cursor.getString(0) + "|" + d_cursor.getString(1)
					+ "|3");
		}
		p_cursor.close();
		c_cursor.close();
		d_cursor.close();
		return result.toString();
	}

	/**
	 * 传区县的ID，返回其省 ，市，区县的名字
	 * 
	 * @param cd
	 *            区县的id
	 * @return province city county
	 */
	public String[] returnCityAndProvince(String cd) {
		// Entries stay null when the county id matches nothing.
		String[] result = new String[3];
		// The innermost select finds the county's city_id and name, the join with mem_city adds
		// the city name, and the province comes from that city's province_id.
		Cursor cursor = database
				.rawQuery(
						"select province_name,temp.city_name,temp.nn  from mem_province , (select cc.city_id ,cc.county_name nn , city_name from mem_city mc ,(select city_id  ,county_name from mem_county  where county_id = ?) cc where mc.city_id=cc. city_id) temp where province_id = (select province_id from mem_city where city_id = temp.city_id)",
						new String[] { cd });
		while (cursor.moveToNext()) {
			result[0] = cursor.getString(0);
			result[1] = cursor.getString(1);
			result[2] = cursor.getString(2);
		}
		cursor.close();
		return result;
	}

	/**
	 * 传 区县或市的id + 类型
	 * 
	 * @param id
	 * @param type
	 */
	public String returnParents(String id, String type) {
		// Non-numeric text makes parseInt throw NumberFormatException; numbers other than 2 and 3
		// return an empty string.
		int key = Integer.parseInt(type);
		String result = "";
		switch (key) {
		case 2:// 根据市的id 获取其省的id 名字
			Cursor cursor = database
					.rawQuery(
							"select province_name ,  province_id  from mem_province where province_id = (select province_id from mem_city where city_id =?)",
							new String[] { id });
			while (cursor.moveToNext()) {
				// For a city id the result reads like {'p_name':'…','p_id':'…'}, with single
				// quotes and the values inserted as they are.
				result = "{'p_name':'" + cursor.getString(0) + "','p_id':'"
						+ cursor.getString(1) + "'}";
			}
			cursor.close();
			break;
		case 3:// 根据区县的id 获取其市 ，及省的id 名字
			Cursor cursor1 = database
					.rawQuery(
							"select province_name ,  province_id,temp.city_name,temp.city_id  from mem_province , (select city_id ,city_name from mem_city where city_id=(select city_id from mem_county where county_id = ?)) temp where province_id = (select province_id from mem_city where city_id = temp.city_id)",
							new String[] { id });
			while (cursor1.moveToNext()) {
				// For a county id the same shape gains c_name and c_id taken from the county's
				// parent city.
				result = "{'p_name':'" + cursor1.getString(0) + "','p_id':'"
						+ cursor1.getString(1) + "','c_name':'"
						+ cursor1.getString(2) + "','c_id':'"
						+ cursor1.getString(3) + "'}";
			}
			cursor1.close();
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * 更新开通的区县
	 * 
	 * @param counties
	 */
	public void updataSerivce(String... counties) {
		//开启事务
		database.beginTransaction();
		// Every county is first reset to '0' and then only the listed ids are set to '1', all
		// inside one transaction; an empty argument list leaves every county closed.
		String wormP2 = "update mem_county set is_beyond = '0' ";
		database.execSQL(wormP2);
		String wormP1 = "update mem_county set is_beyond = '1' where county_id = ?";
		for (int i = 0; i < counties.length; i++) {
			database.execSQL(wormP1, new String[] { counties[i] });
		}
		//事务执行成功
		database.setTransactionSuccessful();
		//结束事务
		database.endTransaction();
	}
	/**
	 * 更新开通的区县
	 * 
	 * @param counties  由:隔开
	 */
	public void updateCounty(String counties) {
		// Splits on colons, so "101:102" gives ["101","102"]; trailing empty pieces are dropped by
		// split.
		String[] county=counties.split(":");
		database.beginTransaction();
		String wormP2 = "update mem_county set is_beyond = '0' ";
		database.execSQL(wormP2);
		String wormP1 = "update mem_county set is_beyond = '1' where county_id = ?";
		for (int i = 0; i < county.length; i++) {
			database.execSQL(wormP1, new String[] { county[i] });
		}
		database.setTransactionSuccessful();
		database.endTransaction();
	}
	/**
	 * 更新开通的城市
	 * 
	 * @param cities  由:隔开
	 */
	public void updateCity(String cities) {
		// Same reset-then-mark rule as for counties, applied to mem_city.
		String[] city=cities.split(":");
		database.beginTransaction();
		String wormP2 = "update mem_city set is_beyond = '0' ";
		database.execSQL(wormP2);
		String wormP1 = "update mem_city set is_beyond = '1' where city_id = ?";
		for (int i = 0; i < city.length; i++) {
			database.execSQL(wormP1, new String[] { city[i] });
		}
		database.setTransactionSuccessful();
		database.endTransaction();
	}
	/**
	 * 更新开通的省份
	 * 
	 * @param province  由:隔开
	 */
	public void updateProvince(String province) {
		// Same reset-then-mark rule, applied to mem_province.
		String[] provinces=province.split(":");
		database.beginTransaction();
		String wormP2 = "update mem_province set is_beyond = '0' ";
		database.execSQL(wormP2);
		String wormP1 = "update mem_province set is_beyond = '1' where province_id = ?";
		for (int i = 0; i < provinces.length; i++) {
			database.execSQL(wormP1, new String[] { provinces[i] });
		}
		database.setTransactionSuccessful();
		database.endTransaction();
	}
}
