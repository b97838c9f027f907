/*
 * Holds one waste listing as nine strings, set once in the constructor and read through getters.
 * The adapters bind these strings to rows and pass them as extras to the detail screens.
 * Productpersonal extends this class with an id and an email.
 */
package slot1.mySlotGame.com.slotwinnermachine;

/**
 * One waste item as the backend lists it, shown by ProductsAdapterWasteMarket and
 * ProductsAdapterWastewanted.
 */
public class ProductWasteMarket {

    /**
     * The price is display text such as "NGN 1,200", not a number, so nothing here parses it or
     * adds it up.
     */
    private String country, price, contact, address, state, city, description, wastename, image;

    /**
     * All nine parameters are Strings, so swapping two of them still compiles and only shows the
     * wrong field. The order is country, price, contact, address, state, city, description,
     * wastename, image.
     */
    public ProductWasteMarket(String country, String price, String contact, String address, String state,
                              String city, String description, String wastename, String image) {
        this.country = country;
        this.price = price;
        this.contact = contact;
        this.address = address;
        this.state = state;
        this.city = city;
        this.description = description;
        this.wastename = wastename;
        this.image = image;
    }

    public String getCountry() {
        return country;
    }

    public String getPrice() {
        return price;
    }

    public String getContact() {
        return contact;
    }

    public String getAddress() {
        return address;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getWastename() {
        return wastename;
    }

    public String getImage() {
        return image;
    }
}
