/*
 * Holds one registered picker as ten strings, set once in the constructor and read through
 * getters. pickAdapters shows some of them in a row and passes all ten as extras to PickersInfo.
 * In RowsTest the row joins charges and methods as "NGN 500 / Door to door pickup".
 */
package slot1.mySlotGame.com.slotwinnermachine;

/** A registered waste picker, shown by pickAdapters and PickersInfo. */
public class wastepickers {

    /**
     * Charges and methods are free text, so nothing here parses or checks them.
     */
    private String firstname, lastname, phone, email, address, country, state, city, methods, charges;

    /**
     * Takes ten String parameters in this order. Swapping two still compiles and only shows the
     * wrong field.
     */
    public wastepickers(String firstname, String lastname, String phone, String email, String address,
                        String country, String state, String city, String methods, String charges) {
        this.firstname = firstname;
        this.lastname = lastname;
        this.phone = phone;
        this.email = email;
        this.address = address;
        this.country = country;
        this.state = state;
        this.city = city;
        this.methods = methods;
        this.charges = charges;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getMethods() {
        return methods;
    }

    public String getCharges() {
        return charges;
    }
}
