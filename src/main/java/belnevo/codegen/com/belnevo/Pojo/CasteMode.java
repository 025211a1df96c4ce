/*
 * Holds three text values of one sub-community with plain accessors; ComunityId is only the id
 * text, and nothing here links it to a community object or checks that it matches one.
 */
package belnevo.codegen.com.belnevo.Pojo;

/**
 * A sub-community tagged with its community id, kept on screen only (not read from JSON).
 */
public class CasteMode {
    private String Id;

    /**
     * Field and accessors keep the spelling ComunityId, so callers must use getComunityId and
     * setComunityId as written.
     */
    private String ComunityId;

    private String SubCommunityName;

    public String getId ()
    {
        return Id;
    }

    public void setId (String Id)
    {
        this.Id = Id;
    }

    public String getComunityId ()
    {
        return ComunityId;
    }

    public void setComunityId (String ComunityId)
    {
        this.ComunityId = ComunityId;
    }

    public String getSubCommunityName ()
    {
        return SubCommunityName;
    }

    public void setSubCommunityName (String SubCommunityName)
    {
        this.SubCommunityName = SubCommunityName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Id = "+Id+", ComunityId = "+ComunityId+", SubCommunityName = "+SubCommunityName+"]";
    }
}
