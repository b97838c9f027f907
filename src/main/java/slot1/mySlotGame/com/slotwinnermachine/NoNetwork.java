/*
 * Only sets the activity_no_network layout. personalstoreDetails starts this screen when its
 * delete request fails.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen every failed request opens. */
public class NoNetwork extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
    }
}
