package belnevo.codegen.com.belnevo.Pojo;

/**
 * Geocoding reply. status is "OK" when results holds at least one entry; error_message
 * comes with other statuses. The keys are lower case.
 */
public class GoogleMapLatLongToAddressPojo {
    private String status;

    private String error_message;

    private GoogleMapResults[] results;

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public String getError_message ()
    {
        return error_message;
    }

    public void setError_message (String error_message)
    {
        this.error_message = error_message;
    }

    public GoogleMapResults[] getResults ()
    {
        return results;
    }

    public void setResults (GoogleMapResults[] results)
    {
        this.results = results;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [status = "+status+", error_message = "+error_message+", results = "+results+"]";
    }
}
