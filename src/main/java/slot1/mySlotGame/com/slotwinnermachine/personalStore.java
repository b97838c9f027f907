/*
 * Shows the signed-in user's own listings in a two-column grid. onCreate opens the local RECYCLE
 * database, shows a progress dialog, and sets up a GridLayoutManager with a
 * GridSpacingItemDecoration before calling loadProducts. loadProducts takes the email from the
 * first users row and requests the listing script with it. It turns each JSON object into a
 * Productpersonal and binds the list through personaladapter. Parse errors show a toast, and
 * network errors move to NoNetwork in a cleared task. GridSpacingItemDecoration derives each
 * item's offsets from its adapter position, so the columns share the spacing evenly.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class personalStore extends AppCompatActivity {

    RecyclerView recyclerView;
    List<Productpersonal> productList;
    private MyDBHandler myhelper;
    private SQLiteDatabase database;
    ProgressDialog prgs;
    String email="";

    //the URL having the json data
    private static final String URL_PRODUCTS = System.getProperty("server", "https://www.wastemarket.example") + "/wasterRetrivepersonal.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_store);

        // The field must be set here, because loadProducts queries it.
        myhelper = new MyDBHandler(this, "RECYCLE",null,1);
        database = myhelper.getWritableDatabase();

        prgs = new ProgressDialog(this);
        prgs.setMessage("Loading Products Wait ....");
        prgs.show();

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        int spanCount = 2; // 2 columns
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        // 10 is in dp and is converted to pixels by dpToPx; includeEdge also puts spacing on the
        // outer left, right and top edges.
        int spacing = 10;
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new personalStore.GridSpacingItemDecoration(spanCount, dpToPx(spacing), includeEdge));

        // Created before loadProducts, since the response callback appends to it.
        productList = new ArrayList<>();

        loadProducts();
    }

    private void loadProducts() {

        // Only the first users row is used; if the table is empty, email stays "" and the request
        // is sent with an empty value.
        Cursor c = database.rawQuery("Select * FROM users", null);
        if (c.moveToFirst()) {
             email = c.getString(c.getColumnIndex("email"));
        }
        c.close();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL_PRODUCTS+"?email="+Uri.encode(email),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response){
                        try {
                            //converting the string to json array object
                            JSONArray array = new JSONArray(response);
                            // An empty array skips the loop but still creates an empty adapter and
                            // dismisses the dialog.
                            for (int i = 0; i < array.length(); i++) {

                                //getting product object from json array
                                JSONObject product = array.getJSONObject(i);

                                //adding the product to product list
                                productList.add(new Productpersonal(
                                        product.getInt("id"),
                                        product.getString("country"),
                                        product.getString("price"),
                                        product.getString("contact"),
                                        product.getString("address"),
                                        product.getString("state"),
                                        product.getString("city"),
                                        product.getString("description"),
                                        product.getString("wastename"),
                                        product.getString("image"),
                                        product.getString("email_id")

                                ));
                            }
                            prgs.dismiss();
                            //creating adapter object and setting it to recyclerview

                            personaladapter adapter = new personaladapter(personalStore.this, productList);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            prgs.dismiss();
                            Toast.makeText(personalStore.this, "Try Again. Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        prgs.dismiss();
                        Toast.makeText(personalStore.this, "Try Again. Pls Check Your Connection. Failed", Toast.LENGTH_SHORT).show();
                        Intent nointernet = new Intent(personalStore.this, NoNetwork.class);
                        // Clearing the task keeps Back from returning to this failed screen.
                        nointernet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(nointernet);
                    }
                });
        // A fresh queue is built on each load.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);

    }

    /**
     * Scales dp by the screen density and rounds, e.g. 10 dp at density 2.0 gives 20 px, and at
     * 1.5 gives 15 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
    /**
     * Gives each column the same total horizontal inset, so the columns keep equal widths while
     * the gaps between them stay the same size.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // With spanCount 2, positions 0, 2, 4 fall in column 0 and positions 1, 3, 5 in column
            // 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With spanCount 2 and spacing 20, column 0 gets left 20 and right 10, and column
                // 1 gets left 10 and right 20. Each outer edge is 20, and the middle gap is 10 +
                // 10 = 20. Integer division truncates when spacing is not divisible by spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; every item gets bottom spacing, so each gap
                // between rows is a single spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spacing 20 gives column 0 left 0 and right 10, and column 1 left
                // 10 and right 0. The outer edges are 0 and the middle gap is 20.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first get a top gap, so only spaces between rows are added.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }
}
