/*
 * Keeps an on-device SQLite store with five tables: a cart of courses, customer details keyed by
 * phone, the questions of downloaded sets with the student's chosen answers, saved results, and
 * per-subject mark breakdowns. questionSet writes each question row with student_ans "0".
 * upQuestion then records answers one row at a time, and the mark queries (getMarks,
 * getnegativeMarks, getquestionAttemp) add them up before result and analysis rows are stored.
 * Cart rows start at status "1" and are counted, summed and serialised by sentItemtoServer while
 * in that state; ConfirmBooking moves them to "2". Every column except the slno keys and
 * entry_date is TEXT, so sums and comparisons of numbers rely on SQLite's type conversion.
 */
package com.rallezo.com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SQLiteOpenHelper opens the file on the first getReadableDatabase or getWritableDatabase call and
 * runs onCreate or onUpgrade at that moment, so every query method below can trigger schema
 * creation.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "db_rallezo.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which drops and recreates every
     * table, so stored carts, answers and results do not survive a version change.
     */
    private static final int DATABASE_VERSION = 56;
	public static final String TABLE_CART = "tbl_cart";
	public static final String TABLE_RESULT= "tbl_result";
	public static final String TABLE_CUSTOMER = "tbl_customer";
	public static final String TABLE_QUESTION_SET="tbl_questionset";
	public static final String TABLE_EXAM_ANALYSIS="tbl_exam_analysis";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
		// qty, amount and min_qty arrive from insertCart as Double values but are kept as text
		// because of TEXT affinity, for example "2.0"; sum() converts them back to numbers when
		// totalling.
		String createCart  ="create table "+TABLE_CART+"(slno INTEGER PRIMARY KEY AUTOINCREMENT," +
		"center_id TEXT,courseId TEXT,courseName TEXT,qty TEXT,price TEXT," +
		"amount TEXT,status TEXT,img TEXT,unit TEXT,processing_charge TEXT," +
		"qty_increse TEXT,size TEXT,colors TEXT,min_qty TEXT)";

		String createCustomer = "create table "+TABLE_CUSTOMER+"( " +
				"slno INTEGER PRIMARY KEY AUTOINCREMENT," +
				"name TEXT," +
				"phone TEXT," +
				"alt_phone TEXT," +
				"email TEXT," +
				"addr TEXT," +
				"pin TEXT," +
				"lates TEXT," +
				"longs TEXT," +
				"delivery_charge TEXT" +
				")";
		// student_ans holds "0" until the student answers, and the attempted, right and wrong
		// counts all test against that value; rnum is read back by getQuestionSetExist.
		String createExam = "create table "+TABLE_QUESTION_SET+"(" +
				"slno INTEGER PRIMARY KEY AUTOINCREMENT," +
				"question_set_id TEXT," +
				"question_id TEXT," +
				"question_slno TEXT," +
				"marks TEXT," +
				"center_id TEXT," +
				"subject TEXT," +
				"chapter TEXT," +
				"topic TEXT," +
				"question_text TEXT," +
				"question_img TEXT," +
				"option_1 TEXT," +
				"option_2 TEXT," +
				"option_3 TEXT," +
				"option_4 TEXT," +
				"option_5 TEXT," +
				"option_6 TEXT," +
				"option_1_img TEXT," +
				"option_2_img TEXT," +
				"option_3_img TEXT," +
				"option_4_img TEXT," +
				"option_5_img TEXT," +
				"option_6_img TEXT," +
				"ans TEXT," +
				"q_level TEXT," +
				"solution_text TEXT," +
				"solution_img TEXT," +
				"tags TEXT," +
				"  student_ans TEXT," +
				"num_option TEXT," +
				"question_img1 TEXT," +
				"option_1_img1 TEXT," +
				"option_2_img1 TEXT," +
				"option_3_img1 TEXT," +
				"option_4_img1 TEXT," +
				"option_5_img1 TEXT," +
				"option_6_img1 TEXT," +
				"instructions TEXT," +
				"rnum TEXT," +
				"subject1 TEXT," +
				"chapter1 TEXT," +
				"topic1 TEXT)";
		// insertResult never sets entry_date, so SQLite fills it with the insert time through this
		// default.
		String createResult = "create table "+TABLE_RESULT+"(" +
				"slno INTEGER PRIMARY KEY AUTOINCREMENT," +
				"question_set_id TEXT," +
				"question_set_name TEXT," +
				"total_marks TEXT," +
				"positive_marks TEXT," +
				"negative_marks TEXT," +
				"marks TEXT," +
				"entry_date TIMESTAMP DEFAULT CURRENT_TIMESTAMP " +
				")";
		// upAnalysys finds rows by examid and subject only, while the read methods also filter on
		// question_set_id.
		String createExamAnalysis = "create table "+TABLE_EXAM_ANALYSIS +"(" +
				"slno INTEGER PRIMARY KEY AUTOINCREMENT," +
				"examid TEXT," +
				"question_set_id TEXT," +
				"subject TEXT," +
				"chapter TEXT," +
				"topic TEXT," +
				"tot_marks TEXT," +
				"marks_obtain TEXT " +
				")";
        // No statement uses IF NOT EXISTS, so this method only works on a schema without these
        // tables, which is the state both first creation and onUpgrade (after its drops) provide.
        db.execSQL(createCart);
		db.execSQL(createCustomer);
		db.execSQL(createExam);
		db.execSQL(createResult);
		db.execSQL(createExamAnalysis);
    }

    /**
     * The old and new version numbers are ignored: every upgrade discards all five tables rather
     * than migrating rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOMER);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTION_SET);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXAM_ANALYSIS);
		// Without this call the dropped tables would stay missing, and every later query would
		// fail.
		onCreate(db);
    }

	/**
	 * Sums marks per subject for one set; subject1, chapter1 and topic1 come from one row of each
	 * group, as SQLite allows bare columns in aggregates. For example, three questions in one
	 * subject worth 1, 2 and 2 give a single row with marks 5.
	 */
	public Cursor getSubmarks(String id){
		return this.getReadableDatabase().rawQuery("Select coalesce(SUM(marks),0) marks,subject1,chapter1,topic1 from "+TABLE_QUESTION_SET+" where question_set_id=? GROUP BY subject",new String[]{String.valueOf(id)});
	}

	/**
	 * Can return several rows when insertExamAnalysis was called more than once for the same set,
	 * subject and exam.
	 */
	public Cursor getAnalysisSubject(String questionsetId,String subject,String examid){
		return this.getReadableDatabase().rawQuery("Select marks_obtain from "+TABLE_EXAM_ANALYSIS+
				" where question_set_id=? and subject=? and examid=?",new String[]{String.valueOf(questionsetId),String.valueOf(subject),String.valueOf(examid)});
	}

	/**
	 * Returns rows of every exam id for the set, grouped visually by subject order only.
	 */
	public Cursor getAnalysis(String questionSetId){
		return this.getReadableDatabase().rawQuery("Select * from "+TABLE_EXAM_ANALYSIS+" where question_set_id=? ORDER BY subject",new String[]{String.valueOf(questionSetId)});
	}

	/**
	 * The result is false only when insert reports -1.
	 */
	public boolean insertExamAnalysis(String question_set_id,String subject,String totMarks,
									  String obtMarks,String examid,String chapter,String topic){
		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("question_set_id",question_set_id);
		values.put("subject",subject);
		values.put("tot_marks",totMarks);
		values.put("marks_obtain",obtMarks);
		values.put("examid",examid);
		values.put("chapter",chapter);
		values.put("topic",topic);
		// insert returns the new row id, or -1 when SQLite rejects the row.
		long res = sql.insert(TABLE_EXAM_ANALYSIS,null,values);
		if(res==-1){
			return false;
		}
		else{
			return true;
		}
	}
	/**
	 * update returns the count of changed rows, so this returns true even when nothing matched.
	 */
	public boolean upAnalysys(String examid, String subject, String marksObtain){
			SQLiteDatabase sql = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("marks_obtain", marksObtain);
			// A row count is returned here, and it is stored in res.
			long res = sql.update(TABLE_EXAM_ANALYSIS, values, "examid=? and subject=?", new String[]{String.valueOf(examid), String.valueOf(subject)});
			if (res == -1) {
				return false;
			} else {
				return true;
			}
	}

	/**
	 * Each call adds a new row, with no check for an earlier result of the same set, so getresult
	 * may return several rows per set.
	 */
	public boolean insertResult(String question_set_id,String question_set_name,String total_marks,String positive_marks,String negative_marks,String marks){
		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("question_set_id",question_set_id);
		values.put("question_set_name",question_set_name);
		values.put("total_marks",total_marks);
		values.put("positive_marks",positive_marks);
		values.put("negative_marks",negative_marks);
		values.put("marks", marks);
		long res = sql.insert(TABLE_RESULT,null,values);
		if(res==-1){
			return false;
		}
		else{
			return true;
		}
	}

	public Boolean delQuestionSet(String questionSetId,String id) {
		SQLiteDatabase sql = this.getWritableDatabase();
		// delete returns the number of removed rows, so this reports true whether or not the set
		// had any rows.
		long res = sql.delete(TABLE_QUESTION_SET, "question_set_id=?", new String[]{String.valueOf(questionSetId)});
		if(res==-1){
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * No ORDER BY is given, so callers should not rely on the row order.
	 */
	public Cursor getresult(String id){
		return this.getReadableDatabase().rawQuery("Select * from "+TABLE_RESULT+" where question_set_id=? ",new String[]{String.valueOf(id)});
	}

	/**
	 * Inserts one question row from the given fields. student_ans is forced to "0" whatever the
	 * caller has, so a newly stored question always counts as unanswered.
	 */
	public boolean questionSet(String question_set_id,String question_id,String question_slno,String marks,
							   String center_id,String  subject,String chapter,String topic,
							   String  question_text,String question_img,String option_1,String option_2,
							   String option_3,String option_4,String option_5,String option_6,String option_1_img, String option_2_img, String option_3_img, String option_4_img, String option_5_img, String option_6_img,
							   String ans, String q_level, String solution_text, String solution_img, String tags, String num_option,
							   String question_img1, String option_1_img1, String option_2_img1, String option_3_img1,
							   String option_4_img1, String option_5_img1, String option_6_img1, String instructions,String rnum,String subject1,String chapter1,String topic1){
		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("question_set_id",question_set_id);
		values.put("question_id",question_id);
		values.put("question_slno",question_slno);
		values.put("marks",marks);
		values.put("center_id",center_id);
		values.put("subject",subject);
		values.put("chapter",chapter);
		values.put("topic",topic);
		values.put("question_text",question_text);
		values.put("question_img",question_img);
		values.put("option_1",option_1);
		values.put("option_2", option_2);
		values.put("option_3", option_3);
		values.put("option_4", option_4);
		values.put("option_5", option_5);
		values.put("option_6", option_6);
		values.put("option_1_img", option_1_img);
		values.put("option_2_img", option_2_img);
		values.put("option_3_img", option_3_img);
		values.put("option_4_img", option_4_img);
		values.put("option_5_img", option_5_img);
		values.put("option_6_img", option_6_img);
		values.put("ans",ans);
		values.put("q_level",q_level);
		values.put("solution_text",solution_text);
		values.put("solution_img",solution_img);
		values.put("tags",tags);
		values.put("student_ans", "0");
		values.put("num_option", num_option);
		values.put("question_img1", question_img1);
		values.put("option_1_img1", option_1_img1);
		values.put("option_2_img1", option_2_img1);
		values.put("option_3_img1", option_3_img1);
		values.put("option_4_img1", option_4_img1);
		values.put("option_5_img1", option_5_img1);
		values.put("option_6_img1", option_6_img1);
		values.put("instructions", instructions);
		values.put("rnum", rnum);
		values.put("subject1",subject1);
		values.put("chapter1",chapter1);
		values.put("topic1",topic1);

		long res = sql.insert(TABLE_QUESTION_SET,null,values);
		if(res==-1){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Builds a JSON array text of each question's key, correct answer, chosen answer and marks by
	 * plain string concatenation. For 3 rows the loop emits {..},{..},{..}; only the row whose
	 * counter equals the total gets no trailing comma. With no rows the result is [DATA NOT FOUND
	 * ]. If an exception is thrown, the text built so far is returned.
	 */
	public String getQuestionAnsJson(String id){
		String data="";
		SQLiteDatabase sql = this.getWritableDatabase();
		// The transaction wraps only a read. endTransaction without setTransactionSuccessful rolls
		// it back, which undoes nothing here.
		sql.beginTransaction();
		try {
			Cursor cu =sql.rawQuery("Select * from "+TABLE_QUESTION_SET+" where question_set_id=?",new String[]{String.valueOf(id)});
			data=data+"[";
			if(cu.getCount()>0){
				int i=1;
				int totItem=cu.getCount();
				while(cu.moveToNext()){
					// i starts at 1 and rises once per row, so it equals totItem exactly on the
					// last row.
					if(totItem==i){
						data=data+"{" +
								"'question_slno':'"+cu.getString(cu.getColumnIndex("question_slno"))+"'," +
								"'question_set_id':'"+cu.getString(cu.getColumnIndex("question_set_id"))+"'," +
								"'center_id':'"+cu.getString(cu.getColumnIndex("center_id"))+"'," +
								"'center_id':'"+cu.getString(cu.getColumnIndex("center_id"))+"'," +
								"'ans':'"+cu.getString(cu.getColumnIndex("ans"))+"'," +
								"'student_ans':'"+cu.getString(cu.getColumnIndex("student_ans"))+"'," +
								"'question_id':'"+cu.getString(cu.getColumnIndex("question_id"))+"'," +
								"'marks':'"+cu.getString(cu.getColumnIndex("marks"))+"'" +
								"}";
					}
					else{
						data=data+"{" +
								"'question_slno':'"+cu.getString(cu.getColumnIndex("question_slno"))+"'," +
								"'question_set_id':'"+cu.getString(cu.getColumnIndex("question_set_id"))+"'," +
								"'center_id':'"+cu.getString(cu.getColumnIndex("center_id"))+"'," +
								"'center_id':'"+cu.getString(cu.getColumnIndex("center_id"))+"'," +
								"'ans':'"+cu.getString(cu.getColumnIndex("ans"))+"'," +
								"'student_ans':'"+cu.getString(cu.getColumnIndex("student_ans"))+"'," +
								"'question_id':'"+cu.getString(cu.getColumnIndex("question_id"))+"'," +
								"'marks':'"+cu.getString(cu.getColumnIndex("marks"))+"'" +
								"},";
					}
					i=i+1;
				}
				data=data+"]";
			}
			else{
				data=data+"DATA NOT FOUND ]";
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			sql.endTransaction();
			// This closes the helper's shared database object; the next get*Database call on this
			// helper opens it again.
			sql.close();
		}
		// built with single quotes, returned with double quotes
		return data.replace("'","\"");
	}

	public Boolean delQuestionSet(String questionSetId) {
		SQLiteDatabase sql = this.getWritableDatabase();
		// Same deletion as the two-argument overload; a count of zero still yields true.
		long res = sql.delete(TABLE_QUESTION_SET, "question_set_id=?", new String[]{String.valueOf(questionSetId)});
		if(res==-1){
			return false;
		}
		else {
			return true;
		}
	}

	public Cursor getquestionset(String id){
		return this.getReadableDatabase().rawQuery("Select * from "+TABLE_QUESTION_SET+" where question_set_id=? ",new String[]{String.valueOf(id)});
	}

	public boolean upQuestion(String slno, String studentAns) {

		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("student_ans", studentAns);
		// slno is the primary key, so at most one question row changes.
		long res = sql.update(TABLE_QUESTION_SET, values, "slno=?", new String[]{String.valueOf(slno)});
		if (res == -1) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Puts every answer of the set back to "0" so the set can be taken again; getQuestionAttemped
	 * then reports zero.
	 */
	public boolean upFullQuestionSet(String id) {

		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("student_ans", "0");
		long res = sql.update(TABLE_QUESTION_SET, values, "question_set_id=?", new String[]{String.valueOf(id)});
		if (res == -1) {
			return false;
		} else {
			return true;
		}

	}

	public Cursor getQuestionSetExist(String questionSetId){
		// The aggregate always yields exactly one row: slno 0 and totalmarks 0 when the set is not
		// stored, and rnum then null; otherwise rnum is taken from one of the set's rows.
		return this.getReadableDatabase().rawQuery("Select coalesce(COUNT(slno),0) slno,coalesce(sum(marks),0) totalmarks,rnum from "+TABLE_QUESTION_SET+" where question_set_id=?",new String[]{String.valueOf(questionSetId)});
	}
	public Cursor getQuestionAttemped(String qsetid){
		// Counts questions whose answer differs from "0"; rows with a null student_ans are left
		// out too, because comparing with null yields null.
		return this.getReadableDatabase().rawQuery("Select coalesce(COUNT(slno),0) slno from "+TABLE_QUESTION_SET+" where question_set_id=? and student_ans<>'0'",new String[]{String.valueOf(qsetid)});
	}
	public Cursor getnegativeMarks(String questionSetId){
		// Wrong answers are rows that were answered and do not match ans. For example, two wrong
		// questions worth 2 marks each give marks 4 and slno 2.
		return this.getReadableDatabase().rawQuery("Select coalesce(SUM(marks),0) marks,coalesce(COUNT(slno),0) slno from "+TABLE_QUESTION_SET+" where question_set_id=? and ans <> student_ans and student_ans<> '0' ",new String[]{String.valueOf(questionSetId)});
	}
	public Cursor getMarks(String questionSetId){
		// Correct answers are rows whose student_ans text equals ans exactly; marks sums their
		// values and slno counts them.
		return this.getReadableDatabase().rawQuery("Select coalesce(SUM(marks),0) marks,coalesce(COUNT(slno),0) slno from "+TABLE_QUESTION_SET+" where question_set_id=? and ans=student_ans ",new String[]{String.valueOf(questionSetId)});
	}
	/**
	 * Any comparison with null yields null, so the <>'' test filters empty and null answers, and
	 * rows still holding the unanswered "0" are left out as well.
	 */
	public Cursor getquestionAttemp(String questionSetId){
		return this.getReadableDatabase().rawQuery("Select coalesce(SUM(marks),0) marks,coalesce(COUNT(slno),0) slno from "+TABLE_QUESTION_SET+" where question_set_id=? and (student_ans <>'' or student_ans <> null) and student_ans<>? ",new String[]{String.valueOf(questionSetId),"0"});
	}
	public Cursor getNumQuestion(String questionSetId){
		// Always returns one row; a set with no stored questions gives 0.
		return this.getReadableDatabase().rawQuery("Select coalesce(count(slno),0) slno from "+TABLE_QUESTION_SET+" where  question_set_id=?",new String[]{String.valueOf(questionSetId)});
	}

	/**
	 * Always stores status "1", so the row appears in the pending-cart queries. A second call for
	 * the same course adds another row rather than changing the first, and getCartData then sums
	 * qty across both.
	 */
	public boolean insertCart(String centerId,String productId,String product_name,
							  Double qty,String  price,Double amount,String img_product,String unit,String process_charge,String qty_increse,String size,String colors,Double min_qty){
		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("center_id",centerId);
		values.put("courseId",productId);
		values.put("courseName",product_name);
		values.put("qty",qty);
		values.put("price",price);
		values.put("amount",amount);
		values.put("status","1");
		values.put("img",img_product);
		values.put("unit",unit);
		values.put("processing_charge",process_charge);
		values.put("qty_increse",qty_increse);
		values.put("size",size);
		values.put("colors",colors);
		values.put("min_qty",min_qty);

		long res = sql.insert(TABLE_CART,null,values);
		if(res==-1){
			return false;
		}
		else{
			return true;
		}
	}

	public Cursor getCartData(String product_id,String centerId){
		// Always one row: slno1 is the summed quantity of matching pending rows (0 when none),
		// while slno, amount and min_qty come from one matching row and are null when nothing
		// matches.
		return this.getReadableDatabase().rawQuery("Select coalesce(sum(qty),0) slno1,slno,amount,min_qty from "+TABLE_CART+" where  status='1' and courseId=? and center_id=?",new String[]{String.valueOf(product_id),String.valueOf(centerId)});
	}

	public Cursor getQty(String courseId){
		// Only rows whose center_id is the fixed value '2' are read; null qty or amount come back
		// as 0.
		return this.getReadableDatabase().rawQuery("Select coalesce(qty,0) qty,coalesce(amount,0) amt,slno,min_qty from "+TABLE_CART+" where  status='1' and courseId=? and center_id='2'",new String[]{String.valueOf(courseId)});
	}

	public Cursor getCartSum(String centerId){
		// qty here is the count of pending rows, not the sum of quantities. For amounts 100 and 50
		// with charges 10 and 5, the result is amt 150, processing_charge 15 and gtot 165. A row
		// with a null charge adds null to gtot and is skipped by sum.
		return this.getReadableDatabase().rawQuery("Select coalesce(count(slno),0) qty, coalesce(sum(amount),0) amt, coalesce(sum(processing_charge),0) processing_charge,coalesce(sum(amount + processing_charge),0) gtot from "+TABLE_CART+" where center_id=? and status='1'",new String[]{String.valueOf(centerId)});
	}
	public boolean upProductQty(String id, Double qty,Double amount){
		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("qty",qty);
		values.put("amount",amount);

		// Targets the one row with this primary key; upCart below performs the same update.
		long res = sql.update(TABLE_CART,values,"slno=?",new String[]{String.valueOf(id)});
		if(res==-1){
			return false;
		}
		else{
			return true;
		}
	}

	public Boolean delCartItem(String centerId,String courseId) {
		SQLiteDatabase sql = this.getWritableDatabase();
		// Only pending rows are removed; rows already confirmed with status "2" stay.
		long res = sql.delete(TABLE_CART, "center_id=? and courseId=? and status='1'", new String[]{String.valueOf(centerId), String.valueOf(courseId)});
		if(res==-1){
			return false;
		}
		else {
			return true;
		}
	}

	public Cursor getCartList(){
		// Returns pending rows of every center, unlike getCartSum and sentItemtoServer, which
		// filter by center.
		return this.getReadableDatabase().rawQuery("Select * from "+TABLE_CART+" where  status='1'",null);
	}

	public boolean upCart(String id, Double qty, Double amount) {

		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("qty", qty);
		values.put("amount", amount);
		long res = sql.update(TABLE_CART, values, "slno=?", new String[]{String.valueOf(id)});
		if (res == -1) {
			return false;
		} else {
			return true;
		}

	}

	public boolean ConfirmBooking(String centerId){
		SQLiteDatabase sql = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("status","2");
		// Every row of the center is set to "2", including ones confirmed before. After this, the
		// center's items drop out of getCartSum, getCartData and sentItemtoServer.
		long res = sql.update(TABLE_CART,values,"center_id=?",new String[]{String.valueOf(centerId)});
		if(res==-1){
			return false;
		}
		else{
			return true;
		}
	}

	/**
	 * Upserts by phone: if any row has this phone, every such row is updated with the new details;
	 * otherwise a new row is inserted. The json argument is stored in delivery_charge.
	 */
	public boolean Customer(String name,String phone,String alphone,String email,String addr,String pincode,String lat,String longs,String json){
		SQLiteDatabase sql = this.getWritableDatabase();
		Cursor cu = sql.rawQuery("Select * from "+TABLE_CUSTOMER+" where phone=?",new String[]{String.valueOf(phone)});
		if(cu.getCount()>0){
			ContentValues values = new ContentValues();
			values.put("name",name);
			values.put("alt_phone",alphone);
			values.put("email",email);
			values.put("addr",addr);
			values.put("pin",pincode);
			values.put("lates",lat);
			values.put("longs",longs);
			values.put("delivery_charge",json);
			long res = sql.update(TABLE_CUSTOMER,values,"phone=?",new String[]{String.valueOf(phone)});
			if(res==-1){
				return false;
			}
			else{
				return true;
			}
		}
		else{
			ContentValues values = new ContentValues();
			values.put("name",name);
			values.put("phone",phone);
			values.put("alt_phone",alphone);
			values.put("email",email);
			values.put("addr",addr);
			values.put("pin",pincode);
			values.put("lates",lat);
			values.put("longs",longs);
			values.put("delivery_charge",json);
			long res = sql.insert(TABLE_CUSTOMER,null,values);
			if(res==-1){
				return false;
			}
			else{
				return true;
			}
		}
	}

	public Cursor getCustomert(String phone){
		return this.getReadableDatabase().rawQuery("Select * from "+TABLE_CUSTOMER+" where  phone=?",new String[]{String.valueOf(phone)});
	}
	/**
	 * Serialises the center's pending cart rows with the same comma and last-row scheme as
	 * getQuestionAnsJson, renaming colors to color and courseId to testId. qty and amount were
	 * stored from Double values and so appear as text such as "2.0".
	 */
	public String sentItemtoServer(String centerId) {
		String data="";
		SQLiteDatabase sql = this.getWritableDatabase();
		sql.beginTransaction();
		try {
			Cursor cu =sql.rawQuery("Select * from "+TABLE_CART+" where center_id=? and status='1'",new String[]{String.valueOf(centerId)});
			data=data+"[";
			if(cu.getCount()>0){
				int i=1;
				int totItem=cu.getCount();
				while(cu.moveToNext()){
					if(totItem==i){
						data=data+"{" +
								"'processing_charge':'"+cu.getString(cu.getColumnIndex("processing_charge"))+"'," +
								"'color':'"+cu.getString(cu.getColumnIndex("colors"))+"'," +
								"'size':'"+cu.getString(cu.getColumnIndex("size"))+"'," +
								"'center_id':'"+cu.getString(cu.getColumnIndex("center_id"))+"'," +
								"'testId':'"+cu.getString(cu.getColumnIndex("courseId"))+"'," +
								"'qty':'"+cu.getString(cu.getColumnIndex("qty"))+"'," +
								"'price':'"+cu.getString(cu.getColumnIndex("price"))+"'," +
								"'amount':'"+cu.getString(cu.getColumnIndex("amount"))+"'" +
								"}";
					}
					else{
						data=data+"{" +
								"'processing_charge':'"+cu.getString(cu.getColumnIndex("processing_charge"))+"'," +
								"'color':'"+cu.getString(cu.getColumnIndex("colors"))+"'," +
								"'size':'"+cu.getString(cu.getColumnIndex("size"))+"'," +
								"'center_id':'"+cu.getString(cu.getColumnIndex("center_id"))+"'," +
							    "'testId':'"+cu.getString(cu.getColumnIndex("courseId"))+"'," +
								"'qty':'"+cu.getString(cu.getColumnIndex("qty"))+"'," +
								"'price':'"+cu.getString(cu.getColumnIndex("price"))+"'," +
								"'amount':'"+cu.getString(cu.getColumnIndex("amount"))+"'" +
								"},";
					}
					i=i+1;
				}
				cu.close();
				data=data+"]";
			}
			else{
				data=data+"DATA NOT FOUND ]";
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			sql.endTransaction();
			sql.close();
		}
		// Turns the single-quoted keys and values into double-quoted JSON; the empty case still
		// becomes [DATA NOT FOUND ].
		return data.replace("'","\"");
	}

	/**
	 * Builds labels of the form "slno: district". Any exception is printed and the list collected
	 * so far is returned, so an empty list covers both having no rows and failing.
	 */
	public ArrayList<String> getDistDropdown() {
		ArrayList<String> options=new ArrayList<>();
		SQLiteDatabase sql = this.getReadableDatabase();
		sql.beginTransaction();
		try {
			Cursor cu =sql.rawQuery("Select * from tbl_dist",null);
			if(cu.getCount()>0){
				while(cu.moveToNext()){
					String district = cu.getString(cu.getColumnIndex("district"));
					options.add(cu.getString(cu.getColumnIndex("slno"))+": "+district);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			sql.endTransaction();
			sql.close();
		}
		return options;
	}
	/**
	 * Uses the same "slno: name" label format and the same error handling as getDistDropdown, over
	 * constituency_name.
	 */
	public ArrayList<String> getConstituncyDropdown() {
		ArrayList<String> options=new ArrayList<>();
		SQLiteDatabase sql = this.getReadableDatabase();
		sql.beginTransaction();
		try {
			Cursor cu =sql.rawQuery("Select * from tbl_constituency",null);
			if(cu.getCount()>0){
				while(cu.moveToNext()){
					String constituencyName = cu.getString(cu.getColumnIndex("constituency_name"));
					options.add(cu.getString(cu.getColumnIndex("slno"))+": "+constituencyName);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			sql.endTransaction();
			sql.close();
		}
		return options;
	}
	/**
	 * wardNo is bound to the ac_no column; the labels pair slno with ps_name in the same format as
	 * the other dropdown lists.
	 */
	public ArrayList<String> getPoloingStationDropdown(String dist,String wardNo) {
		ArrayList<String> options=new ArrayList<>();
		SQLiteDatabase sql = this.getReadableDatabase();
		sql.beginTransaction();
		try {
			Cursor cu =sql.rawQuery("Select * from tbl_pollingstation where dist=? and ac_no=?",new String[]{String.valueOf(dist),String.valueOf(wardNo)});
			if(cu.getCount()>0){
				while(cu.moveToNext()){
					String stationName = cu.getString(cu.getColumnIndex("ps_name"));
					options.add(cu.getString(cu.getColumnIndex("slno"))+": "+stationName);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			sql.endTransaction();
			sql.close();
		}
		return options;
	}
}
