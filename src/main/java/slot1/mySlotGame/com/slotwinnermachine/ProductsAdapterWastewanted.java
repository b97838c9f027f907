/*
 * Lists ProductWasteMarket items for the wanted-scraps screen, using the same row layout and
 * binding as the waste-market adapter. It differs in the target of a row tap, which is
 * wantedscrapsdetail. Row creation lazily builds one MyDBHandler for the RECYCLE database and
 * requests a writable database on each call. Binding reads items by position from the list passed
 * in, and the adapter keeps that list by reference rather than copying it.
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

public class ProductsAdapterWastewanted extends RecyclerView.Adapter<ProductsAdapterWastewanted.ProductViewHolder> {


    String Description, price, phone, image;
    HashMap<String, String> queryValues;
    private MyDBHandler myhelper;
    private SQLiteDatabase database;
    private RewardedAd rewardedAd;
    private Context mCtx;
    private List<ProductWasteMarket> productList;

    public ProductsAdapterWastewanted(Context mCtx, List<ProductWasteMarket> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Inflating with a null root leaves the row's LayoutParams to RecyclerView when the row is
        // attached.
        View view = inflater.inflate(R.layout.product_list_wastmaket, null);

        // The helper is created once per adapter, for the first view holder.
        if (myhelper == null) myhelper =new MyDBHandler(mCtx,"RECYCLE",null,1);
        // Called again for each newly created holder, reusing the single helper built above.
        database=myhelper.getWritableDatabase();
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, final int position) {
        final ProductWasteMarket product = productList.get(position);


        // Picasso fetches asynchronously and replaces any pending request on this ImageView, so
        // fast scrolling does not leave an older item's image in a reused row.
        Picasso.with(mCtx).load(product.getImage())
                .into(holder.imageView);

        holder.textViewTitle.setText(product.getWastename());


        // Shows the stored price text verbatim.
        holder.textViewPrice.setText(product.getPrice());



        holder.myItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same nine-key Bundle as the market adapter is sent, only to
                // wantedscrapsdetail. That screen must read the identical case-sensitive keys, or
                // it gets null for any name that differs.
                Intent D = new Intent(mCtx, wantedscrapsdetail.class);
                Bundle b = new Bundle();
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
     * Binds only title, price, image and the clickable row container. phone_no, price,
     * textViewShortDesc and the description view are never looked up.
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
            textViewPrice = itemView.findViewById(R.id.product_price);
            imageView = itemView.findViewById(R.id.imageView);
            myItems = itemView.findViewById(R.id.myItems);


        }
    }

}
