package slot1.mySlotGame.com.slotwinnermachine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local store. Its table users holds the signed-in user's email; the sign-in that fills
 * it lies outside this part of the app, so it starts empty.
 */
public class MyDBHandler extends SQLiteOpenHelper {

    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One column and no key, so nothing stops duplicate rows. Backend.signIn clears the table
        // before inserting, and MainActivity reads only the first row.
        db.execSQL("CREATE TABLE users (email TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and loses the stored email.
        db.execSQL("DROP TABLE IF EXISTS users");
        onCreate(db);
    }
}
