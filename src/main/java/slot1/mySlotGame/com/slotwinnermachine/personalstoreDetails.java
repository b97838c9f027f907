/*
 * Shows one of the user's own listings and lets the user delete it. onCreate binds the views and
 * prepares a progress dialog. It wires the delete button to a confirmation dialog, then fills the
 * views from the extras that personaladapter sent and loads the image with Picasso. Confirming
 * calls Deletewaste, which sends a GET carrying the item's ID to the delete script. A reply
 * restarts personalStore in a fresh task, and a network error moves to NoNetwork. The RequestQueue
 * is created on the first delete and stopped in onDestroy.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.squareup.picasso.Picasso;

import info.hoang8f.widget.FButton;

import java.util.HashMap;
import java.util.Map;

public class personalstoreDetails extends AppCompatActivity {


    ImageView product_img;
    TextView myprice;
    TextView mytitle;
    TextView littleDes;
    TextView myphone;
    TextView mydescript;
    TextView tcountry;
    TextView tstate;
    TextView tcity;
    String city;
    String state;
    String country;
    FButton deletebtn;

    int ID;
    String Description;
    String title;
    String Image;
    String phone;
    String price;
    String address;
    String currency;
    String mybusinessName;
    ProgressDialog prgs;
    RequestQueue requestQueue;
    /**
     * The host comes from the "server" system property, with its own fallback host.
     */
    private final static String apiurl = System.getProperty("server", "https://wastemarket.example") + "/deletewaste.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalstore_details);
        product_img = findViewById(R.id.product_img);
        myprice = findViewById(R.id.price);
        mytitle = findViewById(R.id.product_name);
        littleDes = findViewById(R.id.littleDes);
        myphone = findViewById(R.id.contact);
        deletebtn = findViewById(R.id.btnDeletewaste);
        tcountry = findViewById(R.id.country);
        tstate = findViewById(R.id.state);
        tcity= findViewById(R.id.city);
        // Created here but shown only after the user confirms the delete.
        prgs = new ProgressDialog(this);
        prgs.setMessage("Processing deleting ....");


         // ID is assigned further down in onCreate, but a click can only arrive after onCreate
         // returns, so Deletewaste always sees the value from the extras.
         deletebtn.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {

                                              new MaterialStyledDialog.Builder(personalstoreDetails.this)
                                                      .setTitle("Delete")
                                                      .setIcon(R.drawable.ic_baseline_mood_24)
                                                      .setDescription("Do you really want to delete this waste item ?")
                                                      .setNegativeText("No")
                                                      .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                          @Override
                                                          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                              dialog.dismiss();
                                                          }
                                                      })
                                                      .setPositiveText("Yes")
                                                      .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                          @Override
                                                          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                              dialog.dismiss();
                                                              // The dialog is shown before the request, and each
                                                              // Deletewaste callback dismisses it.
                                                              prgs.show();
                                                                Deletewaste();
                                                          }
                                                      })
                                                      .show();


                                          }
        });

        // Requires the launching intent to carry extras; if it has none, getExtras() returns null
        // and the next line throws.
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when "ID" is absent, and that 0 would then be sent to the delete
        // script.
        ID = extras.getInt("ID");
        Description = extras.getString("DESCRIPT");
        price = extras.getString("Price");
        phone = extras.getString("Phone");
        Image = extras.getString("Image");
        title = extras.getString("Title");
        address = extras.getString("address");
        country= extras.getString("country");
        state = extras.getString("state");
        city = extras.getString("city");

        myprice.setText(price);
        mytitle.setText(title);
        myphone.setText(phone);
        tcountry.setText(country);
        littleDes.setText(Description);
       tstate.setText(state);
        tcity.setText(city);

        // Picasso loads the image asynchronously, so the text fields appear before the picture.
        Picasso.with(getBaseContext()).load(Image).into(product_img);
    }

    private void Deletewaste() {

        // The ID travels only in the URL, e.g. ID 42 gives apiurl + "?ID=42"; the empty map from
        // getParams adds nothing.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,apiurl+"?ID="+ID,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The response text is not read; reaching this listener counts as a
                        // completed delete.
                        prgs.dismiss();
                        Toast.makeText(personalstoreDetails.this,"Waste item  was successfully deleted",Toast.LENGTH_SHORT).show();

                        Intent a = new Intent(personalstoreDetails.this, personalStore.class);
                        // Clearing the task starts personalStore fresh, so it reloads without the
                        // item and Back cannot reach this deleted item's screen.
                        a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(a);



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        prgs.dismiss();
                        // Clearing the task keeps Back from returning here after a failed delete.
                        Intent nointernet = new Intent(personalstoreDetails.this, NoNetwork.class);
                        nointernet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(nointernet);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };
        // One queue serves the activity, built on the first delete from the application context.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers when the screen goes away; the null check covers screens
        // where no delete was made.
        if (requestQueue != null) requestQueue.stop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
