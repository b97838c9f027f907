/*
 * Fills a waste item's detail screen from the launching Intent's extras. Eight texts are copied
 * through the parallel KEYS and VIEWS arrays, and Picasso loads the "Image" extra into
 * product_img. wantedscrapsdetail reuses this screen unchanged, so both adapters must send exactly
 * these keys.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/** A waste item for sale, shown from the extras that ProductsAdapterWasteMarket sends. */
public class Productdetailssellwastemarket extends AppCompatActivity {

    // Each extra with the view that shows it.
    private static final String[] KEYS = {"Title", "Price", "DESCRIPT", "Phone", "address", "country", "state", "city"};
    /**
     * Must keep the same length and order as KEYS, so that entry i of one array matches entry i of
     * the other.
     */
    private static final int[] VIEWS = {R.id.product_name, R.id.price, R.id.littleDes, R.id.contact,
            R.id.address, R.id.country, R.id.state, R.id.city};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetailssellwastemarket);

        Bundle extras = getIntent().getExtras();
        for (int i = 0; i < KEYS.length; i++) {
            ((TextView) findViewById(VIEWS[i])).setText(extras.getString(KEYS[i]));
        }
        // Picasso loads the image asynchronously, so it can appear after the texts are already
        // shown.
        Picasso.with(getBaseContext()).load(extras.getString("Image")).into((ImageView) findViewById(R.id.product_img));
    }
}
