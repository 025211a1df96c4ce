/*
 * Serializable record for one service area, holding its id, name and coordinates, a single
 * PoojaId, and an array of PoojaName pairs. It matches ServiceAreaPoojaId except that it has no
 * ServiceId.
 */
package belnevo.codegen.com.belnevo.Pojo;

import java.io.Serializable;

public class ServiceAreaPoojaUpdateId implements Serializable {
   private String PoojaId;

    private String AreaId;

    private String AreaName;

    /**
     * Latitude and Longtitude are text with no range check, so callers must parse them and handle
     * null.
     */
    private String Latitude;

    private String Longtitude;

    /**
     * The field shares its name with the PoojaName type, and Java resolves the two by context. It
     * has package access, while the other fields are private.
     */
    PoojaName[] PoojaName;

    public PoojaName[] getPoojaName() {
        return PoojaName;
    }

    /**
     * Keeps the caller's array reference, so changes made to that array afterwards are visible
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

    /**
     * The array prints as its type and identity hash, not its entries.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [PoojaId = "+PoojaId+", AreaId = "+AreaId+", AreaName = "+AreaName+", Latitude = "+Latitude+", Longtitude = "+Longtitude+", PoojaName = "+PoojaName+"]";
    }
}
