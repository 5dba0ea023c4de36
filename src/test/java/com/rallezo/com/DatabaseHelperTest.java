/*
 * Tests DatabaseHelper directly on the Robolectric application's database: a cart row's lifecycle,
 * and marking a question set's answers against the stored key. store() fills questionSet's long
 * parameter list with fixed values and varies only the set, the serial number, the marks and the
 * answer key. sumAndCount reads the marks and slno columns of a result's first row, which the
 * tests treat as a sum and a count.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.rallezo.com.database.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    static void store(DatabaseHelper db, String set, String slno, String marks, String ans) {
        db.questionSet(set, "q" + slno, slno, marks, "1", "Maths", "ch", "tp", "Question " + slno, "NA",
                "a", "b", "c", "d", "", "", "NA", "NA", "NA", "NA", "NA", "NA", ans, "1", "", "NA", "",
                "4", "", "", "", "", "", "", "", "", "1", "Maths", "ch", "tp");
    }

    static double[] sumAndCount(Cursor c) {
        c.moveToFirst();
        return new double[]{c.getDouble(c.getColumnIndex("marks")), c.getInt(c.getColumnIndex("slno"))};
    }

    @Test
    public void cartRowsAreFoundByTheirCourseSentAndDeleted() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The cart row's course "2" and test "11" are the keys that the lookup, send and delete
        // calls below pass.
        db.insertCart("2", "11", "Maths", 2.0, "100", 200.0, "NA", "1", "0", "1", "", "", 1.0);
        Cursor row = db.getCartData("11", "2");
        row.moveToFirst();
        assertEquals(2.0, row.getDouble(0), 0.001);
        assertEquals(1, db.getQty("11").getCount());
        // Quantity 2.0 goes out as the string "2.0", next to the test id and the price.
        assertTrue(db.sentItemtoServer("2").contains("\"testId\":\"11\",\"qty\":\"2.0\",\"price\":\"100\""));
        db.delCartItem("2", "11");
        assertEquals(0, db.getCartList().getCount());
    }

    @Test
    public void answersAreMarkedAgainstTheStoredKey() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        store(db, "7", "1", "2", "1");
        store(db, "7", "2", "2", "3");
        store(db, "7", "3", "1.5", "2");
        // Set 7 has three questions worth 2, 2 and 1.5 with keys 1, 3 and 2. Set 8's single
        // question, worth 5, must not enter set 7's sums.
        store(db, "8", "1", "5", "1");

        Cursor rows = db.getquestionset("7");
        assertEquals(3, rows.getCount());
        rows.moveToFirst();
        String first = rows.getString(rows.getColumnIndex("slno"));
        rows.moveToNext();
        String second = rows.getString(rows.getColumnIndex("slno"));
        // A question nobody has answered holds "0".
        assertEquals("0", rows.getString(rows.getColumnIndex("student_ans")));

        db.upQuestion(first, "1");   // right
        // Rows are picked by the slno read from the cursor rather than by their stored order.
        db.upQuestion(second, "4");  // wrong; the third stays unanswered

        // The right answer is worth 2, giving a sum of 2 over a count of 1. The wrong one, also
        // worth 2, gives the same pair as negative marks.
        assertEquals(2.0, sumAndCount(db.getMarks("7"))[0], 0.001);
        assertEquals(1.0, sumAndCount(db.getMarks("7"))[1], 0.001);
        assertEquals(2.0, sumAndCount(db.getnegativeMarks("7"))[0], 0.001);
        assertEquals(1.0, sumAndCount(db.getnegativeMarks("7"))[1], 0.001);
        Cursor attempted = db.getQuestionAttemped("7");
        attempted.moveToFirst();
        assertEquals(2, attempted.getInt(0));
        // Attempted questions: 2, worth 2 + 2 = 4; the unanswered 1.5 is left out.
        assertEquals(4.0, sumAndCount(db.getquestionAttemp("7"))[0], 0.001);
        assertEquals(2.0, sumAndCount(db.getquestionAttemp("7"))[1], 0.001);

        // Resetting the set clears its answers, so both counts drop back to 0.
        db.upFullQuestionSet("7");
        assertEquals(0.0, sumAndCount(db.getMarks("7"))[1], 0.001);
        assertEquals(0.0, sumAndCount(db.getnegativeMarks("7"))[1], 0.001);
    }
}
