/*
 * Keeps the app's local SQLite copy of reference data (areas, roles, code tables, clue and
 * customer levels, car brand, series, model, configuration and color lists, salesperson names) and
 * offers generic query, bulk-insert and wipe calls on it. Each instance is bound to one table
 * through TABLE_NAME, which the constructor sets from its argument. The generic methods act on
 * that table, while the two tc_code lookups always read tc_code. Opening the database in the
 * constructor lets SQLiteOpenHelper run onCreate on first use or onUpgrade after a version bump,
 * and both build the same eleven tables. Cursors returned here are not closed by this class, so
 * callers must close them.
 */
package com.galnovex.sh.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galnovex.sh.common.constant.Configure;

import java.util.List;

public class SqlLite extends SQLiteOpenHelper {
    /**
     * Set from the constructor and reassigned in onCreate and onUpgrade; the query methods ignore
     * it and fetch their own handle from the helper.
     */
    public SQLiteDatabase db;
    /**
     * Only a default: the constructor overwrites it with its name argument, and every generic
     * query, insert and delete below targets this table.
     */
    public String TABLE_NAME = "area";
	/**
	 * Table DDL strings, executed in the same order by onCreate and onUpgrade, so a new table
	 * needs its string run in both places and a version bump.
	 */
	String area = "Create table  area (_id integer primary key autoincrement,"
			+ "province_id text,province_code text,province_name text,"
			+ "city_id text,city_code text,city_name text,"
			+ "dict_id text,dict_code text,dict_name text);";
		String roles = "Create table  roles (_id integer primary key autoincrement,"
				+ "dealer_code text,role_code text,role_name text,role_main text);";
		String tc_code = "Create table  tc_code (_id integer primary key autoincrement,"
				+ "code_id text,code_cn_desc text,code_type text,extend text);";
		String clue_level = "Create table  clue_level (_id integer primary key autoincrement,"
				+ "clue_level_id text,clue_level_code text,clue_level_name text"
				+ ",days integer,colorvalue text,dealer_code text,dealer_id text,is_show text);";
		String cus_level = "Create table  cus_level (_id integer primary key autoincrement,"
				+ "cus_level_id text,cus_level_code text,cus_level_name text"
				+ ",cus_trace_name text,days integer,colorvalue text,dealer_code text,is_valid text,is_show text);";
		String car_brand_data = "Create table  car_brand_data (_id integer primary key autoincrement,"
				+ "brand_id text,dealer_code text,brand_code text,brand_name text"
				+ ",data_sources text,is_valid text,is_vehicle_sales_brand text);";
		/**
		 * The column is spelled dealer_dode here, so ContentValues keys and selections for this
		 * table must use that exact spelling.
		 */
		String car_seriess_data = "Create table  car_seriess_data (_id integer primary key autoincrement,"
				+ "series_id text,dealer_dode text,series_code text,series_name text,"
				+ "series_data_sources text,is_import text,"
				+ "brand_id text,brand_code text,brand_name text,"
				+ "brand_data_sources text,is_vehicle_sales_brand text,url text);";
		/**
		 * Rows are denormalized: each model row repeats its series and brand columns, and
		 * configure rows below repeat model, series and brand, so lookups need no joins.
		 */
		String car_model_data = "Create table  car_model_data (_id integer primary key autoincrement,"
				+ "model_id text,dealer_code text,model_code text,model_name text,"
				+ "model_group_name text,model_group_code text,model_data_sources text,"
				+ "series_id text,series_code text,series_name text,"
				+ "series_data_sources text,is_import text,"
				+ "brand_id text,brand_code text,brand_name text,"
				+ "brand_data_sources text,is_vehicle_sales_brand text,url text);";
		String car_configure_data = "Create table  car_configure_data (_id integer primary key autoincrement,"
				+ "package_id text,dealer_code text,config_code text,config_name text,tax_purchase_price text,"
				+"model_id text,model_code text,model_name text,"
				+ "model_group_name text,model_group_code text,model_data_sources text,"
				+ "series_id text,series_code text,series_name text,"
				+ "series_data_sources text,is_import text,"
				+ "brand_id text,brand_code text,brand_name text,"
				+ "brand_data_sources text,is_vehicle_sales_brand text,url text);";
		String car_color_data = "Create table  car_color_data (_id integer primary key autoincrement,"
				+ "color_id text,dealer_code text,color_name text,url text);";
		String sale_name_data = "Create table  sale_name_data (_id integer primary key autoincrement,"
				+ "employee_no text,name text,type text);";
	private Context context;
    /**
     * The name argument picks the table this instance works on, not the database file; the file
     * name and version come from Configure.
     */
    public SqlLite(Context context,String name) {
        super(context, Configure.SQL_DATABASE_NAME, null, Configure.SQL_DATABASE_VERSION);//新加字段 或者升级数据库的时候，此处版本要加1，不能单纯加字段
        this.context=context;
        // Opening the database here makes SQLiteOpenHelper run onCreate or onUpgrade immediately;
        // neither reads TABLE_NAME, so assigning it afterwards is harmless.
        db = getReadableDatabase();
        this.TABLE_NAME=name;
    }
    /**
     * Called only when the database file does not exist yet.
     */
    public void onCreate(SQLiteDatabase db) {
        this.db=db;
        db.execSQL(area);
        db.execSQL(roles);
        db.execSQL(tc_code);
        db.execSQL(clue_level);
        db.execSQL(cus_level);
        db.execSQL(car_brand_data);
        db.execSQL(car_seriess_data);
        db.execSQL(car_model_data);
        db.execSQL(car_configure_data);
        db.execSQL(car_color_data);
        db.execSQL(sale_name_data);
    }
//更新时从新建表
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.db=db;
        db.execSQL(" DROP TABLE IF EXISTS area");
        db.execSQL(" DROP TABLE IF EXISTS roles");
        db.execSQL(" DROP TABLE IF EXISTS tc_code");
        db.execSQL(" DROP TABLE IF EXISTS clue_level");
        db.execSQL(" DROP TABLE IF EXISTS cus_level");
        db.execSQL(" DROP TABLE IF EXISTS car_brand_data");
        db.execSQL(" DROP TABLE IF EXISTS car_seriess_data");
        db.execSQL(" DROP TABLE IF EXISTS car_model_data");
        db.execSQL(" DROP TABLE IF EXISTS car_configure_data");
        db.execSQL(" DROP TABLE IF EXISTS car_color_data");
        db.execSQL(" DROP TABLE IF EXISTS sale_name_data");
        db.execSQL(area);
        db.execSQL(roles);
        db.execSQL(tc_code);
        db.execSQL(clue_level);
        db.execSQL(cus_level);
        db.execSQL(car_brand_data);
        db.execSQL(car_seriess_data);
        db.execSQL(car_model_data);
        db.execSQL(car_configure_data);
        db.execSQL(car_color_data);
        db.execSQL(sale_name_data);
    }
    
	/*************公共调用***************/
    //降序输出
    public Cursor allSelectDesc() {
        SQLiteDatabase db = getReadableDatabase();
        // Null columns returns every column; because _id autoincrements, descending order yields
        // the most recently inserted rows first.
        return db.query(TABLE_NAME, null, null, null,null, null," _id desc");
    }
    //升序输出
    public Cursor allSelectAsc() {
        SQLiteDatabase db = getReadableDatabase();
        return db.query(TABLE_NAME, null, null, null,null, null," _id asc");
    }
    public Cursor selectBySelections(String selection) {
        SQLiteDatabase db = getReadableDatabase();
        // The caller passes the complete WHERE text with its values already in it, since no
        // arguments are bound; a null selection returns all rows in no guaranteed order.
        return db.query(TABLE_NAME, null, selection, null,null, null,null);
    }
    public Cursor selectBySelectionsAsc(String selection) {
        SQLiteDatabase db = getReadableDatabase();
        return db.query(TABLE_NAME, null, selection, null,null, null," _id asc");
    }
    //根据省市区查询
  	public Cursor areaSelectByAllName(String province,String city,String dict) {
  		SQLiteDatabase db = getReadableDatabase();
  		String selection="province_name=? and city_name=? and dict_name=?";
  		// String.valueOf turns a null argument into the text "null", so a null city matches rows
  		// whose city_name is literally "null", not SQL NULL.
  		String[] selectionArgs={String.valueOf(province),String.valueOf(city),String.valueOf(dict)};
  		return db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
  	}
  	//根据省份ID查询
  	public Cursor areaSelectByProvinceCode(String province_id) {
  		SQLiteDatabase db = getReadableDatabase();
  		String selection="province_id=?";
  		String[] selectionArgs={String.valueOf(province_id)};
  		return db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
  	}
	//根据省市id查询
  	public Cursor areaSelectByProvinceAndCityCode(String province_id,String city_id) {
  		SQLiteDatabase db = getReadableDatabase();
  		String selection="province_id=? and city_id=?";
  		String[] selectionArgs={String.valueOf(province_id),String.valueOf(city_id)};
  		return db.query(TABLE_NAME, null, selection, selectionArgs, null, null, null);
  	}
  	//根据上级查询
  	public Cursor selectSecondBy(String type,String extend) {
  		SQLiteDatabase db = getReadableDatabase();
  		String selection="code_type=? and extend=?";
  		String[] selectionArgs={String.valueOf(type),String.valueOf(extend)};
  		// Reads tc_code whatever TABLE_NAME is, matching rows of one code_type whose extend equals
  		// the given parent value.
  		return db.query("tc_code", null, selection, selectionArgs, null, null, null);
  	}
  	//根据code_id查询name
  	public Cursor SelectTcNameBiId(String type,String id) {
  		SQLiteDatabase db = getReadableDatabase();
  		String selection="code_type=? and code_id=?";
  		String[] selectionArgs={String.valueOf(type),String.valueOf(id)};
  		// Also fixed to tc_code; a type and code_id pair normally identifies the row whose
  		// code_cn_desc is wanted.
  		return db.query("tc_code", null, selection, selectionArgs, null, null, null);
  	}
    //全删除
    public void allDelete(){
        SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs={};
        // With an empty where clause, delete adds no WHERE, so every row of TABLE_NAME is removed
        // while the table itself stays.
        db.delete(TABLE_NAME, "", whereArgs);
    }
    //公共插入
    public void insertCC(List<ContentValues> listValues){
    	SQLiteDatabase db = getWritableDatabase();
    		// A single transaction covers the whole list. If anything throws,
    		// setTransactionSuccessful is skipped and endTransaction rolls back every row of this
    		// call. The exception is only printed, so the caller is not told.
    		db.beginTransaction();
	    	try {
				for(ContentValues cv:listValues){
				// insert reports a rejected row by returning -1 instead of throwing; the value is
				// ignored, so such a row is simply absent while the rest commit.
				db.insert(TABLE_NAME, null, cv);
				
			}
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				db.endTransaction();
			}
    }

}
