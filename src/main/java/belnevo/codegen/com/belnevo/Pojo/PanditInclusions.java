/*
 * Serializable holder for one inclusion entry, made of an id, a name and a price, all Strings with
 * plain accessors.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class PanditInclusions implements Serializable {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them without going through the accessors.
     */
    String incl_id;
    String incl_name;
    /**
     * The price is text, so summing inclusions requires parsing each value and handling null or
     * non-numeric strings.
     */
    String incl_price;

    public String getIncl_id() {
        return incl_id;
    }

    public void setIncl_id(String incl_id) {
        this.incl_id = incl_id;
    }

    public String getIncl_name() {
        return incl_name;
    }

    public void setIncl_name(String incl_name) {
        this.incl_name = incl_name;
    }

    public String getIncl_price() {
        return incl_price;
    }

    public void setIncl_price(String incl_price) {
        this.incl_price = incl_price;
    }

    @Override
    public String toString() {
        return "ClassPojo [incl_id = "+incl_id+", incl_name = "+incl_name+", incl_price = "+incl_price+"]";
    }
}
