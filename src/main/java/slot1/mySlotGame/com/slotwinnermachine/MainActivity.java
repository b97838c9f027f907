/*
 * Builds the start screen. It reads the first email from the users table of the local RECYCLE
 * database, then wires four buttons to their screens and hands that email to Register as the
 * email_id extra. The table is read once, before any button is wired, so a later sign-in is not
 * seen until the activity is created again.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start: one button each for registering as a picker, the seller's own store, the message
 * center and the privacy policy.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Stays empty when the users table has no rows, and Register then receives an empty email_id.
     */
    String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MyDBHandler myhelper = new MyDBHandler(this, "RECYCLE", null, 1);
        Cursor c = myhelper.getWritableDatabase().rawQuery("Select * FROM users", null);
        // Only the first row is taken, and any other rows are ignored.
        if (c.moveToFirst()) {
            email = c.getString(c.getColumnIndex("email"));
        }
        c.close();
        myhelper.close();

        // The Intent and its extra are built here, so the email is fixed when the activity is
        // created, not when the button is tapped.
        open(R.id.registerbtn, new Intent(this, Register.class).putExtra("email_id", email));
        open(R.id.storebtn, new Intent(this, personalStore.class));
        open(R.id.messagesbtn, new Intent(this, messagecenterisent.class));
        open(R.id.policybtn, new Intent(this, policy.class));
    }

    private void open(int button, Intent screen) {
        findViewById(button).setOnClickListener(v -> startActivity(screen));
    }
}
