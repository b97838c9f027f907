/*
 * Runs the screens that talk to the backend under Robolectric, against the WasteMarketBackend that
 * Backend starts. Before each test, the backend's signed-in email is written into the users table.
 * Each screen is then launched, or built from the Intent the previous screen started, and
 * Backend.waitFor pumps the main looper until Volley's answer arrives. The tests check both the UI
 * (dialogs, toasts, field errors, row counts) and the backend's tables. Those tables keep their
 * changes across tests in the same JVM, so counts are taken relative to their current contents.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 6 and 12: the screens that talk to the backend, run against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendJobsTest {

    /**
     * Set again by signIn before every test, so a test that signs in someone else does not affect
     * the next test.
     */
    private String email;

    @Before
    public void signIn() throws Exception {
        // Uses the backend's own user, so that the sample messages and items match this email.
        email = Backend.server.signedIn();
        Backend.signIn(RuntimeEnvironment.getApplication(), email);
    }

    @Test
    public void registerSendsThePickerAndSaysDoneWhileTheDialogShowsTheWait() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.registerbtn).performClick();
        // Built from the Intent that MainActivity started, so the form sees the email_id extra
        // that the home button added.
        Register form = Robolectric.buildActivity(Register.class, next(home)).setup().get();
        assertEquals(email, form.femail.getText().toString());
        // The save button stays disabled until the check box is ticked.
        assertFalse(form.savePickers.isEnabled());
        form.check.setChecked(true);
        assertTrue(form.savePickers.isEnabled());
        fill(form);
        form.methodsofpickingwaste.setSelection(1);
        form.savePickers.performClick();
        // The progress dialog shows as soon as the request is sent, before any answer arrives.
        assertTrue(form.prgs.isShowing());

        // Waits for the result dialog instead of a fixed time, because Volley's answer runs only
        // when the main looper is idled.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertFalse(form.prgs.isShowing());
        MaterialDialog done = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Done !!", done.getTitleView().getText().toString());
        JSONArray pickers = Backend.server.table("pickers");
        // The new picker is the last row, since earlier tests may have stored others.
        JSONObject stored = pickers.getJSONObject(pickers.length() - 1);
        assertEquals("Tunde", stored.getString("fname"));
        assertEquals(email, stored.getString("femail"));
        assertEquals("Nigeria", stored.getString("fcountry"));
        // Selection 1 of the methods spinner is stored as "Door to door pickup", and selection 1
        // of the country spinner as "Nigeria".
        assertEquals("Door to door pickup", stored.getString("fmethods"));
        assertEquals("NGN 500", stored.getString("fcharges"));

        // The done dialog's negative action returns to MainActivity.
        done.getActionButton(DialogAction.NEGATIVE).performClick();
        // Idles the looper so the work posted by the click runs before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), next(form).getComponent().getClassName());
    }

    @Test
    public void registerStopsAtTheFirstMissingFieldAndSendsNothing() throws Exception {
        // Built directly with an email_id extra, without going through MainActivity.
        Register form = Robolectric.buildActivity(Register.class,
                new Intent(RuntimeEnvironment.getApplication(), Register.class).putExtra("email_id", email)).setup().get();
        form.check.setChecked(true);
        // The count is taken first, so the last check shows nothing was sent, whatever earlier
        // tests stored.
        int before = Backend.server.table("pickers").length();
        form.savePickers.performClick();
        // With every field empty, validation stops at first name, the first field it checks.
        assertEquals("Enter Your First Name", form.fname.getError().toString());
        fill(form);
        // Country selection 0 is rejected with a toast rather than a field error.
        form.country.setSelection(0);
        form.savePickers.performClick();
        assertEquals("Select your country", ShadowToast.getTextOfLatestToast());
        form.country.setSelection(1);
        form.savePickers.performClick();
        assertEquals("Choose Mode of service", ShadowToast.getTextOfLatestToast());
        form.methodsofpickingwaste.setSelection(1);
        // A single space counts as missing, so the city check ignores surrounding whitespace.
        form.fcity.setText(" ");
        form.savePickers.performClick();
        assertEquals("Enter Your City", form.fcity.getError().toString());
        assertFalse(form.prgs.isShowing());
        assertEquals(before, Backend.server.table("pickers").length());
    }

    @Test
    public void myStoreListsTheSellersItemsInTwoColumns() throws Exception {
        personalStore store = Robolectric.setupActivity(personalStore.class);
        // The adapter is set only when the answer arrives, so a non-null adapter means the load is
        // done.
        Backend.waitFor(() -> store.recyclerView.getAdapter() != null);
        JSONArray items = Backend.server.table("items");
        int mine = 0;
        for (int i = 0; i < items.length(); i++) {
            // Counts the backend items owned by the signed-in email; the store must list exactly
            // that many.
            mine += items.getJSONObject(i).getString("email_id").equals(email) ? 1 : 0;
        }
        assertTrue(mine > 0);
        assertEquals(mine, store.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) store.recyclerView.getLayoutManager()).getSpanCount());
        assertFalse(store.prgs.isShowing());
    }

    @Test
    public void anItemOpensFromTheStoreAndYesDeletesIt() throws Exception {
        personalStore store = Robolectric.setupActivity(personalStore.class);
        Backend.waitFor(() -> store.recyclerView.getAdapter() != null);
        // Uses the last item. bind creates and fills a holder without a layout pass.
        RecyclerView.ViewHolder row = bind(store.recyclerView, store.recyclerView.getAdapter().getItemCount() - 1);
        String title = ((TextView) row.itemView.findViewById(R.id.textViewTitle)).getText().toString();
        row.itemView.performClick();
        Intent opened = next(store);
        // Gives -1 if the row sent no ID extra, and -1 matches no backend item.
        int id = opened.getIntExtra("ID", -1);

        personalstoreDetails details = Robolectric.buildActivity(personalstoreDetails.class, opened).setup().get();
        assertEquals(title, details.mytitle.getText().toString());
        details.deletebtn.performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", ask.getTitleView().getText().toString());
        // Confirming sends the delete request, and the progress dialog shows until the answer
        // arrives.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(details.prgs.isShowing());

        Backend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(personalStore.class.getName(), next(details).getComponent().getClassName());
        // The double space is part of the expected toast text.
        assertEquals("Waste item  was successfully deleted", ShadowToast.getTextOfLatestToast());
        JSONArray items = Backend.server.table("items");
        for (int i = 0; i < items.length(); i++) {
            // The deleted id must no longer be in the backend's items.
            assertTrue(items.getJSONObject(i).getInt("id") != id);
        }
    }

    @Test
    public void aFailedRequestOpensNoNetwork() {
        // The backend answers 404 for an item that isn't there; Volley calls that an error.
        personalstoreDetails details = Robolectric.buildActivity(personalstoreDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), personalstoreDetails.class).putExtra("ID", 9999)).setup().get();
        // The id 9999 belongs to no item, so this delete fails.
        details.deletebtn.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The failure path also starts an activity, so the same wait applies.
        Backend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(NoNetwork.class.getName(), next(details).getComponent().getClassName());
        // The progress dialog is dismissed on failure as well.
        assertFalse(details.prgs.isShowing());
    }

    @Test
    public void sentMessagesListWhatTheUserSentAndTheButtonOpensReceived() throws Exception {
        messagecenterisent sent = Robolectric.setupActivity(messagecenterisent.class);
        Backend.waitFor(() -> sent.recyclerView.getAdapter() != null);
        // In the sample data, the signed-in user has sent exactly one message.
        assertEquals(1, sent.recyclerView.getAdapter().getItemCount());
        View row = bind(sent.recyclerView, 0).itemView;
        assertEquals("I can pick up the cardboard on Friday.", ((TextView) row.findViewById(R.id.message)).getText().toString());
        // The party line shows the signed-in email as sender and the seller's email after "to".
        assertEquals("From " + email + " to kofi@recycle.example", ((TextView) row.findViewById(R.id.party)).getText().toString());
        // This button moves from the sent list to the received list.
        sent.mymessagebtn.performClick();
        assertEquals(messagecenter.class.getName(), next(sent).getComponent().getClassName());
    }

    @Test
    public void receivedMessagesListWhatTheSellerGot() throws Exception {
        messagecenter received = Robolectric.setupActivity(messagecenter.class);
        Backend.waitFor(() -> received.recyclerView.getAdapter() != null);
        // This seller has received two messages in the sample data, and position 1 is the second
        // one.
        assertEquals(2, received.recyclerView.getAdapter().getItemCount());
        View row = bind(received.recyclerView, 1).itemView;
        assertEquals("What is your best price for the copper?", ((TextView) row.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void noMessagesSaysSo() {
        // Replaces the row written by the @Before method with an email that has no messages,
        // before the screen reads the table.
        Backend.signIn(RuntimeEnvironment.getApplication(), "nobody@recycle.example");
        messagecenterisent sent = Robolectric.setupActivity(messagecenterisent.class);
        // An empty answer shows a dialog instead of a list.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog none = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Message Right Now ", none.getContentView().getText().toString());
        none.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(sent.prgs.isShowing());
        // No adapter is set when there are no messages.
        assertNull(sent.recyclerView.getAdapter());
    }

    /**
     * Fills every text field and picks country 1 but leaves the methods spinner alone, so each
     * caller decides whether to set it.
     */
    private static void fill(Register form) {
        form.fname.setText("Tunde");
        form.lname.setText("Bello");
        form.fphone.setText("0805 555 0123");
        form.fstate.setText("Oyo");
        form.fcity.setText("Ibadan");
        form.fcharges.setText("NGN 500");
        form.country.setSelection(1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates and binds a holder directly, so a row can be read and clicked without the
        // RecyclerView laying it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity removes the Intent it returns, so each call gives the next
        // started screen.
        return shadowOf(activity).getNextStartedActivity();
    }
}
