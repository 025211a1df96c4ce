/*
 * Holds one community as an id and a name, both strings that stay null until their setters are
 * called.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * One community. The class name starts lower case, as the callers spell it.
 */
public class communites_data {
    /**
     * The id is text; compare it with equals, not ==.
     */
    private String CommunityId;

    private String CommunityName;

    public String getCommunityId ()
    {
        return CommunityId;
    }

    public void setCommunityId (String CommunityId)
    {
        this.CommunityId = CommunityId;
    }

    public String getCommunityName ()
    {
        return CommunityName;
    }

    public void setCommunityName (String CommunityName)
    {
        this.CommunityName = CommunityName;
    }

    @Override
    public String toString()
    {
        // Prints both fields for logging.
        return "ClassPojo [CommunityId = "+CommunityId+", CommunityName = "+CommunityName+"]";
    }
}
