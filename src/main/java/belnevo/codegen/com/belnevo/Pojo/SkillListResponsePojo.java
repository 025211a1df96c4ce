package belnevo.codegen.com.belnevo.Pojo;

/**
 * One skill of the skill list.
 */
public class SkillListResponsePojo {
    private String SkillId;

    private String SkillName;

    public String getSkillId ()
    {
        return SkillId;
    }

    public void setSkillId (String SkillId)
    {
        this.SkillId = SkillId;
    }

    public String getSkillName ()
    {
        return SkillName;
    }

    public void setSkillName (String SkillName)
    {
        this.SkillName = SkillName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [SkillId = "+SkillId+", SkillName = "+SkillName+"]";
    }
}
