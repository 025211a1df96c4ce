package belnevo.codegen.com.belnevo.Pojo;

/**
 * One skill of the skill list.
 * The same id and name pair as SkillsPojo.
 */
public class SkillListResponsePojo extends SkillsPojo {
}
