/*
 * Fills the picker detail screen from the launching Intent's extras. KEYS and VIEWS are parallel
 * arrays, so the extra named KEYS[i] goes into the TextView whose id is VIEWS[i].
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** A waste picker, shown from the extras that pickAdapters sends. */
public class PickersInfo extends AppCompatActivity {

    // Each extra with the view that shows it.
    private static final String[] KEYS = {"fname", "lname", "phone", "email", "address", "country", "state", "city",
            "methods", "charges"};
    /**
     * Must keep the same length and order as KEYS, because the loop indexes both arrays with one
     * counter.
     */
    private static final int[] VIEWS = {R.id.fname, R.id.lname, R.id.phone, R.id.email, R.id.address, R.id.country,
            R.id.state, R.id.city, R.id.methods, R.id.charges};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickers_info);

        // If a key is missing, getString returns null and that view shows no text.
        Bundle extras = getIntent().getExtras();
        for (int i = 0; i < KEYS.length; i++) {
            ((TextView) findViewById(VIEWS[i])).setText(extras.getString(KEYS[i]));
        }
    }
}
