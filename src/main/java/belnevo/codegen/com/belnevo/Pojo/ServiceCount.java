package belnevo.codegen.com.belnevo.Pojo;

/**
 * Element type of a list that is created and never filled, so it has no members yet.
 */
public class ServiceCount {

    @Override
    public String toString()
    {
        return "ClassPojo []";
    }
}
