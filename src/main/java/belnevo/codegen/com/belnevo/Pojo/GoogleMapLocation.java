package belnevo.codegen.com.belnevo.Pojo;

/**
 * A point of a geocoding result. lat and lng arrive as JSON numbers and are kept as text.
 */
public class GoogleMapLocation {
    private String lat;

    private String lng;

    public String getLat ()
    {
        return lat;
    }

    public void setLat (String lat)
    {
        this.lat = lat;
    }

    public String getLng ()
    {
        return lng;
    }

    public void setLng (String lng)
    {
        this.lng = lng;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [lat = "+lat+", lng = "+lng+"]";
    }
}
