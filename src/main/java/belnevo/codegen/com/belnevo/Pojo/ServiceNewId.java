/*
 * Serializable record that combines the area fields of ServiceAreaPoojaUpdateId (PoojaId, AreaId,
 * AreaName, Latitude, Longtitude) with flat pooja_id and pooja_name fields in place of a PoojaName
 * array. It has no toString, so Object's default representation applies.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class ServiceNewId implements Serializable {
   /**
    * PoojaId and pooja_id are distinct fields with separate accessors, so setting one does not
    * change the other.
    */
   private String PoojaId;

    private String AreaId;

    private String AreaName;

    private String Latitude;

    private String Longtitude;

    /**
     * These two fields are package-private, unlike the private area fields, so classes in this
     * package can reach them directly.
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

    public String getPoojaId ()
    {
        return PoojaId;
    }

    public void setPoojaId (String PoojaId)
    {
        this.PoojaId = PoojaId;
    }

    public String getAreaId ()
    {
        return AreaId;
    }

    public void setAreaId (String AreaId)
    {
        this.AreaId = AreaId;
    }

    public String getAreaName ()
    {
        return AreaName;
    }

    public void setAreaName (String AreaName)
    {
        this.AreaName = AreaName;
    }

    public String getLatitude ()
    {
        return Latitude;
    }

    public void setLatitude (String Latitude)
    {
        this.Latitude = Latitude;
    }

    public String getLongtitude ()
    {
        return Longtitude;
    }

    public void setLongtitude (String Longtitude)
    {
        this.Longtitude = Longtitude;
    }

}
