/*
 * Binds the Productpersonal list built by personalStore into grid rows. Each row shows the item's
 * image, which Picasso loads from its image URL, and its waste name. Tapping a row opens
 * personalstoreDetails with the item's fields packed into a Bundle under the keys that screen
 * reads back. The list is the caller's own object, so getItemCount follows its current size.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class personaladapter extends RecyclerView.Adapter<personaladapter.ProductViewHolder> {



    private Context mCtx;
    private List<Productpersonal> productList;

    private MyDBHandler myhelper;
    private SQLiteDatabase database;
    String price;
    String phone;
    String Description;
    String image;

    private RewardedAd rewardedAd;
    HashMap<String, String> queryValues;
    public personaladapter(Context mCtx, List<Productpersonal> productList) {
        this.mCtx = mCtx;
        this.productList = productList;

    }
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.product_personal_list, null);

        // The helper is created once per adapter, but getWritableDatabase runs on every view
        // holder creation.
        if (myhelper == null) myhelper = new MyDBHandler(mCtx, "RECYCLE",null,1);
        database = myhelper.getWritableDatabase();
        return new ProductViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {


        // Declared final so the click listener below can capture this position's item.
        final Productpersonal product = productList.get(position);

                //loading the image
                Picasso.with(mCtx)
                        .load(product.getImage())
                        .into(holder.imageView);

                holder.textViewTitle.setText(product.getWastename());

            // The listener is reset on every bind, so a recycled row opens the item it currently
            // shows rather than the one it held before.
            holder.myItems.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                 Intent details = new Intent(mCtx, personalstoreDetails.class);

                 Bundle extras = new Bundle();

                 // These key names must match the ones personalstoreDetails.onCreate reads, e.g.
                 // "DESCRIPT" and "Price"; a different name there would yield null, or 0 for "ID".
                 extras.putInt("ID",product.getId());
                 extras.putString("DESCRIPT",product.getDescription());
                 extras.putString("Price",product.getPrice());
                 extras.putString("Phone",product.getContact());
                 extras.putString("Image",product.getImage());
                 extras.putString("Title",product.getWastename());
                 extras.putString("address",product.getAddress());
                 extras.putString("country",product.getCountry());
                 extras.putString("state",product.getState());
                 extras.putString("city",product.getCity());

                        details.putExtras(extras);
                        // mCtx is the activity passed in by personalStore, so no NEW_TASK flag is
                        // needed here.
                        mCtx.startActivity(details);

                    }
                });




    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * Only the title, price, image and the clickable myItems container are looked up from the row
     * layout.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle, textViewShortDesc, phone_no;
        ImageView imageView;
        TextView textViewPrice;
        TextView price;
        public RelativeLayout myItems;


        public ProductViewHolder(View itemView) {
            super(itemView);

            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            price = itemView.findViewById(R.id.product_price);
            imageView = itemView.findViewById(R.id.imageView);
            myItems = itemView.findViewById(R.id.myItems);
        }
    }
}
