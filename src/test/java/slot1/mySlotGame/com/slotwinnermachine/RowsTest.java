/*
 * Builds each adapter over a list made in the test and binds rows into holders whose context is a
 * NoNetwork activity. It checks the texts each row shows and the Intent each tap starts. When a
 * tap opens a detail screen, that screen is built from the Intent and its texts are compared field
 * by field. Taps start activities through the host context, so tap reads them back from the host
 * in order.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 8 to 11: the rows of the adapters whose lists a caller hands them, and what a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {

    /**
     * A drawable resource URI, so loading the image needs no network.
     */
    private static final String IMAGE = "android.resource://slot1.mySlotGame.com.slotwinnermachine/drawable/ic_baseline_mood_24";

    /**
     * NoNetwork only sets a layout, which makes it enough to give adapters a context and a place
     * where started Intents are recorded.
     */
    private Activity host;

    @Before
    public void openHost() {
        // A new host for each test, so Intents left from one test never reach the next.
        host = Robolectric.setupActivity(NoNetwork.class);
    }

    @Test
    public void machineRowsHideAnEmptyDescriptionAndMailTheSeller() {
        // The second machine has an empty description, to check that the row hides it.
        ProductsAdapterMachine adapter = new ProductsAdapterMachine(host, Arrays.asList(
                new Product_Machine(IMAGE, "Cardboard baler", "Bales 200 kg an hour"),
                new Product_Machine(IMAGE, "Plastic shredder", "")));
        View first = row(adapter, 0);
        assertEquals("Cardboard baler", text(first, R.id.textViewTitle));
        assertEquals("Bales 200 kg an hour", text(first, R.id.description));
        assertEquals(View.VISIBLE, first.findViewById(R.id.description).getVisibility());
        // An empty shortdes makes the description view GONE.
        assertEquals(View.GONE, row(adapter, 1).findViewById(R.id.description).getVisibility());
        // Tapping either the price view or myItems starts a mailto send Intent.
        for (int tapped : new int[]{R.id.product_price, R.id.myItems}) {
            Intent mail = tap(first.findViewById(tapped));
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getData().getScheme());
        }
    }

    @Test
    public void wasteRowsOpenTheirDetailScreensWithEveryField() {
        // One item is used for both waste adapters, so both detail screens must show the same
        // eight texts.
        ProductWasteMarket item = new ProductWasteMarket("Ghana", "NGN 1,200", "0802 555 0199", "4 Harbour Street",
                "Greater Accra", "Tema", "Flattened boxes", "Cardboard", IMAGE);
        showsDetails(new ProductsAdapterWasteMarket(host, Collections.singletonList(item)), Productdetailssellwastemarket.class);
        // The wanted adapter opens wantedscrapsdetail, which uses the same extras and views.
        showsDetails(new ProductsAdapterWastewanted(host, Collections.singletonList(item)), wantedscrapsdetail.class);
    }

    @Test
    public void pickerRowsShowChargesAndOpenPickersInfo() {
        // Listed in the order of PickersInfo's views, so fields[i] is expected in views[i].
        String[] fields = {"Tunde", "Bello", "0805 555 0123", "tunde@recycle.example", "3 Ring Road", "Nigeria", "Oyo",
                "Ibadan", "Door to door pickup", "NGN 500"};
        View row = row(new pickAdapters(host, Collections.singletonList(new wastepickers(fields[0], fields[1], fields[2],
                fields[3], fields[4], fields[5], fields[6], fields[7], fields[8], fields[9]))), 0);
        assertEquals("Tunde", text(row, R.id.FirstName));
        // The charges view joins charges and methods with " / ".
        assertEquals("NGN 500 / Door to door pickup", text(row, R.id.charges));
        // Built from the Intent the tap started, so the extras reach PickersInfo unchanged.
        PickersInfo info = Robolectric.buildActivity(PickersInfo.class, tap(row)).setup().get();
        int[] views = {R.id.fname, R.id.lname, R.id.phone, R.id.email, R.id.address, R.id.country, R.id.state,
                R.id.city, R.id.methods, R.id.charges};
        for (int i = 0; i < views.length; i++) {
            assertEquals(fields[i], text(info.getWindow().getDecorView(), views[i]));
        }
    }

    /**
     * Shared by both waste adapters. Checks the row's texts, the Intent's target screen, and all
     * eight detail texts.
     */
    private void showsDetails(RecyclerView.Adapter<?> adapter, Class<? extends Productdetailssellwastemarket> screen) {
        View row = row(adapter, 0);
        assertEquals("Cardboard", text(row, R.id.textViewTitle));
        assertEquals("NGN 1,200", text(row, R.id.product_price));
        Intent opened = tap(row);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        View details = Robolectric.buildActivity(screen, opened).setup().get().getWindow().getDecorView();
        int[] views = {R.id.product_name, R.id.price, R.id.littleDes, R.id.contact, R.id.address, R.id.country,
                R.id.state, R.id.city};
        // Parallel to views; the image is not checked here.
        String[] shown = {"Cardboard", "NGN 1,200", "Flattened boxes", "0802 555 0199", "4 Harbour Street", "Ghana",
                "Greater Accra", "Tema"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i], text(details, views[i]));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(RecyclerView.Adapter adapter, int position) {
        // A plain FrameLayout is enough as the parent for inflation; the row is never attached to
        // a RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private Intent tap(View view) {
        view.performClick();
        // Returns null if the click started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        // Throws a NullPointerException if no view with that id is found under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
