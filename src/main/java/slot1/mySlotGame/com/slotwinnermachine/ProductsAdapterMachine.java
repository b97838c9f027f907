/*
 * Shows a list of Product_Machine items as RecyclerView rows. Each row is inflated from
 * recyclinemachines_list, its image URL is loaded with Picasso, and its title and short
 * description are filled in. The price button and the whole row layout both open the same
 * email-compose intent to a fixed address. The adapter holds the caller's list by reference, so
 * getItemCount and onBindViewHolder always read that list's current contents.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import info.hoang8f.widget.FButton;

import java.util.List;

public class ProductsAdapterMachine extends RecyclerView.Adapter<ProductsAdapterMachine.ProductViewHolder> {


    private RewardedAd rewardedAd;
    private Context mCtx;
    private List<Product_Machine> productList;

    public ProductsAdapterMachine(Context mCtx, List<Product_Machine> productList) {
        this.mCtx = mCtx;
        this.productList = productList;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // Because the root is null, the row's own layout_width and layout_height are not turned
        // into LayoutParams here, and RecyclerView gives the row default params when it attaches
        // it.
        View view = inflater.inflate(R.layout.recyclinemachines_list, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductViewHolder holder, final int position) {
        // Position comes straight from RecyclerView, so the list must not shrink between a notify
        // call and this bind, or get() throws IndexOutOfBoundsException.
        final Product_Machine product = productList.get(position);

        Picasso.with(mCtx).load(product.getUrl())
                .into(holder.imageView);

        holder.textViewTitle.setText(product.getMachine_name());

        holder.textViewShortDesc.setText(product.getShortdes());
        // Only an exact empty string hides the description. A null description fails the equals
        // check, so the view stays VISIBLE with no text, and whitespace-only text is also shown.
        if (!"".equals(product.getShortdes())){
            holder.textViewShortDesc.setVisibility(View.VISIBLE);
        }else holder.textViewShortDesc.setVisibility(View.GONE);






        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps. If none is installed,
        // startActivity throws ActivityNotFoundException.
        holder.price.setOnClickListener(v ->{
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:seller@shop.example"));

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

            emailIntent.putExtra(Intent.EXTRA_TEXT, "My Email message");

            mCtx.startActivity(emailIntent);
        });

        // Tapping anywhere on the row does the same thing as tapping the price button, so the
        // subject and body must be changed in both listeners to stay in step.
        holder.myItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:seller@shop.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

                emailIntent.putExtra(Intent.EXTRA_TEXT, "My Email message");

                mCtx.startActivity(emailIntent);
            }
        });





    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Caches the row's view lookups once per inflated row so that binding does not repeat
     * findViewById. Here product_price is an FButton, while the waste-market adapters bind the
     * same id as a TextView.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView textViewTitle,phone_no;
        TextView textViewPrice;
        FButton price;
        TextView textViewShortDesc;

        ImageView imageView;
        public RelativeLayout myItems;



        public ProductViewHolder(View itemView) {
            super(itemView);

            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            price = itemView.findViewById(R.id.product_price);
            imageView = itemView.findViewById(R.id.imageView);
            myItems = itemView.findViewById(R.id.myItems);
            // The layout id description feeds textViewShortDesc, the only view whose visibility
            // onBindViewHolder toggles.
            textViewShortDesc = itemView.findViewById(R.id.description);

        }
    }
}
