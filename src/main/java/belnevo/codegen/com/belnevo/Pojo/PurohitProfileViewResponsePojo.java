/*
 * Holds one profile as plain properties: name, contact details, location and door number, identity
 * numbers, the community, sub-community and sub-sub-community values, and fields such as
 * PurohitGothram, PurohitNatcharam and PurohitVedha. It also holds pictures and skills, with
 * skills kept in two forms: a SkillsPojo array and a single String. Fields are declared between
 * accessor groups instead of together at the top, which Java treats the same as any other
 * position. Each getter returns the stored reference and each setter overwrites it with no checks,
 * so nulls and arbitrary text pass through unchanged.
 */
package belnevo.codegen.com.belnevo.Pojo;

public class PurohitProfileViewResponsePojo {
    private String PurohitNatcharam;

    private String PurohitPooja;
    /**
     * Skills holds SkillsPojo elements, while PurohitSkills further down is a separate String.
     * Setting one leaves the other unchanged, so code that updates skills must keep both in step
     * itself.
     */
    private SkillsPojo[] Skills;

    private  String PurohitDoorNum;
    private String PurohitSubSubCommunityName;

    public String getPurohitDoorNum() {
        return PurohitDoorNum;
    }

    /**
     * The parameter name is lowercase, so the bare name on the left resolves to the field even
     * without this. If the parameter were renamed to match the field exactly, the line would
     * assign the parameter to itself and the field would stay unset.
     */
    public void setPurohitDoorNum(String purohitDoorNum) {
        PurohitDoorNum = purohitDoorNum;
    }

    /**
     * PurohitCommunityName and PurohitCommunity are independent fields, as are
     * PurohitSubCommunityName and PurohitSubCommunity. Neither value in a pair is derived from the
     * other.
     */
    private String PurohitCommunityName;

    private String PurohitSubCommunityName;

    private String PurohitName;

    private String PurohitAbout;

    private String PurohitLocation;

    private String PurohitPanNumber;

    private String PurohitSkills;

    private String PurohitGothram;

    /**
     * Identity numbers are stored as text, so leading zeros, spaces and separators are kept
     * exactly as they were set.
     */
    private String PurohitAadharNumber;

    private String PurohitPhoneNumber;

    /**
     * Experience is text, so any numeric comparison needs parsing by the caller.
     */
    private String PurohitExperience;

    private String PurohitSection;

    /**
     * ProfilePic and ProfileThumbPic are separate values, and nothing here derives the thumbnail
     * from the full picture.
     */
    private String PurohitProfilePic;

    private String PurohitLanguage;

    private String PurohitEmailID;

    private String PurohitCommunity;

    private String PurohitSubCommunity;

    private String PurohitOtherCommunityService;

    private String PurohitProfileThumbPic;

    private String PurohitVedha;

    private String PurohitMaritalStatus;

    public String getPurohitSubSubCommunityName() {
        return PurohitSubSubCommunityName;
    }

    public void setPurohitSubSubCommunityName(String purohitSubSubCommunityName) {
        PurohitSubSubCommunityName = purohitSubSubCommunityName;
    }

    public String getPurohitMaritalStatus() {
        return PurohitMaritalStatus;
    }

    public void setPurohitMaritalStatus(String purohitMaritalStatus) {
        PurohitMaritalStatus = purohitMaritalStatus;
    }


    public String getPurohitVedha() {
        return PurohitVedha;
    }

    public void setPurohitVedha(String purohitVedha) {
        PurohitVedha = purohitVedha;
    }

    public String getPurohitCommunityName ()
    {
        return PurohitCommunityName;
    }

    public void setPurohitCommunityName (String PurohitCommunityName)
    {
        this.PurohitCommunityName = PurohitCommunityName;
    }

    public String getPurohitSubCommunityName ()
    {
        return PurohitSubCommunityName;
    }

    public void setPurohitSubCommunityName (String PurohitSubCommunityName)
    {
        this.PurohitSubCommunityName = PurohitSubCommunityName;
    }

    public String getPurohitCommunity ()
    {
        return PurohitCommunity;
    }

    public void setPurohitCommunity (String PurohitCommunity)
    {
        this.PurohitCommunity = PurohitCommunity;
    }

    public String getPurohitSubCommunity ()
    {
        return PurohitSubCommunity;
    }

    public void setPurohitSubCommunity (String PurohitSubCommunity)
    {
        this.PurohitSubCommunity = PurohitSubCommunity;
    }

    public String getPurohitOtherCommunityService ()
    {
        return PurohitOtherCommunityService;
    }

    public void setPurohitOtherCommunityService (String PurohitOtherCommunityService)
    {
        this.PurohitOtherCommunityService = PurohitOtherCommunityService;
    }

    public String getPurohitNatcharam ()
    {
        return PurohitNatcharam;
    }

    public void setPurohitNatcharam (String PurohitNatcharam)
    {
        this.PurohitNatcharam = PurohitNatcharam;
    }

    /**
     * Returns the array itself, so changing an element through this reference also changes this
     * object's skills.
     */
    public SkillsPojo[] getSkills() {
        return Skills;
    }

    public void setSkills(SkillsPojo[] skills) {
        Skills = skills;
    }

    public String getPurohitPooja ()
    {
        return PurohitPooja;
    }

    public void setPurohitPooja (String PurohitPooja)
    {
        this.PurohitPooja = PurohitPooja;
    }

    public String getPurohitName ()
    {
        return PurohitName;
    }

    public void setPurohitName (String PurohitName)
    {
        this.PurohitName = PurohitName;
    }

    public String getPurohitAbout ()
    {
        return PurohitAbout;
    }

    public void setPurohitAbout (String PurohitAbout)
    {
        this.PurohitAbout = PurohitAbout;
    }

    public String getPurohitLocation ()
    {
        return PurohitLocation;
    }

    public void setPurohitLocation (String PurohitLocation)
    {
        this.PurohitLocation = PurohitLocation;
    }

    public String getPurohitPanNumber ()
    {
        return PurohitPanNumber;
    }

    public void setPurohitPanNumber (String PurohitPanNumber)
    {
        this.PurohitPanNumber = PurohitPanNumber;
    }

    public String getPurohitSkills ()
    {
        return PurohitSkills;
    }

    public void setPurohitSkills (String PurohitSkills)
    {
        this.PurohitSkills = PurohitSkills;
    }

    public String getPurohitGothram ()
    {
        return PurohitGothram;
    }

    public void setPurohitGothram (String PurohitGothram)
    {
        this.PurohitGothram = PurohitGothram;
    }

    public String getPurohitAadharNumber ()
    {
        return PurohitAadharNumber;
    }

    public void setPurohitAadharNumber (String PurohitAadharNumber)
    {
        this.PurohitAadharNumber = PurohitAadharNumber;
    }

    public String getPurohitPhoneNumber ()
    {
        return PurohitPhoneNumber;
    }

    public void setPurohitPhoneNumber (String PurohitPhoneNumber)
    {
        this.PurohitPhoneNumber = PurohitPhoneNumber;
    }

    public String getPurohitExperience ()
    {
        return PurohitExperience;
    }

    public void setPurohitExperience (String PurohitExperience)
    {
        this.PurohitExperience = PurohitExperience;
    }

    public String getPurohitSection ()
    {
        return PurohitSection;
    }

    public void setPurohitSection (String PurohitSection)
    {
        this.PurohitSection = PurohitSection;
    }

    public String getPurohitProfilePic ()
    {
        return PurohitProfilePic;
    }

    public void setPurohitProfilePic (String PurohitProfilePic)
    {
        this.PurohitProfilePic = PurohitProfilePic;
    }

    public String getPurohitLanguage ()
    {
        return PurohitLanguage;
    }

    public void setPurohitLanguage (String PurohitLanguage)
    {
        this.PurohitLanguage = PurohitLanguage;
    }

    public String getPurohitEmailID ()
    {
        return PurohitEmailID;
    }

    public void setPurohitEmailID (String PurohitEmailID)
    {
        this.PurohitEmailID = PurohitEmailID;
    }

    public String getPurohitProfileThumbPic ()
    {
        return PurohitProfileThumbPic;
    }

    public void setPurohitProfileThumbPic (String PurohitProfileThumbPic)
    {
        this.PurohitProfileThumbPic = PurohitProfileThumbPic;
    }

    /**
     * Lists all 26 fields in one line under the ClassPojo prefix, including the identity numbers.
     * Skills prints as an array type and identity hash, not its elements.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [PurohitNatcharam = "+PurohitNatcharam+", PurohitPooja = "+PurohitPooja+", Skills = "+Skills+", PurohitDoorNum = "+PurohitDoorNum+", PurohitSubSubCommunityName = "+PurohitSubSubCommunityName+", PurohitCommunityName = "+PurohitCommunityName+", PurohitSubCommunityName = "+PurohitSubCommunityName+", PurohitName = "+PurohitName+", PurohitAbout = "+PurohitAbout+", PurohitLocation = "+PurohitLocation+", PurohitPanNumber = "+PurohitPanNumber+", PurohitSkills = "+PurohitSkills+", PurohitGothram = "+PurohitGothram+", PurohitAadharNumber = "+PurohitAadharNumber+", PurohitPhoneNumber = "+PurohitPhoneNumber+", PurohitExperience = "+PurohitExperience+", PurohitSection = "+PurohitSection+", PurohitProfilePic = "+PurohitProfilePic+", PurohitLanguage = "+PurohitLanguage+", PurohitEmailID = "+PurohitEmailID+", PurohitCommunity = "+PurohitCommunity+", PurohitSubCommunity = "+PurohitSubCommunity+", PurohitOtherCommunityService = "+PurohitOtherCommunityService+", PurohitProfileThumbPic = "+PurohitProfileThumbPic+", PurohitVedha = "+PurohitVedha+", PurohitMaritalStatus = "+PurohitMaritalStatus+"]";
    }
}
