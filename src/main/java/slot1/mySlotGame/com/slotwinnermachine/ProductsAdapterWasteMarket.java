/*
 * Shows ProductWasteMarket listings as RecyclerView rows with image, name and price. A tap on a
 * row opens Productdetailssellwastemarket with the listing's fields in a Bundle. The first
 * onCreateViewHolder call builds a MyDBHandler for the RECYCLE database. Every later call reuses
 * that helper and asks it again for a writable database. Items are read by index from the list
 * passed to the constructor, which the adapter keeps by reference.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class ProductsAdapterWasteMarket extends RecyclerView.Adapter<ProductsAdapterWasteMarket.ProductViewHolder> {


    String Description, price, phone, image;
    HashMap<String, String> queryValues;
    private MyDBHandler myhelper;
    private SQLiteDatabase database;
    private RewardedAd rewardedAd;
    private Context mCtx;
    private List<ProductWasteMarket> productList;

    public ProductsAdapterWasteMarket(Context mCtx, List<ProductWasteMarket> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // The null root means RecyclerView, not this inflate call, supplies the row's
        // LayoutParams.
        View view = inflater.inflate(R.layout.product_list_wastmaket, null);

        // Built for the first view holder only; later ones reuse the helper and its open database.
        if (myhelper == null) myhelper =new MyDBHandler(mCtx,"RECYCLE",null,1);
        // Runs on every view holder creation, not only the first, so each new row asks the helper
        // for the writable database again.
        database=myhelper.getWritableDatabase();
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, final int position) {
        final ProductWasteMarket product = productList.get(position);


        // Picasso loads the image asynchronously into the recycled ImageView and cancels any
        // earlier pending load for that same view, so a reused row does not show the previous
        // item's picture once the new load is set.
        Picasso.with(mCtx).load(product.getImage())
                .into(holder.imageView);

        holder.textViewTitle.setText(product.getWastename());


        // The price string is shown exactly as stored, with no currency or number formatting.
        holder.textViewPrice.setText(product.getPrice());



        // The listener is replaced on every bind, and product is captured as final, so a recycled
        // row always opens the item it currently shows.
        holder.myItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent D = new Intent(mCtx, Productdetailssellwastemarket.class);
                Bundle b = new Bundle();
                // The detail screen must read these exact case-sensitive keys, which mix
                // upper-case (DESCRIPT, Price, Phone, Image, Title) and lower-case (address,
                // country, state, city) names. A key with a different spelling reads back as null.
                b.putString("DESCRIPT", product.getDescription());
                b.putString("Price", product.getPrice());
                b.putString("Phone", product.getContact());
                b.putString("Image", product.getImage());
                b.putString("Title", product.getWastename());
                b.putString("address", product.getAddress());
                b.putString("country", product.getCountry());
                b.putString("state", product.getState());
                b.putString("city", product.getCity());
                D.putExtras(b);
                mCtx.startActivity(D);

            }
        });

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up only the title, price, image and row container. The other declared fields stay
     * null, and onBindViewHolder never touches them.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle,phone_no;
        TextView price;
        TextView textViewPrice;
        TextView textViewShortDesc;

        ImageView imageView;
        public RelativeLayout myItems;


        public ProductViewHolder(View itemView) {
            super(itemView);

            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            // Here product_price is a plain TextView, which matches product_list_wastmaket.
            textViewPrice = itemView.findViewById(R.id.product_price);
            imageView = itemView.findViewById(R.id.imageView);
            myItems = itemView.findViewById(R.id.myItems);


        }
    }
    public void displayde(){


    }
}
