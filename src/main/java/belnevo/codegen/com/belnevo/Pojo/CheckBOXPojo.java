package belnevo.codegen.com.belnevo.Pojo;

/**
 * One row of a checkbox spinner: its title and whether it is ticked.
 */
public class CheckBOXPojo {
    private String Title;

    private boolean selected;

    public String getTitle ()
    {
        return Title;
    }

    public void setTitle (String Title)
    {
        this.Title = Title;
    }

    public boolean isSelected ()
    {
        return selected;
    }

    public void setSelected (boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Title = "+Title+", selected = "+selected+"]";
    }
}
