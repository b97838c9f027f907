/*
 * Binds a list of wastepickers into rows that show the picker's first name and a "charges /
 * methods" line. Tapping a row opens PickersInfo with the picker's contact, location and pricing
 * fields in a Bundle. The list is the caller's own object, so getItemCount follows its current
 * size.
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

import java.util.HashMap;
import java.util.List;

public class pickAdapters extends RecyclerView.Adapter<pickAdapters.ProductViewHolder> {



    private Context mCtx;
    private List<wastepickers> productList;

    private MyDBHandler myhelper;
    private SQLiteDatabase database;
    String price;
    String phone;
    String Description;
    String image;

    private RewardedAd rewardedAd;
    HashMap<String, String> queryValues;
    public pickAdapters(Context mCtx, List<wastepickers> productList) {
        this.mCtx = mCtx;
        this.productList = productList;

    }
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.picklist, null);



        return new ProductViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {


        // Declared final so the click listener below can capture this position's picker.
        final wastepickers product = productList.get(position);

        // Reattached on each bind so a recycled row opens the picker it currently shows.
        holder.myItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent info = new Intent(mCtx, PickersInfo.class);

                Bundle extras = new Bundle();

                // Ten string values travel under these lower-case keys, and the receiving screen
                // must read the same names.
                extras.putString("fname",product.getFirstname());
              extras.putString("lname",product.getLastname());
               extras.putString("phone",product.getPhone());
               extras.putString("email",product.getEmail());
                extras.putString("address",product.getAddress());
                extras.putString("country",product.getCountry());
                extras.putString("state",product.getState());
                extras.putString("city",product.getCity());
                extras.putString("methods",product.getMethods());
                extras.putString("charges",product.getCharges());

                info.putExtras(extras);
                mCtx.startActivity(info);

            }
        });

        // E.g. charges "500" and methods "Cash" display as "500 / Cash"; a null field shows as the
        // text "null" through string concatenation.
        holder.charges.setText(  product.getCharges()+" / "+product.getMethods());
          
        holder.FirstName.setText(product.getFirstname());
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }


    /**
     * Only charges, FirstName and the clickable myItems container are looked up from the row
     * layout.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle, textViewShortDesc, charges,FirstName;
        ImageView imageView;
        TextView textViewPrice;
        TextView price;
        public RelativeLayout myItems;


        public ProductViewHolder(View itemView) {
            super(itemView);

           
            charges = itemView.findViewById(R.id.charges);

            FirstName = itemView.findViewById(R.id.FirstName);
            myItems = itemView.findViewById(R.id.myItems);
        }
    }
}
