/*
 * Lists the messages tied to the email stored in the local RECYCLE database. onCreate reads that
 * email from the first row of the users table, shows a progress dialog, sets up a vertical
 * RecyclerView and then calls loadProducts. loadProducts sends a Volley GET built from query()
 * plus the encoded email. A non-empty JSON array becomes messages objects in productList, which go
 * to MessageAdapter. An empty array opens a notice dialog, a parse failure shows a toast, and a
 * network error replaces the task with NoNetwork. The progress dialog is dismissed on every
 * outcome; in the empty case that happens only when the user taps Ok.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class messagecenterisent extends AppCompatActivity {

    RecyclerView recyclerView;
    List<messages> productList;
    private MyDBHandler myhelper;
    private SQLiteDatabase database;
    ProgressDialog prgs;
    FButton reply;
    String email="";
    FButton mymessagebtn;

    /**
     * The base host comes from the "server" system property and falls back to the built-in host;
     * the script path is always appended, and query() adds the parameter name.
     */
    private  static  final String URL_PRODUCTS = System.getProperty("server", "https://www.wastemarket.example") + "/waste/messagecenterisent.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagecenterisent);
        // Opens messagecenter without finishing this activity, so Back returns here.
        mymessagebtn = findViewById(R.id.mymessagebtnrecieved);
        mymessagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(messagecenterisent.this,messagecenter.class);
                startActivity(myintent);
            }
        });
        // The database name and version 1 match the other screens that read the users table, so
        // they all open the same local store.
        myhelper = new MyDBHandler(this, "RECYCLE",null,1);
        database = myhelper.getWritableDatabase();
        // Only the first row is read; with no users row, email stays "" and the request still goes
        // out with an empty sender value.
        Cursor c = database.rawQuery("Select * FROM users", null);
        if (c.moveToFirst()) {
            email = c.getString(c.getColumnIndex("email"));
        }
        // The cursor is closed here, but the database stays open in the field.
        c.close();

        // Shown before the request starts; each response path below dismisses it.
        prgs = new ProgressDialog(this);
        prgs.setMessage("Loading Message, Please Wait ....");
        prgs.show();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must exist before loadProducts, because the response callback appends to it.
        productList = new ArrayList<>();

        loadProducts();
    }

    private void loadProducts() {


        StringRequest stringRequest = new StringRequest(Request.Method.GET, query()+Uri.encode(email),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response){
                        try {
                            //converting the string to json array object
                            JSONArray array = new JSONArray(response);
                            // The adapter is only created when at least one message came back; the
                            // else branch below covers the zero case.
                            if (array.length()>0){
                                // Each element must carry an int "id" and string "message",
                                // "seller", "sender" and "date". A missing key throws
                                // JSONException, which jumps to the catch with the rows added so
                                // far left in productList and no adapter set.
                                for (int i = 0; i < array.length(); i++) {

                                    //getting product object from json array
                                    JSONObject product = array.getJSONObject(i);

                                    //adding the product to product list
                                    productList.add(new messages(
                                            product.getInt("id"),
                                            product.getString("message"),
                                            product.getString("seller"),
                                            product.getString("sender"),
                                            product.getString("date")

                                    ));
                                }
                                prgs.dismiss();
                                //creating adapter object and setting it to recyclerview
                                MessageAdapter adapter = new MessageAdapter(messagecenterisent.this, productList);
                                recyclerView.setAdapter(adapter);
                            }else if (array.length()==0){
                                // The progress dialog stays up behind this notice until Ok is
                                // tapped.
                                new MaterialStyledDialog.Builder(messagecenterisent.this)
                                        .setTitle("O0PS ! Check Later")
                                        .setIcon(R.drawable.ic_baseline_mood_24)
                                        .setDescription("No Message Right Now ")
                                        .setPositiveText("Ok")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                                prgs.dismiss();
                                            }
                                        })
                                        .show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Dismissed here too, so a malformed reply does not leave the loading
                            // dialog on screen.
                            prgs.dismiss();
                            Toast.makeText(messagecenterisent.this, "Try Again. Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        prgs.dismiss();
                        Toast.makeText(messagecenterisent.this, "Try Again. Pls Check Your Connection. Failed", Toast.LENGTH_SHORT).show();
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from NoNetwork
                        // cannot return to this failed screen.
                        Intent nointernet = new Intent(messagecenterisent .this, NoNetwork.class);
                        nointernet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(nointernet);
                    }
                });
        // A new queue is created on each call; it is not kept in a field.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    // The list asked for: messages sent by the signed-in email (messagecenter asks by seller).
    String query() {
        // The caller appends the encoded email directly, so this string must end with the
        // parameter name and "=".
        return URL_PRODUCTS + "?sender=";
    }
}
