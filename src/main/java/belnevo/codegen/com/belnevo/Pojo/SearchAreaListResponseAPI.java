/*
 * Holds one area of a search result as an id and a display name, both kept as strings.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * One area found by a search.
 */
public class SearchAreaListResponseAPI {
    /**
     * The id is text, not a number, so compare it with equals rather than ==.
     */
    private String AreaId;

    private String AreaName;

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

    @Override
    public String toString()
    {
        return "ClassPojo [AreaId = "+AreaId+", AreaName = "+AreaName+"]";
    }
}
