/*
 * Holds one inclusion's ID, name and price as strings with getters and setters; implementing
 * Serializable lets an instance be written into a Bundle or an Intent extra.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class UserInclusions implements Serializable {
    /**
     * The price stays a String, so any arithmetic needs the caller to parse it first.
     */
    String incl_id,incl_name,incl_price;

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
