/*
 * Collects a waste picker's registration details and posts them to a server script. The form
 * starts from an intent extra carrying the email, which is pre-filled and trimmed. Two spinners
 * are filled from resource arrays, and a checkbox enables or disables the submit button. On click,
 * fields are checked in a fixed order and the first failure stops the submit. Otherwise a progress
 * dialog is shown while a Volley form POST is sent, and the response leads either to a success
 * dialog that can open MainActivity or to the NoNetwork screen. One request queue is created
 * lazily on first submit, reused afterwards, and stopped when the activity is destroyed.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;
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

import info.hoang8f.widget.FButton;

import java.util.HashMap;
import java.util.Map;

public class Register extends AppCompatActivity {


    Spinner country, methodsofpickingwaste;
    TextView fname, lname, faddress,femail,
            fcity, fstate, fcharges,fphone;
    FButton savePickers;
    ProgressDialog prgs;
    String email_id;
    CheckBox check;
    RequestQueue requestQueue;

    /**
     * The base URL comes from the JVM system property server, falling back to the built-in default
     * host when that property is unset. /registerpickers.php is then appended either way.
     */
    private String apiurl=System.getProperty("server", "https://pickers.example") + "/registerpickers.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        savePickers = findViewById(R.id.RegisterNowBTN);

        // This is a precondition: the starting Intent must carry a string extra email_id. Without
        // extras, getExtras() returns null and this line throws. Without the key, email_id is null
        // and trim() below throws.
        email_id = getIntent().getExtras().getString("email_id");
        country = findViewById(R.id.Country);
        methodsofpickingwaste = findViewById(R.id.methods);

        fname = findViewById(R.id.edt_first_name);
        lname = findViewById(R.id.edt_last_name);
        fphone= findViewById(R.id.edit_phone_number);
        femail = findViewById(R.id.edit_email);
        faddress = findViewById(R.id.edit_address);
        fstate = findViewById(R.id.edit_state);
        fcity = findViewById(R.id.edit_city);
        fcharges = findViewById(R.id.edit_amount_charge);


   femail.setText(email_id.trim());

   prgs = new ProgressDialog(this);
   prgs.setMessage("Processing ....");


  check = findViewById(R.id.check);

   // The button starts disabled, and only the checkbox listener turns it on. Because that listener
   // fires on changes, the button's state follows the box only after the user toggles it.
   savePickers.setEnabled(false);



        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.countryy,android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        country.setAdapter(adapter);


        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.methodsofpickingwaste,android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodsofpickingwaste.setAdapter(adapter1);




        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    savePickers.setEnabled(true);
                }else savePickers.setEnabled(false);
            }
        });


        savePickers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: first name, last name, phone, email, country, mode of
                // service, state, city, charge. Each check trims first, so whitespace-only input
                // counts as empty. The address field is never checked and can be sent blank.
                if (fname.getText().toString().trim().isEmpty()) {
                    fname.setError("Enter Your First Name");
                    fname.requestFocus();
                    return;

                }
                if (lname.getText().toString().trim().isEmpty()) {
                    lname.setError("Enter Your Last Name");
                    lname.requestFocus();
                    return;

                }

                if (fphone.getText().toString().trim().isEmpty()) {
                    fphone.setError("Enter Your Phone No");
                    fphone.requestFocus();
                    return;

                }
                if (femail.getText().toString().trim().isEmpty()) {
                    femail.setError("Enter Your Email Address");
                    femail.requestFocus();
                    return;

                }

                // The text comparison blocks submission only when the selected entry's text is
                // exactly Country. It relies on R.array.countryy using that string as its
                // unselected placeholder.
                if (country.getSelectedItem().equals("Country")){
                    Toast.makeText(Register.this,"Select your country",Toast.LENGTH_SHORT).show();
                    return;
                }


                // Likewise, the entry text Mode of service is treated as "nothing chosen" for the
                // methods spinner.
                if(methodsofpickingwaste.getSelectedItem().equals("Mode of service")){
                    Toast.makeText(Register.this,"Choose Mode of service",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (fstate.getText().toString().trim().isEmpty()) {
                    fstate.setError("Enter Your State");
                    fstate.requestFocus();
                    return;

                }
                if (fcity.getText().toString().trim().isEmpty()) {
                    fcity.setError("Enter Your City");
                    fcity.requestFocus();
                    return;

                }
                if (fcharges.getText().toString().trim().isEmpty()) {
                    fcharges.setError("Enter Your service charge");
                    fcharges.requestFocus();
                    return;

                }
                        // The progress dialog must be shown before queueing, because both Volley
                        // callbacks dismiss it. Without this, the user could tap submit again
                        // while a request is in flight.
                        prgs.show();
                        uploadtoserver();
            }
        });

    }

    private void uploadtoserver() {
        // The response body is never inspected. Any answer Volley treats as successful (a 2xx
        // status) shows the success dialog, even if the script reports a problem in its text.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, apiurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                            prgs.dismiss();
                            new MaterialStyledDialog.Builder(Register.this)
                                    .setTitle("Done !!")
                                    .setIcon(R.drawable.ic_baseline_mood_24)
                                    .setDescription("Registered successfully. Check Message Center regularly for updates. You may get hired at any time keep checking for updates  ")
                                    .setNegativeText("OK")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            // Register is not finished here, so it stays on the
                                            // back stack under the new MainActivity.
                                            Intent I = new Intent(Register.this,MainActivity.class);
                                            startActivity(I);

                                        }
                                    })
                                    .setPositiveText("").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();

                                }
                            }).show();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                            prgs.dismiss();

                        // Every Volley failure, whether no connection, timeout or a non-2xx
                        // status, goes to NoNetwork. The failure kinds are not told apart.
                        Intent I = new Intent(Register.this,NoNetwork.class);
                        startActivity(I);

                              }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fname", fname.getText().toString());
                params.put("lname", lname.getText().toString());
                params.put("fphone", fphone.getText().toString());
                params.put("femail", femail.getText().toString().trim());
                params.put("faddress", faddress.getText().toString());
                params.put("fcountry", country.getSelectedItem().toString());
                params.put("fstate", fstate.getText().toString());
                params.put("fcity", fcity.getText().toString());
                params.put("fmethods", methodsofpickingwaste.getSelectedItem().toString().trim());
                params.put("fcharges", fcharges.getText().toString().trim());




                return params;
            }
        };
        // One queue per activity instance is created on the first submit and reused by later
        // submits.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatcher threads, so no queued request keeps being
        // processed after the activity is gone. The null check covers the case where the user
        // never submitted.
        if (requestQueue != null) requestQueue.stop();
    }
}
