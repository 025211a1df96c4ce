/*
 * Serializable id-and-name pair that serves as the element type of the PoojaName arrays in
 * ServiceAreaPoojaId and ServiceAreaPoojaUpdateId.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class PoojaName implements Serializable {
    /**
     * These fields are package-private, so classes in this package can set them directly and
     * bypass the setters.
     */
    String pooja_id;
    String pooja_name;

    public String getPooja_id() {
        return pooja_id;
    }

    public void setPooja_id(String pooja_id) {
        this.pooja_id = pooja_id;
    }

    public String getPooja_name() {
        return pooja_name;
    }

    public void setPooja_name(String pooja_name) {
        this.pooja_name = pooja_name;
    }

    @Override
    public String toString() {
        return "ClassPojo [pooja_id = "+pooja_id+", pooja_name = "+pooja_name+"]";
    }
}
