package slot1.mySlotGame.com.slotwinnermachine;

/** A wanted scrap item: ProductsAdapterWastewanted sends the same extras as the market adapter. */
public class wantedscrapsdetail extends Productdetailssellwastemarket {
}
