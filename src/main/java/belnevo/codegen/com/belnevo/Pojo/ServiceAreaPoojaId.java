/*
 * Serializable record for one service area, holding its id, name and coordinates, a single PoojaId
 * and ServiceId, and an array of PoojaName id-and-name pairs. It has the same shape as
 * ServiceAreaPoojaUpdateId with ServiceId added.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class ServiceAreaPoojaId implements Serializable {
   private String PoojaId;

    private String AreaId;

    private String AreaName;

    private String Latitude;

    /**
     * The field and its accessors are spelled Longtitude, so callers must use getLongtitude and
     * setLongtitude.
     */
    private String Longtitude;

    private String ServiceId;

    /**
     * The field has the same name as the PoojaName type. In the declaration, the first PoojaName
     * is the element type and the second is the field, and Java tells them apart by context.
     * Unlike the other fields, this one is package-private.
     */
    PoojaName[] PoojaName;

    public PoojaName[] getPoojaName() {
        return PoojaName;
    }

    /**
     * Stores the caller's array reference, not a copy of it, so later changes to that array show
     * through getPoojaName.
     */
    public void setPoojaName(PoojaName[] poojaName) {
        PoojaName = poojaName;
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

    public String getServiceId ()
    {
        return ServiceId;
    }

    public void setServiceId (String ServiceId)
    {
        this.ServiceId = ServiceId;
    }

    /**
     * The PoojaName array is concatenated directly, so it prints as its type and identity hash,
     * not its pairs.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [PoojaId = "+PoojaId+", AreaId = "+AreaId+", AreaName = "+AreaName+", Latitude = "+Latitude+", Longtitude = "+Longtitude+", ServiceId = "+ServiceId+", PoojaName = "+PoojaName+"]";
    }
}
