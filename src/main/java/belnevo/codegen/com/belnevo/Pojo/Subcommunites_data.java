/*
 * Holds one sub-community record: its own ID and name, the ID of the parent community, and active
 * and deleted flags, each exposed through a getter and a setter.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class Subcommunites_data {

    /**
     * All five fields are package-private Strings that start as null, and the two flags are text
     * rather than booleans, so callers compare strings to test them.
     */
    String CommunityId,IsActive,IsDelete,SubCommunityId,SubCommunityName;

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getSubCommunityId() {
        return SubCommunityId;
    }

    public void setSubCommunityId(String subCommunityId) {
        SubCommunityId = subCommunityId;
    }

    public String getSubCommunityName() {
        return SubCommunityName;
    }

    public void setSubCommunityName(String subCommunityName) {
        SubCommunityName = subCommunityName;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(String isDelete) {
        IsDelete = isDelete;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration, under the label
        // ClassPojo.
        return "ClassPojo [SubCommunityId = "+SubCommunityId+", CommunityId = "+CommunityId+", SubCommunityName = "+SubCommunityName+", IsActive = "+IsActive+", IsDelete = "+IsDelete+"]";
    }
}
